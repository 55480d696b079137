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
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.rv);
        getItemSelector();
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ArrayList arrayList = this.items;
        Collections.shuffle(arrayList);
        ItemSelector selector = getItemSelector();
        rv.setAdapter(new HistoryRecyclerAdapter(arrayList, selector, this, 0));
        return root;
    }
}
