/*
 * FragmentBase backed by a plain View: lookups go to that view, and it counts as ready once the
 * view is non-null.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.View;

public class ParentFragmentBase extends FragmentBase {
    public View view;

    public ParentFragmentBase(View view) {
        this.view = view;
    }

    @Override
    public View findViewById(int id) {
        // Throws NullPointerException while view is null; check isViewReady first.
        return view.findViewById(id);
    }

    @Override
    public boolean isViewReady() {
        return view != null;
    }
}
