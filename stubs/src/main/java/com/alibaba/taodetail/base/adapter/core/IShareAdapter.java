// Stand-in for the item-detail SDK's share hook that the host installs.
package com.alibaba.taodetail.base.adapter.core;

import android.app.Activity;
import android.content.Context;

public interface IShareAdapter {
    void shareItem(Activity activity, String url, String pictUrl, String title, String message);

    void copyToClipBoard(Context context, String itemUrl, String title);
}
