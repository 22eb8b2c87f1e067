/*
 * Shows the installment periods of an InstallmentComponent as a single-choice list and records the
 * user's pick. onViewCreated takes the component's current number as the starting choice, then
 * fills the list and sets the action bar title. A tap logs the old and new numbers, updates
 * selectedNum and pops the fragment. The pick reaches the component only in onDestroy, and only
 * when it differs from the starting number.
 */
package com.tmall.wireless.mbuy.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;
import com.tmall.wireless.mbuy.ui.TMOrderMbuyActivity;
import com.tmall.wireless.util.TMStaUtil;

import java.util.HashMap;
import java.util.List;

import unnamed.Component;
import unnamed.InstallmentDetail;
import unnamed.R;

public class TMMbuyInstallmentPeriodFragment extends TMMbuyBaseFragment {

    private ListView installmentPeriodListView;
    private InstallmentPeriodAdapter adapter;
    private ImageView divider;
    private TextView warningTextView;

    /**
     * Supplied through setComponent, which must run before onViewCreated because onViewCreated
     * reads details from it at once.
     */
    private InstallmentComponent installmentComponent;
    private List<InstallmentDetail> installmentDetails;

    /**
     * selectedNum is the number that currently shows the check icon; originSelectedNum is the
     * number in effect when the view was built, kept to detect a change on destroy.
     */
    private long selectedNum;
    private long originSelectedNum;

    @Override
    public boolean allowPopback() {
        return true;
    }

    @Override
    public void setComponent(Component component) {
        installmentComponent = (InstallmentComponent) component;
    }

    @Override
    public String generateTag() {
        return TMMbuyInstallmentPeriodFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_mbuy_fragment_installment_period, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        installmentDetails = installmentComponent.getDetails();

        // originSelectedNum stays at its default 0 when the list is null, empty or has no detail
        // matching the component's number, so then no row is marked unless a detail has number 0.
        if (installmentDetails != null && installmentDetails.size() > 0) {
            for (InstallmentDetail detail : installmentDetails) {
                if (detail.getNum() == installmentComponent.getSelectedNum()) {
                    originSelectedNum = detail.getNum();
                    break;
                }
            }
        }

        selectedNum = originSelectedNum;

        findViews();
        adapter = new InstallmentPeriodAdapter();
        installmentPeriodListView.setAdapter(adapter);
        installmentPeriodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same event name is sent twice: first with the number being left, then with
                // the newly tapped one, so the map is cleared in between to keep the two keys
                // apart.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("Button_InstallmentPurchase_User_Cancel_Number", selectedNum);
                TMStaUtil.commitCtrlEvent("Button_InstallmentPurchase", params);
                selectedNum = installmentDetails.get(position).getNum();
                adapter.notifyDataSetChanged();
                params.clear();
                params.put("Button_InstallmentPurchase_User_Check_Number", selectedNum);
                TMStaUtil.commitCtrlEvent("Button_InstallmentPurchase", params);
                // Popping the fragment triggers its teardown, which is where onDestroy writes the
                // choice back to the component.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        setWarningText();
        int tid = R.string.tm_mbuy_installment_period;
        // A coType of "1" swaps the default installment title for a different string; any other
        // value keeps the installment title.
        if (installmentComponent.getCoType().equals("1")) {
            tid = R.string.tm_mbuy_tmall_try_and_buy;
        }
        if (getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(getString(tid));
        }
    }

    /**
     * Views are looked up through the activity rather than the inflated view, so these ids must be
     * reachable in the activity's hierarchy when this runs.
     */
    private void findViews() {
        installmentPeriodListView = (ListView) getActivity().findViewById(R.id.tm_mbuy_installment_period_list);
        warningTextView = (TextView) getActivity().findViewById(R.id.tm_mbuy_installment_warning);
        divider = (ImageView) getActivity().findViewById(R.id.tm_mbuy_installment_divider);
    }

    /**
     * With no component or an empty warning, the text is also cleared, not just hidden, so no
     * stale warning stays in the view.
     */
    private void setWarningText() {
        if (installmentComponent != null && !TextUtils.isEmpty(installmentComponent.getWarning())) {
            divider.setVisibility(View.VISIBLE);
            warningTextView.setVisibility(View.VISIBLE);
            warningTextView.setText(installmentComponent.getWarning());
        } else {
            warningTextView.setText("");
            divider.setVisibility(View.GONE);
            warningTextView.setVisibility(View.GONE);
        }
    }

    class InstallmentPeriodAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns 0 when there is no details list, which keeps getView from indexing a null
            // list.
            return installmentDetails != null ? installmentComponent.getDetails().size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return installmentDetails != null ? installmentDetails.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tm_mbuy_listitem_installment_period,
                        parent, false);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.tm_mbuy_list_item_title);
                viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.tm_mbuy_list_item_select);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(installmentDetails.get(position).getTitle());
            // Rows are matched by installment number, not position, so each row whose number
            // equals selectedNum shows the icon. INVISIBLE keeps the icon's space so titles stay
            // aligned.
            if (selectedNum == installmentDetails.get(position).getNum()) {
                viewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectIcon.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView titleView;
            ImageView selectIcon;
        }

    }

    /**
     * Compares numbers, so tapping the row that was already selected counts as no change.
     */
    public boolean selectChanged() {
        return originSelectedNum != selectedNum;
    }

    @Override
    public void onDestroy() {
        // The component is updated before the activity is notified, so the activity sees the new
        // number. The long is narrowed to int for setSelectedNum.
        if (selectChanged()) {
            afterInstallmentPeriodSelected(installmentComponent, (int) selectedNum);
        }
        ((TMOrderMbuyActivity) getActivity()).onFragmentDestroyed();
        super.onDestroy();
    }
    
    private void afterInstallmentPeriodSelected(InstallmentComponent installmentComponent, int selectNum) {
        if (installmentComponent != null) {
            installmentComponent.setSelectedNum(selectNum);
        }
    }
}
