/*
 * Reads a cart group's fields through typed getters. Missing booleans read as false, and missing
 * strings and objects read as null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * A group of cart lines inside a shop's bundle, e.g. one promotion: {groupId, title, plainTitle,
 * showTitle, promotion:{...}, isPromotion, isRelation, bgColor, bgImage, extraInfo, checkData}.
 */
public class GroupComponent extends CartComponent {

    public GroupComponent(JSONObject data) {
        super(data);
    }

    public String getGroupId() {
        // With no groupId field, the component's own id stands in. This means the method returns a
        // non-null value whenever getId does.
        String id = fields.getString("groupId");
        return id == null ? getId() : id;
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getPlainTitle() {
        return fields.getString("plainTitle");
    }

    public boolean isShowTitle() {
        return fields.getBooleanValue("showTitle");
    }

    public String getBgColor() {
        return fields.getString("bgColor");
    }

    /**
     * Returns the same value as getBgColor.
     */
    public String getBackgroundColor() {
        return getBgColor();
    }

    public String getBgImage() {
        return fields.getString("bgImage");
    }

    public JSONObject getExtraInfo() {
        return fields.getJSONObject("extraInfo");
    }

    public JSONObject getCheckData() {
        return fields.getJSONObject("checkData");
    }

    /**
     * Each call wraps the promotion object in a new PromotionInfo, and returns null when the key
     * is absent.
     */
    public PromotionInfo getPromotion() {
        JSONObject o = fields.getJSONObject("promotion");
        return o == null ? null : new PromotionInfo(o);
    }

    public boolean isSelectable() {
        return fields.getBooleanValue("selectable");
    }

    public boolean isPromotion() {
        return fields.getBooleanValue("isPromotion");
    }

    public boolean isRelation() {
        return fields.getBooleanValue("isRelation");
    }

    /**
     * Returns the same value as isRelation, read from the isRelation field.
     */
    public boolean hasRelatedItems() {
        return isRelation();
    }
}
