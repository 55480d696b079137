/*
 * Replaces WebIconDatabase.getInstance during Robolectric tests with an object whose methods do
 * nothing. Code that opens, requests or releases page icons then runs without error.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.ContentResolver;
import android.webkit.WebIconDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the device's WebView provider, which the host (Robolectric) lacks: its icon database keeps
// nothing, as the provider's does on current devices. Registered in robolectric.properties.
@Implements(WebIconDatabase.class)
public class ShadowWebIconDatabase {
    @Implementation
    protected static WebIconDatabase getInstance() {
        // A new object is returned on every call, so callers don't share an instance.
        return new WebIconDatabase() {
            public void open(String path) {
            }

            public void close() {
            }

            public void removeAllIcons() {
            }

            // The listener is never called back, so a page icon never arrives.
            public void requestIconForPageUrl(String url, IconListener listener) {
            }

            public void bulkRequestIconForPageUrl(ContentResolver resolver, String where, IconListener listener) {
            }

            public void retainIconForPageUrl(String url) {
            }

            public void releaseIconForPageUrl(String url) {
            }
        };
    }
}
