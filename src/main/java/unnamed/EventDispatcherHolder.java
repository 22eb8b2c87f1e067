/*
 * Static access to the injected EventDispatcher; reset and dispatch silently do nothing while no
 * dispatcher is injected, so callers need no null check.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.HashMap;

public class EventDispatcherHolder {
    //-------------------注入注解对象
    @ExternalInject
    public static EventDispatcher dispatcher;



    public static void reset() {
        if (dispatcher != null) dispatcher.reset();
    }



    public static void dispatch(ComponentEvent componentEvent, HashMap<String, Object> params) {
        if (dispatcher != null) {
            dispatcher.dispatch(componentEvent, params);
        }
    }



}
