/*
 * Base class for template events: a subclass hands the template's param JSON to the constructor.
 * buildParams is then called per operation, taking values from the StorageComponent at an item
 * index plus the BasicInfo code and extra text, and filling each String template param from them.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An event of the operation templates. buildParams gives the operation's values (orderId,
 * subOrderId, itemId, code, extra) plus the template's own text params with "${name}" filled from
 * them.
 */
public abstract class OrderEvent {

    public String name;
    protected final JSONObject templateParams;

    protected OrderEvent(JSONObject params) {
        // A null params object becomes an empty one, so buildParams can iterate without a check.
        templateParams = params == null ? new JSONObject() : params;
    }

    public Map<String, String> buildParams(BasicInfo info, StorageComponent storage, int index, String extra) {
        Map<String, String> values = new HashMap<String, String>();
        if (storage != null) {
            put(values, "orderId", storage.getMainOrderId());
            // One index picks the sub-order id and item id at the same position; an out-of-range
            // index leaves both out.
            put(values, "subOrderId", at(storage.getSubOrderIds(), index));
            put(values, "itemId", at(storage.getSubAuctionIds(), index));
        }
        if (info != null) {
            put(values, "code", info.code);
        }
        put(values, "extra", extra);
        // Template params are written onto a copy, so a template key such as "orderId" replaces
        // the built value while filling still uses the original values.
        Map<String, String> params = new HashMap<String, String>(values);
        for (String key : templateParams.keySet()) {
            // Non-string template values such as numbers or arrays are left out of the result.
            if (templateParams.get(key) instanceof String) {
                put(params, key, fill(templateParams.getString(key), values));
            }
        }
        return params;
    }

    protected static String fill(String text, Map<String, String> values) {
        if (text == null) {
            return null;
        }
        for (Map.Entry<String, String> e : values.entrySet()) {
            // Example: "id=${orderId}&sub=${subOrderId}" with orderId 100 and subOrderId 7 becomes
            // "id=100&sub=7". A placeholder with no value stays as the literal "${name}".
            text = text.replace("${" + e.getKey() + "}", e.getValue());
        }
        return text;
    }

    private static String at(List<String> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static void put(Map<String, String> map, String key, String value) {
        // Skipping null means absent values never reach the map, and replace never receives null.
        if (value != null) {
            map.put(key, value);
        }
    }
}
