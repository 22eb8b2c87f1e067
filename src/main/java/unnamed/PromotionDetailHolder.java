/*
 * Shows up to three promotion lines, plus a more icon, for a promotion detail component.
 * createView inflates a fixed pool of three item rows once and stores each row's text views in a
 * PromotionItemHolder kept as the row's tag. onBindComponent then only fills or hides those rows
 * and never adds or removes views. The more icon's visibility, set during binding, also feeds
 * isComponentEnabled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.widget.IconFontView;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

import java.util.List;

@ScanEvent
public class PromotionDetailHolder extends BaseComponentPanel {
    /**
     * Size of the row pool and the cut-off for the more icon. Both createView and onBindComponent
     * read it, so if it grew after createView, getChildAt would return null for the extra indexes.
     */
    private static int itemCount = 3;

    @BindEvent(a = 1010)
    public View rootView;
    public LinearLayout detailContainer;
    public IconFontView moreIcon;
    private PromotionDetailComponent promotionComponent;

    public PromotionDetailHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        rootView = View.inflate(context, R.layout.purchase_holder_shoppromotiondetail, null);
        detailContainer = (LinearLayout) rootView.findViewById(R.id.ll_detail);
        moreIcon = (IconFontView) rootView.findViewById(R.id.iv_more);
        // 创建子view并添加到detailContainer中
        for (int i = 0; i < itemCount; i++) {
            View itemRootView = View.inflate(context, R.layout.purchase_holder_shoppromotiondetail_item, null);
            detailContainer.addView(itemRootView);

            // 初始化rootView中子view的findViewById
            PromotionItemHolder promotionItemHeader = new PromotionItemHolder();
            promotionItemHeader.titleText = (TextView) itemRootView.findViewById(R.id.tv_title);
            promotionItemHeader.valueText = (TextView) itemRootView.findViewById(R.id.tv_value);

            // 放入Tag
            itemRootView.setTag(promotionItemHeader);
        }

        return rootView;
    }

    @Override
    protected void onBindComponent() {
        promotionComponent = (PromotionDetailComponent) component;

        // The items list must be non-null. Its size alone sets hasMore. For example, five items
        // fill all three rows and show the more icon. Two items fill rows 0 and 1, hide row 2 and
        // hide the icon.
        List<PromotionItem> options = promotionComponent.items;

        boolean hasMore = false;
        if (options.size() > itemCount) {
            hasMore = true;
        }

        for (int i = 0; i < itemCount; i++) {
            View child = detailContainer.getChildAt(i);
            PromotionItemHolder promotionItemHolder = (PromotionItemHolder) child.getTag();

            // An index past the end of the list and a null entry inside it both leave
            // promotionItem null, which hides the row.
            PromotionItem promotionItem = null;
            if (i < options.size()) {
                promotionItem = options.get(i);
            }

            if (promotionItem != null) {
                child.setVisibility(View.VISIBLE);
                promotionItemHolder.titleText.setText(promotionItem.getTitle());
                promotionItemHolder.valueText.setText(promotionItem.getValue());
            } else {
                child.setVisibility(View.GONE);
            }
        }

        if (!hasMore) {
            moreIcon.setVisibility(View.GONE);
        } else {
            moreIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isComponentEnabled() {
        // The panel is enabled only when the last bind found more than three items and the base
        // panel also reports enabled.
        return moreIcon.getVisibility() == View.VISIBLE && super.isComponentEnabled();
    }

    class PromotionItemHolder {
        TextView titleText;
        TextView valueText;
    }
}
