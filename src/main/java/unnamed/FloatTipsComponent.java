/*
 * Gives the float tips bar its content text from the fields. It also gives a text style, which
 * falls back to one built from an empty JSON object when TextStyle.of returns null.
 */
package unnamed;

/** floatTips: a bar above the bottom bar. */
public class FloatTipsComponent extends Component2 {
    public String getContent() {
        return string("content");
    }

    public TextStyle getTextStyle() {
        TextStyle style = TextStyle.of(fields.getJSONObject("textStyle"));
        return style != null ? style : new TextStyle(new com.alibaba.fastjson.JSONObject());
    }
}
