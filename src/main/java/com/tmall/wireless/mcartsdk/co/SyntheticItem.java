/*
 * Exposes the item component held by an object that wraps one.
 */
package com.tmall.wireless.mcartsdk.co;

import unnamed.ItemComponent;

public interface SyntheticItem {
    ItemComponent getItemComponent();
}
