/*
 * Renders one purchased-item row: image, title, sku lines, price, quantity, weight, extra texts
 * and service badges. onBindComponent takes the item state, item info and payment parts from the
 * bound component, colours the row by validity, then calls updateVisibility and renderWeight in
 * that order. updateVisibility fills the row from the item info and sets the price text.
 * renderWeight adds quantity and weight from the payment part. Both finish through refreshPrice,
 * which writes price and quantity together and forces gifts to a zero price. Tapping the services
 * posts a component event carrying the service ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.tmall.wireless.trade.ui.service.ServicePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品行，用于展示商品名称、金额等信息
 */

public class PurchaseItemView extends BaseComponentPanel {

    private AliImageView iconView;
    private AliImageView activityView;
    private AliImageView giftView;
    private TextView titleView;
    private TextView skuView;
    private TextView priceView;
    private TextView quantityView;
    private TextView weightView;
    private LinearLayout skuContainer;
    private LinearLayout extraContainer;
    private TextView invalidView;
    private ServicePresenter servicePresenter;

    /**
     * Set on every bind from the bound component and read by the render methods below.
     */
    private ItemInfoComponent itemData;
    private ItemPayComponent priceInfo;
    private ItemComponent2 itemState;
    /**
     * Kept as fields because price and quantity are produced by different methods but written
     * together by refreshPrice.
     */
    private String priceText;
    private String quantityText;

    public PurchaseItemView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // Inflated without a parent. The child views are looked up once here and reused on each
        // bind.
        View view = View.inflate(context, R.layout.tm_mbuy_view_item, null);
        // 图片
        iconView = (AliImageView) view.findViewById(R.id.iv_icon);
        activityView = (AliImageView) view.findViewById(R.id.iv_activity);

        // 标题、副标题
        titleView = (TextView) view.findViewById(R.id.tv_title);
        skuView = (TextView) view.findViewById(R.id.tv_sku);

        // 金额、数量、重量
        giftView = (AliImageView) view.findViewById(R.id.iv_gift);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        quantityView = (TextView) view.findViewById(R.id.tv_quantity);
        weightView = (TextView) view.findViewById(R.id.tv_weight);

        skuContainer = (LinearLayout) view.findViewById(R.id.ll_sku);

        extraContainer = (LinearLayout) view.findViewById(R.id.ll_extra);

        // The layout's sp_service view must be a ServicePresenter for this cast to succeed.
        servicePresenter = (ServicePresenter) view.findViewById(R.id.sp_service);

        // 提示
        invalidView = (TextView) view.findViewById(R.id.tv_invalid);

