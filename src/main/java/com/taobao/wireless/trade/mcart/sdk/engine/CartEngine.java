/*
 * One shared engine, made lazily by getInstance, holds the context, structure, global settings and
 * page number that setParsed stores, and the read and checkout methods work from that state. A
 * request is built from exParams and, for updates, operation, then sent through RemoteBusiness. On
 * success the answer's "data" object goes to the parse module, then to each registered
 * FeatureListener, then to the caller's listener (a query's onSuccessBefore runs before parsing).
 * Checkout helpers group checked items by their settlement key and look each key up in the
 * settings' "settlements" object.
 */
package com.taobao.wireless.trade.mcart.sdk.engine;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.business.AbstractCartRemoteBaseListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBagToFavorListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBatchDelBagListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeCheckCartItemListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeQueryBagListListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateBagCountListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateCartSkuListener;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeBagToFavorRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeBatchDelBagRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeCheckCartItemRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeQueryBagListRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeQueryBagListResponse;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeUpdateBagCountRequest;
import com.taobao.wireless.trade.mcart.sdk.co.mtop.MtopTradeUpdateCartSkuRequest;
import com.taobao.wireless.trade.mcart.sdk.co.service.FeatureListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.RequestListener;
import com.taobao.wireless.trade.mcart.sdk.co.service.RequestType;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.ApiConstants;
import unnamed.CartContext;
import unnamed.CartFlags;
import unnamed.CartGroup;
import unnamed.CartGroupData;
import unnamed.CartMessage;
import unnamed.CartParseModule;
import unnamed.CartStructure;
import unnamed.CheckResult;
import unnamed.DataProcessResult;
import unnamed.PromotionComponent;
import unnamed.QueryParam;
import unnamed.ShopPromotion;

/**
 * The cart engine: sends the cart's queries and updates through the gateway, reads each answer
 * with its parse module and keeps the cart it describes. Every update answer carries the whole
 * cart again and replaces what the engine held; a page query appends its page. Update requests
 * carry in "p" the operation and the lines it concerns ({cartId, itemId, skuId, quantity,
 * checked}), and, when asked, the ids of every checked line ("checkedIds").
 */
public class CartEngine {

    /** The answer's global settings; config holds texts such as "exceedMaxCountTips". */
    public static class GlobalSettings {
        /**
         * Both start as empty objects, so reads such as getInvalidItemUrl return null instead of
         * throwing before any answer has arrived.
         */
        public JSONObject config = new JSONObject();
        public JSONObject json = new JSONObject();
    }

    /**
     * Made lazily by the synchronized getInstance; the constructor is public, so other instances
     * can exist beside this one.
     */
    private static CartEngine instance;

    /**
     * Built with this engine; every answer goes through its parse method, with true only for a
     * later page of a query.
     */
    public CartParseModule parseModule = new CartParseModule(this);
    /**
     * Sent as a query's cartFrom when the query param gives no source; updates send the caller's
     * source instead.
     */
    private CartFrom cartFrom = CartFrom.DEFAULT_CLIENT;
    /**
     * Null until the first parse and again after reset; isCheckable, getAllItems and hasSecondPage
     * treat null as an empty cart.
     */
    private CartContext context;
    private CartStructure structure;
    private GlobalSettings globalSettings = new GlobalSettings();
    /**
     * One rule per tag, only stored and handed out here; adding a rule for a tag that already has
     * one replaces it.
     */
    private final EnumMap<ComponentTag, SplitJoinRule> rules = new EnumMap<ComponentTag, SplitJoinRule>(ComponentTag.class);
    /**
     * Insertion-ordered, so notifyFeatures calls listeners in registration order; registering a
     * key again replaces its listener but keeps its first position.
     */
    private final Map<String, FeatureListener> params = new LinkedHashMap<String, FeatureListener>();
    /**
     * Optional; while null, requests carry no feature-manager entries and queries never send
     * controlParas.
     */
    private RequestListener featureManager;
    /**
     * Last page number read from an answer's pageMeta; a query that is not the first page asks for
     * page + 1.
     */
    private int page;

