/*
 * Shows a LabelComponent2 as a value with an optional description, icon and link icon, then styles
 * both texts from the component's TextStyle. createView measures the screen once and caches
 * widths. onBindComponent subtracts from these cached widths to cap how wide the value may grow.
 * Tapping the link icon posts an OpenUrlEvent carrying the component's URL to the context's
 * EventCenter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LabelHolder2 extends BaseComponentPanel implements View.OnClickListener {

    protected TextView valueView;
    protected TextView descView;
    protected ImageView iconView;
    protected ImageView linkIconView;

    /**
     * These widths are filled in createView from the screen width and dp sizes, so onBindComponent
     * relies on createView having run first.
     */
    private int contentWidth;
    private int screenWidth;
    private int linkWidth;
    private int iconWidth;
    private int iconSpacing;

    public LabelHolder2(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        view = View.inflate(context, R.layout.purchase_holder_label, null);
        valueView = view.findViewById(R.id.tv_value);
        descView = view.findViewById(R.id.tv_desc);
        iconView = view.findViewById(R.id.iv_icon);
        linkIconView = view.findViewById(R.id.iv_link);
        linkIconView.setOnClickListener(this);

        // update maxWidth
        screenWidth = ViewUtils.screenWidth(context);
        // The layout budget beside the description is 60% of the screen, and the description gets
        // a 6% left padding. A 1080px screen gives contentWidth 648 and a padding of 64.
        contentWidth = (int) (screenWidth * 0.6);
        int descPadding = (int) (screenWidth * 0.06);
        iconSpacing = ViewUtils.dpToPx(context, 12);
        iconWidth = ViewUtils.dpToPx(context, 21);
        linkWidth = ViewUtils.dpToPx(context, 26);
        int verticalPadding = ViewUtils.dpToPx(context, 16);

        // update desc padding
        int paddingLeft = descPadding;
        int paddingRight = 0;
        int paddingTop = verticalPadding;
        int paddingBottom = verticalPadding;
        descView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        return view;
    }

    @Override
    protected void onBindComponent() {
        LabelComponent2 mLabelComponent = (LabelComponent2) component;

        valueView.setText(mLabelComponent.getValue());

        // 描述
        String desc = mLabelComponent.getDesc();
        descView.setText(desc);

        // 链接
        String openUrl = mLabelComponent.getUrl();
        // Two caps are built. maxWidth starts from the full screen and is used when there is no
        // description; descWidth starts from contentWidth and is used when there is one. Each cap
        // loses one spacing for every absent element, and spacing plus the element's width for
        // every present one. With spacing 36, link 78 and icon 63 px, a label with both on a 1080
        // screen gets maxWidth 867 and descWidth 549.
        int maxWidth = screenWidth;
        if(TextUtils.isEmpty(openUrl)) {
            linkIconView.setVisibility(View.GONE);
            maxWidth -= iconSpacing;
        }
        else {
            linkIconView.setVisibility(View.VISIBLE);
            maxWidth -= (iconSpacing + linkWidth);
        }

        // 图标
        String icon = mLabelComponent.getIcon();
        int descWidth = contentWidth;
        if(TextUtils.isEmpty(icon)) {
            iconView.setVisibility(View.GONE);
            descWidth -= iconSpacing;
            maxWidth -= iconSpacing;
        }
        else {
            int width = iconView.getLayoutParams().width;
            int height = iconView.getLayoutParams().height;
            // The icon is requested at twice its layout size.
            ImageLoader2.loadImage(icon, 2*width, 2*height, iconView);
            iconView.setVisibility(View.VISIBLE);
            descWidth -= (iconSpacing + iconWidth);
            maxWidth -= (iconSpacing + iconWidth);
        }

        // 最大宽度
        if(TextUtils.isEmpty(desc)) {
            valueView.setMaxWidth(maxWidth);
        }
        else {
            valueView.setMaxWidth(descWidth);
        }

        // 样式
        applyTextStyle(mLabelComponent);
    }

    /**
     * Starts from defaults (title colour, white background, strike-through cleared, normal
     * weight), so a null style or empty fields reset a reused view. Colour strings that cannot be
     * parsed are ignored and the default is kept.
     */
    private void applyTextStyle(LabelComponent2 mLabelComponent) {
        TextStyle textStyle = mLabelComponent.getTextStyle();

        // 文字颜色
        int tvColor = context.getResources().getColor(R.color.Purchase_Title);
        // 背景颜色
        int bgColor = Color.WHITE;
        // 划线样式
        int paintFlags = valueView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;
        // 字重样式
        int typefaceStyle = Typeface.NORMAL;

        if (textStyle != null) {
            String tvColorStr = textStyle.getColor();
            if (!TextUtils.isEmpty(tvColorStr)) {
                try {
                    tvColor = Color.parseColor(tvColorStr);
                } catch (Exception e) {
                }
            }
            String bgColorStr = textStyle.getBackgroundColor();
            if (!TextUtils.isEmpty(bgColorStr)) {
                try {
                    bgColor = Color.parseColor(bgColorStr);
                } catch (Exception e) {
                }
            }
            if (textStyle.isStrikeThrough()) {
                paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
            }
            if (textStyle.isBold()) {
                typefaceStyle |= Typeface.BOLD;
            }
            if (textStyle.isItalic()) {
                typefaceStyle |= Typeface.ITALIC;
            }
        }

        // view is the panel root assigned in createView, so the background colour covers the whole
        // row.
        view.setBackgroundColor(bgColor);

        valueView.setTextColor(tvColor);
        valueView.setPaintFlags(paintFlags);
        Typeface valueTypeface = Typeface.create(valueView.getTypeface(), Typeface.NORMAL);
        // The style is applied on top of the normal variant of the view's current typeface; with
        // no style it stays Typeface.NORMAL.
        valueView.setTypeface(valueTypeface, typefaceStyle);

        descView.setTextColor(tvColor);
        descView.setPaintFlags(paintFlags);
        Typeface descTypeface = Typeface.create(descView.getTypeface(), Typeface.NORMAL);
        descView.setTypeface(descTypeface, typefaceStyle);
    }

    @Override
    public void onClick(View v) {
        // The URL is read at tap time from whichever component is bound at that moment.
        LabelComponent2 mLabelComponent = (LabelComponent2) component;
        OpenUrlEvent event = new OpenUrlEvent(context, mLabelComponent, mLabelComponent.getUrl());
        EventCenter center = EventCenterFactory.getEventCenter(context);
        center.postEvent(event);
    }

}
