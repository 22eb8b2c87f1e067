package unnamed;

/** Registers a module's Implementation classes. */
public class ModuleRegistrar {
    public static void register(String module, Class[] classes) {
        EventRegistry.register(classes);
    }
}
