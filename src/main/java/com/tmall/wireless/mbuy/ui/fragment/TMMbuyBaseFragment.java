/*
 * Abstract base for the order-flow fragments. Each one takes the TradeContext from
 * TradeContext.getInstance() when it is constructed, and each must supply a tag, a back-navigation
 * rule and its component.
 */
package com.tmall.wireless.mbuy.ui.fragment;

import android.support.v4.app.Fragment;

import unnamed.MbuyComponent;
import unnamed.TradeContext;

public abstract class TMMbuyBaseFragment extends Fragment
{
  protected TradeContext tradeContext;

  public abstract boolean allowPopback();

  public abstract String generateTag();

  public abstract void setComponent(MbuyComponent paramMbuyComponent);

  public TMMbuyBaseFragment()
  {
    this.tradeContext = TradeContext.getInstance();
  }
}