        return view;
    }

    // 更新产品信息
    @Override
    protected void onBindComponent() {
        // The bound component must be a ItemSyntheticComponent; any other type fails the cast.
        ItemSyntheticComponent itemSyntheticComponent = (ItemSyntheticComponent) component;
        itemState = itemSyntheticComponent.itemComponent;
        itemData = itemSyntheticComponent.itemInfoComponent;
        priceInfo = itemSyntheticComponent.itemPayComponent;

        // 有效性提示
        if(itemState.isValid()){
            // Valid items hide the tip and use the normal title colour for title and price.
            // Invalid items grey both and show itemState's reason in the warning colour.
            invalidView.setVisibility(View.GONE);

            titleView.setTextColor(context.getResources().getColor(R.color.Purchase_Title));
            priceView.setTextColor(context.getResources().getColor(R.color.Purchase_Title));
        }else{
            invalidView.setVisibility(View.VISIBLE);
            titleView.setTextColor(context.getResources().getColor(ResourceIds4.Colors.mui_c4));
            priceView.setTextColor(context.getResources().getColor(ResourceIds4.Colors.mui_c4));
            invalidView.setText(itemState.getReason());
            invalidView.setTextColor(context.getResources().getColor(R.color.Purchase_Warning_Tips));
        }
        // updateVisibility sets the price text first; renderWeight then sets the quantity, and its
        // refreshPrice call shows both together.
        updateVisibility();
        renderWeight();
    }

    // 更新界面
    public void updateVisibility(){
        // Without item info nothing is changed, so the views keep what the previous bind showed.
        if(itemData != null) {
            titleView.setText(itemData.getTitle());

            // sku
            if (!TextUtils.isEmpty(itemData.getSkuInfo(true))) {
                // An empty sku text hides the line instead of leaving a blank row.
                skuView.setText(itemData.getSkuInfo(true));
                skuView.setVisibility(View.VISIBLE);
            } else {
                skuView.setVisibility(View.GONE);
            }

            // 赠品
            if (itemData.isGift() && !TextUtils.isEmpty(itemData.getGiftIcon())) {
                giftView.setVisibility(View.VISIBLE);

                int width = giftView.getLayoutParams().width;
                int height = giftView.getLayoutParams().height;
                // The image is requested at the width and height from the view's layout params.
                ImageLoader2.loadImage(itemData.getGiftIcon(), width, height, giftView);
            } else {
                giftView.setVisibility(View.GONE);
            }

            // 金额
            if (!TextUtils.isEmpty(priceInfo.getPrice())) {
                // The payment part's price wins when it is non-empty, e.g. symbol "$" and price
                // "12.00" give "$12.00". Otherwise the item info's symbol and price are joined the
                // same way.
                priceText = priceInfo.getCurrencySymbol() + priceInfo.getPrice();
            } else {
                priceText = itemData.getCurrencySymbol() + itemData.getPrice();
            }
            // refreshPrice may still replace this text with a zero price when the item is a gift.
            refreshPrice();

            // 图片
            if (!TextUtils.isEmpty(itemData.getIcon())) {
                iconView.setImageUrl(itemData.getIcon());
            } else {
                // Clearing the drawable keeps a reused view from showing the previous item's
                // image.
                iconView.setImageDrawable(null);
            }
            // 活动
            if (!TextUtils.isEmpty(itemData.getActivityIcon())) {
                activityView.setVisibility(View.VISIBLE);
                int width = activityView.getLayoutParams().width;
                int height = activityView.getLayoutParams().height;
                ImageLoader2.loadImage(itemData.getActivityIcon(), width, height, activityView);
            } else {
                activityView.setVisibility(View.GONE);
            }

            // 子标题
            skuContainer.removeAllViews();
            // Each sku level becomes one 12dp label such as "Size: XL". The container is emptied
            // first so that repeated binds do not stack labels.
            List<SkuLevelInfo> skuLevelInfoList = itemData.getSkuLevelInfoList();
            if (skuLevelInfoList != null && skuLevelInfoList.size() > 0) {
                skuContainer.setVisibility(View.VISIBLE);
                for (SkuLevelInfo skuLevelInfo : skuLevelInfoList) {
                    TextView label = new TextView(context);
                    label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    // Grey is the default. A colour string that Color.parseColor rejects with
                    // IllegalArgumentException falls back to the same grey.
                    int color = Color.parseColor("#999999");
                    if (!TextUtils.isEmpty(skuLevelInfo.getColor())) {
                        try {
                            color = Color.parseColor(skuLevelInfo.getColor());
                        }catch (Exception e){
                            color = Color.parseColor("#999999");
                        }
                    }
                    label.setTextColor(color);

                    label.setText(String.format("%s: %s", skuLevelInfo.getName(), skuLevelInfo.getValue()));
                    label.setEllipsize(TextUtils.TruncateAt.END);

                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each label fills the width
                    // and wraps its height.
                    skuContainer.addView(label, new LinearLayout.LayoutParams(-1, -2));
                }
            } else {
                skuContainer.setVisibility(View.GONE);
            }

            // 子标题
            IconsInfo iconsInfo = itemData.getIcons();
            // Both containers are reset before refilling, for the same reason as the sku labels.
            extraContainer.removeAllViews();
            servicePresenter.clearServices();
            if (iconsInfo != null) {
                // 金额下面的文本
                if (iconsInfo.getExtraIcons() != null && iconsInfo.getExtraIcons().size() > 0) {
                    extraContainer.setVisibility(View.VISIBLE);
                    for (IconsInfo.Icon icon : iconsInfo.getExtraIcons()) {
                        TextView label = new TextView(context);
                        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        // Extra texts below the price are drawn in one fixed colour, one label per
                        // icon.
                        label.setTextColor(Color.parseColor("#F5A623"));
                        label.setText(icon.getText());
                        label.setEllipsize(TextUtils.TruncateAt.END);

                        extraContainer.addView(label, new LinearLayout.LayoutParams(-1, -2));
                    }
                } else {
                    extraContainer.setVisibility(View.GONE);
                }

                // 服务保障、消费保障等
                if (iconsInfo.getServiceIcons() != null && iconsInfo.getServiceIcons().size() > 0) {
                    servicePresenter.setVisibility(View.VISIBLE);

                    // Every icon with text is shown, but only icons that also have an id add to
                    // the comma-joined id list. Example: icons ("A","1"), ("","2"), ("B",""),
                    // ("C","3") show A, B and C and give "1,3".
                    List<IconsInfo.Icon> icons = iconsInfo.getServiceIcons();
                    List<String> services = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    boolean shouldAddSplit = false;
                    for(int i = 0; i < icons.size(); i++){
                        IconsInfo.Icon icon = icons.get(i);
                        String text = icon.getText();
                        String id = icon.getId();
                        if(!TextUtils.isEmpty(text)){
                            if(!TextUtils.isEmpty(id)) {
                                // shouldAddSplit puts a comma before every id except the first.
                                if (shouldAddSplit) {
                                    sb.append(",");
                                } else {
                                    shouldAddSplit = true;
                                }
                                sb.append(id);
                            }
                            services.add(text);
                        }
                    }
                    servicePresenter.setServices(services);
                    final String serviceIds = sb.toString();

                    // With no ids the presenter gets no click listener, so tapping it does
                    // nothing.
                    if(TextUtils.isEmpty(serviceIds)) {
                        servicePresenter.setOnClickListener(null);
                    }else{
                        servicePresenter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, Object> param = new HashMap<>();
                                param.put("serviceIds", serviceIds);
                                EventCenter eventCenter = EventCenterFactory.getEventCenter(context);
                                // The event carries this panel's component and the ids under
                                // serviceIds, and it goes to the event center tied to this
                                // context.
                                ComponentEvent event = new ComponentEvent(context, component, 2000);
                                event.param = param;
                                eventCenter.postEvent(event);
                            }
                        });
                    }
                } else {
                    servicePresenter.setVisibility(View.GONE);
                }
            } else {
                // Without icon info, both the extra texts and the services are hidden.
                extraContainer.setVisibility(View.GONE);
                servicePresenter.setVisibility(View.GONE);
            }
        }
    }

    // 重量
    public void renderWeight(){
        if(priceInfo != null) {
            // quantity
            quantityText = priceInfo.getQuantity();
            refreshPrice();
            // weight
            String weight = priceInfo.getWeight();
            // A missing or empty weight hides the view; any other value is shown with " kg".
            if (!TextUtils.isEmpty(weight)) {
                weightView.setVisibility(View.VISIBLE);
                weightView.setText(weight + " kg");
            } else {
                weightView.setVisibility(View.GONE);
            }
        }
    }

    // 价格
    private void refreshPrice(){
        // Gifts always show a zero amount, using the same currency-source rule as
        // updateVisibility, e.g. "$0".
        if(itemData != null && itemData.isGift()){
            if (!TextUtils.isEmpty(priceInfo.getPrice())) {
                priceText = priceInfo.getCurrencySymbol() + "0";
            } else {
                priceText = itemData.getCurrencySymbol() + "0";
            }
        }
        priceView.setText(formatPrice(priceText));
        quantityView.setText("x" + quantityText);
    }

    // 格式化
    private String formatPrice(String price) {
        // Null or empty price text shows as an empty string.
        return TextUtils.isEmpty(price) ? "" : price;
    }
}
