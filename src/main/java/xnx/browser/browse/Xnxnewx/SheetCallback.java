package xnx.browser.browse.Xnxnewx;

/**
 * Empty interface declaring no methods, so it adds no obligations to implementers.
 */
public interface SheetCallback {
}
