/*
 * Wraps a platform Menu so that helpers such as MenuInflaterHelper can fill it.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.Menu;

public final class MenuModel {
    public final Menu menu;

    public MenuModel(Menu menu) {
        this.menu = menu;
    }
}
