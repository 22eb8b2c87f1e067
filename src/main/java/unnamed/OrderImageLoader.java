/*
 * Loads images into AliImageView through an injected ImageService. A single lazily created
 * instance registers itself with EventRegistry on construction. The public imageService field is
 * annotated for external injection, and every load call returns without doing anything while that
 * field or its get() is null. The loadImage overloads funnel into loadImageWithSize with zero
 * width and height and, unless given, placeholder 0. loadImageAdjustHeight sets the view's width
 * to match the loaded image's aspect ratio.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * load图片并且实现监听
 */
public class OrderImageLoader {
    @ExternalInject
    public ServiceProvider<ImageService> imageService;

    static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which the JVM does on the first
         * getInstance call, so no extra locking is needed.
         */
        public static OrderImageLoader instance = new OrderImageLoader();

        private SingletonHolder() {
        }
    }

    public static OrderImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    private OrderImageLoader() {
        EventRegistry.register(this);
    }

    public void loadImage(String url, AliImageView imageView, boolean updateSharpen) {
        loadImage(url, imageView, updateSharpen, 0);
    }

    public void loadImage(String url, AliImageView imageView, boolean updateSharpen, int placeId) {
        loadImageWithSize(url, imageView, 0, 0, updateSharpen, placeId);
    }

    public void loadImageWithSize(String url, AliImageView imageView, int width, int height,
                                  boolean updateSharpen, int placeId) {
        if (imageService == null || imageService.get() == null) {
            return;
        }

        ImageOption.Builder imageOptionBuilder = new ImageOption.Builder();
        imageOptionBuilder.setSharpen(updateSharpen);
        // -1 means there is no package id, and the builder is then left without one.
        int packageId = OrderLogger.getPackageId(null);
        if (packageId != -1) {
            imageOptionBuilder.setPackageId(packageId);
        }

        ImageOption option = new ImageOption(imageOptionBuilder);
        option.placeHolderResId = placeId;
        option.width = width;
        option.height = height;
        imageService.get().loadImage(url, imageView, option);
    }

    public void loadImageAdjustHeight(final AliImageView imageView, String url) {
        if (imageService == null || imageService.get() == null) {
            return;
        }

        int packageId = OrderLogger.getPackageId(null);
        ImageOption.Builder imageOptionBuilder = new ImageOption.Builder();
        if (packageId != -1) {
            imageOptionBuilder.setPackageId(packageId);
        }

        ImageOption imageOption = imageOptionBuilder.build();
        imageService.get().loadImage(url, imageView, imageOption, new ImageLoadListener() {
            @Override
            public void onSuccess(ImageLoadEvent event) {
                Drawable drawable = event.drawable;
                // Drawables that are not BitmapDrawable leave the view size unchanged.
                if (drawable instanceof BitmapDrawable) {
                    int height = ((BitmapDrawable) drawable).getBitmap().getHeight();
                    int width = ((BitmapDrawable) drawable).getBitmap().getWidth();
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Keeps the view's height and scales its width to match: a height of 100 and a
                    // 300x150 bitmap give a width of 100 * 2.0 = 200.
                    layoutParams.width = (int) (layoutParams.height * (width * 1.0 / height));
                    imageView.setLayoutParams(layoutParams);
                }
            }

            // A failed load leaves the layout params as they were.
            @Override
            public void onFailure(ImageLoadEvent imageLoadEvent) {
            }
        });
    }
}
