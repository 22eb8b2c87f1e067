/*
 * Implements Translator with a fixed table filled once in a static initialiser. mapKey only reads
 * that table.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 把入口参数的key映射为请求使用的下划线形式的key，没有映射的key原样返回。
 */
public class KeyMapper implements Translator {
    private final static Map<String, String> keyMap = new HashMap<String, String>();

    static {
        keyMap.put("orderType", "order_type");
        keyMap.put("id", "item_id");
        keyMap.put("sku", "sku_id");
        keyMap.put("serv", "services_id");
        keyMap.put("num", "item_quantity");
        keyMap.put("tgkey", "jhs_tgkey");
        keyMap.put("exParams", "exParams");

        keyMap.put("cartIds", "carts_id");
    }

    @Override
    public String mapKey(String origin) {
        // For example, "num" gives "item_quantity" and "foo" comes back as "foo". "exParams" is
        // listed explicitly but maps to itself.
        return keyMap.containsKey(origin) ? keyMap.get(origin) : origin;
    }
}
