/*
 * Tracks page loads in ProxyBrowser: the progress bar shows while a page loads, and on finish it
 * hides, the final URL fills the search box and the URL is recorded in the data table.
 */
package xnx.browser.browse.Xnxnewx;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;

public final class BrowserWebViewClient extends WebViewClient {
    public final ProxyBrowser activity;

    public BrowserWebViewClient(ProxyBrowser activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        activity.searchBox.setText(url);
        // The URL is a bound argument, not part of the SQL text; img is stored as null, and a row
        // is added on every finished load, so revisits add more rows.
        activity.database.execSQL("insert into data(url, img) values(?, ?)", new Object[]{url, null});
    }
}
