/*
 * Turns the cart SDK's flat component list into the list shown on screen. Each component is kept
 * only if a chain of renderable, visible and exclude filters accepts it. Each bundle gets a footer
 * built from its shop footer and promotion, which is emitted when the next bundle starts and after
 * the last one. Invalid bundles and their items are held back and appended after a divider and a
 * header only when the first extra is true, marking the last page. Dividers are then inserted
 * before shops and before groups that follow an item.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

import com.tmall.wireless.mcartsdk.core.CartPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CartComposer implements ComponentProcessor {
    private static final CartComposer INSTANCE = new CartComposer();

    public static CartComposer getInstance() {
        return INSTANCE;
    }

    private CartComposer() {
    }

    @Override
    public List<CartComponent> process(List<CartComponent> origin, Object... extras) {
        List<CartComponent> res = new ArrayList<CartComponent>(origin.size());
        // The filter is built fresh on every call and is applied alike to components, footers and
        // invalid entries below.
        Filter2<CartComponent> filter = new RenderableFilter(
                new VisibleFilter(new ExcludeFilter(null)));

        // These two track the bundle being walked. They are set together and stay null until the
        // first BundleComponent appears.
        BundleFooterComponent bundleFooter = null;
        BundleComponent tempBundle = null;

        BundleComponent bundleInvalid = null;
        List<ItemComponent4> itemInvalid = new ArrayList<ItemComponent4>();

        // A missing first extra, or one that is not a Boolean, leaves this false, and then invalid
        // items are never appended.
        boolean isEndPage = false; // 默认不是最后一页
        if(extras != null
                && extras.length > 0
                && (extras[0] instanceof Boolean)) {
            isEndPage = (Boolean)extras[0];
        }

        for (int i = 0; i < origin.size(); i++) {
            CartComponent component = origin.get(i);
            if (component instanceof BundleComponent) {
                // A new bundle closes the previous one: its footer, if accepted, is added after a
                // thin group divider and before the new bundle itself.
                if (bundleFooter != null && filter.accept(bundleFooter)) {
                    res.add(new GroupDividerComponent());
                    res.add(bundleFooter);
                }
                tempBundle = (BundleComponent) component;
                bundleFooter = new BundleFooterComponent();
            }
            if (component instanceof ShopFooterViewComponent
                    && bundleFooter != null) {
                ShopComponent shopFooter = ((ShopFooterViewComponent) component).getShop();
                // A shop footer attaches only to the current bundle, matched by identity or by an
                // equal bundle id.
                if (isShopInBundle(shopFooter, tempBundle)) {
                    bundleFooter.footerInfo = shopFooter;
                }
            }
            if (component instanceof PromotionComponent) {
                PromotionComponent promo = (PromotionComponent) component;
                // isPromotionInBundle gives false until a bundle has been seen, so bundleFooter is
                // non-null whenever it is assigned here.
                if (isPromotionInBundle(promo, tempBundle)) {
                    bundleFooter.bundleInfo = promo;
                }
            }
            if (component instanceof ItemComponent4
                    && ((ItemComponent4) component).isVisible()) {
                ItemComponent4 item = (ItemComponent4) component;
                // Unselected visible items get their identifier cached in itemId, while selected
                // ones keep whatever itemId they had.
                if (!item.getItem().isSelected()) {
                    String itemId = CartPresenter.getItemIdentifier(item.getItem());
                    item.itemId = itemId;
                }
            }
            // These branches exclude each other. An accepted invalid bundle replaces any earlier
            // one, so only the last is kept. Items under an invalid bundle are collected apart,
            // and every other accepted component goes straight into the result.
            if (isInvalidBundle(component)
                    && filter.accept(component)) {
                bundleInvalid = (BundleComponent) component;
            } else if (isInvalidItem(component)
                    && filter.accept(component)) {
                itemInvalid.add((ItemComponent4) component);
            } else if (filter.accept(component)) {
                res.add(component);
            }
        }
        // Flushes the footer of the last bundle, which no later bundle closed.
        if (bundleFooter != null && filter.accept(bundleFooter)) {
            res.add(new GroupDividerComponent());
            res.add(bundleFooter);
        }

        // Both an invalid bundle and at least one invalid item are needed, otherwise the held-back
        // items are not appended at all.
        if (isEndPage
                && bundleInvalid != null
                && itemInvalid.size() > 0) {
            // add additional divider between validate items and invalidate items
            res.add(new BundleDividerComponent());
            // 已失效标题
            res.add(new InvalidHeaderComponent(bundleInvalid));
            // 已失效宝贝重新排序
            Collections.sort(itemInvalid, new Comparator<Object>() {
                @Override
                public int compare(Object lhso, Object rhso) {
                    // Items whose isInvalid is false sort before those where it is true.
                    // Collections.sort is stable, so each group keeps its cart order; for example,
                    // [invalid, ok, invalid] becomes [ok, invalid, invalid].
                    ItemComponent4 lhs = (ItemComponent4)lhso;
                    ItemComponent4 rhs = (ItemComponent4)rhso;
                    boolean d0 = lhs.getItem().isInvalid();
                    boolean d1 = rhs.getItem().isInvalid();
                    if (d0 == d1) {
                        return 0;
                    } else if (d0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
            // The first item after sorting is marked selected, and the size check above guarantees
            // this item exists.
            itemInvalid.get(0).selected = true;
            res.addAll(itemInvalid);
        }

        return insertDividers(res);
    }

    /**
     * True when the shop's parent is the current bundle object or another bundle with the same id.
     * tempBundle is non-null here because the caller needs bundleFooter, which is set together
     * with it.
     */
    private boolean isShopInBundle(ShopComponent shopFooter,
                                   BundleComponent tempBundle) {
        CartComponent parent = shopFooter.parent;
        return tempBundle == parent ||
                (parent instanceof BundleComponent
                        && tempBundle.getBundleId().equals(
                        ((BundleComponent)parent).getBundleId()));
    }

    /**
     * The same test as isShopInBundle, except that a null promotion or no current bundle gives
     * false.
     */
    private boolean isPromotionInBundle(PromotionComponent promo,
                                        BundleComponent tempBundle) {
        if (promo == null || tempBundle == null) {
            return false;
        }
        CartComponent parent = promo.parent;
        return tempBundle == parent ||
                (parent instanceof BundleComponent
                        && tempBundle.getBundleId().equals(
                        ((BundleComponent)parent).getBundleId()));
    }

    /**
     * 已失效的套餐
     */
    private boolean isInvalidBundle(CartComponent component) {
        return component instanceof BundleComponent
                && !((BundleComponent) component).isValid();
    }

    /**
     * 已失效的宝贝
     */
    private boolean isInvalidItem(CartComponent component) {
        // An item counts as invalid only when its underlying item's parent is an invalid bundle,
        // and the item's own state is not checked.
        if (component instanceof ItemComponent4) {
            ItemComponent itemComponent = ((ItemComponent4) component).getItem();
            if (itemComponent != null
                    && isInvalidBundle(itemComponent.parent)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, [shopA, item, group, shopB] becomes [shopA, item, itemDivider, group,
     * bundleDivider, shopB]. The first shop gets no divider because nothing precedes it.
     */
    private List<CartComponent> insertDividers(List<CartComponent> origin) {
        List<CartComponent> dst = new ArrayList<CartComponent>(origin.size());
        Iterator<CartComponent> iterator = origin.iterator();
        CartComponent lastComponent = null;
        while(iterator.hasNext()) {
            CartComponent component = iterator.next();
            // handle divider
            if (component instanceof ShopSyntheticComponent) {
                if (lastComponent != null) {
                    dst.add(new BundleDividerComponent());
                }
            } else if (component instanceof GroupWrapperComponent
                    && lastComponent instanceof ItemComponent4) {
                dst.add(new ItemDividerComponent());
            }

            dst.add(component);
            lastComponent = component;
        }

        return dst;
    }
}
