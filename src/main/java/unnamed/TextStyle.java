/*
 * Read-only view over a style JSON object. Colours come back as stored strings or null, and flags
 * as false when absent. The two colour key pairs are read separately with no fallback between
 * them.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** Text look of a label or float tips: colours and bold/italic/strike-through. */
public class TextStyle {
    public final JSONObject data;

    public TextStyle(JSONObject data) {
        this.data = data;
    }

    /**
     * Null in gives null out, whereas the constructor keeps a null object and fails on the first
     * read.
     */
    public static TextStyle of(JSONObject data) {
        return data == null ? null : new TextStyle(data);
    }

    public String getBgColor() {
        return data.getString("bgColor");
    }

    public String getTextColor() {
        return data.getString("textColor");
    }

    public String getColor() {
        return data.getString("color");
    }

    public String getBackgroundColor() {
        return data.getString("backgroundColor");
    }

    public boolean isBold() {
        return data.getBooleanValue("bold");
    }

    public boolean isItalic() {
        return data.getBooleanValue("italic");
    }

    public boolean isStrikeThrough() {
        return data.getBooleanValue("strikeThrough");
    }
}
