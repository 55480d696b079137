/*
 * Lists saved history from the data table in my.db, newest first, in a vertical RecyclerView. An
 * empty-state text appears when there are no rows. loadHistory re-queries the table and rebuilds
 * the adapter; it runs on create and after the delete menu action clears the table. The database
 * stays open until onDestroy.
 */
package xnx.browser.browse.Xnxnewx.browser;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import xnx.browser.browse.Xnxnewx.BaseActivity;
import xnx.browser.browse.Xnxnewx.HistoryHost;
import xnx.browser.browse.Xnxnewx.HistoryRecyclerAdapter;
import xnx.browser.browse.Xnxnewx.R;
import xnx.browser.browse.Xnxnewx.model.OldItem;

public class WebBrowswerHistoryActivity extends BaseActivity implements HistoryHost {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public SQLiteDatabase database;
    /**
     * Reused on every load, so it is cleared before each query fills it.
     */
    public final ArrayList<OldItem> items = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportBar().hide();
        final View decorView = getWindow().getDecorView();
        final int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.webhistory_activity);

        setTitle("History");

        // This is the same my.db file where the data table holds id, url and img columns.
        database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        recyclerView = findViewById(R.id.rv);
        emptyView = findViewById(R.id.tv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        loadHistory();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflating the Menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Delete all history records
        if (item.getItemId() == R.id.delete) {
            // Deletes every history row, reloads so the list empties, and then leaves the screen.
            database.execSQL("delete from data");
            loadHistory();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadHistory() {
        items.clear();
        // Sorting by id descending puts the most recent rows first.
        Cursor cursor = database.rawQuery("select * from data order by id desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column order is id, url, img, so OldItem receives all three as strings.
                items.add(new OldItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
            cursor.close();
        }
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each load, so the list always reflects the latest query.
        HistoryRecyclerAdapter adapter = new HistoryRecyclerAdapter(items, this, this, 1);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Closes the handle opened in onCreate.
        database.close();
        super.onDestroy();
    }

}
