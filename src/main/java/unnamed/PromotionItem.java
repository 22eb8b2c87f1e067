/*
 * Read-only view over one JSON object; each getter reads its key on call.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One line of a shop promotion detail. */
public class PromotionItem {
    /**
     * Every getter dereferences this, so it must not be null.
     */
    public final JSONObject data;

    public PromotionItem(JSONObject data) {
        this.data = data;
    }

    public String getIconUrl() {
        return data.getString("iconUrl");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getValue() {
        return data.getString("value");
    }
}
