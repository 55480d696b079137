/*
 * CursorAdapter that binds the cursor columns named in from to the TextViews whose ids are in to,
 * pairing them by index. Layouts, inflater, from and to are public fields that must be set before
 * views are made or bound; the no-argument constructor leaves it with no context or cursor.
 */
package xnx.browser.browse.Xnxnewx;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SuggestionCursorAdapter extends android.widget.CursorAdapter {
    public int layout;
    public int dropDownLayout;
    public LayoutInflater inflater;
    public int conversionColumn;
    public int[] to;
    public String[] from;

    public SuggestionCursorAdapter() {
        super(null, null, 0);
    }

    public final void init(Context context, int flags) {
        // Only a flags value exactly equal to FLAG_AUTO_REQUERY turns auto-requery on; any other
        // value, combined flags included, turns it off.
        init(context, null, flags == FLAG_AUTO_REQUERY);
    }

    public final void changeCursorAndColumns(Cursor cursor, String[] from) {
        // from is set before changeCursor so that a bind triggered by the new cursor already sees
        // the new column names.
        this.from = from;
        changeCursor(cursor);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public final View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayout, parent, false);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // Walks to, so from must be at least as long; getColumnIndexOrThrow throws
        // IllegalArgumentException for an unknown column.
        for (int i = 0; i < to.length; i++) {
            ((TextView) view.findViewById(to[i])).setText(cursor.getString(cursor.getColumnIndexOrThrow(from[i])));
        }
    }
}
