package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tmall.wireless.mcartsdk.network.bean.OrderServiceDetail;

import java.util.List;

/** The service detail list: one row per service, its name and its description lines. */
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
        View view = convertView != null ? convertView : View.inflate(context, R.layout.tm_trade_service_detail_item, null);
        OrderServiceDetail detail = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(detail.name);
        ((TextView) view.findViewById(R.id.tv_desc)).setText(detail.desc == null ? "" : TextUtils.join("\n", detail.desc));
        return view;
    }
}
