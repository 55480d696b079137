/*
 * Test helpers that search a window's view tree. They collect every view of a given type and click
 * the first text view that shows a given label. Tests use them to act on screens by visible text,
 * not by view id.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// Finds what a user sees: views of a type under a root, and the button with a given label.
final class Screens {
    /**
     * Walks depth first and adds a parent before its children. A view that is both the type and a
     * group is kept and also searched.
     */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            // Recursion has no depth limit and builds a new list at every level. The cost grows
            // with the size of the tree.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static void tap(Activity activity, String label) {
        // Button extends TextView, so buttons and plain labels are both found.
        for (TextView view : all(activity.getWindow().getDecorView(), TextView.class)) {
            // contentEquals compares the label with any CharSequence, including styled text,
            // character by character. Only the first match in tree order is clicked.
            if (label.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        // Failing with the label named shows which button a screen lacks.
        throw new AssertionError("no " + label);
    }
}
