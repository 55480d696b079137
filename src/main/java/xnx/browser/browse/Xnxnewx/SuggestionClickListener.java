/*
 * Opens a suggestion chosen in WebBrowseActivity's SearchView by looking up its position in the
 * suggestions list that SearchQueryListener fills.
 */
package xnx.browser.browse.Xnxnewx;

import android.widget.SearchView;

import java.util.ArrayList;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class SuggestionClickListener implements SearchView.OnSuggestionListener {
    public final WebBrowseActivity activity;
    public final ArrayList suggestions;
    public final int mode;

    public SuggestionClickListener(WebBrowseActivity activity, ArrayList suggestions, int mode) {
        this.activity = activity;
        this.suggestions = suggestions;
        this.mode = mode;
    }

    @Override
    public final boolean onSuggestionSelect(int position) {
        // Returning false leaves selection to the SearchView's default handling.
        return false;
    }

    @Override
    public final boolean onSuggestionClick(int position) {
        // Relies on row position matching list index, which holds because the list and cursor are
        // rebuilt together.
        activity.webView.loadUrl((String) suggestions.get(position));
        return true;
    }
}
