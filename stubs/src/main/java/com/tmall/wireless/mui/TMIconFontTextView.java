// Stand-in for the host UI kit's icon-font text view (com.tmall.wireless.mui.TMIconFontTextView):
// a plain TextView; the icon font is not bundled, so icon glyphs show as the font falls back.
package com.tmall.wireless.mui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TMIconFontTextView extends TextView {

    public TMIconFontTextView(Context context) {
        super(context);
    }

    public TMIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
