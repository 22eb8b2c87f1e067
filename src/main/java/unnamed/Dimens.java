/*
 * Pixel sizes computed once, when the class loads, from the display metrics at that moment.
 */
package unnamed;

public class Dimens {
    public static final int DEFAULT_SIZE = ScreenUtils.dpToPx(40);
    public static int OFFSET_HEIGHT = ScreenUtils.getScreenWidth() / 4 + ScreenUtils.dpToPx(44);
}
