/*
 * Exposes a text input's title, placeholder, value and plugin, and writes the value back through
 * set. checkSubmit blocks submission of a required field whose value is empty.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

/** input: a text field; fields title, placeholder, value, plugin, required. */
public class InputComponent extends Component2 {
    public String getTitle() {
        return string("title");
    }

    public String getPlaceholder() {
        return string("placeholder");
    }

    public String getValue() {
        return string("value");
    }

    public void setValue(String value) {
        set("value", value);
    }

    public InputComponentPlugin getPlugin() {
        // Matches "contacts" regardless of case. Any other value, null included, gives NONE.
        return "contacts".equalsIgnoreCase(string("plugin")) ? InputComponentPlugin.CONTACTS : InputComponentPlugin.NONE;
    }

    @Override
    public String checkSubmit() {
        String value = getValue();
        // A whitespace-only value counts as empty. The method returns a prompt built from the
        // title, and null means the input passes.
        return bool("required") && (value == null || value.trim().isEmpty()) ? "请填写" + getTitle() : null;
    }
}
