// Stand-in for the host app's module registry: keeps the modules registered at app start.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ModuleRegistry {

    private static final List<Object> MODULES = new ArrayList<Object>();

    private ModuleRegistry() {
    }

    public static synchronized void register(Object module) {
        if (!MODULES.contains(module)) {
            MODULES.add(module);
        }
    }

    /** The registered modules (the live list). */
    public static List<Object> modules() {
        return MODULES;
    }
}
