/*
 * Formats a Coudan's levels into two HTML strings through string resources, with every amount
 * wrapped in a red font tag. format() must run before the getters return anything but empty
 * strings, and each call replaces both strings. The belowMin flag is fixed at construction and
 * selects which next-level template is used.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.filleritem.Coudan;

import java.util.Locale;

/**
 * Turns a Coudan into the two HTML lines of the header and the drawer: the level reached (its
 * condition and actions) and the next level (its condition, actions and the gap), amounts
 * highlighted.
 */
public class CoudanFormatter {

    private final Context context;
    private final boolean belowMin;
    private String currentHtml = "";
    private String nextHtml = "";

    CoudanFormatter(Context context, boolean belowMin) {
        this.context = context;
        this.belowMin = belowMin;
    }

    public void format(Coudan coudan) {
        // With no current condition the current line is empty, and its actions are not read.
        currentHtml = coudan.getCurrentCondition() == null ? "" : context.getString(
                R.string.filleritem_current_level, amount(coudan.getCurrentCondition()),
                actions(coudan.getCurrentActions()));
        // The next line needs both the advanced condition and the gap; if either is missing it
        // stays empty.
        if (coudan.getAdvancedCondition() == null || coudan.getGap() == null) {
            nextHtml = "";
        } else if (belowMin) {
            nextHtml = context.getString(R.string.filleritem_next_level_below_min, amount(coudan.getGap()),
                    actions(coudan.getAdvancedActions()));
        } else {
            nextHtml = context.getString(R.string.filleritem_next_level, amount(coudan.getAdvancedCondition()),
                    actions(coudan.getAdvancedActions()), amount(coudan.getGap()));
        }
    }

    public String getCurrentHtml() {
        return currentHtml;
    }

    public String getNextHtml() {
        return nextHtml;
    }

    private String amount(Coudan.Amount amount) {
        // Any unit other than YUAN goes through the pieces template. Yuan amounts get two decimals
        // with a dot separator, so 5.5 becomes ¥5.50.
        String text = amount.unit == Coudan.Unit.YUAN
                ? String.format(Locale.US, "¥%.2f", amount.yuanValue)
                : context.getString(R.string.filleritem_pieces, amount.pieceValue);
        return highlight(text);
    }

    private String actions(Coudan.Action[] actions) {
        StringBuilder sb = new StringBuilder();
        if (actions != null) {
            for (Coudan.Action action : actions) {
                // Null actions are skipped, and a comma goes only between written actions. A
                // discount's amount is highlighted; any other action type adds its description
                // unchanged.
                if (action == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(action.type == Coudan.Action.Type.DISCOUNT
                        ? context.getString(R.string.filleritem_discount,
                                highlight(String.format(Locale.US, "¥%.2f", action.yuanAmount)))
                        : action.description);
            }
        }
        return sb.toString();
    }

    private String highlight(String text) {
        return "<font color=\"#ff0036\">" + text + "</font>";
    }
}
