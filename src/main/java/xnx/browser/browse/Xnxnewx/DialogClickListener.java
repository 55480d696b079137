/*
 * Handles dialog clicks about WebBrowseActivity history: mode 0 empties historyList, and any other
 * mode opens the entry at the clicked item's index.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.DialogInterface;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final WebBrowseActivity activity;
    public final int mode;

    public DialogClickListener(WebBrowseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                activity.historyList.clear();
                return;
            default:
                // which must be a list position; for a dialog button it is negative, and get then
                // throws.
                activity.webView.loadUrl((String) activity.historyList.get(which));
        }
    }
}
