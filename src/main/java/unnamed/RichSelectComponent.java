/*
 * Select row whose options are built as RichSelectOption, so each option also exposes tips and
 * disabled and recommended flags; the extra getters read header fields through string().
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** richSelect: a single choice row whose options carry tips. */
public class RichSelectComponent extends SelectComponent<RichSelectOption> {
    @Override
    protected RichSelectOption newOption(JSONObject data) {
        return new RichSelectOption(data);
    }

    public String getDefaultTitle() {
        return string("defaultTitle");
    }

    public String getDesc() {
        return string("desc");
    }

    public String getIcon() {
        return string("icon");
    }

    public String getRuleUrl() {
        return string("ruleUrl");
    }
}
