/*
 * Serves as the start screen. It makes sure my.db contains the data and tab tables that the
 * history and tab screens read. Most buttons pass a HomeNavigationListener code from 0 to 6 to
 * A_Common.interAdQurekaWeb, and that listener performs the matching navigation. Tabs and privacy
 * open their activities directly. Share sends a text chooser with the app's store link.
 */
package xnx.browser.browse.Xnxnewx.browser;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import xnx.browser.browse.Xnxnewx.HomeNavigationListener;
import xnx.browser.browse.Xnxnewx.PrivacyActvity;
import xnx.browser.browse.Xnxnewx.R;
import xnx.browser.browse.Xnxnewx.Utils.A_Common;
import xnx.browser.browse.Xnxnewx.tab.TabActivity;

public class WebHomeActivity extends Activity {

    public SQLiteDatabase database;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View decorView = getWindow().getDecorView();
        final int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.web_home_activity);

        database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        // "if not exists" makes these statements safe to repeat on every launch. data holds id,
        // url and img; tab holds id, url, title and img. ids autoincrement, so newer rows sort
        // last by id.
        database.execSQL("create table if not exists data" + "(id integer primary key autoincrement,url text, img text)");
        database.execSQL("create table if not exists tab" + "(id integer primary key autoincrement, url text,title text,img text)");


    }

    public void facebook(View view) {

        // Each social button passes its own code (2 to 6) to the listener. The code alone decides
        // the destination.
        A_Common.interAdQurekaWeb(WebHomeActivity.this, new HomeNavigationListener(this, 2));
    }

    public void Instagram(View view) {
        A_Common.interAdQurekaWeb(WebHomeActivity.this, new HomeNavigationListener(this, 3));
    }

    public void Vimeo(View view) {
        A_Common.interAdQurekaWeb(WebHomeActivity.this, new HomeNavigationListener(this, 4));
    }

    public void Twitter(View view) {
        A_Common.interAdQurekaWeb(WebHomeActivity.this, new HomeNavigationListener(this, 5));
    }

    public void Dnotion(View view) {
        A_Common.interAdQurekaWeb(WebHomeActivity.this, new HomeNavigationListener(this, 6));
    }

    public void tabOpen(View view) {

        // Opens TabActivity directly, without going through A_Common.
        startActivity(new Intent(this, TabActivity.class));

    }

    public void openBroswe(View view) {
        A_Common.interAdQurekaWeb(WebHomeActivity.this, new HomeNavigationListener(this, 0));
    }

    public void history(View view) {
        A_Common.interAdQurekaWeb(WebHomeActivity.this, new HomeNavigationListener(this, 1));
    }

    public void privacy(View view) {

        startActivity(new Intent(this, PrivacyActvity.class));

    }

    public void shareapp(View view) {
        // The share text is the recommendation line followed by a Play Store link built from this
        // package name. Any exception is caught and discarded, so a failed launch shows nothing.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String sAux = "\n" + "Let me recommend you this application" + "\n\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplication().getPackageName() + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }
    public void finished(View view) {

        // Only shows a toast; it does not navigate anywhere.
        Toast.makeText(this, "Not Found Data!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDestroy() {
        // Closes the database handle opened in onCreate.
        database.close();
        super.onDestroy();
    }
}
