/*
 * Maps one order's JSON object onto public fields for a single package: carrier and tracking
 * number, item lines, transit steps, service entries, courier details, complaint and online-help
 * settings. The JSON constructor reads the flat strings first, then hands nested objects and
 * arrays to private parse helpers, each of which fills its own group of fields. The isShow methods
 * at the end derive display decisions from those parsed fields, so they give meaningful answers
 * only after the JSON constructor has run.
 */
package com.tmall.wireless.orderlogistics.network.pojo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;

public class TMLogisticsOrder implements Serializable, IMTOPDataObject {

	public String packageTitle;// 包裹名称
	public String partnerName;// 物流公司名称
	public String partnerCode;// 物流公司代码
	public String mailNo;// 物流单号
	public String orderCode;// 订单号
	public String subtitle1;// 亲的包裹xxx，已通过xxx物流公司，于xxx揽件
	public String logisticStatus;// 物流状态
	public String logisticStatusDesc;// 物流状态描述标题
    public String subTitle2;//子标题2，显示在物流状态描述下面
    public String logisticsOrderGmtCreate;//物流的下单时间
    public String prorityServiceId;//优先物流服务id
    
	/**
	 * Null when packageItemList is absent, and an empty list when it is present but holds no
	 * objects.
	 */
	public List<TMPackageItem> packageItems;// 子订单详情列表
	/**
	 * Null when transitList is absent, and an empty list when it is present but holds no objects.
	 */
	public List<TMTransitStepInfo> transitList;// 物流详细信息列表
	/**
	 * Holds the entries of both logisticsServiceList and commonServiceList, third-party ones
	 * first; it is null only when both arrays are absent.
	 */
	public List<TMLogisticsServiceItem> logisticsServiceList;// 物流服务列表
	/**
	 * Set true only when tbLogisticCourier is an object, which is also the only case in which the
	 * courier fields below get filled.
	 */
	public boolean hasCourier = false;// 是否包含物流信息

	// 快递员对象
	public String courierVoteURL; // 评价接口地址
	/**
	 * Set to -1 when pingjiaExistType is not a decimal integer string; parseCourierVo describes
	 * how it can be overwritten.
	 */
	public int courierVoteExistType;
	public boolean courierVoteExist;
	public String courierName;
	public String courierPhone;
	public String courierPartnerName; // 物流公司名称
	public String courierSiteName; // 站点名称
	public String courierPartnerId;
	public String courierPhotoURL;
	public long courierPaiseCount; // 赞的数量
	public long courierDepraiseCount;
	public String lineOneKey;
	public String lineOneValue;
	public String lineTwoKey;
	public String lineTwoValue;
	public String lineThreeKey;
	public String lineThreeValue;
	public boolean bShowLineTwo = true;//判断是否显示lineTwo的字段，如果lineTwoValue为空或者跟mailNo运单号相等，返回false，让cell只显示下面的一行字段
	
	/**
	 * Turned on whenever an h5Complain object is present, whatever that object contains.
	 */
	public boolean isShowLogisticTrack = false;
	
	private static final String TAG = "com.tmall.wireless.orderlogistics.notwork.pojo.TMLogisticsOrder";
	
	// 物流的帮助
	public boolean isShowOnlineHelper = false; //是否显示在线客服
	/**
	 * Stays empty unless onlineHelp supplies a url; isShowOnlineHelper() also requires it to be
	 * non-empty.
	 */
	public String onlineHelperUrl = "";
	public boolean showEvaluation; // 是否显示评价物流服务的条目
	public boolean hasShowComplainEnter; // 显示投诉入口
	public String complainStatus; // 投诉状态
	public String complainUrl; // 投诉地址
	

	/**
	 * Leaves every field at its default, so the lists stay null and hasCourier stays false.
	 */
	public TMLogisticsOrder() {
	}

