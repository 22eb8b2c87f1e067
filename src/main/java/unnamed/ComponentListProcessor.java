/*
 * Turns the raw cart component list into the list that is displayed. It drops components that the
 * filter chain rejects and adds a group divider ahead of each group wrapper. After each shop that
 * follows a bundle it appends a synthetic ShopCoudanComponent footer, and it holds back the items
 * of unavailable bundles. On the end page those items are appended after a divider and an invalid
 * header. A final pass adds a divider before every shop synthetic component that is not first in
 * the list. All working state lives in locals of process, so the shared instance carries nothing
 * between calls.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

import com.tmall.wireless.mcartsdk.core.CartPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 组合子组件（移除空数据的组件、组合满赠子组件、调整invalid组件的排序等）
 * 
 */
public class ComponentListProcessor implements ComponentProcessor {

    /**
     * Holds no fields that change, so one shared instance serves every caller.
     */
    private static final ComponentListProcessor instance = new ComponentListProcessor();

    public static ComponentListProcessor getInstance() {
        return instance;
    }

    private ComponentListProcessor() {
    }

    @Override
    public List<CartComponent> process(List<CartComponent> components,
            Object... extras) {
        List<CartComponent> result = new ArrayList<CartComponent>(components.size());
        // A component is kept only when this wrapped chain accepts it; the same chain later
        // decides whether a footer stays in the list.
        Filter2<CartComponent> filter = new RenderableFilter(new VisibleFilter(new ExcludeFilter(null)));

        // 满减组和满减子组件
        BundleComponent tempBundle = null;

        // 不在满减组
        BundleComponent bundleInvalid = null;
        // Items whose parent bundle is unavailable. They are kept out of the main list and
        // appended only on the end page; otherwise they are dropped.
        List<ItemComponent4> itemInvalid = new ArrayList<ItemComponent4>();

        // 满赠
        ShopCoudanComponent bundleFooter = null;

        // 是否在末页（下拉到底的最后一页）
        boolean isEndPage = false;
        // A Boolean in extras[0] marks the end page. A missing or non-Boolean value leaves it
        // false, and the invalid items are then left out.
        if (extras != null && extras.length > 0 && extras[0] instanceof Boolean) {
            isEndPage = (Boolean) extras[0];
        }
        for (int i = 0; i < components.size(); i++) {
            CartComponent component = components.get(i);
            if (component instanceof BundleComponent) {
                // A new bundle replaces the footer. The previous footer was already added to
                // result when its shop appeared, so it is removed there if the filter rejects it;
                // remove on an absent footer does nothing.
                if (bundleFooter != null && !filter.accept(bundleFooter)) {
                    result.remove(bundleFooter);
                }

                bundleFooter = new ShopCoudanComponent();
                tempBundle = (BundleComponent) component;
            }

            // 特殊逻辑
            if (component instanceof PromotionComponent) {
                PromotionComponent promotion = (PromotionComponent) component;
                // tempBundle and bundleFooter are set together, so bundleFooter is non-null
                // whenever this returns true; without a bundle seen yet it returns false.
                if (isPromotionInBundle(promotion, tempBundle)) {
                    bundleFooter.bundleInfo = promotion;
                }
            }
            if (component instanceof ItemComponent4 && ((ItemComponent4) component).isVisible()) {
                ItemComponent4 c = (ItemComponent4) component;
                // Invalid items get their item identifier stored as recommendUrl.
                if (!c.getItem().isValid()) {
                    String url = CartPresenter.getItemIdentifier(c.getItem());
                    c.recommendUrl = url;
                }
            }
            if (component instanceof GroupWrapperComponent) { // 添加分割线
                // The group divider is added whether or not the filter accepts the wrapper.
                result.add(new GroupDividerComponent());
            }

            if (filter.accept(component)) {
                if (isUnavailableBundle(component)) {
                    // An unavailable bundle is not shown itself; the last one seen supplies the
                    // invalid header.
                    bundleInvalid = (BundleComponent) component;
                    continue;
                } else if (component instanceof ItemComponent4) {
                    ItemComponent4 itemSyntheticComponent = (ItemComponent4) component;
                    ItemComponent itemComponent = itemSyntheticComponent.getItem();
                    // 设置无效组件selected
                    itemSyntheticComponent.selected = false;
                    if (itemComponent != null && isUnavailableBundle(itemComponent.parent)) {
                        itemInvalid.add((ItemComponent4) component); // 如果是无效满减的
                                                                     // 后续处理
                        continue;
                    }
                }
                // 通过筛选，添加到组件列表
                result.add(component);
            }

            // 满减使用
            if (component instanceof ShopHolder && bundleFooter != null) {
                // Every shop holder seen after a bundle appends the current footer, even when the
                // shop itself was filtered out. The footer's footerInfo is set only when that shop
                // belongs to the current bundle.
                ShopComponent shop = ((ShopHolder) component).getShop();
                if (isChildOfBundle(shop, tempBundle)) {
                    bundleFooter.footerInfo = shop;
                }
                // 把shopCouDan添加到result
                result.add(bundleFooter);
            }
        }

        if (bundleFooter != null && !filter.accept(bundleFooter)) {
            // Checks the footer of the last bundle, which no later bundle handles.
            result.remove(bundleFooter);
        }

        // invalid满减组移到末尾
        if (isEndPage && bundleInvalid != null && itemInvalid.size() > 0) {
            // Runs only on the end page with an unavailable bundle and at least one of its items;
            // the size check also keeps get(0) below in range.
            result.add(new DividerComponent2());
            result.add(new InvalidHeaderComponent(bundleInvalid));
            // Non-selectable items sort before selectable ones, and Collections.sort is stable, so
            // equal items keep their order. Example: [selectable A, non-selectable B, selectable
            // C] becomes [B, A, C].
            Collections.sort(itemInvalid, new Comparator<ItemComponent4>() {
                @Override
                public int compare(ItemComponent4 lhs,
                        ItemComponent4 rhs) {
                    boolean l = lhs.getItem().isSelectable();
                    boolean r = rhs.getItem().isSelectable();
                    int result = 0;
                    if (l != r) {
                        result = l ? 1 : -1;
                    }
                    return result;
                }
            });
            // 设置第一个为selected
            ItemComponent4 itemComponent = itemInvalid.get(0);
            // After the sort, the first item is a non-selectable one whenever any exists.
            itemComponent.selected = true;
            result.addAll(itemInvalid);
        }

        return insertSpacers(result);
    }

