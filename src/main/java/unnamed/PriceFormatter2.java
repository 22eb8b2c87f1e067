/*
 * Styles prices inside a string. Each run of the currency sign plus digits gets its integer digits
 * resized to priceSize in pixels, and the whole amount, decimals included, recolored. Null or
 * empty input yields an empty SpannableString.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PriceFormatter2 {
    
    public static SpannableString formatPrice(String priceStr, int priceSize, int priceColor) {
        SpannableString sp = null;
        if (TextUtils.isEmpty(priceStr)) {
            sp = new SpannableString("");
        } else {
            sp = new SpannableString(priceStr);
            Pattern pSize = Pattern.compile("￥\\d+"); 
            Matcher mSize = pSize.matcher(priceStr);  
            // For "￥128.50" this match is "￥128" at 0..4, so the size span covers 1..4, the digits
            // "128".
            while (mSize.find()) {
                int start = mSize.start();
                int end = mSize.end();
                // 跳过货币符号，只放大整数部分
                sp.setSpan(new AbsoluteSizeSpan(priceSize), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            String strColor ="￥\\d+(\\.\\d+)?";
            Pattern pColor = Pattern.compile(strColor);  
            Matcher mColor = pColor.matcher(priceStr);   
            // This pattern also takes the decimals, so "￥128.50" is colored over 0..7, sign
            // included.
            while (mColor.find()) {
                int start = mColor.start();
                int end = mColor.end();
                sp.setSpan(new ForegroundColorSpan(priceColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

}
