// Stands in for the statistics SDK's control types.
package com.taobao.statistic;

public enum CT {
    Button
}
