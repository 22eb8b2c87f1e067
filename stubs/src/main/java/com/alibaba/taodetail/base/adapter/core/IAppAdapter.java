// Stand-in for the item-detail SDK's application hook that the host installs.
package com.alibaba.taodetail.base.adapter.core;

import android.app.Application;

public interface IAppAdapter {
    Application getApplication();
}
