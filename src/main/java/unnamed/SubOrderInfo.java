package unnamed;

/** One item of the order to rate, as the render API answers it. */
public class SubOrderInfo {

    private long subOrderId;
    private String itemId;
    private String sellerId;
    private String imageUrl;
    private String icon;
    private int picCount;
    private String desp;
    private HistoryInfo history;

    public long getSubOrderId() {
        return subOrderId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIcon() {
        return icon;
    }

    /** How many pictures the item's comment may carry; 0 hides the picture grid. */
    public int getPicCount() {
        return picCount;
    }

    public String getDesp() {
        return desp;
    }

    /** The earlier comment (append mode), or null. */
    public HistoryInfo getHistory() {
        return history;
    }
}
