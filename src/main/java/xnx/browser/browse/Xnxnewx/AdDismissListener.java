/*
 * Decides what ProxyBrowser does next, chosen by the mode passed in. run() either sends the
 * WebView back to homeUrl (mode 0), finishes the activity (mode 2), or does nothing.
 * onMenuItemClick loads a search engine's start page.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.MenuItem;
import android.widget.PopupMenu;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;

public final class AdDismissListener implements Runnable, PopupMenu.OnMenuItemClickListener {
    public final ProxyBrowser activity;
    public final int mode;

    public AdDismissListener(ProxyBrowser activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.webView.loadUrl(activity.homeUrl);
                return;
            case 2:
                activity.finish();
                return;
            default:
                // 1: the download is already queued.
        }
    }

    // Mode 3: the search engine menu.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Any item other than the bing id falls back to Google, so a new menu entry loads Google
        // until it gets its own branch here.
        activity.webView.loadUrl(item.getItemId() == R.id.bing ? "https://www.bing.com/" : "https://www.google.com/");
        return true;
    }
}
