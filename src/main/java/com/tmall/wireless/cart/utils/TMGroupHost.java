/*
 * Group host codes whose host string equals each constant's own name.
 */
package com.tmall.wireless.cart.utils;

public enum TMGroupHost {
    B("B"), C("C"), LP("LP"), HK("HK"), SM("SM"), YY("YY");

    String host;

    TMGroupHost(String host) {
        this.host = host;
    }

    /**
     * 根据字符串获取grouphost，不存在的字符即为B
     */
    public static TMGroupHost getGroupHost(String host) {
        TMGroupHost groupHost;
        try {
            // Exact, case-sensitive name match; null or unknown input such as "hk" throws here and
            // falls back to B.
            groupHost = Enum.valueOf(TMGroupHost.class, host);
        } catch (Exception e) {
            groupHost = TMGroupHost.B;
        }
        return groupHost;
    }

    public String getHostString() {
        return host;
    }
}
