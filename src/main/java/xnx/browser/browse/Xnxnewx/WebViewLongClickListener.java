/*
 * Routes a long press on the browser's WebView to the activity's long-press menu, passing a link
 * URL, an image URL or both. Which are passed depends on the hit-test type under the finger. Plain
 * links and plain images are answered at once. An image that is also a link needs two steps.
 * onLongClick stores the image URL and asks the WebView for the link. The WebView then sends a
 * message to handleMessage, which combines the link with the stored image URL.
 */
package xnx.browser.browse.Xnxnewx;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;

public final class WebViewLongClickListener implements View.OnLongClickListener, Handler.Callback {
    public final ProxyBrowser activity;
    /**
     * Set only in the image-link case and read back in handleMessage. If a second image-link press
     * comes before the first message, the later image URL is shown with whichever link arrives.
     */
    public String imageUrl;

    public WebViewLongClickListener(ProxyBrowser activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The hit-test result describes the element under the last touch, so it must be read
        // during the long press.
        WebView.HitTestResult result = ((WebView) view).getHitTestResult();
        switch (result.getType()) {
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                // A plain link passes no image URL, so the menu gets only link items.
                activity.showLongPressMenu(result.getExtra(), null);
                return true;
            case WebView.HitTestResult.IMAGE_TYPE:
                // A plain image passes no link, so only image items are offered.
                activity.showLongPressMenu(null, result.getExtra());
                return true;
            // Returning true here consumes the press even though the menu opens later, once the
            // message arrives.
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                // The link of an image link comes back in a message.
                imageUrl = result.getExtra();
                ((WebView) view).requestFocusNodeHref(new Handler(Looper.getMainLooper(), this).obtainMessage());
                return true;
            default:
                // Returning false leaves other element types to the WebView's default long-press
                // handling.
                return false;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The WebView fills the message data with the focused node's href under the "url" key. It
        // is paired with the image URL stored on the long press.
        activity.showLongPressMenu(message.getData().getString("url"), imageUrl);
        return true;
    }
}
