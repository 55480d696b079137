/*
 * Inflates a menu resource into the Menu held by a MenuModel, with a new platform MenuInflater on
 * each call.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.Context;
import android.view.MenuInflater;

public final class MenuInflaterHelper {
    public final Context context;

    public MenuInflaterHelper(Context context) {
        this.context = context;
    }

    public final void inflate(int menuRes, MenuModel menu) {
        new MenuInflater(context).inflate(menuRes, menu.menu);
    }
}
