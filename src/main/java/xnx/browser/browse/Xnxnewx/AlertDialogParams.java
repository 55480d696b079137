/*
 * Mutable holder of the message, button labels and listeners that AlertDialogBuilder reads; every
 * field starts null.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.DialogInterface;

public final class AlertDialogParams {
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
