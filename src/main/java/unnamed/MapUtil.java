/*
 * Static helper that builds a one-entry HashMap, which callers may go on modifying.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapUtil {

    private MapUtil() {
    }

    /** A map holding one entry. */
    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<K, V>();
        map.put(key, value);
        return map;
    }
}
