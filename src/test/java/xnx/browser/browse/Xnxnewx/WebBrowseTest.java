/*
 * Robolectric tests that drive WebBrowseActivity through the shadow of its web view. Each test
 * builds a fresh activity from an Intent with a url extra, then fires the WebViewClient and
 * WebChromeClient callbacks by hand, taps buttons through the Screens helper and checks the
 * activity's public views and history list. The visit helper fakes a full page load so that the
 * activity records the page, which the history dialog and search suggestion tests need before they
 * assert. No real network is used, and connectivity is switched off through the
 * ConnectivityManager shadow.
 */
package xnx.browser.browse.Xnxnewx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import xnx.browser.browse.Xnxnewx.Utils.MyApp;
import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

@RunWith(RobolectricTestRunner.class)
public class WebBrowseTest {
    private WebBrowseActivity page;
    private ShadowWebView web;

    @Before
    public void open() {
        // setup() runs create, start and resume, so by this point the activity has handled the url
        // extra. The shadow is read only after that.
        page = Robolectric.buildActivity(WebBrowseActivity.class, new Intent().putExtra("url", "https://vimeo.com/")).setup().get();
        web = shadowOf(page.webView);
    }

    /**
     * The start and finish callbacks are called in that order, as a real load would call them. The
     * first test shows that the finished url is what ends up in historyList.
     */
    private void visit(String url) {
        web.getWebViewClient().onPageStarted(page.webView, url, null);
        web.getWebViewClient().onPageFinished(page.webView, url);
    }

    @Test
    public void opensTheAddressAndFollowsThePage() {
        assertEquals("https://vimeo.com/", web.getLastLoadedUrl());
        web.getWebViewClient().onPageStarted(page.webView, "https://vimeo.com/", null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        web.getWebChromeClient().onProgressChanged(page.webView, 70);
        assertEquals(70, page.progressBar.getProgress());
        web.getWebChromeClient().onReceivedIcon(page.webView, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertTrue(page.favicon.getDrawable() != null);
        web.getWebViewClient().onPageFinished(page.webView, "https://vimeo.com/");
        assertEquals(View.GONE, page.progressBar.getVisibility());
        // Finished pages are appended, so the newest one is last.
        assertEquals("https://vimeo.com/", page.historyList.getLast());
    }

    @Test
    public void buttonsReloadStopMoveAndLeave() {
        Screens.tap(page, "Reload");
        assertEquals(1, web.getReloadInvocations());
        Screens.tap(page, "Stop");
        assertEquals(page.getString(R.string.stopping), ShadowToast.getTextOfLatestToast());
        // With two entries the shadow stands on the second page, so it can go back once and then
        // forward once.
        web.pushEntryToHistory("https://a.example/");
        web.pushEntryToHistory("https://b.example/");
        Screens.tap(page, "Back");
        Screens.tap(page, "Next");
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        // With no active network, Back shows the no-connection dialog and does not navigate, which
        // is why goBack stays at 1.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.tap(page, "Back");
        assertEquals(page.getString(R.string.noconnection), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, web.getGoBackInvocations());
        Screens.tap(page, "Home");
        // Home finishes the activity and loads no page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void historyDialogListsLoadsAndClears() {
        visit("https://a.example/");
        visit("https://b.example/");
        Screens.tap(page, "History");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, shadowOf(dialog).getAdapter().getCount());
        // Item 1 is the second visit, which shows that the rows follow visit order.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("https://b.example/", web.getLastLoadedUrl());
        Screens.tap(page, "History");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper must run
        // before the listener has cleared the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.historyList.isEmpty());
    }

    @Test
    public void searchLoadsAndSuggestsVisitedPages() {
        page.searchView.setQuery("example.net", true);
        assertEquals("http://example.net/", web.getLastLoadedUrl());
        page.searchView.setQuery("blue whales", true);
        // A query with a space becomes a search on MyApp.GetLocation(), with the space encoded as
        // %20.
        assertEquals(MyApp.GetLocation() + "search?q=blue%20whales", web.getLastLoadedUrl());
        visit("https://a.example/");
        visit("https://b.other/");
        // Passing false only filters the suggestions. Of the two visited pages, only b.other
        // matches "other".
        page.searchView.setQuery("other", false);
        assertEquals(1, page.searchView.getSuggestionsAdapter().getCount());
        // The suggestion rows belong to the SearchView's inner AutoCompleteTextView, and clicking
        // row 0 loads that page.
        AutoCompleteTextView box = Screens.all(page.searchView, AutoCompleteTextView.class).get(0);
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("https://b.other/", web.getLastLoadedUrl());
    }

    @Test
    public void fabClearsDownloadsGoOutAndTouchTakesFocus() {
        visit("https://a.example/");
        // The fab clears both the activity's list and the WebView's own history.
        page.fab.performClick();
        assertTrue(page.historyList.isEmpty());
        assertTrue(web.wasClearHistoryCalled());
        // The download is handed to another app as an ACTION_VIEW intent whose data is the file
        // url.
        web.getDownloadListener().onDownloadStart("https://d.example/f.zip", "agent", "", "application/zip", 1);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://d.example/f.zip", view.getDataString());
        page.searchView.requestFocus();
        assertTrue(page.searchView.hasFocus());
        // A touch on the page takes focus away from the search box.
        page.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(page.searchView.hasFocus());
    }
}
