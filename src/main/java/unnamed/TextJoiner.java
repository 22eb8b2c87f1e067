/*
 * Joins strings with no separator and drops any piece that is null, empty or "null" in any letter
 * case. The private constructor keeps it static-only.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 拼接字符串，跳过空串和"null"
 */
public class TextJoiner {

    private TextJoiner() {
    }

    public static String concat(String... strings) {
        if (null == strings) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : strings) {
            // For example, concat("a", null, "NULL", "", "b") returns "ab". A null array returns
            // "".
            if (!TextUtils.isEmpty(item) && !"null".equalsIgnoreCase(item)) {
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
