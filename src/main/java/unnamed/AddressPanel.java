/*
 * Shows installation addresses in a popup: a header with a tips line, a support summary and rows
 * of product thumbnails, above a list fed by InstallationAddressAdapter. show goes through
 * bindAddress, which opens the dialog and subscribes to event 1002; each such event redraws header
 * and list, and dismiss drops the subscription. applyComponent must run before any refresh, since
 * it stores the component, sizes the thumbnails and creates the adapter. The action bar's option
 * button posts a new-address event carrying the stored component.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.view.adapter.InstallationAddressAdapter;

import java.util.List;
import com.taobao.android.purchase.protocol.event.EventIds;

/**
 * 地址列表弹框
 *
 */
public class AddressPanel extends PopupDialog<AddressComponent3> {
    /**
     * Set by applyComponent and read by the header refresh and by the option button's event; it
     * stays null until then.
     */
    public AddressComponent3 addressComponent;

    private TextView optionButton;
    private RelativeLayout headerView;
    private ListView listView;

    /**
     * Height in pixels of each thumbnail row, a quarter of the chosen screen dimension; computed
     * in applyComponent and read by addItemSection.
     */
    private int imageSize;

    private InstallationAddressAdapter addressAdapter;

    @Override
    public void fillData(AddressComponent3 data) {
        applyComponent(data);
    }

    @Override
    public void show(AddressComponent3 data) {
        bindAddress(data);
    }

    public AddressPanel(Activity activity) {
        super(activity);
    }

    public void bindAddress(AddressComponent3 addressComponent){
        // Hands the component to the parent's show before the refresh subscription is registered.
        super.show(addressComponent);

        EventCenter eventCenter=EventCenterFactory.get(activity);
        // Event 1002 triggers a full header and list refresh; dismiss unsubscribes the same id, so
        // the subscription lasts only while the panel is open.
        eventCenter.subscribe(1002, new AbstractEventSubscriber() {
            @Override
            public EventResult handleEvent(Event event) {
                return onEvent((ComponentEvent) event);
            }

            @Override
            public EventResult onEvent(ComponentEvent event) {
                refreshAddresses();
                return EventResult.CONSUMED;
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventCenterFactory.get(activity).unsubscribe(1002);
    }

    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_installation_address, null);
        // The list and the separately inflated header are kept in fields because applyComponent
        // attaches the header and refreshHeader fills it later.
        listView = (ListView) view.findViewById(R.id.lv_installation_address);
        headerView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.purchase_panel_installation_address_header, null);
        return view;
    }

