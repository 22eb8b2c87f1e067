/*
 * Read-only view over one icon object; each getter reads one key and gives null when that key is
 * absent, and getImageUrl returns iconUrl, not url.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;

public class BizIcon {

    public final JSONObject json;

    public BizIcon(JSONObject json) {
        this.json = json;
    }

    public String getUrl() {
        return json.getString("url");
    }

    public String getIconUrl() {
        return json.getString("iconUrl");
    }

    public String getImageUrl() {
        return getIconUrl();
    }

    public String getText() {
        return json.getString("text");
    }
}
