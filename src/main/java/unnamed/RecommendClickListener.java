package unnamed;

import android.view.View;

import com.tmall.wireless.trade.network.pojo.recommend.RecommendItem;

/** Taps in a recommendation block: an item, its cart button, or "more". */
public interface RecommendClickListener {
    void onItemClick(View view, RecommendItem item);

    void onMoreClick(View view);

    void onCartClick(View view, RecommendItem item);
}
