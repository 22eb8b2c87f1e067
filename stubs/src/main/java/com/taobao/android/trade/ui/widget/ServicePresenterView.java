// Stand-in for the host UI kit's service icon strip under an item: one text line per service.
package com.taobao.android.trade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ServicePresenterView extends LinearLayout {

    /** One service: a title, b description, c icon URL. */
    public static class a {
        public String a;
        public String b;
        public String c;
    }

    public ServicePresenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setServices(List<a> services) {
        removeAllViews();
        for (a service : services) {
            TextView text = new TextView(getContext());
            text.setText(service.a);
            addView(text);
        }
    }
}
