/*
 * Manages a recommendation block shown below the cart rows of a ListView. It sizes an empty-cart
 * placeholder, creates the Recommend instance lazily, and builds request parameters from cart
 * components. The owner must call setAdapter and bindViews before refresh, because the placeholder
 * and loading code use the adapter and views, and checkViews throws when views are missing.
 * refresh updates the placeholder and, when asked, loads the recommender and sends a request. The
 * load listener then resizes the placeholder container to fill the list height left below the cart
 * rows. For the supermarket cart source, per-shop figures and a cookie value are added to the
 * request.
 */
package com.tmall.wireless.cart.ui;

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

import unnamed.CartComponent;
import unnamed.CartModuleFactory;
import unnamed.CartParseModule;
import unnamed.ItemComponent;
import unnamed.ItemPay;
import unnamed.ItemQuantity;
import unnamed.ItemWeight;
import unnamed.LayoutConstants;
import unnamed.RecommendFactory;
import unnamed.ShopComponent;
import unnamed.ShopWrapper;
import unnamed.ItemWrapper;
import unnamed.StaPageHelper;

public class CartRecommend {
    private Recommend recommend;
    /**
     * Supplies the activity, the optional fragment and the alive check; the constructor requires
     * it to be non-null.
     */
    private Container container;
    private CartFrom cartFrom;
    private Adapter adapter;
    private ListView listView;
    private View emptyView;
    private View emptyViewContainer;

    public CartRecommend(Container container, CartFrom cartFrom) {
        // Only the container is mandatory; a null cartFrom makes requestRecommend use "TRADE_CART"
        // and skip the shop parameters.
        if (container == null) {
            throw new NullPointerException("container is null");
        } else {
            this.cartFrom = cartFrom;
            this.container = container;
        }
    }

    /**
     * Must be called before refresh, because updateEmptyView reads the adapter's count without a
     * null check.
     */
    void setAdapter(Adapter adapter) {
        if (adapter == null) {
            throw new NullPointerException("adapter is null");
        } else {
            this.adapter = adapter;
        }
    }

    void bindViews(ListView listView, View emptyView, View emptyViewContainer) {
        this.checkViews(listView, emptyView, emptyViewContainer);
        this.listView = listView;
        this.emptyView = emptyView;
        this.emptyViewContainer = emptyViewContainer;
    }

    private void checkViews(ListView listView, View emptyView, View emptyViewContainer) {
        if (listView == null) {
            throw new NullPointerException("listview is null");
        } else if (emptyView == null) {
            throw new NullPointerException("emptyView is null");
        } else if (emptyViewContainer == null) {
            throw new NullPointerException("emptyView container is null");
        }
    }

    /**
     * The placeholder is updated first, so it reflects the adapter's current count before any
     * recommendation is loaded or requested.
     */
    void refresh(List<CartComponent> components, boolean needRecommend) {
        this.updateEmptyView();
        this.refreshRecommend();
        if (needRecommend) {
            this.loadRecommend();
            // This relies on loadRecommend having just created recommend; called alone before any
            // load, recommend would still be null.
            this.requestRecommend(components);
        }

    }

    void refreshRecommend() {
        if (this.recommend != null) {
            this.recommend.refresh();
        }
    }

    private void updateEmptyView() {
        boolean isEmpty = this.adapter.getCustomCount() <= 0;
        this.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = this.emptyViewContainer.getLayoutParams();
        // An empty cart gives the container the full list height, and a non-empty cart collapses
        // it to zero.
        params.height = isEmpty ? this.listView.getHeight() : 0;
        this.emptyViewContainer.requestLayout();
    }

