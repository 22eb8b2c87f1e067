/*
 * Carries the groups a cart must be split into at checkout, plus a tip text. Both are fixed at
 * construction. A free-form extras map is read and changed through get, put and remove.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups a cart must be checked out in, with a tip, plus free extras.
 */
public class CartGroupData {
    private final List<CartGroup> groups;
    private final String tips;
    private final Map<String, Object> extras = new HashMap<String, Object>();

    public CartGroupData(List<CartGroup> groups, String tips) {
        this.groups = groups;
        this.tips = tips;
    }

    public List<CartGroup> getGroups() {
        return groups;
    }

    public String getTips() {
        return tips;
    }

    public Object get(String key) {
        return extras.get(key);
    }

    public void put(String key, Object value) {
        extras.put(key, value);
    }

    public Object remove(String key) {
        return extras.remove(key);
    }

    /**
     * Null when the key is absent or maps to null. Any other value is turned into text with
     * toString.
     */
    public String getStringExtra(String key) {
        Object o = extras.get(key);
        return o == null ? null : o.toString();
    }
}
