/*
 * Renders a table component as a vertical stack of TextViews, one per row. Each row's cells are
 * joined into a single string with a colour span per cell. onBindComponent first grows or shrinks
 * the row views to match the component's row count, reusing the TextViews that already exist. It
 * then rebuilds each row's text and spans. SpanWrapper holds a span and its range until the row's
 * full text exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TableHolder extends BaseComponentPanel {

    protected LinearLayout tableLayout;

    /**
     * Layout params for rows added in onBindComponent: full width, with height wrapping the text.
     */
    private LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

    public TableHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_table, null);
        tableLayout = (LinearLayout) view.findViewById(R.id.ll_table);
        tableLayout.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    @Override
    protected void onBindComponent() {
        TableComponent tableComponent = (TableComponent) component;

        int lines = tableLayout.getChildCount();
        int rows = tableComponent.getRowCount();

        // Example: 2 existing views and 5 rows add views at indexes 2, 3 and 4. 5 views and 3 rows
        // remove index 4, then index 3.
        if (lines < rows) {
            for (int i = lines; i < rows; i++) {
                TextView tvItem = new TextView(context);
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tableLayout.addView(tvItem, rowParams);
            }
        } else if (lines > rows) {
            // Removing from the end keeps the lower indexes valid while the loop runs.
            for (int i = lines - 1; i >= rows; i--) {
                tableLayout.removeViewAt(i);
            }
        }

        for (int i = 0; i < rows; i++) {
            int columns = tableComponent.getColumnCount(i);
            List<SpanWrapper> spanWrappers = new ArrayList<SpanWrapper>(columns);
            StringBuilder sb = new StringBuilder();

            for (int j = 0; j < columns; j++) {
                // Each cell covers its text plus four spaces of separator. Cells A and BC give the
                // text "A    BC    " with spans 0..5 and 5..11.
                int start = sb.length();
                TableCell slot = tableComponent.getCell(i, j);
                String value = slot.getText();
                if (value == null) {
                    value = "";
                }
                sb.append(value).append("    ");
                int end = sb.length();

                // Opaque black unless the cell's style has a non-empty colour. Color.parseColor
                // throws IllegalArgumentException for a string it cannot parse.
                int color = 0xff000000;
                TableCellStyle style = slot.getStyle();
                if (style != null) {
                    String colorString = style.getColor();
                    if (!TextUtils.isEmpty(colorString)) {
                        color = Color.parseColor(colorString);
                    }
                }

                SpanWrapper spanWrapper = new SpanWrapper(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanWrappers.add(spanWrapper);
            }

            // Spans are applied only once the row text is complete, because a SpannableString's
            // text is fixed when it is created.
            SpannableString spannable = new SpannableString(sb.toString());
            for (SpanWrapper spanWrapper : spanWrappers) {
                spannable.setSpan(spanWrapper.colorSpan, spanWrapper.start, spanWrapper.end, spanWrapper.flags);
            }

            // Index i exists because the reconciliation above left exactly rows children.
            TextView tvItem = (TextView) tableLayout.getChildAt(i);
            tvItem.setText(spannable);
        }

    }

    /**
     * Holds a colour span with its start, end and flags until setSpan can be called on the
     * finished row text.
     */
    static class SpanWrapper {
        public ForegroundColorSpan colorSpan;
        public int start;
        public int end;
        public int flags;

        public SpanWrapper(ForegroundColorSpan colorSpan, int start, int end, int flags) {
            this.colorSpan = colorSpan;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }

}
