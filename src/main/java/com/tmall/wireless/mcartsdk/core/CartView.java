/*
 * Declares what a cart screen provides: building the header, body and footer from cart components,
 * refreshing, empty state, dialogs, promotion tips, navigation and a Context. It extends
 * CartLoadingView, so it can also be handed to BaseListener for loading state.
 */
package com.tmall.wireless.mcartsdk.core;

import android.content.Context;

import java.util.List;
import java.util.Map;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import unnamed.CartLoadingView;

public interface CartView extends CartLoadingView {

    void buildHeader(List<CartComponent> headerList);

    void buildBody(List<CartComponent> bodyDataList, boolean preferCache);

    void buildFooter(FooterComponent fc);

    void refresh(boolean jitUI);

    void showEmptyView();

    void showDialog(DialogType type, String title, String msg);

    void showPromotionCountTips(int missCount);

    void to(String url, Map<String, Object> city);

    void queryFinish(boolean allItemsInValid);

    void change();

    void clean();

    Context context();

    enum DialogType {
        PROMOTION_CHANGED
    }
}
