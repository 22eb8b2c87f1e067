/*
 * Base for a panel that shows one Component2. attachView builds the view through the subclass's
 * createView, wires its annotated click fields through ViewEventBinder and may wrap it in a
 * parent. bind then stores the component, lets the subclass fill its views and refreshes their
 * state. Call attachView before bind, since refresh does nothing while view is null. Only HIDDEN
 * hides the view, and only DISABLE or a missing component disables it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

public abstract class BaseComponentPanel  {

    public Context context;
    public View view;
    public Component2 component;


    public BaseComponentPanel(Context context) {
        this.context = context;
    }

    public View attachView(Object parentView) {
        view = createView();// Abstract 创建页面的真正对象。
        ViewEventBinder.bindClickEvents(context, this);//绑定事件。
        if (parentView != null && parentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parentView;
            if (viewGroup != view) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                viewGroup.addView(view, layoutParams);
                // From here view refers to the parent group, so later visibility and enabled
                // changes apply to the parent, not to the created view.
                view = viewGroup;
            }
        }
        return view;
    }

    public boolean bind(Component2 component) {
        this.component = component;
        onBindComponent();
        refresh();
        return true;
    }

    public void refresh() {
        updateVisibility();// View.setVisibility
        updateEnabled();//View.setEnabled
    }

    private void updateVisibility() {
        if (view != null && component != null) {
            //注意， HIDDEN 才是不可见，其它的状态都是可见
            view.setVisibility(component.status == ComponentStatus.HIDDEN ? View.GONE : View.VISIBLE);
        }
    }

    public void updateEnabled() {
        if (view != null) {
            view.setEnabled(isComponentEnabled());//View.setEnabled
        }
    }

    public boolean isComponentEnabled() {
        //注意：只有 DISABLE 才是不可用。其他的都可用。
        return component != null && component.status != ComponentStatus.DISABLE;
    }


    //---------------------------Abstract
    protected abstract void onBindComponent();

    protected abstract View createView();
}
