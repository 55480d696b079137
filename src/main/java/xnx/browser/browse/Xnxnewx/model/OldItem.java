/*
 * Holds an id, a URL and an image string, and exposes only the URL.
 */
package xnx.browser.browse.Xnxnewx.model;

public class OldItem {
    String id;
    String url;
    String img;

    public OldItem(String id, String url, String img) {
        this.id = id;
        this.url = url;
        this.img = img;
    }

    public String getUrl() {
        return url;
    }
}
