package unnamed;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class AliImageLoader implements ImageLoader {

	@Override
	public void load(String url, AliImageView view) {
		this.load(url, view, null, null);
	}

	@Override
	public void load(String url, AliImageView view, ImageOption option) {
		this.load(url, view, option, null);
	}

	@Override
    public void load(String url, AliImageView view, ImageOption option, ImageLoadListener listener) {
        if (option != null) {
            // Integer.MAX_VALUE as placeHolderResId turns off the default placeholder, and any
            // other value keeps it.
            view.disableDefaultPlaceHold(option.placeHolderResId == Integer.MAX_VALUE);
        }
        
        // 宽固定
        if (option != null && option.fixWidthRatio) {
            // Ratio fixing reads the current layout params, so they must be set before load. Both
            // ratio modes can apply together.
            view.retainRatioWithfixWidth(true, view.getLayoutParams().width);
        }
        // 高固定
        if (option != null && option.fixHeightRatio) {
            view.retainRatioWithfixHeight(true, view.getLayoutParams().height);
        }
        view.setRawImageUrl(url);
    }
}
