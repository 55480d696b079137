/*
 * Holds an IP, a port and a country as strings, with a getter for each. No parsing or checking is
 * done.
 */
package xnx.browser.browse.Xnxnewx.model;

public class PItem {
    String ip;
    String port;
    String country;

    public PItem(String ip, String port, String country) {
        this.ip = ip;
        this.port = port;
        this.country = country;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getCountry() {
        return country;
    }
}
