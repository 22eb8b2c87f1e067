/*
 * Lists one row per installment picker and lets the user choose at most one installment count per
 * row, while capping how many rows may hold each limited count. The choice for each row lives in
 * selectedNumList, where 0 means nothing is chosen. interestFreeMap gives each limited count its
 * number of allowed rows, and enableMap records which "row_option" keys currently hold those
 * slots. A click rewrites selectedNumList, rebuilds enableMap and calls dataChangeListener. When
 * rows are next bound, updateEnableState greys out options whose slots are taken and clears any
 * selection that lost its slot, and refreshPrice then shows the matching order amount and fee.
 */
package com.taobao.android.purchase.kit.view.adapter;

import unnamed.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.InstallmentOption;
import unnamed.InstallmentPickerComponent;
import unnamed.ImageLoader2;

public class InstallmentPickerAdapter extends BaseAdapter {

    private Context context;
    private List<InstallmentPickerComponent.Picker> details;
    /**
     * Selected installment count for each row, indexed like details, with 0 for none. It must hold
     * at least one entry per picker, and it is changed in place both by clicks and by
     * updateEnableState.
     */
    public List<Integer> selectedNumList;
    private HashMap<Integer, Integer> interestFreeMap;//把分期数和是否低息或者免息数目放入map
    /**
     * For each limited count, the "rowIndex_optionIndex" keys that have claimed one of its slots.
     * Its keys are the same as those of interestFreeMap.
     */
    private HashMap<Integer, ArrayList<String>> enableMap;

    /**
     * Called after a click has changed the selection; the click handler does not call
     * notifyDataSetChanged itself.
     */
    public DataChangeListener dataChangeListener;

    public interface DataChangeListener{
        void onDataChanged();
    }



    public InstallmentPickerAdapter(Context context, InstallmentPickerComponent installmentPickerComponent) {
        this.context = context;
        this.details = installmentPickerComponent.pickers;
        this.selectedNumList = installmentPickerComponent.getSelectedNumList();
        this.interestFreeMap = installmentPickerComponent.getInterestFreeMap();
        // enableMap must exist before updateEnableMap fills it, so these two steps keep this
        // order.
        this.enableMap = initEnableMap(this.interestFreeMap);
        updateEnableMap(selectedNumList);
    }

    /**
     * Gives each key of interestFreeMap an empty slot list. Counts absent from that map get no
     * entry and so are never limited.
     */
    private HashMap<Integer, ArrayList<String>> initEnableMap(HashMap<Integer, Integer> _interestFreeMap) {
        HashMap<Integer, ArrayList<String> > enableMap = new HashMap<Integer, ArrayList<String>>();
        for (Integer key : _interestFreeMap.keySet()) {
            ArrayList<String> arrayList = new ArrayList<String>();
            enableMap.put(key, arrayList);
        }
        return  enableMap;
    }

