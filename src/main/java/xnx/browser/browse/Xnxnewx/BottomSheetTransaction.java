/*
 * Opens one fragment transaction on construction, so each instance serves a single add-then-commit
 * sequence.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.Fragment;
import android.app.FragmentTransaction;

public final class BottomSheetTransaction {
    public final FragmentTransaction transaction;

    public BottomSheetTransaction(FragmentManagerHelper fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    // Operation 1 adds the fragment.
    public final void addOperation(int containerId, Fragment fragment, String tag, int operation) {
        transaction.add(containerId, fragment, tag);
    }

    public final void commit(boolean allowStateLoss) {
        // A plain commit, which throws IllegalStateException if the activity has already saved its
        // state.
        transaction.commit();
    }
}
