/*
 * Progress dialog whose only content is a ProgressBar; the caller chooses whether it can be
 * cancelled.
 */
package xnx.browser.browse.Xnxnewx.Utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class Loader extends Dialog {
    public Loader(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        setContentView(new ProgressBar(context));
    }
}
