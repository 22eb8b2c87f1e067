/*
 * Collects a target, params, extras, an action and a request code through chained setters, then
 * builds and starts one intent. intent() turns that state into a TMBaseIntent: an activity class
 * wins over a URL, and a bare page name is prefixed into a page URL. Params go into the extras
 * and, except for tel:, into the query. The package manager then picks a matching activity of this
 * app, or the intent falls back to HostPageActivity. start() uses startActivityForResult on the
 * fragment or activity when a request code is set, and a plain start otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tmall.wireless.core.TMBaseIntent;
import com.tmall.wireless.host.HostPageActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens a page: a page name ("editAddress"), a tmall://page.tm/&lt;page&gt; URL, an http(s) URL,
 * a tel: URI or an activity class. A page of this module resolves to its activity through the
 * manifest's VIEW filters; any other page goes to the host app (HostPageActivity).
 * Params go into the extras and the URI query.
 */
public class Navigator2 {

    /**
     * Extra key carrying the target URL as it was before query params were appended.
     */
    public static final String ORIGIN_URL = "com.tmall.wireless.navigator.orgin.url";
    static final String PAGE_URL_PREFIX = "tmall://page.tm/";

    /**
     * May be null when from(Fragment) is given a fragment not attached to an activity; intent()
     * then returns null and start does nothing.
     */
    private final Context context;
    private final Fragment fragment;
    private String url;
    private Class<?> activityClass;
    private String action;
    /**
     * LinkedHashMap keeps params in insertion order, which becomes the query order; a repeated key
     * overwrites the earlier value.
     */
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();
    private final Bundle extras = new Bundle();
    /**
     * -1 means no result is expected.
     */
    private int requestCode = -1;

    private Navigator2(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static Navigator2 from(Context context) {
        return new Navigator2(context, null);
    }

    public static Navigator2 from(Fragment fragment) {
        return new Navigator2(fragment.getActivity(), fragment);
    }

    /** A page name or a URL. */
    public Navigator2 to(String pageOrUrl) {
        // Every to-style setter overwrites the same url, so the last call wins.
        url = pageOrUrl;
        return this;
    }

    public Navigator2 toPage(String page) {
        return to(page);
    }

    public Navigator2 toUri(String uri) {
        return to(uri);
    }

    public Navigator2 forUrl(String url) {
        return to(url);
    }

    public Navigator2 withUrl(String url) {
        return to(url);
    }

    public Navigator2 toActivity(Class<? extends Activity> type) {
        // When set, this takes precedence over any url, and params are then not added to a query.
        activityClass = type;
        return this;
    }

    public Navigator2 withParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Navigator2 withParams(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    public Navigator2 withBundle(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public Navigator2 withExtras(Bundle bundle) {
        return withBundle(bundle);
    }

    public Navigator2 putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Navigator2 withAction(String action) {
        this.action = action;
        return this;
    }

    /** A negative code starts the page without waiting for a result. */
    public Navigator2 withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Navigator2 forResult(int requestCode) {
        return withRequestCode(requestCode);
    }

    public void start() {
        Intent intent = intent();
        if (intent == null) {
            return;
        }
        // The fragment is preferred so the result comes back to the fragment's own
        // onActivityResult.
        if (requestCode >= 0 && fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // Android rejects the start.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void go() {
        start();
    }

    public void open() {
        start();
    }

    /** The intent this navigation starts; null without a context or a target. */
    TMBaseIntent intent() {
        if (context == null || (activityClass == null && TextUtils.isEmpty(url))) {
            return null;
        }
        TMBaseIntent intent = new TMBaseIntent();
        intent.putExtras(extras);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            // Strings are Serializable and go in as they are; other non-null values are stored as
            // their String.valueOf text; null values are dropped.
            if (v instanceof Serializable) {
                intent.putExtra(e.getKey(), (Serializable) v);
            } else if (v != null) {
                intent.putExtra(e.getKey(), String.valueOf(v));
            }
        }
        if (activityClass != null) {
            intent.setClass(context, activityClass);
            if (action != null) {
                intent.setAction(action);
            }
            return intent;
        }
        String target = url.contains(":") ? url : PAGE_URL_PREFIX + url;
        Uri.Builder builder = Uri.parse(target).buildUpon();
        if (!target.startsWith("tel:")) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        intent.setData(builder.build());
        intent.putExtra(ORIGIN_URL, target);
        if (target.startsWith("tel:")) {
            // A tel: target opens the dialer with the number, and any action set by withAction is
            // ignored.
            intent.setAction(Intent.ACTION_DIAL);
            return intent;
        }
        intent.setAction(action != null ? action : Intent.ACTION_VIEW);
        // The lookup always uses ACTION_VIEW and is limited to this app's package, so only
        // activities with matching VIEW filters in its manifest count.
        Intent query = new Intent(Intent.ACTION_VIEW, intent.getData()).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(query, 0);
        if (found != null && !found.isEmpty()) {
            // When several activities match, the first one returned is used.
            intent.setClassName(context, found.get(0).activityInfo.name);
        } else {
            // With no match in the app, the data URI goes to HostPageActivity.
            intent.setClass(context, HostPageActivity.class);
        }
        return intent;
    }
}
