/*
 * Lists proxies, visited pages or saved tabs in one history_row layout, one kind per adapter as
 * fixed by mode. onBindViewHolder fills a row and stores its item on the holder, and the holder's
 * click handler later acts on that stored item, so both switches must agree on each mode's model
 * class. target and listener are untyped and cast only at click time, so a mismatch shows up as a
 * ClassCastException on a tap.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;
import xnx.browser.browse.Xnxnewx.model.OldItem;
import xnx.browser.browse.Xnxnewx.model.PItem;
import xnx.browser.browse.Xnxnewx.model.TabItem;

public final class HistoryRecyclerAdapter extends RecyclerView.Adapter<HistoryRecyclerAdapter.Row> {
    public final ArrayList items;
    // Mode 0: proxies, tapped into an ItemSelector; 1: history pages of a HistoryHost; 2: tabs of a TabActionListener.
    public final Object target;
    /**
     * Read only in mode 2, where it must be a TabActionListener.
     */
    public final Object listener;
    public final int mode;

    public HistoryRecyclerAdapter(ArrayList items, Object target, Object listener, int mode) {
        this.items = items;
        this.target = target;
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Passes the context as target, which tab clicks never use; they go to listener.
     */
    public HistoryRecyclerAdapter(Context context, ArrayList<TabItem> items, TabActionListener listener) {
        this(items, context, listener, 2);
    }

    @Override
    public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(Row row, int position) {
        Object item = items.get(position);
        // Kept because holders are reused: a click must act on the item shown now, not the one
        // first bound.
        row.item = item;
        switch (this.mode) {
            case 0:
                PItem proxy = (PItem) item;
                row.title.setText(proxy.getCountry());
                // Joined as ip:port, so ip a and port 80 show a:80.
                row.subtitle.setText(proxy.getIp() + ":" + proxy.getPort());
                return;
            case 1:
                row.title.setText(((OldItem) item).getUrl());
                return;
            default:
                TabItem tab = (TabItem) item;
                row.title.setText(tab.getTitle());
                row.subtitle.setText(tab.getUrl());
                // Only mode 2 sets the delete control visible.
                row.delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class Row extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;
        public final TextView subtitle;
        public final View delete;
        public Object item;

        public Row(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            delete = itemView.findViewById(R.id.delete);
            // One handler serves both the row and the delete control; onClick tells them apart by
            // comparing the view.
            itemView.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            switch (mode) {
                case 0:
                    ((ItemSelector) target).select(((PItem) item).getCountry());
                    return;
                case 1:
                    Context context = (Context) target;
                    // Mode 1 needs target to be a Context; the page URL reaches ProxyBrowser under
                    // the extra key u.
                    context.startActivity(new Intent(context, ProxyBrowser.class).putExtra("u", ((OldItem) item).getUrl()));
                    return;
                default:
                    String url = ((TabItem) item).getUrl();
                    // A tap on the delete control removes the tab; a tap anywhere else on the row
                    // opens it.
                    if (view == delete) {
                        ((TabActionListener) listener).deleteTab(url);
                    } else {
                        ((TabActionListener) listener).openUrl(url);
                    }
            }
        }
    }
}
