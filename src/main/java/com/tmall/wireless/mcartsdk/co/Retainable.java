package com.tmall.wireless.mcartsdk.co;

import android.os.Bundle;

public interface Retainable {
    /**
     * bundle state
     */
    Bundle store();

    /**
     * override previous state
     */
    void apply(Bundle previousState);

    /**
     * Identifies the item whose state store saves and apply restores.
     */
    String id();
}
