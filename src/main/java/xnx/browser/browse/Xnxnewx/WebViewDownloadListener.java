/*
 * Passes WebView downloads to ProxyBrowser.startDownload, with a file name that URLUtil guesses
 * from the URL, the Content-Disposition header and the MIME type.
 */
package xnx.browser.browse.Xnxnewx;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;

public final class WebViewDownloadListener implements DownloadListener {
    public final ProxyBrowser activity;

    public WebViewDownloadListener(ProxyBrowser activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // guessFileName falls back to a generic name when none of the three yields one.
        activity.startDownload(url, URLUtil.guessFileName(url, contentDisposition, mimetype));
    }
}
