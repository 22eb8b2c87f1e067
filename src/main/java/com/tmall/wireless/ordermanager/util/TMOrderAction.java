/*
 * Holds one shared instance that forwards order screen actions, such as paying, rating, refunds or
 * opening a web page, to a single registered listener. The caller passes an action kind and a map
 * of extras. If no listener is set, the call is dropped.
 */
package com.tmall.wireless.ordermanager.util;

import java.util.HashMap;

public class TMOrderAction {

	////////////////////////////////////////////////////////////////////////
	//// singleton pattern
	////////////////////////////////////////////////////////////////////////
	public static TMOrderAction getInstance(){
		return InstanceHolder.Instance;
	};
	
	private TMOrderAction(){};
	
	/**
	 * The JVM creates Instance when this holder class is first loaded, which happens on the first
	 * getInstance call, and class loading runs it only once even across threads.
	 */
	static class InstanceHolder{
		public static final TMOrderAction Instance = new TMOrderAction();

		private InstanceHolder(){}
	}
	
	
	////////////////////////////////////////////////////////////////////////
	//// ACTION LISTENER
	////////////////////////////////////////////////////////////////////////
	public enum TMOperateAction{
		ORDER_EVENT,//订单事件
		ORDER_DETAIL,//订单详情
		ORDER_SHOP,//店铺（订单详情）
		ORDER_ACTION,//订单操作（付款 确认收货等）
		ORDER_FIRST_RATE,//初次评价
		ORDER_APPEND_RATE,//追加评价
		WEB,//跳转H5
		ORDER_REFUND,//退款
		ORDER_VIEW_LOGISTICS,//查看物流状态
        ITEM_DETAIL,//商品详情（订单详情）
        LOGISTICS_RATE,
        REFRESH,
        SHOW_SERVICE,
        SHOW_ITEM_IMG,
        LOGISTICS_COMPLAIN,
        LOGISTICS_BIRD_SERVICE_DETAIL
	}
	
	public interface ActionListener{
		public void onAction(TMOperateAction action, HashMap<String, Object> extras);
	}
	
	/**
	 * There is only one listener slot, so assigning a new listener replaces the old one; setting
	 * null silences dispatchAction.
	 */
	public ActionListener actionListener;
	
	public void dispatchAction(TMOperateAction action, HashMap<String, Object> extras){
		// With no listener the action and extras are discarded without any error.
		if (actionListener != null) {
			actionListener.onAction(action, extras);
		}
	}
	
}
