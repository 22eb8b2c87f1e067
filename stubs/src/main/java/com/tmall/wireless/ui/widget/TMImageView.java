// Stand-in for the host UI kit's image view (com.tmall.wireless.ui.widget.TMImageView): the
// image library's view plus the kit's features (accepted, not drawn) and cache policy (ignored).
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;

import unnamed.Feature;

public class TMImageView extends AliImageView {

    public TMImageView(Context context) {
        super(context);
    }

    public TMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDiskCachePolicy(int policy) {
    }

    public boolean addFeature(Feature<? super TMImageView> feature) {
        return feature != null;
    }
}
