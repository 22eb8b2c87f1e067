/*
 * Backs a horizontal RecyclerView that shows the items of dataSource's first row, followed by one
 * trailing "more" cell. The item count and the view types both come from that first row. Item
 * cells are filled by FullScreenRecommendAdapter.bindItem. The more cell sends its taps to
 * onMoreClick.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.trade.network.pojo.recommend.RecommendItem;

import java.util.ArrayList;

/**
 * The horizontal strip: the items of the first row of dataSource, then a "more" cell.
 */
public class HorizontalRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    public ArrayList<ArrayList<RecommendItem>> dataSource;
    public RecommendClickListener clickListener;

    public HorizontalRecommendAdapter(ArrayList<ArrayList<RecommendItem>> dataSource) {
        this.dataSource = dataSource;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    private ArrayList<RecommendItem> items() {
        // A null or empty dataSource gives an empty list, and rows after the first are never
        // shown.
        return dataSource == null || dataSource.isEmpty() ? new ArrayList<RecommendItem>() : dataSource.get(0);
    }

    @Override
    public int getItemCount() {
        int n = items().size();
        // With no items the strip has no more cell either. For example, 3 items give 4 positions,
        // and position 3 is the more cell.
        return n == 0 ? 0 : n + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are items, and the position equal to size is the more cell.
        return position < items().size() ? TYPE_ITEM : TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ITEM ? R.layout.tm_trade_recommend_item : R.layout.tm_trade_recommend_more;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            FullScreenRecommendAdapter.bindItem(holder.itemView, items().get(position), clickListener);
        } else {
            // The field clickListener is read at tap time here, so a listener set after binding
            // still gets more taps. Item cells instead keep the listener they were bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onMoreClick(v);
                    }
                }
            });
        }
    }
}
