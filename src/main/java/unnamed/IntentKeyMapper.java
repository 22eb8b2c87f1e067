/*
 * Translates the two known field names to their intent keys through a static map; any other name,
 * null included, comes back unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IntentKeyMapper implements Translator {
    private static final Map<String, String> keyMap = new HashMap<String, String>();
    static {
        keyMap.put("id", "key_intent_order_id");
        keyMap.put("mailNo", "key_intent_mail_no");
    }

    @Override
    public String mapKey(String origin) {
        return keyMap.containsKey(origin)
                ? keyMap.get(origin)
                : origin;
    }
}
