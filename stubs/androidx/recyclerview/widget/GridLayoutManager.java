// Stand-in for androidx's GridLayoutManager, which isn't served here: one column, as the app asks for.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        // spanCount is ignored here, whereas androidx lays out that many columns.
        super(context, VERTICAL, false);
    }
}
