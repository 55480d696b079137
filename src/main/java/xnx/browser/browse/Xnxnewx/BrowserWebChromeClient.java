/*
 * Mirrors WebView load progress into ProxyBrowser's progress bar; BrowserWebViewClient shows and
 * hides that bar.
 */
package xnx.browser.browse.Xnxnewx;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;

public final class BrowserWebChromeClient extends WebChromeClient {
    public final ProxyBrowser activity;

    public BrowserWebChromeClient(ProxyBrowser activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Passed through unscaled, 0 to 100.
        activity.progressBar.setProgress(newProgress);
    }
}
