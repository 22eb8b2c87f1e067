// Stand-in for the item-detail SDK's SKU panel type: a fragment laid over the host's content.
package com.taobao.tao.sku;

import android.support.v4.app.Fragment;

import com.taobao.tao.detail.model.DetailModel;

import java.util.Map;

import unnamed.SkuEventListener;

public abstract class SkuFragment extends Fragment {

    public abstract void setSkuOutsideNotifyListener(SkuEventListener listener);

    public abstract void setDetailData(DetailModel model, Map<String, String> extraParams);

    /** True while a page of the panel (e.g. an area picker) lies over it. */
    public abstract boolean isFragmentShowing();

    public abstract void show();

    public abstract void hide();

    public abstract boolean onBackKeyDown();
}
