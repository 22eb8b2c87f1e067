/*
 * Creates insertion-ordered maps for parameters, so entries keep the order in which they were put.
 * The four no-argument factories all return a new empty LinkedHashMap, and the builder fills one
 * with chained puts.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Small map helpers for request, tracking and action parameters.
 */
public class CartParams {

    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<K, V>();
    }

    public static <K, V> Map<K, V> newParams() {
        return newMap();
    }

    public static <K, V> Map<K, V> create() {
        return newMap();
    }

    public static <K, V> Map<K, V> commonParams() {
        return newMap();
    }

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = newMap();
        map.put(key, value);
        return map;
    }

    public static Builder<String, Object> builder() {
        return new Builder<String, Object>();
    }

    public static class Builder<K, V> {
        /**
         * build hands out this same map, not a copy. Later puts on the builder therefore show up
         * in a map that was already built.
         */
        private final Map<K, V> map = newMap();

        public Builder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }

        public Map<K, V> build() {
            return map;
        }
    }
}
