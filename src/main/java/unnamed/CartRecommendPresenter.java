/*
 * Drives the recommendation block under the cart list. The host container and the cart source are
 * fixed at construction, and setAdapter and bindViews must run before refresh or
 * updateEmptyLayout, which use the adapter and views directly. refresh either clears
 * recommendations or sets up a Recommend instance once and loads it with parameters built from the
 * cart body. Its callbacks then resize the empty-view container so the recommendations fill the
 * space left below the cart rows.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemQuantity;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemWeight;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PayInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ListView;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.tmall.wireless.recommend.Recommend;
import com.tmall.wireless.recommend.compat.Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 购物车推荐数据逻辑管理
 */

public class CartRecommendPresenter {

    /**
     * 购物车推荐宿主容器
     */
    public static interface HostContainer {
        Activity activity();

        Fragment fragment();

        boolean isAlive();
    }

    /**
     * Created lazily by loadRecommend and reused across refreshes. It stays null until the first
     * refresh with load set to true.
     */
    public Recommend recommend;

    public Adapter adapter;

    public ListView listView;

    private View emptyView;

    public View emptyViewContainer;

    /**
     * Chooses the recommendation source and decides whether shop parameters and the area id are
     * sent.
     */
    private CartFrom cartFrom;

    public HostContainer container;

    public CartRecommendPresenter(HostContainer container, CartFrom cartFrom) {
        // A null container fails at once. A null cartFrom is allowed and leads to the default
        // source and no shop parameters in fetchRecommend.
        if (container == null) {
            throw new NullPointerException("container is null");
        }
        this.cartFrom = cartFrom;
        this.container = container;
    }

    public void setAdapter(Adapter adapter) {
        if (adapter == null) {
            throw new NullPointerException("adapter is null");
        }
        this.adapter = adapter;
    }

    /**
     * 绑定推荐所使用的 view
     */
    public void bindViews(ListView listView, View emptyView, View emptyViewContainer) {
        // All three views must be non-null. Otherwise a NullPointerException is thrown before any
        // field changes.
        checkViews(listView, emptyView, emptyViewContainer);
        this.listView = listView;
        this.emptyView = emptyView;
        this.emptyViewContainer = emptyViewContainer;
    }

    private void checkViews(ListView listView, View emptyView, View emptyViewContainer) {
        if (listView == null) {
            throw new NullPointerException("listview is null");
        }
        if (emptyView == null) {
            throw new NullPointerException("emptyView is null");
        }
        if (emptyViewContainer == null) {
            throw new NullPointerException("emptyView container is null");
        }
    }

    /**
     * 刷新整个购物车数据+推荐
     */
    public void refresh(List<CartComponent> body, boolean load) {
        // Passing false shows or hides the empty view by the adapter count, and it collapses the
        // container to 0 only when the cart has rows.
        updateEmptyLayout(false);
        if (load) {
            // loadRecommend must run first, because it creates the recommend instance that
            // fetchRecommend calls load on.
            loadRecommend();
            fetchRecommend(body);
        } else {
            clearRecommend();
        }
    }

    void clearRecommend() {
        if (recommend != null) {
            recommend.clear();
        }
    }

    public void updateEmptyLayout(boolean isFullLayout) {
        // With an empty adapter the empty view shows, and the container takes the list's full
        // height only when isFullLayout is true. With rows present the view hides and the
        // container height becomes 0 in either case.
        boolean isEmpty = adapter.getCustomCount() <= 0;
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        if (isFullLayout || !isEmpty) {
            ViewGroup.LayoutParams lp = emptyViewContainer.getLayoutParams();
            lp.height = isEmpty ? listView.getHeight() : 0;
            emptyViewContainer.requestLayout();
        }
    }

