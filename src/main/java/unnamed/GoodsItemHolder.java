/*
 * Holder for one goods row in an order list. makeViewInternal inflates the row layout and keeps
 * its child views. bindData then casts the content to CellModel, finds the item and service-info
 * components plus the storage component, and fills the image, prices, title, SKU, refund status,
 * quantity, extra label rows and two service areas. Every bind first clears or resets each area,
 * so a holder bound again shows nothing from its earlier data. Row clicks post event 6 with the
 * row's basic info, and service-area clicks post event 7 with the joined service ids;
 * GoodsItemHolderFactory hands out new instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.widget.ServicePresenterView;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderViewUtil.ContentBinder;
import unnamed.OrderViewUtil.TextViewBinder;

public class GoodsItemHolder extends BaseViewHolder {

    private TextView titleView;
    private TextView skuView;
    private TextView refundStatusView;
    private TextView originalFeeView;

    private TextView promotionFeeView;
    private AliImageView goodsImage;
    private TextView countView;
    private LinearLayout extraInfoContainer;
    /**
     * Text colors for extra label rows, read once in the constructor; rows with highLight set use
     * highlightTextColor.
     */
    private int normalTextColor;
    private int highlightTextColor;
    private LinearLayout mainExtInfoContainer;

    private ServicePresenterView mainServiceContainer;

    public GoodsItemHolder(Context context) {
        super(context);
        normalTextColor = getContext().getResources().getColor(R.color.order_item_extra_info);
        highlightTextColor = getContext().getResources().getColor(R.color.order_item_extra_info_highlight);
    }

    @Override
    public boolean bindDataInternal(Object content) {
        // Content must be a CellModel or null; anything else throws ClassCastException here.
        return bindContent((CellModel) content);
    }

    @Override
    public View makeViewInternal(ViewGroup root) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.order_list_item_goods, root, false);

        goodsImage = (AliImageView) view.findViewById(R.id.orderlist_goods_iv);
        titleView = (TextView) view.findViewById(R.id.orderlist_title_tv);
        skuView = (TextView) view.findViewById(R.id.orderlist_sku_tv);
        refundStatusView = (TextView) view.findViewById(R.id.orderlist_refund_status_tv);
        promotionFeeView = (TextView) view.findViewById(R.id.tv_promotionFee);
        originalFeeView = (TextView) view.findViewById(R.id.tv_originalFee);
        countView = (TextView) view.findViewById(R.id.orderlist_count_tv);
        extraInfoContainer = (LinearLayout) view.findViewById(R.id.order_extra_info_container);
        mainExtInfoContainer = (LinearLayout) view.findViewById(R.id.order_mainext_info_container);
        mainServiceContainer = (ServicePresenterView) view.findViewById(R.id.order_main_info_container);
        return view;
    }

    /**
     * This returns false for a null cell, a null component list or a missing item component.
     * Otherwise it returns true, whatever other components are found.
     */
    protected boolean bindContent(CellModel content) {
        boolean flag = false;
        if (content != null && content.getComponents() != null) {
            // Both lookups may return null. Only a missing item component stops binding; a null
            // service-info component just hides the two service areas.
            ItemComponent itemComponent = (ItemComponent) content.findComponent(ComponentType.BIZ, ComponentTag.ITEM);
            ServiceInfoComponent serviceInfoComponent = (ServiceInfoComponent) content
                    .findComponent(ComponentType.BIZ, ComponentTag.SERVICE_INFO);
            StorageComponent storageComponent = content.getStorageComponent();
            if (itemComponent != null) {
                flag = true;
                bindComponents(itemComponent, serviceInfoComponent, storageComponent);
            }
        }
        return flag;
    }

    private void bindComponents(final ItemComponent goodsComponent, ServiceInfoComponent serviceInfoComponent, final StorageComponent storageComponent) {
        mView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        BasicInfo info = OrderViewUtil.resolveBasicInfo(goodsComponent, storageComponent);
        // This is a keyed tag, so the holder stored under the plain tag by makeView stays. The
        // click listener reads the tag at click time, so a click sees the info from the most
        // recent bind.
        mView.setTag(R.layout.order_list_item_goods, info);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 6 carries the row's basic info, plus the storage component and item
                // component captured at bind time.
                postEvent(6, new EventParam((BasicInfo) v.getTag(R.layout.order_list_item_goods), storageComponent)
                        .setComponent(goodsComponent));
            }
        });
        // Without a picture URL the image view is hidden rather than left showing a previously
        // loaded image.
        if (!TextUtils.isEmpty(goodsComponent.getPic())) {
            goodsImage.setVisibility(View.VISIBLE);
            OrderImageLoader.getInstance().loadImage(goodsComponent.getPic(), goodsImage, true);
        } else {
            goodsImage.setVisibility(View.GONE);
        }

        //设置价格
        if (goodsComponent.getPrice() != null) {
            promotionFeeView.setVisibility(View.VISIBLE);
            originalFeeView.setVisibility(View.VISIBLE);
            // Example: promotion "9.90" with original "19.90" shows 9.90 and a struck-through
            // 19.90. With no promotion, the promotion view shows the original price and the
            // original view shows it struck through as well. With neither price, both views are
            // hidden.
            if (!TextUtils.isEmpty(goodsComponent.getPrice().promotion)) {  //有促销价，则展示促销价
                promotionFeeView.setText(goodsComponent.getPrice().promotion);
            }else {
                promotionFeeView.setText(TextUtils.isEmpty(goodsComponent.getPrice().original) ? "" : goodsComponent.getPrice().original);     //没有促销价，展示零售价，零售价也没有则隐藏
                promotionFeeView.setVisibility(TextUtils.isEmpty(goodsComponent.getPrice().original) ? View.GONE : View.VISIBLE);
            }
            if (!TextUtils.isEmpty(goodsComponent.getPrice().original)) {
                // setFlags replaces all paint flags; the else branch resets them to 0 when no
                // original price is given.
                originalFeeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                originalFeeView.setText(goodsComponent.getPrice().original);
            } else {     //没有零售价，隐藏零售价
                originalFeeView.getPaint().setFlags(0);
                originalFeeView.setText("");
                originalFeeView.setVisibility(View.GONE);
            }
        } else {
            // With no price object, both price views are blanked and hidden.
            promotionFeeView.setText("");
            originalFeeView.setText("");
            promotionFeeView.setVisibility(View.GONE);
            originalFeeView.setVisibility(View.GONE);
        }
        OrderViewUtil.bindTextOrHide(titleView, goodsComponent.getTitle(), new TextViewBinder());
        OrderViewUtil.bindTextOrHide(skuView, goodsComponent.getSkuText(), new TextViewBinder());
        OrderViewUtil.bindTextOrHide(refundStatusView, goodsComponent.getRefundStatus(), new TextViewBinder());
        // The quantity binder prefixes x, so a quantity of 2 shows as x2.
        OrderViewUtil.bindTextOrHide(countView, goodsComponent.getQuantity(), new ContentBinder<TextView>() {
            @Override
            public void bind(TextView delegateView, CharSequence content) {
                delegateView.setText("x" + content);
            }
        });

        bindExtraDesc(goodsComponent);
        bindMainExtService(serviceInfoComponent);
        bindMainService(serviceInfoComponent, storageComponent);
    }

    private void bindExtraDesc(final ItemComponent goodsComponent) {

        // Rows from the previous bind are removed before new ones are added; otherwise they would
        // pile up on each rebind.
        extraInfoContainer.removeAllViews();
        if (goodsComponent.getExtraDesc() != null && goodsComponent.getExtraDesc().size() > 0) {
            extraInfoContainer.setVisibility(View.VISIBLE);

            for (Component.LabelDesc desc : goodsComponent.getExtraDesc()) {
                // One freshly inflated row per LabelDesc, showing its name and value in the
                // highlight or normal color.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.order_list_item_extrainfo, null);
                TextView labelTitle = (TextView) view.findViewById(R.id.label_detail_title);
                labelTitle.setText(desc.name);
                TextView labelValue = (TextView) view.findViewById(R.id.label_detail_value);
                labelValue.setText(desc.value);
                if (desc.highLight) {
                    labelTitle.setTextColor(highlightTextColor);
                    labelValue.setTextColor(highlightTextColor);
                } else {
                    labelTitle.setTextColor(normalTextColor);
                    labelValue.setTextColor(normalTextColor);
                }
                extraInfoContainer.addView(view);
            }
        } else {
            extraInfoContainer.setVisibility(View.GONE);
        }
    }

    private void bindMainExtService(ServiceInfoComponent serviceInfoComponent) {
        // Cleared first for the same reason as the extra rows; a null component, a null list or an
        // empty list hides the area.
        mainExtInfoContainer.removeAllViews();
        if (serviceInfoComponent == null || serviceInfoComponent.getMainExtService() == null || serviceInfoComponent.getMainExtService().size() <= 0) {
            mainExtInfoContainer.setVisibility(View.GONE);
            return;
        } else {
            mainExtInfoContainer.setVisibility(View.VISIBLE);
            for (ServiceInfoComponent.ServiceItem serviceItem : serviceInfoComponent.getMainExtService()) {
                TextView tv = new TextView(getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(getContext().getResources().getColor(R.color.order_item_main_ext_info));
                tv.setText(serviceItem.name);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setSingleLine();
                mainExtInfoContainer.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private void bindMainService(ServiceInfoComponent serviceInfoComponent, final StorageComponent storageComponent) {
        // Services from the previous bind are cleared before the empty checks, so a hidden area
        // holds none of them.
        mainServiceContainer.clearServices();
        if (serviceInfoComponent == null || serviceInfoComponent.getMainService() == null || serviceInfoComponent.getMainService().size() <= 0) {
            mainServiceContainer.setVisibility(View.GONE);
            return;
        }

        mainServiceContainer.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        List<ServiceInfoComponent.ServiceItem> services = new ArrayList<ServiceInfoComponent.ServiceItem>();
        // Items with an empty name are dropped entirely. Named items are shown, and only those
        // that also have an id join the comma-separated id string. Example: (A, id 1), (B, no id),
        // (no name, id 3) shows A and B and gives serviceIds "1".
        for (int i = 0; i < serviceInfoComponent.getMainService().size(); i++) {
            ServiceInfoComponent.ServiceItem serviceItem = serviceInfoComponent.getMainService().get(i);
            String name = serviceItem.name;
            String id = serviceItem.id;
            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(id)) {
                    // flag records that an id has already been written, so commas go only between
                    // ids.
                    if (flag) {
                        sb.append(",");
                    } else {
                        flag = true;
                    }
                    sb.append(id);
                }
                services.add(serviceItem);
            }
        }

        //设置服务
        mainServiceContainer.setServices(services);
        final String serviceIds = sb.toString();
        // With no ids the click listener is removed, so a tap on the area posts nothing.
        if (TextUtils.isEmpty(serviceIds)) {
            mainServiceContainer.setOnClickListener(null);
        } else {
            mainServiceContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Event 7 carries the joined ids and the storage component from this bind.
                    postEvent(7, new EventParam().setServiceIds(serviceIds).setStorageComponent(storageComponent));
                }
            });
        }
    }

    public static class GoodsItemHolderFactory implements HolderFactory {
        @Override
        public BaseViewHolder create(Context context) {
            // Delegates to createGoodsHolder, so a subclass that overrides that method changes
            // what create returns.
            return createGoodsHolder(context);
        }

        public GoodsItemHolder createGoodsHolder(Context context) {
            return new GoodsItemHolder(context);
        }

    }
}
