/*
 * Runs a plain WebView browser. It opens the "url" extra, or a Google search prefix when no extras
 * are given. onCreate attaches download, page, chrome and touch handlers to the view. It also
 * connects a SearchView to a SuggestionCursorAdapter, and one suggestions list is shared by both
 * the suggestion-click and query-text listeners. Back and forward first check connectivity and
 * alert when offline. The history dialog is built from historyList through the dialog callbacks,
 * and xnx.db is opened in onCreate and closed in onDestroy.
 */
package xnx.browser.browse.Xnxnewx.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.regex.Pattern;

import xnx.browser.browse.Xnxnewx.BrowseDownloadListener;
import xnx.browser.browse.Xnxnewx.BrowseWebChromeClient;
import xnx.browser.browse.Xnxnewx.DeleteAllClickListener;
import xnx.browser.browse.Xnxnewx.DialogClickListener;
import xnx.browser.browse.Xnxnewx.HistoryAdapter;
import xnx.browser.browse.Xnxnewx.HistoryWebViewClient;
import xnx.browser.browse.Xnxnewx.R;
import xnx.browser.browse.Xnxnewx.SearchQueryListener;
import xnx.browser.browse.Xnxnewx.SuggestionClickListener;
import xnx.browser.browse.Xnxnewx.SuggestionCursorAdapter;
import xnx.browser.browse.Xnxnewx.WebViewTouchListener;

public class WebBrowseActivity extends Activity {

    public WebView webView;
    public FloatingActionButton fab;
    public SearchView searchView;
    public HistoryAdapter historyAdapter;
    public SQLiteDatabase database;
    /**
     * A raw LinkedList passed by reference to HistoryAdapter. The dialog shows whatever the list
     * holds when onPrepareDialog refreshes it.
     */
    public LinkedList historyList;
    public ProgressBar progressBar;
    public ImageView favicon;
    public final ArrayList suggestionsA = new ArrayList<>();
    public final ArrayList suggestionsB = new ArrayList<>();
    public final ArrayList suggestionsC = new ArrayList<>();
    public String homeUrl = "https://www.google.com/search?q=";


    public static final int DEFAULT_INDEX = 0;
    private static final Pattern ACCEPTED_URI_SCHEME = Pattern.compile(
            "^(https?|ftp|file)://(.*?)");

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View decorView = getWindow().getDecorView();
        final int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.web_brows_activity);

        database = openOrCreateDatabase("xnx.db", MODE_PRIVATE, null);

        historyList = new LinkedList<>();

        webView = findViewById(R.id.webkit);
        favicon = findViewById(R.id.favicon);
        progressBar = findViewById(R.id.pb);
        fab = findViewById(R.id.fab);

        // Opens the favicon store in an app-private "icons" directory before any page loads.
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());

        final Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // When extras exist but carry no "url" string, the concatenation turns null into the
            // text "null", and that text is what gets loaded.
            homeUrl = "" + extras.getString("url");
        }

        fab.setOnClickListener(new DeleteAllClickListener(4, this));
        // Turns on JavaScript, built-in zoom controls and the plugin state for the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.setDownloadListener(new BrowseDownloadListener(this, 1));
        webView.setWebViewClient(new HistoryWebViewClient(this));
        webView.setWebChromeClient(new BrowseWebChromeClient(this, 1));
        webView.setOnTouchListener(new WebViewTouchListener(2, this));


        final SearchManager searchManager =
                (SearchManager) getSystemService(SEARCH_SERVICE);
        searchView = findViewById(R.id.search);
        // Search settings come from the searchable configuration registered for this activity's
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        final String[] from = new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1};
        final int[] to = new int[]{android.R.id.text1};

        SuggestionCursorAdapter mAdapter = new SuggestionCursorAdapter();

        mAdapter.init(this, DEFAULT_INDEX);
        mAdapter.layout= R.layout.search_item_web;
        mAdapter.dropDownLayout= R.layout.search_item_web;
        mAdapter.inflater= (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Conversion column -1 means no column is chosen for converting a row to text. The adapter
        // starts with no cursor; the query listener is expected to supply rows later.
        mAdapter.conversionColumn= -1;
        mAdapter.to= to;
        mAdapter.from= from;

        mAdapter.changeCursorAndColumns(null, from);

        // The same list instance goes to both listeners, so suggestions filled in while typing are
        // the ones a click reads.
        final ArrayList suggestions = new ArrayList<>();
        searchView.setSuggestionsAdapter(mAdapter);
        searchView.setOnSuggestionListener(new SuggestionClickListener(this, suggestions, 21));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, suggestions, mAdapter, 17));
        webView.loadUrl(homeUrl);
        webView.requestFocus();
}


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts as online only when an active network exists, is connected and is available.
        boolean isInternet = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
        if (!isInternet) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setIcon(android.R.drawable.ic_dialog_alert);
            alert.setMessage(this.getString(R.string.noconnection));
            alert.setCancelable(false);
            // A null listener means the OK button just dismisses the dialog.
            alert.setNeutralButton(R.string.ok, null);
            alert.setTitle(this.getString(R.string.error));
            alert.create().show();
            return false;
        } else {
            return true;
        }
    }

    public void reload(View view) {
        webView.reload();
    }

    public void stop(View view) {
        webView.stopLoading();
        // Shows the toast even if nothing was loading.
        Toast.makeText(this, this.getString(R.string.stopping), Toast.LENGTH_LONG).show();
    }

    public void back(View view) {
        // Navigation is skipped while offline, and the offline alert appears instead.
        if (isNetworkAvailable()) {
            webView.goBack();
        }
    }

    public void forward(View view) {
        if (isNetworkAvailable()) {
            webView.goForward();
        }
    }

    public void history(View view) {
        // The first call creates the dialog through onCreateDialog. Every call, including the
        // first, then refreshes it through onPrepareDialog.
        showDialog(0);
    }
    public void home(View view) {

        // Even when this only steps back a page, the finish call that follows always closes the
        // activity.
        onBackPressed();
        finish();
    }
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {

            webView.goBack();
        } else super.onBackPressed();
    }



    @Override
    public Dialog onCreateDialog(int id) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.history));
        // Clear uses DialogClickListener with code 0. A tapped history row uses code 1, with the
        // adapter built over historyList.
        builder.setPositiveButton(this.getString(R.string.clear), new DialogClickListener(this, 0));
        builder.setNegativeButton(R.string.close, null);
        historyAdapter = new HistoryAdapter(this, this, historyList);
        builder.setAdapter(historyAdapter, new DialogClickListener(this, 1));
        return builder.create();
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        // historyAdapter is non-null here because onCreateDialog always runs before the first
        // onPrepareDialog for this id.
        historyAdapter.notifyDataSetChanged();
        super.onPrepareDialog(id, dialog);
    }

    @Override
    public void onDestroy() {
        // Closes the database opened in onCreate before the activity is torn down.
        database.close();
        super.onDestroy();
    }
}
