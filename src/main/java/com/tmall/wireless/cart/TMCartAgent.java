/*
 * Deprecated bridge that lets other modules use the cart through an interface loaded by name.
 * create() wraps an agent in a dynamic proxy whose handler sends each call, by method name, to the
 * agent. The agent passes count calls to the shared CartStatus singleton. addToCart sends a
 * request and reports the result to an untyped listener through reflection.
 */
package com.tmall.wireless.cart;

import android.support.annotation.Keep;

import com.tmall.wireless.cart.ui.CartStatus;
import com.tmall.wireless.mcartsdk.core.CartListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AppContextHolder;
import unnamed.AnalyticsTracker;
import unnamed.CartRequestHelper;

/**
 * 购物车代理
 *
 */
@Deprecated
@Keep
public class TMCartAgent {

    private static final String TAG = "TMCartAgent";

    /**
     * All count methods act on CartStatus.INSTANCE, so every agent instance shares one count.
     */
    @Deprecated
    public void addCount(int n) {
        CartStatus.INSTANCE.addCount(n);
    }

    @Deprecated
    public void increment() {
        CartStatus.INSTANCE.increment();
    }

    @Deprecated
    public void clear() {
        CartStatus.INSTANCE.clear();
    }

    @Deprecated
    public int count() {
        return CartStatus.INSTANCE.count();
    }

    /**
     * 加入购物车
     */
    @Deprecated
    public void addToCart(String itemId, String skuId, long quantity, String exParams, final Object listener) {

        // The listener is untyped and reached only by reflection. Any object with public
        // onSucess() and onError(String, String) methods works, and a null listener skips
        // notification.
        final ListenerInvoker proxy = new ListenerInvoker(listener);

        CartRequestHelper.addToBag(AppContextHolder.getContext(), itemId, skuId, quantity, exParams, new CartListener() {
            @Override
            public void onPrerequest(int index) {

            }

            @Override
            public boolean onFinish(int index, MtopResponse response, Object obj) {
                return true;
            }

            @Override
            public void onSuccess(int index, MtopResponse response, BaseOutDo outDo, Object obj) {
                // The listener is told first; only the success path increments the cart count.
                proxy.notifySuccess();
                CartStatus.INSTANCE.increment();
            }

            @Override
            public void onSystemError(int index, MtopResponse response, Object obj) {
                // Both failure kinds report retCode and retMsg the same way.
                proxy.notifyError(response.retCode, response.getRetMsg());
            }

            @Override
            public void onError(int index, MtopResponse response, Object obj) {
                proxy.notifyError(response.retCode, response.getRetMsg());
            }
        });
    }

    /**
     * Returns null when the interface class cannot be loaded, so callers must check the result.
     */
    @Deprecated
    public static Object create() {

        Object agent = null;

        try {
            agent = AgentProxyFactory.createProxy(new TMCartAgent());
        } catch (ClassNotFoundException e) {
            AnalyticsTracker.error("mcart", TAG, "", e);
        }

        return agent;

    }

    static class ListenerInvoker {
        private Object listener;

        public ListenerInvoker(Object listener) {
            this.listener = listener;
        }

        void notifySuccess() {
            if (listener != null) {
                try {
                    // getMethod finds only public methods. A missing method or an exception thrown
                    // by the listener is caught and logged, never propagated.
                    Method method = listener.getClass()
                            .getMethod("onSucess");
                    method.invoke(listener);
                } catch (Exception e) {
                    AnalyticsTracker.error("mcart", TAG, "", e);
                }
            }
        }

        void notifyError(String errorCode, String errorMsg) {
            if (listener != null) {
                try {
                    Method method = listener.getClass()
                            .getMethod("onError", new Class[]{
                                    String.class, String.class});
                    method.invoke(listener, errorCode, errorMsg);
                } catch (Exception e) {
                    AnalyticsTracker.error("mcart", TAG, "", e);
                }
            }
        }
    }

    static class AgentInvocationHandler implements InvocationHandler {


        TMCartAgent agent;

        public AgentInvocationHandler(TMCartAgent agent) {
            this.agent = agent;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

            String methodName = method.getName();

            if (methodName.equals("addCount")) {
                int n = (Integer) args[0];
                agent.addCount(n);
            } else if (methodName.equals("increment")) {
                agent.increment();
            } else if (methodName.equals("clear")) {
                agent.clear();
            } else if (methodName.equals("count")) {
                return agent.count();
            } else if (methodName.equals("addToCart")) {
                String itemId = (String) args[0];
                String skuId = (String) args[1];
                // Arguments are unboxed by cast, so the interface's third addToCart parameter must
                // be a long, arriving as a Long.
                long quantity = (Long) args[2];
                String exParams = (String) args[3];
                agent.addToCart(itemId, skuId, quantity, exParams, args[4]);
            }

            return null;
        }
    }

    public static class AgentProxyFactory {
        public static Object createProxy(TMCartAgent agent) throws ClassNotFoundException {

            // Resolving the interface by name at runtime lets this class compile without it.
            // ClassNotFoundException propagates up to create.
            Class interfaz = Class.forName("com.tmall.wireless.bridge.tminterface.ITMCartAgent");
            return Proxy.newProxyInstance(agent.getClass()
                    .getClassLoader(), new Class[]{interfaz}, new AgentInvocationHandler(agent));
        }
    }
}
