/*
 * Hosts the full-screen recommendation page opened by onMoreClick. It builds a FULLSCREEN
 * TradeRecommendFragment, copies the source and itemIds extras into it, puts the title on the
 * action bar, and lets the fragment handle back presses first.
 */
package com.tmall.wireless.trade.ui.biz.recommend;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tmall.wireless.trade.ui.common.TradeActivity;

import unnamed.R;
import unnamed.VersionUtils;

public class TradeRecommendActivity extends TradeActivity{

    private TradeRecommendFragment recommendFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(VersionUtils.supportsApi(Build.VERSION_CODES.JELLY_BEAN)) {
            openHardwareAccelerated();
        }
        setContentView(R.layout.tm_trade_recommend_activity);
        // No parent layout, adapter or scroll listener, since FULLSCREEN draws its own list;
        // source and itemIds are set before add() because the first request reads them.
        recommendFragment = TradeRecommendFragment.newInstance(TradeRecommendStyle.FULLSCREEN, null, null, null);
        Intent it = getIntent();
        String itemIds = it.getStringExtra("itemIds");
        String source = it.getStringExtra("source");
        if(!TextUtils.isEmpty(source)) {
            recommendFragment.source = source;
        }
        if(!TextUtils.isEmpty(itemIds)) {
            recommendFragment.itemIds = itemIds;
        }
        String title = it.getStringExtra("title");
        if(!TextUtils.isEmpty(title)) {
            setActionBarTitle(title);
        }
        recommendFragment.add(getSupportFragmentManager(), R.id.tm_recommend_content);
    }

    protected boolean handleMessageDelegate(int messageAction, Object messageInfo) {
        return false;
    }

    @Override public void onBackPressed() {
        // An open SKU panel in the fragment closes before the activity itself finishes.
        if(recommendFragment == null || ! recommendFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
