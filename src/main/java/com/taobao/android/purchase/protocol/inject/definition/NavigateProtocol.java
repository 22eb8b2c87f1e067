package com.taobao.android.purchase.protocol.inject.definition;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.tao.purchase.inject.Definition;

import unnamed.Component;

/**
 * Navigation hooks supplied as an injected definition. The requestCode given to openUrlForResult
 * or openAddressEditor is the value to match in onActivityResult. The address editor opens either
 * from a Component or from a ready-made Bundle.
 */
public interface NavigateProtocol extends Definition {

    /**
     * open a url
     *
     * @param context
     * @param url
     */
    public void openUrl(Context context, String url);

    /**
     * open a url with return data
     *
     * @param context
     * @param url
     * @param requestCode
     * @param params
     */
    public void openUrlForResult(Context context, String url, int requestCode, Bundle params);

    /**
     * handle onActivityResult
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * open address edit activity
     * @param context
     * @param component
     * @param requestCode
     */
    public void openAddressEditor(Context context, Component component, int requestCode);

    /**
     * open address edit activity
     * @param context
     * @param params
     * @param requestCode
     */
    public void openAddressEditor(Context context, Bundle params, int requestCode);
}
