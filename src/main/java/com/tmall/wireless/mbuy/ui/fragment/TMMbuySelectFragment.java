/*
 * Shows the options of one checkout component as a tappable list and writes the user's choice back
 * to that component when the fragment is destroyed. setComponent must run before onViewCreated,
 * which reads the component, picks single- or multi-select mode from its type, records the
 * starting selection and builds one row per option. Each row carries an ItemTag, and setSelected
 * and unSelect keep selectedViews and selectedIds in step as rows are tapped. In single-select
 * mode a tap closes the fragment at once; in onDestroy, selectionChanged compares against the
 * starting ids and only a changed selection is pushed back.
 */
package com.tmall.wireless.mbuy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.mbuy.ui.TMOrderMbuyActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerUtils;
import unnamed.MbuyComponentUtils;
import unnamed.R;
import unnamed.TMMbuyAddressComponent;
import unnamed.TMMbuyComponent;
import unnamed.TMMbuyMultiSelectComponent;
import unnamed.TMMbuyOption;
import unnamed.TMMbuySelectGroup;
import unnamed.TMMbuySingleSelectComponent;
import unnamed.TMMbuyServiceAddressComponent;

public class TMMbuySelectFragment extends TMMbuyBaseFragment implements View.OnClickListener {
    private static final int TYPE_SINGLE_SELECT = 0;
    private static final int TYPE_MULTI_SELECT = 1;
    /**
     * Set by setComponent before the view is built; onViewCreated and onDestroy both read it.
     */
    private TMMbuyComponent component;

    /**
     * UI
     */
    private LinearLayout rootView;

    /**
     * Data
     */
    private int type = TYPE_SINGLE_SELECT;
    private TMMbuyMultiSelectComponent msComponent;
    private TMMbuySingleSelectComponent<TMMbuyOption> sComponent;

    // 单选多选都用这两个保存选择情况
    private List<View> selectedViews = new ArrayList<View>();
    /**
     * Filled while rows are built, because createItem marks each initially chosen row through
     * setSelected, so it starts out holding the starting selection.
     */
    private List<String> selectedIds = new ArrayList<String>();

    /**
     * 初始的选中项
     */
    private List<String> initialSelectedIds = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_mbuy_fragment_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init view
        rootView = (LinearLayout) view.findViewById(R.id.mbuy_select_container);

        // init data
        String title = getActivity().getString(R.string.tm_str_select);
        // Cleared first because onViewCreated runs again whenever the view is rebuilt, and rows
        // add to these lists as they are created.
        selectedViews.clear();
        selectedIds.clear();
        initialSelectedIds.clear();

        // Any component that is not multi-select is cast to the single-select type, so it must be
        // one or the cast throws.
        if (component instanceof TMMbuyMultiSelectComponent) {
            type = TYPE_MULTI_SELECT;
            msComponent = (TMMbuyMultiSelectComponent) component;
            // The component title is appended to the generic select string taken from resources.
            title += msComponent.getTitle();
            if (msComponent.getSelectedIds() != null) {
                initialSelectedIds = msComponent.getSelectedIds();
            }
            createMultiSelectView(msComponent);
        } else {
            type = TYPE_SINGLE_SELECT;
            sComponent = (TMMbuySingleSelectComponent<TMMbuyOption>) component;
            title += sComponent.getTitle();
            if (sComponent.getSelectedId() != null) {
                initialSelectedIds.add(sComponent.getSelectedId());
            }
            createSingleSelectView(sComponent);
        }

