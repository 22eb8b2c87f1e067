// Stands in for the host UI kit's action bar navigation menu.
package com.tmall.wireless.mui;

public abstract class TMActionBarNaviMenu {
    public abstract void show();
}
