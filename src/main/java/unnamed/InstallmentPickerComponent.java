/*
 * Turns the pickers array into one Picker per shop, each holding its InstallmentOption list.
 * Callers pass a list of chosen installment counts, where index i belongs to picker i.
 * calculatePoundage and calculateTotalPay sum the matching options' fees, and the total also adds
 * the order prices. The results are formatted to two decimals. submit writes the choices back into
 * each picker's selectedNum and calls notifyChanged.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * biz/installmentPicker: one picker per shop; fields title, desc, warning, interestFreeTip,
 * poundageTag, totalPayTag, symbol, interestFree{num: free count},
 * pickers[{shopIcon, shopName, currencySymbol, orderPrice, selectedNum, options[]}].
 */
public class InstallmentPickerComponent extends Component2 {

    public static class Picker {
        public final JSONObject data;
        /**
         * Options are read once in the constructor, so later changes to the options array are not
         * picked up.
         */
        public List<InstallmentOption> options = new ArrayList<InstallmentOption>();

        public Picker(JSONObject data) {
            this.data = data;
            JSONArray array = data.getJSONArray("options");
            for (int i = 0; array != null && i < array.size(); i++) {
                options.add(new InstallmentOption(array.getJSONObject(i)));
            }
        }

        public String getShopIcon() {
            return data.getString("shopIcon");
        }

        public String getShopName() {
            return data.getString("shopName");
        }

        public String getCurrencySymbol() {
            return data.getString("currencySymbol") == null ? "¥" : data.getString("currencySymbol");
        }

        public String getOrderPrice() {
            return data.getString("orderPrice");
        }

        /**
         * Returns the first option with that count, or null when none matches.
         */
        public InstallmentOption getOption(int num) {
            for (InstallmentOption option : options) {
                if (option.getNum() == num) {
                    return option;
                }
            }
            return null;
        }
    }

    public List<Picker> pickers = new ArrayList<Picker>();

    @Override
    protected void onReload() {
        // A new list replaces the old one, so the pickers field is always rebuilt from the current
        // fields.
        pickers = new ArrayList<Picker>();
        JSONArray array = fields.getJSONArray("pickers");
        for (int i = 0; array != null && i < array.size(); i++) {
            pickers.add(new Picker(array.getJSONObject(i)));
        }
    }

    public String getTitle() {
        return string("title");
    }

    public String getDesc() {
        return string("desc");
    }

    public String getWarning() {
        return string("warning");
    }

    public String getInterestFreeTip() {
        return string("interestFreeTip");
    }

    public String getPoundageTag() {
        return string("poundageTag");
    }

    public String getTotalPayTag() {
        return string("totalPayTag");
    }

    public String getSymbol() {
        return string("symbol") == null ? "¥" : string("symbol");
    }

    public List<Integer> getSelectedNumList() {
        List<Integer> list = new ArrayList<Integer>();
        for (Picker picker : pickers) {
            // A picker with no selectedNum contributes 0.
            list.add(picker.data.getIntValue("selectedNum"));
        }
        return list;
    }

    /**
     * Maps each interestFree key, parsed as an installment count, to its integer value. A missing
     * interestFree object gives an empty map.
     */
    public HashMap<Integer, Integer> getInterestFreeMap() {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        JSONObject free = fields.getJSONObject("interestFree");
        if (free != null) {
            for (String num : free.keySet()) {
                map.put(Integer.valueOf(num), free.getIntValue(num));
            }
        }
        return map;
    }

    public String calculatePoundage(List<Integer> selected) {
        return format(sum(selected, false));
    }

    public String calculateTotalPay(List<Integer> selected) {
        return format(sum(selected, true));
    }

    /**
     * Walks pickers and selected in step and stops at the shorter list. A count with no matching
     * option adds nothing, not even its order price. For example, poundage "3.50" with orderPrice
     * "100" sums to 3.5 without the price and to 103.5 with it.
     */
    private double sum(List<Integer> selected, boolean withPrice) {
        double total = 0;
        for (int i = 0; i < pickers.size() && i < selected.size(); i++) {
            InstallmentOption option = pickers.get(i).getOption(selected.get(i));
            if (option != null) {
                total += parse(option.getPoundage());
                if (withPrice) {
                    total += parse(pickers.get(i).getOrderPrice());
                }
            }
        }
        return total;
    }

    /**
     * Null and unparsable strings both count as 0 instead of failing the whole sum.
     */
    private static double parse(String yuan) {
        try {
            return yuan == null ? 0 : Double.parseDouble(yuan);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double yuan) {
        // Locale.US keeps the decimal point a dot whatever the device locale. The value is rounded
        // to two places, so 103.5 becomes "103.50".
        return String.format(Locale.US, "%.2f", yuan);
    }

    /**
     * Extra entries in selected, beyond the number of pickers, are ignored. notifyChanged runs
     * after all writes.
     */
    public void submit(List<Integer> selected) {
        for (int i = 0; i < pickers.size() && i < selected.size(); i++) {
            pickers.get(i).data.put("selectedNum", selected.get(i));
        }
        notifyChanged();
    }
}
