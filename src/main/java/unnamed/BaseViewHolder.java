/*
 * Base for view holders that build a view once and then bind data objects to it. Callers create
 * the holder with a non-null Context and call makeView, which inflates the view and caches it in
 * mView, tagged with the holder itself. They then call bindData, which delegates to the subclass;
 * for CellModel content it can also render through a ViewRenderer taken from mServiceManager.
 * Events from the view go out through postEvent to the event center chosen by the namespace given
 * to setEventNameSpace. bindData returns false until makeView has produced a non-null view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;

/**
 * View持有类<br>
 * mView为内部视图对象<br>
 *
 * <b>方法执行流程：</b><br>
 * 构造方法<br>
 * 　　　&nbsp;↓<br>
 * makeView(ViewGroup)<br>
 * 　　　&nbsp;↓<br>
 * bindData(T)<br>
 * 　　　&nbsp;↓<br>
 * onDestroy<br>
 */
public abstract class BaseViewHolder<T> {

    protected String mNameSpace;
    /**
     * Null unless set from outside; while it is null, bindData skips the renderInto step.
     */
    public ServiceManager mServiceManager;

    /**
     * View的中介处理上下文
     */
    public final Context mContext;

    /**
     * 内部视图对象
     */
    protected View mView;

    /**
     * 以Object形式传入容器，转交给makeView(ViewGroup)
     */
    public View makeView(Object container) {
        // Lets callers that hold an untyped container reach the ViewGroup overload; a container
        // that is not a ViewGroup fails here with ClassCastException.
        return makeView((ViewGroup) container);
    }

    public BaseViewHolder(Context ctx) {
        if (null == ctx) {
            throw new IllegalArgumentException(
                    "new AbsHolder fail, context is null");
        }
        this.mContext = ctx;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 在指定容器中创建视图对象，创建后会缓存到mView属性上
     * 
     * @param container
     *            指定容器对象
     * @return 内部视图对象
     */
    public View makeView(ViewGroup container) {
        mView = makeViewInternal(container);
        // The plain tag holds the holder, so subclasses keep their own data under keyed tags
        // (setTag(key, value)) to avoid replacing it.
        if (mView != null)
            mView.setTag(this);
        return mView;
    }

    /**
     * 绑定数据
     * 
     * @param content
     *            指定内容
     * @return 是否绑定成功
     */
    public boolean bindData(T content) {
        final boolean result;

        if (content != null && mView != null) {
            // The renderInto step below runs whatever bindDataInternal returned; only result
            // carries that outcome back to the caller.
            result = bindDataInternal(content);

            // renderInto
            if (mServiceManager != null && mView instanceof ViewGroup && content instanceof CellModel) {
                ViewRenderer protocol = mServiceManager.getService(ViewRenderer.class);
                if (protocol != null) {
                    CellModel cellModel = (CellModel) content;
                    JSONObject jsonObject = cellModel.getData();

                    StorageComponent storageComponent = cellModel.getStorageComponent();
                    // A null data object is replaced by an empty one, so the storage entry and the
                    // render call still get a JSONObject.
                    if (jsonObject == null) {
                        jsonObject = new JSONObject();
                    }
                    if (storageComponent != null) {
                        jsonObject.put("storage", storageComponent.getData());
                    }

                    protocol.renderInto((ViewGroup) mView, cellModel.getCellTypeDesc(), jsonObject);
                }
            }
        } else
            result = false;

        return result;
    }

    public void setViewVisible(boolean visiable) {
        if (mView != null) {
            mView.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 在指定容器中创建视图对象
     * 
     * @param container
     *            指定容器对象
     * @return 内部视图对象
     */
    protected abstract View makeViewInternal(ViewGroup container);

    /**
     * 绑定数据<br>
     * 此方法内部实现绑定数据的逻辑
     * 
     * @param content
     *            指定内容
     * @return 是否绑定成功
     */
    protected abstract boolean bindDataInternal(T content);

    /**
     * Holder销毁
     */
    public void onDestroy() {
    }
    
    public void setEventNameSpace(String eventNameSpace){
        this.mNameSpace = eventNameSpace;
    }

    /**
     * 设置View属性，文本为空时隐藏View
     */
    protected void setTextView(TextView view, String text) {
        if (null != view) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(text);
            }
        }
    }

    private EventCenter getOrderEventCenter() {

        // The event center is looked up on every post, so the namespace current at post time
        // decides which center receives the event.
        return EventCenterFactory.getEventCenter(mNameSpace);
    }

    public void postEvent(final int eventId, final Object params) {
        getOrderEventCenter().post(new Event() {
            @Override
            public int getEventId() {
                return eventId;
            }

            @Override
            public Object getParam() {
                return params;
            }
        });
    }
}
