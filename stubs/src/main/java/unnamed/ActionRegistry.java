// Stand-in for the host app's action bus: only "PayAction" (the payment module) is registered.
// Payment answers "not paid" (6001, the cancel code) with message what = the request code; only
// test code may set payResult to 9000 (paid).
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ActionRegistry {

    public static int payResult = 6001;

    private static final Action2<Object, Void> PAY = new Action2<Object, Void>() {
        @Override
        public Void execute(Object... params) {
            Handler handler = (Handler) params[1];
            handler.sendMessage(Message.obtain(handler, (Integer) params[3], payResult, 0));
            return null;
        }
    };

    private ActionRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static <P, R> Action2<P, R> getAction(String name) {
        return "PayAction".equals(name) ? (Action2<P, R>) (Action2) PAY : null;
    }
}