	public TMLogisticsOrder(JSONObject jObj) {
		if (jObj != null) {
			// optString yields an empty string rather than null for a missing key, so these string
			// fields are non-null once this branch runs.
			showEvaluation = jObj.optBoolean("showEvaluation");
			packageTitle = jObj.optString("packageTitle");
			partnerName = jObj.optString("partnerName");
			partnerCode = jObj.optString("partnerCode");
			mailNo = jObj.optString("mailNo");
			orderCode = jObj.optString("orderCode");
			subtitle1 = jObj.optString("subtitle1");
			logisticStatus = jObj.optString("logisticStatus");
			logisticStatusDesc = jObj.optString("logisticStatusDesc");
			subTitle2 = jObj.optString("subTitle2");
			logisticsOrderGmtCreate = jObj.optString("logisticsOrderGmtCreate");
			prorityServiceId = jObj.optString("prorityServiceId");
			
			// This must stay after mailNo is read, because parseCourierVo compares lineTwoValue
			// with mailNo.
			JSONObject jsonSubTmCourierVo =jObj.optJSONObject("tbLogisticCourier");
			if (jsonSubTmCourierVo != null) {
				parseCourierVo(jsonSubTmCourierVo);
			} else {
				hasCourier = false;

			}

            JSONObject complainObj = jObj.optJSONObject("h5Complain");
            if(complainObj != null){
                isShowLogisticTrack = true;
                hasShowComplainEnter =complainObj.optBoolean("showComplaintEnter");
                complainStatus = complainObj.optString("complaintStatus");
                complainUrl = complainObj.optString("complaintUrl");
            }
            
            
            parseOnlineHelper(jObj.optJSONObject("onlineHelp"));
			parsePackageItems(jObj.optJSONArray("packageItemList"));
			parsetransitList(jObj.optJSONArray("transitList"));
			
			//解析物流第三方服务列表
			parseLogisticsServiceItems(jObj.optJSONArray("logisticsServiceList"));
			//解析通用服务列表，放到同一个条目数组里面
			parseLogisticsServiceItems(jObj.optJSONArray("commonServiceList"));
			
		}
	}

	/**
	 * A missing onlineHelp leaves the flag false and the url empty; optBoolean also treats a
	 * missing or non-boolean show value as false.
	 */
	private void parseOnlineHelper(JSONObject onlineHelper) {
		if (onlineHelper != null) {
			isShowOnlineHelper = onlineHelper.optBoolean("show");
			onlineHelperUrl = onlineHelper.optString("url");
		}
		
	}

	/**
	 * Creates a fresh list on each call and skips non-object entries.
	 */
	private void parsePackageItems(JSONArray tempPackageItemJsonArray) {
		if (tempPackageItemJsonArray != null) {
			packageItems = new ArrayList<TMPackageItem>();

			for (int i = 0; i < tempPackageItemJsonArray.length(); i++) {
				JSONObject jo = tempPackageItemJsonArray.optJSONObject(i);
				if (jo != null) {
					TMPackageItem item = new TMPackageItem(jo);
					packageItems.add(item);
				}
			}
		}
	}

	private void parsetransitList(JSONArray tempTransitListJsonArray) {
		if (tempTransitListJsonArray != null) {
			transitList = new ArrayList<TMTransitStepInfo>();

			for (int i = 0; i < tempTransitListJsonArray.length(); i++) {
				JSONObject jo = tempTransitListJsonArray.optJSONObject(i);
				if (jo != null) {
					TMTransitStepInfo item = new TMTransitStepInfo(jo);
					transitList.add(item);
				}
			}
		}
	}
	
	/**
	 * Unlike the two parsers above, this one appends to an existing list instead of replacing it,
	 * which lets the constructor merge two arrays. Example: two third-party entries and then one
	 * common entry give a list of three, in that order.
	 */
	private void parseLogisticsServiceItems(JSONArray tempLogisticsServiceItemJsonArray) {
		if (tempLogisticsServiceItemJsonArray != null) {
			if (logisticsServiceList == null) {
				logisticsServiceList = new ArrayList<TMLogisticsServiceItem>();
			}
			for (int i = 0; i < tempLogisticsServiceItemJsonArray.length(); i++) {
				JSONObject jo = tempLogisticsServiceItemJsonArray.optJSONObject(i);
				if (jo != null) {
					TMLogisticsServiceItem item = new TMLogisticsServiceItem(jo);
					logisticsServiceList.add(item);
				}
			}
		}
	}

