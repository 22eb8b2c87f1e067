/*
 * Supplies the purchase page's list adapter and no panels of its own. Adapter picks each row's
 * panel in order: a render-engine view first, then a PurchaseItemView for view type 11, then the
 * base adapter's own holder. After the base getView builds a row, the adapter hands that view, the
 * component id and the component JSON to viewPlusProtocol when one is set.
 */
package com.tmall.wireless.mbuy.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.purchase.kit.view.adapter.PurchaseAdapter;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.tao.purchase.inject.Implementation;

import unnamed.BaseComponentPanel;
import unnamed.Component2;
import unnamed.ComponentJsonHelper;
import unnamed.PanelFactory;
import unnamed.PurchaseItemView;
import unnamed.PurchaseViewFactory;
import unnamed.PurchaseViewSupport;

/** The page's panel factory: the row adapter, with render-engine rows and the script layer. */
@Implementation
public class ViewProvider implements PanelFactory {

    public static class Adapter extends PurchaseAdapter {
        /**
         * Optional; while it is null, getView returns rows without the binding step.
         */
        public PurchaseViewSupport viewPlusProtocol;

        public Adapter(Context context) {
            super(context);
        }

        @Override
        public BaseComponentPanel getViewHolder(int position) {
            BaseComponentPanel panel = PurchaseViewFactory.createRenderView(context, components.get(position));
            // Type 11 gets this panel only when the render factory returned none for the row.
            if (panel == null && getItemViewType(position) == 11) {
                // The item row with the service strip, whose tap opens the service detail.
                panel = new PurchaseItemView(context);
            }
            // When neither case gave a panel, the base adapter builds the holder.
            return panel != null ? panel : super.getViewHolder(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            Component2 component = components.get(position);
            // Only ViewGroup rows are bound; other views are returned as they are.
            if (viewPlusProtocol != null && view instanceof ViewGroup) {
                viewPlusProtocol.bindComponent((ViewGroup) view, ComponentJsonHelper.getComponentId(component),
                        ComponentJsonHelper.buildComponentJson(component));
            }
            return view;
        }
    }

    @Override
    public BaseComponentPanel createPanel(Context context, int type) {
        // Gives no panel for any type; rows get their panels from Adapter.getViewHolder.
        return null;
    }

    @Override
    public PurchaseAbstractAdapter createAdapter(Context context) {
        return new Adapter(context);
    }
}
