// Stand-in for the host app's remote config: an in-memory table, empty unless a test fills it.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigCenter {

    public static final Map<String, Object> VALUES = new HashMap<String, Object>();

    private ConfigCenter() {
    }

    /** The value of group.key, or def. */
    public static Object getConfig(String group, String key, Object def) {
        Object value = VALUES.get(group + "." + key);
        return value != null ? value : def;
    }

    public static Object getValue(String key, Object def) {
        Object value = VALUES.get(key);
        return value != null ? value : def;
    }
}
