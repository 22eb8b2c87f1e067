/*
 * Builds a row of order action buttons from an order-op component. bindCell picks the ORDEROP
 * component, falling back to SUB_ORDER_OP, and sets the row background by which one it found. It
 * then keeps the cell's storage component and hands the op codes to bindOperates. The first three
 * actions become buttons, and the rest go into a popup opened by an extra "more" text view. Both
 * the buttons and the popup report clicks to this holder's onClick, which turns the clicked
 * DisplayInfo into an EventParam and posts it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单操作按钮，最多显示三个，其余放入"更多"菜单
 */
public class OperateCell extends BaseViewHolder implements View.OnClickListener {

    /**
     * Root view of the row. Every bind empties it and refills it with buttons.
     */
    private LinearLayout operateContainer;

    public OperateCell(Context context) {
        super(context);
    }

    /**
     * Popup holding the actions past the third. It is created anew on each bind with more than
     * three actions, and onClick reads it to dismiss it.
     */
    public OperatePopupWindow moreMenu;
    /**
     * Storage component of the last bound cell, attached to every event posted from onClick.
     */
    private StorageComponent storage;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not turned into
        // layout params.
        operateContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.order_list_item_operate, null);
        return operateContainer;
    }

    protected boolean bindCell(CellModel orderCell) {
        // Cleared before the checks, so a failed bind does not leave buttons from the previous
        // cell.
        operateContainer.removeAllViews();
        if (orderCell == null || orderCell.getComponents() == null) {
            return false;
        }
        OrderOpComponent op = (OrderOpComponent) orderCell.findComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
        if (op == null) {
            op = (OrderOpComponent) orderCell.findComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
        }
        if (op == null) {
            return false;
        }
        // A top-level order op gets a white background; a sub-order op gets the item background
        // colour.
        if (ComponentTag.ORDEROP.desc.equals(op.getTag())) {
            operateContainer.setBackgroundResource(R.color.order_c_white);
        } else {
            operateContainer.setBackgroundResource(R.color.order_item_background);
        }
        storage = orderCell.getStorageComponent();
        return bindOperates(op);
    }

    private boolean bindOperates(OrderOpComponent component) {

        List<String> operates = component.getOrderOperate();
        if (operates == null || operates.isEmpty()) {
            return false;
        }

        List<DisplayInfo> infos = OrderViewUtil.buildOperateEvents(operates, component.getTag(), component.getExtraInfo(), component.getExtraUrl(), component.getExtraStyle(), component.getExtraTarget());
        // Op codes that give no display entries still count as a successful bind, leaving an empty
        // row.
        if (infos == null || infos.size() <= 0) {
            return true;
        }

        // Each button is inserted at index 0, which reverses the order. For entries A, B, C, D, E
        // the row holds C, B, A, and D and E go to the menu. The more view is then also put at
        // index 0, giving more, C, B, A.
        int btnCount = Math.min(3, infos.size());
        for (int i = 0; i < btnCount; i++) {
            DisplayInfo opInfo = infos.get(i);
            // For these buttons the component index is stored in type and comes back in onClick as
            // the itemIndex parameter.
            opInfo.type = component.getIndex();
            addOperateButton(opInfo);
        }

        if (infos.size() > 3) {
            ArrayList<DisplayInfo> moreOperates = new ArrayList<DisplayInfo>();
            moreOperates.addAll(infos.subList(3, infos.size()));
            if (moreOperates.size() > 0) {
                addMoreButton(moreOperates, component);
            }
        }

        return true;
    }

    private void addMoreButton(ArrayList<DisplayInfo> moreOperate, OrderOpComponent op) {
        TextView moreTv = new TextView(getContext());
        moreTv.setText(R.string.order_more_tv);
        moreTv.setClickable(true);
        moreTv.setTextColor(getContext().getResources().getColor(R.color.order_f_k));
        moreTv.setTextSize(14f);
        moreTv.setGravity(Gravity.CENTER);

        // The popup gets this holder as its listener, so choosing a menu entry goes through
        // onClick below.
        moreMenu = new OperatePopupWindow(mContext, moreOperate, this);
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext != null) {
                    moreMenu.showAt(v);
                }
            }

        });

        int height = mContext.getResources().getDimensionPixelSize(R.dimen.operate_btn_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                height);
        params.weight = 1.0f;
        moreTv.setLayoutParams(params);
        // The vertical padding is 5 dp scaled by the screen density, for example 15 px at density
        // 3.
        moreTv.setPadding(0, (int) (5 * ScreenMetrics.screenDensity), 0, (int) (5 * ScreenMetrics.screenDensity));
        operateContainer.addView(moreTv, 0);
    }

    private void addOperateButton(DisplayInfo opEvent) {

        Button itemButton = OrderViewUtil.createOperateButton(getContext(), opEvent, (int) (12 * ScreenMetrics.screenDensity), this);
        itemButton.setPadding((int) (9 * ScreenMetrics.screenDensity), (int) (4 * ScreenMetrics.screenDensity), (int) (9 * ScreenMetrics.screenDensity), (int) (4 * ScreenMetrics.screenDensity));
        operateContainer.addView(itemButton, 0);
    }

    @Override
    public void onClick(View v) {
        EventParam params = null;
        // Menu item clicks also land here, so an open menu is closed before the event is handled.
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
        Object tag = v.getTag();
        // Only views tagged with a DisplayInfo produce an event.
        if (tag == null || !(tag instanceof DisplayInfo)) {
            return;
        }

        BasicInfo info = ((DisplayInfo) tag).basicInfo;
        // A non-empty subtitle is used as a URL and posted as event 10, with a non-empty display
        // text added as openTarget.
        String url = ((DisplayInfo) tag).subtitle;
        if (!TextUtils.isEmpty(url)) {
            params = new EventParam(url);
            params.setBasicInfo(info);
            params.setStorageComponent(storage);
            String openTarget = ((DisplayInfo) tag).text;
            if (!TextUtils.isEmpty(openTarget)) {
                params.putParam("openTarget", ((DisplayInfo) tag).text);
            }
            if (!TextUtils.isEmpty(info.code)) {
                // need_refresh is true only for the four rate codes listed and false for any other
                // non-empty code.
                params.putParam("need_refresh", Boolean.valueOf(
                        "tmallAppendRate".equals(info.code) || "appendRate".equals(info.code)
                                || "rateOrder".equals(info.code) || "tmallRateOrder".equals(info.code)));
            }
            postEvent(10, params);
        } else {
            // Without a URL, the action is posted as event 8 with the basic info, the storage and
            // the stored type as itemIndex.
            params = new EventParam(info, storage);
            params.putParam("itemIndex", ((DisplayInfo) tag).type);
            postEvent(8, params);
        }
    }

    public static class OperateCellFactory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return newOperateCell(context);
        }

        public OperateCell newOperateCell(Context context) {
            return new OperateCell(context);
        }
    }
}
