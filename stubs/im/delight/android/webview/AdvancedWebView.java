// Stand-in for the JitPack library's AdvancedWebView, which isn't served here: just the members the app calls.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedList;

import xnx.browser.browse.Xnxnewx.WebViewClientWrapper;

public class AdvancedWebView extends WebView {
    // Time of the last error.
    public long lastError;
    // Permitted host names; empty permits all.
    public final LinkedList permittedHostnames = new LinkedList();
    // The app's own client, reached through the wrapper.
    public WebViewClient customWebViewClient;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the wrapper client is set here, whereas the library's constructor also sets up
        // WebSettings and a chrome client.
        super.setWebViewClient(new WebViewClientWrapper(this, 0));
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }
}
