/*
 * Mirrors an Android list adapter's count, view type, id, item and view calls as custom methods.
 * It also gets, replaces, appends to or clears the adapter's backing data of type T.
 */
package com.tmall.wireless.trade.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface ITradeAdapter<T> {
    /**
     * 获取自定义Item类型数
     */
    int getCustomViewTypeCount();

    /**
     * 获取自定义Item类型
     */
    int getCustomItemViewType(int position);

    /**
     * 获取自定义Item Id
     */
    long getCustomItemId(int position);

    /**
     * 获取自定义Item数据
     */
    Object getCustomItem(int position);

    /**
     * 获取自定义Item条数
     */
    int getCustomCount();

    /**
     * 获取自定义Item View
     */
    View getCustomView(int position, View convertView, ViewGroup parent);

    /**
     * 获取数据
     */
    Object getData();

    /**
     * 设置数据
     */
    void setData(List<T> list);

    void addData(List<T> list);

    /**
     * 清除数据
     */
    void clearData();
}
