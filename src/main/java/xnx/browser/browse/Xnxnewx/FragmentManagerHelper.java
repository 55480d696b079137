/*
 * Holds the platform FragmentManager so that BottomSheetTransaction can begin transactions through
 * it.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.FragmentManager;

public final class FragmentManagerHelper {
    public final FragmentManager manager;

    public FragmentManagerHelper(FragmentManager manager) {
        this.manager = manager;
    }
}