        // set title
        if (getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(title);
        }
    }

    /**
     * Adds a row followed by a divider for every option; an empty option list leaves the container
     * untouched.
     */
    private View createSingleSelectView(TMMbuySingleSelectComponent<TMMbuyOption> component) {
        int size = component.getOptions().size();
        if (size == 0) {
            return rootView;
        }
        for (int i = 0; i < size; i++) {
            TMMbuyOption option = component.getOptions().get(i);
            boolean selected = isSelected(component, option.getId());
            View itemView = createItem(option, selected);
            rootView.addView(itemView);
            rootView.addView(DividerUtils.createDivider(getActivity()));
        }
        return rootView;
    }

    /**
     * Lays out groups one after another, with a divider after each non-empty group rather than
     * after each row; a null or empty group list adds nothing.
     */
    private View createMultiSelectView(TMMbuyMultiSelectComponent component) {
        List<TMMbuySelectGroup> groups = component.getGroups();
        if (groups == null || groups.size() == 0) {
            return rootView;
        }
        for (TMMbuySelectGroup group : groups) {
            int size = group.getOptions().size();
            if (size == 0) {
                continue;
            }
            for (int j = 0; j < size; j++) {
                TMMbuyOption option = group.getOptions().get(j);
                boolean selected = isSelected(component, option.getId());
                View itemView = createItem(option, selected);
                rootView.addView(itemView);
            }
            rootView.addView(DividerUtils.createDivider(getActivity()));
        }
        return rootView;
    }

    /**
     * Inflates a row and stores its option and child views in an ItemTag so clicks can find them,
     * then applies the starting state; when isSelected is true this also appends the option id to
     * selectedIds.
     */
    private View createItem(TMMbuyOption option, boolean isSelected) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tm_view_mbuy_list_item, null);
        ItemTag tag = new ItemTag();
        tag.option = option;
        tag.titleView = (TextView) view.findViewById(R.id.mbuy_list_item_title);
        tag.titleView.setText(option.getText());
        tag.selectIcon = (ImageView) view.findViewById(R.id.mbuy_list_item_select);
        view.setTag(tag);
        view.setOnClickListener(this);
        setSelected(view, isSelected);
        return view;
    }

    /**
     * Keeps the icon, selectedIds and selectedViews in step for one row; views without an ItemTag
     * are ignored.
     */
    private void setSelected(View v, boolean selected) {
        ItemTag tag = getTag(v);
        if (tag != null) {
            if (selected) {
                tag.selectIcon.setVisibility(View.VISIBLE);
                selectedIds.add(tag.option.getId());
                selectedViews.add(v);
            } else {
                tag.selectIcon.setVisibility(View.GONE);
                selectedIds.remove(tag.option.getId());
                selectedViews.remove(v);
            }
        }
    }

    /**
     * Hides the icon and drops the option id of each given view, then removes the whole batch from
     * selectedViews with a single removeAll.
     */
    private void unSelect(List<View> toBeUnSelectedViews) {
        for (View v : toBeUnSelectedViews) {
            ItemTag tag = getTag(v);
            if (tag == null) {
                return;
            }
            tag.selectIcon.setVisibility(View.GONE);
            selectedIds.remove(tag.option.getId());
        }
        selectedViews.removeAll(toBeUnSelectedViews);
    }


    /**
     * Tapping an unselected row first clears every selected row in its group, then selects it. In
     * single-select mode isInSameGroup is always true, so with A selected, tapping B leaves only
     * B. Tapping a selected row clears it only when isInRequiredGroup is false, which in
     * single-select mode it never is.
     */
    @Override
    public void onClick(View v) {
        ItemTag tag = getTag(v);
        if (tag != null) {
            if (!isSelected(v)) {
                List<View> unselectedViews = new ArrayList<View>();
                for (View oldSelectedView : selectedViews) {
                    if (isInSameGroup(oldSelectedView, v)) {
                        unselectedViews.add(oldSelectedView);
                    }
                }
                unSelect(unselectedViews);
                setSelected(v, true);
            } else {
                if (!isInRequiredGroup(msComponent, v)) {
                    setSelected(v, false);
                }
            }

            // Single-select needs just one tap, so the fragment pops itself off the back stack
            // right after it.
            if (type == TYPE_SINGLE_SELECT && getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Returns the field itself; onDestroy copies it into a new list before handing it on.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    private ItemTag getTag(View v) {
        return (v.getTag() == null || !(v.getTag() instanceof ItemTag)) ? null : (ItemTag) v.getTag();
    }

    /**
     * Returns true, meaning the row cannot be cleared, in single-select mode or when the component
     * is null; only in multi-select mode with a component does MbuyComponentUtils decide. A view
     * without an ItemTag gives false.
     */
    private boolean isInRequiredGroup(TMMbuyMultiSelectComponent component, View v) {
        ItemTag tag = getTag(v);
        if (tag == null) {
            return false;
        }

        return type == TYPE_MULTI_SELECT && component != null ?
                MbuyComponentUtils.isRequiredOption(component, tag.option.getId()) :
                true;
    }

    /**
     * Views without an ItemTag never match; in single-select mode every pair of tagged rows counts
     * as one group.
     */
    private boolean isInSameGroup(View v1, View v2) {
        ItemTag tag1 = getTag(v1);
        ItemTag tag2 = getTag(v2);
        if (tag1 == null || tag2 == null) {
            return false;
        }
        return type == TYPE_MULTI_SELECT && msComponent != null ?
                MbuyComponentUtils.isSameGroup(msComponent, tag1.option.getId(), tag2.option.getId()) :
                true;
    }

    /**
     * Starting state for multi-select: an option is selected when its id is in the component's
     * stored list, and a null list selects nothing.
     */
    public boolean isSelected(TMMbuyMultiSelectComponent component, String optionId) {
        List<String> selectedIds = component.getSelectedIds();
        return selectedIds != null && selectedIds.contains(optionId);
    }

    /**
     * Starting state for single-select: matches the component's one stored id with equals, and a
     * null id selects nothing.
     */
    private <T> boolean isSelected(TMMbuySingleSelectComponent<T> component, String optionId) {
        String selectedId = component.getSelectedId();
        return selectedId != null && selectedId.equals(optionId);
    }

    /**
     * Current on-screen state, read from selectedIds rather than from the component.
     */
    private boolean isSelected(View v) {
        ItemTag tag = getTag(v);
        return tag != null && selectedIds != null && selectedIds.contains(tag.option.getId());
    }

    /**
     * True when the counts differ or any starting id is missing: starting [a, b] and now [b, a]
     * counts as unchanged, while [a] to [c] has equal sizes but fails containsAll, so it counts as
     * changed.
     */
    public boolean selectionChanged() {
        return selectedIds.size() != initialSelectedIds.size() || !selectedIds.containsAll(initialSelectedIds);
    }

    @Override
    public boolean allowPopback() {
        return true;
    }

    @Override
    public void setComponent(TMMbuyComponent component) {
        this.component = component;
    }

    @Override
    public String generateTag() {
        return TMMbuySelectFragment.class.getSimpleName();
    }

    /**
     * Attached to each row with setTag so the click handler can get back the option and the icon
     * to toggle.
     */
    static class ItemTag {
        TMMbuyOption option;
        TextView titleView;
        ImageView selectIcon;

        private ItemTag() {
        }
    }

    @Override
    public void onDestroy() {
        // Writes back only a changed selection, passing a fresh list so the component does not
        // hold the fragment's own list.
        if (selectionChanged()) {
            ArrayList<String> list = new ArrayList<String>();
            list.addAll(getSelectedIds());
            afterSelected(component, list);
        }
        ((TMOrderMbuyActivity) getActivity()).onSubFragmentDestroyed();
        super.onDestroy();
    }

    /**
     * Multi-select components receive the whole list, the two address component types receive its
     * first id, and other types are left unchanged; a null component or list does nothing.
     */
    private void afterSelected(TMMbuyComponent component, List<String> result) {
        if (component == null || result == null) {
            return;
        }

        if (component instanceof TMMbuyMultiSelectComponent) {
            ((TMMbuyMultiSelectComponent) component).setSelectedIds(result);
        } else if (component instanceof TMMbuyAddressComponent) {
            ((TMMbuyAddressComponent) component).setSelectedId(result.get(0));
        } else if (component instanceof TMMbuyServiceAddressComponent) {
            ((TMMbuyServiceAddressComponent) component).setSelectedId(result.get(0));
        }
    }
}
