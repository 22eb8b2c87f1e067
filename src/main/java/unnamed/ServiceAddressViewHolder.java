/*
 * Renders a service row: a header with a title, an optional link and an arrow. Below it sits
 * either a recommended address or a regular address, each drawn by an embedded child holder.
 * bindView runs from the base constructor, creates both children and appends their roots to this
 * row; each bindData picks which child shows. Header and link taps become navigation or pick
 * actions for the bound component.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.address.v2.base.TMAddressAction;
import com.tmall.wireless.address.v2.base.TMAddressContext;

public class ServiceAddressViewHolder extends ComponentViewHolder implements View.OnClickListener {

    private ServiceAddressComponent component;

    /**
     * Both child holders are created in bindView during the base constructor; these fields have no
     * initializer, so those assignments survive.
     */
    private CommonAddressViewHolder addressViewHolder;
    private RecommendAddressViewHolder recommendViewHolder;

    private View headerView;
    private TextView titleView;
    private View linkView;
    private View arrowView;

    public ServiceAddressViewHolder(Context context, ViewGroup vg) {
        super(context, vg);
    }

    @Override
    public void bindData(BaseComponent co) {
        component = (ServiceAddressComponent) co;
        titleView.setText(component.title);
        // The link icon and the arrow show only when their strings are present, the same
        // conditions onClick checks.
        if (!TextUtils.isEmpty(component.linkUrl)) {
            linkView.setVisibility(View.VISIBLE);
        } else {
            linkView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(component.stationName)) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }

        // When recommending, only the recommendation child is visible. Otherwise the address child
        // shows only if the component has detail, so an empty address leaves neither child
        // visible.
        if (component.showRecommend) {
            //显示推荐地址
            addressViewHolder.rootView.setVisibility(View.GONE);
            recommendViewHolder.rootView.setVisibility(View.VISIBLE);
            recommendViewHolder.bindData(component);
        } else {
            //隐藏推荐地址
            recommendViewHolder.rootView.setVisibility(View.GONE);
            if (component.hasDetail()) {
                //有地址数据则显示地址信息
                addressViewHolder.rootView.setVisibility(View.VISIBLE);
                addressViewHolder.bindData(component);
            } else {
                addressViewHolder.rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View createView(@Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.tm_address_item_service, parent, false);
    }

    @Override
    public void bindView(@NonNull View view) {
        headerView = view.findViewById(R.id.v_header);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        linkView = view.findViewById(R.id.iv_link);
        arrowView = view.findViewById(R.id.iv_arrow);
        // The root of the inflated layout must be a ViewGroup; the children are added after its
        // existing views.
        ViewGroup vg = (ViewGroup) view;
        addressViewHolder = new CommonAddressViewHolder(context, vg);
        vg.addView(addressViewHolder.rootView);
        recommendViewHolder = new RecommendAddressViewHolder(context, vg);
        vg.addView(recommendViewHolder.rootView);

        linkView.setOnClickListener(this);
        headerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_link) {
            if (!TextUtils.isEmpty(component.linkUrl)) {
                Navigator2.from(context).to(component.linkUrl).open();
            }

        } else if (view.getId() == R.id.v_header) {
            // Header taps do nothing without a station name. The action is PICK_STATION for a
            // station address and PICK_STORE otherwise.
            if (!TextUtils.isEmpty(component.stationName)) {
                EventCenter2.getInstance().commitEvent("CN_StationNaviSelect");
                TMAddressContext.INSTACE.onAction(component.isStation() ? TMAddressAction.PICK_STATION : TMAddressAction.PICK_STORE, component, null);
            }
        }
    }
}
