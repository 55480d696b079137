// Stand-in for the ad network's interstitial, which isn't rebuilt here: it shows no ad and goes straight on.
package xnx.browser.browse.Xnxnewx.Utils;

import android.app.Activity;

public final class A_Common {
    public static void interAdQurekaWeb(Activity activity, Runnable onDismiss) {
        // Runs the callback at once on the caller's thread, so the caller's next step happens
        // before this method returns.
        onDismiss.run();
    }
}
