// Stand-in for the image library's view (com.alibaba.android.imagecompat.AliImageView): keeps the
// URL it is given and shows a plain grey placeholder; nothing is downloaded.
package com.alibaba.android.imagecompat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AliImageView extends ImageView {

    private String imageUrl;
    private boolean placeholderDisabled;

    public AliImageView(Context context) {
        super(context);
    }

    public AliImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        imageUrl = url;
        // With the placeholder off, the old drawable stays, because unlike the image library
        // nothing is ever loaded from the URL.
        if (!placeholderDisabled) {
            setImageDrawable(new ColorDrawable(0xFFDDDDDD));
        }
    }

    public void setRawImageUrl(String url) {
        setImageUrl(url);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void disableDefaultPlaceHold(boolean disable) {
        placeholderDisabled = disable;
    }

    public void retainRatioWithfixWidth(boolean retain, int width) {
    }

    public void retainRatioWithfixHeight(boolean retain, int height) {
    }
}
