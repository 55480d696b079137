/*
 * Application class that also holds process-wide browsing and proxy settings in mutable static
 * strings, read through the getters. location is the search base to which
 * SearchEditorActionListener adds search?q=.
 */
package xnx.browser.browse.Xnxnewx.Utils;

import android.app.Application;

public class MyApp extends Application {
    /**
     * These statics go back to their defaults whenever the process starts.
     */
    public static String location = "https://www.google.com/";
    public static String ip = "127.0.0.1";
    public static String port = "8080";
    public static String user = "";
    public static String pass = "";
    public static String proxyStatus = "f";
    public static String ssl = "f";

    public static String GetLocation() {
        return location;
    }

    public static String getIp() {
        return ip;
    }

    public static String getPort() {
        return port;
    }

    public static String getuser() {
        return user;
    }

    public static String getpass() {
        return pass;
    }

    public static String getproxy_status() {
        return proxyStatus;
    }

    public static String getssl() {
        return ssl;
    }
}
