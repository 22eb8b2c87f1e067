/*
 * Feeds a list of cart components into the recommend Adapter base, using the shared
 * ComponentViewFactory2 for view types and view creation. A recycled view is reused when it
 * carries the ComponentView tag. It is rebound to the row's component and, when a ViewPlugin is
 * set, rebound through the plugin by component id and JSON. Any binding error is reported to the
 * default uncaught-exception handler, and the row is replaced with a hidden empty layout.
 */
package com.tmall.wireless.cart.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tmall.wireless.mcartsdk.core.CartPresenter;
import com.tmall.wireless.recommend.compat.Adapter;

import java.util.List;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ComponentJsonHelper2;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory2;
import unnamed.DividerComponent2;
import unnamed.ItemDividerComponent;
import unnamed.R;
import unnamed.ViewPlugin;

public class TMCartAdapter extends Adapter<CartComponent> {

  /**
   * Resolved once when the first adapter is created, and the divider types are cached from it, so
   * they reflect only what was registered by then.
   */
  private static ComponentViewFactory2 indexer;
  private static int lineDividerType;
  private static int bundleDividerType;

  public ViewPlugin viewPlusProtocol;

  private List<CartComponent> components;

  public TMCartAdapter(List<CartComponent> comps) {
    components = comps;
    if (indexer == null) {
      indexer = CartPresenter.serviceManager.getService(ComponentViewFactory2.class);
      if (indexer != null) {
        lineDividerType = indexer.type(DividerComponent2.class);
        bundleDividerType = indexer.type(ItemDividerComponent.class);
      }
    }
    // Thrown when the service lookup returns nothing. A later construction tries the lookup again,
    // because indexer is still null.
    if (indexer == null) {
      throw new IllegalStateException("ViewTypeIndexer is null");
    }
  }

  public void setData(List<CartComponent> newData) {
    components = newData;
    notifyDataSetChanged();
  }

  public void addData(List<CartComponent> comps) {

  }

  @Override
  public Object getData() {
    return null;
  }

  public void clearData() {
    components = null;
    notifyDataSetChanged();
  }

  @Override
  public int getCustomCount() {
    return components == null ? 0 : components.size();
  }

  @Override
  public Object getCustomItem(int position) {
    return components.get(position);
  }

  public long getCustomItemId(int position) {
    return position;
  }

  public int getCustomViewTypeCount() {
    // indexer.size exceeds every type number the indexer hands out, so every row type fits within
    // the count the base adapter reports.
    return indexer.size();
  }

  @Override
  public boolean isEnabled(int position) {
    int type = getItemViewType(position);
    // A row whose view type equals either cached divider type cannot be selected.
    return (type != lineDividerType && type != bundleDividerType);
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  public int getCustomItemViewType(int position) {
    // A component class that was never registered maps to -1.
    return indexer.type(components.get(position).getClass());
  }

  public View getCustomView(int position, View convertView, ViewGroup parent) {
    // A recycled view without the tag, such as one the indexer did not build, is dropped and a new
    // view is created.
    if (convertView == null
        || convertView.getTag(R.id.TM_CART_KEY_ITEM_DATA) == null) {
      convertView = indexer.createView(components.get(position), parent.getContext());
    }
    try {
      ComponentView compHolder = (ComponentView) convertView.getTag(R.id.TM_CART_KEY_ITEM_DATA);
      CartComponent component = components.get(position);
      compHolder.setComponent(component);
      if (convertView instanceof ViewGroup && viewPlusProtocol != null) {
        viewPlusProtocol.rebindComponent((ViewGroup) convertView,
            ComponentJsonHelper2.getComponentId(component),
            ComponentJsonHelper2.toJson(component));
      }
    } catch (Exception e) {
      report(position, convertView, e);
      // hide convertView when bind is failed
      convertView = new LinearLayout(parent.getContext());
      // Zero size together with GONE keeps the failed row from taking any space.
      convertView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
      convertView.setVisibility(View.GONE);
    }
    return convertView;
  }

  private void report(int position, View convertView, Exception e) {
    // Wraps the error with the row's position, component tag, view class and component text. If
    // building that text throws, the new error is reported instead. Without a default handler
    // nothing is reported.
    Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
    if (handler != null) {
      try {
        CartComponent component = components.get(position);
        String hint = "position:" + position
            + "\nComponent tag: " + component.getTag()
            + "\nView type: " + convertView.getClass().getName()
            + "\ncomponent.toString():" + component.toString();
        Exception exception = new Exception(hint, e);
        handler.uncaughtException(Thread.currentThread(), exception);
      } catch (Throwable ignore) {
        handler.uncaughtException(Thread.currentThread(), ignore);
      }
    }
  }
}
