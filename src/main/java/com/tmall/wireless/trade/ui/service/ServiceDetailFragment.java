/*
 * Fragment that queries and lists order services. onCreate reads the ids and caller from the
 * arguments, onViewCreated sizes the root to 60% of the screen height and wires the retry and
 * close buttons, and onActivityCreated starts the query. The query listener hides the empty view
 * and shows the loading animation, hides that animation again on any result, then fills the
 * adapter or shows the empty view. This order matters: the query reads fields set in onCreate and
 * touches views found in onViewCreated.
 */
package com.tmall.wireless.trade.ui.service;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tmall.wireless.mcartsdk.network.MtopOrderQueryOrderServiceResponseData;
import com.tmall.wireless.mcartsdk.network.bean.OrderServiceDetail;
import com.tmall.wireless.trade.network.ITradeListener;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.R;
import unnamed.OrderQueryService;
import unnamed.ServiceDetailAdapter;
import unnamed.AnalyticsTracker;
import unnamed.ScreenUtils;

/**
 * Shows the services found for the ids and caller given to newInstance. Closing is left to the
 * Callback passed in the arguments, else to the host activity if it implements Callback.
 */
public class ServiceDetailFragment extends Fragment {
    /**
     * Keys into the arguments bundle, shared by both newInstance overloads and by onCreate and the
     * close handler.
     */
    public static String KEY_PARAM_SERVICE_IDS = "serviceIds";
    public static String KEY_PARAM_CALL_FROM = "callFrom";
    public static String KEY_PARAM_CALLBACK = "callback";

    private LinearLayout emptyView;
    private Button emptyViewAction;
    private ImageView loadingView;
    private ListView serviceListView;
    private ServiceDetailAdapter adapter;

    private String serviceIds;
    private String callFrom;
    /**
     * The list from the latest successful query; it is handed to the adapter, so the adapter reads
     * the same list.
     */
    private List<OrderServiceDetail> serviceDetails;

    /**
     * No callback is stored here, so the close button falls back to the host activity.
     */
    public static ServiceDetailFragment newInstance(String serviceIds, String callFrom) {
        ServiceDetailFragment sdf = new ServiceDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PARAM_SERVICE_IDS, serviceIds);
        args.putString(KEY_PARAM_CALL_FROM, callFrom);
        sdf.setArguments(args);
        return sdf;
    }

    /** The arguments carry the ids, the caller and optionally a Serializable Callback. */
    public static ServiceDetailFragment newInstance(Bundle args) {
        ServiceDetailFragment sdf = new ServiceDetailFragment();
        sdf.setArguments(args);
        return sdf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields stay null and startServiceDetailR returns without sending
        // a request.
        if (args != null) {
            serviceIds = args.getString(KEY_PARAM_SERVICE_IDS);
            callFrom = args.getString(KEY_PARAM_CALL_FROM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_trade_service_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The panel is 60% of the screen height, truncated to int; a 1920 px screen gives 1152 px.
        int screenHeight = ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fresh params object is set only when none exists; otherwise the existing one is
        // changed in place.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.6));
            view.setLayoutParams(lp);
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (screenHeight * 0.6);

        loadingView = (ImageView) view.findViewById(R.id.loading_view);
        serviceListView = (ListView) view.findViewById(R.id.service_list);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);

        emptyViewAction = (Button) view.findViewById(R.id.empty_view_action);
        // Retry reruns the same query with the ids and caller read in onCreate.
        emptyViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startServiceDetailR();
            }
        });
        // Close never dismisses the fragment itself; it only calls dismissServiceDetail on
        // whichever Callback is found.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback from the arguments goes first. Without one, the activity is used if
                // it implements Callback; otherwise the close click does nothing.
                Object callback = getArguments() == null ? null : getArguments().getSerializable(KEY_PARAM_CALLBACK);
                if (!(callback instanceof Callback)) {
                    callback = getActivity();
                }
                if (callback instanceof Callback) {
                    ((Callback) callback).dismissServiceDetail();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting the query here, after onViewCreated, means the loading, list and empty views
        // are already bound when the listener uses them.
        startServiceDetailR();
    }

    private void startServiceDetailR() {
        // Both values are required; if either is null or empty no request is made and no view
        // changes.
        if (TextUtils.isEmpty(serviceIds) || TextUtils.isEmpty(callFrom)) {
            return;
        }

        OrderQueryService.queryOrders(0, serviceIds, callFrom, new ITradeListener() {
            @Override
            public void onPrerequest(int requestId) {
                // Runs before the request goes out, clearing any earlier empty state and starting
                // the spinner.
                hideEmptyView();
                showLoading();
            }

            @Override
            public boolean onPreHandleResult(int requestId, MtopResponse mtopResponse, Object o) {
                // The spinner is hidden for every result, success or error, before the outcome
                // callbacks run.
                dismissLoading();
                // false lets the result go on to onSuccess or the error callbacks.
                return false;
            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object requestContext) {
                // The payload is cast to MtopOrderQueryOrderServiceResponseData and its result
                // replaces the previous list.
                serviceDetails = ((MtopOrderQueryOrderServiceResponseData) pojo.getData()).result;
                // A null or empty result only shows the empty view; the adapter is not touched, so
                // rows from an earlier result remain in the list.
                if (serviceDetails == null || serviceDetails.size() <= 0) {
                    showEmptyView();
                } else {
                    // The adapter is created on the first non-empty result and later results go
                    // through setData, so the list keeps one adapter.
                    if (adapter == null) {
                        adapter = new ServiceDetailAdapter(serviceDetails, getActivity());
                        serviceListView.setAdapter(adapter);
                    } else {
                        adapter.setData(serviceDetails);
                    }
                }
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
                // System errors and business errors take the same path.
                handleError(requestType, response);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object requestContext) {
                handleError(requestType, response);
            }
        });
    }

    private void handleError(int requestType, MtopResponse response) {
        AnalyticsTracker.log("trade", "OrderServicePresenter", String.format("onSystemError: requestType = %d, mtop response = %s", requestType, response));
        // A toast appears only when the response carries a non-empty message; the empty view, with
        // its retry button, is shown either way.
        if (response != null && !TextUtils.isEmpty(response.getRetMsg())) {
            TMToast.makeText(getActivity(), response.getRetMsg(), 0).show();
        }
        showEmptyView();
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * The drawable is cast to AnimationDrawable; it is started only if not already running, so
     * repeated calls do not restart it.
     */
    private void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            AnimationDrawable ad = (AnimationDrawable) loadingView.getDrawable();
            if (!ad.isRunning()) {
                ad.start();
            }
        }
    }

    /**
     * Stops the animation before hiding the view; with no loading view bound this does nothing.
     */
    private void dismissLoading() {
        if (loadingView != null) {
            AnimationDrawable ad = (AnimationDrawable) loadingView.getDrawable();
            if (ad.isRunning()) {
                ad.stop();
            }
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by a Serializable object stored under KEY_PARAM_CALLBACK or by the host
     * activity; the close button calls it.
     */
    public interface Callback {
        void dismissServiceDetail();
    }
}
