package unnamed;

import com.tmall.wireless.cart.TMCartAgent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Finds the agent that serves an agent interface: CartAgent is served by the cart's bridge agent
 * (TMCartAgent), whose methods of the same name and parameters it calls.
 */
public class AgentFactory {

    public static <T> T getAgent(Class<T> type) {
        final Object bridge = type == CartAgent.class ? TMCartAgent.create() : null;
        if (bridge == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return bridge.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(bridge, args);
            }
        }));
    }
}
