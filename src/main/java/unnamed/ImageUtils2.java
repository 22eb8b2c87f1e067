package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tmall.wireless.ui.TMAdaptiveImageView;
import com.tmall.wireless.ui.widget.TMImageView;

/**
 * View helpers of the cart rows: images by URL, and texts that hide their view when empty.
 */
public class ImageUtils2 {

    private ImageUtils2() {
    }

    public static void loadImage(TMImageView view, String url) {
        view.setImageUrl(url);
    }

    public static void loadImage(TMImageView view, String url, int placeholder) {
        view.setImageUrl(url);
    }

    /** Shows the image, or hides the view when there is no URL. */
    public static void showImage(TMAdaptiveImageView view, String url) {
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        view.setImageUrl(url);
    }

    /** Shows the text, or hides the view when it is empty. */
    public static void setText(TextView view, String text) {
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    public static void setButtonText(Button button, String text) {
        setText(button, text);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Shows the text, or hides the container when it is empty. */
    public static void setText(TextView view, String text, View container) {
        container.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
