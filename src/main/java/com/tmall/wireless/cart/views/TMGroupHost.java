/*
 * Maps a host string to one of six constants, each of whose host string equals the constant's
 * name.
 */
package com.tmall.wireless.cart.views;

/**
 * group host type
 */
public enum TMGroupHost {

    B("B"),

    C("C"),

    LP("LP"),

    HK("HK"),

    SM("SM"),

    YY("YY");

    String host;

    TMGroupHost(String host) {
        this.host = host;
    }

    /**
     * Null or unmatched input makes valueOf throw; the catch keeps the default, so "XX" yields B.
     */
    public static TMGroupHost getGroupHost(String host) {
        TMGroupHost ret = TMGroupHost.B;

        try {
            ret =  TMGroupHost.valueOf(TMGroupHost.class, host);
        } catch (Exception e) {

        }

        return ret;
    }

    public String getHostString() {
        return host;
    }
}
