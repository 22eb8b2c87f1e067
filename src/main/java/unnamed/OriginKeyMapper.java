/*
 * Renames the key "orderType" to "order_type"; every other key, null included, is returned
 * unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class OriginKeyMapper implements Translator {
    private static final Map<String, String> keyMapping = new HashMap<>();
    static {
        keyMapping.put("orderType", "order_type");
    }

    public String mapKey(String key) {
        return keyMapping.containsKey(key) ? keyMapping.get(key) : key;
    }
}
