/*
 * Drives WebBrowseActivity's progress bar and adds each finished page's URL to historyList, which
 * SearchQueryListener and DialogClickListener later read.
 */
package xnx.browser.browse.Xnxnewx;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class HistoryWebViewClient extends WebViewClient {
    public final WebBrowseActivity activity;

    public HistoryWebViewClient(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        // Added on every finish, reloads included, so the same URL can appear many times.
        activity.historyList.add(url);
    }
}
