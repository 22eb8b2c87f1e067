/*
 * Draws one step of a shipment timeline from a TransitItemVO: a left icon with line segments above
 * and below, plus message and time texts. bindStep picks one of four looks from isExpanded and
 * isSelected. It sets line visibility, icon, text color and the detail view's bottom margin, then
 * fills the texts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class TransitItemHolder extends OrderViewHolder {

    private ImageView leftIcon;
    private ImageView topLine;
    private ImageView bottomLine;
    private ImageView bottomRightLine;

    private TextView messageText;
    private TextView timeText;

    private View detailView;

    public TransitItemHolder(Context context) {
        super(context);
    }

    public TransitItemHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_transititem;
    }

    @Override
    public void initViews(View container) {
        leftIcon = (ImageView) container.findViewById(R.id.icon_left);

        topLine = (ImageView) container.findViewById(R.id.top_line);
        bottomLine = (ImageView) container.findViewById(R.id.bottom_line);
        bottomRightLine = (ImageView) container.findViewById(R.id.bottom_right_line);

        messageText = (TextView) container.findViewById(R.id.message);
        timeText = (TextView) container.findViewById(R.id.time);
        detailView = container.findViewById(R.id.transit_detail);
    }


    @Override
    public void bindData(TMOrderVO orderVo) {
        if (null == orderVo || !(orderVo instanceof TransitItemVO)) {
            return;
        }

        bindStep((TransitItemVO) orderVo);
    }

    private void bindStep(TransitItemVO stepVO) {
        topLine.setVisibility(stepVO.isSelected ? View.INVISIBLE : View.VISIBLE);
        bottomLine.setVisibility(stepVO.isExpanded ? View.INVISIBLE : View.VISIBLE);
        // Only the collapsed branches leave this VISIBLE; both expanded branches hide it again.
        bottomRightLine.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailView.getLayoutParams();
        // Params are created when absent, so the margin set below has an object to go into. The
        // cast assumes the detail view's parent is a LinearLayout.
        if (params == null) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            detailView.setLayoutParams(params);
        }

        // Expanded and selected: top line shown, both bottom lines hidden, selected icon and
        // selected color.
        if (stepVO.isExpanded && stepVO.isSelected) {
            topLine.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(R.drawable.tm_orderdetail_ic_logistics_valid_circle);

            bottomLine.setVisibility(View.INVISIBLE);
            bottomRightLine.setVisibility(View.INVISIBLE);
            messageText.setTextColor(Color.parseColor("#4ecc80"));
            timeText.setTextColor(Color.parseColor("#4ecc80"));

            // 13 scaled by screen density and truncated: density 2.75 gives 35.75, stored as 35.
            params.bottomMargin = (int) (getResources2().getDisplayMetrics().density * 13);
        } else if (stepVO.isExpanded) {
            // Expanded but not selected: both vertical lines, the two-sided icon and the
            // unselected color, with the same density-scaled margin.
            topLine.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(R.drawable.tm_orderdetail_ic_logistics_valid_circle_both);

            bottomLine.setVisibility(View.VISIBLE);
            bottomRightLine.setVisibility(View.INVISIBLE);
            messageText.setTextColor(Color.parseColor("#999999"));
            timeText.setTextColor(Color.parseColor("#999999"));

            params.bottomMargin = (int) (getResources2().getDisplayMetrics().density * 13);
        } else {
            // Collapsed steps get no bottom margin. A selected one drops its top line and uses the
            // selected icon and color; an unselected one shows both lines.
            params.bottomMargin = 0;

            if (stepVO.isSelected) {
                topLine.setVisibility(View.INVISIBLE);
                leftIcon.setImageResource(R.drawable.tm_orderdetail_ic_logistics_valid_circle);

                bottomLine.setVisibility(View.VISIBLE);
                messageText.setTextColor(Color.parseColor("#4ecc80"));
                timeText.setTextColor(Color.parseColor("#4ecc80"));
            } else {
                topLine.setVisibility(View.VISIBLE);
                leftIcon.setImageResource(R.drawable.tm_orderdetail_ic_logistics_valid_circle_both);

                bottomLine.setVisibility(View.VISIBLE);
                messageText.setTextColor(Color.parseColor("#999999"));
                timeText.setTextColor(Color.parseColor("#999999"));
            }
        }

        // Lets link spans in the message respond to taps.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // A null stepInfo shows empty message and time instead of throwing.
        ImageUtils2.setText(messageText, stepVO.stepInfo == null ? "" : stepVO.stepInfo.message);
        ImageUtils2.setText(timeText, stepVO.stepInfo == null ? "" : stepVO.stepInfo.time);
    }
}
