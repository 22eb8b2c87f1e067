/*
 * Shared tracker instances, the default trade manager tracker and the type coverage tracker,
 * created once when the class loads.
 */
package unnamed;

public class TradeTrackers {
    public static final EventTracker2 tradeManagerLogger = EventCenter2.getTracker("trademanager", "default");

    public static final EventTracker2 typeCoverageLogger = EventCenter2.getTypedTracker("type_coverage", "trademanager", null);
}
