/*
 * Turns any broadcast it receives into a constraints-changed command for WorkManager's
 * SystemAlarmService. It logs the incoming intent, then starts the service with a fixed action and
 * no extras. The abstract base holds the logic, and the nested concrete subclass is the class that
 * can actually be instantiated.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final String TAG = WorkLogger.tag("ConstraintProxy");

    @Override // android.content.BroadcastReceiver
    public final void onReceive(final Context context, Intent intent) {
        WorkLogger.get().log(TAG, String.format("onReceive : %s", intent), new Throwable[0]);
        Intent delayIntent = new Intent(context, SystemAlarmService.class);
        delayIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
        // The original intent's action and extras are not passed on. The service only gets the
        // fixed action.
        context.startService(delayIntent);
    }

    // The receiver the manifest registers.
    public static final class NetworkStateProxy extends ConstraintProxyReceiver {
    }
}
