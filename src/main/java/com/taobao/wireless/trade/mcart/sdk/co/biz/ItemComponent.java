/*
 * Wraps one cart line's fields with getters and local setters that write straight into the JSON.
 * The constructor copies the answer's checked flag, quantity and skuId into final fields, so
 * resetChecked, rollback and reset can restore them after local edits. Flags fall back to defaults
 * through flag(): valid defaults to true, and available and selectable default to valid.
 * Sub-objects are wrapped afresh around the shared JSON on each call, and list getters build new
 * lists each time.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CartFlags;

/**
 * One cart line. Check state, quantity and SKU change locally first; the values of the last
 * answer are kept so that a failed request can put them back (resetChecked, rollback, reset).
 */
public class ItemComponent extends CartComponent {

    /**
     * Captured once at construction and never updated by the setters, so every restore goes back
     * to the state the line was built with.
     */
    private final boolean answerChecked;
    private final long answerQuantity;
    private final String answerSkuId;

    public ItemComponent(JSONObject data) {
        super(data);
        answerChecked = fields.getBooleanValue("checked");
        // Without a quantity object the saved value is 0, and rollback then writes nothing because
        // setQuantity ignores a missing object.
        answerQuantity = getQuantity() == null ? 0 : getQuantity().getValue();
        // Null when there is no sku object; reset then writes nothing.
        answerSkuId = getSku() == null ? null : getSku().getSkuId();
    }

    public String getItemId() {
        return fields.getString("itemId");
    }

    public String getCartId() {
        return fields.getString("cartId");
    }

    public String getParamId() {
        // Falls back to itemId when paramId is absent.
        String id = fields.getString("paramId");
        return id == null ? getItemId() : id;
    }

