/*
 * Singleton that holds cart feature switches read from the engine context's features object and
 * applies them to outgoing cart requests. onControlParams refreshes the selection limit, the
 * async-check and client-price switches, and posts a forced-reload event; the request hooks then
 * use these fields to add checked-group data to cart queries and an exceed flag to other requests.
 * Checked items are counted by walking the context's component index, so every result depends on
 * CartEngine's current context.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.service.FeatureListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.RequestListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.RequestType;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 购物车可选功能管理类<br/>
 */
public class CartFeatureManager implements FeatureListener, RequestListener, Observer {

    /** 单例 */
    private CartFeatureManager() {
    }

    /**
     * The holder class is loaded on the first call, so the class loader creates the single
     * instance lazily and only once.
     */
    public static CartFeatureManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**  最大可选数目 */
    public int maxCheckCount;

    /** 异步校验开关 */
    public boolean asyncCheck;

    /** Cart from */
    public CartFrom cartFrom;

    public boolean enabled = true;

    /**
     * Async checking needs the server switch on and stays off for the TSM_NATIVE_TMALL source
     * whatever the switch says.
     */
    public boolean isAsyncCheckEnabled() {
        return cartFrom != CartFrom.TSM_NATIVE_TMALL && asyncCheck;
    }

    /**
     * 控制参数特性开关
     */
    @Override
    public void onControlParams(String key, JSONObject controlParams) {
        "controlParas".equals(key);
        // The controlParams argument is not read; the switches come from the engine context's
        // features, and nothing changes when the context or the features object is null.
        CartContext cartContext = CartEngine.getInstance().getContext();
        if (cartContext != null) {
            JSONObject features = cartContext.features;

            if (null != features) {
                // 最大可选数量控制开关
                if (features.containsKey("maxCheckCount")) {
                    // Updated only when the key is present, so a missing key keeps the previous
                    // limit; a limit of 0 or below means no limit in the checks further down.
                    maxCheckCount = features.getIntValue("maxCheckCount");
                }

                // 异步校验开关
                if (features.containsKey("asyncCheck")) {
                    boolean status = asyncCheck;
                    asyncCheck = features.getBooleanValue("asyncCheck");
                    // Flags are reset only on a true-to-false change: true then false resets,
                    // false then false does not.
                    if (status && !asyncCheck) {
                        CartFlags.reset();
                    }
                }

                // fastjson's getBooleanValue gives false for a missing key, so this only acts on
                // an explicit true; reset runs before enable, so enabling client total price is
                // the last change applied.
                boolean clientTotalPrice = features.getBooleanValue("clientTotalPrice");
                if (clientTotalPrice) {
                    CartFlags.reset();
                    CartFlags.enableClientTotalPrice();
                }

                // 强制刷新
                boolean forceReload = features.getBooleanValue("forceReload");
                if (forceReload) {
                    // Text and title are null when their keys are absent; listeners of
                    // cart_feature_update receive this object.
                    ComponentInfo componentInfo = new ComponentInfo();
                    componentInfo.forceReload = forceReload;

                    componentInfo.text = features.getString("forceReloadText");
                    componentInfo.title = features.getString("forceReloadTitle");
                    // 发送特性更新通知
                    EventBus.getInstance().post("cart_feature_update", componentInfo);
                }
            }
        }
    }

    /**
     * 追加control参数
     */
    @Override
    public void appendCheckedItemsData(JSONObject controlParams, RequestType type) {
        // Only cart queries with async checking on get data; other request types leave
        // controlParams untouched.
        if (type == RequestType.Query_Carts) {
            if (isAsyncCheckEnabled()) {
                List<ItemComponent> selectedItemList = CartEngine.getInstance().getCheckedItems();

                if (null != selectedItemList && !selectedItemList.isEmpty()) {
                    JSONObject data = new JSONObject();
                    // Keys are group ids, so several checked items of one group yield one entry;
                    // items without a GroupComponent parent are skipped, which can leave data
                    // empty yet still attached.
                    for (ItemComponent item : selectedItemList) {
                        if (item.parent instanceof GroupComponent) {
                            GroupComponent componentGroup = (GroupComponent) item.parent;
                            data.put(componentGroup.getGroupId(), componentGroup.getCheckData());
                        }
                    }
                    controlParams.put("data", data);
                }
            }
        }
    }

    /**
     * 追加超出最大数额提示
     */
    @Override
    public void appendExceedCheckParam(Map<String, String> params, RequestType type) {
        // Applies to every request type except cart queries and never to the TSM_NATIVE_TMALL
        // source; with a limit of 50, 51 checked items set exceedCheckNum to "true" and 50 add
        // nothing.
        if (type != RequestType.Query_Carts && cartFrom != CartFrom.TSM_NATIVE_TMALL) {
            if (maxCheckCount > 0) {
                int checkCount = getCheckedItemCount();
                if (checkCount > maxCheckCount) {
                    params.put("exceedCheckNum", String.valueOf(true));
                }
            }
        }
    }

    /**
     * 检查购物车选择数目合法性<br>
     */
    public boolean isCheckCountValid() {
        int sumQuantity = getCheckedItemCount();

        // False when nothing is checked or a positive limit is exceeded; with a limit of 3, counts
        // 1 to 3 pass while 0 and 4 fail, and a limit of 0 accepts any count above 0.
        return !(maxCheckCount > 0 && maxCheckCount < sumQuantity) && sumQuantity != 0;
    }

    /**
     * 统计已选中的item数量
     */
    public int getCheckedItemCount() {
        int checkedCount = 0;
        CartContext context = CartEngine.getInstance().getContext();
        if (null != context) {
            Map<String, CartComponent> coIndex = context.componentIndex;
            if (null != coIndex && coIndex.size() > 0) {
                Iterator<Map.Entry<String, CartComponent>> itIndex = coIndex.entrySet().iterator();
                while (itIndex.hasNext()) {
                    Map.Entry<String, CartComponent> entry = itIndex.next();
                    CartComponent co = entry.getValue();
                    // Each valid, checked item counts once whatever its quantity; other tags or
                    // types are ignored, and a missing context or empty index gives 0.
                    if (co != null && ComponentTag.getComponentTagByDesc(co.getTag()) == ComponentTag.ITEM
                            && co instanceof ItemComponent) {
                        ItemComponent itemCO = (ItemComponent) co;
                        if (itemCO.isValid() && itemCO.isChecked()) {
                            ++checkedCount;
                        }
                    }
                }
            }
        }
        return checkedCount;
    }

    public void refreshCartPrice() {
        CartFlags.requestRefresh();
    }

    /**
     * 更新数据
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /** 单例 */
    static class SingletonHolder {
        public static CartFeatureManager INSTANCE = new CartFeatureManager();
    }
}
