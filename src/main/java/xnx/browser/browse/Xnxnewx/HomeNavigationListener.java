/*
 * Moves on from WebHomeActivity by mode: mode 0 opens ProxyBrowser, mode 1 the history screen, and
 * modes 2 to 6 open WebBrowseActivity on one of the fixed sites.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.Intent;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;
import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;
import xnx.browser.browse.Xnxnewx.browser.WebBrowswerHistoryActivity;
import xnx.browser.browse.Xnxnewx.browser.WebHomeActivity;

public final class HomeNavigationListener implements Runnable {
    // Modes 2..6 open these sites in WebBrowseActivity.
    private static final String[] SITES = {"https://www.facebook.com/", "https://www.instagram.com/",
            "https://vimeo.com/", "https://twitter.com/", "https://www.dailymotion.com/"};
    public final WebHomeActivity activity;
    public final int mode;

    public HomeNavigationListener(WebHomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.startActivity(new Intent(activity, ProxyBrowser.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, WebBrowswerHistoryActivity.class));
                return;
            default:
                // The SITES index is mode minus 2, so mode 4 picks SITES[2]; a mode above 6 throws
                // ArrayIndexOutOfBoundsException. The chosen site travels under the extra key url.
                activity.startActivity(new Intent(activity, WebBrowseActivity.class).putExtra("url", SITES[mode - 2]));
        }
    }
}
