// Stand-in for the host UI kit's toast (com.tmall.wireless.ui.widget.TMToast): a plain
// android.widget.Toast, so the shown text is what the platform (and Robolectric) sees. The style
// argument of the typed forms is ignored.
package com.tmall.wireless.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class TMToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, int style, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int style, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeTextRes(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeTypedText(Context context, int type, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
