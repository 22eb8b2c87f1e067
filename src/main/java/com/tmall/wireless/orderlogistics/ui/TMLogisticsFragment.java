/*
 * Shows one logistics order as a scrolling list of rows. onCreate reads the order and the
 * item-info flag from the arguments. onViewCreated then fills TMOrderAdapter from
 * LogisticsVOFactory, shows the online-helper bar if the order asks for it, and adds two list
 * footers: a spacer first, then a recommendation view. When the recommendation view is created,
 * the spacer is resized so that it fills the gap under the last order row. After the first layout,
 * a courier guide overlay may be added as its own window, once per preference store; a touch on it
 * or onStop removes it.
 */
package com.tmall.wireless.orderlogistics.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;
import com.tmall.wireless.orderlogistics.network.pojo.TMPackageItem;
import com.tmall.wireless.recommend.Recommend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.Dimens;
import unnamed.LogisticsVOFactory;
import unnamed.OrderOperateBarHolder;
import unnamed.R;
import unnamed.RecommendFactory;
import unnamed.SpmUtils;
import unnamed.TradeTrackers;

/**
 * Implements OnTouchListener only so that the courier guide overlay can remove itself when
 * touched.
 */
public class TMLogisticsFragment extends Fragment implements View.OnTouchListener {

    public final static String KEY_PARAM_LOGISTICS = "key_param_logistics";
    public final static String KEY_PARAM_SHOW_ITEM_INFO = "key_param_show_item_info";

    public static int guideTopMargin = 0;
    public ListView listView;
    public TMOrderAdapter adapter;
    public FrameLayout spaceView;//space under list
    private LinearLayout onlineHelperContainer;//在线客服容器
    private boolean showItemInfo = false;
    private OrderOperateBarHolder logisticsOperHolder;
    private TMLogisticsOrder logisticsOrder;
    private Recommend recommend;
    private View courierRemindView;


    /**
     * The order goes into a Bundle with putSerializable, so it must be Serializable, and it is
     * restored by onCreate if the system recreates the fragment.
     */
    public static TMLogisticsFragment newInstance(TMLogisticsOrder logisticsOrder, boolean showItemInfo) {
        TMLogisticsFragment fragment = new TMLogisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAM_LOGISTICS, logisticsOrder);
        args.putBoolean(KEY_PARAM_SHOW_ITEM_INFO, showItemInfo);
        fragment.setArguments(args);
        // The pager calls setUserVisibleHint before onCreate, so the order is set here as well.
        fragment.logisticsOrder = logisticsOrder;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // args.get returns the stored Serializable as is, so the cast succeeds only for the
            // TMLogisticsOrder put there by newInstance.
            logisticsOrder = (TMLogisticsOrder) args.get(KEY_PARAM_LOGISTICS);
            showItemInfo = args.getBoolean(KEY_PARAM_SHOW_ITEM_INFO, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_orderlogistics_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.logistics_container);
        onlineHelperContainer = (LinearLayout) view.findViewById(R.id.logistics_action_container);//在线客服容器

        adapter = new TMOrderAdapter(getActivity());
        // The order rows are set before any footer is added, so footers always come after the
        // order rows in list positions.
        adapter.setData(LogisticsVOFactory.buildOrderVOs(logisticsOrder, showItemInfo));
        listView.setAdapter(adapter);

