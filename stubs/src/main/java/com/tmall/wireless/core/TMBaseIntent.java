// Stands in for the host app's base intent: a plain Intent that also carries tracking params.
package com.tmall.wireless.core;

import android.content.Intent;
import android.os.Bundle;

public class TMBaseIntent extends Intent {

    public static final String STA_OTHER_PARAMS = "com.tmall.wireless.sta.other";

    public TMBaseIntent addStaOtherParam(String key, String value) {
        Bundle params = getBundleExtra(STA_OTHER_PARAMS);
        if (params == null) {
            params = new Bundle();
        }
        params.putString(key, value);
        putExtra(STA_OTHER_PARAMS, params);
        return this;
    }
}
