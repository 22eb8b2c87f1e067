/*
 * Shows an arrival notice for a ServiceVO. The base class inflates the layout, initViews finds the
 * one text view, and bindData fills it from the VO's date, time and optional location.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class ArrivalHolder extends OrderViewHolder {

    private TextView arrivalText;
    private ServiceVO service;

    public ArrivalHolder(Context context) {
        super(context);
    }

    public ArrivalHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_sconddayarrival;
    }

    @Override
    public void initViews(View container) {
        arrivalText = (TextView) container.findViewById(R.id.arrival_text);
    }

    @Override
    public void bindData(TMOrderVO orderVo) {
        // Null or any other VO type is ignored, and the text from the previous bind stays on
        // screen.
        if (null == orderVo || !(orderVo instanceof ServiceVO)) {
            return;
        }

        bindStatus((ServiceVO) orderVo);
    }

    private void bindStatus(ServiceVO statusVO) {
        service = statusVO;
        // A location that is empty or the literal text "null" (any case) uses the arrival_text2
        // template with only date and time. Otherwise arrival_text gets location, date and time in
        // that order, and either result is parsed as HTML.
        if (!TextUtils.isEmpty(statusVO.location) && !"null".equalsIgnoreCase(statusVO.location)) {
            arrivalText.setText(Html.fromHtml(String.format(getContext().getString(R.string.arrival_text), statusVO.location, statusVO.date, statusVO.time)));
        } else {
            arrivalText.setText(Html.fromHtml(String.format(getContext().getString(R.string.arrival_text2), statusVO.date, statusVO.time)));
        }
    }
}
