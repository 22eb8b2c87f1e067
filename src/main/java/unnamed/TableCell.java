package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One cell of a table row: text and an optional style. */
public class TableCell {
    public final JSONObject data;

    public TableCell(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
    }

    public String getText() {
        return data.getString("text");
    }

    public TableCellStyle getStyle() {
        JSONObject style = data.getJSONObject("style");
        return style == null ? null : new TableCellStyle(style);
    }
}
