/*
 * Acts on a choice in ProxyBrowser's long-press dialog, where which is the item index. 0 saves a
 * tab row, 1 copies the link, 2 shows it in a dialog, 3 starts a download, and any other index
 * calls showLongPressMenu again with iUrl.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import xnx.browser.browse.Xnxnewx.browser.ProxyBrowser;

public final class LongPressMenuListener implements DialogInterface.OnClickListener {
    public final ProxyBrowser activity;
    public final String url;
    public final String iUrl;
    public final int mode;

    public LongPressMenuListener(ProxyBrowser activity, String url, String iUrl, int mode) {
        this.activity = activity;
        this.url = url;
        this.iUrl = iUrl;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Stores url as both the url and the title, with iUrl in img, all as bound
                // arguments.
                activity.database.execSQL("insert into tab(url, title, img) values(?, ?, ?)", new Object[]{url, url, iUrl});
                return;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard then holds the link as plain text under the label URL.
                clipboard.setPrimaryClip(ClipData.newPlainText("URL", url));
                return;
            case 2:
                new AlertDialog.Builder(activity).setTitle("URL").setMessage(url)
                        .setPositiveButton("OK", new DialogOkListener(3)).show();
                return;
            case 3:
                // No file name is given here, unlike WebViewDownloadListener, which guesses one.
                activity.startDownload(url, null);
                return;
            default:
                activity.showLongPressMenu(null, iUrl);
        }
    }
}
