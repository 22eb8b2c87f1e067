// Stands in for the host's user-behaviour statistics SDK: sends nothing.
package com.taobao.statistic;

public final class TBS {

    private TBS() {
    }

    public static final class Page {

        private Page() {
        }

        public static void ctrlClicked(CT type, String name) {
        }
    }
}
