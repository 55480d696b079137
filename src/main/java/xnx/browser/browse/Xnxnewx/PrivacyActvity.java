/*
 * Full-screen WebView activity that loads the privacy URL from string resources, with page
 * handling given to WebViewClientWrapper in mode 1.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PrivacyActvity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Set before loadUrl so the client sees the very first navigation.
        webView.setWebViewClient(new WebViewClientWrapper(this, 1));
        webView.loadUrl(getString(R.string.privacy_url));
    }
}
