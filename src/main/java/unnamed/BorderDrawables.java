/*
 * Builds a thin ImageView that serves as a horizontal divider and can add it to a parent
 * ViewGroup. A Builder collects the settings and build() copies them into the instance.
 * createView() turns those settings into a new view on each call, so each attach() adds a fresh
 * divider. The color comes from the int field first, then the color string, then a grey fallback;
 * height and side margins become LinearLayout parameters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BorderDrawables {
    private final Context context;
    private final int color;
    private final int height;
    private final String colorString;
    /**
     * May stay null; attach() then does nothing.
     */
    private ViewGroup parent;
    private final int marginLeft;
    private final int marginRight;

    private BorderDrawables(Builder builder) {
        context = builder.context;
        this.parent = builder.parent;
        color = builder.color;
        colorString = builder.colorString;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
        height = builder.height;
    }

    public static class Builder {
        /**
         * -1 means no int color was set, so createView falls back to colorString. Color,
         * marginLeft and marginRight have no setter and are set through these public fields.
         */
        public int color = -1;
        public String colorString;
        /**
         * Height in pixels, passed straight to the layout params; the default draws a 1 px line.
         */
        public int height = 1;
        public int marginLeft;
        public int marginRight;
        public ViewGroup parent;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setParent(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        public Builder setColorString(String colorString) {
            this.colorString = colorString;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public BorderDrawables build() {
            return new BorderDrawables(this);
        }
    }


    /**
     * Nothing is cached, so calling this twice yields two independent dividers.
     */
    public View createView() {
        ImageView divider = new ImageView(context);
        if(color != -1){
            divider.setBackgroundColor(color);
        } else {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // malformed colorString fails here and not at build().
            if(!TextUtils.isEmpty(colorString)) {
                divider.setBackgroundColor(Color.parseColor(colorString));
            } else {
                divider.setBackgroundColor(Color.parseColor("#cccccc"));
            }
        }
        // Width fills the parent and height is the pixel value above; the margins below inset the
        // line on the left and right only.
        LinearLayout.LayoutParams dividerLP =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height);
        dividerLP.setMargins(marginLeft,0,marginRight,0);
        divider.setLayoutParams(dividerLP);
        return divider;
    }

    public void attach() {
        if(parent != null) {
            parent.addView(createView());
        }
    }
}
