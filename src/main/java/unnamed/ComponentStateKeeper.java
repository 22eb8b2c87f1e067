/*
 * Keeps a cart page's current component list and carries per-component state across refreshes.
 * retainComponents copies saved Bundles from the old list onto components of the new list with the
 * same title, and applies the page's edit-all flag; toggleEditMode and setShopEditing change edit
 * modes on the held list. The shared PageState's forceReload field serves as the edit-all flag
 * throughout.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

import android.os.Bundle;

import com.tmall.wireless.mcartsdk.co.EditMode;
import com.tmall.wireless.mcartsdk.core.CartPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: Keeping state of each component
 */
public class ComponentStateKeeper {
    /**
     * The list from the previous refresh; retainComponents reads it but never assigns it, so it
     * must be set separately after each refresh.
     */
    public List<CartComponent> components;

    /**
     * Shared page state whose forceReload flag decides whether editable components get EDIT_ALL.
     */
    private CartPresenter.PageState status;

    public ComponentStateKeeper(CartPresenter.PageState status) {
        this.status = status;
    }

    /**
     * 保留刷新前的组件状态
     *
     * @param cos 组件集合
     */
    public List<CartComponent> retainComponents(List<CartComponent> cos) {
        // Nothing happens when there is no previous list or when the new list equals it element by
        // element; the new list is returned unchanged either way.
        if (null != components && components.size() != 0) {
            if (!components.equals(cos)) {
                // 存储之前的数据状态
                Map<String, Bundle> stateMap = new HashMap<String, Bundle>();

                for (CartComponent co : components) {
                    if (co instanceof RetainableComponent) {
                        RetainableComponent stateful = (RetainableComponent) co;
                        // State is keyed by title, so two components with the same title keep only
                        // the later Bundle.
                        stateMap.put(stateful.getTitle(), stateful.saveState());
                    }
                }

                // If no old component was retainable, neither restoring nor the edit-all setting
                // runs.
                if (stateMap.size() != 0) {
                    for (CartComponent co : cos) {
                        if (co instanceof RetainableComponent) {
                            RetainableComponent stateful = (RetainableComponent) co;
                            // A title with no saved state passes null, which
                            // ShopSyntheticComponent ignores.
                            stateful.restoreState(stateMap.get(stateful.getTitle()));
                        }

                        // 设置编辑状态
                        if (co instanceof EditableComponent) {
                            // Runs after restoring, so in edit-all mode an editable component's
                            // restored mode is replaced by EDIT_ALL.
                            if (status.forceReload && ((EditableComponent) co).isEditable()) {
                                ((EditableComponent) co).setEditMode(EditMode.EDIT_ALL);
                            }
                        }
                    }
                }
            }
        }

        return cos;
    }


    /**
     * 设置某个店铺的编辑模式
     *
     * @param shop 店铺
     * @param flag 编辑标识
     */
    public void setShopEditing(ShopComponent shop, boolean flag) {
        // Only shops inside a bundle are handled; for other shops, or before components is set,
        // nothing changes.
        if (null != components) {
            // for bundle
            if (shop.parent instanceof BundleComponent) {
                BundleComponent bundle = (BundleComponent) shop.parent;

                for (CartComponent co : components) {
                    if (co instanceof ItemHolder2 && co instanceof EditableComponent) {
                        ItemComponent item = ((ItemHolder2) co).getItem();

                        // item -> group -> bundle
                        if (item.parent instanceof GroupComponent) {
                            GroupComponent group = (GroupComponent) item.parent;
                            if (group.parent instanceof BundleComponent) {
                                BundleComponent tempBundleCo = (BundleComponent) group.parent;

                                // An item is switched when its group's bundle has the same id as
                                // the shop's bundle; true sets EDIT and false sets NON.
                                if (tempBundleCo.getBundleId().equals(bundle.getBundleId())) {
                                    ((EditableComponent) co).setEditMode(flag ? EditMode.EDIT : EditMode.NON);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 进入/退出编辑状态
     *
     */
    public void toggleEditMode() {
        // 反转状态
        status.forceReload = !status.forceReload;

        //将所有component编辑状态设置为forceReload的值
        if (null != components) {
            for (CartComponent co : components) {
                // 设置编辑状态
                if (co instanceof EditableComponent) {
                    EditableComponent editable = (EditableComponent) co;
                    if (editable.isEditable()) {
                        // The flag is flipped before this loop, so components take the new value;
                        // non-editable components keep their mode.
                        editable.setEditMode(status.forceReload ? EditMode.EDIT_ALL : EditMode.NON);
                    }
                }
            }
        }
    }

    public int getComponentCount() {
        return components == null ? 0 : components.size();
    }

    /**
     * 统计已选中的Item信息
     *
     * @return the number of checked item
     */
    public int countSelectedItems() {
        /** 购物车中选中项数量 */
        int checkedItemCount = 0;
        // Counts wrapped items that are checked over the held list, without the validity check
        // used by CartFeatureManager.getCheckedItemCount.
        if (null != components) {
            for (CartComponent co : components) {
                if (co instanceof ItemHolder2) {
                    ItemComponent item = ((ItemHolder2) co).getItem();
                    if (item.isChecked()) {
                        checkedItemCount += 1;
                    }
                }
            }
        }
        return checkedItemCount;
    }
}
