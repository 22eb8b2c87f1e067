/*
 * Shows the user's addresses in a ListView and sends list actions to an AddressListPresenter. The
 * first list comes from the "address_list" argument. After that the presenter pushes lists through
 * update(List), which refreshes the adapter. The add and edit buttons ask the EditRequester host
 * to open the editor, delete asks for confirmation first, and checking a row's box makes it the
 * default. The host uses update(AddressInfo) to save an edited address and changed() to ask
 * whether anything was modified.
 */
package com.tmall.wireless.address.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.address.AddressInitializer;
import com.tmall.wireless.address.bean.AddressInfo;

import java.util.List;

import unnamed.AddressListPresenter;
import unnamed.AddressListView;
import unnamed.ConfirmDialog2;
import unnamed.R;

public class TMAddressManageFragment extends TMBaseAddressFragment implements  AddressListView {
    private static final String TAG = "TMAddressManageFragment";


    public EditRequester container;
    public AddressListPresenter presenter;
    /**
     * May be null until arguments or the presenter supply a list; the adapter then reports zero
     * rows.
     */
    public List<AddressInfo> addressList;
    private AddressAdapter adapter;

    public static TMAddressManageFragment newInstance(Bundle args) {
        TMAddressManageFragment fragment = new TMAddressManageFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public TMAddressManageFragment() {
        AddressInitializer.init();
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_address_fragment_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        Button btn_add = (Button) view.findViewById(R.id.btn_add);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null asks the host for a blank editor, that is, a new address.
                container.toEdit(null);
            }
        });
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle extra = getArguments();
        // Read before the presenter is built, so the presenter can read the initial list through
        // addressList().
        if (getArguments() != null && extra.containsKey("address_list")) {
            addressList = extra.getParcelableArrayList("address_list");
        }
        presenter = new AddressListPresenter(this);
    }

    @Override
    public List<AddressInfo> addressList() {
        return addressList;
    }

    @Override
    public void update(List<AddressInfo> addressList) {
        // The reference is swapped first so the adapter's notify pass reads the new list.
        this.addressList = addressList;
        adapter.notifyDataSetChanged();
    }

    public void update(AddressInfo addressInfo) {
        presenter.saveAddress(addressInfo);
    }

    public boolean changed() {
        return presenter.isModified();
    }

    @Override
    public void onBackPressed() {
        return;
    }

    class ViewHolder {
        TextView titleView;
        TextView contentView;
        TextView phoneView;
        CheckBox checkBox;
        Button editButton;
        Button deleteButton;
    }

    class AddressAdapter extends BaseAdapter {
       
        /**
         * Rebuilt on every getView with that row's position and attached in bindData, so each
         * checkbox keeps its own position.
         */
        SetDefaultCheckedChangeListener listener;
        @Override
        public int getCount() {
            return addressList == null ? 0 : addressList().size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change when rows are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	listener = new SetDefaultCheckedChangeListener(position);
            ViewHolder holder;
            // Recycled rows reuse their ViewHolder from the tag; only new rows are inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_address_item_manage, parent, false);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
                holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
                holder.editButton = (Button) convertView.findViewById(R.id.btn_edit);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            bindData(position, holder);
            return convertView;
        }

        /**
         * Listeners are re-attached on every bind because a recycled row may have belonged to
         * another position.
         */
        private void bindData(final int position, ViewHolder holder) {
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(position);
                }
            });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.toEdit(addressList.get(position));
                }
            });

            holder.checkBox.setOnCheckedChangeListener(listener);
            AddressInfo address = addressList.get(position);
            // The listener is detached while setChecked runs so that binding never triggers
            // setDefaultAt. The default row is also made unclickable so it cannot be unchecked.
            // For example, if row 2 is default it shows checked and locked, and tapping unchecked
            // row 0 calls setDefaultAt(0).
            if (address.isDefault()) {
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setClickable(false);
                holder.checkBox.setChecked(true);
                holder.checkBox.setOnCheckedChangeListener(listener);
            } else {
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setClickable(true);
                holder.checkBox.setChecked(false);
                holder.checkBox.setOnCheckedChangeListener(listener);
            }

            // Station addresses hide the default box and edit button, but INVISIBLE keeps their
            // space and delete stays usable.
            if (address.isStation()) {
                holder.checkBox.setVisibility(View.INVISIBLE);
                holder.editButton.setVisibility(View.INVISIBLE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.VISIBLE);
            }

            holder.titleView.setText(address.fullName);
            holder.contentView.setText(address.fullAddressWithDivider(","));
            holder.phoneView.setText(address.mobile);
        }

        /**
         * Menu items map index 0 to cancel and index 1 to confirm; the dialog closes either way.
         */
        public void delete(final int position) {
            ConfirmDialog2.ConfirmDialogBuilder builder = new ConfirmDialog2.ConfirmDialogBuilder(getActivity());
            builder.setTitleRes(R.string.tm_address_warning);
            builder.setMessageRes(R.string.tm_address_delete_confirm);
            builder.setMenuItems(new int[] {R.string.tm_trade_cancel, R.string.tm_trade_confirm}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    // index 1 is the confirm button
                    if (i == 1) {
                        presenter.deleteAt(position);
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }

        /**
         * Acts only when a box becomes checked; unchecking never changes the default.
         */
        class SetDefaultCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
            private int position;

            SetDefaultCheckedChangeListener(int position) {
                this.position = position;
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.setDefaultAt(position);
                }
            }

        }
    }

    /**
     * Implemented by the hosting activity to open the editor for an address, or for a new one when
     * given null.
     */
    public static interface EditRequester {
        public void toEdit(AddressInfo addressInfo);
    }
}
