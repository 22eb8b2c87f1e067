/*
 * Lists installation (service) addresses from a ServiceAddressComponent and lets the buyer select,
 * unselect or add one. A header above the list shows icons for the items that do and do not
 * support installation. refresh can be called again with a new component: the list, header and
 * adapter are built only once, and later calls just refresh the header and adapter. The "add" menu
 * item opens the address editor with request code 1000. A returned AddressInfo is turned into a
 * JSON-built AddressOption, added to the component and selected. onDestroy resets the shared
 * TradeContext, executes ShowMsg if the component has a message, and calls the host activity's
 * b().
 */
package com.tmall.wireless.mbuy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.mbuy.datatype.TMTradeAction;
import com.tmall.wireless.mbuy.ui.TMOrderMbuyActivity;
import com.tmall.wireless.ui.widget.TMImageView;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.List;

import unnamed.AddressOption;
import unnamed.AddressRouter;
import unnamed.InstallationAddressAdapter;
import unnamed.MbuyComponent;
import unnamed.R;
import unnamed.ScreenUtils;
import unnamed.ServiceAddressComponent;
import unnamed.ServiceItem;

public class TMMbuyInstallationAddressFragment extends TMMbuyBaseFragment
  implements AdapterView.OnItemClickListener
{
  /**
   * Matches the literal 1000 used both when launching the editor and when checking its result.
   */
  private static final int REQUEST_CODE_ADD = 1000;
  private InstallationAddressAdapter adapter;
  private ListView addressListView;
  private RelativeLayout headerView;
  /**
   * A quarter of the screen width, set in refresh. It is used as the height of each four-icon row,
   * so the cells come out roughly square.
   */
  private int height;
  /**
   * Set through setOrderType. A value of 1 leaves the header without the supported and unsupported
   * item rows.
   */
  private int orderType;
  private ServiceAddressComponent serviceAddressComponent;

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Without this flag, onCreateOptionsMenu is never called and the add-address item does not
    // appear.
    setHasOptionsMenu(true);
  }

  public void onCreateOptionsMenu(Menu paramMenu, MenuInflater paramMenuInflater)
  {
    paramMenuInflater.inflate(R.menu.installation_address_menu, paramMenu);
    super.onCreateOptionsMenu(paramMenu, paramMenuInflater);
  }

  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    if (paramMenuItem.getItemId() == R.id.add_address)
    {
      TMStaUtil.c("Button-AddAddress", null);
      Intent localIntent = AddressRouter.createEditAddressIntent(getActivity(), "editAddress", null);
      startActivityForResult(localIntent, 1000);
    }
    // Falls through to super, so this handler never reports the click as consumed itself.
    return super.onOptionsItemSelected(paramMenuItem);
  }

  public boolean allowPopback()
  {
    return true;
  }

  public void setComponent(MbuyComponent paramMbuyComponent)
  {
    this.serviceAddressComponent = ((ServiceAddressComponent)paramMbuyComponent);
  }

  public String generateTag() {
    return TMMbuyInstallationAddressFragment.class.getSimpleName();
  }

  public void setOrderType(int paramInt) {
    this.orderType = paramInt;
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    return paramLayoutInflater.inflate(R.layout.tm_mbuy_fragment_installment_address, paramViewGroup, false);
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    refresh(this.serviceAddressComponent);
  }

  /**
   * A null component leaves the views untouched. Example: a screen width of 1080 gives height 270.
   */
  public void refresh(MbuyComponent paramMbuyComponent) {
    this.serviceAddressComponent = ((ServiceAddressComponent)paramMbuyComponent);
    if (this.serviceAddressComponent != null)
    {
      int i = ScreenUtils.getScreenWidth();
      this.height = (i / 4);
      initControlViews();
    }
  }

  private void initControlViews() {
    // Guarded so that repeated refreshes do not add a second header view or replace the adapter.
    if (this.addressListView == null) {
      this.addressListView = ((ListView)getActivity().findViewById(R.id.address_list_view));
      this.headerView = ((RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.tm_mbuy_installmentaddress_header, null));
      this.addressListView.addHeaderView(this.headerView);
      this.adapter = new InstallationAddressAdapter(getActivity(), this.serviceAddressComponent);
      this.addressListView.setAdapter(this.adapter);
      this.addressListView.setOnItemClickListener(this);
    }

    // The header is rebuilt before the adapter update on every refresh, so the item rows follow
    // the current component.
    updateHeaderItemInfoView();

    // The adapter was built with the first component, and later components reach it only through
    // update.
    this.adapter.update(this.serviceAddressComponent);
    if (getActivity().getActionBar() != null) {
      getActivity().getActionBar().setTitle(R.string.order_installation_address_title);
    }
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // the list has one header view in front of the addresses
    int i = paramInt - 1;
    // Skips the header tap (position 0 becomes -1) and positions past the adapter's items.
    if ((i < 0) || (i >= this.adapter.getCount())) {
      return;
    }

    AddressOption localAddressOption = this.adapter.getItem(paramInt - 1);
    // Options without an id, or marked unusable, ignore taps.
    if ((localAddressOption == null) || (TextUtils.isEmpty(localAddressOption.getId())) || (!localAddressOption.isUsable()))
    {
      return;
    }

    // Tapping the address that is already selected (ids compared ignoring case) clears the
    // selection with an empty id. Any other usable address replaces the selection.
    if ((!TextUtils.isEmpty(this.serviceAddressComponent.getSelectedAddressId())) && (localAddressOption.getId().equalsIgnoreCase(this.serviceAddressComponent.getSelectedAddressId())))
    {
      this.serviceAddressComponent.selectAddress("");
    }
    else
    {
      this.serviceAddressComponent.selectAddress(localAddressOption.getId());
    }
  }

  /**
   * Expects a non-null option with an id. The new address is both added and made the selection.
   */
  public void addAddressFinished(AddressOption paramAddressOption) {
    this.serviceAddressComponent.addAddress(paramAddressOption);
    this.serviceAddressComponent.selectAddress(paramAddressOption.getId());
  }

  private void updateHeaderItemInfoView() {
    LinearLayout localLinearLayout = (LinearLayout)this.headerView.findViewById(R.id.installation_address_header_subcontainer);
    TextView localTextView1 = (TextView)this.headerView.findViewById(R.id.installation_address_header_tips);
    TextView localTextView2 = (TextView)this.headerView.findViewById(R.id.installation_address_header_des);
    String str = getActivity().getString(R.string.order_installation_address_desc);
    // The tips text is set for every order type. Only the description and item rows depend on
    // orderType.
    localTextView1.setText(str);

    if (this.orderType != 1) {
      List<ServiceItem> localList1 = this.serviceAddressComponent.getSupportItems();
      List<ServiceItem> localList2 = this.serviceAddressComponent.getNotSupportItems();

      // The description is shown only when there is at least one item. It uses the partial-support
      // text if any unsupported item exists, and the full-support text otherwise.
      int i = (localList1 != null ? localList1.size() : 0) + (localList2 != null ? localList2.size() : 0);
      if (i > 0) {
        if ((localList2 != null) && (localList2.size() > 0)) {
          str = getActivity().getString(R.string.order_installation_address_some_items_support);
        }
        else {
          str = getActivity().getString(R.string.order_installation_address_all_items_support);
        }
        localTextView2.setText(str);
        localTextView2.setVisibility(0);
      } else {
        localTextView2.setVisibility(View.GONE);
      }
      // Cleared first so that a repeated refresh does not stack duplicate rows.
      localLinearLayout.removeAllViews();
      setupItemView(localLinearLayout, localList1, getActivity().getString(R.string.order_installation_address_items_support_title));
      setupItemView(localLinearLayout, localList2, getActivity().getString(R.string.order_installation_address_items_not_support_title));
    } else {
      localLinearLayout.removeAllViews();
      localTextView2.setVisibility(View.GONE);
    }
  }

  private void setupItemView(LinearLayout paramLinearLayout, List<ServiceItem> paramList, String paramString)
  {
    if ((paramList == null) || (paramList.size() <= 0)) {
      return;
    }
    View localView1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_installation_address_header_1, null);
    TextView localTextView = (TextView)localView1.findViewById(R.id.order_item_title);
    localTextView.setText(paramString);
    paramLinearLayout.addView(localView1);
    // One row per four items, rounded up. Example: 6 items give ceil(1.5) = 2 rows, and in the
    // second row slots 2 and 3 have no item.
    int i = (int)Math.ceil(paramList.size() / 4.0F);
    for (int j = 0; j < i; j++)
    {
      View localView2 = LayoutInflater.from(getActivity()).inflate(R.layout.order_installation_address_header_2, null);
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, this.height);
      paramLinearLayout.addView(localView2, localLayoutParams);
      int[] arrayOfInt = { R.id.order_item_pic_0, R.id.order_item_pic_1, R.id.order_item_pic_2, R.id.order_item_pic_3 };

      for (int k = 0; k < 4; k++) {
        ServiceItem localServiceItem = null;
        if (j * 4 + k < paramList.size()) {
          localServiceItem = paramList.get(j * 4 + k);
        }
        TMImageView localTMImageView = (TMImageView)localView2.findViewById(arrayOfInt[k]);
        // INVISIBLE rather than GONE keeps an empty slot's space, so the icons stay in their
        // quarter-width columns.
        if ((localServiceItem == null) || (TextUtils.isEmpty(localServiceItem.getImageUrl())))
          localTMImageView.setVisibility(View.INVISIBLE);
        else {
          localTMImageView.setImageUrl(localServiceItem.getImageUrl());
          localTMImageView.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // -1 is Activity.RESULT_OK. A cancelled editor or any other request code adds nothing.
    if ((paramInt1 == 1000) &&
      (paramInt2 == -1)) {
      handleAddAddressFinished(paramIntent);
    }

    super.onActivityResult(paramInt1, paramInt2, paramIntent);
  }

  private void handleAddAddressFinished(Intent paramIntent) {
    Object localObject;
    // Any exception while reading or converting the result is swallowed, for example when the
    // "selected_address_info" parcelable is absent and the field reads hit null. In that case no
    // address is added.
    if ((paramIntent != null) && (paramIntent.getExtras() != null)) {
      localObject = paramIntent.getExtras();
      try
      {
        AddressInfo localAddressInfo = (AddressInfo)((Bundle)localObject).getParcelable("selected_address_info");
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("serviceAddressId", localAddressInfo.deliverId);
        localJSONObject.put("fullName", localAddressInfo.fullName);
        localJSONObject.put("mobile", localAddressInfo.mobile);
        localJSONObject.put("postCode", localAddressInfo.post);
        localJSONObject.put("divisionCode", localAddressInfo.divisionCode);
        localJSONObject.put("addressDetail", localAddressInfo.getAddressDetail());
        localJSONObject.put("provinceName", localAddressInfo.province);
        localJSONObject.put("areaName", localAddressInfo.area);
        localJSONObject.put("cityName", localAddressInfo.city);
        localJSONObject.put("defaultAddress", localAddressInfo.isDefault());
        localJSONObject.put("useable", true);
        localObject = new AddressOption(localJSONObject);
        addAddressFinished((AddressOption)localObject);
      } catch (Exception localException) {
      }
    }
  }

  public void onDestroy() {
    // Runs on every destroy, whether or not the selection changed.
    afterInstallationSelected(this.serviceAddressComponent);
    ((TMOrderMbuyActivity)getActivity()).b();
    super.onDestroy();
  }

  private void afterInstallationSelected(ServiceAddressComponent serviceAddressComponent) {
    if (serviceAddressComponent != null) {
      // The context is reset before the optional message action is executed on it.
      this.tradeContext.reset();
      if (!TextUtils.isEmpty(serviceAddressComponent.getMessage())) {
        HashMap<String, Object> localHashMap = new HashMap<>();
        localHashMap.put("msg", serviceAddressComponent.getMessage());
        this.tradeContext.execute(TMTradeAction.ShowMsg, serviceAddressComponent, localHashMap);
      }
    }
  }
}
