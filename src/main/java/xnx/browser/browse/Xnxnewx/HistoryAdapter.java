/*
 * ListView adapter that shows a list of URL strings, one TextView row per entry, for
 * WebBrowseActivity. It reads the list live, so after the list changes the adapter must be told
 * through notifyDataSetChanged.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import xnx.browser.browse.Xnxnewx.browser.WebBrowseActivity;

public final class HistoryAdapter extends BaseAdapter {
    public final Context context;
    public final WebBrowseActivity activity;
    public final List list;

    public HistoryAdapter(Context context, WebBrowseActivity activity, List list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final int getCount() {
        return list.size();
    }

    @Override
    public final Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given; the root of the search_item_web layout must itself
        // be a TextView, or the cast fails.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.search_item_web, parent, false));
        // Entries must be Strings, which the raw List type does not enforce.
        view.setText((String) list.get(position));
        return view;
    }
}
