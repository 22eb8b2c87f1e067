package unnamed;

import android.app.Activity;

import com.tmall.wireless.recommend.Recommend;
import com.tmall.wireless.recommend.compat.Adapter;

/** Makes the recommendation block of a host page (source: "TRADE_CART", "TRADE_ORDER_LIST" …). */
public class RecommendFactory {
    private RecommendFactory() {
    }

    public static Recommend create(Activity activity, String source, Adapter<?> adapter) {
        return new Recommend(activity, source, adapter);
    }
}
