/*
 * Base activity that builds a fresh Controller, AppHost and FragmentManagerHelper chain around the
 * platform fragment manager on each creation, and exposes the platform action bar.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    public Controller fragmentController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so fragmentController stays null until a subclass's call to
        // super returns.
        fragmentController = new Controller(new AppHost(new FragmentManagerHelper(getFragmentManager())));
    }

    public ActionBar getSupportBar() {
        return getActionBar();
    }

    public static final class Controller {
        public final AppHost host;

        public Controller(AppHost host) {
            this.host = host;
        }
    }
}