	/**
	 * Fills the courier fields from tbLogisticCourier and from its nested postmanProfileBO and
	 * pingjiaContext objects; either nested object may be absent, and its fields then stay null.
	 */
	private void parseCourierVo(JSONObject jObj) {
		hasCourier = true;
		courierVoteURL = jObj.optString("pingjiaUrl");
		try{
		// A missing key gives an empty string, which parseInt rejects, so the type falls back to
		// -1; for example "2" gives 2.
		courierVoteExistType = Integer.parseInt(jObj
				.optString("pingjiaExistType"));
		}catch(NumberFormatException e){
			courierVoteExistType=-1;
		}
		courierVoteExist = jObj.optBoolean("pingjiaExist");
		// When pingjiaExist is true, the type is read again with optInt, which yields 0 rather
		// than -1 for a missing or non-numeric value. So -1 survives only when pingjiaExist is
		// false.
		if (courierVoteExist) {
			try {
				courierVoteExistType = jObj.optInt("pingjiaExistType");
			} catch (NumberFormatException e) {
				AnalyticsTracker.logError("trademanager", TAG, "pingjiaExistType error", e);
				courierVoteExist = false;
				courierVoteExistType = -1;
			}
		}

		JSONObject jsonSubTmCourierPersonVo = jObj
				.optJSONObject("postmanProfileBO");
		if (jsonSubTmCourierPersonVo != null) {
			courierName = jsonSubTmCourierPersonVo.optString("name");
			courierPhone = jsonSubTmCourierPersonVo.optString("mobile");
			courierSiteName = jsonSubTmCourierPersonVo.optString("courierSiteName");
			courierPartnerName = jsonSubTmCourierPersonVo
					.optString("partnerName");
			courierPartnerId = jsonSubTmCourierPersonVo.optString("partnerId");
			courierPhotoURL = jsonSubTmCourierPersonVo.optString("photoUrl");
			// praiseCount and depraiseCount are read from the courier object jObj, and only when
			// postmanProfileBO is present; a missing or non-numeric value is logged and becomes 0.
			try {
				courierPaiseCount = Long.parseLong(jObj
						.optString("praiseCount"));
			} catch (NumberFormatException e) {
				courierPaiseCount = 0;
				AnalyticsTracker.logError("trademanager", TAG, "get praiseCount error", e);
			}
			try {
				courierDepraiseCount = Long.parseLong(jObj
						.optString("depraiseCount"));
			} catch (NumberFormatException e) {
				courierDepraiseCount = 0;
				AnalyticsTracker.logError("trademanager", TAG, "get depraiseCount error", e);
			}
		}

		JSONObject jsonSubTmCourierContextVo = jObj
				.optJSONObject("pingjiaContext");
		if (jsonSubTmCourierContextVo != null) {
			lineOneKey = jsonSubTmCourierContextVo.optString("lineOneKey");
			lineOneValue = jsonSubTmCourierContextVo.optString("lineOneValue");
			lineTwoKey = jsonSubTmCourierContextVo.optString("lineTwoKey");
			lineTwoValue = jsonSubTmCourierContextVo.optString("lineTwoValue");
			lineThreeKey = jsonSubTmCourierContextVo.optString("lineThreeKey");
			lineThreeValue = jsonSubTmCourierContextVo
					.optString("lineThreeValue");
			// Example: with mailNo "123", a lineTwoValue of "123" or "" hides line two, and any
			// other value keeps the default true. Without a pingjiaContext the flag stays true.
			if (TextUtils.isEmpty(lineTwoValue) || lineTwoValue.equals(mailNo)) {
				bShowLineTwo = false;
			}
		}
	}

	/**
	 * True when pingjiaUrl supplied a url; null and empty both count as absent.
	 */
	public boolean isShowDeliveryRate() {
		return !TextUtils.isEmpty(courierVoteURL);
	}

	/**
	 * Shows the complaint entry when the server flags it or when complaintStatus is exactly the
	 * string "1"; a null status simply fails the equals check.
	 */
	public boolean isShowLogisticsComplain() {
		return hasShowComplainEnter || "1".equals(complainStatus);
		
	}
	/**
	 * Needs both the show flag and a non-empty url, so show=true with an empty url still returns
	 * false.
	 */
	public boolean isShowOnlineHelper() {
		return isShowOnlineHelper && !TextUtils.isEmpty(onlineHelperUrl);
		
	}
	/**
	 * Combines the three checks above; it is false only when rating, complaint and online help are
	 * all hidden.
	 */
	public boolean isShowLogisticsHelper() {
		return isShowDeliveryRate() || isShowLogisticsComplain() || isShowOnlineHelper(); 
	}



}
