/*
 * Fills this LinearLayout with one TextView per service name. LinearLayout's orientation defaults
 * to horizontal, so the labels form a row. setServices clears the row first, so calling it again
 * replaces the labels instead of adding to them.
 */
package com.taobao.android.order.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.order.component.biz.ServiceInfoComponent;

import java.util.List;

/**
 * A row of the services bought with an item, one label each.
 */
public class ServicePresenterView extends LinearLayout {

    public ServicePresenterView(Context context) {
        super(context);
    }

    public ServicePresenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setServices(List<ServiceInfoComponent.ServiceItem> services) {
        // Without this, a second bind would stack its labels after the old ones.
        clearServices();
        // A null list throws NullPointerException here; an empty list leaves the row empty.
        for (ServiceInfoComponent.ServiceItem service : services) {
            TextView label = new TextView(getContext());
            label.setText(service.name);
            // setPadding takes pixels, so each label is followed by a 16 px gap whatever the
            // screen density.
            label.setPadding(0, 0, 16, 0);
            addView(label);
        }
    }

    public void clearServices() {
        removeAllViews();
    }
}
