/*
 * Describes one refund action, such as a button or an item tap, parsed from JSON with fastjson:
 * its label, code, API and its Param, a link, a message and a type. bgColor defaults to "gray" and
 * type defaults to -1 when the JSON omits them.
 */
package com.tmall.wireless.refund.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ApiOperateData {

    @JSONField(name="name")
    public String mName;
    @JSONField(name="code")
    public String mCode;
    @JSONField(name="bgColor")
    public String mBgColor = "gray";
    @JSONField(name="api")
    public String mApi;
    @JSONField(name="param")
    public Param mParam;

    @JSONField(name="type")
    public int mType = -1;

    @JSONField(name="url")
    public String mUrl;

    @JSONField(name="msg")
    public String mMsg;
}
