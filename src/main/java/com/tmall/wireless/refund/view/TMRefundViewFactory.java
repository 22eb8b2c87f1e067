/*
 * Maps module names to view types and creates and binds the matching views. ModuleType registers
 * each constant under its desc in a static map, and any unknown name falls back to OrderDescView.
 * createView picks the view class, updateView binds data to it, getModuleIndex returns the type's
 * index, and isEmptyButtonModule flags a button module that has no buttons.
 */
package com.tmall.wireless.refund.view;

import android.content.Context;

import com.tmall.wireless.refund.model.ViewModules;

import java.util.HashMap;
import java.util.Map;

/**
 * 退货/退款列表 item创建
 */
public class TMRefundViewFactory {

    public static int getModuleIndex(ViewModules viewModules) {
        // An unknown or null mModuleName falls back to OrderDescView, so it gets index 0.
        ModuleType type = ModuleType.getComponentTypeByDesc(viewModules.mModuleName);
        return type.index;
    }

    /**
     * 根据ViewModules创建对应的模块视图
     */
    public static RefundModuleView createView(ViewModules viewModules, Context context) {
        RefundModuleView RefundModuleView = null;
        ModuleType type = ModuleType.getComponentTypeByDesc(viewModules.mModuleName);
        // Every constant has a case and the lookup never returns null, so a view is created for
        // any module name.
        switch (type) {
            case OrderDescView:
                RefundModuleView = new OrderDescView(context);
                break;
            case ItemDescView:
                RefundModuleView = new ItemDescView(context);
                break;
            case OrderFeeView:
                RefundModuleView = new OrderFeeView(context);
                break;
            case OrderButtonView:
                RefundModuleView = new OrderButtonView(context);
                break;
            case BannerView:
                RefundModuleView = new BannerView(context);
                break;
            default:
                break;
        }
        return RefundModuleView;
    }

    /**
     * 更新组件
     */
    public static void updateView(RefundModuleView RefundModuleView, ViewModules viewModules) {
        // A null view is ignored.
        if (RefundModuleView != null) {
            RefundModuleView.updateModuleView(viewModules);
        }
    }

    public static boolean isEmptyButtonModule(ViewModules viewModules) {
        ModuleType type = ModuleType.getComponentTypeByDesc(viewModules.mModuleName);
        // True only for a button module whose list is null or empty; modules of any other type
        // always give false.
        return (type == ModuleType.OrderButtonView && (viewModules.mButtonList == null || viewModules.mButtonList.size() == 0));
    }

    public enum ModuleType {
        /**
         * view类型
         **/
        OrderDescView(0, "OrderDescView"),

        /**
         * view类型
         **/
        ItemDescView(1, "ItemDescView"),

        /**
         * view类型
         **/
        OrderFeeView(2, "OrderFeeView"),

        /**
         * view类型
         **/
        OrderButtonView(3, "OrderButtonView"),

        /**
         * view类型
         **/
        BannerView(4, "BannerView"),;

        /**
         * Filled once by the static block when the enum is initialized and keyed by desc, so a
         * lookup must match desc exactly, including case.
         */
        private static Map<String, ModuleType> typesByDesc = new HashMap<String, ModuleType>();

        /**
         * Matches the declaration order here, from 0 for OrderDescView to 4 for BannerView.
         */
        public int index;

        public String desc;

        static {
            for (ModuleType type : ModuleType.values()) {
                typesByDesc.put(type.desc, type);
            }
        }

        /**
         * 根据desc名称获取ComponentType
         *
         * @param desc 找不到对应类型时，默认返回OrderDescView。
         */
        public static ModuleType getComponentTypeByDesc(String desc) {
            // For example, "BannerView" gives BannerView, while "bannerview" or null gives
            // OrderDescView.
            ModuleType type = typesByDesc.get(desc);
            if (type == null) {
                type = ModuleType.OrderDescView;
            }
            return type;
        }

        /**
         * The number of constants, which is 5 here.
         */
        public static int size() {
            return ModuleType.values().length;
        }

        private ModuleType(int index, String desc) {
            this.index = index;
            this.desc = desc;
        }

        @Override
        public String toString() {
            // Returns desc, which for every constant here is the same text as the constant name.
            return this.desc;
        }
    }
}