    private void loadRecommend() {
        // This checks the views again, because bindViews may not have run; it throws a
        // NullPointerException naming the first missing view.
        this.checkViews(this.listView, this.emptyView, this.emptyViewContainer);
        if (recommend == null) {
            // The recommender is created once with scene "TRADE_CART" whatever cartFrom is; only
            // the request source in requestRecommend depends on cartFrom.
            recommend = RecommendFactory.create(this.container.activity(), "TRADE_CART", this.adapter);
            recommend.setEnabled(true);
            if (this.container.fragment() != null) {
                this.recommend.setFragment(this.container.fragment());
            }

            this.recommend.setRecommendListener(new Recommend.IRecommendListener() {
                public void onLoadBefore() {
                }

                public void onLoadSuccess(Object uiComponent) {
                    // The load may finish after the host is gone, so the resize is skipped unless
                    // the container reports it is alive.
                    if (CartRecommend.this.container.isAlive()) {
                        boolean isEmpty = CartRecommend.this.adapter.getCustomCount() <= 0;
                        ViewGroup.LayoutParams params = CartRecommend.this.emptyViewContainer.getLayoutParams();
                        boolean hasRecLayout = false;
                        int bottom = 0;
                        if (!isEmpty) {
                            // List position of the last cart row is headers plus rows minus one;
                            // for example, 2 headers and 5 rows give position 6.
                            int lastVisibleItem = CartRecommend.this.listView.getHeaderViewsCount() + CartRecommend.this.adapter.getCustomCount() - 1;
                            // This clamps to the last cart row. If the last visible position is 9,
                            // the value stays 6; if it is 4, the value becomes 4.
                            if (CartRecommend.this.listView.getLastVisiblePosition() > lastVisibleItem) {
                                lastVisibleItem = CartRecommend.this.listView.getHeaderViewsCount() + CartRecommend.this.adapter.getCustomCount() - 1;
                            } else {
                                lastVisibleItem = CartRecommend.this.listView.getLastVisiblePosition();
                            }

                            // getChildAt takes an index relative to the first visible position. A
                            // row that is not laid out gives null, and then no resize happens.
                            View lastItem = CartRecommend.this.listView.getChildAt(lastVisibleItem - CartRecommend.this.listView.getFirstVisiblePosition());
                            if (lastItem != null) {
                                bottom = lastItem.getBottom();
                                hasRecLayout = true;
                            }
                        } else {
                            // With an empty cart, bottom stays 0, so the space below is measured
                            // from the top of the list.
                            hasRecLayout = true;
                        }

                        if (hasRecLayout) {
                            // Fill the remaining list height, but never below the minimum height
                            if (bottom < CartRecommend.this.listView.getHeight()) {
                                int top = 0;
                                // top is fixed at 0. For example, a 1000 px list whose last cart
                                // row ends at 600 gives 400 minus BOTTOM_MARGIN, raised to
                                // MIN_HEIGHT if smaller.
                                int space = CartRecommend.this.listView.getHeight() - top - bottom - LayoutConstants.BOTTOM_MARGIN;
                                if (space < LayoutConstants.MIN_HEIGHT) {
                                    space = LayoutConstants.MIN_HEIGHT;
                                }

                                params.height = space;
                            } else {
                                // The cart rows already reach the list's bottom edge, so no filler
                                // space is needed.
                                params.height = 0;
                            }

                            // An empty cart keeps the height on the container, under the empty
                            // view. A non-empty cart moves it into the recommender's spaceHeight
                            // and collapses the container.
                            if (isEmpty) {
                                CartRecommend.this.recommend.spaceHeight = 0;
                            } else {
                                CartRecommend.this.recommend.spaceHeight = params.height;
                                params.height = 0;
                            }

                            CartRecommend.this.emptyViewContainer.requestLayout();
                        }
                    }

                }

                public void onLoadError(Object uiComponent) {
                }

                public void onLoadFinish(boolean success, Object uiComponent) {
                }

                public void onLoadView(View retView) {
                }
            });
        } else {
            this.recommend.refresh();
        }

    }

    void requestRecommend(List<CartComponent> data) {
        Map<String, String> params = new HashMap<>();
        // The supermarket cart gets its own recommendation source; every other value, null
        // included, uses the regular cart source.
        String recSource = CartFrom.TSM_NATIVE_TMALL.equals(this.cartFrom) ? "TRADE_SUPMKET_CART" : "TRADE_CART";
        params.put("source", recSource);
        // This sends at most the first 50 item ids, joined with ";".
        params.put("itemIds", TextUtils.join(";", this.collectItemIds(data, 50)));
        params.put("staPage", StaPageHelper.getStaPage(this.container.activity()));
        params.put("staSpmB", "7768435");
        if (this.cartFrom == CartFrom.TSM_NATIVE_TMALL) {
            params.putAll(buildShopParams(data));
            params.put("smAreaId", getSmAreaId());
        }

        // recommend must already exist, which loadRecommend ensures when refresh calls both
        // methods.
        this.recommend.load(params);
    }

    /**
     * Only ItemWrapper components count toward the limit, and a maxSize of zero or less means no
     * limit.
     */
    private List<String> collectItemIds(List<CartComponent> data, int maxSize) {
        List<String> itemIdList = new ArrayList<>();
        int count = 0;

        for (CartComponent component : data) {
            if (component instanceof ItemWrapper) {
                ItemWrapper wrapper = (ItemWrapper) component;
                itemIdList.add(wrapper.getItemComponent().getItemId());
                ++count;
                if (maxSize > 0 && count >= maxSize) {
                    break;
                }
            }
        }

        return itemIdList;
    }

