/*
 * Model for the address selection page; passes the activity and parameters straight to the base
 * model and adds no state.
 */
package com.tmall.wireless.address.v2.base;

import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;

/**
 * 地址选择 页面的Model
 * 
 */
public class TMAddressModel extends TMModel {

    public TMAddressModel(final TMActivity activty, final TMModel.ModelParam... params) {
        super(activty, params);
    }
}
