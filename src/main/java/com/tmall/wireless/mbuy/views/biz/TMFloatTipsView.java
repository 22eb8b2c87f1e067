/*
 * Displays a floating tip banner whose text and colours come from a tips component. The
 * constructor inflates the layout, and setComponent later applies the component's text style
 * (background and text colours, bold, italic, underline) and then its text.
 */
package com.tmall.wireless.mbuy.views.biz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;
import unnamed.TMMbuyComponent;
import unnamed.TMMbuyTextStyle;
import unnamed.TMMbuyTipsComponent;

public class TMFloatTipsView extends LinearLayout {
	private View backgroundView;
	private TextView contentView;
	// Data
	private TMMbuyTipsComponent tipsComponent;

	public TMFloatTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.tm_view_mbuy_floattips, this);
		contentView = (TextView) view.findViewById(R.id.mbuy_floattips_content);
		backgroundView = view.findViewById(R.id.mbuy_floattips_background);
	}

	/**
	 * Rejects null with an exception and silently ignores components that are not tips components.
	 */
	public void setComponent(TMMbuyComponent component) {
		if (component == null) {
			throw new IllegalArgumentException("component can't be null");
		}

		if (component instanceof TMMbuyTipsComponent) {
			setComponentImpl((TMMbuyTipsComponent) component);
		}
	}

	private void setComponentImpl(TMMbuyTipsComponent tipsComponent) {
		this.tipsComponent = tipsComponent;

		TMMbuyTextStyle textStyle = tipsComponent.getTextStyle();
		String bgColorStr = textStyle != null ? textStyle.getBgColor() : null;
		String textColorStr = textStyle != null ? textStyle.getTextColor() : null;

		// Defaults used when the style or a colour string is missing or is not exactly six hex
		// digits.
		int bgColor = getResources().getColor(R.color.mui_c0);
		int textColor = Color.WHITE;

		if (!TextUtils.isEmpty(bgColorStr)
				&& bgColorStr.matches("[0-9a-fA-F]{6}")) {
			bgColorStr.replace("#", "");
			// The pattern admits only six bare hex digits, so '#' is prefixed to give the form
			// Color.parseColor reads: 'ff6600' becomes '#ff6600'.
			bgColor = Color.parseColor("#" + bgColorStr);
		}

		if (!TextUtils.isEmpty(textColorStr)
				&& textColorStr.matches("[0-9a-fA-F]{6}")) {
			textColorStr.replace("#", "");
			textColor = Color.parseColor("#" + textColorStr);
		}

		backgroundView.setBackgroundColor(bgColor);
		contentView.setTextColor(textColor);

		Typeface typeFace = contentView.getTypeface();
		// Style bits are OR-ed together: bold and italic both set give BOLD|ITALIC, which equals
		// BOLD_ITALIC.
		int style = Typeface.NORMAL;

		if (textStyle != null && textStyle.isBold()) {
			style |= Typeface.BOLD;
		}

		if (textStyle != null && textStyle.isItalic()) {
			style |= Typeface.ITALIC;
		}
		contentView.setTypeface(typeFace, style);

		// The paint flag set is rebuilt from zero, so an underline from an earlier call is dropped
		// when the new style lacks it.
		int flag = 0;
		
		if (textStyle != null && textStyle.isUnderline()) {
			flag |= Paint.UNDERLINE_TEXT_FLAG;
		}
		contentView.setPaintFlags(flag);
		
		contentView.setText(tipsComponent.getText());
	}
}
