/*
 * Android fragment that shows one seller's pool-order threshold state above a two-column grid of
 * recommended items, serving as the view that FillerItemsPresenter calls back into.
 * onActivityCreated reads the arguments and starts the first query. The presenter then feeds back
 * the header data, the items, the tracking ids, the empty states and the loading state. A tap on
 * the header renders the same Coudan again into the drawer's text views and opens the drawer. The
 * public tools field has to be assigned before onCreate, because the navigator, loading popup,
 * empty view and tracker are created only from it.
 */
package com.taobao.android.filleritem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import unnamed.CoudanFormatter;
import unnamed.CoudanFormatterFactory;
import unnamed.FillerItemsView;
import unnamed.FillerPopup;
import unnamed.PageNavigator;
import unnamed.FillerToolkit;
import unnamed.EventTracker;
import unnamed.FillerItemAdapter;
import unnamed.FillerAdapterHolder;
import unnamed.GridSpacingDecoration;
import unnamed.CardHeaderView;
import unnamed.R;
import unnamed.TextViewUtils;

public class FillerItemsFragment extends Fragment implements FillerItemsView {

    public static final int REQ_CODE_DETAIL = 1;
    private static final String TAG = "TMCoudanFragment";
    private FillerPopup loadingView;
    private FillerItemsPresenter presenter = new FillerItemsPresenter(this);

    private String sellerId;
    private long appId;
    private String cartFrom;
    private CardHeaderView emptyView;
    private View divider;
    private View currentTitle;
    private View nextTitle;
    private String message;

    private FrameLayout viewContainer;
    public View header;
    public TextView currentLevelTextView;
    public TextView nextLevelTextView;
    public View expandIcon;
    public View drawer;

    public DrawerLayout drawerLayout;
    private LinearLayout contentContainer;

    public FillerToolkit tools;
    private PageNavigator toast;
    private RecyclerView mRecyclerView;
    private FillerItemAdapter cartFillerAdapter;

    public EventTracker tracker;

    public static FillerItemsFragment newInstance(Bundle args) {
        FillerItemsFragment fragment = new FillerItemsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolkit helpers are created only when tools was assigned before onCreate. Otherwise
        // they stay null.
        if (tools != null) {
            toast = tools.getNavigator();
            loadingView = tools.createPopup(getActivity());
            emptyView = tools.createView(getActivity());
        }
        if (tools != null) {
            tracker = tools.getTracker();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filleritem_fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.tm_cart_coudan_header);
        viewContainer = (FrameLayout) view.findViewById(R.id.filleritem_container);
        contentContainer = (LinearLayout) view.findViewById(R.id.filleritem_content);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.tm_cart_coudan_listview);
        currentLevelTextView = (TextView) view.findViewById(R.id.tm_cart_coudan_current_level);
        nextLevelTextView = (TextView) view.findViewById(R.id.tm_cart_coudan_next_level);
        expandIcon = view.findViewById(R.id.filleritem_expand);
        currentTitle = view.findViewById(R.id.filleritem_current_action_title);
        nextTitle = view.findViewById(R.id.filleritem_next_action_title);
        divider = view.findViewById(R.id.filleritem_action_divider);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        drawer = view.findViewById(R.id.filleritem_drawer);

        // Reuses an adapter that FillerAdapterHolder supplies for this activity when one exists.
        // Otherwise it builds a default adapter with the toolkit.
        cartFillerAdapter =FillerAdapterHolder.getAdapter(getActivity());
        if (cartFillerAdapter == null) {
            cartFillerAdapter = new FillerItemAdapter(getActivity(), tools);
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(getActivity()));
        mRecyclerView.setAdapter(cartFillerAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here and not in onCreate. Until this point sellerId is empty, and
        // queryCoudanInfo does nothing.
        sellerId = getArguments().getString("seller_id");
        appId = getArguments().getLong("app_id");
        cartFrom = getArguments().getString("cart_from");

        // The override message is used only when useTitle is stored as a string that
        // Boolean.valueOf reads as true, such as "true" or "TRUE". Any other value leaves message
        // null, and the header shows the computed level text.
        if (getArguments().containsKey("useTitle") 
            && Boolean.valueOf(getArguments().getString("useTitle"))) {
            message = getArguments().getString("message");
        }

        presenter.queryBagPrice(cartFrom, sellerId, true);
    }

