/*
 * Shows an operations banner from a gallery component. A GalleryView is created once per holder in
 * the constructor, so makeViewInternal only returns its view. bindDataInternal copies the first
 * picture's image and link into the component's field object and passes it to the view as
 * BannerData. The listener turns view callbacks into posted events and log calls; the delete
 * callback sends the last bound cell, so a successful bind must come before a delete can report
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.imagecompat.AliImageView;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.GalleryComponent;

import java.util.List;

public class GalleryHolder extends BaseViewHolder<CellModel> {

    /**
     * Last successfully bound cell; a later bind that finds no gallery component leaves it
     * unchanged.
     */
    public CellModel cell;
    private GalleryView galleryView;

    public GalleryHolder(Context context) {
        super(context);
        galleryView = new GalleryView(mContext);
        galleryView.setGalleryListener(new GalleryView.GalleryListener() {
            @Override
            public void onOperateClick(String url) {
                // Event 10 carries the clicked link.
                postEvent(10, new EventParam().setUrl(url));
                OrderLogger.logClick("OperateEnter");
            }

            @Override
            public void onOperateDelete() {
                postEvent(15, new EventParam().putParam("orderCell", cell));
                OrderLogger.logClick("OperateDel");
            }

            @Override
            public void onImageLoad(String url, AliImageView imageView, int width, int height) {
                // Loading goes through the shared loader; the width and height handed in are not
                // passed on.
                OrderImageLoader.getInstance().loadImage(url, imageView, false);
            }

            @Override
            public void onOperateExposure(String url) {
                OrderLogger.logExpose("_Button-OperateExpo");
            }
        });
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        return galleryView.getView();
    }

    @Override
    protected boolean bindDataInternal(CellModel data) {
        boolean bindResult = false;
        Component component = data.findComponent(ComponentType.BIZ, ComponentTag.GALLERY);
        if (component != null && component instanceof GalleryComponent) {
            cell = data;
            List<GalleryComponent.PicInfo> picField = ((GalleryComponent) component).getPicField();
            JSONObject bannerFields = component.getFields();
            if(picField != null && !picField.isEmpty()) {
                // Only the first picture is used; its pic and url are written into the object
                // returned by getFields, overwriting those keys there.
                bannerFields.put("pic", picField.get(0).pic);
                bannerFields.put("url", picField.get(0).url);
            }
            BannerData bannerComponent = new BannerData(bannerFields);
            galleryView.setBannerData(bannerComponent);
            bindResult = true;
        }
        // False when the cell has no gallery component, in which case the view keeps its earlier
        // banner.
        return bindResult;
    }

    public static class GalleryFactory implements HolderFactory<GalleryHolder> {

        @Override
        public GalleryHolder create(Context context) {
            return new GalleryHolder(context);
        }
    }
}