    public CartEngine() {
    }

    /**
     * Synchronized so concurrent first calls end up with the same instance; later calls return it
     * unchanged.
     */
    public static synchronized CartEngine getInstance() {
        if (instance == null) {
            instance = new CartEngine();
        }
        return instance;
    }

    /**
     * Changes the source of the shared engine, so every holder sees it; a null source leaves the
     * current one in place.
     */
    public static CartEngine getInstance(CartFrom from) {
        CartEngine engine = getInstance();
        engine.setCartFrom(from);
        return engine;
    }

    /**
     * Returns the shared instance, not a new engine, so two creators share one cart state.
     */
    public static CartEngine create(CartFrom from) {
        return getInstance(from);
    }

    public void setCartFrom(CartFrom from) {
        // Null is ignored, so cartFrom is never null and queryCart can always read its value.
        if (from != null) {
            cartFrom = from;
        }
    }

    public CartFrom getCartFrom() {
        return cartFrom;
    }

    public void addRule(ComponentTag tag, SplitJoinRule rule) {
        rules.put(tag, rule);
    }

    public Map<ComponentTag, SplitJoinRule> getRules() {
        return rules;
    }

    /**
     * Each key is looked up in every answer by notifyFeatures; the key "controlParas" also makes
     * queries send checked-item control data when a feature manager is set.
     */
    public void registerParams(String key, FeatureListener listener) {
        params.put(key, listener);
    }

    public void clearParams() {
        params.clear();
    }

    public void setFeatureManager(RequestListener listener) {
        featureManager = listener;
    }

    public void clearFeatureManager() {
        featureManager = null;
    }

    /** Forgets the cart, e.g. when the buyer changes. */
    public void reset() {
        // Leaves cartFrom, rules, registered params and the feature manager as they are; only the
        // cart, settings and paging are dropped.
        context = null;
        structure = null;
        globalSettings = new GlobalSettings();
        page = 0;
    }

    /** Called by the parse module with what it read. */
    public void setParsed(CartContext context, CartStructure structure, JSONObject settings) {
        this.context = context;
        this.structure = structure;
        // Null settings keep the previous ones; non-null settings replace them whole, so a missing
        // config becomes an empty object, not the old config.
        if (settings != null) {
            globalSettings = new GlobalSettings();
            globalSettings.json = settings;
            if (settings.getJSONObject("config") != null) {
                globalSettings.config = settings.getJSONObject("config");
            }
        }
        // context must not be null here, since its pageMeta is read. Without a "page" key the old
        // number stays, so such an answer does not rewind paging.
        if (context.pageMeta != null && context.pageMeta.containsKey("page")) {
            page = context.pageMeta.getIntValue("page");
        }
    }

    public CartStructure getStructure() {
        return structure;
    }

    public CartContext getContext() {
        return context;
    }

    public CartContext getEngineContext() {
        return context;
    }

    public GlobalSettings getGlobalSettings() {
        return globalSettings;
    }

    public String getInvalidItemUrl() {
        // Read from the raw settings object, which is empty before any answer, giving null then.
        return globalSettings.json.getString("invalidItemUrl");
    }

    // ---- paging

    public void resetPaging() {
        // Clears only the counter; after this a query that is not first asks for page 1 (0 + 1).
        page = 0;
    }

    public boolean hasSecondPage() {
        // A missing isEndPage reads as false, so a pageMeta without that key means another page
        // exists.
        return context != null && context.pageMeta != null && !context.pageMeta.getBooleanValue("isEndPage");
    }

    // ---- reads

