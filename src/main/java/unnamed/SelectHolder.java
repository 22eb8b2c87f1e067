/*
 * Shows a MultiSelectComponent as its title plus the name of the selected option, with "未选择" when
 * no option is selected.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class SelectHolder extends BaseComponentPanel {

    @BindEvent(a = 1016)
    public View itemView;
    protected TextView titleView;
    protected TextView descView;

    public SelectHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        itemView = View.inflate(context, R.layout.purchase_holder_select, null);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        descView = (TextView) itemView.findViewById(R.id.tv_desc);
        return itemView;
    }

    @Override
    protected void onBindComponent() {
        MultiSelectComponent multiselectComponent = (MultiSelectComponent) component;

        String optionName = multiselectComponent.getSelectedOptionName();
        // Only null triggers the fallback; an empty option name is shown as empty.
        if (optionName == null) {
            optionName = "未选择";
        }
        titleView.setText(multiselectComponent.getTitle());
        descView.setText(optionName);

    }

}
