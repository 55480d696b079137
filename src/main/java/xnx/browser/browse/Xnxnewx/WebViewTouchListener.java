/*
 * Clears focus from the activity's search view whenever the WebView is touched, so the address box
 * loses focus as soon as the user reaches for the page.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.MotionEvent;
import android.view.View;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final WebBrowseActivity activity;

    public WebViewTouchListener(int mode, WebBrowseActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Runs on every touch event, not only the first, so focus is cleared even when the view is
        // already unfocused.
        activity.searchView.clearFocus();
        // Returning false does not consume the event, so the WebView still scrolls and clicks as
        // usual.
        return false;
    }
}
