/*
 * Lists the rows of the "tab" table in the app-private SQLite database "my.db" in a one-column
 * list, highest id first, and lets the user delete or open an entry. onCreate must open the shared
 * database field before loadTabs runs, because loadTabs queries through it. deleteTab and openUrl
 * are callbacks from the list adapter, which receives this activity as its TabActionListener.
 * After a delete, loadTabs runs again so the list shows the current table.
 */
package xnx.browser.browse.Xnxnewx.tab;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import xnx.browser.browse.Xnxnewx.DeleteAllClickListener;
import xnx.browser.browse.Xnxnewx.HistoryRecyclerAdapter;
import xnx.browser.browse.Xnxnewx.R;
import xnx.browser.browse.Xnxnewx.BaseActivity;
import xnx.browser.browse.Xnxnewx.TabActionListener;
import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;
import xnx.browser.browse.Xnxnewx.model.TabItem;

public class TabActivity extends BaseActivity implements TabActionListener {
    public RecyclerView recyclerView;

    public SQLiteDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getSupportBar().hide();
        setContentView(R.layout.layout_tab_activity);
        database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        TextView tvDeleteAll = findViewById(R.id.tvDeleteAll);
        recyclerView = findViewById(R.id.rv);
        // A grid with a span count of 1 lays items out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        // The value 5 is passed to the shared delete-all listener along with this activity.
        tvDeleteAll.setOnClickListener(new DeleteAllClickListener(5, this));
        loadTabs();
    }

    public final void loadTabs() {
        ArrayList<TabItem> datas = new ArrayList<>();
        // Columns are read by position, so TabItem gets columns 1 to 3 and column 0 is skipped;
        // changing the table's column order would change which values it gets.
        Cursor cursor = database.rawQuery("select * from tab order by id DESC", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                datas.add(new TabItem(cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
            cursor.close();
        }
        // A new adapter is built on each call, so a reload replaces the whole list rather than
        // updating it.
        HistoryRecyclerAdapter adapter = new HistoryRecyclerAdapter(this, datas, this);
        recyclerView.setAdapter(adapter);
        if (datas.size() == 0) {
            Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void deleteTab(String url) {
        // Opens its own handle, separate from the field, and closes it after the delete.
        SQLiteDatabase database = openOrCreateDatabase("my.db", MODE_PRIVATE, null);
        // The url is passed as a bound argument, and every row with that url is deleted,
        // duplicates included.
        database.execSQL("delete from tab where url=?", new Object[]{url});
        database.close();
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        loadTabs();
    }

    @Override
    public final void openUrl(String url) {
        Intent in = new Intent(this , ProxyBrowser.class);
        // The url travels to ProxyBrowser under the extra key "u".
        in.putExtra("u" , url);
        startActivity(in);
    }

}
