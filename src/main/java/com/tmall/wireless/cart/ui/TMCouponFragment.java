/*
 * Shows one seller's coupons in a panel sized to 60% of the screen height and lets the user claim
 * them. onCreate finds the close callback on the host activity or parent fragment and reads the
 * seller id from the arguments. onActivityCreated asks the presenter to query coupons for that
 * seller. As a CouponView, the fragment takes loading and list updates through showLoading,
 * dismissLoading and update. update stores the list in couponList, which CouponAdapter reads for
 * every row, and a row's get button leads through getCoupon to presenter.receiveBonus with that
 * row's position.
 */
package com.tmall.wireless.cart.ui;

import unnamed.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.mcartsdk.core.CouponPresenter;
import com.tmall.wireless.mcartsdk.core.LoadStyle;
import com.tmall.wireless.mcartsdk.bean.Coupon;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.AppResourceIds3.DimenIds;
import unnamed.CouponView;
import unnamed.LoadingDialog3;
import unnamed.MCartTracers;
import unnamed.ScreenUtils;

public class TMCouponFragment extends BaseCartFragment implements View.OnClickListener, CouponView {

    private static final String TAG = "TMCouponFragment";
    public static final String EXTRA_TITLE = "titleTextView";
    private TextView closeBtn;
    private View loadingImageView;
    private CouponAdapter couponAdapter = new CouponAdapter();
    public List<Coupon> couponList;
    private CouponCallback callback;
    private CouponPresenter presenter;

    private LoadingDialog3 loadingDialog;
    public static final String EXTRA_SELLER_ID = "seller_id";
    /**
     * Stays -1 when there are no arguments or the key is absent, and that -1 is then what
     * queryBonus receives.
     */
    private long sellerId = -1;
    public static final String CALLBACK = "callback";

