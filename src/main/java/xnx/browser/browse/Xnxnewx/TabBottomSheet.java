/*
 * Bottom sheet that lists items through HistoryRecyclerAdapter in tab mode and acts as that
 * adapter's TabActionListener. items must be set before the view is created, and host must be a
 * ProxyBrowser, since deleting and opening go through its database and WebView.
 */
package xnx.browser.browse.Xnxnewx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;
import xnx.browser.browse.Xnxnewx.model.TabItem;

public final class TabBottomSheet extends BaseBottomSheet implements TabActionListener {
    public ArrayList<TabItem> items;

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies cancelable in onCreate, before the dialog is shown.
        initSheet();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setAdapter(new HistoryRecyclerAdapter(getActivity(), items, this));
        return root;
    }

    @Override
    public final void deleteTab(String url) {
        ((ProxyBrowser) host).database.execSQL("delete from tab where url=?", new Object[]{url});
        // Removes every tab row with that URL, so duplicates go together, then closes the sheet.
        dismiss();
    }

    @Override
    public final void openUrl(String url) {
        ((ProxyBrowser) host).webView.loadUrl(url);
        // Loads in the host's WebView, then closes the sheet.
        dismiss();
    }
}
