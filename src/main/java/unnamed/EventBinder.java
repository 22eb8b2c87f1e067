/*
 * Callback that receives each BindEvent-annotated field value found by ViewEventBinder.
 */
package unnamed;

import com.taobao.android.purchase.protocol.event.BindEvent;

public interface EventBinder<T> {
    void onBind(BindEvent bindEvent, T t);
}
