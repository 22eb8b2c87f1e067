/*
 * Every event carries the source view and a payload; FillerItemViewHolder sends id 0 with the item
 * for cell clicks and id 1 for add-to-cart.
 */
package unnamed;

import android.view.View;

/**
 * 商品点击操作回调事件
 */
public interface ItemEventListener {

    void onEvent(View view, int eventId, Object object);
}
