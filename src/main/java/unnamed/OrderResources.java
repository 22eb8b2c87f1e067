/*
 * Holds integer keys grouped by resource kind in seven nested classes: styleable, string, layout,
 * id, drawable, dimen and attr. No value is computed; each is a literal. Every field is public
 * static but not final, so callers read the current field value at run time instead of having it
 * folded in when compiled, and any code can overwrite it. Because these fields are not
 * compile-time constants, they cannot be used as case labels in a switch; comparisons have to use
 * if/else. Styleable arrays come paired with index fields that pick one entry from the array.
 */
package unnamed;

public final class OrderResources {

    /**
     * Each int[] lists a group's members, and the int fields after it are positions in that array.
     * OrderEllipsizableView has two entries, so its index fields are 0 and 1;
     * OrderServicePresenter1 has one entry, reached through index 0. Adding or reordering array
     * entries means updating those indexes together, since a stale index reads the wrong entry or
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final class styleable {
        /**
         * The array object itself is mutable as well as the field, so its contents can be changed
         * in place by any code that holds a reference to it.
         */
        public static int[] OrderEllipsizableView = {1023475749, 1023475750};
        public static int OrderEllipsizableView_order_horizontal_space1 = 0;
        /**
         * Index 1 selects the second value of OrderEllipsizableView, the last valid position in
         * that two-entry array.
         */
        public static int OrderEllipsizableView_order_max_visible_num1 = 1;
        public static int[] OrderServicePresenter1 = {1023475751};
        /**
         * Index 0 is the only valid position in the one-entry OrderServicePresenter1 array.
         */
        public static int OrderServicePresenter1_order_text_size_unit1 = 0;
    }

    /**
     * Keys for string entries; each field holds an int key, not the text, which has to be looked
     * up by that key.
     */
    public static final class string {
        public static int app_name = 1023869122;
        public static int order_call_phone_unavailable_tip = 1023869202;
        public static int order_more_tv = 1023869203;
        public static int sub_image = 1023869201;
    }

    /**
     * Keys for layout entries; every value in this group is distinct, so each key names exactly
     * one layout.
     */
    public static final class layout {
        public static int order_bundle_divider = 1023606790;
        public static int order_detail_address = 1023606791;
        public static int order_detail_label = 1023606792;
        public static int order_detail_label_item = 1023606793;
        public static int order_detail_logistic = 1023606794;
        public static int order_detail_memo = 1023606795;
        public static int order_detail_orderinfo = 1023606796;
        public static int order_detail_orderinfo_item = 1023606797;
        public static int order_detail_paydetail = 1023606798;
        public static int order_detail_paydetail_item = 1023606799;
        public static int order_detail_paydetail_v2 = 1023606800;
        public static int order_detail_seller = 1023606801;
        public static int order_detail_status_tb = 1023606802;
        public static int order_detail_step_pay_info = 1023606803;
        public static int order_detail_step_pay_info_item = 1023606804;
        public static int order_detail_talkseller = 1023606805;
        public static int order_detail_timeout = 1023606806;
        public static int order_item_divider = 1023606807;
        public static int order_item_divider_bg = 1023606808;
        public static int order_line_divider = 1023606809;
        public static int order_list_item_button = 1023606810;
        public static int order_list_item_button_highlight = 1023606811;
        public static int order_list_item_extrainfo = 1023606812;
        public static int order_list_item_goods = 1023606813;
        public static int order_list_item_operate = 1023606814;
        public static int order_list_item_pay = 1023606815;
        public static int order_list_item_shop = 1023606816;
        public static int order_popupwindow = 1023606817;
        public static int order_step_pop_button = 1023606818;
        public static int order_step_pop_item = 1023606819;
        public static int order_step_popwindow = 1023606820;
        public static int trade_docker_banner = 1023606949;
    }

    /**
     * Keys for view ids, listed alphabetically by name rather than by value, so the order here
     * says nothing about the numbers and new entries go in by name.
     */
    public static final class id {
        public static int adaptive = 1024065537;
        public static int biz_label_copy = 1024065599;
        public static int biz_label_desc_container = 1024065596;
        public static int biz_label_desc_title = 1024065597;
        public static int biz_label_desc_value = 1024065598;
        public static int buttons_layout = 1024065650;
        public static int current_step = 1024065622;
        public static int goods_title_layout = 1024065643;
        public static int icon_contact_ww = 1024065632;
        public static int icon_logistic = 1024065572;
        public static int item_title = 2131624642;
        public static int item_title_tips = 1024065668;
        public static int item_value = 1024065666;
        public static int item_value_tips = 1024065667;
        public static int item_value_view = 1024065665;
        public static int iv_banner = 1024066052;
        public static int iv_banner_icon = 1024066054;
        public static int iv_close_banner = 1024066056;
        public static int iv_logistic_expend = 1024065592;
        public static int label_arrow = 1024065579;
        public static int label_desc = 1024065581;
        public static int label_detail_container = 1024065584;
        public static int label_detail_desc = 1024065588;
        public static int label_detail_title = 1024065586;
        public static int label_detail_value = 1024065587;
        public static int label_icon = 1024065578;
        public static int label_layout = 1024065577;
        public static int label_text_container = 1024065583;
        public static int label_title = 1024065582;
        public static int label_title_container = 1024065580;
        public static int layout_banner = 1024066051;
        public static int line = 2131624471;
        public static int line1 = 1024065568;
        public static int line2 = 1024065570;
        public static int line_divider = 1024065664;
        public static int ll_address_cell = 1024065571;
        public static int ll_logistic_info = 1024065589;
        public static int ll_memo = 1024065593;
        public static int ll_order_contact_phone = 1024065634;
        public static int ll_order_contact_ww = 1024065631;
        public static int ll_order_pay_info = 1024065600;
        public static int ll_order_status = 1024065616;
        public static int ll_tab = 1024065655;
        public static int ll_text_banner_view = 1024066053;
        public static int order_extra_info_container = 1024065646;
        public static int order_icon_shop = 1024065614;
        public static int order_list_goods_total_tv_text = 1024065654;
        public static int order_list_post_fee_tv = 1024065651;
        public static int order_list_price_total_tv_text = 1024065653;
        public static int order_list_price_tv = 1024065652;
        public static int order_main_info_container = 1024065648;
        public static int order_mainext_info_container = 1024065647;
        public static int order_op_btn = 1024065663;
        public static int order_pay_detail_container = 1024065612;
        public static int order_pay_detail_divider = 1024065609;
        public static int order_pay_detail_divider_arrow = 1024065611;
        public static int order_pay_detail_divider_line = 1024065610;
        public static int order_pay_detail_icon = 1024065605;
        public static int order_price_detail_container = 1024065608;
        public static int order_status_info = 1024065627;
        public static int order_status_iv = 1024065617;
        public static int orderlist_button = 1024065638;
        public static int orderlist_checkbox_layout = 1024065656;
        public static int orderlist_count_tv = 1024065642;
        public static int orderlist_goods_iv = 1024065619;
        public static int orderlist_refund_status_tv = 1024065649;
        public static int orderlist_shop_check = 1024065658;
        public static int orderlist_shop_icon = 1024065659;
        public static int orderlist_shop_uncheck_iv = 1024065657;
        public static int orderlist_sku_tv = 1024065645;
        public static int orderlist_title_tv = 1024065644;
        public static int orderlist_total_layout = 1024065639;
        public static int popwindow_layout = 1024065662;
        public static int rl_order_12_hongbao = 1024065604;
        public static int rl_order_total_pay = 1024065601;
        public static int rl_seller = 1024065613;
        public static int step_desc = 1024065629;
        public static int step_info_container = 1024065621;
        public static int step_name = 1024065624;
        public static int step_name_ll = 1024065623;
        public static int step_pay_detail_container = 1024065630;
        public static int step_pay_listview = 1024065673;
        public static int step_pay_title = 1024065669;
        public static int step_price = 1024065625;
        public static int step_status_desc = 1024065628;
        public static int step_status_desc_container = 1024065626;
        public static int steppay_op_view = 1024065674;
        public static int timeout_icon = 1024065637;
        public static int timeout_title = 1024065636;
        public static int title_rr = 1024065585;
        public static int tv_activity_text = 1024066055;
        public static int tv_contact_phone = 1024065635;
        public static int tv_contact_ww = 1024065633;
        public static int tv_deliver_address = 1024065576;
        public static int tv_deliver_name = 1024065574;
        public static int tv_deliver_name_title = 1024065573;
        public static int tv_deliver_phone = 1024065575;
        public static int tv_logistic_info = 1024065590;
        public static int tv_logistic_info_time = 1024065591;
        public static int tv_memo_info = 1024065594;
        public static int tv_memo_more = 1024065595;
        public static int tv_orderStatus = 1024065618;
        public static int tv_orderStatus_layout = 1024065660;
        public static int tv_order_confirm_time = 1024065661;
        public static int tv_order_status_describe = 1024065620;
        public static int tv_order_total_pay_price = 1024065603;
        public static int tv_order_total_pay_title = 1024065602;
        public static int tv_originalFee = 1024065641;
        public static int tv_payinfo_name = 1024065607;
        public static int tv_payinfo_value = 1024065606;
        public static int tv_promotionFee = 1024065640;
        public static int tv_shopName = 1024065615;
        public static int unit_dp = 1024065538;
        public static int unit_sp = 1024065539;
        public static int view_bg = 1024065569;
        public static int warn_tips_icon = 1024065671;
        public static int warn_tips_title = 1024065672;
        public static int warn_tips_view = 1024065670;
    }

    /**
     * Keys for drawable entries, also ordered by name.
     */
    public static final class drawable {
        public static int banner_close_button_press_bg = 1023541407;
        public static int decker_icon_banner_close = 1023541249;
        public static int docker_banner_close_btn_bg = 1023541251;
        public static int order_address_icon = 1023541259;
        public static int order_btn_public_white_nor = 1023541260;
        public static int order_btn_public_white_press = 1023541261;
        public static int order_btn_space = 1023541262;
        public static int order_btn_white = 1023541263;
        public static int order_btn_white_disable = 1023541264;
        public static int order_btn_white_normal = 1023541265;
        public static int order_btn_white_pressed = 1023541266;
        public static int order_checkbox_goods_disable = 1023541267;
        public static int order_checkbox_goods_normal = 1023541268;
        public static int order_checkbox_goods_on = 1023541269;
        public static int order_close_banner = 1023541270;
        public static int order_default_goods_bg = 1023541271;
        public static int order_detail_memo_icon = 1023541272;
        public static int order_detail_paydetail_arrow = 1023541273;
        public static int order_detail_phone = 1023541274;
        public static int order_detail_wangwang = 1023541275;
        public static int order_group_checkbox = 1023541276;
        public static int order_head_arrow = 1023541277;
        public static int order_icon_public_arrow_down_a = 1023541278;
        public static int order_icon_public_arrow_up_a = 1023541279;
        public static int order_item_service_tag = 1023541280;
        public static int order_list_other_btn_bg = 1023541281;
        public static int order_list_shop_bg = 1023541282;
        public static int order_logistics_icon = 1023541283;
        public static int order_more_down_bg = 1023541284;
        public static int order_more_up_bg = 1023541285;
        public static int order_normal_arrow = 1023541286;
        public static int order_rainbow = 1023541287;
        public static int order_service_item = 1023541288;
        public static int order_step_btn_red = 1023541289;
        public static int order_tb_icon_detail_shop = 1023541290;
    }

    /**
     * Keys for dimension entries, ordered by name as text.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 1023934533;
        public static int activity_vertical_margin = 1023934534;
        public static int operate_btn_height = 1023934505;
        public static int order_detail_auction_divider_height = 1023934540;
        public static int order_detail_popwin_height = 1023934535;
        public static int order_detail_popwin_width = 1023934536;
        public static int order_detail_price_big_size = 1023934537;
        public static int order_detail_price_small_size = 1023934538;
        public static int order_detail_price_x_small_size = 1023934539;
        public static int order_font_10 = 1023934494;
        public static int order_font_11 = 1023934495;
        public static int order_font_12 = 1023934496;
        public static int order_font_13 = 1023934497;
        public static int order_font_14 = 1023934498;
        public static int order_font_15 = 1023934499;
        public static int order_font_16 = 1023934500;
        public static int order_font_17 = 1023934501;
        public static int order_font_18 = 1023934502;
        /**
         * Because names sort as text, order_font_20 and order_font_24 come before order_font_9,
         * and the 9 entry ends the list.
         */
        public static int order_font_20 = 1023934504;
        public static int order_font_24 = 1023934503;
        public static int order_font_9 = 1023934493;
    }

    /**
     * Keys for theme attributes, ordered by name with the capitalized color entries first.
     */
    public static final class attr {
        public static int colorAccent = 1023803511;
        public static int colorPrimary = 1023803509;
        public static int colorPrimaryDark = 1023803510;
        public static int order_a_orange = 1023803471;
        public static int order_b_b = 1023803470;
        public static int order_b_e = 1023803465;
        public static int order_b_g = 1023803469;
        public static int order_big_f = 1023803477;
        public static int order_big_l = 1023803475;
        public static int order_btn_pressed_bg_dark = 1023803483;
        public static int order_bundle_divider_color = 1023803497;
        public static int order_c_white = 1023803467;
        public static int order_detail_auction_bg_color = 1023803485;
        public static int order_detail_auction_text_color = 1023803486;
        public static int order_detail_bottom_text_color = 1023803487;
        public static int order_detail_gray_text_color = 1023803481;
        public static int order_detail_head_text_color = 1023803480;
        public static int order_detail_highlight_text_color = 1023803482;
        public static int order_detail_logistics_text_color = 1023803479;
        public static int order_detail_pay_detail_actual_fee_price_color = 1023803488;
        public static int order_detail_seller_text_color = 1023803484;
        public static int order_f_c = 1023803466;
        public static int order_f_g = 1023803478;
        public static int order_f_k = 1023803468;
        public static int order_global_background = 1023803473;
        public static int order_item_background = 1023803489;
        public static int order_item_extra_info = 1023803491;
        public static int order_item_extra_info_highlight = 1023803490;
        public static int order_item_main_ext_info = 1023803492;
        public static int order_item_server_bg = 1023803494;
        public static int order_item_server_title = 1023803493;
        public static int order_k_black_light_6 = 1023803476;
        public static int order_l_b = 1023803472;
        public static int order_l_c = 1023803464;
        public static int order_line_divider_color = 1023803496;
        public static int order_list_tab_normal_tv = 1023803462;
        public static int order_list_tab_select_tv = 1023803461;
        public static int order_logistic_hight_light_textColor = 1023803474;
        public static int order_normal_color = 1023803495;
        public static int order_refund_status_color = 1023803499;
        public static int order_status_bg_color = 1023803498;
        public static int order_tab_text = 1023803463;
    }
}
