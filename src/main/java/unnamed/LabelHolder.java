/*
 * Renders a label row made of an optional icon, a title with styled spans, a description, a list
 * of name, value and note lines, and an optional arrow that makes the row clickable.
 * bindDataInternal looks up its views on every bind, builds the title with buildRichText, and
 * rebuilds the value lines in bindValues, which applies the same rich-text rules to each value.
 * When the arrow shows, the label and storage components are stored as a map in a view tag keyed
 * by the layout id, and onClick reads them back to post either an operation event or a URL event.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.List;

/**
 * 标签 + 跳转
 */

public class LabelHolder extends BaseViewHolder<CellModel> implements View.OnClickListener {
    public LabelHolder(Context context) {
        super(context);
    }
    
    
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label, parent, false);
    }
    
    @Override
    protected boolean bindDataInternal(CellModel data) {
        if (null != data) {
            LabelComponent labelComponent = (LabelComponent) data.findComponent(ComponentType.LABEL, null);
            // Views are found on every bind rather than cached in fields.
            AliImageView iconView = (AliImageView) mView.findViewById(R.id.label_icon);
            TextView titleView = (TextView) mView.findViewById(R.id.label_title);
            TextView descView = (TextView) mView.findViewById(R.id.label_desc);
            if (!TextUtils.isEmpty(labelComponent.getIcon())) {
                iconView.setVisibility(View.VISIBLE);
                // The icon is loaded twice: once at the view's current size, which is 0 by 0
                // before the first layout pass, then with its height adjusted to the image.
                OrderImageLoader.getInstance().loadImageWithSize(labelComponent.getIcon(), iconView, iconView.getWidth(), iconView.getHeight(), false, 0);
                OrderImageLoader.getInstance().loadImageAdjustHeight(iconView, labelComponent.getIcon());
            } else {
                iconView.setVisibility(View.GONE);
            }
            // The title gets the rich-text spans; the description below stays plain.
            OrderViewUtil.bindTextOrHide(titleView, buildRichText(labelComponent.getTitle(), labelComponent.getRickText()), new OrderViewUtil.TextViewBinder());
            OrderViewUtil.bindTextOrHide(descView, labelComponent.getDesc(), new OrderViewUtil.TextViewBinder());
            // Both branches set a colour so a recycled view never keeps the previous row's
            // highlight.
            if (labelComponent.isHighLight()) {
                descView.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
            } else {
                descView.setTextColor(mContext.getResources().getColor(R.color.order_detail_head_text_color));
            }
            if (labelComponent.isShowArrow()) {
                // Clickable rows get the tag that onClick depends on; using a resource id as the
                // key keeps it apart from other tags on the view.
                mView.setOnClickListener(this);
                mView.setBackgroundResource(R.drawable.order_list_shop_bg);
                HashMap<String, Component> viewTag = new HashMap<>();
                viewTag.put("label_component", labelComponent);
                viewTag.put("storage_component", data.getStorageComponent());
                mView.setTag(R.layout.order_detail_label, viewTag);
                mView.findViewById(R.id.label_arrow).setVisibility(View.VISIBLE);
            } else {
                // Rows without an arrow drop the click listener so a reused view stops responding.
                mView.setBackgroundColor(getContext().getResources().getColor(R.color.order_c_white));
                mView.setOnClickListener(null);
                mView.findViewById(R.id.label_arrow).setVisibility(View.GONE);
            }
            bindValues(labelComponent);
        }
        return false;
    }
    
    /**
     * Styles the first occurrence of each entry's string in the text: with text "Total 12.00" and
     * an entry "12.00", the spans cover offsets 6 to 11. Entries that are null, have an empty
     * string or do not occur are skipped, and overlapping entries all apply. With empty text or no
     * entries the input is returned as is, which may be null; otherwise a SpannableString is
     * returned.
     */
    private CharSequence buildRichText(String arrivalText, List<LabelComponent.RichText> richTexts) {
        CharSequence tempTitle = arrivalText;
        if (!TextUtils.isEmpty(arrivalText) && null != richTexts && richTexts.size() > 0) {
            String keyWord = arrivalText;
            SpannableString spannableTitle = new SpannableString(arrivalText);
            for (LabelComponent.RichText richText : richTexts) {
                if (null != richText && !TextUtils.isEmpty(richText.richStr)) {
                    // Only the first match is styled; later repeats of the same string stay plain.
                    int spanStart = keyWord.indexOf(richText.richStr);
                    if (spanStart >= 0) {
                        int spanEnd = spanStart + richText.richStr.length();
                        if (null != richText.css && richText.css.strikeThrough) {
                            spannableTitle.setSpan(new StrikethroughSpan(), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (null != richText.css && richText.css.bold) {
                            spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (null != richText.css && !TextUtils.isEmpty(richText.css.color)) {
                            // A colour string that parseColor rejects adds no colour span; the
                            // other styles still apply.
                            try {
                                int color = Color.parseColor(richText.css.color);
                                spannableTitle.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                            }
                        }
                        if (null != richText.css && richText.css.fontSize > 0) {
                            // The size is in density-independent pixels because the second
                            // argument is true.
                            spannableTitle.setSpan(new AbsoluteSizeSpan(richText.css.fontSize, true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            
            tempTitle = spannableTitle;
        }
        return tempTitle;
    }
    
    private void bindValues(LabelComponent labelComponent) {
        LinearLayout labelContainerView = (LinearLayout) mView.findViewById(R.id.label_text_container);
        // Lines from the previous bind are removed first, since the container view is reused.
        labelContainerView.removeAllViews();
        List<Component.LabelDesc> valueList = labelComponent.getValues();
        if (null != valueList && valueList.size() > 0) {
            for (Component.LabelDesc desc : valueList) {
                View lineView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_label_item, null);
                TextView feeTitle = (TextView) lineView.findViewById(R.id.label_detail_title);
                TextView feeValue = (TextView) lineView.findViewById(R.id.label_detail_value);
                TextView feeDesc = (TextView) lineView.findViewById(R.id.label_detail_desc);
                OrderViewUtil.bindTextOrHide(feeTitle, desc.name, new OrderViewUtil.TextViewBinder());
                // Values share the label's rich-text entries, so a styled string is styled
                // wherever it appears in a value as well.
                OrderViewUtil.bindTextOrHide(feeValue, buildRichText(desc.value, labelComponent.getRickText()), new OrderViewUtil.TextViewBinder());
                OrderViewUtil.bindTextOrHide(feeDesc, desc.desc, new OrderViewUtil.TextViewBinder());
                //做到左右对齐
                if ("justify".equals(labelComponent.getAlign())) {
                    feeValue.setGravity(Gravity.RIGHT);
                } else {
                    feeValue.setGravity(Gravity.LEFT);
                }
                // Only highlighted values are recoloured; the others keep the layout colour
                // because each line is freshly inflated.
                if (desc.highLight) {
                    feeValue.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
                }
                labelContainerView.addView(lineView);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        // Reads back the map stored when the arrow was shown.
        Object tag = v.getTag(R.layout.order_detail_label);
        if (null != tag && tag instanceof HashMap) {
            HashMap<String, Component> viewTag = (HashMap<String, Component>) tag;
            LabelComponent labelComponent = (LabelComponent) viewTag.get("label_component");
            // Operation info is looked up by the label tag before the branch and is used on both
            // paths.
            BasicInfo info = OrderFacade.getInstance().getBasicInfo("orderop", labelComponent.getTag());
            StorageComponent storageComponent = (StorageComponent) viewTag.get("storage_component");
            // Trigger-event labels post event 8 with the operation info; otherwise event 10 is
            // posted, and only when the label has a URL.
            if (labelComponent.isTriggerEvent()) {
                EventParam param = new EventParam(info, storageComponent);
                postEvent(8, param);
            } else {
                if (!TextUtils.isEmpty(labelComponent.getUrl())) {
                    //按照label标签的名字进行埋点
                    String tag_str = labelComponent.getTag();
                    if (!TextUtils.isEmpty(tag_str)) {
                        // When the label has a tag, the looked-up info is replaced by a new
                        // BasicInfo whose only set field is code.
                        info = new BasicInfo();
                        info.code = tag_str;
                    }
                    postEvent(10, new EventParam(labelComponent.getUrl()).setBasicInfo(info).setStorageComponent(storageComponent));
                }
            }
        }
    }
    
    public static class LabelFactory implements HolderFactory<LabelHolder> {
        
        @Override
        public LabelHolder create(final Context context) {
            return new LabelHolder(context);
        }
    }
}
