package unnamed;

import com.alibaba.android.imagecompat.AliImageView;

/** Loads a picture URL into an image view. */
public interface ImageService extends BaseFactory {
    void loadImage(String url, AliImageView view);

    void loadImage(String url, AliImageView view, ImageOption option);

    void loadImage(String url, AliImageView view, ImageOption option, ImageLoadListener listener);
}
