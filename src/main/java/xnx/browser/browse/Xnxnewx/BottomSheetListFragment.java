/*
 * Shows a list in a bottom-sheet dialog using the app's bottom-sheet theme. The caller first fills
 * the public items and callback fields. onCreate then sets the sheet up, and onCreateView inflates
 * the layout, puts the items in a vertical RecyclerView and hands them to a
 * HistoryRecyclerAdapter.
 */
package xnx.browser.browse.Xnxnewx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class BottomSheetListFragment extends BaseBottomSheet implements SheetListener {
    public ArrayList items;
    public SheetCallback callback;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSheet();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Shuffles the caller's own list in place every time the view is created, so the order
        // changes each time. A null items field throws here, so items must be set before the sheet
        // is shown.
        Collections.shuffle(this.items);
        // The fragment passes itself as the adapter's listener, along with a fixed 0 as the last
        // argument.
        rv.setAdapter(new HistoryRecyclerAdapter(this.items, getItemSelector(), this, 0));
        return root;
    }
}
