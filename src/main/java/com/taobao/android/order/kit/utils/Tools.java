/*
 * Helpers for order views. buildOperateEvents merges the EventManager templates registered under a
 * tag with per-call text, URL and style maps into OperateEvent objects. createOperateButton turns
 * each event into a Button whose tag holds the event for the shared click listener.
 * resolveBasicInfo builds an item's analytics key and falls back to fixed codes, and the remaining
 * methods show, size and style views.
 */
package com.taobao.android.order.kit.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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

import unnamed.EventManager;
import unnamed.OperateEvent;
import unnamed.OrderApiTags;
import unnamed.OrderEvent;
import unnamed.R;

/**
 * 工具类
 */
public class Tools {
    public static interface FillViewCallback<T extends View> {
        public void fillView(T t, CharSequence text);
    }

    /**
     * fillView delegates to fillText, so a subclass can override fillText alone to change how the
     * text is set.
     */
    public static class TextViewFillCallback implements FillViewCallback<TextView> {
        @Override
        public void fillView(TextView textView, CharSequence text) {
            fillText(textView, text);
        }

        public void fillText(TextView delegateView, CharSequence text) {
            delegateView.setText(text);
        }
    }

    /**
     * Null or empty text hides the target with GONE; otherwise it is shown and, when a callback is
     * given, filled. Because the callback type is raw, the callback must accept the target's real
     * View class or the call throws ClassCastException.
     */
    public static void fillOrHide(View target, CharSequence text, FillViewCallback fillViewCallback) {
        if (!TextUtils.isEmpty(text)) {
            target.setVisibility(View.VISIBLE);
            if (fillViewCallback != null) {
                fillViewCallback.fillView(target, text);
            }
        } else {
            target.setVisibility(View.GONE);
        }
    }