    public List<ItemComponent> getAllItems() {
        List<ItemComponent> items = new ArrayList<ItemComponent>();
        if (context != null) {
            // Item order is whatever order the context's index map yields; non-item components are
            // skipped.
            for (CartComponent c : context.componentIndex.values()) {
                if (c instanceof ItemComponent) {
                    items.add((ItemComponent) c);
                }
            }
        }
        return items;
    }

    /** The checked valid items. */
    public List<ItemComponent> getCheckedItems() {
        List<ItemComponent> items = new ArrayList<ItemComponent>();
        for (ItemComponent item : getAllItems()) {
            // Invalid items are left out even when their checked flag is set.
            if (item.isValid() && item.isChecked()) {
                items.add(item);
            }
        }
        return items;
    }

    public String getCheckedCartIds() {
        // Builds a group with empty strings for its first two arguments around the checked items
        // and returns that group's cart ids.
        return new CartGroup("", "", new ArrayList<CartComponent>(getCheckedItems())).getCartIds();
    }

    public List<ItemComponent> getBundleItems(String bundleComponentId) {
        return parseModule.getItemComponents(bundleComponentId);
    }

    public boolean isCheckable() {
        // True once any answer has been parsed, until reset.
        return context != null;
    }

    public ShopPromotion getShopPromotion(ShopComponent shop) {
        // Looks only among the shop's siblings under its parent and returns the first promotion
        // found; a shop without a parent gets null.
        if (shop.parent != null) {
            for (CartComponent c : shop.parent.children) {
                if (c instanceof PromotionComponent) {
                    return new ShopPromotion(c.fields);
                }
            }
        }
        return null;
    }

    // ---- checkout

    private Map<String, List<CartComponent>> settlements(List<? extends CartComponent> components) {
        // Groups keep the order in which their first item appears; non-items are skipped and a
        // null settlement key becomes "". Example: items A(s1), B(s2), C(s1) give {s1: [A, C], s2:
        // [B]}.
        Map<String, List<CartComponent>> map = new LinkedHashMap<String, List<CartComponent>>();
        for (CartComponent c : components) {
            if (c instanceof ItemComponent) {
                String key = ((ItemComponent) c).getSettlement();
                key = key == null ? "" : key;
                if (!map.containsKey(key)) {
                    map.put(key, new ArrayList<CartComponent>());
                }
                map.get(key).add(c);
            }
        }
        return map;
    }

    private JSONObject settlement(String key) {
        JSONObject all = globalSettings.json.getJSONObject("settlements");
        // A missing settlements object and a missing key both give an empty object, so callers
        // read null values instead of failing.
        JSONObject s = all == null ? null : all.getJSONObject(key);
        return s == null ? new JSONObject() : s;
    }

    /** Passes when some lines are checked and all of them can be checked out together. */
    public CheckResult validateSubmit() {
        List<ItemComponent> checked = getCheckedItems();
        // Example: checked items in settlements "a" and "b" make two groups and fail; all in "a"
        // make one group and pass; no checked items fail.
        return new CheckResult(!checked.isEmpty() && settlements(checked).size() == 1, null, null);
    }

    /** Where the checked lines are checked out: a custom buy domain or a web page, if any. */
    public CheckResult getSubmitRoute() {
        return checkGroupSubmit(new ArrayList<CartComponent>(getCheckedItems()));
    }

    public CheckResult checkGroupSubmit(List<CartComponent> components) {
        Map<String, List<CartComponent>> map = settlements(components);
        // An empty list fails too, because it makes zero groups, not one; non-item components in
        // the list are ignored.
        if (map.size() != 1) {
            return new CheckResult(false, null, null);
        }
        // The single group's settlement entry supplies customDomain and url, each null when
        // absent.
        JSONObject s = settlement(map.keySet().iterator().next());
        return new CheckResult(true, s.getString("customDomain"), s.getString("url"));
    }

