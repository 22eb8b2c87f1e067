/*
 * Hosts the order detail screen. onCreate reads the order id and archive flag from the launching
 * intent, builds a TMOrderDetailFragment from them and places it in the content container. The
 * same layout holds a DrawerLayout. Its content pane shows a ServiceDetailFragment when
 * showServiceDetail is called, and the drawer closes on dismissServiceDetail. A payment result
 * returned to this activity is handed to the fragment's pay method.
 */
package com.tmall.wireless.ordermanager.detail;

import unnamed.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.tmall.wireless.ordermanager.common.TMOrderFragment;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.trade.ui.service.ServiceDetailFragment;
import android.support.v4.widget.DrawerLayout;

import unnamed.IntentBinder;
import unnamed.IntentUtils;
import unnamed.OrderParamMapper;
import unnamed.OrderQueryService;
import unnamed.ResourceIds5;

public class TMOrderDetailActivity extends TradeActivity implements TMOrderFragment.ServiceDetailCallback, ServiceDetailFragment.Callback {

  private TMOrderDetailFragment fragment;
  public DrawerLayout mServiceDrawer;
  public View mServiceDrawerContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tm_purchase_fragment_layout);
    Intent intent = getIntent();
    IntentBinder.bind(intent, new OrderParamMapper());

    // Missing extras fall back to an empty order id and a non-archived order; the fragment gets
    // both through its arguments and does not read the intent itself.
    String orderId = IntentUtils.get(intent, "key_intent_order_id", "");
    boolean isArchive = IntentUtils.get(intent, "key_intent_archive", false);
    fragment = TMOrderDetailFragment.newInstance(orderId, isArchive);
    getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();
    // Both drawer fields are null until these lookups run, so showServiceDetail and
    // dismissServiceDetail depend on onCreate having finished.
    mServiceDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    mServiceDrawerContent = findViewById(R.id.drawer_layout_content);
  }

  @Override
  public void showServiceDetail(String serviceId) {
    FragmentTransaction f = getSupportFragmentManager().beginTransaction();
    f.replace(R.id.drawer_layout_content, ServiceDetailFragment.newInstance(
        serviceId, OrderQueryService.BizPages.orderDetailPage));
    f.commit();
    // Executing pending transactions attaches the service fragment right away, so the drawer has
    // its content in place; opening is posted to the drawer's queue, so it runs after the current
    // UI message finishes.
    getSupportFragmentManager().executePendingTransactions();
    mServiceDrawer.post(new Runnable() {
      @Override
      public void run() {
        mServiceDrawer.openDrawer(mServiceDrawerContent);
      }
    });
  }

  @Override
  public void dismissServiceDetail() {
    mServiceDrawer.closeDrawers();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 0x1003 with RESULT_OK and a non-null intent is handled; the "h5_pay_data"
    // string goes to the fragment's pay unchanged, even if the extra is absent.
    if (requestCode == 0x1003 && resultCode == RESULT_OK && data != null) {
      String payResult = data.getStringExtra("h5_pay_data");
      if (null != fragment) {
        fragment.pay(payResult);
      }
    }
  }
}
