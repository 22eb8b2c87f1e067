/*
 * Builds a bar of logistics action buttons for one order and opens each button's URL when tapped.
 * createView must run before bindOrder, which returns false until the bar view exists or when the
 * order is null; binding clears the bar, then adds the rate, complain and online help buttons,
 * each only when the order's matching isShow check passes. The holder itself listens to every
 * button and logs each tap as a tracking event named after the button label.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;

import java.util.HashMap;

public class OrderOperateBarHolder implements View.OnClickListener {
    protected final Context context;
    protected View itemView;
    private LinearLayout operateContainer;

    public OrderOperateBarHolder(Context act) {
        context = act;
    }

    public View createView(ViewGroup root) {
        itemView = inflateOperateBar(root);
        if (itemView != null) {
            itemView.setTag(this);
        }
        return itemView;
    }

    public boolean bindOrder(TMLogisticsOrder content) {
        return (content != null && itemView != null)
                ? bindOperateButtons(content)
                : false;
    }

    protected View inflateOperateBar(ViewGroup root) {
        operateContainer = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.order_list_item_operate, null);
        return operateContainer;
    }

    public void setVisible(boolean visible) {
        if (itemView != null) {
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean bindOperateButtons(TMLogisticsOrder logisticsOrder) {
        boolean ret = false;
        if (logisticsOrder == null) {
            setVisible(false);
        } else {
            operateContainer.removeAllViews();
            // addButtons always reports true, so a bound order gives true even when no button
            // qualified.
            ret = addButtons(logisticsOrder);
        }
        return ret;
    }

    private boolean addButtons(TMLogisticsOrder logisticsOrder) {
        addDeliveryRateButton(logisticsOrder);
        addComplainButton(logisticsOrder);
        addOnlineHelpButton(logisticsOrder);
        return true;
    }

    private void addDeliveryRateButton(TMLogisticsOrder logisticsOrder) {
        if (logisticsOrder.isShowDeliveryRate()) {
            String btnText = context.getString(R.string.logistics_delivery_rate);
            DisplayInfo operateEvent = createOperateEvent(btnText,
                    logisticsOrder.courierVoteURL, true);
            addOperateButton(operateEvent);
        }
    }

    private void addComplainButton(TMLogisticsOrder logisticsOrder) {
        if (logisticsOrder.isShowLogisticsComplain()) {
            String btnText = context.getString(R.string.logistics_complain);
            // Complain status "1" switches the label to the complain detail text; the URL stays
            // complainUrl.
            if ("1".equals(logisticsOrder.complainStatus)) {
                btnText = context.getString(R.string.logistics_complain_detail);
            }
            DisplayInfo operateEvent = createOperateEvent(btnText,
                    logisticsOrder.complainUrl, false);
            addOperateButton(operateEvent);
        }
    }

    private void addOnlineHelpButton(TMLogisticsOrder logisticsOrder) {
        if (logisticsOrder.isShowOnlineHelper()) {
            String btnText = context.getString(R.string.logistics_online_help);
            DisplayInfo operateEvent = createOperateEvent(btnText,
                    logisticsOrder.onlineHelperUrl, false);
            addOperateButton(operateEvent);
        }
    }

    private DisplayInfo createOperateEvent(String text, String url, boolean highlight) {
        DisplayInfo operateEvent = new DisplayInfo();
        operateEvent.title = text;
        // The URL travels in subtitle, which onClick reads back from the button's tag.
        operateEvent.subtitle = url;
        operateEvent.highlighted = highlight;
        return operateEvent;
    }

    private void addOperateButton(DisplayInfo opEvent) {
        Button itemButton = OrderViewUtil.createOperateButton(context, opEvent,
                (int) (12 * ScreenMetrics.screenDensity), this);
        itemButton.setPadding((int) (9.f * ScreenMetrics.screenDensity), (int) (4.f * ScreenMetrics.screenDensity),
                (int) (9.f * ScreenMetrics.screenDensity), (int) (4.f * ScreenMetrics.screenDensity));
        // Inserting at index 0 puts each new button before the earlier ones, so the child order
        // becomes help, complain, rate when all three are present.
        operateContainer.addView(itemButton, 0);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Only views tagged with a DisplayInfo carrying a non-empty URL navigate and get tracked;
        // other taps do nothing.
        if (tag != null && (tag instanceof DisplayInfo)) {
            String url = ((DisplayInfo) tag).subtitle;
            if (!TextUtils.isEmpty(url)) {
                Navigator2.from(context).to(url)
                        .start();
                trackButtonClick(url, ((DisplayInfo) tag).title);
            }
        }
    }

    private void trackButtonClick(String url, String btnName) {
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("url", url);
        args.put("name", btnName);
        TradeTrackers.tradeManagerLogger.track("event_control", buildEventName(btnName), args);
    }

    /**
     * Matches the label against the same string resources used to build the buttons, so the
     * complain detail label gives OperationBarButton_LGS_COMPLAIN_DETAIL, while an empty or
     * unmatched label keeps the bare OperationBarButton name.
     */
    private String buildEventName(String btnName) {
        String eventName = "OperationBarButton";
        if (!TextUtils.isEmpty(btnName)) {
            if (btnName.equals(context.getString(R.string.logistics_delivery_rate))) {
                eventName = eventName + "_LGS_RATE";
            } else if (btnName.equals(context.getString(R.string.logistics_complain))) {
                eventName = eventName + "_LGS_COMPLAIN";
            } else if (btnName.equals(context.getString(R.string.logistics_complain_detail))) {
                eventName = eventName + "_LGS_COMPLAIN_DETAIL";
            } else if (btnName.equals(context.getString(R.string.logistics_online_help))) {
                eventName = eventName + "_LGS_HELP";
            }
        }
        return eventName;
    }
}
