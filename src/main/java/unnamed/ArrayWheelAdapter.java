/*
 * Supplies wheel item text from an array. CharSequence elements are returned as they are, and
 * every other element goes through toString. The item count is the array length.
 */
package unnamed;

import android.content.Context;

/**
 * 数组型Adapter
 */
public class ArrayWheelAdapter<T> extends AbstractTextWheelAdapter {
    // items
    private T[] items;

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes outside 0 to length minus one return null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getCount() {
        return items.length;
    }
}