    /** The checked lines split by the group they are checked out in. */
    public CartGroupData getGroupData() {
        List<CartGroup> groups = new ArrayList<CartGroup>();
        // One group per settlement key of the checked items, titled from that key's settlement
        // entry.
        for (Map.Entry<String, List<CartComponent>> e : settlements(getCheckedItems()).entrySet()) {
            List<ItemComponent> items = new ArrayList<ItemComponent>();
            for (CartComponent c : e.getValue()) {
                items.add((ItemComponent) c);
            }
            // Every group holds at least one item, since settlements creates a list only when
            // adding to it, so get(0) below always has an element; the symbol is empty when the
            // first item has no pay info.
            long total = CartFlags.totalOf(items);
            String symbol = items.get(0).getPayInfo() == null ? "" : items.get(0).getPayInfo().getSymbol();
            CartGroup group = new CartGroup(settlement(e.getKey()).getString("title"),
                    CartFlags.formatPrice(symbol, total), e.getValue());
            // The numeric total is kept beside the formatted price text.
            group.promotionPrice = total;
            groups.add(group);
        }
        return new CartGroupData(groups, globalSettings.json.getString("groupTips"));
    }

    // ---- requests

    private String exParams(String divisionCode, RequestType type) {
        // Feature-manager entries go in first, so a divisionCode argument overrides any
        // "divisionCode" entry the manager added.
        Map<String, String> map = new HashMap<String, String>();
        if (featureManager != null) {
            featureManager.appendExceedCheckParam(map, type);
        }
        JSONObject ex = new JSONObject();
        ex.putAll(map);
        if (divisionCode != null) {
            ex.put("divisionCode", divisionCode);
        }
        // Sent only on queries, only with a feature manager, and only when a listener is
        // registered under "controlParas"; it replaces any "controlParas" string the manager put
        // in the map.
        if (type == RequestType.Query_Carts && featureManager != null && params.containsKey("controlParas")) {
            JSONObject control = new JSONObject();
            featureManager.appendCheckedItemsData(control, type);
            ex.put("controlParas", control);
        }
        return ex.toJSONString();
    }

