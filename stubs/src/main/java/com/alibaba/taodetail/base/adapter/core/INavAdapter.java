// Stand-in for the item-detail SDK's navigation hook that the host installs.
package com.alibaba.taodetail.base.adapter.core;

import android.content.Context;
import android.os.Bundle;

public interface INavAdapter {
    void navigateTo(Context context, String uri, Bundle bundle);
}
