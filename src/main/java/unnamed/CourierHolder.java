/*
 * Shows a courier card for a CourierVO: name, optional mail number, phone, portrait, and up and
 * down vote buttons. bindCourier fills the labels, moves views up when the mail number is hidden,
 * binds the portrait and vote buttons, and last stores hasVoted and mailNo. onClick and onTouch
 * build tracking arguments from those stored fields, so they report the most recent bind. Clicks
 * also open a URL through JumpUtils, while touches on the phone line are only tracked.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;

public class CourierHolder extends OrderViewHolder implements View.OnClickListener,
        View.OnTouchListener {

    private TextView courierName;
    private TextView partnerMailNoText;
    private TextView phoneText;

    private TMImageView portraitView;

    private ImageView voteUpIcon;
    private ImageView voteDownIcon;

    /**
     * Created on the first portrait bind and kept, so the feature is added to the portrait only
     * once per holder.
     */
    private ImageFeature imageFeature;

    // get Y coordinate for none mailno
    private LinearLayout contentInfo;
    private LinearLayout voteUpContainer;
    private LinearLayout voteDownContainer;

    /**
     * URLs opened by onClick; they start empty and are set only by bindVoteUp, bindVoteDown and
     * bindPortrait.
     */
    private String voteUpUrl = "";
    private String voteDownUrl = "";
    private String portraitUrl = "";

    private String mailNo;
    /**
     * Copied from the VO at the end of bindCourier; picks which tracking event name onClick sends.
     */
    private boolean hasVoted;

    public CourierHolder(Context context) {
        super(context);
    }

    public CourierHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_courier;
    }

    @Override
    public void initViews(View container) {
        courierName = (TextView) container.findViewById(R.id.courier_name);
        partnerMailNoText = (TextView) container.findViewById(R.id.partner_name_mail_no);

        phoneText = (TextView) container.findViewById(R.id.courier_phone);
        // A touch listener instead of a click listener; onTouch returns false, so the phone view
        // still gets the event.
        phoneText.setOnTouchListener(this);

        portraitView = (TMImageView) container.findViewById(R.id.courier_portrait);

        voteUpIcon = (ImageView) container.findViewById(R.id.courier_vote_up);
        voteDownIcon = (ImageView) container.findViewById(R.id.courier_vote_down);

        contentInfo = (LinearLayout) container.findViewById(R.id.area_content_info);
        voteUpContainer = (LinearLayout) container.findViewById(R.id.courier_vote_up_container);
        voteDownContainer = (LinearLayout) container.findViewById(R.id.courier_vote_down_container);
    }

    @Override
    public void bindData(TMOrderVO orderVo) {
        if (null == orderVo || !(orderVo instanceof CourierVO)) {
            return;
        }

        bindCourier((CourierVO) orderVo);
    }

    private void bindCourier(CourierVO courierVo) {
        // Filler shown after the colon when a label has no value.
        String blank_str = getResources2().getString(R.string.blank_info_filler);
        setLabelText(courierName, courierVo.nameTitle,
                ":", courierVo.name, blank_str);

        if (courierVo.showMailNo) {
            partnerMailNoText.setVisibility(View.VISIBLE);
            setLabelText(partnerMailNoText, courierVo.mailNoTitle,
                    ":", courierVo.mailNo, blank_str);
        } else {
            partnerMailNoText.setVisibility(View.GONE);

            // With no mail number line, the content block and the portrait both get a top margin
            // of ScreenUtils.dpToPx(23). The casts require both views to sit in a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentInfo.getLayoutParams();
            lp.topMargin = ScreenUtils.dpToPx(23.0F);
            contentInfo.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) portraitView.getLayoutParams();
            lp1.topMargin = ScreenUtils.dpToPx(23.0F);
            portraitView.setLayoutParams(lp1);
        }

        setLabelText(phoneText, courierVo.phoneTitle,
                ":", courierVo.phone, blank_str);

        bindPortrait(portraitView, courierVo);

        // Both vote containers are made visible first; updateVoteState then hides the side that
        // was not chosen when a vote already exists.
        voteUpContainer.setVisibility(View.VISIBLE);
        voteDownContainer.setVisibility(View.VISIBLE);
        if (courierVo.hasVoted) {
            updateVoteState(courierVo.voteType);
        }

        bindVoteUp(courierVo);
        bindVoteDown(courierVo);

        hasVoted = courierVo.hasVoted;
        mailNo = courierVo.mailNo;
    }

    private void bindPortrait(TMImageView courierPortrait, CourierVO courierVo) {
        portraitUrl = courierVo.portraitClickUrl;

        attachImageFeature(courierPortrait);

        courierPortrait.setImageUrl(courierVo.portraitImageUrl);
        courierPortrait.setOnClickListener(this);
    }

    private void attachImageFeature(TMImageView courierPortrait) {
        if (imageFeature == null) {
            imageFeature = new ImageFeature();
            imageFeature.enabled = false;
            courierPortrait.addFeature(imageFeature);
        }
    }

    /**
     * Builds label + spliter + content, using blank_filler when content is empty, and clears the
     * view when the label is empty whatever the content. Example: label "Phone", spliter ":" and
     * content "" give "Phone:" followed by the filler.
     */
    private void setLabelText(TextView view, String labelText, String spliter, String content, String blank_filler) {
        if (TextUtils.isEmpty(labelText)) {
            view.setText("");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            view.setText(labelText + spliter + blank_filler);
        } else {
            view.setText(labelText + spliter + content);
        }
    }

    private void bindVoteUp(CourierVO vo) {
        // URL and listener are set when no vote has been cast, or when the cast vote was type 1.
        // After a type 2 vote, this bind sets neither for the up icon.
        if (!vo.hasVoted || (vo.hasVoted && vo.voteType == 1)) {
            voteUpUrl = vo.voteUpUrl;
            voteUpIcon.setOnClickListener(this);
        }

        if (vo.hasVoted && vo.voteType == 1) {
            ((ImageView)voteUpContainer.findViewById(R.id.courier_vote_up))
                    .setImageDrawable(getContext().getResources().getDrawable(R.drawable.tm_order_detial_logistics_courier_has_vote_up));
        }
    }

    private void bindVoteDown(CourierVO vo) {
        // Mirror of bindVoteUp for type 2: URL and listener only when unvoted or voted down, and
        // the voted-down drawable for a type 2 vote.
        if (!vo.hasVoted || (vo.hasVoted && vo.voteType == 2)) {
            voteDownUrl = vo.voteDownUrl;
            voteDownIcon.setOnClickListener(this);
        }

        if (vo.hasVoted && vo.voteType == 2) {
            ((ImageView)voteDownContainer.findViewById(R.id.courier_vote_down))
                    .setImageDrawable(getContext().getResources().getDrawable(R.drawable.tm_order_detial_logistics_courier_has_vote_down));
        }
    }

    private void updateVoteState(int voteType) {
        // For type 1 the down container is hidden and the up tag shows courier_view_vote_up. Type
        // 2 does the reverse with courier_view_vote_down, and any other value changes nothing.
        if (voteType == 1) {
            voteDownContainer.setVisibility(View.GONE);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) voteDownContainer.getLayoutParams();
            lp.rightMargin = 13;
            voteUpContainer.setLayoutParams(lp);

            ((TextView) voteUpContainer.findViewById(R.id.courier_vote_up_tag))
                    .setText(getContext().getString(R.string.courier_view_vote_up));
        } else if (voteType == 2) {
            voteUpContainer.setVisibility(View.GONE);

            ((TextView) voteDownContainer.findViewById(R.id.courier_vote_down_tag))
                    .setText(getContext().getString(R.string.courier_view_vote_down));
        }
    }

    @Override
    public void onClick(View v) {
        // Every click sends the same tracking arguments: the stored mail number and the current
        // time in milliseconds as a string.
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("MAIL_NO", mailNo);
        args.put("TIME_STAMP", System.currentTimeMillis() + "");
        if (v.getId() == R.id.courier_vote_up) {
            // The event name switches to its viewing variant when a vote already exists, and the
            // vote URL is opened either way.
            TradeTrackers.tradeManagerLogger.trackEvent("event_control", hasVoted ? "Button-viewgood" : "Button-praise", args);
            JumpUtils.openUrl(getContext(), voteUpUrl);
        } else if (v.getId() == R.id.courier_vote_down) {
            TradeTrackers.tradeManagerLogger.trackEvent("event_control", hasVoted ? "Button-viewbad" : "Button-step", args);
            JumpUtils.openUrl(getContext(), voteDownUrl);
        } else if (v.getId() == R.id.courier_portrait) {
            TradeTrackers.tradeManagerLogger.trackEvent("event_control", "Button-courierphotos", args);
            JumpUtils.openUrl(getContext(), portraitUrl);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        HashMap<String, Object> args = new HashMap<String, Object>();
        args.put("MAIL_NO", mailNo);
        args.put("TIME_STAMP", System.currentTimeMillis() + "");

        // Only ACTION_DOWN on the phone view is tracked, so one tap logs once and not again on
        // move or up events.
        if ((event.getAction() == MotionEvent.ACTION_DOWN)  && (v.getId() == R.id.courier_phone)) {
            TradeTrackers.tradeManagerLogger.trackEvent("event_control", "Button-telephonecall", args);
        }

        // Returning false leaves the event unconsumed, so the view's normal handling still runs.
        return false;
    }
}
