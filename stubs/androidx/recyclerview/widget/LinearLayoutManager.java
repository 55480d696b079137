// Stand-in for androidx's LinearLayoutManager, which isn't served here: the stand-in RecyclerView is always vertical.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    /**
     * Orientation and reverseLayout are ignored, whereas androidx uses both.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