    /**
     * Returning from the detail screen with RESULT_OK queries the threshold info again but passes
     * false, so the recommended item grid is not reloaded.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            presenter.queryBagPrice(cartFrom, sellerId, false);
        }
    }

    public void queryCoudanInfo() {
        queryCoudanInfo(true);
    }
    
    public void queryCoudanInfo(boolean refreshRecommend) {
        // Skipped until onActivityCreated has supplied a non-empty seller id.
        if (presenter != null && !TextUtils.isEmpty(sellerId)) {
            presenter.queryBagPrice(cartFrom, sellerId, refreshRecommend);
        }
    }

    @Override
    public void showMsg(String msg) {
        toast.navigate(getActivity(), msg);
    }

    @Override
    public void setHeader(Coudan coudan, boolean queryRecommendItems) {
        header.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            currentLevelTextView.setVisibility(View.VISIBLE);
            currentLevelTextView.setText(message);
            nextLevelTextView.setVisibility(View.GONE);
        } else {
            setCoudanTextviewState(coudan, currentLevelTextView, nextLevelTextView, true);
            addClickListenerToHeader(coudan);
        }
        if (queryRecommendItems)
            presenter.queryRecommend(appId, coudan);
    }

    /**
     * Renders a Coudan into a current/next pair of text views, for the header when headerView is
     * true and for the drawer otherwise. Everything starts hidden, and each level reveals only
     * what applies: BELOW_MIN shows next, INTERMEDIATE shows both, and ABOVE_MAX shows current.
     * Titles and divider are toggled only in drawer mode. NONE matches no case and leaves both
     * views hidden.
     */
    private void setCoudanTextviewState(Coudan coudan, TextView currentTextView, TextView nextTextView, boolean headerView) {
        currentTextView.setVisibility(View.GONE);
        nextTextView.setVisibility(View.GONE);
        if (!headerView) {
            currentTitle.setVisibility(View.GONE);
            nextTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        Context context = getActivity();
        Resources res = context.getResources();

        // The header formatter is told whether the level is BELOW_MIN, and the drawer uses the
        // factory default. The HTML getters are read only after format(coudan), and their output
        // goes through Html.fromHtml.
        CoudanFormatter formatter = headerView
                ? CoudanFormatterFactory.create(context, coudan.getLevel() == Coudan.Level.BELOW_MIN)
                : CoudanFormatterFactory.create(context);

        formatter.format(coudan);
        switch (coudan.getLevel()) {
            case BELOW_MIN:
                nextTextView.setVisibility(View.VISIBLE);
                nextTextView.setTextColor(res.getColor(R.color.filleritem_color_text));
                nextTextView.setText(Html.fromHtml(formatter.getNextHtml()));
                if (!headerView) nextTitle.setVisibility(View.VISIBLE);
                break;
            case INTERMEDIATE:
                currentTextView.setVisibility(View.VISIBLE);
                nextTextView.setVisibility(View.VISIBLE);
                currentTextView.setText(Html.fromHtml(formatter.getCurrentHtml()));
                if (headerView) {
                    // In the header, when both lines show, the next-level line takes the secondary
                    // colour. The drawer reveals its titles and divider instead.
                    nextTextView.setTextColor(res.getColor(R.color.filleritem_color_sub));
                } else {
                    currentTitle.setVisibility(View.VISIBLE);
                    nextTitle.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }
                nextTextView.setText(Html.fromHtml(formatter.getNextHtml()));
                break;
            case ABOVE_MAX:
                currentTextView.setVisibility(View.VISIBLE);
                nextTextView.setTextColor(res.getColor(R.color.filleritem_color_text));
                currentTextView.setText(Html.fromHtml(formatter.getCurrentHtml()));
                if (!headerView) currentTitle.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void addClickListenerToHeader(final Coudan coudan) {
        // Posted to the header's message queue so that the check runs after the text from
        // setCoudanTextviewState is in place. If both lines are empty, the expand icon is hidden
        // and any earlier listener is removed, so an empty header cannot be tapped.
        header.post(new Runnable() {
            @Override
            public void run() {
                if (!TextViewUtils.hasText(currentLevelTextView)
                        && !TextViewUtils.hasText(nextLevelTextView)) {
                    expandIcon.setVisibility(View.GONE);
                    header.setOnClickListener(null);
                    return;
                }
                expandIcon.setVisibility(View.VISIBLE);
                header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tracker.track("show_detail_info", null);
                        showDetail(coudan);
                    }
                });
            }
        });
    }

    /**
     * The drawer's text views are looked up on every call. A tap on the drawer itself closes it
     * again.
     */
    public void showDetail(Coudan coudan) {
        TextView currentTextView = (TextView) drawer.findViewById(R.id.filleritem_current_action_textview);
        TextView nextTextView = (TextView) drawer.findViewById(R.id.filleritem_next_action_textview);

        setCoudanTextviewState(coudan, currentTextView, nextTextView, false);
        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(drawer);
            }
        });
        drawerLayout.openDrawer(drawer);
    }

    @Override
    public void setScmPvid(String scm, String pvid) {
        cartFillerAdapter.scm = scm;
        cartFillerAdapter.pvid = pvid;
    }

    @Override
    public void showItems(List<RecommendItem> recommendItemList) {
        cartFillerAdapter.setItems(recommendItemList);
    }

    // empty area: 1 view, 2 item
    @Override
    public void showEmptyView(int emptyArea, String type, String message) {
        // Does nothing when onCreate created no empty view. The view is detached from any previous
        // parent first, because a View can belong to only one ViewGroup and a repeated addView
        // would otherwise fail. Area 1 hides the whole drawer layout and fills viewContainer. Any
        // other value hides only the list and fills contentContainer. The -1 sizes are
        // MATCH_PARENT.
        if (emptyView != null) {
            View view = emptyView.getView();
            emptyView.setTitle(type);
            emptyView.setSubtitle(message);
            if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
            if (emptyArea == 1) {
                drawerLayout.setVisibility(View.GONE);
                viewContainer.addView(view, lp);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                contentContainer.addView(view, lp);
            }
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        loadingView.showLoading(cancelable);
    }

    @Override
    public void dismissLoading() {
        loadingView.dismissLoading();
    }

}