    public void queryCart(CartQueryType type, QueryParam param, final TradeQueryBagListListener listener,
            Context ctx, String ttid, int bizType, String divisionCode) {
        // A query counts as first when it has no param, its param asks for the first page, or
        // nothing has been parsed yet, so a later page is asked only when there is a cart to add
        // it to.
        final boolean firstPage = param == null || param.firstPage || context == null;
        MtopTradeQueryBagListRequest request = new MtopTradeQueryBagListRequest();
        request.cartFrom = param != null && param.source != null ? param.source : cartFrom.value;
        request.isPage = !firstPage;
        // Example: after an answer whose pageMeta says page 2, a later query sends p = "3"; a
        // first query always sends "1".
        request.p = String.valueOf(firstPage ? 1 : page + 1);
        // Sends 0 when there is no param or no network type; otherwise the enum's ordinal.
        request.netType = param == null || param.netType == null ? 0 : param.netType.ordinal();
        request.exParams = exParams(divisionCode, RequestType.Query_Carts);
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object c) {
                // Runs before parsing, so this callback still sees the cart as it was before the
                // new answer.
                listener.onSuccessBefore(requestType, response, outDo, c);
                JSONObject data = answer(response);
                // Passing !firstPage makes the parse module add this page to the cart held instead
                // of replacing it.
                DataProcessResult result = parseModule.parse(data, !firstPage);
                // Feature listeners hear the answer after parsing and before the caller's
                // listener, so both see the new cart.
                notifyFeatures(data);
                listener.refreshFooterComponentInfo();
                listener.onSuccessExt(requestType, response, outDo, c, result);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object c) {
                // Failure paths do not parse, so the cart held stays as it was.
                listener.onErrorExt(requestType, response, c, message(response));
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object c) {
                listener.onSystemErrorExt(requestType, response, c, message(response));
            }
        }).startRequest(MtopTradeQueryBagListResponse.class);
    }

    public void updateQuantity(CartQueryType type, final List<CartComponent> components, TradeUpdateBagCountListener listener,
            Context ctx, String ttid, String source, int bizType, String divisionCode, boolean needAllChecked) {
        MtopTradeUpdateBagCountRequest request = new MtopTradeUpdateBagCountRequest();
        // The caller's source is sent as given, even when null; the engine's own cartFrom is not
        // used for updates.
        request.cartFrom = source;
        request.p = operation("count", components, needAllChecked);
        request.exParams = exParams(divisionCode, RequestType.Update_Quantity);
        // On either failure callback each item's rollback runs before the listener hears of it; on
        // success the new answer replaces the cart instead.
        send(request, listener, new Runnable() {
            @Override
            public void run() {
                for (CartComponent c : components) {
                    if (c instanceof ItemComponent) {
                        ((ItemComponent) c).rollback();
                    }
                }
            }
        });
    }

    public void deleteItems(CartQueryType type, List<CartComponent> components, TradeBatchDelBagListener listener,
            Context ctx, String ttid, String source, int bizType, String divisionCode, boolean needAllChecked) {
        MtopTradeBatchDelBagRequest request = new MtopTradeBatchDelBagRequest();
        request.cartFrom = source;
        request.p = operation("delete", components, needAllChecked);
        request.exParams = exParams(divisionCode, RequestType.Delete_Items);
        // No rollback is passed, so a failed delete leaves the local components as they were.
        send(request, listener, null);
    }

    public void batchDeleteItems(CartQueryType type, List<CartComponent> components, TradeBatchDelBagListener listener,
            Context ctx, String ttid, String source, int bizType, String divisionCode, boolean needAllChecked) {
        // Sends exactly the request deleteItems sends.
        deleteItems(type, components, listener, ctx, ttid, source, bizType, divisionCode, needAllChecked);
    }

    public void checkItems(CartQueryType type, List<CartComponent> components, TradeCheckCartItemListener listener,
            Context ctx, String ttid, String source, int bizType, String divisionCode, boolean needAllChecked) {
        MtopTradeCheckCartItemRequest request = new MtopTradeCheckCartItemRequest();
        request.cartFrom = source;
        // Each line carries the checked flag its item holds at call time, so that is the state
        // sent.
        request.p = operation("check", components, needAllChecked);
        request.exParams = exParams(divisionCode, RequestType.Check_Items);
        send(request, listener, null);
    }

    public void updateCartSku(CartQueryType type, final List<CartComponent> components, TradeUpdateCartSkuListener listener,
            Context ctx, String ttid, String source, int bizType, String divisionCode, boolean needAllChecked) {
        MtopTradeUpdateCartSkuRequest request = new MtopTradeUpdateCartSkuRequest();
        request.cartFrom = source;
        request.p = operation("sku", components, needAllChecked);
        request.exParams = exParams(divisionCode, RequestType.Update_Sku);
        // On either failure callback each item's reset runs before the listener hears of it.
        send(request, listener, new Runnable() {
            @Override
            public void run() {
                for (CartComponent c : components) {
                    if (c instanceof ItemComponent) {
                        ((ItemComponent) c).reset();
                    }
                }
            }
        });
    }

    public void addToFavorites(CartQueryType type, List<CartComponent> components, TradeBagToFavorListener listener,
            Context ctx, String ttid, String source, int bizType, boolean needAllChecked) {
        MtopTradeBagToFavorRequest request = new MtopTradeBagToFavorRequest();
        request.cartFrom = source;
        request.p = operation("favor", components, needAllChecked);
        // No division code is sent here, but feature-manager entries are still added.
        request.exParams = exParams(null, RequestType.Add_Favor);
        send(request, listener, null);
    }

    /** Adds a quantity of an item's SKU to the cart; the listener hears the gateway's answer. */
    public void addToBag(String itemId, String skuId, long quantity, String exParams, IRemoteBaseListener listener,
            Context ctx, Object ttid, String source, int bizType) {
        // Unlike the other updates, this call sends its own JSON body to the add-bag API with the
        // caller's listener, so the answer is not parsed and the cart held is not changed.
        JSONObject data = new JSONObject();
        data.put("itemId", itemId);
        data.put("skuId", skuId);
        data.put("quantity", quantity);
        data.put("exParams", exParams);
        data.put("cartFrom", source);
        MtopRequest request = new MtopRequest();
        request.setApiName(ApiConstants.ADD_BAG_API_NAME);
        request.setVersion(ApiConstants.ADD_BAG_VERSION);
        request.setNeedSession(true);
        request.setData(data.toJSONString());
        RemoteBusiness.build(request).registeListener(listener).startRequest();
    }

    /**
     * Non-item components are skipped. Example: one item with quantity 2 and needAllChecked false
     * gives operate "count" and an items array with one line whose quantity is 2, and no
     * checkedIds.
     */
    private String operation(String operate, List<CartComponent> components, boolean needAllChecked) {
        JSONObject p = new JSONObject();
        p.put("operate", operate);
        JSONArray items = new JSONArray();
        for (CartComponent c : components) {
            if (c instanceof ItemComponent) {
                ItemComponent item = (ItemComponent) c;
                JSONObject line = new JSONObject();
                line.put("cartId", item.getCartId());
                line.put("itemId", item.getItemId());
                // A missing SKU sends a null skuId and a missing quantity sends 0.
                line.put("skuId", item.getSku() == null ? null : item.getSku().getSkuId());
                line.put("quantity", item.getQuantity() == null ? 0 : item.getQuantity().getValue());
                line.put("checked", item.isChecked());
                items.add(line);
            }
        }
        p.put("items", items);
        // Lists every valid checked item in the cart, not only those passed in, so it can differ
        // from the items array.
        if (needAllChecked) {
            JSONArray checked = new JSONArray();
            for (ItemComponent item : getCheckedItems()) {
                checked.add(item.getCartId());
            }
            p.put("checkedIds", checked);
        }
        return p.toJSONString();
    }

    /**
     * Every update goes through here, and each reads its answer as the query response type.
     */
    private void send(IMTOPDataObject request, final AbstractCartRemoteBaseListener listener, final Runnable rollback) {
        RemoteBusiness.build(request).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object c) {
                JSONObject data = answer(response);
                // false: each update answer replaces the whole cart.
                parseModule.parse(data, false);
                notifyFeatures(data);
                listener.refreshFooterComponentInfo();
                listener.onSuccessExt(requestType, response, outDo, c);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object c) {
                // The rollback runs first, so onErrorExt already sees the restored items.
                if (rollback != null) {
                    rollback.run();
                }
                listener.onErrorExt(requestType, response, c, message(response));
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object c) {
                // Same order as onError: restore first, then tell the listener.
                if (rollback != null) {
                    rollback.run();
                }
                listener.onSystemErrorExt(requestType, response, c, message(response));
            }
        }).startRequest(MtopTradeQueryBagListResponse.class);
    }

    /** Tells each registered listener the answer's object under its key. */
    private void notifyFeatures(JSONObject data) {
        for (Map.Entry<String, FeatureListener> e : params.entrySet()) {
            // A key missing from the answer still notifies its listener, with null.
            e.getValue().onControlParams(e.getKey(), data.getJSONObject(e.getKey()));
        }
    }

    private static JSONObject answer(MtopResponse response) {
        // Decodes the raw bytes as UTF-8 and takes the "data" object; a missing one becomes an
        // empty object, so parsing and feature lookups never get null.
        JSONObject envelope = JSON.parseObject(new String(response.getBytedata(), StandardCharsets.UTF_8));
        JSONObject data = envelope.getJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    private static CartMessage message(MtopResponse response) {
        // Carries the gateway's return code and message to the listener.
        return new CartMessage(response.getRetCode(), response.getRetMsg());
    }
}
