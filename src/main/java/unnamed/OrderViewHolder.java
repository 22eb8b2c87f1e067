/*
 * Base class for the order view holders. It inflates the layout named by getLayoutId and hands the
 * root to initViews. Callers then bind a TMOrderVO through bindData, and user actions are
 * forwarded to the shared TMOrderAction instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;
import com.tmall.wireless.ordermanager.util.TMOrderAction;

import java.util.HashMap;

public abstract class OrderViewHolder {

    private ViewGroup container;
    private Context context;

    private TMOrderAction orderAction;

    public OrderViewHolder(Context context) {
        this(context, null);
    }

    protected OrderViewHolder(Context context, ViewGroup container) {
        this.context = context;
        this.orderAction = TMOrderAction.getInstance();

        // Inflated with attachToRoot false, so the root is not added to the given parent; the
        // parent, which may be null, only supplies layout parameters.
        this.container = (ViewGroup) LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);

        // initViews runs inside this constructor, before subclass field initializers. A subclass
        // field assigned in initViews must not also have an initializer, or the initializer would
        // overwrite it.
        initViews(this.container);
    }

    /**
     *
     * @return 当前Holder的Context
     */
    public Context getContext() {
        return this.context;
    }

    protected Resources getResources2() {
        return context.getResources();
    }

    /**
     * @return 当前Holder 对应的TMOrderAction
     */
    public TMOrderAction getOrderAction() {
        return orderAction;
    }

    public void dispatchAction(TMOrderAction.TMOperateAction action, HashMap<String, Object> params) {
        // Actions are dropped silently when getInstance returned null.
        if (orderAction != null) {
            orderAction.dispatchAction(action, params);
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化当前Holder的视图及视图的点击事件监听器
     * @param container 与当前Holder 对应的视图容器
     */
    public abstract void initViews(View container);

    /**
     *
     * @param orderVo 与当前Holder绑定的数据
     */
    public abstract void bindData(TMOrderVO orderVo);

    /**
     * @return 当前Holder的根视图
     */
    public ViewGroup getContainer() {
        return container;
    }
}
