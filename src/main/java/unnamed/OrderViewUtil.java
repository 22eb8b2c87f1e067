/*
 * Static helpers for order screens. They show or hide a view by whether its text is empty, convert
 * dp and read the screen size, turn operation codes into DisplayInfo entries and buttons, pick an
 * item event for goods, and apply CSS text styling. buildOperateEvents resolves each code against
 * TemplateManager's info map for a tag, lets the extra JSON maps override the template fields, and
 * drops entries with no title or no action. createOperateButton then turns each kept entry into a
 * button that carries the entry as its tag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.model.CSS;
import com.taobao.order.template.BasicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderViewUtil {

    /**
     * bindTextOrHide calls this through a raw type, so the target view must really be the binder's
     * view type; a TextViewBinder handed a plain View fails with ClassCastException at bind.
     */
    public interface ContentBinder<T extends View> {
        void bind(T delegateView, CharSequence content);
    }

    public static class TextViewBinder implements ContentBinder<TextView> {

        @Override
        public void bind(TextView delegateView, CharSequence content) {
            delegateView.setText(content);
        }
    }

    /**
     * Null or empty content sets GONE, which also frees the view's layout space. Otherwise the
     * view is made visible, and the text is bound only when a callback is given, so a null
     * callback only toggles visibility.
     */
    public static void bindTextOrHide(View target, CharSequence content, ContentBinder callback) {
        if (!TextUtils.isEmpty(content)) {
            target.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.bind(target, content);
            }
        } else {
            target.setVisibility(View.GONE);
        }
    }

    /**
     * Portrait returns heightPixels and every other orientation returns widthPixels; a 1080x1920
     * portrait screen yields 1920. A null context yields 0.
     */
    public static int getOrientedScreenSize(Context context) {
        int screenSize = 0;
        if (context == null) return screenSize;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        screenSize = configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? dm.heightPixels : dm.widthPixels;
        return screenSize;
    }

    /**
     * A null context yields 0. The product is truncated, so density 1.5 and 5dp give 7.5, which
     * becomes 7px.
     */
    public static int dpToPx(Context context, float dp) {
        int size = 0;
        if (context == null) return size;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        size = (int) (dm.density * dp);
        return size;
    }

    /**
     * Never returns null: a null or empty code list, or an empty tag, gives an empty list.
     */
    public static List<DisplayInfo> buildOperateEvents(List<String> codeList, String tag, JSONObject extraInfo, JSONObject extraUrl, JSONObject extraStyle, JSONObject extraTarget) {
        List<DisplayInfo> infoList = new ArrayList<>();
        if (codeList == null || codeList.size() <= 0 || TextUtils.isEmpty(tag)) {
            return infoList;
        }
        for (String code : codeList) {
            // Blank codes are skipped silently, without the error log used for invalid entries.
            if (TextUtils.isEmpty(code)) {
                continue;
            }
            BasicInfo info = null;
            // A code missing from the template map still gets an entry whose fresh BasicInfo holds
            // only the code. With eventId left unset here, it survives only if extraInfo gives it
            // a title and extraUrl a subtitle.
            Map<String, BasicInfo> infoMap = TemplateManager.getInstance().getInfoMap(tag);
            if (infoMap != null && infoMap.containsKey(code)) {
                info = infoMap.get(code);
            }
            DisplayInfo opEvent = new DisplayInfo();
            if (info != null) {
                opEvent.highlighted = info.highlight;
                opEvent.title = info.text;
                opEvent.basicInfo = info;
            } else {
                opEvent.basicInfo = new BasicInfo();
                opEvent.basicInfo.code = code;
            }

            // Extras are applied after the template, so they win. For extraStyle, only the exact
            // string "highlight" turns highlighting on, and any other value turns it off.
            if (extraUrl != null && extraUrl.containsKey(code)) {
                opEvent.subtitle = extraUrl.getString(code);
            }

            if (extraInfo != null && extraInfo.containsKey(code)) {
                opEvent.title = extraInfo.getString(code);
            }

            if (extraStyle != null && extraStyle.containsKey(code)) {
                opEvent.highlighted = "highlight".equals(extraStyle.getString(code));
            }

            if (extraTarget != null && extraTarget.containsKey(code)) {
                opEvent.text = extraTarget.getString(code);
            }

            // An entry needs a title plus either a subtitle or a template eventId. For example, a
            // titled code with no extraUrl entry and an empty template eventId is logged under
            // 21008 and skipped.
            if (TextUtils.isEmpty(opEvent.title) || (TextUtils.isEmpty(opEvent.subtitle) && TextUtils.isEmpty(opEvent.basicInfo.eventId))) {
                OrderLogger.logError(OrderConstants.LOG_MODULE, "21008", "下发的操作事件无效,Code = " + code);
                continue;
            }
            infoList.add(opEvent);
        }
        return infoList;

    }

    /**
     * The highlight flag picks the layout. The view is inflated without a parent, so its size is
     * set here: wrap width and the operate_btn_height dimension. LinearLayout params mean the
     * parent is expected to be a LinearLayout for leftMargin to apply. The DisplayInfo is stored
     * as the tag for the click listener.
     */
    public static Button createOperateButton(Context context, DisplayInfo opEvent, int leftMargin, View.OnClickListener onClickListener) {
        Button itemButton;
        if (opEvent.highlighted) {
            itemButton = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button_highlight, null);
        } else {
            itemButton = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button, null);
        }
        itemButton.setFocusable(false);
        itemButton.setText(opEvent.title);
        itemButton.setOnClickListener(onClickListener);
        itemButton.setVisibility(View.VISIBLE);
        itemButton.setTag(opEvent);
        int height = context.getResources().getDimensionPixelSize(R.dimen.operate_btn_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layoutParams.leftMargin = leftMargin;
        itemButton.setLayoutParams(layoutParams);
        return itemButton;
    }

    /**
     * Returns null if either component is null. For the main order tag the id is tag_orderType.
     * Otherwise it is tag plus the item type at the goods index, and only when both itemTypes and
     * subAuctionIds are longer than that index. For example, tag "item", index 1 and types
     * ["a","b"] give "item_b"; otherwise the id stays empty.
     */
    public static BasicInfo resolveBasicInfo(ItemComponent goodsComponent, StorageComponent storageComponent) {
        if (storageComponent == null || goodsComponent == null) return null;
        String basicEventId = "";
        if (OrderOperation.MAIN_ORDER_TAG.equals(storageComponent.getApiTag())) {
            basicEventId = String.format("%s_%s", goodsComponent.getTag(), storageComponent.getOrderType());
        } else if (goodsComponent != null) {
            int index = goodsComponent.getIndex();
            List<String> typeList = storageComponent.getItemTypes();
            List<String> idList = storageComponent.getSubAuctionIds();
            if (typeList != null && typeList.size() > index && idList != null && idList.size() > index) {
                basicEventId = String.format("%s_%s", goodsComponent.getTag(), typeList.get(index));
            }
        }
        // The event is only tested for null; an empty id from short lists simply finds no event
        // and takes the fallback.
        OrderEvent event = TemplateManager.getInstance().getEvent2(basicEventId);
        BasicInfo info = new BasicInfo();
        // fall back to the native item event when no template event is registered
        if (event == null) {
            if (OrderOperation.MAIN_ORDER_TAG.equals(storageComponent.getApiTag())) {
                info.code = "item_orderNative";
                info.eventId = "item_orderNative";
            } else {
                info.code = "item_itemNative";
                info.eventId = "item_itemNative";
            }
        } else {
            // The resolved id is used for both the code and the eventId.
            info.code = basicEventId;
            info.eventId = basicEventId;
        }
        return info;
    }

    /**
     * A null view or null css changes nothing. Bold keeps the view's current typeface family, and
     * a fontSize of zero or less is ignored; sizes are in sp.
     */
    public static void applyCss(TextView keyView, CSS css) {
        if (keyView != null) {
            if (css != null && css.bold) {
                keyView.setTypeface(keyView.getTypeface(), Typeface.BOLD);
            }
            if (css != null && !TextUtils.isEmpty(css.color)) {
                try {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot read;
                    // the catch leaves the previous text color in place.
                    int color = Color.parseColor(css.color);
                    keyView.setTextColor(color);
                } catch (Exception e) {
                }
            }
            // The span covers the text already in the view, so the text must be set before this
            // call; a later setText replaces it without the strike-through.
            if (css != null && css.strikeThrough && !TextUtils.isEmpty(keyView.getText())) {
                SpannableString spannableKey = new SpannableString(keyView.getText());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableKey.setSpan(strikethroughSpan, 0, keyView.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                keyView.setText(spannableKey);
            }
            if (css != null && css.fontSize > 0) {
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, css.fontSize);
            }
        }
    }
}
