/*
 * Acts on grid item events. Event 0 opens the item's detail page through an Intent from the
 * toolkit. Event 1 builds a SKU displayer for the item, whose refresh callback asks the fragment
 * to re-query coudan info. Any other id, or a payload that is not a RecommendItem, is ignored.
 * Both paths pass fragment.getActivity() to the toolkit, so events are only meaningful while the
 * fragment is attached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.taobao.android.filleritem.FillerItemsFragment;
import com.taobao.android.filleritem.RecommendItem;

import java.util.HashMap;
import java.util.Map;

public class RecommendItemEventHandler implements ItemEventListener {

    public FillerItemsFragment fragment;
    private FillerToolkit tools;

    public RecommendItemEventHandler(@NonNull FillerItemsFragment fragment, @NonNull FillerToolkit tools) {
        this.fragment = fragment;
        this.tools = tools;
    }

    @Override
    public void onEvent(View view, int eventId, Object object) {
        if (eventId == 0 && object instanceof RecommendItem) {
            openDetail((RecommendItem) object);
        } else if (eventId == 1 && object instanceof RecommendItem) {
            RecommendItem item = (RecommendItem) object;

            // The setters return the displayer, so the item id and callback are set in one chain
            // before show or dismiss is called.
            SkuDisplayer skuDisplayer = tools.createSkuDisplayer(fragment.getActivity())
                    .setItemId(item.itemId)
                    .setCallback(new CoudanRefreshCallback() {
                        @Override
                        public void onRefresh() {
                            // Runs whenever the displayer fires its callback, reloading the coudan
                            // info that the grid and payload come from.
                            fragment.queryCoudanInfo(false);
                        }
                    });

            // show() is called only for items flagged isSku; other items get dismiss() instead.
            if (item.isSku) {
                skuDisplayer.show();
            } else {
                skuDisplayer.dismiss();
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private void openDetail(RecommendItem item) {
        Map<String, String> data = new HashMap<>();
        data.put("url", item.url);
        data.put("itemId", item.itemId);
        data.put("itemTitle", item.itemName);
        data.put("pic", item.pic);

        // Two decimals in the default locale, e.g. 9.9 becomes "9.90".
        data.put("price", String.format("%.2f", item.promotionPrice));

        Intent intent = tools.getIntentFactory().createIntent(fragment.getActivity(), "detail", data);
        // Request code 1 comes back with the result to the fragment's own activity-result
        // handling.
        fragment.startActivityForResult(intent, 1);
    }
}
