// Stand-in for the host app's action bus: only "PayAction" (the payment module) is registered.
// Payment answers "not paid" (6001, the cancel code) with message what = the request code; only
// test code may set payResult to 9000 (paid), and then the orders paid or confirmed move on in the
// order backend.
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.Map;

import backend.OrderApis;

public final class ActionRegistry {

    public static int payResult = 6001;

    private static final Action2<Object, Void> PAY = new Action2<Object, Void>() {
        @Override
        public Void execute(Object... params) {
            Handler handler = (Handler) params[1];
            if (payResult == 9000 && params[2] instanceof Map) {
                tellOrders((Map<?, ?>) params[2]);
            }
            handler.sendMessage(Message.obtain(handler, (Integer) params[3], payResult, 0));
            return null;
        }
    };

    private ActionRegistry() {
    }

    /** A payment that went through moves the orders on: paid, or receipt confirmed. */
    private static void tellOrders(Map<?, ?> pay) {
        Object ids = pay.get("orderids");
        if (ids != null && !ids.toString().isEmpty()) {
            OrderApis.paid(Arrays.asList(ids.toString().split(";")), "1".equals(pay.get("isConfirm")));
        }
    }

    @SuppressWarnings("unchecked")
    public static <P, R> Action2<P, R> getAction(String name) {
        return "PayAction".equals(name) ? (Action2<P, R>) (Action2) PAY : null;
    }
}
