/*
 * Loads an image into an AliImageView by applying placeholder and aspect-ratio options to the view
 * and then handing it the URL. The two shorter overloads forward to the four-argument one, passing
 * null for the missing option and listener.
 */
package unnamed;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class AliImageLoader implements ImageService {

	@Override
	public void loadImage(String url, AliImageView view) {
		this.loadImage(url, view, null, null);
	}

	@Override
	public void loadImage(String url, AliImageView view, ImageOption option) {
		this.loadImage(url, view, option, null);
	}

	@Override
    public void loadImage(String url, AliImageView view, ImageOption option, ImageLoadListener listener) {
        if (option != null) {
            // Passes true only when placeHolderResId is Integer.MAX_VALUE; any other value passes
            // false.
            view.disableDefaultPlaceHold(option.placeHolderResId == Integer.MAX_VALUE);
        }
        
        // 宽固定
        if (option != null && option.fixWidthRatio) {
            // The current layout width is kept as the fixed side, so the view must already have
            // layout params or this throws NullPointerException.
            view.retainRatioWithfixWidth(true, view.getLayoutParams().width);
        }
        // 高固定
        if (option != null && option.fixHeightRatio) {
            view.retainRatioWithfixHeight(true, view.getLayoutParams().height);
        }
        view.setRawImageUrl(url);
    }
}
