/*
 * Reads a group's promotion values from the wrapped JSON on every call; the text and title come
 * from the keys "text" and "title".
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A group's promotion line: {picUrl, text, title, jumpUrl, gotoText}.
 */
public class PromotionInfo {

    /**
     * Every getter dereferences this, so it must not be null.
     */
    public final JSONObject json;

    public PromotionInfo(JSONObject json) {
        this.json = json;
    }

    public String getPicUrl() {
        return json.getString("picUrl");
    }

    public String getPromotionText() {
        return json.getString("text");
    }

    public String getPromotionTitle() {
        return json.getString("title");
    }

    public String getJumpUrl() {
        return json.getString("jumpUrl");
    }

    public String getGotoText() {
        return json.getString("gotoText");
    }
}
