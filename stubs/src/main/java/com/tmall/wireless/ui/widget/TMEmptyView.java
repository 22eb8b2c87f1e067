// Stand-in for the host UI kit's empty view (com.tmall.wireless.ui.widget.TMEmptyView): an icon
// text, a description and an action button, stacked and centred.
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.mui.TMIconFontTextView;

public class TMEmptyView extends LinearLayout {

    private final TextView icon;
    private final TextView description;
    private final Button actionBtn;

    public TMEmptyView(Context context) {
        this(context, null);
    }

    public TMEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new TMIconFontTextView(context);
        icon.setTextSize(40);
        description = new TextView(context);
        actionBtn = new Button(context);
        addView(icon);
        addView(description);
        addView(actionBtn);
    }

    public void setIconFontText(int resId) {
        icon.setText(Html.fromHtml(getResources().getString(resId)));
    }

    public void setDescription(int resId) {
        description.setText(resId);
    }

    public void setDescription(CharSequence text) {
        description.setText(text);
    }

    public void setActionBtnText(int resId) {
        actionBtn.setText(resId);
    }

    public void setActionListener(OnClickListener listener) {
        actionBtn.setOnClickListener(listener);
    }

    public void hideActionBtn() {
        actionBtn.setVisibility(GONE);
    }
}
