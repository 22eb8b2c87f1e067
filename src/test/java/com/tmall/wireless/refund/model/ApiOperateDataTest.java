/*
 * Parses a button's JSON into ApiOperateData with fastjson and checks that the name and the nested
 * refund id are read, while mBgColor and mType, which the JSON leaves out, keep their field
 * defaults "gray" and -1.
 */
package com.tmall.wireless.refund.model;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class ApiOperateDataTest {

    @Test
    public void keysTheJsonOmitsKeepTheFieldDefaults() {
        ApiOperateData button = JSON.parseObject(
                "{\"name\":\"Delete\",\"api\":\"mtop.taobao.rs.delete\",\"param\":{\"refundId\":\"r1\"}}",
                ApiOperateData.class);

        assertEquals("Delete", button.mName);
        assertEquals("r1", button.mParam.mRefundId);
        assertEquals("gray", button.mBgColor);
        assertEquals(-1, button.mType);
    }
}