    /**
     * Builds one entry per shop that has a non-empty item list: ";" separates shops and ":"
     * separates items. For example, selected items A (fee 100, weight 2, quantity 1) and B (fee
     * 50, quantity 3) give aucs "A:B", fee "150", weight "2" and quantity "1:3". A shop with items
     * but none selected still adds an empty aucs entry and fee 0. An item without quantity
     * shortens the quantity list, so quantities can fall out of step with item ids.
     */
    private static Map<String, String> buildShopParams(List<CartComponent> data) {
        List<String> sellerIdList = new ArrayList<>();
        List<String> aucList = new ArrayList<>();
        List<String> feeList = new ArrayList<>();
        List<String> weightList = new ArrayList<>();
        List<String> quantityList = new ArrayList<>();

        for (CartComponent component : data) {
            if (component instanceof ShopWrapper) {
                ShopWrapper shopWrapper = (ShopWrapper) component;
                ShopComponent shopComponent = shopWrapper.getShopComponent();
                if (shopComponent != null) {
                    CartComponent parent = shopComponent.getParent();
                    CartParseModule parser = CartModuleFactory.getInstance().getParseModule();
                    if (parent != null && parser != null) {
                        // A shop's items are looked up through the id of the shop component's
                        // parent, not the shop component itself.
                        List<ItemComponent> items = parser.getItemComponents(parent.getId());
                        if (items != null && items.size() > 0) {
                            long shopFee = 0L;
                            long shopWeight = 0L;
                            List<String> itemIdList = new ArrayList<>();
                            List<String> quantityIdList = new ArrayList<>();

                            for (ItemComponent item : items) {
                                if (item != null && item.isSelected()) {
                                    ItemPay fee = item.getItemPay();
                                    if (fee != null) {
                                        shopFee += fee.getAmount();
                                    }

                                    ItemWeight weight = item.getItemWeight();
                                    if (weight != null) {
                                        shopWeight += weight.getValue();
                                    }

                                    ItemQuantity quantity = item.getItemQuantity();
                                    if (quantity != null) {
                                        quantityIdList.add(Long.toString(quantity.getValue()));
                                    }

                                    itemIdList.add(item.getItemId());
                                }
                            }

                            String aucs = TextUtils.join(":", itemIdList);
                            String quantities = TextUtils.join(":", quantityIdList);

                            aucList.add(aucs);
                            quantityList.add(quantities);
                            sellerIdList.add(Long.toString(shopComponent.getSellerId()));
                            feeList.add(Long.toString(shopFee));
                            weightList.add(Long.toString(shopWeight));
                        }
                    }
                }
            }
        }

        // With no qualifying shops, every value is an empty string rather than a missing key.
        Map<String, String> result = new HashMap<>();
        result.put("seller_id", TextUtils.join(";", sellerIdList));
        result.put("aucs", TextUtils.join(";", aucList));
        result.put("fee", TextUtils.join(";", feeList));
        result.put("weight", TextUtils.join(";", weightList));
        result.put("quantity", TextUtils.join(";", quantityList));
        return result;
    }

    // Reads the sm4 value from the tmall.com cookie
    private static String getSmAreaId() {
        // Stays empty when there is no cookie or no match, so the request always gets a string.
        String cookieValue = "";
        String cookieStr = CookieManager.getInstance().getCookie("tmall.com");
        if (!TextUtils.isEmpty(cookieStr)) {
            // The match needs the name at the start or after ";" with optional spaces, and
            // captures up to the next ";". For example, "a=1; sm4=xyz ;b=2" captures "xyz ", and
            // only the first match is used.
            Pattern pattern = Pattern.compile("(^|;)\\s*sm4=([^;]*)");
            Matcher matcher = pattern.matcher(cookieStr);
            if (matcher.find()) {
                cookieValue = matcher.group(2);
            }
        }

        // Surrounding whitespace that the pattern captured is trimmed away.
        return cookieValue != null ? cookieValue.trim() : "";
    }

    /**
     * Implemented by the host screen. isAlive gates the load listener, and fragment() may return
     * null, in which case no fragment is set on the recommender.
     */
    interface Container {
        boolean isAlive();

        Activity activity();

        Fragment fragment();
    }
}