        // The listener fires after the list's first layout, when getLocationOnScreen in
        // inflateCourierGuideLayout gives a real position. It removes itself on its first call, so
        // the guide check runs once per created view. API levels above 15 use the newer remove
        // method and older ones use the deprecated name.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT > 15) {
                            listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        tryShowCourierGuideWindow();
                    }
                });

        initOnlineHelperView();
        initSpaceView();
        initRecommendView();
    }

    private void initOnlineHelperView() {
        // A null order, or one that does not ask for the helper, leaves the container GONE and no
        // holder is created.
        if (logisticsOrder != null && logisticsOrder.isShowLogisticsHelper()) {
            logisticsOperHolder = new OrderOperateBarHolder(getActivity());
            onlineHelperContainer.setVisibility(View.VISIBLE);
            onlineHelperContainer.addView(logisticsOperHolder.createView(onlineHelperContainer));
            logisticsOperHolder.bindOrder(logisticsOrder);
        } else {
            onlineHelperContainer.setVisibility(View.GONE);
        }
    }

    //space under list
    @SuppressWarnings("deprecation")
    private void initSpaceView() {
        spaceView = new FrameLayout(getActivity());
        // The footer starts at zero height and is sized in onViewCreated. List footers need
        // AbsListView.LayoutParams.
        spaceView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // This is added before initRecommendView runs, so the spacer always sits directly above
        // the recommendation footer.
        listView.addFooterView(spaceView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a courier view event, keyed by mail number and current time, each time this page
        // becomes visible for an order with a courier.
        if (isVisibleToUser && logisticsOrder.hasCourier) {
            HashMap<String, Object> args = new HashMap<String, Object>();
            args.put("MAIL_NO", logisticsOrder.mailNo);
            args.put("TIME_STAMP", "" + System.currentTimeMillis());
            TradeTrackers.tradeManagerLogger.commitEvent("event_control", "Button-courierViewPV", args);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Used by the recommendation callback, which can arrive after the fragment has left its
     * activity, so that it does not touch views then.
     */
    public boolean alive() {
        return isAdded() && !isDetached() && !isRemoving();
    }

    /**
     * SPACE VIEW PLACE HOLDER
     */
    public void initRecommendView() {
        // A reload is requested when the Recommend object is first created or when its view is not
        // yet attached to the list; otherwise nothing is loaded again.
        boolean reload = false;
        if (recommend == null) {
            recommend = RecommendFactory.create(getActivity(), "TRADE_LOGISTIC_DETAIL", adapter);
            recommend.setEnabled(true);
            recommend.fragment = this;
            recommend.callback = new Recommend.Callback() {

                @Override
                public void onStart() {

                }

                @Override
                public void onLoaded(Object object) {

                }

                @Override
                public void onFailed(Object object) {

                }

                @Override
                public void onComplete(boolean success, Object object) {

                }

                @Override
                public void onViewCreated(View view) {
                    if (alive()) {
                        ViewGroup.LayoutParams lp = spaceView.getLayoutParams();
                        int bottomHeight = 0, lastVisiblePosition = 0;
                        // Only the order rows count here: the last visible position is capped at
                        // the last order row, which is the header count plus customCount minus 1.
                        // With 1 header and 5 rows the cap is 5, so even if footers up to position
                        // 7 are on screen, row 5 is used.
                        if (adapter.getCustomCount() > 0) {
                            lastVisiblePosition = listView.getLastVisiblePosition() > listView.getHeaderViewsCount() + adapter.getCustomCount() - 1
                                    ?
                                    listView.getHeaderViewsCount() + adapter.getCustomCount() - 1 : listView.getLastVisiblePosition();
                            // getChildAt takes an index relative to the first visible position, so
                            // the subtraction turns the list position into a child index. A null
                            // child, such as a row that is off screen, gives a bottom of 0.
                            View bottomView = listView.getChildAt(lastVisiblePosition - listView.getFirstVisiblePosition());

                            bottomHeight = bottomView != null ? bottomView.getBottom() : 0;
                        }

                        // The spacer fills the space between the last order row and the list's
                        // bottom edge. For example, with a list height of 1000 and a row bottom of
                        // 600, it becomes 400 minus OFFSET_HEIGHT, or DEFAULT_SIZE if that is
                        // larger. If the rows already reach the bottom, the spacer collapses to 0.
                        if (bottomHeight < listView.getHeight()) {
                            int barHeight = 0;
                            int spaceHeight = listView.getHeight() - barHeight - bottomHeight - Dimens.OFFSET_HEIGHT;
                            if (spaceHeight < Dimens.DEFAULT_SIZE) {
                                spaceHeight = Dimens.DEFAULT_SIZE;
                            }
                            lp.height = spaceHeight;
                        } else {
                            lp.height = 0;
                        }

                        // Changing lp.height alone does not resize the view; requestLayout makes
                        // the new height take effect.
                        spaceView.requestLayout();
                    }
                }
            };

            reload = true;
        }

        // Attaching only when not already attached keeps the recommendation view from being added
        // as a footer twice.
        if (!recommend.isAttached()) {
            listView.addFooterView(recommend.recommendView);
            reload = true;
        }

        if (reload) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("source", "TRADE_LOGISTIC_DETAIL");
            params.put("staPage", SpmUtils.getUtAlias(getActivity()));
            params.put("staSpmB", "7768376");
            ArrayList<String> itemIds = new ArrayList<String>();
            // The item ids are joined with semicolons, for example "a;b". With no order or no
            // package items, an empty string is sent.
            if (logisticsOrder != null && logisticsOrder.packageItems != null) {
                for (TMPackageItem item : logisticsOrder.packageItems) {
                    itemIds.add(item.itemId);
                }
            }
            params.put("itemIds", TextUtils.join(";", itemIds));
            recommend.load(params);
        }
    }

    public void tryShowCourierGuideWindow() {
        // The preference flag defaults to true and is set to false before the overlay is shown, so
        // the guide appears at most once for each preference store, even if adding the view then
        // fails.
        if (logisticsOrder.hasCourier) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
            if (sp.getBoolean("logistics_courier_first_showed_tag", true)) {
                sp.edit().putBoolean("logistics_courier_first_showed_tag", false).apply();
                addCourierGuideViewToWindow();
            }
        }
    }

    /**
     * The overlay is a separate translucent window the size of the whole display, laid out in
     * screen coordinates, so it covers the activity, including the status bar area.
     */
    private void addCourierGuideViewToWindow() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.type = WindowManager.LayoutParams.TYPE_TOAST;
        lp.format = PixelFormat.TRANSLUCENT;

        // The layout must be inflated before addView, because addView uses the courierRemindView
        // field.
        inflateCourierGuideLayout();

        wm.addView(courierRemindView, lp);
    }

    private void inflateCourierGuideLayout() {
        // Inflates only while no overlay view exists. Because onTouch clears the field, a later
        // call builds a fresh view.
        if (courierRemindView == null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            courierRemindView = inflater.inflate(R.layout.tm_order_logistics_courier_guide, null);

            ImageView guideImageView = (ImageView) courierRemindView.findViewById(R.id.courier_guider_image);
            RelativeLayout.LayoutParams innerLP = (RelativeLayout.LayoutParams) guideImageView.getLayoutParams();

            final int[] locations = new int[2];
            listView.getLocationOnScreen(locations);
            // Sets the guide image's top margin to the list's y position on screen, so the image
            // lines up with the top of the list inside the full-screen overlay.
            innerLP.topMargin = locations[1];

            courierRemindView.setBackgroundColor(
                    getActivity().getResources().getColor(R.color.tm_order_logistics_courier_guider_backcolor));
            courierRemindView.setFocusable(true);
            courierRemindView.setOnTouchListener(this);
        }
    }

    @Override
    public void onStop() {
        // Calls the touch handler with nulls, which removes the overlay window if there is one, so
        // the window does not stay after the fragment stops; onTouch never reads its arguments.
        onTouch(null, null);
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The null check and the reset of the field make removal happen only once, so a touch
        // followed by onStop does not remove the view twice. Returning true consumes every touch
        // on the overlay.
        if (courierRemindView != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(courierRemindView);
            courierRemindView = null;
        }
        return true;
    }
}
