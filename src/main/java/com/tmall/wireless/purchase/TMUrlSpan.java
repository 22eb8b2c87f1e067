/*
 * Provides a clickable text span that opens its URL through the app's intent builder and can be
 * parcelled, writing only the URL string.
 */
package com.tmall.wireless.purchase;

import android.content.Context;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tmall.wireless.core.TMBaseIntent;

import unnamed.IntentUtils;

public class TMUrlSpan extends ClickableSpan implements ParcelableSpan {
    private final String url;

    public TMUrlSpan(String url) {
        this.url = url;
    }

    @Override public int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override public void onClick(View widget) {
        Context context = widget.getContext();
        // The URL is resolved with the clicked view's own context, which also starts the resulting
        // activity.
        TMBaseIntent it = IntentUtils.createIntent(context, url, null);
        context.startActivity(it);
    }

    @Override public int getSpanTypeId() {
        // Derived from the simple class name, so every instance reports the same id.
        return TMUrlSpan.class.getSimpleName().hashCode();
    }

    /** The hidden twins of the two span methods, which the platform's own spans forward the same way. */
    public int getSpanTypeIdInternal() {
        return getSpanTypeId();
    }

    public void writeToParcelInternal(Parcel dest, int flags) {
        writeToParcel(dest, flags);
    }

}
