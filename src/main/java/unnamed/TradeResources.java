package unnamed;

/**
 * Integer resource identifiers grouped by kind: attribute, drawable, view id, layout and string.
 * Code uses them to look up views, layouts, strings and drawables. The fields are public and not
 * final, so any code can reassign them.
 */
public final class TradeResources {
    public static final class attr {
        /**
         * Attribute identifiers. The styleable arrays below list attribute identifiers of the same
         * kind.
         */
        public static int TC_A_A = 1023803500;

        public static int TC_A_B = 1023803501;

        public static int TC_A_C = 1023803502;

        public static int TC_A_D = 1023803503;

        public static int TC_A_E = 1023803504;

        public static int TC_A_F = 1023803505;

        public static int TC_A_G = 1023803506;

        public static int TC_A_H = 1023803507;

        public static int TC_D_D = 1023803508;
    }
    public static final class drawable {
        /**
         * Drawable identifiers used as view backgrounds and images.
         */
        public static int dialog_btn_bg = 1023541250;

        public static int psts_tab_bg = 1023541291;

        public static int trade_service_bg = 1023541401;

        public static int trade_service_border_bg = 1023541402;

        public static int trade_wheel_center = 1023541403;

        public static int uik_list_logo = 1023541404;
    }
    public static final class id {
        /**
         * View identifiers for finding views inside the inflated layouts.
         */
        public static int adaptive = 1024065537;

        public static int fl_container = 1024066050;

        public static int ll_bottom_bar = 1024065731;

        public static int rl_clear_file_cache = 1024066060;

        public static int rl_clear_mem_cache = 1024066059;

        public static int tabs = 1024066057;

        public static int tv_OK = 1024065732;

        public static int tv_cancel = 2131624233;

        public static int tv_confirm = 2131624898;

        public static int tv_title = 2131624895;

        public static int unit_dp = 1024065538;

        public static int unit_sp = 1024065539;

        public static int vp_setting = 1024066058;
    }
    public static final class layout {
        /**
         * Layout identifiers to inflate for the dialogs and the settings board.
         */
        public static int trade_container_dialog = 1023606948;

        public static int trade_setting_dialog = 1023606950;

        public static int trade_template_setting_board = 1023606951;
    }
    public static final class string {
        /**
         * String identifiers for dialog buttons, titles, icon glyphs and cache-clearing settings
         * text.
         */
        public static int trade_dialog_cancel_btn_text = 1023869114;

        public static int trade_dialog_confirm_btn_text = 1023869115;

        public static int trade_dialog_title_text = 1023869116;

        public static int trade_icon_back = 1023869113;

        public static int trade_icon_question = 1023869112;

        public static int trade_icon_right_arrow = 1023869111;

        public static int trade_setting_clear_cache_finished = 1023869120;

        public static int trade_setting_clear_file_cache_text = 1023869119;

        public static int trade_setting_clear_memory_cache_text = 1023869118;

        public static int trade_setting_template_board_title = 1023869117;

        public static int uik_refresh_arrow = 1023869121;
    }
    public static final class styleable {
        /**
         * Attribute set for the tab strip, in the order used when reading styled attributes. Each
         * PagerSlidingTabStrip_ constant below is a position in this array, not an identifier. The
         * eleven constants cover positions 0 through 10 exactly once.
         */
        public static int[] PagerSlidingTabStrip = {
            1023475716, 1023475717, 1023475718, 1023475719,
            1023475720, 1023475721, 1023475722, 1023475723,
            1023475724, 1023475725, 1023475726
        };

        /**
         * For example, divider_color is 2, so its value is read from the third entry of the
         * obtained attributes. Declaration order here does not match array order, so always use
         * the constant.
         */
        public static int PagerSlidingTabStrip_divider_color = 2;

        public static int PagerSlidingTabStrip_divider_padding = 5;

        public static int PagerSlidingTabStrip_indicator_color = 0;

        public static int PagerSlidingTabStrip_indicator_height = 3;

        public static int PagerSlidingTabStrip_scroll_offset = 7;

        public static int PagerSlidingTabStrip_should_expand = 9;

        public static int PagerSlidingTabStrip_tab_background = 8;

        public static int PagerSlidingTabStrip_tab_padding_left_right = 6;

        public static int PagerSlidingTabStrip_text_all_caps = 10;

        public static int PagerSlidingTabStrip_underline_color = 1;

        public static int PagerSlidingTabStrip_underline_height = 4;

        /**
         * Two-entry attribute set; horizontal space is read at position 0 and the maximum visible
         * count at position 1.
         */
        public static int[] TradeEllipsizedView = {
            1023475727, 1023475728
        };

        public static int TradeEllipsizedView_trade_horizontal_space = 0;

        public static int TradeEllipsizedView_trade_max_visible_num = 1;

        /**
         * Nineteen-entry attribute set for view features. The constants that follow map each
         * feature name to a distinct position from 0 to 18.
         */
        public static int[] TradeFeatureNameSpace = {
            1023475730, 1023475731, 1023475732, 1023475733,
            1023475734, 1023475735, 1023475736, 1023475737,
            1023475738, 1023475739, 1023475740, 1023475741,
            1023475742, 1023475743, 1023475744, 1023475745,
            1023475746, 1023475747, 1023475748
        };

        public static int TradeFeatureNameSpace_trade_uik_autoScaleFeature = 12;

        public static int TradeFeatureNameSpace_trade_uik_binaryPageFeature = 5;

        public static int TradeFeatureNameSpace_trade_uik_bounceScrollFeature = 10;

        public static int TradeFeatureNameSpace_trade_uik_cellAnimatorFeature = 15;

        /**
         * Position 0, the first entry of TradeFeatureNameSpace.
         */
        public static int TradeFeatureNameSpace_trade_uik_clickDrawableMaskFeature = 0;

        public static int TradeFeatureNameSpace_trade_uik_clickViewMaskFeature = 4;

        public static int TradeFeatureNameSpace_trade_uik_dragToRefreshFeature = 17;

        public static int TradeFeatureNameSpace_trade_uik_imageShapeFeature = 18;

        public static int TradeFeatureNameSpace_trade_uik_imagesavefeature = 14;

        public static int TradeFeatureNameSpace_trade_uik_parallaxScrollFeature = 9;

        public static int TradeFeatureNameSpace_trade_uik_pencilShapeFeature = 11;

        public static int TradeFeatureNameSpace_trade_uik_pinnedHeaderFeature = 6;

        public static int TradeFeatureNameSpace_trade_uik_pullToRefreshFeature = 7;

        public static int TradeFeatureNameSpace_trade_uik_ratioFeature = 1;

        public static int TradeFeatureNameSpace_trade_uik_recyclerCellAnimatorFeature = 16;

        public static int TradeFeatureNameSpace_trade_uik_rotateFeature = 13;

        public static int TradeFeatureNameSpace_trade_uik_roundFeature = 2;

        public static int TradeFeatureNameSpace_trade_uik_roundRectFeature = 3;

        public static int TradeFeatureNameSpace_trade_uik_stickyScrollFeature = 8;

        /**
         * One-entry attribute set; its only index constant is 0.
         */
        public static int[] TradeServicePresenter = {
            1023475729
        };

        public static int TradeServicePresenter_trade_text_size_unit = 0;
    }
}