    @Override
    public void addActionBar(View vContent) {
        super.addActionBar(vContent);

        optionButton = (TextView) vContent.findViewById(R.id.tv_option);
        optionButton.setVisibility(View.VISIBLE);
        optionButton.setText(R.string.purchase_option_new_text);

        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventCenter eventCenter=EventCenterFactory.get(activity);
                // The event carries whatever addressComponent holds at click time, so it is null
                // if applyComponent has not run.
                eventCenter.post(new ComponentEvent(activity,addressComponent,EventIds.EVENT_ID_INSTALLATION_ADDRESS_NEW));
            }
        });
    }

    public void applyComponent(AddressComponent3 component) {
        addressComponent = component;
        String title = activity.getString(R.string.Purchase_Panel_InstallationAddress_Title);
        setTitle(title);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Configuration cfg = activity.getResources().getConfiguration(); // 获取当前屏幕方向
        int orientation = cfg.orientation;
        // Takes widthPixels in portrait and heightPixels otherwise; a 1080-pixel-wide portrait
        // screen gives imageSize 270.
        int widthPixels = (orientation ==Configuration.ORIENTATION_PORTRAIT) ? dm.widthPixels : dm.heightPixels;
        imageSize = widthPixels / 4;

        // The header goes in before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        addressAdapter = new InstallationAddressAdapter(activity, addressComponent);
        listView.setAdapter(addressAdapter);
        refreshAddresses();
    }

    /**
     * Relies on applyComponent having created addressAdapter and set addressComponent; called from
     * it and from the event subscriber.
     */
    public void refreshAddresses() {
        // 更新header部分
        refreshHeader();
        // 更新列表部分
        addressAdapter.notifyDataSetChanged();
    }

    private void refreshHeader() {
        LinearLayout itemViewGroup = (LinearLayout) headerView.findViewById(R.id.header_subcontainer);
        TextView tipsDesc = (TextView) headerView.findViewById(R.id.header_tips);
        TextView supportItemsDesc = (TextView) headerView.findViewById(R.id.header_desc);

        String tips = activity.getString(R.string.Purchase_Panel_InstallationAddress_Tips);
        tipsDesc.setText(tips);

        // Either list may be null, which counts as empty here and in addItemSection.
        List<ProductItem> supportItems = addressComponent.getSupportItems();
        List<ProductItem> notsupportItems = addressComponent.getNotSupportItems();
        int supportCount = 0;
        if (supportItems != null) {
            supportCount += supportItems.size();
        }
        if (notsupportItems != null) {
            supportCount += notsupportItems.size();
        }
        // With no items the summary is hidden; with items and no unsupported ones it shows the
        // support tips; any unsupported item switches to the partial-support tips. Two supported
        // and one unsupported gives the partial text.
        if (supportCount > 0) {
            tips = activity.getString(R.string.Purchase_Panel_InstallationAddress_SupportTips);
            if (notsupportItems != null && notsupportItems.size() > 0) {
                tips = activity.getString(R.string.Purchase_Panel_InstallationAddress_PartSupoortTips);
            }
            supportItemsDesc.setText(tips);
            supportItemsDesc.setVisibility(View.VISIBLE);
        } else {
            supportItemsDesc.setVisibility(View.GONE);
        }

        // Cleared first so a refresh rebuilds the sections instead of appending a second copy.
        itemViewGroup.removeAllViews();
        addItemSection(itemViewGroup, supportItems, activity.getString(R.string.Purchase_Panel_InstallationAddress_SupportTitle));
        addItemSection(itemViewGroup, notsupportItems, activity.getString(R.string.Purchase_Panel_InstallationAddress_NoSupportTitle));

    }

    private void addItemSection(LinearLayout parentView, List<ProductItem> itemList, String sectionTitle) {
        if (itemList != null && itemList.size() > 0) {
            View titleView = LayoutInflater.from(activity).inflate(R.layout.purchase_panel_installation_address_header_text, null);
            TextView titleTv = (TextView) titleView.findViewById(R.id.order_item_title);
            titleTv.setText(sectionTitle);
            parentView.addView(titleView);

            // Four thumbnails per row, rounded up: 5 items give ceil(1.25) = 2 rows, the second
            // holding item 4 in slot 0.
            int imageRowCount = (int) Math.ceil((double) (itemList.size() / 4.0f));
            for (int index = 0; index < imageRowCount; index++) {
                View imageContainer = LayoutInflater.from(activity).inflate(R.layout.purchase_panel_installation_address_header_image, null);
                // Each row spans the parent's width and is imageSize pixels tall, so imageSize
                // must already be set.
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageSize);
                parentView.addView(imageContainer, layout);
                int[] imageViewIdList = {R.id.header_image_0, R.id.header_image_1, R.id.header_image_2, R.id.header_image_3};
                for (int imageIndex = 0; imageIndex < 4; imageIndex++) {
                    ProductItem itemObject = null;
                    // Slots past the list's end stay null and, like items without an image URL,
                    // are made INVISIBLE rather than GONE, so they still take up their slot.
                    if (index * 4 + imageIndex < itemList.size()) {
                        itemObject = itemList.get(index * 4 + imageIndex);
                    }
                    AliImageView imageview = (AliImageView) imageContainer.findViewById(imageViewIdList[imageIndex]);
                    if (itemObject != null && !TextUtils.isEmpty(itemObject.getImageUrl())) {
                        String imageUrl = itemObject.getImageUrl();
                        ImageLoader2.displayImage(imageUrl, imageview);
                        imageview.setVisibility(View.VISIBLE);
                    } else {
                        imageview.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
