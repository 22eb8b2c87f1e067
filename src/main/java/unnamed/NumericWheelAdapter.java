package unnamed;

import android.content.Context;

/**
 * Adapter for numeric wheel items. Each item is minValue plus its index,
 * optionally formatted with the given format string.
 */
public class NumericWheelAdapter extends AbstractTextWheelAdapter {
    // Value for min and max values
    private int minValue;
    private int maxValue;

    // format
    private String format;

    /**
     * Constructor
     * @param context the current context
     * @param minValue min value
     * @param maxValue max value
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     * @param context the current context
     * @param minValue min value
     * @param maxValue max value
     * @param format any format
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getCount()) {
            // Index 0 maps to minValue. With min 1 and format "%02d", index 4 shows "05".
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Both bounds are inclusive: min 0 and max 9 give 10 items. If max is below min, the count
        // is zero or negative.
        return maxValue - minValue + 1;
    }

    /**
     * Defaults to the single digits 0 through 9, with no format.
     */
    public NumericWheelAdapter(Context context) {
        this(context, 0,9);
    }
}
