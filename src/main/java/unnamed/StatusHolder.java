/*
 * Shows the logistics status block for a StatusVO: the first package image with an item count, the
 * status line, the carrier name and the mail number. bindStatus stores the VO so onClick can later
 * pass its rateUrl or packageItems on as LOGISTICS_RATE or SHOW_ITEM_IMG actions.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;
import com.tmall.wireless.ordermanager.util.TMOrderAction;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;

public class StatusHolder extends OrderViewHolder implements View.OnClickListener {

    private RelativeLayout goodImgArea;
    private TMImageView statusIcon;
    private TextView imgTitle;
    private TextView partnerNameText;
    private TextView logisticsStatusText;
    private TextView mailNoText;
    private View mailNoContainer;

    private Button rateButton;
    private StatusVO status;

    public StatusHolder(Context context) {
        super(context);
    }

    public StatusHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_status;
    }

    @Override
    public void initViews(View container) {
        goodImgArea = (RelativeLayout) container.findViewById(R.id.area_good_img);
        goodImgArea.setOnClickListener(this);
        statusIcon = (TMImageView) container.findViewById(R.id.order_status_icon);
        imgTitle = (TextView) container.findViewById(R.id.logistics_img_title);
        logisticsStatusText = (TextView) container.findViewById(R.id.logistics_status);
        mailNoContainer = container.findViewById(R.id.mail_no_container);
        mailNoText = (TextView) container.findViewById(R.id.mail_no);
        partnerNameText = (TextView) container.findViewById(R.id.partner_name);
        rateButton = (Button) container.findViewById(R.id.rate_logistics);

        rateButton.setOnClickListener(this);
    }

    @Override
    public void bindData(TMOrderVO orderVo) {
        if (null == orderVo || !(orderVo instanceof StatusVO)) {
            return;
        }

        bindStatus((StatusVO) orderVo);
    }

    private void bindStatus(StatusVO statusVO) {
        status = statusVO;
        // An empty status text is replaced on the VO itself with logistics_tobe_signed, so later
        // readers of the same VO see the filled value.
        if (TextUtils.isEmpty(statusVO.statusText2)) {
            statusVO.statusText2 = getResources2().getString(R.string.logistics_tobe_signed);
        }

        // Null or empty packageItems removes the image area. Otherwise the first item supplies the
        // image URL and the accessibility description.
        if (null == statusVO.packageItems || statusVO.packageItems.size() == 0) {
            goodImgArea.setVisibility(View.GONE);
        } else {
            goodImgArea.setVisibility(View.VISIBLE);
            statusIcon.setImageUrl(statusVO.packageItems.get(0).itemPic);
            goodImgArea.setContentDescription(statusVO.packageItems.get(0).title);

            int nGoodNum = statusVO.packageItems.size();
            // The count label appears only for more than one item; for example, three items fill
            // img_title with "3". A single item hides the label.
            if (nGoodNum > 1) {
                ImageUtils2.setText(imgTitle, String.format(getContext().getString(R.string.img_title), String.valueOf(nGoodNum)));
            } else {
                imgTitle.setVisibility(View.GONE);
            }
        }

        // The template may hold markup, so the formatted string is parsed as HTML.
        logisticsStatusText.setText(Html.fromHtml(String.format(getContext().getString(R.string.logistics_status), statusVO.statusText2)));

        ImageUtils2.setText(partnerNameText, String.format(getContext().getString(R.string.partner_name), statusVO.partnerName));
        ImageUtils2.setText(mailNoText, statusVO.mailNo, mailNoContainer);

        // Hidden on every bind, whatever rateUrl holds.
        rateButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Both branches read the VO stored by the last bind; the rate URL goes under the key
        // courierPingjiaUrl.
        if (v.getId() == R.id.rate_logistics) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("courierPingjiaUrl", status.rateUrl);

            dispatchAction(TMOrderAction.TMOperateAction.LOGISTICS_RATE, params);
        } else if (v.getId() == R.id.area_good_img) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The whole item list is passed, not only the first item shown.
            params.put("packageItems", status.packageItems);

            dispatchAction(TMOrderAction.TMOperateAction.SHOW_ITEM_IMG, params);
        }
    }
}
