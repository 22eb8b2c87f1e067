/*
 * Maps a class to one service instance, with a shared instance available from global().
 * Registering null is ignored, a second registration for a type replaces the first, and lookups
 * for unregistered types return null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {

    private static final ServiceManager GLOBAL = new ServiceManager();

    /** The process-wide registry the app fills at start (the web view factory). */
    public static ServiceManager global() {
        return GLOBAL;
    }

    private Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    public <S> void registerService(Class<S> type, S impl) {
        if (impl != null) {
            services.put(type, type.cast(impl));
        }
    }

    public <S> S getService(Class<S> type) {
        Object impl = services.get(type);
        return impl == null ? null : type.cast(impl);
    }
}
