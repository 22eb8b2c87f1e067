/*
 * Drives a shopping-cart screen by sitting between a CartView and the shared CartEngine singleton.
 * Public actions (paged loading, quantity, SKU, delete, favorite, check and checkout) build
 * component lists and call the engine, each with an inner listener. On success a listener usually
 * calls render, which pulls the engine's structure, runs the body through the registered
 * ComponentProcessor and the ComponentStateKeeper, then pushes body, footer and header to the
 * view; on failure it dismisses loading and shows the engine's message. PageState holds the
 * loading flags shared by startLoad and the query listener. Banners the user closed are kept in
 * SharedPreferences with an expiry time and left out of the header.
 */
package com.tmall.wireless.mcartsdk.core;

import unnamed.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBagToFavorListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeBatchDelBagListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeCheckCartItemListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeQueryBagListListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateBagCountListener;
import com.taobao.wireless.trade.mcart.sdk.co.business.TradeUpdateCartSkuListener;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.LabelComponent3;
import unnamed.BannerComponent;
import unnamed.CartStructure;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckAllComponent;
import unnamed.CartFlags;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import unnamed.CartGroup;
import unnamed.CartGroupData;
import unnamed.GroupComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PayInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import unnamed.DataProcessResult;
import unnamed.CartMessage;
import unnamed.QueryParam;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import unnamed.CartContext;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;
import unnamed.CheckResult;
import unnamed.EventBus;
import unnamed.EventCenter2;
import unnamed.Tracer;
import unnamed.CartParams;
import unnamed.ComponentInfo;
import unnamed.CartItemUtils;
import unnamed.ComponentStateKeeper;
import unnamed.CartFeatureManager;
import unnamed.ComponentProcessor;
import unnamed.McartLogger;
import unnamed.NetTypeHelper;
import unnamed.EnvironmentInfo;

public class CartPresenter implements Observer {
    /**
     * Points at the same enum singleton that render reads directly, so a ComponentProcessor must
     * be registered there before any render that has a structure, or getAttribute throws
     * IllegalStateException.
     */
    public static CartServiceManager serviceManager = CartServiceManagerImpl.INSTANCE;
    public static final String              TAG                   = CartPresenter.class.getSimpleName();
    public CartView                      view;
    /**
     * Process-wide engine; the constructor and register both push this presenter's cartFrom into
     * it, so the presenter that last ran either of them decides the engine's source.
     */
    public CartEngine               engine                = CartEngine.getInstance();
    public Context                       context;
    public CartFrom cartFrom;
    /**
     * Sent as the source on every query and mutation: "jaldano_client" when the user agent carries
     * the jaldano marker, otherwise the cartFrom value.
     */
    public String                        cartSource;
    public PageState                     pageState             = new PageState();
    /**
     * The keeper is handed pageState, and PageState in turn reads componentStore, so the two track
     * the same page.
     */
    public ComponentStateKeeper componentStore       = new ComponentStateKeeper(pageState);
    /**
     * Snapshot of the engine output list taken on each render; PageState.hasNewData compares the
     * engine's current output against it, and a cleared weak reference counts as new data.
     */
    public WeakReference<List<CartComponent>> lastOutput;
    public Tracer                        perfTracer;
    /**
     * True until the first queryCart; it makes only that first query use the EMBEDDED loading
     * style, and LIST_HEADER is used for later first-page loads.
     */
    private boolean                      firstLoad             = true;
    /**
     * Sequence number for delayed checks: each delayed checkItems increments it and stamps its
     * listener, and only the listener whose index still equals it applies the result. A
     * non-delayed check sets it back to 0.
     */
    public int                           checkSequence;
    /**
     * Retries left for failed TSM_NATIVE_TMALL queries that are not on the last page; shared by
     * all queries and refilled to 5 only by startLoad.
     */
    public int                           retryCount            = 5;
    /**
     * 关闭的信息提示条
     */
    private Set<ClosedBanner>            closedBanners         = null;

    /**
     * Field initializers run before the constructor body, so this value is ready for the source
     * choice made in the constructor.
     */
    public String userAgent = EnvironmentInfo.getInstance().getUserAgent();

    public CartPresenter(CartView view) {
        this(view, CartFrom.DEFAULT_CLIENT);
    }

    /**
     * Rejects a null view or a null view context with NullPointerException; a null source falls
     * back to DEFAULT_CLIENT.
     */
    public CartPresenter(CartView view, CartFrom from) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        if (view.context() == null) {
            throw new NullPointerException("view.context() == null");
        }
        this.view = view;
        this.context = this.view.context();
        this.cartFrom = from == null ? CartFrom.DEFAULT_CLIENT : from;
        engine.setCartFrom(this.cartFrom);

