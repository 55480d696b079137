/*
 * Closes the dialog whichever button or item was pressed, as for the OK button of the URL dialog
 * in LongPressMenuListener.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogOkListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
