// Stands in for the host app's statistics helper: sends nothing.
package com.tmall.wireless.util;

import java.util.Map;

public final class TMStaUtil {

    private TMStaUtil() {
    }

    public static void commitEvent(String name, Map<String, ?> params) {
    }

    public static void commitCtrlEvent(String name, Map<String, ?> params) {
    }

    /** The same control event under the short name some callers use. */
    public static void c(String name, Map<String, ?> params) {
    }
}
