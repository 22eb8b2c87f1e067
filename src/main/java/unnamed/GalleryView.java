/*
 * Inflates the order list banner and forwards its events to a GalleryListener. A picture tap
 * reports the current banner's url, and the close button reports a delete. setBannerData stores
 * the banner and asks the listener to load the picture and log an exposure. The listener must
 * therefore be set before setBannerData for the load to happen.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.imagecompat.AliImageView;

/**
 * The order list's banner: a picture that opens its link, and a close button.
 */
public class GalleryView {

    public interface GalleryListener {
        void onOperateClick(String url);

        void onOperateDelete();

        void onImageLoad(String url, AliImageView imageView, int width, int height);

        void onOperateExposure(String url);
    }

    private final View view;
    private final AliImageView picture;
    private GalleryListener listener;
    private BannerData data;

    public GalleryView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.order_list_gallery, null);
        picture = (AliImageView) view.findViewById(R.id.order_gallery_pic);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first setBannerData call, data is null and picture taps do nothing.
                if (listener != null && data != null) {
                    listener.onOperateClick(data.url);
                }
            }
        });
        view.findViewById(R.id.order_gallery_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOperateDelete();
                }
            }
        });
    }

    public void setGalleryListener(GalleryListener listener) {
        this.listener = listener;
    }

    /**
     * data must be non-null. Without a listener, the banner is only stored and the picture is
     * never loaded.
     */
    public void setBannerData(BannerData data) {
        this.data = data;
        if (listener != null) {
            // getWidth and getHeight return 0 when the picture has not been laid out yet.
            listener.onImageLoad(data.pic, picture, picture.getWidth(), picture.getHeight());
            listener.onOperateExposure(data.url);
        }
    }

    public View getView() {
        return view;
    }
}
