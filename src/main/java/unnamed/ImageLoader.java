/*
 * Host hook that loads the picture at a URL into an AliImageView.
 */
package unnamed;

import com.alibaba.android.imagecompat.AliImageView;

public interface ImageLoader {
    void loadImage(AliImageView imageView, String url);
}
