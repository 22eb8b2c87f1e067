/*
 * Binds a TrackTitleVO to a title row with a complain button, and turns a tap on that button into
 * a LOGISTICS_COMPLAIN action carrying complainUrl.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;
import com.tmall.wireless.ordermanager.util.TMOrderAction;

import java.util.HashMap;

public class TrackTitleHolder extends OrderViewHolder implements View.OnClickListener {

    private Button complainButton;
    private TrackTitleVO trackTitle;

    public TrackTitleHolder(Context context) {
        super(context);
    }

    public TrackTitleHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_track_title;
    }

    @Override
    public void initViews(View container) {
        complainButton = (Button) container.findViewById(R.id.btn_goto_complain);
        complainButton.setOnClickListener(this);
    }

    @Override
    public void bindData(TMOrderVO orderVo) {
        if (null == orderVo || !(orderVo instanceof TrackTitleVO)) {
            return;
        }

        // Stored so onClick can read complainUrl later.
        trackTitle = (TrackTitleVO) orderVo;

        // The button is hidden on every bind, whatever showComplain says.
        complainButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_goto_complain) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // With no TrackTitleVO bound yet, the action is still dispatched, with an empty
            // parameter map.
            if (trackTitle != null) {
                params.put("complainUrl", trackTitle.complainUrl);
            }
            dispatchAction(TMOrderAction.TMOperateAction.LOGISTICS_COMPLAIN, params);
        }
    }
}
