/*
 * register(Class[]) creates or reuses one instance per class, keeps it in a static list, and
 * writes it into static ExternalInject fields. The target is the class given by a STATIC
 * Implementation annotation, or otherwise every listed holder that loads. inject(Object) later
 * fills a target's public non-static ExternalInject fields from that list, directly or through a
 * provider that looks up again at each get(). A field injected before its implementation is
 * registered stays unset unless it is a ServiceProvider.
 */
package unnamed;

import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The injection registry: creates Implementation classes, puts them into the ExternalInject
 * static fields of their holders, and fills ExternalInject fields of objects that ask
 * (ServiceProvider fields resolve at each get()).
 */
public class EventRegistry {

    /** Holders whose static ExternalInject fields take matching implementations. */
    private static final String[] HOLDERS = {"unnamed.PanelFactoryHolder", "unnamed.EventDispatcherHolder",
            "unnamed.TitleHolder", "unnamed.ComponentInterceptors", "unnamed.FillerAdapterHolder"};
    /**
     * In registration order, which matters because find returns the first assignable instance.
     */
    private static final List<Object> instances = new ArrayList<Object>();

    public static synchronized void register(Class[] classes) {
        for (Class type : classes) {
            // A class already matched by an earlier instance is not created again. If Sub was
            // registered before Base, register(Base) reuses the Sub instance.
            Object instance = find(type);
            if (instance == null) {
                try {
                    // Needs an accessible no-argument constructor. If creation throws, the class
                    // is skipped and nothing is injected for it.
                    instance = type.newInstance();
                } catch (Exception e) {
                    continue;
                }
                instances.add(instance);
            }
            Implementation implementation = (Implementation) type.getAnnotation(Implementation.class);
            // An Implementation whose c() is STATIC injects only into the class d() names;
            // otherwise every holder is tried.
            if (implementation != null && implementation.c() == InjectType.STATIC) {
                injectStatic(implementation.d(), instance);
            } else {
                // A holder class that cannot be loaded is skipped.
                for (String holder : HOLDERS) {
                    try {
                        injectStatic(Class.forName(holder), instance);
                    } catch (ClassNotFoundException ignored) {
                    }
                }
            }
        }
    }

    private static void injectStatic(Class holder, Object instance) {
        // getFields covers public fields only, inherited ones included. One instance can fill
        // several fields, and a later registration overwrites an earlier one in the same field.
        for (Field field : holder.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(ExternalInject.class)
                    && field.getType().isInstance(instance)) {
                try {
                    // A null receiver because the field is static.
                    field.set(null, instance);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /** The registered instance of the type, if any. */
    public static synchronized Object find(Class type) {
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                return instance;
            }
        }
        return null;
    }

    public static void register(Object target) {
        inject(target);
    }

    /** Fills the target's ExternalInject instance fields. */
    public static void inject(Object target) {
        // Only public fields are seen, so a non-public ExternalInject field is never filled.
        for (Field field : target.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !field.isAnnotationPresent(ExternalInject.class)) {
                continue;
            }
            try {
                if (field.getType() == ServiceProvider.class) {
                    Type type = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    // Uses the provider's type argument with its own arguments dropped, so
                    // ServiceProvider<List<String>> looks up List.
                    final Class wanted = (Class) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
                    field.set(target, new ServiceProvider<Object>() {
                        @Override
                        public Object get() {
                            // Looks up again on each get(), so it returns null until a matching
                            // instance is registered and picks up later registrations.
                            return find(wanted);
                        }
                    });
                } else {
                    Object instance = find(field.getType());
                    // With no match, the field keeps whatever value it already had.
                    if (instance != null) {
                        field.set(target, instance);
                    }
                }
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