    /**
     * Uses the same test as isPromotionInBundle but without its null checks, so tempBundle must be
     * non-null. The caller's bundleFooter check ensures this, because both are set together.
     */
    private boolean isChildOfBundle(ShopComponent component,
            BundleComponent tempBundle) {
        CartComponent parent = component.parent;
        // Matches by identity first and then by equal bundle id, so a separate bundle object with
        // the same id still counts.
        return tempBundle == parent || (parent instanceof BundleComponent
                && tempBundle.getBundleId().equals(((BundleComponent) parent).getBundleId()));
    }
    
    private boolean isPromotionInBundle(PromotionComponent component, BundleComponent tempBundle) {
        if (component != null && tempBundle != null) {
            CartComponent parent = component.parent;
            return tempBundle == parent || (parent instanceof BundleComponent
                    && tempBundle.getBundleId().equals(((BundleComponent) parent).getBundleId()));
        }
        return false;
    }

    private boolean isUnavailableBundle(CartComponent component) {
        return component instanceof BundleComponent && !((BundleComponent) component).isAvailable();
    }

    /**
     * 添加空格组件
     * 
     * @param origin 原来的列表
     * @return 添加空格的列表
     */
    private List<CartComponent> insertSpacers(List<CartComponent> origin) {
        // Example: [S1, item, S2], where S1 and S2 are shop synthetic components, becomes [S1,
        // item, divider, S2]. A shop at the head of the list gets no divider.
        List<CartComponent> result = new ArrayList<CartComponent>(origin.size());
        CartComponent last = null;
        for (CartComponent component : origin) {
            if (component instanceof ShopSyntheticComponent && last != null) {
                result.add(new DividerComponent2());
            }
            result.add(component);
            last = component;
        }
        return result;
    }
}
