/*
 * Where a loading indicator appears. BaseListener uses PROGRESS, and the coupon query uses
 * EMBEDDED.
 */
package com.tmall.wireless.mcartsdk.core;

public enum LoadStyle {
  EMBEDDED, LIST_HEADER, LIST_FOOTER, PROGRESS
}
