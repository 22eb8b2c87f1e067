/*
 * Wires the cart's rendering setup into the presenter's shared service manager. registerViewTypes
 * maps each display component class to the factory that builds its view, then registers the
 * indexer as the ComponentViewFactory2 service. registerComposer registers the list processor, and
 * buildComponentRules returns the split and join rules for the shop, item and group tags. The
 * class keeps no state of its own.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.tmall.wireless.cart.ui.CartViewTypeIndexer;
import com.tmall.wireless.cart.views.TMBundleDivider;
import com.tmall.wireless.cart.views.TMBundleFooterView;
import com.tmall.wireless.cart.views.TMCartInvalidView;
import com.tmall.wireless.cart.views.TMCartItemView;
import com.tmall.wireless.cart.views.TMCartLabelView;
import com.tmall.wireless.cart.views.TMCartShopView;
import com.tmall.wireless.cart.views.TMDivider;
import com.tmall.wireless.cart.views.TMGroupView;
import com.tmall.wireless.cart.views.TMInvalidHeaderView;
import com.tmall.wireless.cart.views.TMItemDivider;
import com.tmall.wireless.cart.views.TMShopCoudanView;
import com.tmall.wireless.mcartsdk.core.CartPresenter;

import java.util.EnumMap;

public class CartViewRegistry {
    private CartViewRegistry() {
    }

    public static void registerViewTypes() {
        CartViewTypeIndexer indexer = CartViewTypeIndexer.INSTANCE;
        // BundleComponent rows use the invalid view factory, GroupDividerComponent uses the thin
        // divider and DividerComponent2 uses the thick one.
        indexer.add(ItemComponent4.class, new TMCartItemView.CartItemViewFactory());
        indexer.add(ShopSyntheticComponent.class, new TMCartShopView.TMCartShopViewFactory());
        indexer.add(BundleFooterComponent.class, new TMBundleFooterView.TMBundleFooterViewFactory());
        indexer.add(ShopCoudanComponent.class, new TMShopCoudanView.TMShopCoudanViewFactory());
        indexer.add(BundleComponent.class, new TMCartInvalidView.InvalidViewFactory());
        indexer.add(BundleDividerComponent.class, new TMBundleDivider.TMBundleDividerFactory());
        indexer.add(DividerComponent2.class, new TMDivider.TMThickDividerFactory());
        indexer.add(ItemDividerComponent.class, new TMItemDivider.TMItemDividerFactory());
        indexer.add(GroupDividerComponent.class, new TMDivider.TMThinDividerFactory());
        indexer.add(GroupWrapperComponent.class, new TMGroupView.TMGroupViewFactory());
        indexer.add(InvalidHeaderComponent.class, new TMInvalidHeaderView.TMInvalidHeaderViewFactory());
        indexer.add(LabelComponent3.class, new TMCartLabelView.LabelViewFactory());
        // The indexer is registered after all factories are added, and the same shared indexer
        // instance is the one registered.
        CartPresenter.serviceManager.register(ComponentViewFactory2.class, indexer);
    }

    public static void registerComposer(ComponentProcessor composer) {
        // Registers the given composer, e.g. CartComposer.getInstance(), under ComponentProcessor.
        CartPresenter.serviceManager.register(ComponentProcessor.class, composer);
    }

    public static EnumMap<ComponentTag, SplitJoinRule> buildComponentRules() {
        // Only SHOP, ITEM and GROUP get entries, and each value is the shared instance of its
        // processor.
        EnumMap<ComponentTag, SplitJoinRule> rules = new EnumMap<>(ComponentTag.class);
        rules.put(ComponentTag.SHOP, ShopWrapperProcessor.getInstance());
        rules.put(ComponentTag.ITEM, ItemWrapperProcessor.getInstance());
        rules.put(ComponentTag.GROUP, GroupWrapperProcessor.getInstance());

        return rules;
    }
}