    /**
     * Claims slots row by row in list order, so earlier rows win. With interestFreeMap {6:1} and
     * rows 0 and 1 both set to 6, row 0 stores "0_n" and row 1 gets nothing, which later disables
     * its 6 option. It reads the current selection from selectedNumList and only appends to the
     * existing lists, so callers clear them first with resetEnableMap.
     */
    public void updateEnableMap(List<Integer> _selectedNumList) {

        if (details != null) {
            for (int m = 0; m < details.size(); m++) {
                InstallmentPickerComponent.Picker picker = details.get(m);
                List<InstallmentOption> options = picker.options;

                int selectedNum = selectedNumList.get(m);
                for (int n = 0; n < options.size(); n++) {
                    if (selectedNum == options.get(n).getNum()) {
                        // Only counts with a positive limit claim slots here; a limit of 0 is
                        // handled in updateEnableState by disabling the option outright.
                        if (interestFreeMap.containsKey(selectedNum) && interestFreeMap.get(selectedNum) >= 1) {
                            if (enableMap.get(selectedNum).size() < interestFreeMap.get(selectedNum)) {
                                enableMap.get(selectedNum).add(m + "_"+ n);
                                break;//防止出现重复两项或多项分期数相同
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Empties every slot list but keeps the keys, so the containsKey checks in updateEnableState
     * still see which counts are limited.
     */
    public void resetEnableMap() {
        for (Integer key : enableMap.keySet()) {
            enableMap.get(key).clear();
        }
    }

    @Override
    public int getCount() {
        return details != null ? details.size() : 0;
    }

    @Override
    public InstallmentPickerComponent.Picker getItem(int position) {
        return details != null ? details.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * New views are built fully by initViewFrame. Recycled views only get their check state,
     * enable state and prices refreshed, because getItemViewType gives each position its own type,
     * so a recycled view already holds this row's shop header and option rows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.purchase_panel_installment_item, null);
            ArrayList<CheckBox> tvItems = new ArrayList<>();
            InstallmentViewHolder viewHolder = new InstallmentViewHolder();
            viewHolder.checkBoxes = tvItems;
            initViewFrame(position, view, tvItems, viewHolder);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            InstallmentViewHolder viewHolder = (InstallmentViewHolder)convertView.getTag();
            refreshStatus(position, viewHolder);
        }
        return view;
    }

    /**
     * Caches the option checkboxes in option order plus the two price labels, so a recycled row
     * can be refreshed without view lookups.
     */
    static class InstallmentViewHolder {
        public ArrayList<CheckBox> checkBoxes;
        public TextView orderPriceView;
        public TextView poundageView;
    }

    /**
     * Pairs the cached checkboxes by index with this picker's options, which relies on the
     * recycled view having been built for this same position.
     */
    private void refreshStatus(final int position, InstallmentViewHolder holder) {

        InstallmentPickerComponent.Picker picker = getItem(position);
        List<InstallmentOption> options = picker.options;
        int  len = holder.checkBoxes.size();
        for (int i = 0; i < len; i++) {
            CheckBox checkBox = holder.checkBoxes.get(i);
            InstallmentOption option = options.get(i);
            checkBox.setChecked(option.getNum() == selectedNumList.get(position));
            updateEnableState(option, checkBox, position, i);
        }

        // Prices are set after the loop because updateEnableState may reset this row's selection
        // to 0, and the shown amounts must reflect that.
        refreshPrice(position, picker, holder);

    }

    /**
     * Builds a row from scratch: the shop icon (hidden when its URL is empty), the shop name, the
     * price labels, one view per installment option, and the separator line.
     */
    private void initViewFrame(int position, View view, ArrayList<CheckBox> tvItems, InstallmentViewHolder holder) {

        InstallmentPickerComponent.Picker picker = getItem(position);

        AliImageView ivShopIcon = (AliImageView)view.findViewById(R.id.iv_shop_icon);
        String shopIcon = picker.getShopIcon();
        if (TextUtils.isEmpty(shopIcon)) {
            ivShopIcon.setVisibility(View.GONE);
        }else {
            ivShopIcon.setVisibility(View.VISIBLE);
            ImageLoader2.displayImage(shopIcon, ivShopIcon);
        }

        TextView tvShopName = (TextView)view.findViewById(R.id.tv_shop_name);
        tvShopName.setText(picker.getShopName());

        TextView tvOrderPirce = (TextView)view.findViewById(R.id.tv_order_pay);
        TextView tvPoundage = (TextView)view.findViewById(R.id.tv_poundage);
        holder.orderPriceView = tvOrderPirce;
        holder.poundageView = tvPoundage;

        refreshPrice(position, picker, holder);

        LinearLayout container = (LinearLayout)view.findViewById(R.id.ll_container);


        List<InstallmentOption> options = picker.options;
        int len = options.size();
        for (int i= 0; i < options.size(); i++) {
            InstallmentOption option = options.get(i);
            // isEnd is computed before the option's checkbox is added, so it is true only for the
            // last option; with 3 options it is true when two checkboxes already exist (3 - 1 ==
            // 2).
            initItemData(position, tvItems, option, container, (len - 1 == tvItems.size()), i);
        }

        View llLine = view.findViewById(R.id.ll_line);
        // The separator line is hidden when there is only one picker.
        if (getCount() == 1) {
            llLine.setVisibility(View.GONE);
        } else {
            llLine.setVisibility(View.VISIBLE);
        }
    }

    //刷新订单金额和费用
    private void refreshPrice(int position, InstallmentPickerComponent.Picker picker, InstallmentViewHolder holder) {

        // With no selection (0), the order amount shows the currency symbol followed by 0.00;
        // otherwise it shows the picker's order price. The fee comes from the option matching the
        // selected count, and falls back to the picker's symbol and 0.00 when getOption returns
        // null.
        final int selectNum = selectedNumList.get(position).intValue();
        String orderPrice = picker.getCurrencySymbol() + "0.00";
        if (selectNum != 0) {
            orderPrice = picker.getCurrencySymbol() + picker.getOrderPrice();
        }

        holder.orderPriceView.setText(orderPrice);

        InstallmentOption option = picker.getOption(selectNum);
        String poundagePrice = picker.getCurrencySymbol() + "0.00";
        if (option != null) {
            poundagePrice = option.getCurrencySymbol() + option.getPoundage();
        }
        holder.poundageView.setText(poundagePrice);
    }

    //初始化每项容器中数据
    private void initItemData(final int position, ArrayList<CheckBox> tvItems, final InstallmentOption option, LinearLayout container, boolean isEnd, final int index) {
        // Inflated once per option and appended to the container. The row view, not the checkbox,
        // carries the click handler.
        View view = View.inflate(context, R.layout.purchase_panel_installment_container_item, null);
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        final TextView tvTip = (TextView)view.findViewById(R.id.tv_tip);
        TextView tvSubTitle = (TextView)view.findViewById(R.id.tv_subtitle);
        final CheckBox checkBox = (CheckBox)view.findViewById(R.id.cb_check);


        View vLine = view.findViewById(R.id.v_line);
        if (isEnd) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        String tip = option.getTip();
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        String title = option.getTitle();
        tvTitle.setText(title);

        String subtitle = option.getSubtitle();
        tvSubTitle.setText(subtitle);

        checkBox.setChecked(option.getNum() == selectedNumList.get(position));
        updateEnableState(option, checkBox, position, index);

        // Tapping the chosen option again clears the row (sets it to 0), while tapping another
        // option replaces the choice. Slots are then recomputed from scratch, so a freed slot
        // becomes available to other rows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Integer selectNum = selectedNumList.get(position);
                int num = option.getNum();
                selectedNumList.set(position, selectNum == num ? 0 : num);

                // Must come before updateEnableMap, which only appends and would otherwise keep
                // stale keys.
                resetEnableMap();

                updateEnableMap(selectedNumList);

                if (dataChangeListener != null) {
                    dataChangeListener.onDataChanged();
                }
            }
        });
        tvItems.add(checkBox);
        container.addView(view);
    }

    /**
     * Each position is its own view type, so convertView is only ever a view built for the same
     * picker.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Matches getItemViewType, giving one type per picker.
     */
    @Override
    public int getViewTypeCount() {
        return details.size();
    }

    //设置免息数目，如果免息数目与已选中项目数相同，设置最后一项为不可选；
    //如果选中一项与免息分期项数目相同，只显示相同项的其他分期可选；
    //恢复可选状态；
    private void updateEnableState(InstallmentOption option, CheckBox checkBox, int groupIndex, int checkBoxIndex) {

        // The checkbox's parent is the view that gets enabled and tinted, and it is null-checked
        // before use.
        View rowparentView = (View)checkBox.getParent();

        if (enableMap.containsKey(option.getNum())) {

            // Slots remain for this count, so the option stays selectable in any row.
            if (enableMap.get(option.getNum()).size() >= 0 && (enableMap.get(option.getNum()).size() < interestFreeMap.get(option.getNum()))){ //满足设置可选条件
                if (rowparentView != null) {
                    rowparentView.setEnabled(true);
                    rowparentView.setBackgroundColor(0);
                }
            } else if(interestFreeMap.get(option.getNum()) == 0) { //对于不满足设置项目  1）免息数目为0
                // Besides disabling the option, this branch and the last one drop the row's
                // selection if it pointed at this option, so binding a row also changes
                // selectedNumList.
                if (option.getNum() == selectedNumList.get(groupIndex)) {
                    selectedNumList.set(groupIndex, 0);
                }
                checkBox.setChecked(false);
                if (rowparentView != null) {
                    rowparentView.setEnabled(false);
                    rowparentView.setBackgroundColor(Color.parseColor("#F4F4F4"));

                }

            } else if(enableMap.get(option.getNum()).contains(groupIndex + "_" + checkBoxIndex)) { //2) 已选项目数已达到免息数
                if (rowparentView != null) {
                    rowparentView.setEnabled(true);
                    rowparentView.setBackgroundColor(0);
                }

            } else if(!enableMap.get(option.getNum()).contains(groupIndex + "_" + checkBoxIndex)) {
                if (option.getNum() == selectedNumList.get(groupIndex)) {
                    selectedNumList.set(groupIndex, 0);
                }
                checkBox.setChecked(false);
                if (rowparentView != null) {
                    rowparentView.setEnabled(false);
                    rowparentView.setBackgroundColor(Color.parseColor("#F4F4F4"));

                }
            }
        } else {
            if (rowparentView != null) {
                rowparentView.setEnabled(true);
                rowparentView.setBackgroundColor(0);
            }
        }
    }

}