    public String getShopId() {
        return fields.getString("shopId");
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getImageUrl() {
        return fields.getString("pic");
    }

    public String getPicUrl() {
        return getImageUrl();
    }

    public String getUrl() {
        return fields.getString("url");
    }

    public String getH5CartParam() {
        return fields.getString("h5CartParam");
    }

    public String getBgColor() {
        return fields.getString("bgColor");
    }

    public String getTipColor() {
        return fields.getString("tipColor");
    }

    public String getInvalidTitle() {
        return fields.getString("invalidTitle");
    }

    public String getInvalidReason() {
        return fields.getString("invalidReason");
    }

    /** The checkout group of the line: lines of different groups are checked out separately. */
    public String getSettlement() {
        return fields.getString("settlement");
    }

    public List<String> getOperations() {
        // A new list on each call, empty when operations is missing; edits to it do not reach the
        // JSON.
        List<String> list = new ArrayList<String>();
        JSONArray ops = fields.getJSONArray("operations");
        if (ops != null) {
            for (int i = 0; i < ops.size(); i++) {
                list.add(ops.getString(i));
            }
        }
        return list;
    }

    public List<String> getOperates() {
        return getOperations();
    }

    /**
     * A key that is present with a null value counts as present and reads as false.
     */
    private boolean flag(String key, boolean def) {
        return fields.containsKey(key) ? fields.getBooleanValue(key) : def;
    }

    public boolean isValid() {
        return flag("valid", true);
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isAvailable() {
        // With neither "available" nor "valid" the result is true; "valid":false alone gives
        // false.
        return flag("available", isValid());
    }

    /** Whether clearing the invalid lines removes this line (the server marks them). */
    public boolean isCheckable() {
        // Defaults to false when the server sends no flag.
        return flag("checkable", false);
    }

    /** Whether the buyer can check the line for checkout. */
    public boolean canCheck() {
        // Both must hold, so a line with "valid" true but "selectable" false cannot be checked;
        // CheckAllComponent uses this to pick the lines it changes.
        return isValid() && isSelectable();
    }

    public boolean isSelectable() {
        // Follows valid when "selectable" is missing.
        return flag("selectable", isValid());
    }

    public boolean isLocked() {
        return flag("locked", false);
    }

    public boolean isEditEnabled() {
        // Editable unless the key says otherwise.
        return flag("editable", true);
    }

    public boolean isChecked() {
        return fields.getBooleanValue("checked");
    }

    public boolean isSelected() {
        return isChecked();
    }

    public void setChecked(boolean checked) {
        // Writes into fields, so later reads see it while the saved answer state stays unchanged.
        fields.put("checked", checked);
    }

    /** With notify, the shop's and the footer's check boxes follow the item. */
    public void setChecked(boolean checked, boolean notify) {
        setChecked(checked);
        if (notify) {
            CartFlags.updateCheckAll();
        }
    }

    /** Puts the check state of the last answer back. */
    public void resetChecked() {
        setChecked(answerChecked);
    }

    public void setQuantity(long quantity) {
        // Does nothing when the line has no quantity object, and checks nothing against min, max
        // or step.
        ItemQuantity q = getQuantity();
        if (q != null) {
            // The view wraps the same JSON, so a fresh getQuantity() sees the new value.
            q.json.put("value", quantity);
        }
    }

    /** Puts the quantity of the last answer back. */
    public void rollback() {
        setQuantity(answerQuantity);
    }

    public void setSkuId(String skuId) {
        // Does nothing when the line has no sku object; otherwise the id is written into the
        // shared sku JSON.
        ItemSku sku = getSku();
        if (sku != null) {
            sku.json.put("skuId", skuId);
        }
    }

    /** Puts the SKU of the last answer back. */
    public void reset() {
        setSkuId(answerSkuId);
    }

    public ItemQuantity getQuantity() {
        JSONObject o = fields.getJSONObject("quantity");
        // A new wrapper on each call; its status is parsed when it is built, so only a later call
        // sees a changed status.
        return o == null ? null : new ItemQuantity(o);
    }

    public ItemQuantity getQuantityComponent() {
        return getQuantity();
    }

    public PayInfo getPayInfo() {
        JSONObject o = fields.getJSONObject("pay");
        return o == null ? null : new PayInfo(o);
    }

    public PayInfo getPayComponent() {
        return getPayInfo();
    }

    public ItemWeight getWeight() {
        JSONObject o = fields.getJSONObject("weight");
        return o == null ? null : new ItemWeight(o);
    }

    public ItemWeight getWeightComponent() {
        return getWeight();
    }

    public ItemSku getSku() {
        JSONObject o = fields.getJSONObject("sku");
        return o == null ? null : new ItemSku(o);
    }

    public List<SkuExt> getSkuExts() {
        // Empty when skuExts is missing.
        List<SkuExt> list = new ArrayList<SkuExt>();
        JSONArray a = fields.getJSONArray("skuExts");
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                list.add(new SkuExt(a.getJSONObject(i)));
            }
        }
        return list;
    }

    /**
     * Unlike getSkuExts, a missing services array gives null, not an empty wrapper; an empty array
     * gives an empty list.
     */
    public ItemServices getServices() {
        JSONArray a = fields.getJSONArray("services");
        if (a == null) {
            return null;
        }
        List<ServiceItem> list = new ArrayList<ServiceItem>();
        for (int i = 0; i < a.size(); i++) {
            list.add(new ServiceItem(a.getJSONObject(i)));
        }
        return new ItemServices(list);
    }

    public Map<String, List<BizIcon>> getIcons() {
        // LinkedHashMap keeps the keys in the order icons.keySet() yields them.
        Map<String, List<BizIcon>> map = new LinkedHashMap<String, List<BizIcon>>();
        JSONObject icons = fields.getJSONObject("icons");
        if (icons != null) {
            for (String key : icons.keySet()) {
                List<BizIcon> list = new ArrayList<BizIcon>();
                JSONArray a = icons.getJSONArray(key);
                // A key with a null value still gets an empty list, so every key of icons shows up
                // in the map.
                for (int i = 0; a != null && i < a.size(); i++) {
                    list.add(new BizIcon(a.getJSONObject(i)));
                }
                map.put(key, list);
            }
        }
        return map;
    }
}