    /**
     * The seller id goes into the arguments bundle rather than a field, so onCreate reads it back
     * from getArguments.
     */
    public static TMCouponFragment newInstance(long sellerId) {
        TMCouponFragment fragment = new TMCouponFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_SELLER_ID, sellerId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenter is built here with this fragment as its view, so it exists before any
     * lifecycle method calls it.
     */
    public TMCouponFragment() {
        presenter = new CouponPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is checked first, so if both the activity and the parent fragment implement
        // CouponCallback, the activity wins. If neither does, creation fails at once, so callback
        // is never null afterwards.
        if (getActivity() instanceof CouponCallback) {
            callback = (CouponCallback) getActivity();
        } else if (getParentFragment() instanceof CouponCallback) {
            callback = (CouponCallback) getParentFragment();
        } else {
            throw new IllegalStateException("Activity or parent fragment should implement Callback interface");
        }
        Bundle args = getArguments();
        if (args != null) {
            sellerId = args.getLong(EXTRA_SELLER_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_cart_view_coupons, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The panel height is 60% of the screen, truncated to int; for example, a 1920 px screen
        // gives 1152 px.
        int h = ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (h * 0.6));
            view.setLayoutParams(params);
        }
        // When the view already had layout params, that same object is changed in place rather
        // than replaced.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (h * 0.6);

        loadingImageView = view.findViewById(R.id.tm_mcart_coupong_loading);
        closeBtn = (TextView) view.findViewById(R.id.tm_cart_coupon_close);
        closeBtn.setOnClickListener(this);
        ListView couponListView = (ListView) view.findViewById(R.id.tm_mcart_coupon_listview);
        couponListView.setAdapter(couponAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tm_cart_coupon_close) {
            callback.closeCoupon();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so sellerId already holds the argument value or -1.
        presenter.queryBonus(sellerId);
    }

    /**
     * The position is the adapter row index, which the presenter receives as is.
     */
    public void getCoupon(int position) {
        MCartTracers.defaultTracer.traceEvent("event_control", "quan_get", null);
        presenter.receiveBonus(position);
    }

    @Override
    public void showLoading(LoadStyle style) {
        // Only EMBEDDED and PROGRESS have an effect here. The dialog is created once, on first
        // use, and then reused, and the isShowing check keeps a second show call off a dialog that
        // is already up.
        switch (style) {
            case EMBEDDED:
                loadingImageView.setVisibility(View.VISIBLE);
                break;
            case PROGRESS:
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog3(getActivity());
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                break;
        }
    }

    @Override
    public void dismissLoading(LoadStyle loadStyle, boolean success) {
        // Hides the embedded indicator and closes the dialog whatever the style or success flag,
        // so a single call clears both kinds of loading.
        loadingImageView.setVisibility(View.GONE);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed and dropped with the view, so the next PROGRESS load builds a new
        // one from the activity current at that time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroyView();
    }

    @Override
    public void update(List<Coupon> coupons) {
        // The list is kept by reference, and the adapter reads couponList directly, so notifying
        // is enough to redraw the rows.
        this.couponList = coupons;
        couponAdapter.notifyDataSetChanged();
    }

    class CouponViewHolder {
        TextView amountView;
        TextView descView;
        TextView validTimeView;
        Button getButton;
    }

    class CouponAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Before the first update, couponList is null and the list shows no rows.
            return couponList == null ? 0 : couponList.size();
        }

        @Override
        public Object getItem(int position) {
            return couponList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CouponViewHolder holder;
            // A new row is inflated and its child views are cached in a holder stored as the tag.
            // A recycled row reuses that holder, so findViewById runs only once per row view.
            if (convertView == null) {
                Context context = parent.getContext();
                convertView = LayoutInflater.from(context).inflate(R.layout.tm_cart_listitem_coupon, parent, false);
                holder = new CouponViewHolder();
                holder.amountView = (TextView) convertView.findViewById(R.id.tm_mcart_coupon_amount_textview);
                holder.descView = (TextView) convertView.findViewById(R.id.tm_mcart_coupon_desc_textview);
                holder.validTimeView = (TextView) convertView.findViewById(R.id.tm_mcart_coupon_valid_time_textview);
                holder.getButton = (Button) convertView.findViewById(R.id.tm_mcart_coupon_get_btn);
                convertView.setTag(holder);
            } else {
                holder = (CouponViewHolder) convertView.getTag();
            }

            bindData(position, parent.getContext(), holder);
            return convertView;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        private void bindData(final int position, Context context, CouponViewHolder holder) {
            Coupon coupon = couponList.get(position);
            double amout = coupon.discountFee;
            SpannableString spannableString = getAmountSpannableString(context, amout);
            holder.amountView.setText(spannableString);
            holder.descView.setText(coupon.desc);
            holder.validTimeView.setText(coupon.validTime);
            // Claimable coupons get an enabled get button with a click handler. Others show the
            // disabled got label, so a disabled recycled button doesn't respond to the handler
            // left from an earlier row.
            if (coupon.canApply) {
                holder.getButton.setEnabled(true);
                holder.getButton.setText(R.string.tm_mcart_str_coupon_get);
                // The handler captures this row's position, so a tap claims the coupon at that
                // index in couponList.
                holder.getButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCoupon(position);
                    }
                });
            } else {
                holder.getButton.setEnabled(false);
                holder.getButton.setText(R.string.tm_mcart_str_coupon_got);
            }
        }

        /**
         * 金额的整数部分和小数点使用大号字体
         */
        private SpannableString getAmountSpannableString(Context context, double couponAmount) {
            String unit = " 元";
            // The amount always has two decimals, followed by a space and the yuan unit. For
            // example, 12.5 becomes "12.50 元"; the point sits at index 2, so stopIndex is 3 and
            // "12." gets the large size while "50 元" keeps the default size.
            DecimalFormat DF = new DecimalFormat("#0.00");
            String tmp = DF.format(couponAmount);
            String spannableString = tmp + unit;
            int indexOfPoint = spannableString.indexOf(".");
            // This is a dimension resource id, turned into pixels on the next line for the
            // absolute size span.
            int tempSize = DimenIds.mui_f18_dp;
            int fontSize = context.getResources().getDimensionPixelSize(tempSize);
            // If the formatted text has no '.', the large size covers the whole number but not the
            // unit.
            int stopIndex = indexOfPoint == -1 ? tmp.length() : indexOfPoint + 1;
            SpannableString content = new SpannableString(spannableString);
            AbsoluteSizeSpan size1 = new AbsoluteSizeSpan(fontSize);
            content.setSpan(size1, 0, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return content;
        }
    }

    /**
     * Implemented by the host activity or parent fragment so that the close button can dismiss
     * this panel.
     */
    public interface CouponCallback {
        void closeCoupon();
    }
}
