/*
 * Handles WebView download requests in WebBrowseActivity by handing the URL to whichever app
 * answers an ACTION_VIEW intent, rather than downloading in the app.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class BrowseDownloadListener implements DownloadListener {
    public final WebBrowseActivity activity;
    public final int mode;

    public BrowseDownloadListener(WebBrowseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // startActivity throws ActivityNotFoundException when no installed app can view the URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
