/*
 * Result of a refund operation: status, type, link, message and updated modules. @Keep stops code
 * shrinking from removing or renaming these fields.
 */
package com.tmall.wireless.refund.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class RefundOperateData {
    public String status;
    public int type;
    public String url;
    public List<ViewModules> module;
    public String parentOrderId;
    public String msg;
}
