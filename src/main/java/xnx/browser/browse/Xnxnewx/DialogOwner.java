/*
 * Plain holder pairing a dialog with a flag recording whether it was created.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.Dialog;

public class DialogOwner {
    public Dialog dialog;
    public boolean dialogCreated;
}
