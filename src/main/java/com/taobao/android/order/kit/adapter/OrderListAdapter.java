/*
 * Backs an Android list of order CellModel rows, turning each row into a view through a view
 * holder picked by the cell's type description. Rows arrive through the constructor, setData or
 * addData; when an ItemConverter is set, setData and addData store its output instead of the cells
 * passed in. Every change that alters the list calls notifyDataSetChanged. getView creates a
 * holder from CellHolderIndexImp for a fresh view, keeps it in the view's tag for reuse, and
 * before each bind hands it the event namespace and service manager. Both constructors call
 * registerCellHolders before any view is built.
 */
package com.taobao.android.order.kit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.android.order.kit.render.CellHolderIndexImp;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder;
import unnamed.CellHolderRegistry;
import unnamed.CellModel;
import unnamed.ItemConverter;
import unnamed.ServiceManager;

/**
 * 订单列表Adapter
 *
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * Gives each cell type description both a view-type number (getItemViewType) and a holder
     * instance (getViewHolder); its size is the view-type count.
     */
    protected CellHolderIndexImp mViewHolderIndex = CellHolderIndexImp.INSTANCE;
    protected List<CellModel> mCellList;
    /**
     * Only setData and addData pass cells through it; the list given to the constructor is stored
     * unfiltered.
     */
    private ItemConverter mSplitJoinRule;
    /**
     * Created lazily by register, so holders receive null until a service is registered.
     */
    public ServiceManager mServiceManager;
    private String mNameSpace;

    public OrderListAdapter() {
        CellHolderRegistry.registerCellHolders();
    }

    public OrderListAdapter(List<CellModel> orderCells) {
        mCellList = orderCells;
        CellHolderRegistry.registerCellHolders();
    }

    /**
     * Returns this so calls can be chained.
     */
    public OrderListAdapter setEventNameSpace(String nameSpace){
        mNameSpace = nameSpace;
        return this;
    }

    public <S> void register(Class<S> service, S o) {
        if (mServiceManager == null) {
            mServiceManager = new ServiceManager();
        }
        // The cast re-checks o against the service class at runtime.
        mServiceManager.registerService(service, service.cast(o));
    }

    public void setSplitJoinRule(ItemConverter splitJoinRule) {
        mSplitJoinRule = splitJoinRule;
    }

    /**
     * Returns the live list; changes made through it skip notifyDataSetChanged.
     */
    public List<CellModel> getData(){
        return mCellList;
    }

    /**
     * 重置List
     *
     * @param orderCells
     */
    public void setData(List<CellModel> orderCells) {
        // A null list is ignored: the old rows stay and no refresh fires.
        if (orderCells != null) {
            if (mSplitJoinRule != null) {
                mCellList = mSplitJoinRule.filterAll(orderCells);
            } else {
                // Stores the caller's list itself, so a later addData or remove changes that list
                // too.
                mCellList = orderCells;
            }
            notifyDataSetChanged();
        }
    }

    public boolean remove(CellModel orderCell) {
        boolean isRemove = false;
        // The size check skips remove on an empty list, so nothing is refreshed.
        if (orderCell != null && mCellList != null && mCellList.size() >= 1) {
            isRemove = mCellList.remove(orderCell);
            if (isRemove) {
                notifyDataSetChanged();
            }
        }
        return isRemove;
    }

    /**
     * 增加List
     *
     * @param orderCells
     */
    public void addData(List<CellModel> orderCells) {
        // An empty or null list is a no-op.
        if (orderCells != null && orderCells.size() != 0) {
            if (mCellList == null) {
                mCellList = new ArrayList<CellModel>();
            }
            List<CellModel> newCellList = null;
            if (mSplitJoinRule != null) {
                newCellList = mSplitJoinRule.filterAll(orderCells);
            } else {
                newCellList = orderCells;
            }
            mCellList.addAll(newCellList);
            notifyDataSetChanged();
        }
    }

    /**
     * 增加单个Cell
     *
     * @param orderCell
     */
    public void addData(CellModel orderCell) {
        if (orderCell != null) {
            if (mCellList == null) {
                mCellList = new ArrayList<CellModel>();
            }
            if (mSplitJoinRule != null) {
                // filter returns a collection, so one incoming cell may add zero, one or several
                // rows.
                mCellList.addAll(mSplitJoinRule.filter(orderCell));
            } else {
                mCellList.add(orderCell);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the current list in place rather than replacing it.
     */
    public void clearData() {
        if (mCellList != null) {
            mCellList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mCellList == null ? 0 : mCellList.size();
    }

    @Override
    public CellModel getItem(int position) {
        // No bounds or null check; callers must pass a position below getCount.
        return mCellList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever rows before it are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaseViewHolder<CellModel> viewHolder;
        if (convertView == null) {
            viewHolder = getViewHolder(position, parent.getContext());
            if (viewHolder != null) {
                convertView = viewHolder.makeView(parent);
                convertView.setTag(viewHolder);
            }
        } else {
            // The holder stored at setTag below comes back here; the placeholder view made further
            // down carries no tag, so it yields null and is replaced again.
            viewHolder = (BaseViewHolder<CellModel>) convertView.getTag();
        }

        if (viewHolder != null) {
            // Namespace and services are pushed on every bind because either can change after the
            // holder was created.
            viewHolder.setEventNameSpace(mNameSpace);
            viewHolder.mServiceManager = mServiceManager;
            viewHolder.bindData(mCellList.get(position));
        } else {
            // When no holder exists for the cell type, an empty View is shown instead.
            convertView = new View(parent.getContext());
        }
        return convertView;
    }

    @SuppressWarnings("unchecked")
    protected BaseViewHolder getViewHolder(int position, Context context) {
        return mViewHolderIndex.createView(mCellList.get(position).getCellTypeDesc(), context);
    }

    @Override
    public int getViewTypeCount() {
        return mViewHolderIndex.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return a value below getViewTypeCount for the list's view recycling to work.
        return mViewHolderIndex.type(mCellList.get(position).getCellTypeDesc());
    }
}
