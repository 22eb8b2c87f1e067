/*
 * Synthetic cart row around an SDK ItemComponent that also tracks an edit mode. The mode starts as
 * NON and is changed through setEditMode. saveState writes the mode's enum name to a Bundle under
 * key_edit_mode, and restoreState parses it back with EditMode.parse. Title, string form and
 * editability come from the wrapped item, so itemData must be set before they are called.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import android.os.Bundle;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.tmall.wireless.mcartsdk.co.EditMode;

/**
 * 购物车商品的合成组件，支持编辑模式的保存与恢复
 */

public class ItemComponent4 extends BaseComponent2 implements EditableComponent, RetainableComponent, ItemHolder2 {

    public ItemComponent itemData;
    public String itemId;
    public String recommendUrl;
    public boolean selected = false;
    private EditMode editMode = EditMode.NON;

    @Override
    public boolean isVisible() {
        return itemData != null;
    }

    @Override
    public ItemComponent getItem() {
        return itemData;
    }

    public CartFrom getCartFrom() {
        return CartEngine.getInstance().getCartFrom();
    }

    @Override
    public boolean isEditable() {
        // The item is editable when it is valid or unlocked and editing is enabled on it, so an
        // invalid but unlocked item can still be edited.
        return (itemData.isValid() || !itemData.isLocked()) && itemData.isEditEnabled();
    }

    @Override
    public void setEditMode(EditMode value) {
        editMode = value;
    }

    public EditMode getEditMode() {
        return editMode;
    }

    @Override
    public String getTitle() {
        return itemData.getTitle();
    }

    @Override
    public void restoreState(Bundle state) {
        // A null Bundle, or one without the key, keeps the current mode.
        if (state != null && state.containsKey("key_edit_mode")) {
            String modeBundle = state.getString("key_edit_mode");
            editMode = EditMode.parse(modeBundle);
        }
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putString("key_edit_mode", editMode.name());
        return bundle;
    }

    @Override
    public String toString() {
        return itemData.toString();
    }

}
