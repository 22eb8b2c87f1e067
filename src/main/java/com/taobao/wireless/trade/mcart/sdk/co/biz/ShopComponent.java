/*
 * Reads a shop's values from the component's fields object and writes its checked flag back into
 * that same object. With notify, a check change spreads to the checkable items under the shop's
 * parent and then calls CartFlags.updateCheckAll. getFooter builds a new footer component from the
 * nested "footer" object on every call.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import unnamed.CartFlags;

/**
 * A shop heading its bundle: {shopId, sellerId, title, host, iconUrl, shopType, hasBonus,
 * editable, checked}.
 */
public class ShopComponent extends CartComponent {

    public ShopComponent(JSONObject data) {
        super(data);
    }

    public String getShopId() {
        return fields.getString("shopId");
    }

    public long getSellerId() {
        return fields.getLongValue("sellerId");
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getShopName() {
        return getTitle();
    }

    public String getHost() {
        return fields.getString("host");
    }

    public String getIconUrl() {
        return fields.getString("iconUrl");
    }

    public boolean hasBonus() {
        return fields.getBooleanValue("hasBonus");
    }

    public boolean isEditable() {
        // A missing "editable" key counts as editable; when the key is present its boolean value
        // decides, and a null value reads as false.
        return !fields.containsKey("editable") || fields.getBooleanValue("editable");
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public void setChecked(boolean checked) {
        fields.put("checked", checked);
    }

    /** With notify, every checkable item of the shop's bundle takes the same state. */
    public void setChecked(boolean checked, boolean notify) {
        setChecked(checked);
        // A shop without a parent has no items to reach, so only its own flag changes even when
        // notify is set.
        if (notify && parent != null) {
            for (ItemComponent item : CartFlags.itemsUnder(parent)) {
                // Items that cannot be checked keep their state, so a checked shop may still hold
                // unchecked items.
                if (item.canCheck()) {
                    item.setChecked(checked);
                }
            }
            CartFlags.updateCheckAll();
        }
    }

    public FooterComponent getFooter() {
        JSONObject o = fields.getJSONObject("footer");
        if (o == null) {
            return null;
        }
        // The footer carries the tag "footer" and the shop's own id.
        JSONObject d = new JSONObject();
        d.put("tag", "footer");
        d.put("id", getId());
        d.put("fields", o);
        return new FooterComponent(d);
    }
}
