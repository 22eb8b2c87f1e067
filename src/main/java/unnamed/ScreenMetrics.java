/*
 * Static screen height, width and density, written by OrderListAdapterProvider when given a
 * Context.
 */
package unnamed;

public class ScreenMetrics {
    public static int screenHeight;
    public static int screenWidth;
    public static  float screenDensity = 2; //默认密度为2.0
}
