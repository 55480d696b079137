/*
 * Looks up views for a fragment that may show its content either in a parent fragment or in a
 * dialog. The parent's view wins whenever it is ready, and the owner's dialog is the fallback.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFragment extends FragmentBase {
    public final DialogOwner owner;
    public final FragmentBase parent;

    public DialogViewFragment(DialogOwner owner, ParentFragmentBase parent) {
        this.owner = owner;
        this.parent = parent;
    }

    @Override
    public final View findViewById(int id) {
        if (this.parent.isViewReady()) {
            return this.parent.findViewById(id);
        }
        // Returns null both when the dialog has not been created yet and when the id is not found
        // in it.
        Dialog dialog = this.owner.dialog;
        return dialog != null ? dialog.findViewById(id) : null;
    }

    @Override
    public final boolean isViewReady() {
        return this.parent.isViewReady() || this.owner.dialogCreated;
    }
}
