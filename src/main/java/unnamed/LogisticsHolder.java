/*
 * Shows the latest logistics message and its time for an order. makeViewInternal caches the two
 * text views; bindDataInternal fills them from the logistics holder component, stores the cell's
 * storage component as a view tag and registers this holder as the click listener. onClick reads
 * that tag back and posts event 11 with it, so a click only carries data after a bind has found
 * the component.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.StorageComponent;

/**
 * 物流信息
 */
public class LogisticsHolder extends BaseViewHolder<CellModel> implements View.OnClickListener {

    private TextView logisticsInfoView;
    private TextView logisticsTimeView;

    public LogisticsHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.order_detail_logistic, parent, false);
        logisticsInfoView = (TextView) v.findViewById(R.id.tv_logistic_info);
        logisticsTimeView = (TextView) v.findViewById(R.id.tv_logistic_info_time);
        return v;
    }

    @Override
    protected boolean bindDataInternal(CellModel data) {
        if (data != null) {
            LogisticsHolderComponent logisticsComponent = (LogisticsHolderComponent) data.findComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
            if (logisticsComponent != null) {
                // The fallback message appears only when both message and time are empty; if
                // either is present both views are set, an empty one included.
                if (TextUtils.isEmpty(logisticsComponent.message) && TextUtils.isEmpty(logisticsComponent.time)) {
                    setTextView(logisticsInfoView, "暂无物流信息！");
                } else {
                    setTextView(logisticsInfoView, logisticsComponent.message);
                    setTextView(logisticsTimeView, logisticsComponent.time);
                }

                // The storage component is kept on the root view so onClick can reach it without
                // holding the cell.
                mView.setTag(R.layout.order_detail_logistic, data.getStorageComponent());
                mView.setVisibility(View.VISIBLE);
                mView.setOnClickListener(this);
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        final StorageComponent component = (StorageComponent) v.getTag(R.layout.order_detail_logistic);
        EventParam param = new EventParam(component);
        postEvent(11, param);
    }

    /**
     * The factory is typed to the base holder, so callers receive a BaseViewHolder.
     */
    public static class LogisticsFactory implements HolderFactory<BaseViewHolder> {

        @Override
        public BaseViewHolder create(Context context) {
            return new LogisticsHolder(context);
        }

    }
}
