/*
 * Exposes a text row's value, desc, url, icon and text style, each read from the fields on every
 * call.
 */
package unnamed;

/** label: a text row. */
public class LabelComponent2 extends Component2 {
    public String getValue() {
        return string("value");
    }

    public String getDesc() {
        return string("desc");
    }

    public String getUrl() {
        return string("url");
    }

    public String getIcon() {
        return string("icon");
    }

    public TextStyle getTextStyle() {
        // The textStyle object is handed to TextStyle.of exactly as found, which may be null.
        return TextStyle.of(fields.getJSONObject("textStyle"));
    }
}
