// Stand-in for the item-detail SDK's global settings.
package com.taobao.wireless.detail;

public class DetailConfig {
    public static String ttid;
}
