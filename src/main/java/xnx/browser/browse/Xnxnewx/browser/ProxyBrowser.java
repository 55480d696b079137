/*
 * Runs a single AdvancedWebView browser screen. onCreate sets up the view, attaches its chrome,
 * page, long-press and download handlers, and loads either a network URL passed as the "u" extra
 * or MyApp.GetLocation(). Toolbar buttons call the public View handlers: some move through page
 * history, some start voice search, and some open popup or bottom-sheet lists. Others pass a
 * numeric code to A_Common.interAdQurekaWeb through an AdDismissListener. Voice results return
 * through onActivityResult with request code 10 and become a search URL. The private my.db file is
 * opened here, and tabList reads its tab table.
 */
package xnx.browser.browse.Xnxnewx.browser;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import xnx.browser.browse.Xnxnewx.AdDismissListener;
import xnx.browser.browse.Xnxnewx.BaseActivity;
import xnx.browser.browse.Xnxnewx.BottomSheetListFragment;
import xnx.browser.browse.Xnxnewx.BottomSheetTransaction;
import xnx.browser.browse.Xnxnewx.BrowserWebChromeClient;
import xnx.browser.browse.Xnxnewx.BrowserWebViewClient;
import xnx.browser.browse.Xnxnewx.DialogOkListener;
import xnx.browser.browse.Xnxnewx.FragmentManagerHelper;
import xnx.browser.browse.Xnxnewx.LongPressMenuListener;
import xnx.browser.browse.Xnxnewx.MenuInflaterHelper;
import xnx.browser.browse.Xnxnewx.PopupMenuBuilder;
import xnx.browser.browse.Xnxnewx.PopupMenuHelper;
import xnx.browser.browse.Xnxnewx.R;
import xnx.browser.browse.Xnxnewx.SearchEditorActionListener;
import xnx.browser.browse.Xnxnewx.SheetHost;
import xnx.browser.browse.Xnxnewx.SheetItemCallback;
import xnx.browser.browse.Xnxnewx.TabBottomSheet;
import xnx.browser.browse.Xnxnewx.WebViewDownloadListener;
import xnx.browser.browse.Xnxnewx.WebViewLongClickListener;
import xnx.browser.browse.Xnxnewx.Utils.A_Common;
import xnx.browser.browse.Xnxnewx.Utils.Loader;
import xnx.browser.browse.Xnxnewx.Utils.MyApp;
import xnx.browser.browse.Xnxnewx.model.PItem;
import xnx.browser.browse.Xnxnewx.model.TabItem;

public class ProxyBrowser extends BaseActivity implements SheetHost, SheetItemCallback {

    public AdvancedWebView webView;
    public ProgressBar progressBar;
    public EditText searchBox;
    /**
     * Opened in onCreate on my.db. tabList reads the tab table, whose columns are id, url, title
     * and img in that order.
     */
    public SQLiteDatabase database;

    /**
     * Evaluated once when the activity object is constructed, before onCreate runs. The loading
     * code below calls MyApp.GetLocation() directly rather than reading this field.
     */
    public final String homeUrl = MyApp.GetLocation();
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View decorView = getWindow().getDecorView();
        // Asks for dark status-bar icons, which suits a light status-bar background.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        getSupportBar().hide();
        setContentView(R.layout.proxy_browser_main_activity);

        final Loader loader = new Loader(this, false);

        webView = findViewById(R.id.web);
        progressBar = findViewById(R.id.pb);
        // MODE_PRIVATE keeps the database file in app-private storage. The handle is kept in a
        // field for tabList to use later.
        database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        searchBox = findViewById(R.id.et);

        // Editor actions on the search box are sent to a SearchEditorActionListener built with
        // this activity and code 1.
        searchBox.setOnEditorActionListener(new SearchEditorActionListener(this, 1));

