/*
 * Renders one order line from an ItemSyntheticComponent, which bundles an item part, a pay part
 * and an info part. onBindComponent reads price, weight and quantity from the pay part, and title,
 * SKU text, SKU levels, icons and services from the info part. Either part may be absent, and null
 * values become empty strings before the views are filled. When the item part is not valid, the
 * SKU row shows its reason instead of SKU details. buildSkuLevelText turns the level list into one
 * coloured multi-line string, and buildServices maps the info's icon extensions into entries for
 * the service view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.trade.ui.widget.ServicePresenterView;

import java.util.ArrayList;
import java.util.List;

public class ItemHolder extends BaseComponentPanel {

    protected ImageView iconView;
    protected ImageView activityIconView;
    protected ImageView activityIconView2;
    protected TextView giftIconView;
    protected TextView titleView;
    protected TextView skuView;
    protected TextView skuLevelView;
    protected TextView priceView;
    protected TextView weightView;
    protected TextView quantityView;
    protected ServicePresenterView serviceView;

    public ItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_item, null);
        iconView = view.findViewById(R.id.iv_item_icon);
        activityIconView = view.findViewById(R.id.iv_activity_icon);
        activityIconView2 = view.findViewById(R.id.iv_activity_icon2);
        giftIconView = view.findViewById(R.id.iv_gift_icon);
        titleView = view.findViewById(R.id.tv_title);
        skuView = view.findViewById(R.id.tv_sku);
        skuLevelView = view.findViewById(R.id.tv_sku_level);
        priceView = view.findViewById(R.id.tv_price);
        weightView = view.findViewById(R.id.tv_weight);
        quantityView = view.findViewById(R.id.tv_quantity);
        serviceView = view.findViewById(R.id.sp_item_service);
        return view;
    }

    @Override
    protected void onBindComponent() {
        ItemSyntheticComponent syntheticComponent = (ItemSyntheticComponent) component;
        ItemComponent2 itemComponent = syntheticComponent.itemComponent;
        ItemPayComponent itemPayComponent = syntheticComponent.itemPayComponent;
        ItemInfoComponent itemInfoComponent = syntheticComponent.itemInfoComponent;

        // Every value starts as null, so a missing pay or info part leaves its values unset until
        // the defaults below are applied.
        String title = null;
        String sku = null;
        String price = null;
        String weight = null;
        String quantity = null;
        String item = null;
        String activity = null;
        String activity2 = null;
        String gift = null;
        List<SkuLevelInfo> skuLevelStrings = null;
        List<ServicePresenterView.a> services = null;

        // itemPay
        if (itemPayComponent != null) {
            price = itemPayComponent.getPrice();
            weight = itemPayComponent.getWeight();
            quantity = itemPayComponent.getQuantity();
            // The currency symbol is prefixed only to a non-empty price: symbol "¥" and price
            // "12.50" give "¥12.50", while an empty price stays empty.
            if (!TextUtils.isEmpty(price)) {
                price = itemPayComponent.getCurrencySymbol() + price;
            }
        }

        // itemInfo
        if (itemInfoComponent != null) {
            title = itemInfoComponent.getTitle();
            sku = itemInfoComponent.getSkuInfo(true);
            skuLevelStrings = itemInfoComponent.getSkuLevelInfoList();
            item = itemInfoComponent.getIcon();
            activity = itemInfoComponent.getActivityIcon();
            activity2 = itemInfoComponent.getActivityIcon2();
            gift = itemInfoComponent.getGiftIcon();
            services = buildServices(itemInfoComponent);
        }

        if(title == null) {
            title = "";
        }
        if(sku == null) {
            sku = "";
        }
        if(price == null) {
            price = "";
        }
        if(quantity == null) {
            quantity = "";
        }
        // isEmpty treats null and "" alike and gives a blank field; otherwise a weight of "1.5"
        // becomes "共1.5kg".
        if(TextUtils.isEmpty(weight)) {
            weight = "";
        }
        else {
            weight = "共"+weight+"kg";
        }

        titleView.setText(title);
        priceView.setText(price);
        // With no quantity the view still shows a bare "x".
        quantityView.setText("x" + quantity);
        weightView.setText(weight);

        // For a valid item, the SKU row appears only when there is SKU text. The level row appears
        // whenever a level list exists, even an empty one.
        if (itemComponent.isValid()) {
            if (!TextUtils.isEmpty(sku)) {
                skuView.setText(sku);
                skuView.setVisibility(View.VISIBLE);
            } else {
                skuView.setVisibility(View.GONE);
            }
            if (skuLevelStrings != null) {
                skuLevelView.setVisibility(View.VISIBLE);
                skuLevelView.setText(buildSkuLevelText(skuLevelStrings));
            } else {
                skuLevelView.setVisibility(View.GONE);
            }
        } else {
            // An invalid item reuses the SKU view to show its reason and hides the level row; a
            // null reason shows as blank.
            String disableReason = itemComponent.getReason();
            skuView.setVisibility(View.VISIBLE);
            skuView.setText(disableReason != null ? disableReason : "");
            skuLevelView.setVisibility(View.GONE);
        }

        // reset image
        if (item != null) {
            int width = iconView.getLayoutParams().width;
            int height = iconView.getLayoutParams().height;
            ImageLoader2.loadImage(item, width, height, iconView);
        }

        // reset activity
        if(activity != null) {
            int width = activityIconView.getLayoutParams().width;
            int height = activityIconView.getLayoutParams().height;
            // Activity badges are requested at twice the view's layout size, while the main icon
            // is requested at exactly its layout size.
            ImageLoader2.loadImage(activity, 2*width, 2*height, activityIconView);
            activityIconView.setVisibility(View.VISIBLE);
        }
        else {
            activityIconView.setVisibility(View.GONE);
        }

        // reset activity2
        if(activity2 != null) {
            int width = activityIconView2.getLayoutParams().width;
            int height = activityIconView2.getLayoutParams().height;
            ImageLoader2.loadImage(activity2, 2*width, 2*height, activityIconView2);
            activityIconView2.setVisibility(View.VISIBLE);
        }
        else {
            activityIconView2.setVisibility(View.GONE);
        }

        // Only whether a gift value is present matters; its content is never put into the view.
        if(gift != null) {
            giftIconView.setVisibility(View.VISIBLE);
        }
        else {
            giftIconView.setVisibility(View.GONE);
        }

        // services
        if (services != null && services.size() > 0) {
            serviceView.setVisibility(View.VISIBLE);
            serviceView.setServices(services);
        } else {
            serviceView.setVisibility(View.GONE);
        }
    }

    /**
     * Each SkuLevelInfo becomes a "name：value" line, and a newline separates entries. start and
     * end mark the range just appended, including its newline, and each colour span is set on that
     * range. With two entries, "A：1\n" covers 0–4 and "B：2" covers 4–7. An empty colour, or one
     * that parseColor rejects, keeps the default tips colour because the exception is swallowed.
     */
    public SpannableStringBuilder buildSkuLevelText(List<SkuLevelInfo> skuLevelInfos) {
        int i = skuLevelInfos.size();
        int start, end = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        for (SkuLevelInfo skuLevelInfo : skuLevelInfos) {
            builder.append(skuLevelInfo.getName())
                    .append("：")
                    .append(skuLevelInfo.getValue());
            // i counts the entries still to append, so every entry but the last ends in a newline.
            if (i != 1) {
                builder.append("\n");
            }
            i--;
            start = end;
            end = builder.length();
            int tvColor = context.getResources().getColor(R.color.Purchase_Operation_Tips);
            String tvColorStr = skuLevelInfo.getColor();
            if (!TextUtils.isEmpty(tvColorStr)) {
                try {
                    tvColor = Color.parseColor(tvColorStr);
                } catch (Exception e) {
                }
            }
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(tvColor);
            builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return builder;
    }

    /**
     * Copies each IconExt's title, desc and icon into the fields a, b and c of a new
     * ServicePresenterView.a. A missing icons object or a missing ext list yields an empty list
     * rather than null, so callers only need to check its size.
     */
    private List<ServicePresenterView.a> buildServices(ItemInfoComponent itemInfoComponent) {
        List<ServicePresenterView.a> services = null;

        IconsInfo icons = itemInfoComponent.getIcons();
        if (icons != null) {
            List<IconsInfo.IconExt> iconExts = icons.getIconExts();
            if (iconExts != null) {
                services = new ArrayList<>();
                for (IconsInfo.IconExt iconExt : iconExts) {
                    ServicePresenterView.a service = new ServicePresenterView.a();
                    service.a = iconExt.getTitle();
                    service.b = iconExt.getDesc();
                    service.c = iconExt.getIcon();
                    services.add(service);
                }
            }
        }
        if (services == null) {
            services = new ArrayList<>();
        }
        return services;
    }

}
