/*
 * Lists label and value rows, such as order numbers, from every OrderInfoComponent in a cell.
 * makeViewInternal inflates an empty container and resolves the two text colours once. bindCell
 * empties the container and adds one inflated row for each label that has both a name and a value.
 * Rows marked copy get a button that puts the value on the clipboard and shows a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.OrderInfoComponent;

import java.util.List;

/**
 * 订单详情页 订单编号等
 */
public class OrderInfoCell extends BaseViewHolder {

    /**
     * Text colour for labels without the highLight flag. It is resolved once in makeViewInternal
     * and reused for every row.
     */
    private int headColor;
    private int highlightColor;

    public OrderInfoCell(Context context) {
        super(context);
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.order_detail_orderinfo, parent, false);
        highlightColor = getContext().getResources().getColor(R.color.order_detail_highlight_text_color);
        headColor = getContext().getResources().getColor(R.color.order_detail_head_text_color);
        return view;
    }

    /**
     * Rows from the previous bind are removed first, before the null check, so rebinding a holder
     * never stacks rows in mView.
     */
    protected boolean bindCell(CellModel orderCell) {
        ((ViewGroup) mView).removeAllViews();
        if (orderCell.getComponents() == null) {
            return false;
        }
        for (Component c : orderCell.getComponents()) {
            // Components of other types are skipped, so a cell can mix OrderInfoComponent with
            // anything else.
            if (c == null || !(c instanceof OrderInfoComponent)) {
                continue;
            }
            OrderInfoComponent component = (OrderInfoComponent) c;
            List<Component.LabelDesc> labels = component.getExtraPayInfos();
            // One OrderInfoComponent without labels ends the whole bind with false. Rows already
            // added from earlier components stay, and later components are not read.
            if (labels == null || labels.isEmpty()) {
                return false;
            }
            for (final Component.LabelDesc label : labels) {
                // A label needs a non-empty name and a non-empty value; other labels produce no
                // row.
                if (label != null && !TextUtils.isEmpty(label.name) && !TextUtils.isEmpty(label.value)) {
                    // Inflated without a parent, so the row root's layout attributes are not
                    // applied when the row is added.
                    View labelLayout = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_orderinfo_item, null);

                    TextView labelNameTV = (TextView) labelLayout.findViewById(R.id.biz_label_desc_title);
                    TextView labelValueTV = (TextView) labelLayout.findViewById(R.id.biz_label_desc_value);
                    Button labelCopyBtn = (Button) labelLayout.findViewById(R.id.biz_label_copy);

                    labelNameTV.setText(label.name);
                    labelValueTV.setText(label.value);

                    // Name and value get the same colour, chosen by the label's highLight flag.
                    if (label.highLight) {
                        labelNameTV.setTextColor(highlightColor);
                        labelValueTV.setTextColor(highlightColor);
                    } else {
                        labelNameTV.setTextColor(headColor);
                        labelValueTV.setTextColor(headColor);
                    }

                    if (label.copy) {
                        labelCopyBtn.setVisibility(View.VISIBLE);
                        // The listener captures the final label, so each row copies its own value,
                        // stored on the clipboard under the label "OrderId".
                        labelCopyBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                ClipboardManager copy = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("OrderId", label.value);
                                copy.setPrimaryClip(clip);
                                Toast.makeText(getContext(), "订单号已复制成功！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Rows without copy hide the button and carry no click listener.
                        labelCopyBtn.setVisibility(View.GONE);
                        labelCopyBtn.setOnClickListener(null);
                    }
                    ((ViewGroup) mView).addView(labelLayout);

                }
            }
        }
        // True is returned even when no label produced a row.
        return true;
    }

    public static class OrderInfoCellFactory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return newOrderInfoCell(context);
        }

        public OrderInfoCell newOrderInfoCell(Context context) {
            return new OrderInfoCell(context);
        }
    }
}
