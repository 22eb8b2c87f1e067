/*
 * Lets the buyer tick gifts from an OrderGiftComponent in a list with a tips header, capped at the
 * component's maximum count. Taps toggle the selected flag of the adapter's Gift objects, while
 * the counts read the component's getGifts() list. allowPopback permits leaving only when the
 * number selected matches what is required, and shows a toast otherwise. onDestroy commits the
 * component and calls the host activity's b(). setComponent must come before view creation.
 */
package com.tmall.wireless.mbuy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.mbuy.ui.TMOrderMbuyActivity;
import com.tmall.wireless.util.TMStaUtil;

import java.util.List;

import unnamed.Gift;
import unnamed.GiftAdapter;
import unnamed.MbuyComponent;
import unnamed.OrderGiftComponent;
import unnamed.R;
import unnamed.ToastUtil;

public class TMMbuyGiftSelectFragment extends TMMbuyBaseFragment
  implements AdapterView.OnItemClickListener
{
  private OrderGiftComponent activityComponent;
  private GiftAdapter giftAdapter;
  private ListView giftListView;

  public boolean allowPopback()
  {
    return checkGiftQuantity();
  }

  public void setComponent(MbuyComponent paramMbuyComponent)
  {
    this.activityComponent = ((OrderGiftComponent)paramMbuyComponent);
  }

  public String generateTag() {
    return TMMbuyGiftSelectFragment.class.getSimpleName();
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    return paramLayoutInflater.inflate(R.layout.tm_mbuy_fragment_giftselect, paramViewGroup, false);
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    initControlViews();
  }

  private void initControlViews() {
    View localView = LayoutInflater.from(getActivity()).inflate(R.layout.tm_mbuy_view_giftselect_header, null);
    TextView localTextView = (TextView)localView.findViewById(R.id.mbuy_gift_tips);
    localTextView.setText(this.activityComponent.getTips());
    // The list is looked up through the activity, not through this fragment's own view.
    this.giftListView = ((ListView)getActivity().findViewById(R.id.gift_list_view));
    this.giftListView.addHeaderView(localView);
    this.giftAdapter = new GiftAdapter(getActivity(), this.activityComponent);
    this.giftListView.setAdapter(this.giftAdapter);
    this.giftListView.setOnItemClickListener(this);
    if (getActivity().getActionBar() != null) {
      getActivity().getActionBar().setTitle(R.string.tm_str_order_confirm_gift_select_title);
    }
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    // the list has one header view in front of the gifts
    int i = paramInt - 1;
    // Drops the header tap (position 0 becomes -1) and any position past the adapter's items.
    if ((i < 0) || (i >= this.giftAdapter.getCount())) {
      return;
    }

    Gift localGift = this.giftAdapter.getItem(i);
    if ((localGift == null) || (!localGift.isAvailable())) {
      return;
    }

    // Selecting is blocked once the cap would be exceeded, but deselecting always goes through.
    // Example: max 2 with two already selected, so tapping an unselected gift gives 3 > 2, which
    // shows the toast and changes nothing.
    if ((!localGift.isSelected()) && (1 + getSelectedCount(this.activityComponent) > this.activityComponent.getMaxCount()))
    {
      ToastUtil.makeText(getActivity(), String.format("您只能选择其中的%d件赠品", new Object[] { Integer.valueOf(this.activityComponent.getMaxCount()) }), 1).show();
    }
    else
    {
      localGift.setSelected(!localGift.isSelected());
      this.giftAdapter.notifyDataSetChanged();
      // The statistics event is chosen from the state after the toggle.
      String str = localGift.isSelected() ? "gift_select_ok" : "gift_select_cancle";
      TMStaUtil.c(str, null);
    }
  }

  /**
   * The required count is min(max, number of available gifts), and the selection must equal it
   * exactly. Example: max 3 with only 2 available gifts requires exactly 2. With no available
   * gifts, it returns true only when none are counted as selected.
   */
  public boolean checkGiftQuantity() {
    long l = this.activityComponent.getMaxCount();
    int i = 0;
    for (int j = 0; j < this.giftAdapter.getCount(); j++)
      i += (this.giftAdapter.getItem(j).isAvailable() ? 1 : 0);
    l = Math.min(l, i);
    if (getSelectedCount(this.activityComponent) == l) {
      return true;
    }

    ToastUtil.makeText(getActivity(), String.format("请您选择其中的%d件赠品", new Object[] { Long.valueOf(l) }), 1).show();
    return false;
  }

  private int getSelectedCount(OrderGiftComponent paramOrderGiftComponent)
  {
    int i = 0;
    List<Gift> localList = paramOrderGiftComponent.getGifts();
    if ((localList != null) && (localList.size() > 0)) {
      for (Gift localGift : localList) {
        // A gift counts only when it is both selected and available.
        i += ((localGift.isSelected()) && (localGift.isAvailable()) ? 1 : 0);
      }
    }
    return i;
  }

  public void onDestroy() {
    // Commits on every destroy, whatever allowPopback returned.
    afterGiftSelected(this.activityComponent);
    ((TMOrderMbuyActivity)getActivity()).b();
    super.onDestroy();
  }

  private void afterGiftSelected(OrderGiftComponent actComponent) {
    if (actComponent != null)
      actComponent.commit();
  }
}
