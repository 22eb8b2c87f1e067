/*
 * Applies the atmosphere skin to the cart action bar when the config center switch is on. It can
 * set a background image from a file path, a text color for the title and edit button, and a tint
 * for the share icon. Each part is skipped when its value is empty. Any exception while applying
 * is reported to AnalyticsTracker instead of being thrown, and it stops the parts that come after
 * it.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SkinDecorator {
    public static void applyAtmosphereSkin(View actionBar) {
        // The result is cast to Boolean, and the default of false keeps the skin off when the key
        // is unset.
        if ((Boolean) ConfigCenter.getValue("config_atmosphere_open", false)) {
            Bundle atmosphereRes = (Bundle) ConfigCenter.getValue("config_atmosphere_res", null);
            if (atmosphereRes != null) {
                String imgFilePath = atmosphereRes.getString("backgroundImagePath", null);
                String fontColor = atmosphereRes.getString("titleColor", null);
                String iconColor = atmosphereRes.getString("iconColor", null);
                // These lookups run outside the try block, but a missing view only fails later,
                // inside it, where the failure is caught.
                TextView mTxtActionBarTitle = (TextView) actionBar.findViewById(AppResourceIds3.ViewIds.tm_mcart_title_text);
                TextView editBtn = (TextView) actionBar.findViewById(AppResourceIds3.ViewIds.tm_mcart_edit_btn);
                ImageView mImgShare = (ImageView) actionBar.findViewById(AppResourceIds3.ViewIds.tm_mcart_share_btn);
                try {
                    if (!TextUtils.isEmpty(imgFilePath)) {
                        Drawable drawable =
                                Drawable.createFromPath(imgFilePath);
                        // Drawable.createFromPath returns null when the file cannot be decoded.
                        ImageUtils2.setBackground(actionBar, drawable);
                    }
                    if (!TextUtils.isEmpty(fontColor)) {
                        // Color.parseColor throws IllegalArgumentException for an unreadable
                        // color. The catch then skips the remaining steps, including the icon
                        // tint.
                        mTxtActionBarTitle.setTextColor(Color.parseColor(fontColor));
                        editBtn.setTextColor(Color.parseColor(fontColor));
                    }
                    if (!TextUtils.isEmpty(iconColor)) {
                        Drawable drawable = mImgShare.getDrawable();
                        // SRC_ATOP keeps the icon's alpha shape and replaces its color; for
                        // example, "#ffffff" draws it in white. The filter is set on the drawable
                        // instance that the view holds.
                        PorterDuffColorFilter cf = new PorterDuffColorFilter(
                                Color.parseColor(iconColor),
                                PorterDuff.Mode.SRC_ATOP);
                        drawable.setColorFilter(cf);
                    }
                } catch (Exception e) {
                    AnalyticsTracker.error("mcart", "SkinDecorator", "Apply skin res failure", e);
                }
            }
        }
    }
}
