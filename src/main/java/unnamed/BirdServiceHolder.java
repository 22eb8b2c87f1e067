/*
 * Renders a BirdServiceVO as a line of text with an optional logo and an optional detail button. A
 * tap on the button becomes a LOGISTICS_BIRD_SERVICE_DETAIL action through the base class's
 * dispatchAction. initViews wires the click listener once, and bindStatus keeps the last bound VO
 * so onClick can read its serviceUrl.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;
import com.tmall.wireless.ordermanager.util.TMOrderAction;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.HashMap;

public class BirdServiceHolder extends OrderViewHolder implements View.OnClickListener {

    private TextView arrivalText;
    private TMImageView logoImage;
    private ImageView detailButton;

    private BirdServiceVO birdService;

    public BirdServiceHolder(Context context) {
        super(context);
    }

    public BirdServiceHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_sconddayarrival_bird;
    }

    @Override
    public void initViews(View container) {
        arrivalText = (TextView) container.findViewById(R.id.arrival_text);
        logoImage = (TMImageView) container.findViewById(R.id.srv_logo);
        detailButton = (ImageView) container.findViewById(R.id.img_goto_service_detail);

        detailButton.setOnClickListener(this);
    }

    @Override
    public void bindData(TMOrderVO orderVo) {
        if (null == orderVo || !(orderVo instanceof BirdServiceVO)) {
            return;
        }

        bindStatus((BirdServiceVO) orderVo);
    }

    private void bindStatus(BirdServiceVO statusVO) {
        birdService = statusVO;

        // The detail button is removed when serviceUrl is null or empty, so a tap only reaches
        // onClick when there is a URL to pass.
        if (!TextUtils.isEmpty(birdService.serviceUrl)) {
            detailButton.setVisibility(View.VISIBLE);
        } else {
            detailButton.setVisibility(View.GONE);
        }

        // A logo URL equal to the text "null" in any case counts as absent, and the image view is
        // then removed from layout.
        if (!TextUtils.isEmpty(birdService.logoUrl) && !"null".equalsIgnoreCase(birdService.logoUrl)) {
            logoImage.setVisibility(View.VISIBLE);
            logoImage.setImageUrl(birdService.logoUrl);
        } else {
            logoImage.setVisibility(View.GONE);
        }

        arrivalText.setText(birdService.text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_goto_service_detail) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The URL comes from the VO of the most recent bind and is passed under the key
            // serviceUrl.
            params.put("serviceUrl", birdService.serviceUrl);

            dispatchAction(TMOrderAction.TMOperateAction.LOGISTICS_BIRD_SERVICE_DETAIL, params);
        }
    }
}
