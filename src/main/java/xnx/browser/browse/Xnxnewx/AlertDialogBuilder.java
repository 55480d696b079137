/*
 * Builds a platform AlertDialog from the shared params only when create() is called, so params
 * must be filled first.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertDialogBuilder {
    public final Context context;
    public final AlertDialogParams params = new AlertDialogParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final AlertDialog create() {
        // Each call builds a new dialog from params as they are at that moment, so later edits to
        // params affect only later dialogs.
        return new AlertDialog.Builder(context)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
