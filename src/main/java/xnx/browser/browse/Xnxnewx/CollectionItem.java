/*
 * Wraps a platform accessibility CollectionItemInfo, built from row and column positions, spans
 * and a selected flag.
 */
package xnx.browser.browse.Xnxnewx;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItem {
    public final Object info;

    public CollectionItem(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    public static CollectionItem obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // The fifth argument, the heading flag, is always false, so items made here are never
        // marked as headings.
        return new CollectionItem(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
