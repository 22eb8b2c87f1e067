/*
 * Lists the cart edit modes. parse maps a name to its constant, logs an error and returns NON for
 * an unknown name.
 */
package com.tmall.wireless.mcartsdk.co;

import unnamed.AnalyticsTracker;

public enum EditMode {
  NON, EDIT, EDIT_ALL;

  public static EditMode parse(String name) {
    EditMode desiredMode = NON;
    try {
      desiredMode = Enum.valueOf(EditMode.class, name);
    } catch (IllegalArgumentException e) {
      AnalyticsTracker.error("mcart","EditMode","wrong edit mode name: " + name);
    }

    return desiredMode;
  }
}
