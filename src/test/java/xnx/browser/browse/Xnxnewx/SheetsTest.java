/*
 * Robolectric tests for the browser's bottom sheets and the history and tabs screens. They insert
 * rows straight into the home activity's database, open the screen, and read the rows it shows.
 * Each list is checked for newest-first order and for what a tap or delete does. A fresh home in
 * setup gives every test empty tables.
 */
package xnx.browser.browse.Xnxnewx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;
import xnx.browser.browse.Xnxnewx.browser.WebBrowswerHistoryActivity;
import xnx.browser.browse.Xnxnewx.browser.WebHomeActivity;
import xnx.browser.browse.Xnxnewx.tab.TabActivity;

@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    private WebHomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(WebHomeActivity.class).setup().get();
    }

    private void add(String table, String url) {
        // The URL is bound as an argument. The table name is joined into the SQL, so only the
        // fixed names used here are passed.
        home.database.execSQL("insert into " + table + "(url, img) values(?, null)", new Object[]{url});
    }

    private static String title(RecyclerView rv, int row) {
        // getChildAt counts only laid-out rows, so a row must be on screen to be read.
        return ((TextView) rv.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    private static BaseBottomSheet openSheet(ProxyBrowser browser, String button) {
        Screens.tap(browser, button);
        // The sheet is added by a fragment transaction, which commits only once the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseBottomSheet) browser.getFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    @Test
    public void proxyChooserListsThePlacesAndNamesTheChosenOne() {
        ProxyBrowser browser = Robolectric.buildActivity(ProxyBrowser.class).setup().get();
        BaseBottomSheet sheet = openSheet(browser, "Proxy");
        // The sheet can only be closed by choosing a row, and it fills the screen's height.
        assertFalse(sheet.isCancelable());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, sheet.getDialog().getWindow().getAttributes().height);
        RecyclerView rv = sheet.getView().findViewById(R.id.rv);
        Set<String> places = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            places.add(title(rv, i));
        }
        // Compared as a set, so the check does not depend on row order.
        assertEquals(Set.of("US", "Germany", "Canada", "France"), places);
        assertEquals("127.0.0.1:8080", ((TextView) rv.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());
        rv.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a row toasts its title and removes the sheet.
        assertEquals(title(rv, 0), ShadowToast.getTextOfLatestToast());
        assertNull(browser.getFragmentManager().findFragmentByTag("ModalBottomSheet"));
    }

    @Test
    public void tabSheetListsTabsNewestFirstAndLoadsTheTappedOne() {
        ProxyBrowser browser = Robolectric.buildActivity(ProxyBrowser.class).setup().get();
        Screens.tap(browser, "Tabs");
        // With no tabs, only a toast appears and no sheet opens.
        assertEquals("No data found!", ShadowToast.getTextOfLatestToast());
        home.database.execSQL("insert into tab(url, title) values(?, ?)", new Object[]{"https://one.example/", "One"});
        home.database.execSQL("insert into tab(url, title) values(?, ?)", new Object[]{"https://two.example/", "Two"});
        RecyclerView rv = openSheet(browser, "Tabs").getView().findViewById(R.id.rv);
        // The second row inserted is shown first, so the list runs newest first.
        assertEquals("Two", title(rv, 0));
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping row 1, the older tab, loads its URL in the same browser.
        assertEquals("https://one.example/", shadowOf(browser.webView).getLastLoadedUrl());
        assertNull(browser.getFragmentManager().findFragmentByTag("ModalBottomSheet"));
    }

    @Test
    public void historyScreenListsOpensAndDeletesPages() {
        WebBrowswerHistoryActivity empty = Robolectric.buildActivity(WebBrowswerHistoryActivity.class).setup().get();
        // The empty view is shown when the data table has no rows.
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        add("data", "https://old.example/");
        add("data", "https://new.example/");
        WebBrowswerHistoryActivity history = Robolectric.buildActivity(WebBrowswerHistoryActivity.class).setup().get();
        assertEquals(View.GONE, history.emptyView.getVisibility());
        assertEquals("https://new.example/", title(history.recyclerView, 0));
        history.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(ProxyBrowser.class.getName(), opened.getComponent().getClassName());
        // Tapping a row opens the browser with that row's URL under the "u" extra.
        assertEquals("https://new.example/", opened.getStringExtra("u"));
        shadowOf(history).clickMenuItem(R.id.delete);
        // The delete menu item clears the whole table, then closes the screen.
        assertEquals(0, DatabaseUtils.queryNumEntries(home.database, "data"));
        assertTrue(history.isFinishing());
    }

    @Test
    public void tabsScreenOpensDeletesAndClearsTabs() {
        Robolectric.buildActivity(TabActivity.class).setup();
        assertEquals("No data found!", ShadowToast.getTextOfLatestToast());
        add("tab", "https://a.example/");
        add("tab", "https://b.example/");
        add("tab", "https://c.example/");
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        RecyclerView rv = tabs.recyclerView;
        // The last row inserted is shown at the top, with its URL as the subtitle.
        assertEquals("https://c.example/", ((TextView) rv.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());
        rv.getChildAt(0).performClick();
        assertEquals("https://c.example/", shadowOf(tabs).getNextStartedActivity().getStringExtra("u"));
        rv.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // The row is removed from the list at once, with no reload needed.
        assertEquals(2, rv.getChildCount());
        tabs.findViewById(R.id.tvDeleteAll).performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(home.database, "tab"));
        // Delete all empties both the table and the list.
        assertEquals(0, rv.getChildCount());
    }
}
