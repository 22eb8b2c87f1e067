/*
 * Shows a shop header with the shop name, its icon and, when allowed, a tappable arrow. `bindCell`
 * scans the model's components for the first `SellerComponent` and fills the cached views from it.
 * It reads the model's storage component to decide whether taps on the header post an event. The
 * views are cached by `makeViewInternal`, which must run before binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.Component;
import com.taobao.order.component.biz.SellerComponent;

/**
 * 指定成员模版 (店铺)
 * 
 */
public class SellerCell extends BaseViewHolder {

    private TextView shopNameView;
    private AliImageView shopIconView;
    private View shopClickView;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    public SellerCell(Context act) {
        super(act);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_seller, parent, false);
        shopNameView = (TextView) view.findViewById(R.id.tv_shopName);
        shopIconView = (AliImageView) view.findViewById(R.id.order_icon_shop);
        shopClickView = view.findViewById(R.id.rl_seller);
        return view;
    }

    /**
     * Returns false when the component list or the storage component is null. Otherwise it returns
     * true even if no `SellerComponent` is found, in which case the views keep whatever an earlier
     * bind set.
     */
    protected boolean bindCell(final CellModel cell) {
        if (cell.getComponents() == null || cell.getStorageComponent() == null) {
            return false;
        }

        // Null entries and other component types are skipped; the `break` at the end of the body
        // means only the first `SellerComponent` is used.
        for (Component component : cell.getComponents()) {
            if (component == null || !(component instanceof SellerComponent)) {
                continue;
            }
            SellerComponent sellerComponent = (SellerComponent) component;

            // The display name is the shop name when non-empty, else the nick, else an empty
            // string; e.g. name "" and nick "abc" shows "abc".
            String shopName = "";
            if (TextUtils.isEmpty(sellerComponent.getShopName())) {
                if (!TextUtils.isEmpty(sellerComponent.getShopNick())) {
                    shopName = sellerComponent.getShopNick();
                }
            } else {
                shopName = sellerComponent.getShopName();
            }
            shopNameView.setText(shopName);

            if (shopIconView != null) {
                String picUrl = sellerComponent.getShopIcon();
                // Without an icon URL the default shop drawable is set, so a reused view does not
                // keep a previous shop's icon.
                if (!TextUtils.isEmpty(picUrl)) {
                    OrderImageLoader.getInstance().loadImage(picUrl, shopIconView, false);
                } else {
                    shopIconView.setImageResource(R.drawable.order_tb_icon_detail_shop);
                }
            }

            // When the shop is not disabled, tapping posts event 9 carrying the storage component.
            // `setCompoundDrawables` uses the drawable's existing bounds, hence the `setBounds` to
            // its minimum size first.
            if (!cell.getStorageComponent().isShopDisable()) {
                shopClickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postEvent(9, new EventParam(cell.getStorageComponent()));
                    }
                });
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.order_head_arrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                shopNameView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Listener and arrow are both cleared, so a disabled shop does not inherit the tap
                // behaviour of an earlier bind.
                shopClickView.setOnClickListener(null);
                shopNameView.setCompoundDrawables(null, null, null, null);
            }

            break;
        }

        return true;
    }

    public static class Factory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return createCell(context);
        }

        public SellerCell createCell(Context context) {
            return new SellerCell(context);
        }
    }

}