    /**
     * 加载购物车推荐逻辑
     */
    private void loadRecommend() {
        // The views are checked again, so a refresh with load fails if bindViews was never called.
        checkViews(listView, emptyView, emptyViewContainer);
        if (recommend == null) {
            // The instance is built only once. Later calls only clear it, in the else branch.
            recommend = RecommendFactory.create(
                    container.activity(), "TRADE_CART", adapter);
            recommend.setEnabled(true);
            if (container.fragment() != null) {
                recommend.fragment = container.fragment();
            }
            recommend.callback = new Recommend.Callback() {
                public void onStart() {
                }

                public void onComplete(boolean pullResult, Object data) {
                }

                public void onLoaded(Object data) {
                    // Callbacks may arrive after the host is gone, so they return without touching
                    // any view.
                    if (!container.isAlive()) {
                        return;
                    }
                    clearRecommend();

                    boolean isEmpty = adapter.getCustomCount() <= 0;
                    int bottom = 0;
                    boolean hasVisbleItem = false;
                    ViewGroup.LayoutParams lp = emptyViewContainer.getLayoutParams();

                    if (!isEmpty) {
                        // This is the position of the last cart row on screen: the last visible
                        // position, capped at the last custom row after the headers. For example,
                        // 2 headers and 5 cart rows cap it at 6, even if position 9 is visible.
                        int last = listView.getLastVisiblePosition()
                                > listView.getHeaderViewsCount() + adapter.getCustomCount() - 1
                                ? listView.getHeaderViewsCount() + adapter.getCustomCount() - 1
                                : listView.getLastVisiblePosition();

                        // getChildAt takes an index relative to the first visible position. A null
                        // child means that row is not laid out, and then nothing is resized.
                        View lastVisibleView = listView.getChildAt(
                                last - listView.getFirstVisiblePosition());
                        if (lastVisibleView != null) {
                            hasVisbleItem = true;
                            bottom = lastVisibleView.getBottom();
                        }
                    } else {
                        hasVisbleItem = true;
                    }

                    if (hasVisbleItem) {
                        // The space below the last cart row is reduced by Dimens.OFFSET_HEIGHT but
                        // never drops below Dimens.DEFAULT_SIZE. For example, a list height of
                        // 1000, a bottom of 600 and an offset of 100 give 300.
                        if (bottom < listView.getHeight()) {
                            int tabHeight = 0;
                            int minSize = Dimens.OFFSET_HEIGHT;
                            int emptyViewHeight = listView.getHeight()
                                    - tabHeight - bottom - minSize;
                            if (emptyViewHeight < Dimens.DEFAULT_SIZE) {
                                emptyViewHeight = Dimens.DEFAULT_SIZE;
                            }

                            lp.height = emptyViewHeight;
                        } else {
                            lp.height = 0;
                        }

                        // With an empty cart the container keeps that height as spacing. Otherwise
                        // the height moves to the recommendation footer and the container
                        // collapses to 0.
                        if (isEmpty) {
                            recommend.footerSpaceHeight = 0;
                        } else {
                            recommend.footerSpaceHeight = lp.height;
                            lp.height = 0;
                        }

                        emptyViewContainer.requestLayout();
                    }
                }

                public void onFailed(Object data) {
                    if (!container.isAlive()) {
                        return;
                    }
                    // On failure the container gets the full list height if the cart is empty, and
                    // 0 if it has rows.
                    updateEmptyLayout(true);
                }

                public void onViewCreated(View view) {
                }
            };
        } else {
            recommend.clear();
        }
    }

    void fetchRecommend(List<CartComponent> body) {
        Map<String, String> params = new HashMap<String, String>();
        String source = CartFrom.TSM_NATIVE_TMALL.equals(cartFrom) ? "TRADE_SUPMKET_CART" : "TRADE_CART";
        params.put("source", source);
        // Sends at most 50 item ids, taken in list order and joined with semicolons.
        params.put("itemIds",
                TextUtils.join(";", collectItemIds(body, 50)));
        String staPage = SpmUtils.getUtAlias(container.activity());
        params.put("staPage", staPage);
        params.put("staSpmB", "7768435");

        // Shop totals and the area id are added only for the supermarket cart source.
        if (cartFrom == CartFrom.TSM_NATIVE_TMALL) {
            params.putAll(collectShopParams(body));
            String areaId = getSmAreaId();
            params.put("smAreaId", areaId);
        }

        // recommend must already exist at this point, since only loadRecommend creates it.
        recommend.load(params);
    }

