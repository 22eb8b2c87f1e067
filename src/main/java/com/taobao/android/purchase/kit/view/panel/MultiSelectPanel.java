/*
 * Shows every option of a MultiSelectComponent in one checkbox list and keeps the working
 * selection as a list of ids. On each tap the component computes the new selection from the
 * clicked id and the current list. confirm hands the final list back to the component.
 */
package com.taobao.android.purchase.kit.view.panel;

import unnamed.R;
import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.taobao.android.purchase.kit.view.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentPanel;
import unnamed.MultiSelectComponent;
import unnamed.OptionGroup;
import unnamed.SelectOption;

public class MultiSelectPanel extends ContentPanel<MultiSelectComponent> implements CompoundButton.OnCheckedChangeListener {
    private MultiSelectComponent multiSelectComponent;
    private List<String> selectedIds;
    private ListView listView;
    private SelectAdapter<SelectOption> adapter;

    public MultiSelectPanel(Activity act) {
        super(act);
    }

    @Override
    public View inflate() {
        View content = View.inflate(activity, R.layout.purchase_panel_select, null);
        listView = (ListView) content.findViewById(R.id.lv_list);
        return content;
    }

    @Override
    public void fillData(MultiSelectComponent component) {
        multiSelectComponent = component;
        setTitle(multiSelectComponent.getTitle());

        List<OptionGroup> optionGroups = multiSelectComponent.optionGroups;
        // Groups are flattened in their order, so the list shows no group boundaries.
        List<SelectOption> options = new ArrayList<>();
        for (OptionGroup group: optionGroups) {
            options.addAll(group.options);
        }
        // Passing null for both arguments yields the starting selection.
        selectedIds = multiSelectComponent.selectOptions(null, null);
        adapter = new SelectAdapter<>(activity, options, selectedIds);
        listView.setAdapter(adapter);
        adapter.onCheckedChangeListener = this;
    }

    @Override
    public void confirm() {
        multiSelectComponent.confirmSelection(selectedIds);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SelectOption option = (SelectOption) buttonView.getTag();
        selectedIds = multiSelectComponent.selectOptions(option.getId(), selectedIds);
        // The adapter's list is replaced so the redraw reflects the component's result rather than
        // the checkbox's own state.
        adapter.selectedIds = selectedIds;
        adapter.notifyDataSetChanged();
    }
}
