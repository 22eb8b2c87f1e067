/*
 * Wraps one installment option's JSON. The picker matches options by num and sums their poundage
 * strings.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One installment count of a shop's picker; poundage is the fee in yuan. */
public class InstallmentOption {
    public final JSONObject data;

    public InstallmentOption(JSONObject data) {
        this.data = data;
    }

    public int getNum() {
        return data.getIntValue("num");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public String getSubtitle() {
        return data.getString("subtitle");
    }

    public String getTip() {
        return data.getString("tip");
    }

    /**
     * A numeric string that InstallmentPickerComponent parses. Null or unparsable text counts as 0
     * there.
     */
    public String getPoundage() {
        return data.getString("poundage");
    }

    public String getCurrencySymbol() {
        // Falls back to ¥ when currencySymbol is absent.
        return data.getString("currencySymbol") == null ? "¥" : data.getString("currencySymbol");
    }
}
