/*
 * Static front for the injected ComponentInterceptor, with defaults when none is injected:
 * filterComponents returns the given list unchanged, and does the same when the interceptor
 * returns null; acceptComponent returns false; attachEngine does nothing.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.List;

/**
 * component的拦截器,具体怎么拦截,由备选的子类实现!
 */
public class ComponentInterceptors {

    //-----------------------注入注解对象
    @ExternalInject
    public static ComponentInterceptor interceptor;

    public static void attachEngine(ComponentEngine engine) {
        if (interceptor != null) {
            // prepareEngine and releaseEngine run back to back within this one call.
            interceptor.prepareEngine(engine);
            interceptor.releaseEngine(engine);
        }
    }

    public static List<Component2> filterComponents(Context context, List<Component2> components) {
        List<Component2> finalComponents = null;
        if (interceptor != null) {
            finalComponents = interceptor.filterComponents(context, components);
        }
        if (finalComponents == null) {
            finalComponents = components;
        }
        return finalComponents;
    }


    public static boolean acceptComponent(Component2 comp) {
        boolean check = false;
        if (interceptor != null) {
            check = interceptor.acceptComponent(comp);
        }
        return check;
    }


}
