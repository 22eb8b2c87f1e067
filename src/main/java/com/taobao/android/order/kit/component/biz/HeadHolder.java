/*
 * Fills the shop header row of an order cell: shop icon and name, order status text and timeout,
 * and an optional selection checkbox. makeViewInternal inflates the layout and keeps the child
 * views; bindDataInternal then reads the cell's storage, seller, status, item and checkbox
 * components, returning false when the cell, its component list or its storage component is
 * missing. User actions turn into events through postEvent: 9 for a shop-header tap, 6 for a
 * status tap with the resolved BasicInfo, and 12 for a checkbox change. The storage component
 * saved by the latest bind is shared by all three handlers, and onCheckedChanged also writes the
 * new checked state back into the cell's checkbox field.
 */
package com.taobao.android.order.kit.component.biz;

import unnamed.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import unnamed.BaseViewHolder;
import unnamed.CellModel;
import unnamed.EventParam;
import unnamed.HolderFactory;
import unnamed.OrderImageLoader;
import unnamed.OrderResources;
import unnamed.OrderViewUtil;
import unnamed.ScreenMetrics;

public class HeadHolder extends BaseViewHolder<CellModel> implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Replaced on every successful bind; click and check handlers read it at event time, so events
     * carry the storage of the cell last bound.
     */
    public StorageComponent mStorageComponent;

    private View mShopClickView;
    private LinearLayout mStatusClickView;

    private AliImageView mShopIv;
    private TextView mShopNameTv;
    private TextView mOrderStatusTv;
    private TextView mConfirmTimeTv;
    private View mCheckBoxParent; // CheckBox容器
    private CheckBox mShopCheckBox;
    /**
     * Shown in place of the checkbox when the checkbox field is disabled.
     */
    private ImageView mUnShopCheckIv; // CheckBox disable状态

    public HeadHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params and the caller adds the
        // view itself.
        View itemView = LayoutInflater.from(getContext()).inflate(
                R.layout.order_list_item_shop, parent, false);
        mShopClickView = itemView.findViewById(R.id.ll_tab);
        mStatusClickView = (LinearLayout) itemView
                .findViewById(R.id.tv_orderStatus_layout);

        mShopIv = (AliImageView) itemView
                .findViewById(R.id.orderlist_shop_icon);
        mCheckBoxParent = itemView.findViewById(R.id.orderlist_checkbox_layout);
        mShopCheckBox = (CheckBox) itemView.findViewById(R.id.orderlist_shop_check);
        mUnShopCheckIv = (ImageView) itemView.findViewById(R.id.orderlist_shop_uncheck_iv);
        mShopNameTv = (TextView) itemView.findViewById(R.id.tv_shopName);
        mOrderStatusTv = (TextView) itemView.findViewById(R.id.tv_orderStatus);
        mConfirmTimeTv = (TextView) itemView
                .findViewById(R.id.tv_order_confirm_time);
        return itemView;
    }

    @Override
    protected boolean bindDataInternal(CellModel cellModel) {
        // Returning here leaves every view as the previous bind set it.
        if (cellModel == null || cellModel.getComponents() == null) {
            return false;
        }
        mStorageComponent = cellModel.getStorageComponent();
        if (mStorageComponent == null) {
            return false;
        }

        // An enabled shop makes the header clickable and draws an arrow right of the name;
        // setBounds is needed because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        if (!mStorageComponent.isShopDisable()) {
            mShopClickView.setOnClickListener(this);
            Drawable headArrowDrawable = mContext.getResources().getDrawable(R.drawable.order_head_arrow);
            headArrowDrawable.setBounds(0, 0, headArrowDrawable.getMinimumWidth(),
                    headArrowDrawable.getMinimumHeight());
            mShopNameTv.setCompoundDrawables(null, null, headArrowDrawable, null);
        } else {
            // Listener and arrow are cleared explicitly because a recycled row may still hold them
            // from an enabled shop.
            mShopClickView.setOnClickListener(null);
            mShopNameTv.setCompoundDrawables(null, null, null, null);
        }

        SellerComponent sellerComponent = (SellerComponent) cellModel
                .findComponent(ComponentType.BIZ, ComponentTag.SELLER);
        if (sellerComponent != null) {

            if (!TextUtils.isEmpty(sellerComponent.getShopIcon())) {
                OrderImageLoader.getInstance().loadImage(sellerComponent.getShopIcon(), mShopIv, false);
            } else {
                mShopIv.setImageResource(R.drawable.order_tb_icon_detail_shop);
            }
            // Shop name falls back from name to nick to an empty string, so a reused row never
            // keeps an old name.
            String shopName = "";
            if (!TextUtils.isEmpty(sellerComponent.getShopName())) {
                shopName = sellerComponent.getShopName();
            } else if (!TextUtils.isEmpty(sellerComponent.getShopNick())) {
                shopName = sellerComponent.getShopNick();
            }
            mShopNameTv.setText(shopName);
        } else {
            mShopIv.setImageResource(R.drawable.order_tb_icon_detail_shop);
            mShopNameTv.setText("");
        }

        StatusComponent statusComponent = (StatusComponent) cellModel
                .findComponent(ComponentType.BIZ, ComponentTag.STATUS);
        if (statusComponent != null) {
            // isEmpty also covers null, so a missing status text shows as empty.
            mOrderStatusTv.setText(TextUtils.isEmpty(statusComponent.getText()) ? ""
                    : statusComponent.getText());
            String orderTimeOut = statusComponent.getOrderTimeout();
            // The timeout line is hidden when empty and shown again otherwise, since a recycled
            // row may have it hidden.
            if (TextUtils.isEmpty(orderTimeOut)) {
                mConfirmTimeTv.setVisibility(View.GONE);
            } else {
                mConfirmTimeTv.setText(orderTimeOut);
                mConfirmTimeTv.setVisibility(View.VISIBLE);
            }
        } else {
            mOrderStatusTv.setText("");
            mConfirmTimeTv.setVisibility(View.GONE);
        }

        final ItemComponent itemComponent = (ItemComponent) cellModel
                .findComponent(ComponentType.BIZ, ComponentTag.ITEM);
        if (itemComponent != null) {
            final BasicInfo basicInfo = OrderViewUtil.resolveBasicInfo(
                    itemComponent, mStorageComponent);
            // BasicInfo is stored on the view under a layout id as key and read back at click
            // time, while the storage component is read from the field when the click happens.
            mStatusClickView.setTag(R.layout.order_list_item_goods, basicInfo);
            mStatusClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object object = v.getTag(R.layout.order_list_item_goods);
                    final EventParam eventParam = new EventParam((BasicInfo) object, mStorageComponent);
                    eventParam.setComponent(itemComponent);
                    eventParam.putParam("ut_src", "clickedOrderStatus");
                    // Event 6 carries the BasicInfo, storage and item component, tagged with
                    // ut_src for the status click.
                    postEvent(6, eventParam);
                }
            });
        } else {
            // Clears any status listener a recycled row kept from a cell that had an item.
            mStatusClickView.setOnClickListener(null);
        }

        // The density is multiplied before the result is cut to an int. At density 2.75 the icon is
        // 2.75 * 16 = 44 px square, and the left margin below is 2.75 * 12 = 33 px.
        RelativeLayout.LayoutParams layoutParamsShopIcon = new RelativeLayout.LayoutParams((int) (ScreenMetrics.screenDensity * 16),
                (int) (ScreenMetrics.screenDensity * 16));
        layoutParamsShopIcon.addRule(RelativeLayout.CENTER_VERTICAL);
        CheckBoxComponent checkboxComponent = (CheckBoxComponent) cellModel
                .findComponent(ComponentType.CHECKBOX, null);
        if (checkboxComponent != null) {
            CheckBoxComponent.CheckBoxField checkField = checkboxComponent.getCheckBoxField();
            if (checkField.disabled) {
                mShopCheckBox.setVisibility(View.GONE);
                mUnShopCheckIv.setVisibility(View.VISIBLE);
                // onClick only acts on the shop header id, so tapping this icon posts no event.
                mUnShopCheckIv.setOnClickListener(this);
            } else {
                // The tag is how onCheckedChanged finds the cell whose checkbox field it must
                // update.
                mShopCheckBox.setTag(cellModel);
                // The listener is removed while the stored state is restored, so setChecked does
                // not fire onCheckedChanged and post event 12; it is re-attached right after.
                mShopCheckBox.setOnCheckedChangeListener(null);
                mShopCheckBox.setChecked(checkField.checked);
                mShopCheckBox.setEnabled(true);
                mShopCheckBox.setOnCheckedChangeListener(this);
                mShopCheckBox.setVisibility(View.VISIBLE);
                mUnShopCheckIv.setVisibility(View.GONE);
            }

            mCheckBoxParent.setVisibility(View.VISIBLE);
            // With a checkbox the icon sits right of the checkbox container with no left margin.
            layoutParamsShopIcon.addRule(RelativeLayout.RIGHT_OF, R.id.orderlist_checkbox_layout);
            layoutParamsShopIcon.leftMargin = 0;
            mShopIv.setLayoutParams(layoutParamsShopIcon);
        } else {
            mCheckBoxParent.setVisibility(View.GONE);
            // Without a checkbox the icon aligns to the parent's left edge with a 12-unit
            // density-scaled margin.
            layoutParamsShopIcon.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParamsShopIcon.leftMargin = (int) (ScreenMetrics.screenDensity * 12);
        }
        mShopIv.setLayoutParams(layoutParamsShopIcon);

        return true;
    }

    /**
     * Builds a HeadHolder for a given context when a header cell needs a view.
     */
    public static class Factory implements HolderFactory {
        @Override
        public HeadHolder create(Context context) {
            return new HeadHolder(context);
        }
    }

    @Override
    public void onClick(View paramView) {
        // Only the shop header posts an event; the disabled-checkbox icon also routes here and is
        // ignored.
        if (paramView.getId() == R.id.ll_tab) {
            postEvent(9, new EventParam(mStorageComponent));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The instanceof check skips a button whose tag is not a CellModel, so no event is posted
        // for it.
        if (buttonView != null && buttonView.getTag() instanceof CellModel) {
            CellModel cell = (CellModel) buttonView.getTag();
            CheckBoxComponent checkComponent = (CheckBoxComponent) cell.findComponent(
                    ComponentType.CHECKBOX, null);
            if (checkComponent != null) {
                CheckBoxComponent.CheckBoxField field = checkComponent.getCheckBoxField();
                if (field != null) {
                    // Saving the choice in the model lets the next bind restore it through
                    // setChecked.
                    field.checked = isChecked;
                }
            }
            // isChecked travels as the string "true" or "false".
            postEvent(12, new EventParam(mStorageComponent).putParam("isChecked", String.valueOf(isChecked)));
        }
    }
}