    /**
     * 获取屏幕分辩率的长度的像素个数
     *
     * @param context
     * @return 如果屏幕是垂直样式就是屏幕的高度，反之则是宽度
     */
    @SuppressWarnings("deprecation")
    public static int getDisplayLength(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration config = context.getResources().getConfiguration();
        // Any orientation other than portrait, including undefined, returns the width.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return dm.heightPixels;
        } else {
            return dm.widthPixels;
        }
    }


    /**
     * 获取Margin合适的dp值
     *
     * @param context Margin对应的Context(null为转化失败)
     * @param dp      将要转化的值
     * @return dp对应的像素值，context为null时返回0；
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The cast truncates: 10 dp at density 2.625 gives 26.25, returned as 26.
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * 获取订单的操作按钮信息
     * @param opts     将要构建的按钮的code列表
     * @param tag      构建按钮对应的tag
     * @param textArg   需要修改的title信息
     * @param eventArg  需要添加的新的点击事件的参数 例: {"key":"order_refundAll",  "value":"t_xxxx2&listid=xxxx"}
     * @param styleArg  需要修改的样式信息
     * @return
     */
    public static List<OperateEvent> buildOperateEvents(List<String> opts, String tag, JSONObject textArg, JSONObject eventArg, JSONObject styleArg) {
        List<OperateEvent> result = new ArrayList<OperateEvent>();
        // Every exit returns this list, never null; null or empty opts or an empty tag return it
        // empty.
        if (null == opts || opts.size() <= 0 || TextUtils.isEmpty(tag)) {
            return result;
        }
        BasicInfo temp;
        Map<String, BasicInfo> eventMap;
        for (String key : opts) {
            // Blank codes are skipped, but duplicate codes each yield their own event, kept in
            // opts order.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            temp = null;
            eventMap = EventManager.getInstance().getBasicInfoMap(tag);
            if (null != eventMap) {
                if (eventMap.containsKey(key)) {
                    temp = eventMap.get(key);
                }
            }

            OperateEvent event = new OperateEvent();
            // The template object itself is attached, so its eventId later decides whether the
            // event is kept.
            if (null != temp) {
                event.highlight = temp.highlight;
                event.text = temp.text;
                event.basicInfo = temp;
            } else {
                // Without a template only code is set here; text, url and highlight must come from
                // the argument maps.
                event.basicInfo = new BasicInfo();
                event.basicInfo.code = key;
            }

            // Each override applies only to codes present in that map and replaces the template's
            // value.
            if (null != eventArg && eventArg.containsKey(key)) {
                event.url = eventArg.getString(key);
            }

            if (null != textArg && textArg.containsKey(key)) {
                event.text = textArg.getString(key);
            }

            if (null != styleArg && styleArg.containsKey(key)) {
                // Any style value other than exactly "highlight", including null, turns
                // highlighting off.
                event.highlight = "highlight".equals(styleArg.getString(key));
            }

            // 记录有效数据
            if (!TextUtils.isEmpty(event.text)) {
                // An event is kept only with text and an action, either a url or an eventId:
                // template text "Pay" with eventId "e1" plus textArg {"pay":"Pay now"} keeps a
                // button titled "Pay now".
                if (!TextUtils.isEmpty(event.url) || !TextUtils.isEmpty(event.basicInfo.eventId)) {
                    result.add(event);
                }
            }
        }
        return result;
    }

    /**
     * 构建可用的按钮对象,同时在按钮上设置对应的点击事件
     *
     * @param context
     * @param event    需要支持的操作信息
     * @param left     item之间的间距
     * @param listener
     * @return
     */
    public static Button createOperateButton(Context context, OperateEvent event, int left, View.OnClickListener listener) {
        Button item;
        if (event.highlight) {
            item = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button_highlight, null);
        } else {
            item = (Button) LayoutInflater.from(context).inflate(R.layout.order_list_item_button, null);
        }
        item.setFocusable(false);
        item.setText(event.text);
        item.setOnClickListener(listener);
        item.setVisibility(View.VISIBLE);
        // Storing the event as the tag lets one shared listener tell which operation was clicked.
        item.setTag(event);
        Resources resources = context.getResources();
        int height = resources.getDimensionPixelSize(R.dimen.operate_btn_height);
        // Params are set here because inflating with a null parent keeps none from the XML root;
        // the height comes from operate_btn_height and left becomes the left margin inside a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.leftMargin = left;
        item.setLayoutParams(params);
        return item;
    }


    /**
     * 获取当前买家对应某个业务的BasicInfo对象，用来替换UT操作的时候使用
     *
     * @param item
     * @param data
     * @return
     */
    public static BasicInfo resolveBasicInfo(ItemComponent item, StorageComponent data) {
        BasicInfo basicInfo = null;
        OrderEvent event = null;
        String key = "";
        // Null is returned only when an argument is null; past this point a BasicInfo is always
        // returned.
        if (null == data || null == item) {
            return basicInfo;
        }
        if (OrderApiTags.ORDER.equals(data.getApiTag())) {
            // For ORDER the key is the item tag plus the order type, e.g. "buy" and "2" give
            // "buy_2".
            key = String.format("%s_%s", item.getTag(), data.getOrderType());
        } else if (null != item) {
            final int index = item.getIndex();
            List<String> children = data.getItemTypes();
            List<String> ids = data.getSubAuctionIds();
            // Otherwise the key uses the item's index into itemTypes, only when both itemTypes and
            // subAuctionIds reach that index; if not, the key stays empty.
            if (null != children && children.size() > index && null != ids && ids.size() > index) {
                key = String.format("%s_%s", item.getTag(), children.get(index));
            }
        }
        event = EventManager.getInstance().getEvent(key);
        basicInfo = new BasicInfo();
        // With no registered event, the fallback code and eventId depend only on whether the
        // request is ORDER.
        if (null == event) {
            if (OrderApiTags.ORDER.equals(data.getApiTag())) {
                basicInfo.code = "item_orderNative";
                basicInfo.eventId = "item_orderNative";
            } else {
                basicInfo.code = "item_itemNative";
                basicInfo.eventId = "item_itemNative";
            }

        } else {
            // A matched event contributes only its key, which is used as both code and eventId.
            basicInfo.code = key;
            basicInfo.eventId = key;
        }
        return basicInfo;
    }


    /**
     * 设置CSS样式
     *
     * @param keyView
     * @param css
     */
    public static void applyCss(TextView keyView, CSS css) {
        // A null view is ignored, and a null css changes nothing because each step below checks
        // it.
        if (keyView == null) {
            return;
        }
        //设置是否加粗
        if (css != null && css.bold) {
            keyView.setTypeface(keyView.getTypeface(), Typeface.BOLD);
        }

        //设置字体颜色
        if (css != null && !(TextUtils.isEmpty(css.color))) {
            // An unparseable color string is swallowed, leaving the current text color in place.
            try {
                int color = Color.parseColor(css.color);
                keyView.setTextColor(color);

            } catch (Exception e) {
            }
        }

        //设置文字是否删除线
        if (css != null && css.strikeThrough && !TextUtils.isEmpty(keyView.getText())) {
            // The span covers the current text, so call this after setting the text; setting text
            // later drops the strikethrough.
            SpannableString spannableKey = new SpannableString(keyView.getText());
            spannableKey.setSpan(new StrikethroughSpan(), 0, keyView.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            keyView.setText(spannableKey);
        }
        //设置字体大小
        if (css != null && css.fontSize > 0) {
            // The size is in sp, so it follows the user's font scale; zero or negative sizes are
            // ignored.
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, css.fontSize);//字体是sp
        }
    }
}
