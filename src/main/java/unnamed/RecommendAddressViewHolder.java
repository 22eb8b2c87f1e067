package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.address.v2.base.TMAddressAction;
import com.tmall.wireless.address.v2.base.TMAddressContext;

/**
 * <p>URS推荐地址</p>
 */
public class RecommendAddressViewHolder extends ComponentViewHolder implements View.OnClickListener {

    /**
     * Last bound component; the tip and row clicks use its tipUrl and pass it with the action.
     */
    private ServiceAddressComponent component;

    private TextView distanceView;
    private TextView addressView;
    private ImageView tipIcon;
    private RelativeLayout remRow;
    private CheckBox checkBox;

    public RecommendAddressViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public void bindData(BaseComponent co) {
        component = (ServiceAddressComponent) co;
        // Distance and address text are set only when non-empty; otherwise the view keeps its
        // current text. The check box is always shown unchecked.
        if (!TextUtils.isEmpty(component.addressInfo.distance)) {
            distanceView.setText(this.component.addressInfo.distance);
        }
        if (!TextUtils.isEmpty(component.addressInfo.addressDetail)) {
            addressView.setText(buildRecommendText(component.addressInfo.addressDetail));
        }
        checkBox.setChecked(false);

    }

    @Override
    public View createView(@Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.tm_address_item_usersign, parent, false);
    }

    @Override
    public void bindView(@NonNull View view) {
        // Only the recommendation row and the tip icon get listeners, so onClick sees just these
        // two ids.
        distanceView = (TextView) view.findViewById(R.id.tv_distance);
        addressView = (TextView) view.findViewById(R.id.tv_address);
        checkBox = (CheckBox) view.findViewById(R.id.ucb_check);
        remRow = (RelativeLayout) view.findViewById(R.id.rl_rem);
        remRow.setOnClickListener(this);
        tipIcon = (ImageView) view.findViewById(R.id.iv_tip);
        tipIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The tip icon opens the tip page only when a URL is present. A row tap records the event
        // and fires the recommended-station action.
        if (view.getId() == R.id.iv_tip) {
            if (!TextUtils.isEmpty(component.tipUrl)) {
                Navigator2.from(context).to(component.tipUrl).open();
            }
        } else if (view.getId() == R.id.rl_rem) {
            EventCenter2.getInstance().commitEvent("CN_URSSelect");
            TMAddressContext.INSTACE.onAction(TMAddressAction.PICK_REM_STATION, component, null);
        }
    }

    /**
     * Prepends the recommendation prefix and colours exactly its length, the same style
     * buildAddressText uses for suggested addresses.
     */
    public SpannableString buildRecommendText(String addressStr) {
        String attention = context.getString(R.string.tm_address_str_recommend_attention);
        SpannableString ret = new SpannableString(attention + addressStr);
        ret.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tm_address_recommend_tip)),
                0, attention.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ret;
    }
}