    /**
     * Collects the ids of ItemComponent4 entries in list order; a maxLimit of 0 or less means
     * no cap.
     */
    private List<String> collectItemIds(List<CartComponent> body, int maxLimit) {
        ArrayList<String> itemIds = new ArrayList<String>();
        int count = 0;
        for (CartComponent component : body) {
            if (!(component instanceof ItemComponent4)) {
                continue;
            }
            itemIds.add(((ItemComponent4) component).getItem().getItemId());
            ++count;
            if (maxLimit > 0 && count >= maxLimit) {
                break;
            }
        }
        return itemIds;
    }

    /**
     * Adds one entry per shop that has a parent and items in the parse module. The five lists grow
     * together, so after joining with ';' the n-th value of each key describes the same shop.
     * Within a shop, the ids and quantities of selected items are joined with ':'.
     */
    private static Map<String, String> collectShopParams(List<CartComponent> body) {
        List<String> sellerIds = new ArrayList<String>();
        List<String> aucs = new ArrayList<String>();
        List<String> prices = new ArrayList<String>();
        List<String> weights = new ArrayList<String>();
        List<String> quantities = new ArrayList<String>();
        for (CartComponent component : body) {
            if (!(component instanceof ShopSyntheticComponent)) {
                continue;
            }
            ShopSyntheticComponent shopComponent = (ShopSyntheticComponent)component;
            ShopComponent shop = shopComponent.getShop();
            if (shop == null) {
                continue;
            }
            CartComponent bundleComponent = shop.parent;
            // The parse module is read from the engine singleton for each shop, and a null module
            // skips that shop.
            CartParseModule parseModule = CartEngine.getInstance().parseModule;
            if (bundleComponent == null || parseModule == null) {
                continue;
            }
            List<ItemComponent> itemComponents = parseModule.getItemComponents(
                    bundleComponent.getKey());
            if (itemComponents == null || itemComponents.size() <= 0) {
                continue;
            }

            List<String> itemIds = new ArrayList<String>();
            List<String> quantityList = new ArrayList<String>();
            // Fee and weight are summed as long over selected items, and a missing pay or weight
            // component adds nothing. For example, selected items with amounts 1200 and 800 give a
            // fee of 2000.
            long shopFee = 0;
            long shopWeight = 0;
            for (ItemComponent itemComponent : itemComponents) {
                if (itemComponent == null
                        || !itemComponent.isSelected()) {
                    continue;
                }
                PayInfo payComponent = itemComponent.getPayComponent();
                if (payComponent != null) {
                    shopFee += payComponent.getAmount();
                }
                ItemWeight itemWeightComponent = itemComponent.getWeightComponent();
                if (itemWeightComponent != null) {
                    shopWeight += itemWeightComponent.getWeight();
                }
                ItemQuantity itemQuantityComponent = itemComponent.getQuantityComponent();
                // A missing quantity component skips only that quantity, so the quantity list can
                // be shorter than the item id list.
                if (itemQuantityComponent != null) {
                    quantityList.add(Long.toString(
                            itemQuantityComponent.getQuantity()));
                }
                itemIds.add(itemComponent.getItemId());
            }
            String auc = TextUtils.join(":", itemIds);
            String quantity = TextUtils.join(":", quantityList);
            aucs.add(auc);
            quantities.add(quantity);
            sellerIds.add(Long.toString(shop.getSellerId()));
            prices.add(Long.toString(shopFee));
            weights.add(Long.toString(shopWeight));
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("seller_id", TextUtils.join(";", sellerIds));
        params.put("aucs", TextUtils.join(";", aucs));
        params.put("fee", TextUtils.join(";", prices));
        params.put("weight", TextUtils.join(";", weights));
        params.put("quantity", TextUtils.join(";", quantities));
        return params;
    }

    private static String getSmAreaId() {
        // Reads the sm4 value from the cookies of the queried host. The regex matches sm4= at the
        // start or after a semicolon and captures up to the next semicolon, so "a=1; sm4=123 "
        // gives "123" after trim. No cookie or no match gives an empty string.
        String sm4 = "";
        String cookies = CookieManager.getInstance().getCookie("shop.example");
        if (!TextUtils.isEmpty(cookies)) {
            String regex = "(^|;)\\s*sm4=([^;]*)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(cookies);
            if (matcher.find()) {
                sm4 = matcher.group(2);
            }
        }
        return sm4 != null ? sm4.trim() : "";
    }


}
