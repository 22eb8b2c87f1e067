/*
 * Builds and runs a bottom-sheet popup that lists an order's payment detail rows and its action
 * buttons over a dimmed backdrop. The constructor merges the order's detailInfo and
 * multiDetailInfo into one list. initPopupWindow then inflates the panel, wraps it in the dim
 * container and a PopupWindow, and has bindPopupContent fill in the title, warning tip, list
 * adapter and buttons. show plays a fade and a slide-in and attaches the window at the bottom of
 * the activity's decor view. A backdrop tap runs hidePopup, whose fade-out dismisses the window
 * when it ends, while a button tap posts an event to the EventCenter for the set namespace and
 * dismisses at once.
 */
package com.taobao.android.order.kit.widget.steppay;

import unnamed.R;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.result.DetailInfoDO;
import com.taobao.order.result.TailOrderDetailDO;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayInfo;
import unnamed.Event;
import unnamed.EventCenter;
import unnamed.EventCenterFactory;
import unnamed.EventParam;
import unnamed.OrderConstants;
import unnamed.OrderImageLoader;
import unnamed.OrderLogger;
import unnamed.OrderResources;
import unnamed.OrderViewUtil;
import unnamed.PriceTextHelper;

/**
 * 尾款Popwindow
 *
 */
public class StepPayV2PopWindow implements View.OnClickListener {

    /**
     * Used for inflation, for resources and as the source of the decor view the window anchors to;
     * show does nothing once the activity is finishing.
     */
    public Activity activity;

    public PopupWindow popupWindow;

    private View popupView;

    private AlphaAnimation showAnimation;
    private AlphaAnimation hideAnimation;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;

    /**
     * May be null; the binding code null-checks it, while the button click path reads mainOrderId
     * from it.
     */
    public TailOrderDetailDO orderDetail;

    /**
     * Rows for TailAdapter: all detailInfo entries first, then all multiDetailInfo entries;
     * getView relies on this order to place the divider on the first multi entry.
     */
    public List<DetailInfoDO> detailInfos;

    public LinearLayout popContainer;

    /**
     * Read on every post to look up the EventCenter, so it must be set before a button is tapped
     * for events to reach the intended center.
     */
    private String eventNamespace;

    public StepPayV2PopWindow(Activity activity, TailOrderDetailDO order) {
        this.activity = activity;
        this.orderDetail = order;
        detailInfos = new ArrayList<DetailInfoDO>();
        if (orderDetail != null && orderDetail.detailInfo != null) {
            detailInfos.addAll(orderDetail.detailInfo);
        }
        if (orderDetail != null && orderDetail.multiDetailInfo != null) {
            detailInfos.addAll(orderDetail.multiDetailInfo);
        }
        // Runs last because inflation and binding read the activity, orderDetail and detailInfos
        // set above.
        initPopupWindow();
    }

    public void setEventNamespace(String eventNamespace) {
        this.eventNamespace = eventNamespace;
    }


