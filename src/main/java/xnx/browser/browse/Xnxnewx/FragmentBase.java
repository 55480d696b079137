/*
 * Minimal contract for looking up child views and asking whether a view exists yet.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.View;

public abstract class FragmentBase {
    public abstract View findViewById(int id);

    public abstract boolean isViewReady();
}
