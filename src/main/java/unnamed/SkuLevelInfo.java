package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One "name: value" line under an item's SKU text. */
public class SkuLevelInfo {
    public final JSONObject data;

    public SkuLevelInfo(JSONObject data) {
        this.data = data;
    }

    public String getName() {
        return data.getString("name");
    }

    public String getValue() {
        return data.getString("value");
    }

    public String getColor() {
        return data.getString("color");
    }
}
