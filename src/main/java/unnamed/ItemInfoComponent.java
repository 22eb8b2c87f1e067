/*
 * Reads an item row's values out of the component's fields JSON through the base class's string
 * and bool helpers. It wraps nested parts in their own types: the skuLevel array becomes
 * SkuLevelInfo objects and the icons object becomes IconsInfo. Both are built afresh on each call
 * rather than cached.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** biz/itemInfo: an item's title, picture, SKU text and icons; fields itemInfoId, title, pic, skuInfo, skuLevel[], icons. */
public class ItemInfoComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }

    /** The SKU text; with lines, each property on its own line. */
    public String getSkuInfo(boolean lines) {
        String sku = string("skuInfo");
        // A null SKU, or lines set to false, returns the text as stored. Otherwise each ";" plus
        // any whitespace after it becomes a newline, so "Color: red; Size: M" turns into "Color:
        // red\nSize: M".
        return sku == null || !lines ? sku : sku.replaceAll(";\\s*", "\n");
    }

    public List<SkuLevelInfo> getSkuLevelInfoList() {
        JSONArray array = fields.getJSONArray("skuLevel");
        // An absent skuLevel field gives null rather than an empty list, so callers can tell a
        // missing field from an empty one.
        if (array == null) {
            return null;
        }
        List<SkuLevelInfo> list = new ArrayList<SkuLevelInfo>();
        for (int i = 0; i < array.size(); i++) {
            list.add(new SkuLevelInfo(array.getJSONObject(i)));
        }
        return list;
    }

    public String getIcon() {
        return string("pic");
    }

    public String getActivityIcon() {
        return string("activityIcon");
    }

    public String getActivityIcon2() {
        return string("activityIcon2");
    }

    public String getGiftIcon() {
        return string("giftIcon");
    }

    public boolean isGift() {
        return bool("gift");
    }

    public String getCurrencySymbol() {
        // Falls back to the yuan sign when the currencySymbol field is absent.
        return string("currencySymbol") == null ? "¥" : string("currencySymbol");
    }

    public String getPrice() {
        return string("price");
    }

    public IconsInfo getIcons() {
        JSONObject icons = fields.getJSONObject("icons");
        return icons == null ? null : new IconsInfo(icons);
    }
}
