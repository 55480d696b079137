/*
 * Holds a URL, a title and an image string. The URL and title can be read back, and the image
 * cannot.
 */
package xnx.browser.browse.Xnxnewx.model;

public class TabItem {
    String url;
    String title;
    String img;

    public TabItem(String url, String title, String img) {
        this.url = url;
        this.title = title;
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
