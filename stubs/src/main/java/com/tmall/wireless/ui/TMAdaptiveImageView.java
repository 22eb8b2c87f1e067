// Stand-in for the host UI kit's image view that sizes itself to its picture
// (com.tmall.wireless.ui.TMAdaptiveImageView): the kit's image view; the URL is kept, nothing is
// fetched.
package com.tmall.wireless.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tmall.wireless.ui.widget.TMImageView;

public class TMAdaptiveImageView extends TMImageView {

    public TMAdaptiveImageView(Context context) {
        super(context);
    }

    public TMAdaptiveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
