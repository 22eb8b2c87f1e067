/*
 * Data object for one item's comment with setters only; it is sent as part of
 * SubmitCommentRequest's item list.
 */
package unnamed;

/** One item's comment as it is submitted. */
public class SubmitItem {

    private long subOrderId;
    private String itemId;
    private int match;
    private String content;
    private String picUrls;

    public void setSubOrderId(long subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Picture URLs joined with commas. */
    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }
}
