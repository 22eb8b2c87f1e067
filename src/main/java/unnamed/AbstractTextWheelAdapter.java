package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Abstract Wheel adapter. Takes care about implementing {@link #getView(int, android.view.View, android.view.ViewGroup)}
 * 
 * Views can be created on base of custom resources passed to this adapter.
 * 
 * These custom resources are supposed to reference to {@link TextView}.
 * 
 * Used to simplify {@link ViewAdapter} interface implementation.
 */
public abstract class AbstractTextWheelAdapter extends ObservableAdapter {

    // Default text color
    public int textColor = 0xFF101010;

    // Default text size
    public int textSize = 24;

    // Item layout resource. Used as the view for wheel items
    protected int itemResource;

    // Id of the text view inside the item layout
    protected int itemTextResource;

    // Resource used to create the drop-down view
    protected int viewResource;

    // Context to create view
    protected Context context;

    // Layout inflater
    protected LayoutInflater inflater;

    /**
     * Create an index wheel adapter.
     *
     * @param context the context
     * @param itemResource the wheel item layout resource occurrence
     * @param itemTextResource the wheel item text resource identifier, or 0 if the item itself is a TextView
     */
    protected AbstractTextWheelAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;

        // context must be non-null.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Create an index wheel adapter.
     *
     * @param context the context
     * @param itemResource the wheel item text layout resource occurrence
     */
    protected AbstractTextWheelAdapter(Context context, int itemResource) {
        this(context, itemResource, 0);
    }

    /**
     * Create an index wheel adapter.
     *
     * @param context the context
     */
    protected AbstractTextWheelAdapter(Context context) {
        // -1 makes items plain TextViews built in code instead of inflated layouts.
        this(context, -1);
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // An index outside 0..getCount()-1 gives null.
        if (index >= 0 && index < getCount()) {
            // A reused convertView is not inflated again. Only its text is replaced.
            if (convertView == null) {
                convertView = createItemView(itemResource, parent);
            }

            TextView textView = findTextView(convertView, itemTextResource);
            if (textView != null) {
                CharSequence text = getItemText(index);
                // An empty string clears text left on a reused view.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);

                // Only code-built views get the default styling. Inflated layouts keep their own.
                if (itemResource == -1) {
                    configureTextView(textView);
                }
            }

            return convertView;
        }
        return null;
    }

    /**
     * viewResource 0 makes createItemView return null, so subclasses must set it to get a view.
     */
    @Override
    public View getDropDownView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(viewResource, parent);
        }

        if (viewResource == -1 && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }

        return convertView;
    }

    /**
     * Configures text view. Is called for the TEXT views.
     *
     * @param view the text view to be configured
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        // The size is taken from textSize in dp and the text limited to one line.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        view.setLines(1);
    }

    /**
     * Loads a text view from view
     *
     * @param view a view to get a text view from
     * @param textResource a text resource Id. If it is 0, then the view should be a TextView
     */
    private TextView findTextView(View view, int textResource) {
        TextView text = null;
        try {
            // With id 0 and a view that is not a TextView, null is returned and the item shows no
            // text.
            if (textResource == 0 && view instanceof TextView) {
                text = (TextView) view;
            } else if (textResource != 0) {
                text = (TextView) view.findViewById(textResource);
            }
        } catch (ClassCastException e) {
            // A non-zero id that points at a non-TextView fails loudly instead of returning null.
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID"
                    + " to be a TextView", e);
        }

        return text;
    }

    /**
     * Creates view if necessary
     *
     * @param resource the resource Id
     * @param parent the parent view for view item
     * @return the created view
     */
    private View createItemView(int resource, ViewGroup parent) {
        switch (resource) {
        case -1:
            TextView v = new TextView(context);
            // The height 80 is in pixels, because LayoutParams take raw pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 80);
            v.setLayoutParams(params);
            return v;
        case 0: return null;
        default:
            // attachToRoot is false, so the parent's layout params apply without adding the view
            // to it.
            return inflater.inflate(resource, parent, false);
        }
    }

    /**
     * Returns text for specified item
     *
     * @param index the item index
     * @return the text of the item
     */
    protected abstract CharSequence getItemText(int index);
}
