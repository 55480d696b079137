/*
 * Drives WebBrowseActivity's SearchView. Submitting loads the query through the shared toUrl rule,
 * and each text change rebuilds a suggestion cursor from visited URLs. The suggestions list is
 * shared with SuggestionClickListener, which maps a clicked row position back to its URL.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.SearchManager;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.widget.SearchView;

import java.util.ArrayList;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final WebBrowseActivity activity;
    public final ArrayList suggestions;
    public final SuggestionCursorAdapter adapter;
    public final int mode;

    public SearchQueryListener(WebBrowseActivity activity, ArrayList suggestions, SuggestionCursorAdapter adapter, int mode) {
        this.activity = activity;
        this.suggestions = suggestions;
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        activity.webView.loadUrl(SearchEditorActionListener.toUrl(query.trim()));
        return true;
    }

    // Offers the visited pages that contain the text.
    @Override
    public final boolean onQueryTextChange(String newText) {
        // Cleared and refilled together with the cursor so that a row position and its list index
        // stay equal.
        suggestions.clear();
        MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1});
        for (Object url : activity.historyList) {
            // Case-sensitive substring match; empty text matches every visited URL.
            if (((String) url).contains(newText)) {
                // _id takes the list size before the add, so ids run 0, 1, 2 in row order.
                cursor.addRow(new Object[]{suggestions.size(), url});
                suggestions.add(url);
            }
        }
        adapter.changeCursor(cursor);
        return true;
    }
}
