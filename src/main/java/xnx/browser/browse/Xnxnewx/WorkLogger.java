/*
 * Holds a single shared logger that writes debug lines to the platform log. It also shortens tag
 * names to the length the platform allows.
 */
package xnx.browser.browse.Xnxnewx;

import android.util.Log;

public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    // android.util.Log takes tags of at most 23 characters.
    private static final int MAX_TAG_LENGTH = 23;

    public static String tag(String name) {
        // Example: a 30-character name keeps its first 23 characters. A name of 23 or fewer is
        // returned unchanged. A null name throws.
        return name.length() <= MAX_TAG_LENGTH ? name : name.substring(0, MAX_TAG_LENGTH);
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public final void log(String tag, String message, Throwable[] throwables) {
        // Only the first throwable is attached. Later ones are dropped, and an empty array logs
        // the message with no stack trace.
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
