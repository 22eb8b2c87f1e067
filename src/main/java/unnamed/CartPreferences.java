/*
 * Static helpers for the cart SDK's private preference file and for color parsing that does not
 * throw. Writes and reads both use the file "cart_sdk_preference", so a value saved with
 * savePreference is read back by getPreference under the same key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class CartPreferences {

    public static void savePreference(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("cart_sdk_preference", Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but later reads through this file see the new
        // value at once.
        preferences.edit().putString(key, value).apply();
    }
    
    /**
     * 读取配置
     * 
     * @param key 键
     * @param defaultValue 默认值
     * @return String
     */
    public static String getPreference(Context context, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("cart_sdk_preference", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
    
    /**
     * 提供的色值不正确的时候不影响正常使用
     * 
     * @param colorString 色值
     * @return int
     */
    public static int parseColor(String colorString) {
        int parseColor;
        try {
            parseColor = Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            // A string that Color.parseColor rejects, such as a misspelled color name, yields
            // white instead of an exception.
            parseColor = Color.WHITE;
        }
        return parseColor;
    }
}
