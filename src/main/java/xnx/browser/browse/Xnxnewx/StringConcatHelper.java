package xnx.browser.browse.Xnxnewx;

public final class StringConcatHelper {
    public static String concat(String a, String b) {
        return a + b;
    }
}
