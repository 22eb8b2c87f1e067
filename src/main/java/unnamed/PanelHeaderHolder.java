/*
 * Header for a popup panel with a title and a back control that dismisses the public dialog field.
 * The owner must assign dialog before the back view is tapped. Nothing is bound from a component;
 * the title is set directly through setTitle after createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class PanelHeaderHolder extends BaseComponentPanel {

    protected TextView titleView;
    protected View backView;
    public PopupDialog dialog;

    public PanelHeaderHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_panel_header, null);
        titleView = view.findViewById(R.id.tv_title);
        backView = view.findViewById(R.id.v_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return view;
    }

    @Override
    protected void onBindComponent() {

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
