/*
 * Shows a PopupMenu and records that it was shown.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuHelper {
    public final PopupMenu popupMenu;
    public final View anchor;
    public boolean showing;

    public PopupMenuHelper(PopupMenu popupMenu, View anchor) {
        this.popupMenu = popupMenu;
        this.anchor = anchor;
    }

    public final boolean isShowing() {
        return showing;
    }

    public final void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // showing turns true here, and nothing in this class sets it back to false.
        showing = true;
        popupMenu.show();
    }
}
