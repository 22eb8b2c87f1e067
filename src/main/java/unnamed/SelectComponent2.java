/*
 * Plain select row: each options entry becomes a basic SelectOption over its own JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** select: a single choice row. */
public class SelectComponent2 extends SelectComponent<SelectOption> {
    @Override
    protected SelectOption newOption(JSONObject data) {
        return new SelectOption(data);
    }
}
