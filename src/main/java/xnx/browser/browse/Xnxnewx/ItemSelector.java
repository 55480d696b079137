/*
 * Reports a value chosen in a bottom sheet by showing it as a toast in the sheet's activity, then
 * closing the sheet.
 */
package xnx.browser.browse.Xnxnewx;

import android.widget.Toast;

public final class ItemSelector {
    public final BaseBottomSheet sheet;

    public ItemSelector(BaseBottomSheet sheet) {
        this.sheet = sheet;
    }

    public final void select(String place) {
        Toast.makeText(sheet.getActivity(), place, Toast.LENGTH_SHORT).show();
        sheet.dismiss();
    }
}
