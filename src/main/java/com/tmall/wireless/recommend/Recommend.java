package com.tmall.wireless.recommend;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.tmall.wireless.recommend.compat.Adapter;
import com.tmall.wireless.trade.network.ITradeListener;
import com.tmall.wireless.trade.network.pojo.recommend.MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData;
import com.tmall.wireless.trade.network.pojo.recommend.RecommendItem;
import com.tmall.wireless.trade.ui.biz.recommend.TradeRecommendFragment;
import com.tmall.wireless.trade.ui.biz.recommend.TradeRecommendStyle;

import java.util.ArrayList;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.FullScreenRecommendAdapter;
import unnamed.GuardUtils;
import unnamed.R;
import unnamed.RecommendRequester;
import unnamed.UiUtils;

/**
 * "Guess you like" under a host list: the rows (a title with "more", then items two a row) go
 * into the host adapter's footerAdapter. recommendView is the anchor the host adds to its list.
 * Requests, item taps and "more" work as in TradeRecommendFragment, whose handlers are used.
 * A host: RecommendFactory.create(activity, source, adapter), setEnabled(true), fragment and
 * callback set, recommendView added to its list while !isAttached(), then load(params); clear()
 * takes the rows out, footerSpaceHeight sets the gap above them.
 */
public class Recommend {

    /** Load events. onLoaded comes before the new rows are shown, onViewCreated after. */
    public interface Callback {
        void onStart();

        void onComplete(boolean success, Object data);

        void onLoaded(Object data);

        void onFailed(Object data);

        void onViewCreated(View view);
    }

    /** The order list's load events. */
    public interface LoadListener {
        void onStart();

        void onCancel(Object object);

        void onError(Object object);

        void onSuccess(boolean isEmptyView, Object object);

        void onRequestLayout(View emptyView);
    }

    /** The order detail's load events. */
    public interface Listener {
        void onStart();

        void onItemClick(Object model);

        void onItemExpose(Object model);

        void onLoaded(boolean success, Object model);

        void onViewShown(View view);
    }

    private static final int PAGE_SIZE = 16;

    public LoadListener loadListener;
    public Listener listener;
    /** The host page and the view that sizes the block (kept for the host). */
    public Object host;
    public Object viewMeasureHelper;

    public Fragment fragment;
    public Callback callback;
    /** Gap (px) between the host's rows and the block, read when the rows are bound. */
    public int footerSpaceHeight;
    public final View recommendView;

    private final Activity activity;
    private final Adapter<?> adapter;
    private final TradeRecommendFragment clicks;
    private final Rows rows;
    private boolean enabled;

