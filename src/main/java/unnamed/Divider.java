/*
 * Builds a horizontal divider view from the options gathered in its Builder and can add that view
 * to a parent container. createView takes the color from a resource id first, then from a color
 * string, then from a gray default. It makes a full-width view of the given height with left and
 * right margins, and it creates a new view on each call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 分割线
 * 
 */
public class Divider {

    private final Context context;
    // 父容器
    private ViewGroup parent;

    /**
     * -1 means no resource was given; the Builder starts with that value.
     */
    private final int colorResId;
    private final String colorString;
    private final int paddingLeft;
    private final int paddingRight;
    private final int height;

    private Divider(Builder builder) {
        context = builder.context;
        parent = builder.parent;

        colorResId = builder.colorResId;
        colorString = builder.colorString;
        paddingLeft = builder.paddingLeft;
        paddingRight = builder.paddingRight;
        height = builder.height;
    }

    public View createView() {
        ImageView divider = new ImageView(context);
        // Without a resource the string color is tried. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read, and nothing here catches it.
        if (colorResId != -1) {
            divider.setBackgroundColor(context.getResources().getColor(colorResId));
        } else if (!TextUtils.isEmpty(colorString)) {
            divider.setBackgroundColor(Color.parseColor(colorString));
        } else {
            divider.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        // Height is in pixels and defaults to 1 from the Builder. The paddings become horizontal
        // margins, not view padding.
        LinearLayout.LayoutParams dividerLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        dividerLP.setMargins(paddingLeft, 0, paddingRight, 0);
        divider.setLayoutParams(dividerLP);
        return divider;
    }

    /**
     * Does nothing when no parent was set on the Builder; createView can still be called directly.
     */
    public void attach() {
        if (parent != null) {
            parent.addView(createView());
        }
    }

    public static class Builder {

        public Context context;
        public ViewGroup parent;

        /**
         * The defaults mean no color resource and a height of 1 pixel. paddingRight has no setter
         * and is set through its public field.
         */
        public int colorResId = -1;
        public String colorString;
        public int paddingLeft;
        public int paddingRight;
        public int height = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setParent(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        public Builder setColorResId(int colorResId) {
            this.colorResId = colorResId;
            return this;
        }

        public Builder setColorString(String colorString) {
            this.colorString = colorString;
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 创建分割线
         * 
         * @return Divider
         */
        public Divider build() {
            return new Divider(this);
        }
    }
}
