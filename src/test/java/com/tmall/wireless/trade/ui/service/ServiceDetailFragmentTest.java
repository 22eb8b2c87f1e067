/*
 * Hosts ServiceDetailFragment in a Robolectric FragmentActivity with arguments naming
 * comma-separated service ids, the calling page and a Serializable callback, then checks its list,
 * loading and empty views, and that close reaches the callback. Another test builds a
 * ServicePresenter from an attribute set and checks the tag views it makes from a list of names.
 */
package com.tmall.wireless.trade.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.Arrays;

import backend.Backend;
import unnamed.OrderQueryService;
import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailFragmentTest {

    /**
     * Static because the Host travels through the arguments Bundle as a Serializable, so the
     * counter is shared by whichever Host instance the fragment holds; setUp resets it to 0.
     */
    static int dismissed;

    /**
     * Must be Serializable to go into the Bundle through putSerializable.
     */
    static class Host implements ServiceDetailFragment.Callback, Serializable {
        @Override
        public void dismissServiceDetail() {
            dismissed++;
        }
    }

    private View panel;

    @Before
    public void setUp() {
        Backend.reset();
        dismissed = 0;
    }

    private void open(String ids) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("serviceIds", ids);
        args.putString("callFrom", OrderQueryService.BizPages.shopCartPage);
        args.putSerializable("callback", new Host());
        ServiceDetailFragment f = ServiceDetailFragment.newInstance(args);
        // commitNow attaches the fragment synchronously, and the idle that follows lets its posted
        // loading finish before getView is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        panel = f.getView();
    }

    /** The panel lists the services of the ids asked for, and close tells the host's callback. */
    @Test
    public void listsTheServicesAndClosesThroughTheCallback() {
        // Two ids give two rows, and the first row the fragment shows is named "Free returns".
        open("902,901");
        ListView list = (ListView) panel.findViewById(R.id.service_list);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Free returns", ((TextView) row.findViewById(R.id.tm_trade_service_name)).getText().toString());
        // Once the services are loaded the loading view is gone.
        assertEquals(View.GONE, panel.findViewById(R.id.loading_view).getVisibility());
        panel.findViewById(R.id.close).performClick();
        assertEquals(1, dismissed);
    }

    /** Ids the backend does not know give the empty view with its retry button. */
    @Test
    public void unknownIdsShowTheEmptyView() {
        open("999");
        assertEquals(View.VISIBLE, panel.findViewById(R.id.empty_view).getVisibility());
        // With no known service the list never receives an adapter, so getAdapter stays null.
        assertEquals(null, ((ListView) panel.findViewById(R.id.service_list)).getAdapter());
    }

    /** One tag per non-empty service name; clearing hides the tags. */
    @Test
    public void presenterShowsOneTagPerName() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The constructor gets an attribute set carrying text_size_unit as "dip".
        ServicePresenter presenter = new ServicePresenter(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.text_size_unit, "dip").build());
        // The empty name yields no tag, so three names give two tags and "Size exchange" lands at
        // index 1.
        presenter.setServices(new java.util.ArrayList<String>(Arrays.asList("Free returns", "", "Size exchange")));
        // The presenter's first child is the container that holds the tags.
        android.view.ViewGroup tags = (android.view.ViewGroup) presenter.getChildAt(0);
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals(2, tags.getChildCount());
        assertEquals("Size exchange", ((TextView) tags.getChildAt(1)).getText().toString());
        presenter.clearServices();
        assertEquals(View.GONE, tags.getVisibility());
    }
}
