/*
 * Turns text typed in ProxyBrowser's search box into a URL and loads it when the keyboard action
 * fires; SearchQueryListener shares toUrl.
 */
package xnx.browser.browse.Xnxnewx;

import android.net.Uri;
import android.util.Patterns;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.widget.TextView;

import xnx.browser.browse.Xnxnewx.Utils.MyApp;
import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ProxyBrowser activity;
    public final int mode;

    public SearchEditorActionListener(ProxyBrowser activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    // An address loads as it is; words are searched.
    public static String toUrl(String text) {
        // A bare host name matches and guessUrl adds a scheme; other text, e.g. cats dogs, becomes
        // GetLocation() plus search?q=cats%20dogs.
        if (Patterns.WEB_URL.matcher(text).matches()) {
            return URLUtil.guessUrl(text);
        }
        return MyApp.GetLocation() + "search?q=" + Uri.encode(text);
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String text = view.getText().toString().trim();
        if (text.isEmpty()) {
            // Blank input is left unhandled; returning false lets the platform apply its default
            // action.
            return false;
        }
        activity.webView.loadUrl(toUrl(text));
        return true;
    }
}