    public Recommend(Activity activity, String source, Adapter<?> adapter) {
        this.activity = activity;
        this.adapter = adapter;
        recommendView = new View(activity);
        clicks = TradeRecommendFragment.newInstance(TradeRecommendStyle.NONE, null, null, null);
        clicks.source = source;
        rows = new Rows();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True once the host has added recommendView to its list as a header or footer. */
    public boolean isAttached() {
        ListView list = findList(activity.getWindow().getDecorView());
        if (list == null || !(list.getAdapter() instanceof HeaderViewListAdapter)) {
            return false;
        }
        HeaderViewListAdapter h = (HeaderViewListAdapter) list.getAdapter();
        for (int i = 0; i < h.getCount(); i++) {
            boolean fixed = i < h.getHeadersCount() || i >= h.getCount() - h.getFootersCount();
            if (fixed && h.getView(i, null, list) == recommendView) {
                return true;
            }
        }
        return false;
    }

    /** Params: source, itemIds (";"-joined ids of the host's items), and tracking values. */
    public void load(Map<String, String> params) {
        if (!enabled || GuardUtils.isRecommendDisabled()) {
            return;
        }
        String source = params.get("source") != null ? params.get("source") : clicks.source;
        clicks.source = source;
        clicks.itemIds = params.get("itemIds") != null ? params.get("itemIds") : "";
        if (callback != null) {
            callback.onStart();
        }
        if (loadListener != null) {
            loadListener.onStart();
        }
        if (listener != null) {
            listener.onStart();
        }
        String appId = "TRADE_SUPMKET_CART".equals(source) ? TradeRecommendFragment.APPID_SM : TradeRecommendFragment.APPID;
        RecommendRequester.requestRecommend(1, PAGE_SIZE, appId, clicks.itemIds, source, new ITradeListener() {
            @Override
            public void onPrerequest(int requestType) {
            }

            @Override
            public boolean onPreHandleResult(int requestType, MtopResponse response, Object context) {
                return false;
            }

            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                com.tmall.wireless.trade.network.pojo.recommend.Recommend data =
                        ((MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData) outDo.getData()).resultValue;
                if (data == null || data.data == null || data.data.isEmpty()) {
                    failed(response);
                    return;
                }
                if (callback != null) {
                    callback.onLoaded(data);
                }
                // The order list clears the old rows on success, so it hears before they show.
                if (loadListener != null) {
                    loadListener.onSuccess(false, data);
                }
                show(data.data);
                if (callback != null) {
                    callback.onComplete(true, data);
                    callback.onViewCreated(recommendView);
                }
                if (loadListener != null) {
                    loadListener.onRequestLayout(recommendView);
                }
                if (listener != null) {
                    listener.onLoaded(true, data);
                    listener.onViewShown(recommendView);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                failed(response);
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                failed(response);
            }
        });
    }

    /** Takes the rows out of the host list. */
    public void clear() {
        rows.items.setDataSource(new ArrayList<RecommendItem>());
        adapter.notifyDataSetChanged();
    }

    private void failed(MtopResponse response) {
        clear();
        if (callback != null) {
            callback.onFailed(response);
            callback.onComplete(false, response);
        }
        if (loadListener != null) {
            loadListener.onError(response);
        }
        if (listener != null) {
            listener.onLoaded(false, response);
        }
    }

    private void show(ArrayList<RecommendItem> items) {
        rows.items.setDataSource(items);
        if (adapter.footerAdapter != rows) {
            // The host list counts view types when its adapter is set, so it is set again.
            adapter.footerAdapter = rows;
            ListView list = findList(activity.getWindow().getDecorView());
            if (list != null) {
                int index = list.getFirstVisiblePosition();
                View first = list.getChildAt(0);
                int top = first == null ? 0 : first.getTop() - list.getPaddingTop();
                list.setAdapter(adapter);
                list.setSelectionFromTop(index, top);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private ListView findList(View view) {
        if (view instanceof ListView) {
            ListAdapter a = ((ListView) view).getAdapter();
            if (a instanceof WrapperListAdapter) {
                a = ((WrapperListAdapter) a).getWrappedAdapter();
            }
            if (a == adapter) {
                return (ListView) view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title row, then the item rows of two. */
    private class Rows extends BaseAdapter {
        final ItemRows items = new ItemRows();

        @Override
        public int getCount() {
            return items.getCount() == 0 ? 0 : items.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? clicks.title : items.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position > 0) {
                return items.getView(position - 1, convertView, parent);
            }
            View title = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_trade_recommend_title, parent, false);
            title.setPadding(0, footerSpaceHeight, 0, 0);
            ((TextView) title.findViewById(R.id.tm_trade_recommend_title_text)).setText(clicks.title);
            title.findViewById(R.id.tm_trade_recommend_title_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicks.onMoreClick(v);
                }
            });
            return title;
        }
    }

    /** Item rows as the full-screen list shows them. */
    private class ItemRows extends FullScreenRecommendAdapter {
        ItemRows() {
            super(new ArrayList<ArrayList<RecommendItem>>());
            clickListener = clicks;
            itemSpacing = UiUtils.dpToPx(activity, 8);
        }

        void setDataSource(ArrayList<RecommendItem> list) {
            dataSource.clear();
            for (int i = 0; i < list.size(); i += 2) {
                dataSource.add(new ArrayList<RecommendItem>(list.subList(i, Math.min(i + 2, list.size()))));
            }
        }
    }
}
