package com.alibaba.android.cart.kit.core;

import android.util.Log;

import unnamed.CartLog;

/**
 * Edit mode
 */
public enum EditMode {
    NON, EDIT, EDIT_ALL;

    private static final String LOG_TAG = "EditMode";

    /**
     * Case-sensitive name lookup that falls back to NON and logs when the name is unknown or null;
     * for example, parse("edit") yields NON.
     */
    public static EditMode parse(String mode) {
        EditMode des = NON;
        try {
            des = EditMode.valueOf(EditMode.class, mode);
        } catch (Exception e) {
            CartLog.error(LOG_TAG, Log.getStackTraceString(e));
        }
        return des;
    }
}
