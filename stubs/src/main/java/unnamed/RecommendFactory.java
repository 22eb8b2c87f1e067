// Stand-in for the recommendation block's factory: makes the empty recommendation block.
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import com.tmall.wireless.recommend.Recommend;

public class RecommendFactory {

    public static Recommend create(Context context, String source, BaseAdapter hostAdapter) {
        return new Recommend(context, source);
    }
}
