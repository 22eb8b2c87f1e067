/*
 * Holds one recommended-item grid cell. The constructor finds the child views once, sizes the
 * image for a two-column grid, and registers this holder as the click listener for both the whole
 * cell and the add-to-cart button. bind fills the image, title, monthly sales and price from a
 * RecommendItem and keeps the item. onClick tells the two click sources apart by view id, sends a
 * tracking event, and forwards an event to the toolkit's listener. bind must run before any click,
 * because onClick reads the stored item.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.filleritem.RecommendItem;

import java.util.HashMap;
import java.util.Map;

public class FillerItemViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    private Context context;
    private FillerToolkit tools;
    protected RecommendItem item;

    protected AliImageView imageView;
    protected TextView titleView;
    protected TextView salesView;
    protected TextView priceView;
    protected ImageButton addCartButton;

    public FillerItemViewHolder(@NonNull View itemView, @NonNull FillerToolkit tools) {
        super(itemView);
        context = itemView.getContext();
        this.tools = tools;
        itemView.setOnClickListener(this);
        bindViews();
    }

    /**
     * The casts assume the inflated layout has these view types; a different type throws
     * ClassCastException, and a missing button throws NullPointerException when its listener is
     * set.
     */
    private void bindViews(){
        imageView = (AliImageView)itemView.findViewById(R.id.filleritem_img_bg);
        titleView = (TextView)itemView.findViewById(R.id.filleritem_title);
        salesView = (TextView)itemView.findViewById(R.id.filleritem_month_sale);
        priceView = (TextView)itemView.findViewById(R.id.filleritem_promotion_price);
        addCartButton = (ImageButton)itemView.findViewById(R.id.filleritem_addcart);
        addCartButton.setOnClickListener(this);
        adjustImageHeight();
    }

    /**
     * Example: a screen width of 1080 px and a 30 px inset give (1080 - 30) / 2.0 = 525 px. Only
     * the height is changed, on the existing params object, before the view is first laid out.
     */
    protected void adjustImageHeight() {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.filleritem_card_insets);
        //图片高度按双列展示计算
        lp.height = (int) ((getScreenWidth() - margin) / 2.0);
    }

    private int getScreenWidth() {
        // DisplayMetrics follow the current orientation. In landscape heightPixels is the shorter
        // edge, so the result is the portrait width in both cases and the image keeps one size
        // across rotation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return dm.widthPixels;
        } else {
            return dm.heightPixels;
        }
    }

    @SuppressLint("DefaultLocale")
    public void bind(RecommendItem recommendItem){
        item = recommendItem;

        // The image is skipped, and the cell keeps whatever the recycled view last showed, when no
        // toolkit or loader is available.
        if(tools != null && tools.getImageLoader() != null) {
            tools.getImageLoader().loadImage(imageView, recommendItem.pic);
        }

        titleView.setText(recommendItem.itemName);
        // The monthly count comes first, followed by the localized suffix, e.g. 120 followed by
        // the has-bought text.
        salesView.setText(String.format("%s%s", recommendItem.monthSellCount, itemView.getContext().getString(R.string.filleritem_has_bought)));
        // Two decimals after the currency sign, e.g. 12.5 becomes "￥12.50". String.format uses the
        // default locale here, so the decimal separator follows the device locale.
        priceView.setText(String.format("\uffe5%.2f", recommendItem.promotionPrice));
    }

    @Override
    public void onClick(View view) {
        Map<String, String> data = new HashMap<>();
        data.put("item_id", item.itemId);
        data.put("scm", item.scm);
        data.put("pvid", item.pvid);

        // The cell itself only counts as an item click when its root view has the ll_coudan_item
        // id. Event id 0 means item click and 1 means add to cart; RecommendItemEventHandler acts
        // on exactly these two values.
        if(view.getId() == R.id.ll_coudan_item){
            track("item_click", data);
            dispatchEvent(view, 0, item);
        } else if(view.getId() == R.id.filleritem_addcart) {
            track("add_cart", data);
            dispatchEvent(view, 1, item);
        }
    }

    private void track(String event, Map<String, String> data) {
        // Falls back to NO_OP when there is no toolkit or the toolkit returns no tracker.
        if (tools != null) {
            EventTracker tracker = tools.getTracker();
            if (tracker != null) {
                tracker.track(event, data);
                return;
            }
        }
        EventTracker.NO_OP.track(event, data);
    }

    private void dispatchEvent(View view, int eventId, Object object){
        if(tools != null){
            // getEventListener is declared NonNull, so its result is used without a check.
            tools.getEventListener().onEvent(view, eventId, object);
        }
    }
}
