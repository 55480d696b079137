/*
 * Feeds WebView load progress and page icons into WebBrowseActivity's progress bar and favicon
 * view.
 */
package xnx.browser.browse.Xnxnewx;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class BrowseWebChromeClient extends WebChromeClient {
    public final WebBrowseActivity activity;
    public final int mode;

    public BrowseWebChromeClient(WebBrowseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // newProgress is reported from 0 to 100 and passed through without scaling.
        activity.progressBar.setProgress(newProgress);
    }

    @Override
    public final void onReceivedIcon(WebView view, Bitmap icon) {
        // Called for each icon the page reports, so the last one received stays shown.
        activity.favicon.setImageBitmap(icon);
    }
}
