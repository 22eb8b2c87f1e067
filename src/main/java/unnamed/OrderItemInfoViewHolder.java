/*
 * Shows one ItemInfoVO as an order item row: title, image, SKU, price, quantity, refund note,
 * label rows, extra service lines and a service presenter. bindData or setItemInfo store the item
 * and call updateViews, which rewrites every view and clears each dynamic container and listener
 * before refilling it, so a holder can be rebound to another item without leftovers. Taps become
 * parameter maps sent through getOrderAction().dispatchAction; initViews must run before any
 * binding, since updateViews uses the views it looks up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.tmall.wireless.orderlogistics.vo.TMOrderVO;
import com.tmall.wireless.ordermanager.util.TMOrderAction;
import com.tmall.wireless.trade.ui.service.ServicePresenter;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderItemInfoViewHolder extends OrderViewHolder {
    public ItemInfoVO itemInfo;
    private LinearLayout extraInfoContainer;
    private LinearLayout mainExtInfoContainer;
    private TMImageView imageView;
    private TextView titleView;
    private TextView descView;
    private TextView priceView;
    private TextView quantityView;
    private TextView refundView;
    private ServicePresenter servicePresenter;
    private View clickCover;

    public OrderItemInfoViewHolder(Context context) {
        super(context);
    }

    public OrderItemInfoViewHolder(Context context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_order_view_item_info;
    }

    @Override
    public void initViews(View itemView) {
        imageView = (TMImageView) itemView.findViewById(R.id.order_item_img);
        titleView = (TextView) itemView.findViewById(R.id.order_good_title);
        descView = (TextView) itemView.findViewById(R.id.order_good_desc);
        priceView = (TextView) itemView.findViewById(R.id.order_good_price);
        quantityView = (TextView) itemView.findViewById(R.id.order_good_quantity);
        refundView = (TextView) itemView.findViewById(R.id.order_good_refund);
        clickCover = itemView.findViewById(R.id.order_item_goods_click_cover);
        extraInfoContainer = (LinearLayout) itemView.findViewById(R.id.order_extra_info_container);
        mainExtInfoContainer = (LinearLayout) itemView.findViewById(R.id.order_mainext_info_container);
        // The service presenter is looked up by the main info container id and cast, so that
        // layout view must be a ServicePresenter.
        servicePresenter = (ServicePresenter) itemView.findViewById(R.id.order_main_info_container);
    }

    @Override
    public void bindData(TMOrderVO model) {
        // Models of any other type are ignored, keeping the previously bound item on screen.
        if (model != null && (model instanceof ItemInfoVO)) {
            setItemInfo((ItemInfoVO) model);
        }
    }

    public void setItemInfo(ItemInfoVO itemInfoVO) {
        itemInfo = itemInfoVO;
        updateViews();
    }

    public void updateViews() {
        // Nothing to show until an item has been set; the views are left as they were.
        if (itemInfo == null) {
            return;
        }
        titleView.setText(itemInfo.title);
        // With no picture URL the image is hidden, and the title is still set as its content
        // description.
        if (TextUtils.isEmpty(itemInfo.itemPic)) {
            imageView.setVisibility(View.GONE);
            imageView.setContentDescription(itemInfo.title);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageUrl(itemInfo.itemPic);
        }
        if (!TextUtils.isEmpty(itemInfo.itemSku)) {
            descView.setText(itemInfo.itemSku);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
        // Price is formatted with the text size and colour read from the mui_f17 and mui_c2
        // resources.
        priceView.setText(PriceFormatter2.formatPrice(itemInfo.price,
                getResources2().getDimensionPixelSize(R.dimen.mui_f17),
                getResources2().getColor(R.color.mui_c2)));
        // Quantity gets an x prefix, so 2 shows as x2.
        quantityView.setText("x" + itemInfo.quantity);
        if (!TextUtils.isEmpty(itemInfo.refundDesc)) {
            refundView.setVisibility(View.VISIBLE);
            refundView.setText(itemInfo.refundDesc);
        } else {
            refundView.setVisibility(View.GONE);
        }

        // The click handler reads itemInfo at tap time, not when set, so after a rebind it reports
        // the current item; clearing it otherwise stops a tap from firing an event left over from
        // an earlier item.
        if (!TextUtils.isEmpty(itemInfo.hintText)) {
            clickCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> parameters = new HashMap<>();
                    parameters.put("event_id", itemInfo.hintText);
                    parameters.put("item_index", itemInfo.itemIndex);
                    parameters.put("storage_component", itemInfo.storage);
                    getOrderAction().dispatchAction(TMOrderAction.TMOperateAction.ORDER_EVENT, parameters);
                }
            });
        } else {
            clickCover.setOnClickListener(null);
        }

        // Emptied on every update so repeated binds do not stack label rows.
        extraInfoContainer.removeAllViews();
        if (itemInfo.labelDescs != null && itemInfo.labelDescs.size() > 0) {
            extraInfoContainer.setVisibility(View.VISIBLE);
            for (Component.LabelDesc desc : itemInfo.labelDescs) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.tm_orderdetail_view_label_item, null);
                TextView labelTitle = (TextView) view.findViewById(R.id.label_detail_title);
                labelTitle.setText(desc.name);
                TextView labelValue = (TextView) view.findViewById(R.id.label_detail_value);
                labelValue.setText(desc.value);
                if (desc.highLight) {
                    labelTitle.setTextColor(Color.parseColor("#F5A623"));
                    labelValue.setTextColor(Color.parseColor("#F5A623"));
                } else {
                    labelTitle.setTextColor(Color.parseColor("#666666"));
                    labelValue.setTextColor(Color.parseColor("#666666"));
                }
                extraInfoContainer.addView(view);
            }
        } else {
            extraInfoContainer.setVisibility(View.GONE);
        }

        // Same clear-then-refill rule as the label rows; each entry adds one full-width,
        // single-line text row.
        mainExtInfoContainer.removeAllViews();
        if (itemInfo.mainExtServiceItems != null && itemInfo.mainExtServiceItems.size() > 0) {
            mainExtInfoContainer.setVisibility(View.VISIBLE);
            for (ServiceInfoComponent.ServiceItem serviceItem : itemInfo.mainExtServiceItems) {
                final TextView tv = new TextView(getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.f);
                tv.setTextColor(Color.parseColor("#F7A700"));
                tv.setText(serviceItem.name);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine();
                mainExtInfoContainer.addView(tv, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            mainExtInfoContainer.setVisibility(View.GONE);
        }
        // Cleared before the check so an item without services does not keep the previous item's
        // list.
        servicePresenter.clearServices();
        if (itemInfo.serviceItems != null
                && itemInfo.serviceItems.size() > 0) {
            servicePresenter.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            boolean hasId = false;
            List<String> services = new ArrayList<String>();
            // Items with an empty name are skipped entirely; a named item without an id is shown
            // but adds no id. Commas go only between ids, so names A, empty, B, C with ids 1, 2,
            // empty, 3 give services A, B, C and serviceIds "1,3".
            for (int i = 0; i < itemInfo.serviceItems.size(); i++) {
                ServiceInfoComponent.ServiceItem serviceItem = itemInfo.serviceItems.get(i);
                String name = serviceItem.name;
                String id = serviceItem.id;
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (!TextUtils.isEmpty(id)) {
                    if (hasId) {
                        sb.append(",");
                    } else {
                        hasId = true;
                    }
                    sb.append(id);
                }
                services.add(name);
            }
            servicePresenter.setServices(services);
            final String serviceIds = sb.toString();
            // With no id collected the presenter gets no click listener; otherwise a tap
            // dispatches SHOW_SERVICE with the joined ids.
            if (TextUtils.isEmpty(serviceIds)) {
                servicePresenter.setOnClickListener(null);
            } else {
                servicePresenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("service_ids", serviceIds);
                        getOrderAction()
                                .dispatchAction(TMOrderAction.TMOperateAction.SHOW_SERVICE, params);
                    }
                });
            }
        } else {
            servicePresenter.setVisibility(View.GONE);
        }
    }
}
