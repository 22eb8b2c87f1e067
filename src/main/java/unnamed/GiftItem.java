/*
 * Wraps one gift's JSON object and reads fields from it with defaults. Selection is written back
 * into the same object, so every holder of data sees the change.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One gift of an activity row. */
public class GiftItem {
    public final JSONObject data;

    public GiftItem(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getImageUrl() {
        return data.getString("imageUrl");
    }

    public String getPricePrefix() {
        // A missing pricePrefix falls back to ¥.
        return data.getString("pricePrefix") == null ? "¥" : data.getString("pricePrefix");
    }

    public int getQuantity() {
        return data.getIntValue("quantity");
    }

    public boolean isValid() {
        // A gift with no valid key counts as valid, and an explicit false makes it invalid.
        return !data.containsKey("valid") || data.getBooleanValue("valid");
    }

    public boolean isSelected() {
        // A missing selected key reads as false.
        return data.getBooleanValue("selected");
    }

    public void setSelected(boolean selected) {
        data.put("selected", selected);
    }
}