    private void initPopupWindow() {
        popupView = LayoutInflater.from(activity).inflate(R.layout.order_step_popwindow,
                null);
        // The panel height is 60% of the value from getOrientedScreenSize; for example, 2000 gives
        // 1200.
        int screenHeight = (int) (OrderViewUtil.getOrientedScreenSize(popupView.getContext()) * 0.60);
        LayoutParams lp = popupView.getLayoutParams();
        // Inflating with a null root leaves the view without layout params, so new ones are made
        // here; on either path the assignments below then set match-parent width and screenHeight
        // as the height.
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.6));
            popupView.setLayoutParams(lp);
        }
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = screenHeight;
        popContainer = new LinearLayout(popupView.getContext());
        // Bottom gravity keeps the panel at the foot of the full-screen backdrop, and the
        // semi-transparent black fill dims the page above it.
        popContainer.setGravity(Gravity.BOTTOM);
        popContainer.setBackgroundColor(Color.parseColor("#7F000000"));
        popContainer.addView(popupView);
        popContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the backdrop stops later taps from restarting the exit animations
                // while they run.
                popContainer.setEnabled(false);
                hidePopup();
            }
        });

        //弹框动画
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(200l);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(200l);
        // Dismissal waits for the 200 ms fade-out to end so the exit stays visible; the slide-out
        // has the same duration, so both finish together.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Moves vertically from one panel height below its place (Y fraction 1) up to its place
        // (0); the slide-out reverses this.
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                1, Animation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setDuration(200l);
        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1);
        slideOutAnimation.setDuration(200l);

        bindPopupContent(popupView);

        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout flContainer = new FrameLayout(popupView.getContext());
        flContainer.addView(popContainer, lp1);
        // The window fills the screen so the backdrop can catch taps outside the panel; the true
        // flag makes the window focusable.
        popupWindow = new PopupWindow(flContainer, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * A null orderDetail leaves the title as the layout has it, hides the warning row and adds no
     * buttons.
     */
    private void bindPopupContent(View popupView) {
        //标题
        TextView stepPayTitle = (TextView) popupView.findViewById(R.id.step_pay_title);
        if (orderDetail != null && orderDetail.title != null) {
            stepPayTitle.setText(orderDetail.title);
        }

//warn tips
        View warnTipsView = popupView.findViewById(R.id.warn_tips_view);
        if (orderDetail != null && orderDetail.warnTips != null) {
            warnTipsView.setVisibility(View.VISIBLE);
            TextView warnTipsDescView = ((TextView) popupView.findViewById(R.id.warn_tips_title));
            AliImageView warnTipsIconView = (AliImageView) popupView.findViewById(R.id.warn_tips_icon);
            // A warning object with an empty desc still shows the row, with empty text.
            warnTipsDescView.setText(!TextUtils.isEmpty(orderDetail.warnTips.desc) ? orderDetail.warnTips.desc : "");
            if (!TextUtils.isEmpty(orderDetail.warnTips.icon)) {
                warnTipsIconView.setVisibility(View.VISIBLE);
                OrderImageLoader.getInstance().loadImage(orderDetail.warnTips.icon, warnTipsIconView, true);
            } else {
                warnTipsIconView.setVisibility(View.GONE);
            }
        } else {
            warnTipsView.setVisibility(View.GONE);
        }

//list
        ListView listView = (ListView) popupView.findViewById(R.id.step_pay_listview);
        TailAdapter tailAdapter = new TailAdapter();
        listView.setAdapter(tailAdapter);


//按钮
        LinearLayout opButtonView = (LinearLayout) popupView.findViewById(R.id.steppay_op_view);
        opButtonView.removeAllViews();
        if (orderDetail != null && orderDetail.op != null && orderDetail.op.size() > 0) {
            // Turns the raw op entries into DisplayInfo items; if none come back, a log entry is
            // written and no buttons are added.
            List<DisplayInfo> infoList = OrderViewUtil.buildOperateEvents(orderDetail.op, "orderop", null, null, null, null);

            if (infoList == null || infoList.size() == 0) {
                OrderLogger.log(OrderConstants.LOG_MODULE, "21007", "预售浮层模板没有按钮");
                return;
            }

            Button buttonView;
            for (final DisplayInfo operate : infoList) {
                buttonView = (Button) LayoutInflater.from(activity)
                        .inflate(R.layout.order_step_pop_button, opButtonView, false);
                buttonView.setText(operate.title);
                // Highlighted actions get the red button background and the others a flat color;
                // both use the same text color.
                if (operate.highlighted) {
                    buttonView.setBackgroundResource(R.drawable.order_step_btn_red);
                    buttonView.setTextColor(activity.getResources().getColor(R.color.order_normal_color));
                } else {
                    buttonView.setBackgroundColor(activity.getResources().getColor(
                            R.color.order_b_b));
                    buttonView.setTextColor(activity.getResources().getColor(R.color.order_normal_color));
                }
                // The DisplayInfo is stored on the button so onClick can read it back.
                buttonView.setTag(operate);
                buttonView.setOnClickListener(this);
                opButtonView.addView(buttonView);
            }

        } else {
            OrderLogger.log(OrderConstants.LOG_MODULE, "21007", "预售浮层接口无按钮");
        }
    }

    /**
     * 显示尾款详情列表
     */
    public void show() {
        //Activity被finish时直接不处理
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Both animations are started before the window is shown and play once the views are
        // drawn.
        popContainer.startAnimation(showAnimation);
        popupView.startAnimation(slideInAnimation);
        try {
            // Any exception from showAtLocation is swallowed, which leaves the window unshown and
            // raises no error.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {

        }

    }

    /**
     * Starts the exit animations. The window is dismissed when the fade-out ends.
     */
    public void hidePopup() {
        // Does not dismiss directly; the hideAnimation listener does that when the fade ends.
        popContainer.startAnimation(hideAnimation);
        popupView.startAnimation(slideOutAnimation);
    }

    @Override
    public void onClick(View view) {
        // This listener is attached only to the buttons built in bindPopupContent, and those exist
        // only when orderDetail is non-null.
        StorageComponent storageComponent = new StorageComponent();
        storageComponent.setMainOrderId(orderDetail.mainOrderId);
        DisplayInfo operateEvent = (DisplayInfo) view.getTag();

        if (operateEvent != null) {
            // With a non-empty subtitle, the code sends event 10 with the subtitle, basicInfo and
            // storage set on the param; otherwise it sends event 8 carrying basicInfo and the
            // storage component.
            if (!TextUtils.isEmpty(operateEvent.subtitle)) {
                EventParam eventParam = new EventParam(operateEvent.subtitle);
                eventParam.setBasicInfo(operateEvent.basicInfo);
                eventParam.setStorageComponent(storageComponent);
                postEvent(10, eventParam);
            } else {
                postEvent(8, new EventParam(operateEvent.basicInfo, storageComponent));
            }
        }

        // Button taps close the window at once, without the exit animations.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    protected void postEvent(final int eventId, final Object params) {
        // If there is no EventCenter for the namespace, the event is dropped without error.
        EventCenter eventCenter = EventCenterFactory.getEventCenter(eventNamespace);
        if (eventCenter != null) {
            // The event returns the captured id and param unchanged.
            eventCenter.dispatch(new Event() {

                @Override
                public int getEventId() {
                    return eventId;
                }

                @Override
                public Object getParam() {
                    return params;
                }
            });
        }
    }


    public boolean isShowing() {
        // popupWindow is created in the constructor, so this query always has a window behind it.
        return popupWindow.isShowing();
    }

    /**
     * Shows detailInfos inside the popup and recycles rows through ViewHolder tags.
     */
    public class TailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return detailInfos == null ? 0 : detailInfos.size();
        }

        @Override
        public DetailInfoDO getItem(int position) {
            return detailInfos == null ? null : detailInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            if (convertView != null) {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.order_step_pop_item, parent, false);
                viewHolder = new ViewHolder();
                (viewHolder).titleView = (TextView) view.findViewById(R.id.item_title);
                (viewHolder).titleTipsView = (TextView) view.findViewById(R.id.item_title_tips);
                (viewHolder).valueView = (TextView) view.findViewById(R.id.item_value);
                (viewHolder).valueTipsView = (TextView) view.findViewById(R.id.item_value_tips);
                (viewHolder).dividerView = view.findViewById(R.id.line_divider);
                view.setTag(viewHolder);
            }

            // Only the row at index detailInfo.size() shows its divider, which is the first
            // multiDetailInfo row. With 3 detailInfo and 2 multi entries, rows 0 to 4 exist and
            // row 3 gets the divider; with no multi entries no row matches, so none shows.
            boolean showDivider = false;
            if (orderDetail != null && orderDetail.detailInfo != null) {
                if (position == orderDetail.detailInfo.size()) {
                    showDivider = true;
                } else {
                    showDivider = false;
                }
            }

            bindView(viewHolder, getItem(position), showDivider);
            return view;
        }

        class ViewHolder {
            TextView titleView;
            TextView titleTipsView;
            TextView valueView;
            TextView valueTipsView;

            View dividerView;
        }

        /**
         * Highlighted values use the highlight color with PriceTextHelper formatting, and others
         * use the head color with plain text. The divider is set on every bind so a recycled row
         * never keeps its old state.
         */
        private void bindView(ViewHolder viewHolder, DetailInfoDO item, boolean showDivider) {
            viewHolder.titleView.setText(item.name);
            OrderViewUtil.bindTextOrHide(viewHolder.titleTipsView, item.nameTips, new OrderViewUtil.TextViewBinder());

            if (item.highLight) {
                viewHolder.valueView.setTextColor(activity.getResources().getColor(
                        R.color.order_detail_highlight_text_color));
                PriceTextHelper.setPriceText(viewHolder.valueView, item.value, true);
            } else {
                viewHolder.valueView.setTextColor(activity.getResources().getColor(
                        R.color.order_detail_head_text_color));
                viewHolder.valueView.setText(item.value);
            }

            OrderViewUtil.bindTextOrHide(viewHolder.valueTipsView, item.valueTips, new OrderViewUtil.TextViewBinder());

            viewHolder.dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }


}
