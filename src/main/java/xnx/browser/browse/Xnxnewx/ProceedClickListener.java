package xnx.browser.browse.Xnxnewx;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Settles a pending WebView SSL error from a dialog button; the mode chosen at construction
 * decides the outcome.
 */
public final class ProceedClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final int mode;

    public ProceedClickListener(SslErrorHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 lets the load go on, and every other mode cancels it, so each click answers the
        // handler exactly once.
        switch (this.mode) {
            case 0:
                handler.proceed();
                return;
            default:
                handler.cancel();
        }
    }
}
