/*
 * Holds three string values given at construction, each with a getter and setter, and checks or
 * changes none of them.
 */
package xnx.browser.browse.Xnxnewx.model;

public class FinishItem {
    String id;
    String dlink;
    String img;

    /**
     * Stores the arguments as given, so null or empty values are kept unchanged.
     */
    public FinishItem(String id, String dlink, String img) {
        this.id = id;
        this.dlink = dlink;
        this.img = img;
    }

    public String getDlink() {
        return dlink;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public void setDlink(String dlink) {
        this.dlink = dlink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
