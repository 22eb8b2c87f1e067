/*
 * Converts dp to pixels and parses loosely formatted hex color strings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;

import java.util.Locale;

public class UiUtils {
	public static int dpToPx(Context context, float dp) {
		if (context == null) {
			return 0;
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Truncates toward zero: density 1.5 and 15 dp give 22, not 23.
		return (int) (dm.density * dp);
	}

	/**
	 * Parses a color string, keeping only the hex digits after its first character;
	 * returns defaultColor unless 6 or 8 hex digits remain.
	 */
	public static int parseColor(String colorStr, int defaultColor) {
		if (colorStr != null && colorStr.length() > 0) {
			final String st = colorStr.toLowerCase(Locale.SIMPLIFIED_CHINESE);
			StringBuilder sb = new StringBuilder();
			sb.append('#');
			// Example: "#12zz34ab56" scans indices 1 to 8, keeps 1, 2, 3, 4, a and b, and parses
			// "#1234ab". "#FFF" becomes "#fff", which is too short, so defaultColor is returned.
			for (int i = 1, length = st.length(); i < 9 && i < length; i++) {
				final char tmp = st.charAt(i);
				if ((tmp >= '0' && tmp <= '9') || (tmp >= 'a' && tmp <= 'f')) {
					sb.append(tmp);
				}
			}
			final String color = sb.toString();
			if (color.length() == 7 || color.length() == 9) {
				return Color.parseColor(color);
			}
		}
		return defaultColor;
	}

}
