/*
 * Backs a list in which each row holds up to two recommended items. getView inflates or reuses a
 * row, pads its bottom by itemSpacing and fills its left and right cells through bindItem.
 * bindItem fills the image, title and price of one cell. It also sends cell taps and cart-button
 * taps to the RecommendClickListener that was current when the cell was bound.
 * HorizontalRecommendAdapter uses the same bindItem for its item cells.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tmall.wireless.trade.network.pojo.recommend.RecommendItem;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;

/**
 * Rows of two recommended items; itemSpacing (px) goes below each row.
 */
public class FullScreenRecommendAdapter extends BaseAdapter {
    /**
     * Each inner list is one row, and getView reads only its indices 0 and 1, so further items in
     * a row are never shown. A row must hold at least one item.
     */
    public ArrayList<ArrayList<RecommendItem>> dataSource;
    public RecommendClickListener clickListener;
    public int itemSpacing;

    public FullScreenRecommendAdapter(ArrayList<ArrayList<RecommendItem>> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        // A null dataSource gives an empty list instead of failing.
        return dataSource == null ? 0 : dataSource.size();
    }

    @Override
    public ArrayList<RecommendItem> getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_trade_recommend_row, parent, false);
        // Padding is set on every bind, so a recycled row picks up the current itemSpacing.
        row.setPadding(0, 0, 0, itemSpacing);
        ArrayList<RecommendItem> items = getItem(position);
        View left = row.findViewById(R.id.tm_trade_recommend_row_left);
        View right = row.findViewById(R.id.tm_trade_recommend_row_right);
        bindItem(left, items.get(0), clickListener);
        // INVISIBLE rather than GONE keeps the right cell's space in the layout when a row has a
        // single item.
        right.setVisibility(items.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (items.size() > 1) {
            bindItem(right, items.get(1), clickListener);
        }
        return row;
    }

    /** Fills one item cell (tm_trade_recommend_item) and routes its taps. */
    static void bindItem(View cell, final RecommendItem item, final RecommendClickListener listener) {
        ((TMImageView) cell.findViewById(R.id.tm_trade_recommend_item_image)).setImageUrl(item.imgUrl);
        ((TextView) cell.findViewById(R.id.tm_trade_recommend_item_title)).setText(item.title);
        ((TextView) cell.findViewById(R.id.tm_trade_recommend_item_price)).setText("¥" + item.price);
        // The listener is captured when the cell is bound, so a clickListener assigned later
        // reaches only rows bound after that.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, item);
                }
            }
        });
        // The cart button gets its own listener, so its taps call onCartClick rather than the
        // cell's onItemClick.
        cell.findViewById(R.id.tm_trade_recommend_item_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCartClick(v, item);
                }
            }
        });
    }
}
