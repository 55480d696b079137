/*
 * The mode decides what owner is and what gets wiped. Mode 4 treats owner as a WebBrowseActivity
 * and clears its in-memory history and the WebView's back list. Any other mode treats owner as a
 * TabActivity, empties the tab table and reloads the list.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.View;
import android.widget.Toast;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;
import xnx.browser.browse.Xnxnewx.tab.TabActivity;

public final class DeleteAllClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public DeleteAllClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 4:
                // This cast throws ClassCastException if owner does not match the mode.
                WebBrowseActivity activity = (WebBrowseActivity) owner;
                activity.historyList.clear();
                activity.webView.clearHistory();
                Toast.makeText(activity, "History cleared", Toast.LENGTH_SHORT).show();
                return;
            default:
                TabActivity tabs = (TabActivity) owner;
                tabs.database.execSQL("delete from tab");
                tabs.loadTabs();
        }
    }
}
