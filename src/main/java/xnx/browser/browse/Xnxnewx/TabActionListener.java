/*
 * Callbacks for a tab row, both keyed by URL: remove the tab or open its URL.
 */
package xnx.browser.browse.Xnxnewx;

public interface TabActionListener {
    void deleteTab(String url);

    void openUrl(String url);
}
