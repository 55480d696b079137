/*
 * Base for dialog fragments shown as bottom sheets: subclasses supply content through the
 * two-argument onCreateView, and onStart pins the window to the screen bottom at full width.
 * cancelable must be set before initSheet, and fullHeight before onStart.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseBottomSheet extends DialogFragment {
    public SheetHost host;
    public boolean cancelable;
    public boolean fullHeight;

    public final void initSheet() {
        // Copies the flag into the fragment once; changing cancelable later has no effect until
        // this runs again.
        setCancelable(cancelable);
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Done in onStart because the dialog window exists only after the dialog is created;
        // fullHeight true fills the screen, false wraps the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final ItemSelector getItemSelector() {
        return new ItemSelector(this);
    }
}
