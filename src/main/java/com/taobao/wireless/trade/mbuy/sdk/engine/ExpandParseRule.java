/*
 * Single-method contract turning a JSON object and a ParseContext into a Component.
 */
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.alibaba.fastjson.JSONObject;

import unnamed.Component;
import unnamed.ParseContext;

public interface ExpandParseRule {
    Component expandComponent(JSONObject json, ParseContext context);
}
