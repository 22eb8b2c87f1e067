package unnamed;

/**
 * 集中管理 MCart 相关的 Tracer
 */

public class MCartTracers {

    /**
     * One shared tracker, created when the class loads, for cart events.
     */
    public static final EventTracker2 defaultTracer
            = EventCenter2.getTracker("mcart", "default");

}
