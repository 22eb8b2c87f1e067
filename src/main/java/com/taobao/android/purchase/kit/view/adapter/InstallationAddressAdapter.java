/*
 * Lists the address options held in an AddressComponent3 and lets the user pick one. The choice
 * lives in the component's serviceId, not in the adapter: getView marks the row whose id matches
 * it, and a row tap writes serviceId back and redraws the list. A null component or option list
 * yields no rows.
 */
package com.taobao.android.purchase.kit.view.adapter;

import unnamed.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.widget.IconFontView;

import java.util.List;

import unnamed.AddressComponent3;
import unnamed.AddressOption2;

public class InstallationAddressAdapter extends BaseAdapter {

    private Context context;

    /**
     * Taps change this object's serviceId directly, so whoever holds the component reads the
     * choice from it.
     */
    public AddressComponent3 serviceAddressComponent;

    public InstallationAddressAdapter(Context context, AddressComponent3 serviceAddressComponent) {
        this.context = context;
        this.serviceAddressComponent = serviceAddressComponent;
    }

    /**
     * Counts zero when either the component or its option list is null.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (this.serviceAddressComponent != null) {
            List<AddressOption2> options = this.serviceAddressComponent.addressOptions;
            if (options != null) {
                count = options.size();
            } else {
                count = 0;
            }
        }
        return count;
    }

    /**
     * Returns null when no option list exists; otherwise an index outside the list throws from
     * List.get.
     */
    @Override
    public AddressOption2 getItem(int position) {
        AddressOption2 option = null;
        if (this.serviceAddressComponent != null) {
            List<AddressOption2> options = this.serviceAddressComponent.addressOptions;
            if (options != null) {
                option = options.get(position);
            } else {
                option = null;
            }
        }
        return option;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so root layout attributes that depend on a parent are
            // dropped.
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_panel_installation_address_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.item_phone);
            viewHolder.defaultView = (TextView) convertView.findViewById(R.id.item_default);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.checkView = (IconFontView) convertView.findViewById(R.id.item_check);
            viewHolder.invalidView = (TextView) convertView.findViewById(R.id.item_invaild);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // set data
        final AddressOption2 option = getItem(position);

        viewHolder.titleView.setText(option.getName());
        viewHolder.phoneView.setText(option.getPhone());
        viewHolder.defaultView.setVisibility(option.isDefault() ? View.VISIBLE : View.GONE); // 显示默认
        viewHolder.addressView.setText(option.getAddress());
        // The invalid badge shows exactly when the option is not valid.
        viewHolder.invalidView.setVisibility(option.isValid() ? View.GONE : View.VISIBLE); // 无效
        // The check mark shows only for a valid option whose id equals serviceId, ignoring case;
        // with serviceId "A7", a row with id "a7" is checked, and an empty serviceId checks no
        // row.
        if (option.isValid() && !TextUtils.isEmpty(this.serviceAddressComponent.getServiceId()) && option.getId().equalsIgnoreCase(this.serviceAddressComponent.getServiceId())) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind; otherwise a recycled row would keep a listener tied
        // to the option it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles the selection. The selected option clears serviceId to an empty
                // string, and any other valid option takes its place. Options that are invalid or
                // have no id are ignored. The list is redrawn after a change, so the check mark
                // moves at once.
                if (option != null && !TextUtils.isEmpty(option.getId())) {
                    if (option.isValid()) {
                        if (!TextUtils.isEmpty(InstallationAddressAdapter.this.serviceAddressComponent.getServiceId()) && option.getId().equalsIgnoreCase(InstallationAddressAdapter.this.serviceAddressComponent.getServiceId())) {
                            // 取消勾选
                            InstallationAddressAdapter.this.serviceAddressComponent.setServiceId("");
                        } else {
                            InstallationAddressAdapter.this.serviceAddressComponent.setServiceId(option.getId());
                        }
                        InstallationAddressAdapter.this.notifyDataSetChanged();
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only once for each inflated row.
     */
    class ViewHolder {
        TextView titleView;
        TextView phoneView;
        TextView defaultView;
        TextView addressView;
        IconFontView checkView;
        TextView invalidView;
    }
}
