/*
 * Display component that wraps a ShopComponent and carries its own edit mode. Visibility depends
 * on the shop being set, while title, editability and toString read the shop and need it non-null.
 * The edit mode is written into a Bundle under "key_edit_mode" as the enum name and parsed back on
 * restore, which lets ComponentStateKeeper keep it across refreshes by title.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

import android.os.Bundle;

import com.tmall.wireless.mcartsdk.co.EditMode;

public class ShopSyntheticComponent extends BaseComponent2 implements EditableComponent,
        RetainableComponent, ShopHolder {

    private EditMode editMode = EditMode.NON;

    public ShopComponent shop;

    @Override
    public boolean isVisible() {
        return null != shop;
    }

    @Override
    public ShopComponent getShop() {
        return shop;
    }

    @Override
    public boolean isEditable() {
        return shop.isEditable();
    }

    @Override
    public void setEditMode(EditMode editMode) {
        this.editMode = editMode;
    }

    public EditMode getEditMode() {
        return editMode;
    }

    @Override
    public String getTitle() {
        return shop.getTitle();
    }

    @Override
    public void restoreState(Bundle outState) {
        // A null Bundle or one without the key leaves the current mode, NON by default.
        if (null != outState && outState.containsKey("key_edit_mode")) {
            editMode = EditMode.parse(outState.getString("key_edit_mode"));
        }
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        outState.putString("key_edit_mode", editMode.name());
        return outState;
    }

    @Override
    public String toString() {
        return shop.toString();
    }
}
