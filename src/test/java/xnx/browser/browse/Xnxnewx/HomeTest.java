/*
 * Robolectric tests for the home screen and the privacy page. The home tests tap buttons by their
 * visible label and read the intent each tap starts. The privacy tests call the page's
 * WebViewClientWrapper directly, with handlers that record their answers. They then check how the
 * answers change when MyApp's static flags and credentials are set.
 */
package xnx.browser.browse.Xnxnewx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import xnx.browser.browse.Xnxnewx.Utils.MyApp;
import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;
import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;
import xnx.browser.browse.Xnxnewx.browser.WebBrowswerHistoryActivity;
import xnx.browser.browse.Xnxnewx.browser.WebHomeActivity;
import xnx.browser.browse.Xnxnewx.tab.TabActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created home
     * activity.
     */
    private final WebHomeActivity home = Robolectric.buildActivity(WebHomeActivity.class).setup().get();

    @Test
    public void homeShowsItsButtonsAndCreatesTheTables() {
        // Counts every Button in the window, including nested ones. Adding or removing a home
        // button changes this number.
        assertEquals(11, Screens.all(home.getWindow().getDecorView(), Button.class).size());
        // Creating home must already have created both tables, or these queries would fail with no
        // such table.
        assertEquals(0, DatabaseUtils.queryNumEntries(home.database, "data"));
        assertEquals(0, DatabaseUtils.queryNumEntries(home.database, "tab"));
    }

    @Test
    public void eachButtonGoesWhereItSays() {
        String[][] sites = {{"Facebook", "https://www.facebook.com/"}, {"Instagram", "https://www.instagram.com/"},
                {"Vimeo", "https://vimeo.com/"}, {"Twitter", "https://twitter.com/"}, {"Dailymotion", "https://www.dailymotion.com/"}};
        // getNextStartedActivity pops one intent per call, so each tap's intent is read before the
        // next tap keeps them in step.
        for (String[] site : sites) {
            Screens.tap(home, site[0]);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(WebBrowseActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(site[1], started.getStringExtra("url"));
        }
        Screens.tap(home, "Browser");
        Intent browser = shadowOf(home).getNextStartedActivity();
        // Builds the browser from the exact intent home started, so the check covers what home
        // passed it.
        ProxyBrowser proxy = Robolectric.buildActivity(ProxyBrowser.class, browser).setup().get();
        // That intent carries no usable address for the browser, so it falls back to
        // MyApp.GetLocation().
        assertEquals(MyApp.GetLocation(), shadowOf(proxy.webView).getLastLoadedUrl());
        Object[][] screens = {{"History", WebBrowswerHistoryActivity.class}, {"Tabs", TabActivity.class}, {"Privacy", PrivacyActvity.class}};
        for (Object[] screen : screens) {
            Screens.tap(home, (String) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        Screens.tap(home, "Share");
        // Share is wrapped in a chooser, so the text intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=xnx.browser.browse.Xnxnewx"));
        // With the tables empty, Finished shows a toast instead of opening a screen.
        Screens.tap(home, "Finished");
        assertEquals("Not Found Data!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Records which answer the client gave to an SSL error, so the test can check the dialog
     * buttons and the silent-cancel path.
     */
    static class Ssl extends SslErrorHandler {
        String answer;

        @Override
        public void proceed() {
            answer = "proceed";
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }

    /**
     * Records the user and password joined by a colon. The field stays null when the client does
     * not proceed.
     */
    static class Auth extends HttpAuthHandler {
        String answer;

        @Override
        public void proceed(String user, String pass) {
            answer = user + ":" + pass;
        }
    }

    @Test
    public void privacyPageLoadsItsAddressAndAnswersSslAndAuth() {
        PrivacyActvity privacy = Robolectric.buildActivity(PrivacyActvity.class).setup().get();
        // The privacy page's content is its WebView alone, taken as the first child of the content
        // frame.
        WebView web = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/privacy", shadowOf(web).getLastLoadedUrl());
        WebViewClientWrapper client = (WebViewClientWrapper) shadowOf(web).getWebViewClient();
        assertEquals(1, client.mode);
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Ssl ssl = new Ssl();
            client.onReceivedSslError(web, ssl, null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("SSL Certificate Issue Please Allow", shadowOf(dialog).getMessage());
            // Both buttons are tried in turn, each with a new handler, so one answer cannot carry
            // over to the next.
            dialog.getButton(button).performClick();
            // The dialog delivers button clicks through a posted message, so the main looper must
            // run before the answer is recorded.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "proceed" : "cancel", ssl.answer);
        }
        Auth auth = new Auth();
        client.onReceivedHttpAuthRequest(web, auth, "host", "realm");
        // With the flags unset, an auth request gets no answer.
        assertEquals(null, auth.answer);
        // These are static fields, so they outlive this test and are restored in the finally
        // block.
        MyApp.ssl = "t";
        MyApp.proxyStatus = "t";
        MyApp.user = "me";
        MyApp.pass = "secret";
        try {
            Ssl ssl = new Ssl();
            // With ssl set, the error is cancelled right away and no dialog is read.
            client.onReceivedSslError(web, ssl, null);
            assertEquals("cancel", ssl.answer);
            client.onReceivedHttpAuthRequest(web, auth, "host", "realm");
            assertEquals(null, auth.answer);
            // Credentials are given only when the requesting host equals MyApp.getIp(). The
            // earlier request for "host" got nothing.
            client.onReceivedHttpAuthRequest(web, auth, MyApp.getIp(), "realm");
            assertEquals("me:secret", auth.answer);
        } finally {
            // Sets the flags back to "f" and clears the credentials, so tests run later in the
            // same JVM don't inherit them.
            MyApp.ssl = MyApp.proxyStatus = "f";
            MyApp.user = MyApp.pass = "";
        }
    }
}
