/*
 * Loads images into AliImageView instances through an injected ImageService provider, reached via
 * a lazily created singleton. loadImage builds an ImageOption with the requested size and lets the
 * service size one side itself when the view's layout wraps that side. displayImage passes the URL
 * straight to the service without options. Both paths cast the ImageView to AliImageView, so any
 * other view type throws ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.ExternalInject;

public class ImageLoader2 {
    @ExternalInject
    public ServiceProvider<ImageService> imageService;

    private ImageLoader2() {
        EventRegistry.register(this);
    }

    private static ImageLoader2 getInstance() {
        return InstanceHolder.instance;
    }

    public static void loadImage(String url, int width, int height, ImageView imageView) {
        ImageLoader2.getInstance().loadWithOptions(url, width, height, imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        ImageLoader2.getInstance().imageService.get().loadImage(url, (AliImageView) imageView);
    }

    private void loadWithOptions(String url, int width, int height, ImageView imageView) {
        if (imageService.get() != null) {
            ImageOption option = new ImageOption.Builder()
                    .setType(24)
                    .setWidth(width)
                    .setHeight(height)
                    .build();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                // Example: width WRAP_CONTENT (-2) with height 120 sets autoWidth; if both sides
                // wrap, or neither side is a positive size, neither flag is set.
                if (layoutParams.width == -2 && layoutParams.height > 0) {
                    option.autoWidth = true;
                } else if (layoutParams.height == -2 && layoutParams.width > 0) {
                    option.autoHeight = true;
                }
            }
            imageService.get().loadImage(url, (AliImageView) imageView, option);
        }
    }

    /**
     * The JVM initializes this holder class, and so creates the single instance, only on the first
     * getInstance call.
     */
    static class InstanceHolder {
        public static final ImageLoader2 instance = new ImageLoader2();

        private InstanceHolder() {
        }
    }
}
