/*
 * Robolectric tests for ProxyBrowser, driven through its views, its WebView shadow and its
 * callbacks. They check which address loads at start. They check that page events reach the
 * progress bar, the address box and history through the WebViewClient wrapper. They check how
 * typed text becomes a URL or a search, the navigation buttons, voice search, the long-press
 * menus, download queuing and the engine menu. Most checks read the last URL the shadow WebView
 * was asked to load, so a step that loads nothing leaves the earlier URL in place.
 */
package xnx.browser.browse.Xnxnewx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;

import xnx.browser.browse.Xnxnewx.Utils.MyApp;
import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;
import xnx.browser.browse.Xnxnewx.browser.WebBrowswerHistoryActivity;
import xnx.browser.browse.Xnxnewx.browser.WebHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ProxyBrowserTest {
    private ProxyBrowser browser;
    private ShadowWebView web;

    @Before
    public void openFromHome() {
        // Home is built first because HomeTest shows its setup creates the data and tab tables
        // that later checks read.
        Robolectric.buildActivity(WebHomeActivity.class).setup();
        // The browser reads its starting address from the "u" extra.
        browser = Robolectric.buildActivity(ProxyBrowser.class, new Intent().putExtra("u", "https://example.org/")).setup().get();
        web = shadowOf(browser.webView);
    }

    @Test
    public void opensTheGivenAddressElseTheHomePage() {
        assertEquals("https://example.org/", web.getLastLoadedUrl());
        // Text that is not an address falls back to the home page, not to a search.
        ProxyBrowser other = Robolectric.buildActivity(ProxyBrowser.class, new Intent().putExtra("u", "not an address")).setup().get();
        assertEquals(MyApp.GetLocation(), shadowOf(other.webView).getLastLoadedUrl());
    }

    @Test
    public void pageCallbacksReachTheAppThroughTheWrapperAndHistoryIsKept() {
        WebViewClient wrapper = web.getWebViewClient();
        // Callbacks are sent to the registered wrapper so they reach the app's handling through
        // it.
        wrapper.onPageStarted(browser.webView, "https://a.example.com/", null);
        assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
        web.getWebChromeClient().onProgressChanged(browser.webView, 40);
        assertEquals(40, browser.progressBar.getProgress());
        wrapper.onPageFinished(browser.webView, "https://a.example.com/");
        assertEquals(View.GONE, browser.progressBar.getVisibility());
        assertEquals("https://a.example.com/", browser.searchBox.getText().toString());
        // The finished page is stored as history, so a new history screen lists it first.
        WebBrowswerHistoryActivity history = Robolectric.buildActivity(WebBrowswerHistoryActivity.class).setup().get();
        assertEquals("https://a.example.com/", history.items.get(0).getUrl());

        browser.webView.permittedHostnames.add("example.com");
        // Once a host is permitted, other hosts and non-web schemes are overridden and not loaded.
        // The last URL stays the start page.
        assertTrue(wrapper.shouldOverrideUrlLoading(browser.webView, "https://other.org/"));
        assertTrue(wrapper.shouldOverrideUrlLoading(browser.webView, "mailto:me@example.com"));
        assertEquals("https://example.org/", web.getLastLoadedUrl());
        // A subdomain of a permitted host still loads, so matching covers subdomains.
        wrapper.shouldOverrideUrlLoading(browser.webView, "https://b.example.com/");
        assertEquals("https://b.example.com/", web.getLastLoadedUrl());
    }

    private void enter(String text) {
        browser.searchBox.setText(text);
        // Sends the Go action as the keyboard would, which runs the browser's editor-action
        // handling.
        browser.searchBox.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    @Test
    public void addressBoxLoadsAddressesSearchesWordsAndIgnoresNothing() {
        enter("example.net");
        // Text that looks like a domain gets the http scheme and a trailing slash added.
        assertEquals("http://example.net/", web.getLastLoadedUrl());
        enter("cats and dogs");
        // Spaces in search words are encoded as %20 and appended to the home page's search path.
        assertEquals(MyApp.GetLocation() + "search?q=cats%20and%20dogs", web.getLastLoadedUrl());
        enter("  ");
        // Blank text loads nothing, so the previous search is still the last URL.
        assertEquals(MyApp.GetLocation() + "search?q=cats%20and%20dogs", web.getLastLoadedUrl());
    }

    @Test
    public void buttonsAndBackKeyMove() {
        Screens.tap(browser, "Back");
        // With no history, Back does not call goBack.
        assertEquals(0, web.getGoBackInvocations());
        web.pushEntryToHistory("https://example.org/");
        // Two history entries make going back possible.
        web.pushEntryToHistory("https://second.example/");
        Screens.tap(browser, "Back");
        assertEquals(1, web.getGoBackInvocations());
        Screens.tap(browser, "Next");
        assertEquals(1, web.getGoForwardInvocations());
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The Back key follows the same path as the Back button, so the count reaches 2.
        assertEquals(2, web.getGoBackInvocations());
        Screens.tap(browser, "Home");
        // Home loads the browser's homeUrl field.
        assertEquals(browser.homeUrl, web.getLastLoadedUrl());
        Screens.tap(browser, "Close");
        assertTrue(browser.isFinishing());
    }

    @Test
    public void voiceSearchNeedsARecognizer() {
        Screens.tap(browser, "Voice");
        // With no recognizer installed, the button shows a toast and starts nothing.
        assertEquals("Your Device Don't Support Speech Input", ShadowToast.getTextOfLatestToast());
        IntentFilter filter = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Implicit activity intents resolve only to filters with CATEGORY_DEFAULT, so the fake
        // recognizer needs it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName recognizer = new ComponentName("voice.example", "voice.example.Recognizer");
        shadowOf(browser.getPackageManager()).addActivityIfNotPresent(recognizer);
        shadowOf(browser.getPackageManager()).addIntentFilterForActivity(recognizer, filter);
        Screens.tap(browser, "Voice");
        Intent asked = shadowOf(browser).getNextStartedActivityForResult().intent;
        // The first recognized phrase is searched like typed words.
        shadowOf(browser).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("red boats"))));
        assertEquals(MyApp.GetLocation() + "search?q=red%20boats", web.getLastLoadedUrl());
    }

    private AlertDialog longPress(int type, String extra) {
        // The shadow returns this result to getHitTestResult, so the real listener takes the
        // matching branch.
        web.setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        web.getOnLongClickListener().onLongClick(browser.webView);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void longPressMenusAndTheirItems() {
        AlertDialog image = longPress(WebView.HitTestResult.IMAGE_TYPE, "https://i.example/a.png");
        assertEquals("Image: https://i.example/a.png", shadowOf(image).getTitle());
        AlertDialog link = longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://l.example/page");
        // A link menu has four items, in this order: new tab, copy, show, download.
        assertEquals(4, shadowOf(link).getItems().length);

        shadowOf(link).clickOnItem(0);
        // The new-tab item writes the link into the tab table.
        assertEquals(1, DatabaseUtils.queryNumEntries(browser.database, "tab", "url=?", new String[]{"https://l.example/page"}));
        shadowOf(link).clickOnItem(1);
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://l.example/page", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(link).clickOnItem(2);
        // The show item opens a dialog whose message is the link.
        assertEquals("https://l.example/page", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        shadowOf(link).clickOnItem(3);
        // The download item queues exactly one request.
        assertEquals(1, shadowOf((DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        WebViewLongClickListener listener = (WebViewLongClickListener) web.getOnLongClickListener();
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE, "https://i.example/b.png"));
        assertTrue(listener.onLongClick(browser.webView));
        // The test builds the href message itself with the same "url" key the listener reads, and
        // hands it to handleMessage.
        Message href = Message.obtain();
        href.getData().putString("url", "https://l.example/b");
        listener.handleMessage(href);
        AlertDialog both = ShadowAlertDialog.getLatestAlertDialog();
        // With both a link and an image, the menu is titled with the link.
        assertEquals("https://l.example/b", shadowOf(both).getTitle());
        // The fifth item exists only in the combined menu and opens the image menu.
        shadowOf(both).clickOnItem(4);
        assertEquals("Image: https://i.example/b.png", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void downloadsQueueWithNameAndCookiesWithoutTheLegacyPermission() {
        CookieManager.getInstance().setCookie("https://d.example/f", "k=v");
        // The file name comes from the content-disposition header, so the destination ends with
        // it.
        web.getDownloadListener().onDownloadStart("https://d.example/f", "agent", "attachment; filename=\"r.pdf\"", "application/pdf", 10);
        DownloadManager manager = (DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/r.pdf"));
        // The page's cookie for that URL is sent as the request's first header.
        assertEquals("k=v", shadowOf(request).getRequestHeaders().get(0).second);

        // A non-web scheme is refused with a dialog, and nothing is queued.
        browser.startDownload("ftp://d.example/f", null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Can't Download URL", shadowOf(refused).getTitle());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog closes only after the posted button message runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refused.isShowing());
    }

    @Test
    public void engineMenuLoadsTheChosenEngine() {
        Screens.tap(browser, "Engine");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        assertEquals("Google", popup.getMenu().getItem(0).getTitle());
        // The click goes straight to the popup's listener with the R.id.bing item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.bing));
        assertEquals("https://www.bing.com/", web.getLastLoadedUrl());
    }
}
