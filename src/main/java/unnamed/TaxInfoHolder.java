/*
 * Shows a tax title, description and value, striking through the value when the component asks for
 * it. createView caches the three text views that onBindComponent fills.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

public class TaxInfoHolder extends BaseComponentPanel {
    private TextView titleText;
    private TextView descText;
    private TextView valueText;

    public TaxInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_taxinfo, null);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        descText = (TextView) view.findViewById(R.id.tv_desc);
        valueText = (TextView) view.findViewById(R.id.tv_value);
        return view;
    }

    @Override
    protected void onBindComponent() {
        TaxInfoComponent taxInfoComponent = (TaxInfoComponent) component;

        // Resets the value's paint flags to the title's on each bind, so a strikethrough from an
        // earlier bind does not carry over to a component without one.
        valueText.setPaintFlags(titleText.getPaintFlags());
        titleText.setText(taxInfoComponent.getTitle());
        descText.setText(taxInfoComponent.getDesc());
        int flag = valueText.getPaintFlags();
        // The OR adds only the strikethrough bit and keeps the other copied flags.
        if (taxInfoComponent.isStrikethrough()) {
            flag |= Paint.STRIKE_THRU_TEXT_FLAG;
        }
        valueText.setPaintFlags(flag);
        valueText.setText(taxInfoComponent.getValue());
    }
}
