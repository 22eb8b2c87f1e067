/*
 * Models a combo purchase: an id, flags and a list of item entries. parseItems fills the list from
 * a JSON array and marks the entry at index 0 as master. toJson writes the structure back out,
 * nesting the items and comboId under a "combo" object beside useCombo and comboType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关联结构体
 */
public class ComboInfo {

    public String comboId;
    /**
     * 是否使用combo
     */
    public boolean useCombo = true;
    public int comboType = 2;
    public List<ComboItem> items;

    /**
     * items is replaced only after the array parses. On a JSONException the error is logged and
     * the earlier list, or null, stays in place.
     */
    public void parseItems(String jsonString) {
        try {
            JSONArray jArray = new JSONArray(jsonString);
            items = new ArrayList<ComboItem>();
            JSONObject jo;
            for (int i = 0; i < jArray.length(); i++) {
                jo = jArray.optJSONObject(i);
                // Entries that are not objects are skipped, but the index still counts. So if
                // entry 0 is not an object, no item becomes master. A "master" value read from the
                // JSON is always overwritten by this index rule.
                if (jo != null) {
                    ComboItem item = new ComboItem(jo);
                    // 第一个条目为主条目
                    item.master = i == 0;
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            AnalyticsTracker.logError("purchase", "ComboInfo", "parseItemsFromJson error", e);
        }
    }

    /**
     * Builds {useCombo, comboType, combo: {items: [...], comboId}}. A null or empty items list
     * gives an empty array. A JSONException is swallowed, and whatever was filled so far is
     * returned.
     */
    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("useCombo", useCombo);
            jo.put("comboType", comboType);
            JSONObject combo = new JSONObject();
            JSONArray itemsArray = new JSONArray();
            if (items != null && items.size() > 0) {
                for (ComboItem item : items) {
                    itemsArray.put(item.toJson());
                }
            }
            combo.put("items", itemsArray);
            // org.json removes a key when it is put with a null value, so a null comboId leaves
            // comboId out of the output.
            combo.put("comboId", comboId);
            jo.put("combo", combo);
        } catch (JSONException e) {
        }
        return jo;
    }


    /**
     * A single combo line. quantity is kept as a string. Values read through the JSONObject
     * constructor default to "" and false when their keys are missing.
     */
    public static class ComboItem {
        public String itemId;
        public String skuId;
        public String quantity;
        public boolean master;

        public ComboItem() {
        }

        public ComboItem(JSONObject jo) {
            itemId = jo.optString("itemId");
            skuId = jo.optString("skuId");
            quantity = jo.optString("quantity");
            master = jo.optBoolean("master");
        }

        public JSONObject toJson() {
            JSONObject jo = new JSONObject();
            try {
                jo.put("itemId", itemId);
                jo.put("skuId", skuId);
                jo.put("quantity", quantity);
                jo.put("master", master);
            } catch (JSONException e) {
            }
            return jo;
        }

    }
}
