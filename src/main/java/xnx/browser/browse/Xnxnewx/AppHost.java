/*
 * Wraps the FragmentManagerHelper that BaseActivity's Controller reaches fragments through.
 */
package xnx.browser.browse.Xnxnewx;

public final class AppHost {
    public final FragmentManagerHelper fragmentManager;

    public AppHost(FragmentManagerHelper fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
