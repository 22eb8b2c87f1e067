/*
 * Turns list components into view holders in two steps. getViewType maps a component's
 * ComponentType to a ViewType; for CUSTOM components it maps the CustomComponentType stored as the
 * component's content. createView then builds the matching holder. getViewTypeCount reports how
 * many real view types exist, which is UNKNOWN left out.
 */
package com.tmall.wireless.address.v2.base;

import android.content.Context;
import android.view.ViewGroup;

import com.tmall.wireless.address.v2.base.component.CustomComponentType;

import unnamed.ComponentViewHolder;
import unnamed.BaseComponent;
import unnamed.CommonAddressViewHolder;
import unnamed.CustomComponent;
import unnamed.DividerViewHolder;
import unnamed.ServiceAddressViewHolder;
import unnamed.SplitterViewHolder;

/**
 *
 * 视图工具类
 *
 */

public class ViewBuilder {


    public static ComponentViewHolder createView(BaseComponent component, Context context, ViewGroup parent) {
        ViewType viewType = getViewType(component);
        // Stays null for UNKNOWN, so callers must handle a missing holder.
        ComponentViewHolder view = null;
        switch (viewType) {
            case SERVICE_ADDR:
                view = new ServiceAddressViewHolder(context, parent);
                break;
            case COMMON_ADDR:
                view = new CommonAddressViewHolder(context, parent);
                break;
            case DIVIDER:
                view = new DividerViewHolder(context, parent);
                break;
            case SPLITTER:
                view = new SplitterViewHolder(context, parent);
                break;
            case UNKNOWN:
            default:
                break;
        }
        return view;
    }


    public static int getViewTypeCount() {
        return ViewType.size();
    }


    /**
     * The component must be non-null and its type must be non-null, since switching on a null enum
     * throws NullPointerException. Any type not matched below, for example a CUSTOM component
     * whose content is UNKNOWN, resolves to ViewType.UNKNOWN.
     */
    public static ViewType getViewType(BaseComponent component) {
        ViewType viewType = ViewType.UNKNOWN;
        switch (component.getComponentType()) {
            case SERVICE_ADDR:
                viewType = ViewType.SERVICE_ADDR;
                break;
            case COMMON_ADDR:
                viewType = ViewType.COMMON_ADDR;
                break;
            case CUSTOM:
                // An unchecked cast: every CUSTOM component must be a CustomComponent whose
                // content is a CustomComponentType, or this cast or the switch below fails.
                CustomComponent<CustomComponentType> customComponent = (CustomComponent<CustomComponentType>) component;
                CustomComponentType customComponentType = customComponent.getContent();
                switch (customComponentType) {
                    case DIVIDER: viewType = ViewType.DIVIDER;
                        break;
                    case SPLITTER: viewType = ViewType.SPLITTER;
                        break;
                    case UNKNOWN:
                    default:
                        break;
                }
                break;
            case UNKNOWN:
            default:
                break;
        }
        return viewType;
    }

    public enum  ViewType {
        SERVICE_ADDR(0), COMMON_ADDR(1),
        DIVIDER(2), SPLITTER(3),
        UNKNOWN(-1);

        /**
         * Real types use 0 to 3 and UNKNOWN uses -1, so UNKNOWN falls outside the range 0 to
         * size()-1.
         */
        private int index;

        public static int size() {
            // Five constants minus UNKNOWN gives 4, which matches the indexes 0 to 3.
            return ViewType.values().length - 1;
        }

        private ViewType(int index) {
            this.index = index;
        }

        public int index() {
            return index;
        }
    }
}
