/*
 * Shows a price in a TextView and hides the view when the text is empty. When special formatting
 * is requested, the text before the first digit and the part from the first dot onward are drawn
 * at 12sp. The integer digits are drawn at intPartSize sp, which is 16 when the shorter overload
 * is used.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

public class PriceTextHelper {

    public static void setPriceText(TextView view, String text, boolean isNeedSpecial) {
        setPriceText(view, text, isNeedSpecial, 16);
    }

    public static void setPriceText(TextView view, String text, boolean isNeedSpecial, int intPartSize) {

        if (null != view) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (!isNeedSpecial) {
                    view.setText(text);
                } else if(!TextUtils.isEmpty(text)){
                    //#.##
                    int dotIndex = text.indexOf('.');
                    SpannableString msp = new SpannableString(text);

                    // Example "¥12.50": numStart 1 and dotIndex 3 give spans 0-1 at 12sp, 1-3 at
                    // 16sp and 3-6 at 12sp. Text with no digit gives numStart 0, so the integer
                    // span starts at 0.
                    int numStart = findNumberStart(text);
                    // Any exception from setSpan falls back to plain text, for example when a dot
                    // comes before the first digit: ".5" gives start 1 and end 0.
                    try {
                        msp.setSpan(new AbsoluteSizeSpan(12, true), 0, numStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int length = text.length();
                        if(dotIndex < 0) {
                            msp.setSpan(new AbsoluteSizeSpan(intPartSize, true), numStart,
                                    length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            msp.setSpan(new AbsoluteSizeSpan(intPartSize, true), numStart, dotIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            msp.setSpan(new AbsoluteSizeSpan(12, true), dotIndex, length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        view.setText(msp);
                    } catch (Exception e) {
                        view.setText(text);
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first digit, or 0 when there is no digit or the text is empty.
     */
    private static int findNumberStart(String text) {

        if(!TextUtils.isEmpty(text)) {
            char[] textArray = text.toCharArray();
            for(int i=0; i < textArray.length; i++) {
                if(Character.isDigit(textArray[i])){
                    return i;
                }
            }

            return 0;
        }

        return 0;
    }
}
