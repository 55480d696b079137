/*
 * Holds a single ReceiverTarget that cannot be changed after construction.
 */
package xnx.browser.browse.Xnxnewx;

public final class TargetHolder {
    public final ReceiverTarget target;

    public TargetHolder(ReceiverTarget target) {
        this.target = target;
    }
}
