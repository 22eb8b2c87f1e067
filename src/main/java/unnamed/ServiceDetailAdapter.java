/*
 * Binds each OrderServiceDetail to a row view: the icon is loaded from its URL, the name is shown,
 * and the description lines are joined with newlines. Rows are inflated only when no convertView
 * is handed in, otherwise reused. A row with a non-empty link navigates there on tap, and setData
 * swaps the list and notifies the list view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tmall.wireless.mcartsdk.network.bean.OrderServiceDetail;
import com.tmall.wireless.ui.widget.TMImageView;

import java.util.List;

/**
 * Rows of the service detail panel: icon, name and description lines. A row with a link opens it.
 */
public class ServiceDetailAdapter extends BaseAdapter {
    private List<OrderServiceDetail> data;
    private final Context context;

    public ServiceDetailAdapter(List<OrderServiceDetail> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<OrderServiceDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public OrderServiceDetail getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.tm_trade_service_detail_item, parent, false);
        final OrderServiceDetail detail = getItem(position);
        ((TMImageView) view.findViewById(R.id.tm_trade_service_icon)).setImageUrl(detail.icon);
        ((TextView) view.findViewById(R.id.tm_trade_service_name)).setText(detail.name);
        ((TextView) view.findViewById(R.id.tm_trade_service_desc))
                .setText(detail.desc == null ? "" : TextUtils.join("\n", detail.desc));
        // The listener is set on every bind, to null for rows without a link, so a reused view
        // never keeps an earlier row's navigation.
        view.setOnClickListener(TextUtils.isEmpty(detail.link) ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator2.from(context).to(detail.link).start();
            }
        });
        return view;
    }
}
