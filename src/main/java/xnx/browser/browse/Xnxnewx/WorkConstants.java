package xnx.browser.browse.Xnxnewx;

public final class WorkConstants {
    public static final String TAG = WorkLogger.tag("CommandHandler");
}
