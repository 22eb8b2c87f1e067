/*
 * Holds one coupon's values as a data object and orders coupons by discountFee, so sorting a list
 * of them puts the smallest discount first.
 */
package com.tmall.wireless.mcartsdk.bean;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 优惠券数据类型
 */
public class Coupon implements Comparable<Coupon>, IMTOPDataObject {

	public double discountFee;
	public boolean canApply;
	public String bonusName;
	public String desc;
	public long activityId;
	public String validTime;
	public int type;

	public int source;
	public String ownNum;
	
	@Override
	public int compareTo(Coupon another) {
		// Equal fees compare as 0. For example, 5.0 against 8.0 gives -1 and 8.0 against 5.0 gives
		// 1.
		return discountFee < another.discountFee ? -1
				: discountFee == another.discountFee ? 0 : 1;
	}

	@Override
	public String toString() {
		return "Amount: " + discountFee + ", Desc: " + desc + ", Time:"
				+ validTime;
	}
}
