/*
 * RecyclerView adapter that shows RecommendItem entries in the coudan grid cell layout, creating
 * one FillerItemViewHolder per cell with the shared toolkit. setItems replaces the whole list and
 * redraws every cell. At bind time each item is stamped with the adapter's current scm and pvid,
 * which the holder later sends with its click tracking.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.filleritem.RecommendItem;

import java.util.List;

public class FillerItemAdapter extends RecyclerView.Adapter<FillerItemViewHolder> {

    protected Context context;
    protected List<RecommendItem> items;
    private FillerToolkit tools;
    /**
     * Copied into each item only when it is bound, so a change reaches only cells bound
     * afterwards; cells already on screen keep the old values until rebound.
     */
    public String scm = "";
    public String pvid = "";

    public FillerItemAdapter(@NonNull Context context, @NonNull FillerToolkit tools) {
        this.context = context;
        this.tools = tools;
    }

    public void setItems(List<RecommendItem> recommendItemList) {
        // The list is held by reference, and null is accepted because getItemCount then reports 0.
        items = recommendItemList;
        notifyDataSetChanged();
    }

    @Override
    public FillerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filleritem_griditem_coudan, viewGroup, false);
        return new FillerItemViewHolder(view, tools);
    }

    @Override
    public void onBindViewHolder(FillerItemViewHolder fillerItemViewHolder, int position) {
        // Only reached when items is non-null, since a null list gives a count of 0 and no cells
        // are bound. The item itself is modified here, so the same RecommendItem shown by two
        // adapters ends up with whichever scm/pvid bound last.
        RecommendItem item = items.get(position);
        item.scm = scm;
        item.pvid = pvid;
        fillerItemViewHolder.bind(item);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so an item's id changes whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
