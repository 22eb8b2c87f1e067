/*
 * Generic one-method contract that turns a parameter object into a result.
 */
package com.tmall.wireless.mbuy.ui;

/**
 * 两参数处理接口
 */
public interface Processor<Params, Result> {
    Result process(Params params);
}
