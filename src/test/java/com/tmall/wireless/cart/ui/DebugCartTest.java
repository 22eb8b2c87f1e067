package com.tmall.wireless.cart.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import backend.Backend;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.tmall.wireless.mcartsdk.core.CartPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class DebugCartTest {
    @Test
    public void debug() {
        Backend.reset();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace(System.out));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tmall://page.tm/cart"));
        TMCartActivity a = Robolectric.buildActivity(TMCartActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TMPullToRefreshListView ptr = (TMPullToRefreshListView) a.findViewById(R.id.tm_mcart_ptr_scrollview);
        ListView lv = ptr.getRefreshableView();
        ListAdapter ad = lv.getAdapter();
        System.out.println("adapter " + ad + " count " + (ad == null ? -1 : ad.getCount()));
        System.out.println("body " + CartEngine.getInstance().getStructure().body);
        System.out.println("output " + CartEngine.getInstance().getEngineContext().output);
    }
}
