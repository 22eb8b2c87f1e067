/*
 * Supplies the order rows to the list through the compat Adapter's custom-item methods. It keeps
 * the rows in its own list, which setData replaces, addData extends and clearData empties, each
 * notifying the list of the change. For each row, OrderItemViewFactory gives both the view type
 * and a holder; the holder is stored in the row view's tag and reused when the view is recycled.
 */
package com.tmall.wireless.orderlogistics.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;
import com.tmall.wireless.recommend.compat.Adapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderItemViewFactory;
import unnamed.OrderViewHolder;

public class TMOrderAdapter extends Adapter<TMOrderVO> {

    private Context mContext;

    private List<TMOrderVO> mData = new ArrayList<TMOrderVO>();

    public TMOrderAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TMOrderVO> data) {
        // A null or empty argument still clears the rows and notifies, so setData(null) empties
        // the list.
        mData.clear();
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<TMOrderVO> data) {
        // Nothing is notified when the argument is null or empty, because the data has not
        // changed.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public List<TMOrderVO> getData() {
        // Returns the backing list itself, so changes made through it skip notifyDataSetChanged.
        return mData;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getCustomCount() {
        return mData.size();
    }

    @Override
    public TMOrderVO getCustomItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getCustomItemId(int position) {
        // The id is the position, so ids are not stable after rows are inserted or removed.
        return position;
    }

    @Override
    public int getCustomViewTypeCount() {
        // Uses one view type for each OrderVoType constant, so getTypeIndex must return a value
        // from 0 up to that count minus 1.
        return TMOrderVO.OrderVoType.size();
    }

    @Override
    public int getCustomItemViewType(int position) {
        return OrderItemViewFactory.getTypeIndex(getCustomItem(position));
    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder view;
        View itemView;
        TMOrderVO bean = getCustomItem(position);

        if (convertView == null) {
            view = OrderItemViewFactory.createView(bean, mContext, parent);
            itemView = view.getContainer();
            itemView.setTag(view);
        } else {
            itemView = convertView;
            view = (OrderViewHolder) itemView.getTag();
        }
        view.bindData(bean);
        return itemView;
    }
}
