/*
 * Date picker row that rebuilds its ShipDatePicker on each reload around the picker object in
 * fields. When that object is absent, an empty one is created and stored first, so selections the
 * picker writes end up in fields.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** biz/shipDatePicker: fields datePickerEnabled, tip, selectedIcon, defaultIcon, picker{...}. */
public class ShipDatePickerComponent extends Component2 {
    private ShipDatePicker picker;

    @Override
    protected void onReload() {
        JSONObject data = fields.getJSONObject("picker");
        if (data == null) {
            data = new JSONObject();
            fields.put("picker", data);
        }
        picker = new ShipDatePicker(this, data);
    }

    public boolean isDatePickerEnabled() {
        return bool("datePickerEnabled");
    }

    public String getTip() {
        return string("tip");
    }

    public ShipDatePicker getPicker() {
        return picker;
    }

    /**
     * Returns the same object as getPicker.
     */
    public ShipDatePicker getShipDatePicker() {
        return picker;
    }

    public String getSelectedIcon() {
        return string("selectedIcon");
    }

    public String getDefaultIcon() {
        return string("defaultIcon");
    }
}
