/*
 * Renders a floating tip whose background colour, text colour and font style come from the
 * component's text style, with the content text set last. When the style gives no colour, or one
 * that is not usable, the background falls back to a colour resource and the text to opaque white.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class FloatTipsHolder extends BaseComponentPanel  {

    private TextView contentView;
    private View backgroundView;

    public FloatTipsHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(this.context, R.layout.purchase_holder_floattips, null);
        this.contentView = (TextView)view.findViewById(R.id.floattips_content);
        this.backgroundView = view.findViewById(R.id.floattips_background);
        return view;
    }

    @Override
    protected void onBindComponent() {
        FloatTipsComponent floatTipsComponent = (FloatTipsComponent)this.component;

        TextStyle textStyle = floatTipsComponent.getTextStyle();

        String bgColorStr = textStyle.getBgColor();
        String textColorStr = textStyle.getTextColor();
        Resources res = this.context.getResources();

        int bgColor = res.getColor(R.color.PC_A_R);
        int textColor = 0xFFFFFFFF;

        // Every '#' is removed first, and the rest must be exactly six hex digits. So "#ff6600"
        // becomes "ff6600" and is parsed, while a three- or eight-digit value keeps the default.
        String COLOR_REGX = "[0-9a-fA-F]{6}";
        if(!TextUtils.isEmpty(bgColorStr)){
            bgColorStr = bgColorStr.replace("#", "");
            if(bgColorStr.matches(COLOR_REGX)) bgColor = Color.parseColor("#"+bgColorStr);
        }

        if(!TextUtils.isEmpty(textColorStr)){
            textColorStr = textColorStr.replace("#", "");
            if(textColorStr.matches(COLOR_REGX)) textColor = Color.parseColor("#"+textColorStr);
        }

        this.backgroundView.setBackgroundColor(bgColor);
        this.contentView.setTextColor(textColor);

        // Bold and italic are combined as flags: both set gives BOLD | ITALIC, and neither gives
        // NORMAL.
        Typeface tf = Typeface.create(this.contentView.getTypeface(), Typeface.NORMAL);
        int typefaceStyle = Typeface.NORMAL;
        if(textStyle!= null && textStyle.isBold()) typefaceStyle = Typeface.BOLD ;
        if(textStyle!= null && textStyle.isItalic()) typefaceStyle |= Typeface.ITALIC;
        this.contentView.setTypeface(tf, typefaceStyle);

        int paintFlags_strikethrough = 0;
        if(textStyle!= null && textStyle.isStrikeThrough()) paintFlags_strikethrough |= Paint.STRIKE_THRU_TEXT_FLAG;
        // This replaces all paint flags, so without strike-through any flags the view already had
        // are cleared.
        this.contentView.setPaintFlags(paintFlags_strikethrough);

        this.contentView.setText(floatTipsComponent.getContent());

    }
}
