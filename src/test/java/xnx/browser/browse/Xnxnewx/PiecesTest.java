/*
 * Robolectric tests for small helper classes, each driven through its public entry point. They
 * cover a broadcast receiver that reacts to connectivity changes, the AppOpsHelper wrappers,
 * CollectionItem's argument order, and the order in which DialogViewFragment looks up views. Each
 * test builds its own inputs on the shared application object.
 */
package xnx.browser.browse.Xnxnewx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void constraintReceiverLogsAndStartsTheAlarmService() {
        // A connectivity broadcast is what reaches ConstraintProxyReceiver here. Its work shows
        // only after the main looper runs.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // The receiver passes the change on by starting SystemAlarmService with this action.
        assertEquals("ACTION_CONSTRAINTS_CHANGED", started.getAction());
        assertEquals(SystemAlarmService.class.getName(), started.getComponent().getClassName());
        assertFalse(ShadowLog.getLogsForTag(ConstraintProxyReceiver.TAG).isEmpty());
    }

    @Test
    public void appOpsHelperAnswersThroughThePlatform() {
        // Fine location maps to its platform app-op name.
        assertEquals(AppOpsManager.OPSTR_FINE_LOCATION, AppOpsHelper.permissionToOp(Manifest.permission.ACCESS_FINE_LOCATION));
        AppOpsManager appOps = AppOpsHelper.getSystemService(app, AppOpsManager.class);
        // The helper must return the very instance the application returns, not a new one.
        assertSame(app.getSystemService(AppOpsManager.class), appOps);
        // For the app's own package, both the throwing and non-throwing variants report
        // MODE_ALLOWED.
        assertEquals(AppOpsManager.MODE_ALLOWED, AppOpsHelper.noteProxyOp(appOps, AppOpsManager.OPSTR_CAMERA, app.getPackageName()));
        assertEquals(AppOpsManager.MODE_ALLOWED, AppOpsHelper.noteProxyOpNoThrow(appOps, AppOpsManager.OPSTR_CAMERA, app.getPackageName()));
    }

    @Test
    public void collectionItemHoldsWhatWasGiven() {
        AccessibilityNodeInfo.CollectionItemInfo info =
                (AccessibilityNodeInfo.CollectionItemInfo) CollectionItem.obtain(1, 2, 3, 4, true).info;
        assertEquals(1, info.getRowIndex());
        assertEquals(2, info.getRowSpan());
        assertEquals(3, info.getColumnIndex());
        assertEquals(4, info.getColumnSpan());
        assertTrue(info.isSelected());
    }

    @Test
    public void dialogViewFragmentLooksInTheParentThenTheDialog() {
        View inParent = new View(app);
        inParent.setId(7);
        FrameLayout parentView = new FrameLayout(app);
        parentView.addView(inParent);
        DialogOwner owner = new DialogOwner();
        // When the parent fragment has a view, lookups are answered from it.
        assertSame(inParent, new DialogViewFragment(owner, new ParentFragmentBase(parentView)).findViewById(7));

        DialogViewFragment noParent = new DialogViewFragment(owner, new ParentFragmentBase(null));
        // With no parent view and no dialog created, the fragment is not ready and lookups return
        // null rather than throw.
        assertFalse(noParent.isViewReady());
        assertNull(noParent.findViewById(7));
        owner.dialog = new Dialog(app);
        View inDialog = new View(app);
        inDialog.setId(7);
        owner.dialog.setContentView(inDialog);
        // Both the dialog and the dialogCreated flag are set before the check. The fragment then
        // answers from the dialog's content.
        owner.dialogCreated = true;
        assertTrue(noParent.isViewReady());
        assertSame(inDialog, noParent.findViewById(7));
    }
}
