/*
 * Read-only view over a table cell's style JSON; only the colour is exposed.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class TableCellStyle {
    public final JSONObject data;

    public TableCellStyle(JSONObject data) {
        this.data = data;
    }

    public String getColor() {
        return data.getString("color");
    }
}
