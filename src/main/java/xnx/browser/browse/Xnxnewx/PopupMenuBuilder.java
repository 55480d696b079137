/*
 * Creates a platform PopupMenu on an anchor and keeps its menu and a show helper. It registers
 * itself as the click listener, so the real handler can be set or replaced later through listener.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuBuilder implements PopupMenu.OnMenuItemClickListener {
    public final MenuModel menu;
    public final PopupMenuHelper popup;
    public PopupMenu.OnMenuItemClickListener listener;

    public PopupMenuBuilder(Context context, View anchor) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.setOnMenuItemClickListener(this);
        this.menu = new MenuModel(popupMenu.getMenu());
        this.popup = new PopupMenuHelper(popupMenu, anchor);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returns false, meaning the click was not handled, while no listener is set.
        return listener != null && listener.onMenuItemClick(item);
    }
}