        if (userAgent != null && userAgent.contains("@jaldano_android")) {
            this.cartSource = "jaldano_client";
        } else {
            this.cartSource = this.cartFrom.value;
        }
    }

    public PageState getPageState() {
        return pageState;
    }

    /**
     * Hands each split/join rule to the engine; a null or empty map does nothing.
     */
    public void applyRules(EnumMap<ComponentTag, SplitJoinRule> rules) {
        if (rules != null && rules.size() > 0) {
            for (Map.Entry<ComponentTag, SplitJoinRule> entry : rules.entrySet()) {
                engine.addRule(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Only TMALL_CLIENT installs the feature manager and the "controlParas" parameters on the
     * engine; any other source clears them. Because the engine and the feature manager are
     * singletons, this replaces settings left by other presenters. The two event topics subscribed
     * here must match those in unregister.
     */
    public void register() {
        if (this.cartFrom == CartFrom.TMALL_CLIENT) {
            engine.registerParams("controlParas", CartFeatureManager.getInstance());
            engine.setFeatureManager(CartFeatureManager.getInstance());
        } else {
            engine.clearParams();
            engine.clearFeatureManager();
        }
        CartFeatureManager.getInstance().cartFrom = this.cartFrom;
        engine.setCartFrom(this.cartFrom);
        EventBus.getInstance().register("cart_check_success", this);
        EventBus.getInstance().register("cart_feature_update", this);
    }

    public void unregister() {
        EventBus.getInstance().unregister("cart_check_success", this);
        EventBus.getInstance().unregister("cart_feature_update", this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // A ComponentInfo payload opens the promotion-changed dialog with its title and text; any
        // other payload, null included, refreshes the view. The refresh flag is false only when
        // async check is on and the check count is valid.
        if (data != null && (data instanceof ComponentInfo)) {
            this.view.showDialog(CartView.DialogType.PROMOTION_CHANGED, ((ComponentInfo) data).title,
                    ((ComponentInfo) data).text);
        } else {
            boolean shouldRefresh = !CartFeatureManager.getInstance().isAsyncCheckEnabled()
                    || !CartFeatureManager.getInstance().isCheckCountValid();
            this.view.refresh(shouldRefresh);
        }
    }

    /**
     * Both refresh variants keep component state; they differ only in the trivialChange flag
     * passed to view.buildBody.
     */
    public void refresh() {
        render(true, false);
    }

    public void refreshWithChange() {
        render(true, true);
    }

    /**
     * keepState=true merges the new body with the state kept in componentStore; false replaces it
     * and clears pageState.forceReload. A non-null structure with a null body leaves the view
     * untouched.
     */
    public void render(boolean keepState, boolean trivialChange) {
        CartStructure structure = engine.getStructure();
        // Captured before building so that hasNewData later compares against the output that this
        // render showed.
        if (engine.getEngineContext() != null) {
            this.lastOutput = new WeakReference<List<CartComponent>>(engine.getEngineContext().output);
        }
        if (structure != null) {
            List<CartComponent> body = buildBodyComponents(structure);
            if (body != null) {
                // Throws IllegalStateException when no ComponentProcessor has been registered; the
                // end-page flag is passed so the processor knows whether more pages can follow.
                ComponentProcessor composer = CartServiceManagerImpl.INSTANCE.getAttribute(ComponentProcessor.class);
                body = composer.process(body, pageState.isEndPage());
                if (keepState) {
                    body = componentStore.retainComponents(body);
                } else {
                    pageState.forceReload = false;
                }
                // Stored before findFooter runs, because findFooter hides the footer when this
                // list is empty.
                componentStore.components = body;
                this.view.buildBody(body, trivialChange);
                this.view.buildFooter(findFooter(structure));
                this.view.buildHeader(buildHeaderComponents(structure));
            }
        } else {
            // With no structure the body is emptied and the footer removed, but the header is not
            // rebuilt.
            this.view.buildBody(Collections.<CartComponent> emptyList(), trivialChange);
            this.view.buildFooter(null);
        }
    }

    /**
     * 返回header中的第一个标签组件加上body的全部组件
     */
    private List<CartComponent> buildBodyComponents(CartStructure structure) {
        List<CartComponent> header = structure.header;
        List<CartComponent> body = structure.body;
        List<CartComponent> ret;
        if (body == null) {
            ret = null;
        } else {
            ret = new ArrayList<CartComponent>();
            // At most one LabelComponent3 is taken from the header, and it goes first. Example:
            // header [banner, label A, label B], body [x, y] gives [A, x, y]. A null body gives
            // null rather than a list.
            if (header != null) {
                for (CartComponent component : header) {
                    if (component instanceof LabelComponent3) {
                        ret.add(component);
                        break;
                    }
                }
            }

            ret.addAll(body);
        }

        return ret;
    }

    private FooterComponent findFooter(CartStructure structure) {
        List<CartComponent> footer;
        // Reads the list that render has just stored, so a cart with no components gets a null
        // footer even if the structure has one.
        if (componentStore.components.size() == 0) { // 购物车一开始没有商品，这时候就不显示结算栏
            footer = null;
        } else {
            footer = structure.footer;
        }

        if (footer != null) {
            // Returns the first FooterComponent in the footer list, or null when there is none.
            for (CartComponent component : footer) {
                if (component instanceof FooterComponent) {
                    return (FooterComponent) component;
                }
            }
        }

        return null;
    }

    private List<CartComponent> buildHeaderComponents(CartStructure structure) {
        List<CartComponent> list = null;
        List<CartComponent> header = structure.header;
        // Keeps only BannerComponents that are not closed, in header order; returns null rather
        // than an empty list when none are left. Each isBannerClosed call may prune expired
        // entries and rewrite preferences.
        if (header != null) {
            for (CartComponent component : header) {
                if (component instanceof BannerComponent) {
                    if (!isBannerClosed((BannerComponent) component)) {
                        if (list == null) {
                            list = new ArrayList<CartComponent>();
                        }
                        list.add(component);
                    }
                }
            }
        }
        return list;
    }
    public void startLoad(boolean isFirstPage) {
        // A rejected request leaves retryCount and the loading flags unchanged; an accepted one
        // refills the retry budget and sets its flag before queryCart sets it again.
        if (shouldLoad(isFirstPage)) {
            retryCount = 5;
            if (isFirstPage) {
                pageState.firstPageLoading = true;
                engine.resetPaging();
                // The first load of this presenter shows an embedded spinner; later first-page
                // loads use the list header.
                view.showLoading(firstLoad ? LoadStyle.EMBEDDED : LoadStyle.LIST_HEADER);
            } else {
                pageState.nextPageLoading = true;
                view.showLoading(LoadStyle.LIST_FOOTER);
            }
            queryCart(isFirstPage);
        }
    }

    private boolean shouldLoad(boolean isFirstPage) {
        boolean result = false;
        // While any page is loading no new load starts. When the other kind of load is the one
        // running, the indicator for the kind just asked for (header for a first page, footer for
        // a next page) is dismissed, since nothing will follow for it.
        if (pageState.isLoading()) {
            if (isFirstPage && pageState.nextPageLoading) {
                view.dismissLoading(LoadStyle.LIST_HEADER, true);
            } else if (!isFirstPage && pageState.firstPageLoading) {
                view.dismissLoading(LoadStyle.LIST_FOOTER, true);
            }
        } else if (isFirstPage || !pageState.isEndPage()) {
            result = true;
        }
        return result;
    }

    /**
     * Also reached directly by the auto next-page chain and by error retries, which bypass
     * startLoad, so it sets the loading flag itself. It always returns true.
     */
    public boolean queryCart(boolean isFirstPage) {
        if (isFirstPage) {
            pageState.firstPageLoading = true;
        } else {
            pageState.nextPageLoading = true;
        }
        QueryParam param = new QueryParam();
        param.paging = true;
        param.netType = NetTypeHelper.getNetType(this.context);
        param.source = this.cartSource;
        if (isFirstPage) {
            param.firstPage = true;
        }
        // The listener gets firstLoad's current value before it is cleared below, so its style()
        // matches the spinner startLoad chose. Its constructor calls perfTracer.begin, so
        // perfTracer has to be set before any query.
        engine.queryCart(CartQueryType.QUERYTYPE_ALL, param, new QueryCartListener(isFirstPage, firstLoad),
            this.context, null, 0, getDivisionCode(isFirstPage));
        firstLoad = false;
        return true;
    }

    /**
     * A first page gets the cookie area id only for TSM_NATIVE_TMALL, otherwise "". Later pages
     * and all mutations reuse "divisionCode" from the engine context's extraData, or "" when it is
     * absent.
     */
    private String getDivisionCode(boolean isFirstPage) {
        String retCode = "";
        if (isFirstPage) {
            if (cartFrom == CartFrom.TSM_NATIVE_TMALL) {
                retCode = CartItemUtils.getAreaIdFromCookie();
            }
        } else {
            CartContext cartEngineContext = CartEngine.getInstance().getEngineContext();
            if (cartEngineContext != null) {
                JSONObject jsonObject = cartEngineContext.extraData;
                if (jsonObject != null) {
                    if (jsonObject.containsKey("divisionCode")) {
                        retCode = jsonObject.getString("divisionCode");
                    }
                }
            }
        }

        return retCode;
    }

    /**
     * Changes only local editing state; no request is sent, and the view is refreshed at once.
     */
    public void setShopEditing(ShopComponent shopComponent, boolean editing) {
        componentStore.setShopEditing(shopComponent, editing);
        view.refresh(true);
    }

    public void clearComponents() {
        componentStore.toggleEditMode();
        view.refresh(true);
    }

    /**
     * A null item is ignored. The rollback listener is called only when the request fails. The
     * last argument is true whenever async check is off; when it is on, it is true only for a
     * checked item with a valid check count.
     */
    public void updateQuantity(ItemComponent itemComponent, QuantityRollbackListener listener) {
        if (itemComponent != null) {
            view.showLoading(LoadStyle.PROGRESS);
            List<CartComponent> components = new ArrayList<CartComponent>();
            components.add(itemComponent);

            engine.updateQuantity(CartQueryType.QUERYTYPE_ALL,
                    components,
                    new UpdateQuantityListener(listener),
                    context,
                    null,
                    cartSource,
                    0,
                    getDivisionCode(false),
                    needAllChecked(itemComponent.isChecked() && CartFeatureManager.getInstance().isCheckCountValid()));
        }
    }

    public void deleteItem(ItemComponent item) {
        if (item != null) {
            List<CartComponent> components = new ArrayList<CartComponent>();
            components.add(item);
            // When the item's parent is a promotion group, the other items of that group are
            // deleted with it in one request.
            if (isInPromotion(item)) {
                addRelatedItems(components, item);
            }
            view.showLoading(LoadStyle.PROGRESS);
            engine.deleteItems(CartQueryType.QUERYTYPE_ALL, components, new CartDeleteListner(), context, null, cartSource, 0,
                getDivisionCode(false), needAllChecked(item.isChecked() && CartFeatureManager.getInstance().isCheckCountValid()));
        }
    }

    private void addRelatedItems(List<CartComponent> components, ItemComponent item) {
        // A null result from the group lookup adds nothing.
        List<ItemComponent> relations = CartItemUtils.getOtherItemsInGroup(item);
        if (relations != null) {
            components.addAll(relations);
        }
    }

    private boolean isInPromotion(ItemComponent itemComponent) {
        CartComponent parent = itemComponent.parent;
        // Only a GroupComponent parent that reports a promotion counts; any other parent, or null,
        // gives false.
        return (parent instanceof GroupComponent) && ((GroupComponent) parent).isPromotion();
    }

    /**
     * Goes through the batch delete path and, unlike deleteItem, does not add promotion siblings.
     */
    public void removeItem(ItemComponent component) {
        List<ItemComponent> temp = new ArrayList<ItemComponent>();
        temp.add(component);
        deleteComponents(temp);
    }

    public void deleteSelected() {
        // Deletes whatever CartItemUtils.getUncheckedSelectableItems returns, through the same
        // batch path as removeItem.
        List<ItemComponent> itemComponents = CartItemUtils.getUncheckedSelectableItems();
        deleteComponents(itemComponents);
    }

    private void deleteComponents(List<? extends CartComponent> components) {
        // Copies into a List<CartComponent> because the engine takes that type. A null or empty
        // input sends no request and shows no loading.
        List<CartComponent> deleteList = new ArrayList<CartComponent>();
        if (components != null && components.size() > 0) {
            for (CartComponent itemComponent : components) {
                deleteList.add(itemComponent);
            }
        }

        if (deleteList.size() > 0) {
            view.showLoading(LoadStyle.PROGRESS);
            // needAllChecked(false) is true only while async check is off.
            engine.batchDeleteItems(CartQueryType.QUERYTYPE_ALL, deleteList, new CartDeleteListner(), context, null, cartSource, 0,
                getDivisionCode(false), needAllChecked(false));
        }
    }

    public void addItemToFavorites(ItemComponent itemComponent) {
        List<ItemComponent> temp = new ArrayList<ItemComponent>();
        temp.add(itemComponent);
        // The needAllChecked flag is set only when the item is checked and the check count is
        // valid.
        addComponentsToFavorites(temp, itemComponent.isChecked() && CartFeatureManager.getInstance().isCheckCountValid());
    }

    public void addSelectedToFavorites() {
        // Favorites every checked item; nothing happens when none are checked.
        List<ItemComponent> itemComponents = engine.getCheckedItems();
        addComponentsToFavorites(itemComponents, false);
    }

    private void addComponentsToFavorites(List<? extends CartComponent> itemComponents, boolean needAllCheckedComponents) {
        if (itemComponents != null && itemComponents.size() > 0) {
            List<CartComponent> components = new ArrayList<CartComponent>();
            for (CartComponent component : itemComponents) {
                components.add(component);
            }
            view.showLoading(LoadStyle.PROGRESS);
            engine.addToFavorites(CartQueryType.QUERYTYPE_ALL, components, new AddFavorListener(), context, null, cartSource, 0, needAllChecked(needAllCheckedComponents));
        }
    }

    public void deleteSelectedItems() {
        // Uses the engine's non-batch delete, unlike deleteSelected, and sends every currently
        // checked item.
        List<ItemComponent> itemComponents = engine.getCheckedItems();
        if (itemComponents != null && itemComponents.size() > 0) {
            List<CartComponent> components = new ArrayList<CartComponent>();
            for (ItemComponent component : itemComponents) {
                components.add(component);
            }

            view.showLoading(LoadStyle.PROGRESS);
            engine.deleteItems(CartQueryType.QUERYTYPE_ALL, components, new CartDeleteListner(), context, null, cartSource, 0,
                getDivisionCode(false), needAllChecked(false));
        }
    }

    public void checkItems(List<CartComponent> checkComponents, boolean isDelayed) {
        // Does nothing when the engine reports the cart as not checkable.
        if (engine.isCheckable()) {
            // The request carries every checked item, not checkComponents; checkComponents is only
            // used by the listener to roll back a delayed check.
            List<ItemComponent> itemComponents = engine.getCheckedItems();
            if (itemComponents != null) {
                List<CartComponent> components = new ArrayList<CartComponent>();
                for (ItemComponent component : itemComponents) {
                    components.add(component);
                }

                // Example: three quick delayed checks set the sequence to 1, 2 and 3, and only the
                // listener stamped 3 renders or rolls back; replies for 1 and 2 are dropped.
                if (isDelayed) {
                    checkSequence++;
                } else {
                    checkSequence = 0;
                }
                engine.checkItems(CartQueryType.QUERYTYPE_ALL, components, 
                        new CheckItemListener(checkComponents, checkSequence, isDelayed), context, null, 
                        cartSource, 0, getDivisionCode(false), true);
            }
        }
    }

    /**
     * An item is sent with its promotion siblings, the footer sends every checked item, and a shop
     * sends its bundle's items. Any other type, or an empty result, sends nothing. The listener
     * shows progress from its constructor, so loading appears only when a request is made. The
     * division code here is null, not looked up.
     */
    public void checkComponent(CartComponent component) {
        if (component != null) {
            List<CartComponent> components = new ArrayList<CartComponent>();
            if (component instanceof ItemComponent) {
                ItemComponent item = (ItemComponent) component;
                components.add(item);
                if (isInPromotion(item)) {
                    addRelatedItems(components, item);
                }
            } else if (component instanceof FooterComponent) {
                List<ItemComponent> list = engine.getCheckedItems();
                if (list != null) {
                    components.addAll(list);
                }
            } else if (component instanceof ShopComponent) {
                addShopItems(components, (ShopComponent) component);
            }

            if (!components.isEmpty()) {
                engine.checkItems(CartQueryType.QUERYTYPE_ALL, components, new CheckComponentListener(), this.context, 
                        null, this.cartSource, 0, null, true);
            }
        }
    }

    private void addShopItems(List<CartComponent> components, ShopComponent shopComponent) {
        // Items are looked up by the component id of the shop's parent bundle; a shop without a
        // parent adds nothing, and null entries are skipped.
        CartComponent bundleComponent = shopComponent.parent;
        if (bundleComponent != null) {
            CartEngine engine = CartEngine.getInstance();
            List<ItemComponent> itemComponents = engine.getBundleItems(bundleComponent.getComponentId());
            if (itemComponents != null && itemComponents.size() > 0) {
                for (ItemComponent itemComponentTmp : itemComponents) {
                    if (itemComponentTmp != null) {
                        components.add(itemComponentTmp);
                    }
                }
            }
        }
    }

    /**
     * Always true while async check is disabled.
     */
    private boolean needAllChecked(boolean needAllCheckedComponents) {
        // When async check is on, the caller's flag decides. Example: async on with false gives
        // false, async off with false gives true.
        return !CartFeatureManager.getInstance().isAsyncCheckEnabled() || needAllCheckedComponents;
    }

    public void updateSku(String itemId, String skuId, SkuUpdateListener listener) {
        // An unknown item id shows a failure message and sends nothing. Otherwise the new SKU id
        // is written into the component first, so the request carries it.
        ItemComponent component = CartItemUtils.findItemById(itemId);
        if (component == null) {
            view.showMsg("对不起，更新商品属性失败");
        } else {
            // 保存选择的 SKU 信息到 Item 组件中
            component.setSkuId(skuId);
            updateSkuInternal(component, listener);
        }
    }

    private void updateSkuInternal(ItemComponent component, SkuUpdateListener listener) {
        view.showLoading(LoadStyle.PROGRESS);
        List<CartComponent> components = new ArrayList<CartComponent>();
        components.add(component);

        // A null listener is replaced with the no-op one, so the wrapper always holds a listener.
        if (listener == null) {
            listener = new NoopSkuListener();
        }
        engine.updateCartSku(CartQueryType.QUERYTYPE_ALL, components, new UpdateSkuListener(listener),
            this.context, null, cartSource, 0, getDivisionCode(false),
            needAllChecked(component.isChecked() && CartFeatureManager.getInstance().isCheckCountValid()));
    }

    public void checkoutGroup(CartGroup group) {
        // A successful result with a custom domain passes that domain on to the native buy page. A
        // success with only a URL opens a web view with the group's cart params and returns. Every
        // other outcome, a failed check included, goes to the buy page without custom_domain.
        CheckResult result = engine.checkGroupSubmit(group.getComponents());
        String customDomain = "";
        if (result.success) {
            if (!TextUtils.isEmpty(result.customDomain)) {
                customDomain = result.customDomain;
            } else if (!TextUtils.isEmpty(result.url)) {
                openUrl(result.url, CartItemUtils.getGroupCartParams(group.getComponents()));
                return;
            }
        }

        CartParams.Builder<String, Object> builder = CartParams.builder();
        if (!TextUtils.isEmpty(customDomain)) {
            builder.put("custom_domain", customDomain);
        }

        // carts_id is added only when the group has cart ids; GroupCommit is always true on this
        // path.
        if (!TextUtils.isEmpty(group.getCartIds())) {
            builder.put("carts_id", group.getCartIds());
        }
        builder.put("FromCart", this.cartFrom.value);
        builder.put("ServerPrice", Boolean.valueOf(group.serverPrice));
        builder.put("GroupCommit", Boolean.valueOf(true));
        builder.put("PromotionPrice", Long.valueOf(group.promotionPrice));
        Map<String, Object> json = builder.build();
        view.to("buy", json);
    }

    public CartGroupData getSummary() {
        return engine.getGroupData();
    }

    /**
     * Returns false and navigates nowhere when validateSubmit fails; every other path returns true
     * after navigating. Routing then follows checkoutGroup: a custom domain is passed on, a bare
     * URL opens a web view, and otherwise the buy page opens.
     */
    public boolean checkout(CartComponent component) {
        boolean z = true;
        CheckResult result = engine.validateSubmit();
        if (!result.success) {
            z = false;
        } else {
            result = engine.getSubmitRoute();

            String customDomain = "";
            if (result.success) {
                if (!TextUtils.isEmpty(result.customDomain)) {
                    customDomain = result.customDomain;
                } else if (!TextUtils.isEmpty(result.url)) {
                    openUrl(result.url, CartItemUtils.getCheckedCartParams());
                    return z;
                }
            }

            CartParams.Builder<String, Object> builder = CartParams.builder();
            if (!TextUtils.isEmpty(customDomain)) {
                builder.put("custom_domain", customDomain);
            }

            if (!TextUtils.isEmpty(engine.getCheckedCartIds())) {
                builder.put("carts_id", engine.getCheckedCartIds());
            }

            // Price fields and FromCart are added only when the trigger is a footer with pay info;
            // for other components the buy page gets only cart ids and the custom domain.
            if (component instanceof FooterComponent) {
                PayInfo pay = ((FooterComponent) component).getPayInfo();
                if (pay != null) {
                    builder.put("FromCart", this.cartFrom.value);
                    builder.put("ServerPrice", Boolean.valueOf(pay.isServerPrice()));
                    builder.put("PromotionPrice", Long.valueOf(pay.getPromotionPrice()));
                }
            }

            view.to("buy", builder.build());
        }

        return z;
    }

    private void openUrl(String url, String postData) {
        // An empty URL navigates nowhere; the post data goes under "querydata" next to "url".
        if (!TextUtils.isEmpty(url)) {
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("url", url);
            data.put("querydata", postData);
            view.to("webview", data);
        }
    }

    public static String getItemIdentifier(ItemComponent itemComponent) {
        return CartItemUtils.getInvalidItemsUrl(itemComponent);
    }

    public static void reportError(String code, String msg, String resMsg, String resCode) {
        // Nothing is reported when the common params are null. error_code is always set, error_msg
        // only when non-empty, and the response message and code go into the JSON under "errorMsg"
        // and "cartMsg" before it is embedded in "args".
        Map<String, String> data = CartParams.commonParams();
        JSONObject jsonObject = new JSONObject();
        if (data != null && jsonObject != null) {
            data.put("error_code", code);
            if (!TextUtils.isEmpty(msg)) {
                data.put("error_msg", msg);
            }

            if (!TextUtils.isEmpty(resMsg)) {
                jsonObject.put("errorMsg", resMsg);
            }
            if (!TextUtils.isEmpty(resCode)) {
                jsonObject.put("cartMsg", resCode);
            }

            data.put("args", "cart:jsondata=" + jsonObject.toString());
            EventCenter2.getMonitor(
                "type_alarm", "tmallAndroid", "failureMonitor").commit("fail", "fail", data);
        }
    }

    /**
     * Shared failure path for mutations: log the response, close the given loading style as
     * failed, show the engine's message. Both response and cartMessage must be non-null.
     */
    public void handleError2(
        int requestType, MtopResponse response, CartMessage cartMessage, LoadStyle loadStyle) {
        McartLogger.logDebug("mcart", response.toString());
        view.dismissLoading(loadStyle, false);
        view.showMsg(cartMessage.message);
    }

    //--关闭banner记录相关
    private Set<ClosedBanner> getClosedBanners() {
        if (closedBanners == null) {
            closedBanners = new HashSet<ClosedBanner>();
            // Entries are stored as JSON strings under "closed_text" in the private "mcart_prefer"
            // file; any entry that fails to parse is skipped, not reported.
            SharedPreferences prefer = context.getSharedPreferences("mcart_prefer", Context.MODE_PRIVATE);
            Set<String> set = prefer.getStringSet("closed_text", null);
            if (set != null) {
                for (String text : set) {
                    try {
                        JSONObject json = JSONObject.parseObject(text);
                        closedBanners.add(new ClosedBanner(json));
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        return closedBanners;
    }

    private void saveClosedBanners() {
        Set<ClosedBanner> closedSet = getClosedBanners();
        // Writes a new set of JSON strings, one per entry, built from the public fields url, text
        // and timeLimit, so the JSON constructor can read them back. apply() writes in the
        // background.
        Set<String> set = new HashSet<String>();
        for (ClosedBanner closedBanner : closedSet) {
            set.add(JSONObject.toJSONString(closedBanner));
        }
        SharedPreferences ret = context.getSharedPreferences("mcart_prefer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = ret.edit();
        editor.putStringSet("closed_text", set);
        editor.apply();
    }

    public boolean isBannerClosed(BannerComponent banner) {
        Set<ClosedBanner> expireSet = new HashSet<ClosedBanner>();
        Set<ClosedBanner> closedSet = getClosedBanners();
        try {
            // Returns at the first unexpired match; expired entries seen before that point are
            // still removed and saved by the finally block. Example: entries [expired E, live
            // match M, expired F] return true, drop E and keep F until a later call reaches it.
            for (ClosedBanner closed : closedSet) {
                if (closed.isExpired()) {
                    expireSet.add(closed);
                } else if (closed.matches(banner)) {
                    return true;
                }
            }
        } finally {
            if (!expireSet.isEmpty()) {
                closedSet.removeAll(expireSet);
                saveClosedBanners();
            }
        }
        return false;
    }

    public void closeBanner(BannerComponent banner) {
        // ClosedBanner does not override equals or hashCode, so the set compares by identity and
        // closing the same banner twice stores two entries.
        ClosedBanner closedBanner = new ClosedBanner(banner);
        Set<ClosedBanner> closedSet = getClosedBanners();
        closedSet.add(closedBanner);
        saveClosedBanners();
    }

    /**
     * Enum singleton mapping a class to its service instance. Registering the same type again
     * replaces the old service. getAttribute throws IllegalStateException when nothing (or null)
     * is stored, while getService returns null.
     */
    static enum CartServiceManagerImpl implements CartServiceManager {
        INSTANCE;

        private transient Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

        @Override
        public <T> void register(Class<T> type, T service) {
            if (null == type) {
                throw new NullPointerException("type is null");
            }
            // type.cast fails with ClassCastException if the service is not of the given type; a
            // null type is rejected above.
            services.put(type, type.cast(service));
        }

        @Override
        public <T> T getAttribute(Class<T> type) {
            Object service = services.get(type);
            if (null == service) {
                throw new IllegalStateException("Service of type: " + type.getSimpleName()
                + " not found! Have you registered it yet ?");
            }
            return type.cast(service);
        }

        @Override
        public <T> T getService(Class<T> type) {
            return type.cast(services.get(type));
        }
    }

    /**
     * Inner class, so it reads this presenter's engine, componentStore and lastOutput. The two
     * loading flags are package-private and are set by the presenter and by QueryCartListener.
     */
    public class PageState {
        boolean firstPageLoading = false;
        boolean nextPageLoading  = false;
        public boolean forceReload;

        public boolean isLoading() {
            return firstPageLoading || nextPageLoading;
        }
        public int getComponentCount() {
            return componentStore.getComponentCount();
        }

        /**
         * Defaults to true when there is no engine context or no "isEndPage" key, so next-page
         * loading stays off until the server says more pages exist.
         */
        public boolean isEndPage() {
            CartContext cartContext = engine.getEngineContext();
            if (cartContext != null) {
                JSONObject pageMeta = cartContext.pageMeta;
                if (pageMeta != null && pageMeta.containsKey("isEndPage")) {
                    return pageMeta.getBoolean("isEndPage");
                }
            }

            return true;
        }

        /**
         * Compares the engine's current output with the list from the last render using equals.
         * Example: no render yet and output present gives true; both absent gives false; a cleared
         * weak reference gives true.
         */
        public boolean hasNewData() {
            boolean result = false;
            CartContext cartContext = engine.getEngineContext();
            if (cartContext != null) {
                List<CartComponent> latestOutput = cartContext.output;
                if (latestOutput != null) {
                    if (lastOutput == null) {
                        result = true;
                    } else {
                        List<CartComponent> datas = lastOutput.get();
                        if (datas == null || !datas.equals(latestOutput)) {
                            result = true;
                        }
                    }
                } else if (lastOutput != null) {
                    result = true;
                }
            } else if (lastOutput != null) {
                result = true;
            }

            return result;
        }
    }

    /**
     * Empty marker type; updateSkuInternal swaps a null one for NoopSkuListener.
     */
    public interface SkuUpdateListener {

    }

    class NoopSkuListener implements SkuUpdateListener {

    }

    /**
     * cacheHit turns true when the cached reply arrives first; finishQuery then skips a second
     * reset of flags, spinner and timers when the network reply follows.
     */
    class QueryCartListener extends TradeQueryBagListListener {
        private boolean cacheHit;
        public boolean  isFirstPage;
        private boolean firstQuery;

        public QueryCartListener(boolean isFirstPage, boolean firstQuery) {
            this.isFirstPage = isFirstPage;
            this.firstQuery = firstQuery;
            perfTracer.begin("request");
        }

        @Override
        public void refreshFooterComponentInfo() {
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                CartFlags.updateFooter();
            } else if (cartFrom == CartFrom.TSM_NATIVE_TMALL) {
                CartFlags.updateFooter();
                CartFlags.updatePrice();
                CartFlags.updateCheckAll();
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        @Override
        public void onSuccessBefore(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {

        }

        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context,
                DataProcessResult dataProcessResult) {
            // Renders first, then may start the next page, which sets nextPageLoading again before
            // the check handling below.
            finishQuery(false);
            if (needLoadNextPage()) {
                queryCart(false);
            }

            boolean asyncCheck = CartFeatureManager.getInstance().isAsyncCheckEnabled();
            try {
                // With async check on and a positive maximum, a cart where every item is checked
                // is re-checked in full when the count fits. Example: max 50 with 30 of 30 checked
                // sends all 30; max 20 with 30 of 30 checked re-renders and shows the tip with 20.
                // Exceptions here are swallowed.
                if (asyncCheck) {
                    int max = CartFeatureManager.getInstance().maxCheckCount;
                    if (max > 0) {
                        List<ItemComponent> list = engine.getCheckedItems();
                        if (list != null) {
                            int size = list.size();
                            if (size > 0 && size == engine.getAllItems().size()) {
                                CartFlags.resetCheckState();
                                CartFlags.updatePrice();
                                if (max >= size) {
                                    List<CartComponent> components = new ArrayList<CartComponent>();
                                    components.addAll(list);
                                    engine.checkItems(
                                            CartQueryType.QUERYTYPE_ALL,
                                            components,
                                            new CheckComponentListener(),
                                            CartPresenter.this.context,
                                            null,
                                            cartSource,
                                            0,
                                            null,
                                            true);
                                } else {
                                    render(true, true);
                                    view.showPromotionCountTips(max);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Nothing follows on the end page. Fewer than 5 components in the store always loads more.
         * The jaldano user agent stops there; otherwise a first-page reply with a second page, or
         * any TSM_NATIVE_TMALL reply, loads more. Example: a second-page reply with 12 components
         * from DEFAULT_CLIENT stops the chain.
         */
        private boolean needLoadNextPage() {
            boolean result = false;
            if (!pageState.isEndPage()) {
                if (pageState.getComponentCount() < 5) {
                    result = true;
                } else if (userAgent != null && userAgent.contains("@jaldano_android")) {
                    // no further pages for jaldano
                } else if (loadSecondPage() || cartFrom == CartFrom.TSM_NATIVE_TMALL) {
                    result = true;
                }
            }

            return result;
        }

        private boolean loadSecondPage() {
            return engine.hasSecondPage() && isFirstPage;
        }

        /**
         * Mirrors startLoad's choice so the same spinner is dismissed: embedded for the very first
         * query, list header for later first pages, list footer for next pages.
         */
        private LoadStyle style() {
            return isFirstPage ? (firstQuery ? LoadStyle.EMBEDDED : LoadStyle.LIST_HEADER) : LoadStyle.LIST_FOOTER;
        }

        @Override
        public void onCachedBefore(MtopCacheEvent event, BaseOutDo pojo, Object context) {

        }

        @Override
        public void onCachedExt(MtopCacheEvent event, BaseOutDo pojo, Object context, DataProcessResult dataProcessResult) {
            McartLogger.logInfo(TAG, String.format("queryCart:onCached %s", ""));
            // Marked before finishQuery so a following network reply renders without resetting the
            // flags and timers a second time.
            cacheHit = true;
            finishQuery(true);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError(requestType, response, cartMessage);
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError(requestType, response, cartMessage);
        }

        /**
         * queryFinish and render run for every reply. Example: cache then network means the cache
         * call resets UI state (fromCache) and the network call skips it (cacheHit). A
         * network-only reply resets it. After a cache hit the page counts as not loading even
         * though the network reply is still pending.
         */
        private void finishQuery(boolean fromCache) {
            view.queryFinish(fromCache);
            boolean resetUiState = fromCache || !cacheHit;
            if (resetUiState) {
                perfTracer.end("request").begin("render");
                if (isFirstPage) {
                    pageState.firstPageLoading = false;
                } else {
                    pageState.nextPageLoading = false;
                }
                view.dismissLoading(style(), true);
            }
            // A first page replaces the kept component state, while later pages merge into it.
            render(isFirstPage ? false : true, false);

            if (resetUiState) {
                perfTracer.end("render");
            }
        }

        /**
         * Clears this query's loading flag, reports error "-62" and logs the response. A retry
         * leaves the spinner showing, since only showLoadError dismisses it.
         */
        private void handleError(int requestType, MtopResponse response, CartMessage cartMessage) {
            if (isFirstPage) {
                pageState.firstPageLoading = false;
            } else {
                pageState.nextPageLoading = false;
            }
            CartPresenter.reportError("-62", "购物车功能无法操作", response.getRetMsg(), response.retCode);
            McartLogger.logWarn("mcart", response.toString());

            // Retries happen only for TSM_NATIVE_TMALL when more pages exist; a first load with no
            // engine context counts as the end page and fails at once. Each retry re-posts
            // queryCart after 100 ms on a Handler for the current thread's looper, so with 5
            // retries left the sixth failure shows the error.
            if (!pageState.isEndPage() && cartFrom == CartFrom.TSM_NATIVE_TMALL) {
                if (retryCount > 0) {
                    retryCount--;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryCart(isFirstPage);
                        }
                    }, 100l);
                } else {
                    showLoadError(cartMessage);
                }
            } else {
                showLoadError(cartMessage);
            }
        }

        /**
         * Content from a cache hit is kept; only a first-page failure with nothing cached clears
         * the view and shows the empty state.
         */
        private void showLoadError(CartMessage cartMessage) {
            view.dismissLoading(style(), false);
            view.showMsg(cartMessage.message);
            if (!cacheHit && isFirstPage) {
                view.clean();
                view.showEmptyView();
            }
        }
    }

    class CheckComponentListener extends TradeCheckCartItemListener {
        public CheckComponentListener() {
            // Progress is shown at construction, so it appears only when checkComponent actually
            // sends a request.
            view.showLoading(LoadStyle.PROGRESS);
        }

        @Override
        public void refreshFooterComponentInfo() {
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                CartFeatureManager.getInstance().refreshCartPrice();
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
            render(true, true);
            view.dismissLoading(LoadStyle.PROGRESS, true);
        }

        /**
         * A failure resets the check flags and re-renders without a message, so the UI returns to
         * the engine's state.
         */
        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            CartFlags.resetCheckState();
            render(true, true);
            view.dismissLoading(LoadStyle.PROGRESS, false);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            CartFlags.resetCheckState();
            render(true, true);
            view.dismissLoading(LoadStyle.PROGRESS, false);
        }
    }

    class UpdateSkuListener extends TradeUpdateCartSkuListener {
        SkuUpdateListener listener;

        public UpdateSkuListener(SkuUpdateListener listener) {
            this.listener = listener;
        }

        @Override
        public void refreshFooterComponentInfo() {
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                CartFeatureManager.getInstance().refreshCartPrice();
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        /**
         * Shows the success text and notifies the view of the change before re-rendering with the
         * trivial-change flag set.
         */
        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
            view.dismissLoading(LoadStyle.PROGRESS, true);
            view.showMsg(CartPresenter.this.context.getResources().getString(R.string.tm_cart_str_update_sku_sucess));
            view.change();
            render(true, true);
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }
    }

    class CheckItemListener extends TradeCheckCartItemListener {
        List<CartComponent> checkComponents;
        /**
         * For delayed checks, holds the checked state of each item, shop or footer (via its
         * check-all) as it was when the listener was built, in list order; rollback reads it by
         * the same index.
         */
        List<Boolean>       checks = new ArrayList<Boolean>();
        int                 index;
        boolean             isDelayed;

        public CheckItemListener(List<CartComponent> checkComponents, int index, boolean isDelayed) {
            this.checkComponents = checkComponents;
            this.index = index;
            this.isDelayed = isDelayed;
            if (isDelayed) {
                for (CartComponent checkComponent : checkComponents) {
                    if (checkComponent instanceof ItemComponent) {
                        ItemComponent component = (ItemComponent) checkComponent;
                        checks.add(component.isChecked());
                    } else if (checkComponent instanceof ShopComponent) {
                        ShopComponent component = (ShopComponent) checkComponent;
                        checks.add(component.isChecked());
                    } else if (checkComponent instanceof FooterComponent) {
                        FooterComponent component = (FooterComponent) checkComponent;
                        checks.add(component.getCheckAll().isChecked());
                    }
                }
            } else {
                // Only non-delayed checks show a progress spinner; delayed ones update silently.
                view.showLoading(LoadStyle.PROGRESS);
            }
        }

        @Override
        public void refreshFooterComponentInfo() {
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                CartFeatureManager.getInstance().refreshCartPrice();
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
            // A delayed reply is applied only if no newer delayed check was started since; stale
            // replies are dropped without dismissing anything.
            if (isDelayed) {
                if (index == checkSequence) {
                    render(true, true);
                    checkSequence = 0;
                }
            } else {
                render(true, true);
                view.dismissLoading(LoadStyle.PROGRESS, true);
            }
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            if (isDelayed) {
                if (index == checkSequence) {
                    rollback();
                    checkSequence = 0;
                }
            } else {
                handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
            }
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            if (isDelayed) {
                if (index == checkSequence) {
                    rollback();
                    checkSequence = 0;
                }
            } else {
                handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
            }
        }

        /**
         * Sets every component to the inverse of the state recorded at construction, last to
         * first. Example: an item recorded as checked becomes unchecked. Footers go through their
         * check-all component with a second argument of true. A price-update error message
         * follows.
         */
        private void rollback() {
            for (int i = checkComponents.size() - 1; i >= 0; i--) {
                CartComponent checkComponent = checkComponents.get(i);
                boolean checkInvert = checks.get(i) ? false : true;
                if (checkComponent instanceof ItemComponent) {
                    ItemComponent component = (ItemComponent) checkComponent;
                    component.setChecked(checkInvert);
                } else if (checkComponent instanceof ShopComponent) {
                    ShopComponent component = (ShopComponent) checkComponent;
                    component.setChecked(checkInvert);
                } else if (checkComponent instanceof FooterComponent) {
                    CheckAllComponent component = ((FooterComponent) checkComponent).getCheckAll();
                    component.setChecked(checkInvert, true);
                }
            }
            view.showMsg(CartPresenter.this.context.getResources().getString(R.string.tm_cart_str_update_price_error));
        }
    }

    /**
     * On success the view is told of the change and re-rendered with the trivial-change flag set.
     */
    class UpdateQuantityListener extends TradeUpdateBagCountListener {
        private QuantityRollbackListener listener;

        public UpdateQuantityListener(QuantityRollbackListener listener) {
            this.listener = listener;
        }

        @Override
        public void refreshFooterComponentInfo() {
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                CartFeatureManager.getInstance().refreshCartPrice();
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
            view.dismissLoading(LoadStyle.PROGRESS, true);
            view.change();
            render(true, true);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            // The caller's rollback runs before the error message, and only when a listener was
            // given; the same happens on both error paths.
            if (listener != null) {
                listener.onRollback();
            }
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            if (listener != null) {
                listener.onRollback();
            }
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }
    }

    class AddFavorListener extends TradeBagToFavorListener {
        @Override
        public void refreshFooterComponentInfo() {
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                CartFeatureManager.getInstance().refreshCartPrice();
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
            view.dismissLoading(LoadStyle.PROGRESS, true);
            view.showMsg(CartPresenter.this.context.getString(R.string.tm_mcart_str_added_to_favorites));
            view.change();
            render(true, false);
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }
    }

    class CartDeleteListner extends TradeBatchDelBagListener {
        @Override
        public void refreshFooterComponentInfo() {
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                CartFeatureManager.getInstance().refreshCartPrice();
            } else {
                super.refreshFooterComponentInfo();
            }
        }

        /**
         * Same success path as favorites without the message; the trivial-change flag is cleared
         * because items were removed.
         */
        @Override
        public void onSuccessExt(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
            view.dismissLoading(LoadStyle.PROGRESS, true);
            view.change();
            render(true, false);
        }

        @Override
        public void onSystemErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }

        @Override
        public void onErrorExt(int requestType, MtopResponse response, Object requestContext, CartMessage cartMessage) {
            handleError2(requestType, response, cartMessage, LoadStyle.PROGRESS);
        }
    }

    /**
     * One closed banner with its expiry in epoch milliseconds. A banner with a URL is matched by
     * URL, otherwise by text.
     */
    static class ClosedBanner implements Serializable{
        public String url;
        public String text;
        public long   timeLimit;

        public ClosedBanner() {

        }

        public ClosedBanner(BannerComponent banner) {
            this.url = banner.getUrl();
            this.text = banner.getText();
            // The 60L makes the product long. Example: 720 hours gives 2,592,000,000 ms, past the
            // int range. Zero or missing hours make timeLimit equal to the current time, so the
            // entry expires almost at once.
            this.timeLimit = System.currentTimeMillis() + banner.fields.getIntValue("textCloseHours") * 60L * 60 * 1000;
        }

        public ClosedBanner(JSONObject json) throws Exception {
            this.url = json.getString("url");
            this.text = json.getString("text");
            // A missing "timeLimit" gives a null Long that fails on unboxing; getClosedBanners
            // catches that and skips the entry.
            this.timeLimit = json.getLong("timeLimit");
        }

        public boolean matches(BannerComponent banner) {
            // Example: a stored URL "a" matches any banner with URL "a" whatever its text; with an
            // empty stored URL only the text is compared.
            return TextUtils.isEmpty(url) ? TextUtils.equals(this.text, banner.getText())
                : TextUtils.equals(url, banner.getUrl());
        }

        public boolean isExpired() {
            // Strictly after timeLimit, so an entry still matches in the very millisecond it was
            // due.
            return System.currentTimeMillis() > timeLimit;
        }
    }

    /**
     * Called once for each failed quantity update, before the error message is shown.
     */
    public interface QuantityRollbackListener {
        void onRollback();
    }
}
