/*
 * Wraps the cart's tip bar node and reads its display fields from the component's fields object.
 * Each getter gives null when the answer left that key out.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * The tip bar above the cart: {text, url, actionUrl, iconUrl, bgColor, textColor,
 * textCloseHours, highlightList}.
 */
public class BannerComponent extends CartComponent {

    /**
     * Built by the cart parser for nodes tagged as banners. When the node sits directly under the
     * root, the parser moves it from the body to the header.
     */
    public BannerComponent(JSONObject data) {
        super(data);
    }

    public String getText() {
        return fields.getString("text");
    }

    public String getUrl() {
        return fields.getString("url");
    }

    public String getActionUrl() {
        return fields.getString("actionUrl");
    }

    public String getIconUrl() {
        return fields.getString("iconUrl");
    }

    public String getBgColor() {
        return fields.getString("bgColor");
    }

    public String getTextColor() {
        return fields.getString("textColor");
    }
}
