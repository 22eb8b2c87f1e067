/*
 * Feeds the refund list view a flat list of modules built from the activity's nested rows, with
 * one list item per module. setViewModuleses keeps the nested list, rebuilds the flat copy, drops
 * modules that TMRefundViewFactory flags as empty buttons, and then notifies the view.
 * TMRefundViewFactory also creates and fills each item view and gives each module its view type.
 * Every bound view gets the listener, so its actions reach the activity.
 */
package com.tmall.wireless.refund.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tmall.wireless.refund.model.ViewModules;
import com.tmall.wireless.refund.view.RefundModuleView;
import com.tmall.wireless.refund.view.TMRefundViewFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TMRefundListAdapter extends BaseAdapter {

    public interface RefundApiOperateListener {
        public void onRefundApiOperate(Object data);
    }

    private List<ViewModules> mViewModuleses;
    /**
     * Same object the caller passed in. Changing it later changes nothing on screen until
     * setViewModuleses runs again.
     */
    private List<List<ViewModules>> mSourceViewModules;
    private RefundApiOperateListener listener;
    private Context mContext;

    public TMRefundListAdapter(Context context,
                               RefundApiOperateListener listener) {
        mContext = context;
        mViewModuleses = new ArrayList<ViewModules>();
        this.listener = listener;
    }

    public List<List<ViewModules>> getViewModuleses() {
        return mSourceViewModules;
    }

    public void setViewModuleses(List<List<ViewModules>> viewModuleses) {
        mSourceViewModules = viewModuleses;
        mViewModuleses.clear();
        if (mSourceViewModules != null && mSourceViewModules.size() > 0) {
            for (List<ViewModules> moduleses : mSourceViewModules) {
                // Modules of all rows are joined in row order, so a row of three modules takes
                // three list positions.
                mViewModuleses.addAll(moduleses);
            }

            removeInvalidViewModule();
        }

        notifyDataSetChanged();
    }

    private void removeInvalidViewModule() {
        Iterator<ViewModules> iterator = mViewModuleses.iterator();
        while (iterator.hasNext()) {
            ViewModules viewModules = iterator.next();
            if (TMRefundViewFactory.isEmptyButtonModule(viewModules)) {
                iterator.remove();
            }
        }
    }

    @Override
    public int getCount() {
        return mViewModuleses == null ? 0 : mViewModuleses.size();
    }

    @Override
    public ViewModules getItem(int position) {

        return mViewModuleses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Android only hands back recycled views of the same type, which lets getView cast
        // convertView without checking its kind.
        return TMRefundViewFactory.getModuleIndex(getItem(position));
    }

    @Override
    public int getViewTypeCount() {
        return TMRefundViewFactory.ModuleType.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewModules viewModules = getItem(position);

        RefundModuleView v;

        if (convertView == null) {
            v = TMRefundViewFactory.createView(viewModules, mContext);
        } else {
            v = (RefundModuleView) convertView;
        }

        // A reused view is refilled from the module at this position.
        TMRefundViewFactory.updateView(v, viewModules);
        v.setOnRefundApiOperateListener(listener);

        return v;
    }

}
