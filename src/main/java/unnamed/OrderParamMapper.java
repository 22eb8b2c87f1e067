/*
 * Renames the incoming keys "tradeId" and "archive" to their intent key names and returns every
 * other key unchanged.
 */
package unnamed;

public class OrderParamMapper implements Translator {
    public String mapKey(String inKey) {
        if ("tradeId".equals(inKey)) {
            inKey = "key_intent_order_id";
        } else if ("archive".equals(inKey)) {
            inKey = "key_intent_archive";
        }
        return inKey;
    }
}
