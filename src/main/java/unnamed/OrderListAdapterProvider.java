/*
 * Builds OrderListAdapter instances. At construction it records screen size and density into
 * ScreenMetrics from a Context passed in params under contextKey; without such a Context,
 * ScreenMetrics stays unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import com.taobao.android.order.kit.adapter.OrderListAdapter;

import java.util.Map;

public class OrderListAdapterProvider {

    public static String contextKey = "context"; //上下文Key，目前使用WindowManager获取屏幕宽高。

    public OrderListAdapterProvider(Map<String, Object>params) {
        initScreenMetrics(params);
    }

    private void initScreenMetrics(Map<String, Object> params) {
        // A missing map, a missing key or a value that is not a Context skips the update silently.
        if (params != null && params.containsKey(contextKey) && params.get(contextKey) instanceof Context) {
            Context context = (Context) params.get(contextKey);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            ScreenMetrics.screenHeight = wm.getDefaultDisplay().getHeight();
            ScreenMetrics.screenWidth = wm.getDefaultDisplay().getWidth();
            ScreenMetrics.screenDensity = context.getResources().getDisplayMetrics().density;
        }
    }

    public OrderListAdapter createAdapter(ItemConverter splitJoinRule, String namespace) { //创建Adapter，可设置ItemConverter和命名空间。
        OrderListAdapter orderListAdapter = new OrderListAdapter();
        orderListAdapter.setSplitJoinRule(splitJoinRule);
        orderListAdapter.setEventNameSpace(namespace);

        return orderListAdapter;
    }

    public OrderListAdapter createAdapter(String namespace){
        // Uses a new CellExpander as the split/join rule.
        return createAdapter(new CellExpander(),namespace);  //创建Adapter，命名空间为自定义
    }
}
