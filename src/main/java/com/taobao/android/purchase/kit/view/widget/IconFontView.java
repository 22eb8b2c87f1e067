package com.taobao.android.purchase.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view that shows an icon glyph (here the plain text it is given). */
public class IconFontView extends TextView {
    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
