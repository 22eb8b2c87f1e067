/*
 * Wraps an order-kit OrderListAdapter in the recommend-compat Adapter base so that one ListView
 * adapter can carry the order rows. Data operations and per-row calls (count, item, view type,
 * view) are delegated to the kit adapter, which setDetailKitAdapter must supply first. With no kit
 * adapter, the data methods do nothing, the count is zero and getData returns null.
 */
package com.tmall.wireless.ordermanager.detail;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.tmall.wireless.recommend.compat.Adapter;

import java.util.List;

import unnamed.CellModel;

public class TMOrderDetailAdapterWrapper extends Adapter<CellModel> {

  private OrderListAdapter mDetailKitAdapter;

  public OrderListAdapter getDetailKitAdapter() {
    return mDetailKitAdapter;
  }

  public void setDetailKitAdapter(OrderListAdapter adapter) {
    mDetailKitAdapter = adapter;
  }

  public void setData(List<CellModel> data) {
    if (mDetailKitAdapter != null) {
      mDetailKitAdapter.setData(data);
    }
  }

  public void remove(CellModel object) {
    if (object != null && mDetailKitAdapter != null) {
      mDetailKitAdapter.remove(object);
      // remove and clearData refresh both adapters through the overridden notifyDataSetChanged;
      // setData and addData leave the refresh to the caller.
      notifyDataSetChanged();
    }
  }

  public void addData(List<CellModel> data) {
    if (mDetailKitAdapter != null) {
      mDetailKitAdapter.addData(data);
    }
  }

  @Override
  public void notifyDataSetChanged() {
    if (mDetailKitAdapter != null) {
      mDetailKitAdapter.notifyDataSetChanged();
    }
    // The kit adapter is notified first, then the base class, which is what the ListView holding
    // this wrapper observes.
    super.notifyDataSetChanged();
  }

  @Override
  public List<CellModel> getData() {
    return mDetailKitAdapter == null ? null : mDetailKitAdapter.getData();
  }

  public void clearData() {
    if (mDetailKitAdapter != null && mDetailKitAdapter.getData() != null) {
      mDetailKitAdapter.getData().clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCustomCount() {
    return mDetailKitAdapter == null || mDetailKitAdapter.getData() == null ? 0 : mDetailKitAdapter
        .getData().size();
  }

  @Override
  public CellModel getCustomItem(int position) {
    return mDetailKitAdapter == null || mDetailKitAdapter.getData() == null ? null
        : mDetailKitAdapter.getData().get(position);
  }

  public long getCustomItemId(int position) {
    // Item ids are just row positions, so they change when rows are inserted or removed.
    return position;
  }

  public int getCustomViewTypeCount() {
    // Without a kit adapter, one view type and type 0 are reported, the smallest values a ListView
    // accepts.
    return mDetailKitAdapter == null ? 1 : mDetailKitAdapter.getViewTypeCount();
  }

  public int getCustomItemViewType(int position) {
    return mDetailKitAdapter == null ? 0 : mDetailKitAdapter.getItemViewType(position);
  }

  public View getCustomView(int position, View convertView, ViewGroup parent) {
    return mDetailKitAdapter.getView(position, convertView, parent);
  }

  /**
   * Reports non-empty even with zero order rows, so the list is never treated as empty.
   */
  @Override
  public boolean isEmpty() {
    return false;
  }

}
