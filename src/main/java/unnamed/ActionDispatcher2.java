/*
 * Keeps one process-wide listener and forwards each cart action, with its component and data, to
 * it. Setting a new listener replaces the old one, and a dispatch made while no listener is set
 * does nothing.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import com.tmall.wireless.cart.Action;

import java.util.Map;

/**
 * Action 分发器
 */

public class ActionDispatcher2 {

    /**
     * 刷新监听器
     */
    public interface OnActionListener {
        void onAction(Action action, CartComponent component, Map<String, ?> data);
    }

    private OnActionListener listener;

    public static ActionDispatcher2 INSTANCE = new ActionDispatcher2();

    private ActionDispatcher2() {
    }

    public void setUpdateListener(OnActionListener updateListener) {
        listener = updateListener;
    }

    public void dispatchAction(Action action, CartComponent component, Map<String, ?> data) {
        if (listener != null) {
            listener.onAction(action, component, data);
        }
    }
}
