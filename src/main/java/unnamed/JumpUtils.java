/*
 * Wraps page navigation: each method names a target (a page key, a URI or an action), attaches
 * params, extras and a request code, and starts it through Navigator2's fluent builder. The URL
 * helpers chain: openUrl passes -1 to openUrlForResult, which opens the webview page with null
 * post data. openUrlNoBundle and openAction likewise forward to their Bundle variants with null
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

public class JumpUtils {

    public static final String TAG = JumpUtils.class.getSimpleName();

    /**
     * Unlike openWebView, this does not check context or ids before navigating.
     */
    public static void openShop(Context context, String sellerId, int requestCode, String strSpmUrl) {
        Navigator2.from(context)
                .to("shop")
                .withParam("sellerId", sellerId)
                .withParam("spm", strSpmUrl)
                .withRequestCode(requestCode)
                .start();
    }

    /**
     * A null or empty number is ignored; otherwise "123" becomes the URI "tel:123", opened with
     * the dial action.
     */
    public static void dial(Context context, String phoneNum) {
        if(!TextUtils.isEmpty(phoneNum)) {
            Navigator2.from(context)
                    .to("tel:" + phoneNum)
                    .withAction(Intent.ACTION_DIAL)
                    .start();
        }
    }

    /**
     * The fixed source and meta params are attached after the caller's map.
     */
    public static void openWxSession(Context context, HashMap<String, Object> info) {
        Navigator2.from(context)
                .to("tmall://page.tm/wxsession")
                .withParams(info)
                .withParam("source", "BOUGHT")
                .withParam("__meta__", "{\"needLogin\": 1}")
                .start();
    }

    /**
     * -1 is the request code these helpers pass for a plain start.
     */
    public static void openUrl(Context context, String url) {
        openUrlForResult(context, url, -1);
    }
    
    public static void openUrlForResult(Context context, String url, int requestCode) {
        openWebView(context, url, (String) null, requestCode);
    }
    
    public static void openWebView(Context context, String url, String postData, int requestCode) {
        // A null context or empty url does nothing at all.
        if (context != null && !TextUtils.isEmpty(url)) {
            Navigator2.from(context)
                    .to("webview")
                    .withParam("url", url)
                    .withParam("querydata", postData)
                    .withRequestCode(requestCode)
                    .start();
        }
    }

    public static void openHome(Context context) {
        Navigator2.from(context).to("maintab_home").start();
    }

    
    public static void openLogistics(Context context, HashMap<String, Object> parameters) {
        Navigator2.from(context).to("orderLogistics").withParams(parameters).start();
    }

    public static void openUrlNoBundle(Context context, String url) {
        openUrlWithBundle(context, url, (Bundle) null, -1);
    }
    
    public static void openUrlWithBundle(Context context, String url, Bundle bundle, int requestCode) {
        Navigator2.from(context).to(url).withExtras(bundle).withRequestCode(requestCode).start();
    }
    
    public static void openHalfScreenWebView(Context context, String url, int requestCode, HashMap<String, String> parameters) {
        // The url is appended as given after webViewUrl=, so any query characters it carries
        // become part of this URI's query string.
        String urlWithBundle = "tmall://page.tm/halfScreenWebView?webViewUrl=" + url;
        Navigator2.from(context)
                .to(urlWithBundle)
                .withParams(parameters)
                .withRequestCode(requestCode)
                .start();
    }

    public static void openAction(Context context, String action, HashMap<String, String> parameters, int requestCode) {
        openActionWithBundle(context, action, parameters, null, requestCode);
    }

    /**
     * Params and extras both attach to the same navigation.
     */
    public static void openActionWithBundle(Context context, String action, HashMap<String, String> parameters, Bundle bundle, int requestCode) {
        Navigator2.from(context).to(action).withParams(parameters).withExtras(bundle).withRequestCode(requestCode).start();
    }
}
