package unnamed;

import com.taobao.android.filleritem.Coudan;
import com.taobao.android.filleritem.RecommendItem;

import java.util.List;

/**
 * What the filler presenter shows: the level header, the suggested items, messages and empty
 * states (area 1 the whole page, 2 the item list).
 */
public interface FillerItemsView {
    void showMsg(String msg);

    void setHeader(Coudan coudan, boolean queryRecommendItems);

    void setScmPvid(String scm, String pvid);

    void showItems(List<RecommendItem> items);

    void showEmptyView(int emptyArea, String type, String message);

    void showLoading(boolean cancelable);

    void dismissLoading();
}
