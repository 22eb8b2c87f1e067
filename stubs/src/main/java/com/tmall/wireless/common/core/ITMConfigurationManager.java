// Stand-in for the host app's configuration service (channel id, app key, version).
package com.tmall.wireless.common.core;

public interface ITMConfigurationManager {
    String getTtid();

    String getAppKey();

    String getAppVersion();
}