        // Remote inspection of WebView contents is turned on only when the app is built
        // debuggable.
        if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        WebSettings webSettings = webView.getSettings();
        // File access and DOM storage let pages use file URLs and localStorage. With
        // multiple-window support on, new-window requests go to the chrome client instead of
        // loading in place.
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);


        // The handlers are attached before the first loadUrl so that the very first page already
        // reports through them.
        webView.setWebChromeClient(new BrowserWebChromeClient(this));
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setOnLongClickListener(new WebViewLongClickListener(this));

        webView.setDownloadListener(new WebViewDownloadListener(this));

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String url = extras.getString("u");
            // isNetworkUrl accepts only http and https. A missing "u" value, a null value or any
            // other scheme falls back to MyApp.GetLocation().
            if (URLUtil.isNetworkUrl(url)) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(MyApp.GetLocation());
            }
        } else {
            webView.loadUrl(MyApp.GetLocation());
        }


    }


    public void home(View view) {

        // Passes code 0 through A_Common.interAdQurekaWeb. The AdDismissListener receives that
        // code and performs the matching step. close does the same with code 2.
        A_Common.interAdQurekaWeb(ProxyBrowser.this, new AdDismissListener(ProxyBrowser.this, 0));

    }

    public void close(View view) {

        A_Common.interAdQurekaWeb(ProxyBrowser.this, new AdDismissListener(ProxyBrowser.this, 2));

    }

    public void voicetotext(View view) {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // Checks that an activity can handle speech recognition before launching it. Without this
        // check, devices with no recognizer would throw ActivityNotFoundException instead of
        // showing the toast.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Request code 10 must match the case in onActivityResult; otherwise the spoken text
            // is ignored.
            startActivityForResult(intent, 10);
        } else {
            Toast.makeText(this, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's back/forward list together with the activity state saved in
        // onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the WebView so page activity resumes and pauses along
        // with the screen.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10: {
                // Cancelled or empty recognitions change nothing. Only the first, best-ranked
                // result is used.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result != null && !result.isEmpty()) {
                        // The spoken text is URL-encoded and appended to the location. For
                        // example, "cat videos" becomes search?q=cat%20videos.
                        webView.loadUrl(MyApp.GetLocation() + "search?q=" + Uri.encode(result.get(0)));
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here. Key-up and other actions go to the default
        // handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return super.onKeyDown(keyCode, event);

        switch (keyCode) {
            // Back goes one page back in the WebView's history. When there is no earlier page, the
            // activity finishes.
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {

                    finish();
                }
                // Returning true consumes the back key, so the default back handling does not also
                // run for it.
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Gives the same page-history-first behaviour for back presses delivered through this
        // callback.
        if (webView.canGoBack()) {

            webView.goBack();
        } else super.onBackPressed();
    }


    /**
     * Builds a long-press menu. A link together with an image gets five entries, titled with the
     * link. An image alone gets four entries, titled "Image: " plus the image URL, and the image
     * URL becomes url. A link alone gets four entries, titled with the link.
     */
    public void showLongPressMenu(String url, String iUrl) {
        String descs[] =
                {
                        "Open in new tab",
                        "Copy URL",
                        "Show full URL",
                        "Download"
                };
        int size = descs.length;

        String title;

        if (iUrl != null) {
            if (url != null) {
                // Both a link and an image: offer the extra image entry
                descs = Arrays.copyOf(descs, size + 1);
                descs[size] = "Image Options";
                title = url;
            } else {
                title = "Image: " + iUrl;
                url = iUrl;
            }
        } else {
            if (url == null) {
                // At least one of url and iUrl must be non-null, or the menu cannot be built.
                throw new IllegalArgumentException("Bad null arguments in showLongPressMenu");
            }
            title = url;
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(descs, new LongPressMenuListener(this, url, iUrl, 1)).show();
    }

    public void forword(View view) {

        // forword and back do nothing when there is no page in that direction.
        if (webView.canGoForward()) {

            webView.goForward();
        }
    }

    public void back(View view) {

        if (webView.canGoBack()) {

            webView.goBack();
        }
    }



    public void googlebingset(View view) {

        PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(this, view);
        MenuInflaterHelper menuInflaterHelper = new MenuInflaterHelper(this);
        menuInflaterHelper.inflate(R.menu.poupup_menu, popupMenuBuilder.menu);
        // Menu item clicks go to an AdDismissListener with code 3.
        popupMenuBuilder.listener = new AdDismissListener(ProxyBrowser.this, 3);
        PopupMenuHelper popupMenuHelper = popupMenuBuilder.popup;
        // Showing the popup only when it is not already open avoids showing it twice. The popup
        // needs an anchor view, or it throws.
        if (!popupMenuHelper.isShowing()) {
            if (popupMenuHelper.anchor == null) throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            popupMenuHelper.show(0, 0, false, false);
        }
    }

    public void startDownload(String url, String fileName) {

        // From API 29 the storage permission check is skipped. Below that, WRITE_EXTERNAL_STORAGE
        // must already be granted, or the permission is requested instead.
        boolean per = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (per) {
            DownloadManager.Request request;
            // A null name is guessed from the URL; for example, a URL ending in /files/report.pdf
            // gives report.pdf.
            if (fileName == null) fileName = URLUtil.guessFileName(url, null, null);
            try {
                // DownloadManager.Request accepts only HTTP and HTTPS URIs. Any other scheme
                // throws, and the user gets a dialog instead of a download.
                request = new DownloadManager.Request(Uri.parse(url));
            } catch (IllegalArgumentException e) {

                new AlertDialog.Builder(this)
                        .setTitle("Can't Download URL")
                        .setMessage(url)
                        .setPositiveButton("OK", new DialogOkListener(3))
                        .show();
                return;
            }
            Log.d("TAG", "startDownload: " + url);
            Toast.makeText(this, "Downloading start....", Toast.LENGTH_SHORT).show();
            // The notification stays visible while the download runs and after it completes. The
            // file is saved under the public Downloads directory with the chosen name.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // Forwards the WebView's cookies for this URL so the download carries the same session
            // as the page.
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null) {
                request.addRequestHeader("Cookie", cookies);
            }

            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);

            // Runs after the download has been enqueued, passing code 1 through the same
            // AdDismissListener path.
            A_Common.interAdQurekaWeb(ProxyBrowser.this, new AdDismissListener(ProxyBrowser.this, 1));


        } else {

            // Request code 3 identifies this permission request. The download is not retried here,
            // so the user has to start it again once permission is granted.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
            Toast.makeText(ProxyBrowser.this, "Allow Permission!", Toast.LENGTH_SHORT).show();

        }
    }

    public void openProxyDialog(View view) {

        ArrayList<PItem> items = new ArrayList<>();
        items.clear();

        // All four entries use the same getIp and getPort values; only the country label differs.
        items.add(new PItem(MyApp.getIp(), MyApp.getPort(), "US"));
        items.add(new PItem(MyApp.getIp(), MyApp.getPort(), "Germany"));
        items.add(new PItem(MyApp.getIp(), MyApp.getPort(), "Canada"));
        items.add(new PItem(MyApp.getIp(), MyApp.getPort(), "France"));


        if (items.size() > 0) {
            BottomSheetListFragment fragment = new BottomSheetListFragment();
            fragment.items = items;
            fragment.host = this;
            // The fragment manager comes from the fragmentController inherited from BaseActivity.
            // The sheet cannot be dismissed by the user and opens at full height.
            FragmentManagerHelper fragmentManager = fragmentController.host.fragmentManager;
            fragment.cancelable = false;
            fragment.fullHeight = true;
            BottomSheetTransaction transaction = new BottomSheetTransaction(fragmentManager);
            // Adds the sheet under the tag "ModalBottomSheet" and commits it.
            transaction.addOperation(0, fragment, "ModalBottomSheet", 1);
            transaction.commit(false);
        }

    }

    public void tabList(View view) {

        final ArrayList<TabItem> items = new ArrayList<>();
        // Newest tabs come first (id descending). This needs the tab table to exist in my.db.
        Cursor cursor = database.rawQuery("select * from tab order by id DESC", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns 1 to 3 are url, title and img, so the id column is not copied into
                // TabItem.
                TabItem item = new TabItem(cursor.getString(1), cursor.getString(2), cursor.getString(3));
                items.add(item);
            }
            cursor.close();
        }

        if (items.size() > 0) {
            TabBottomSheet fragment = new TabBottomSheet();
            fragment.items = items;
            fragment.host = this;
            FragmentManagerHelper fragmentManager = fragmentController.host.fragmentManager;
            fragment.cancelable = false;
            fragment.fullHeight = true;
            BottomSheetTransaction transaction = new BottomSheetTransaction(fragmentManager);
            transaction.addOperation(0, fragment, "ModalBottomSheet", 1);
            transaction.commit(false);
            // Applies the sheet's open and close animations to the next transition.
            overridePendingTransition(R.anim.bottom_dialog_close, R.anim.bottom_dialog_open);


        } else {
            // An empty or missing table result shows this toast instead of an empty sheet.
            Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
        }

    }
}
