/*
 * Groups named int values into six static nested holder classes: StringIds, LayoutIds, ViewIds,
 * DrawableIds, DimenIds and StyleIds. Callers read them directly, for example
 * ResourceIds2.LayoutIds.purchase_holder_item, and never create instances. No methods exist, so
 * there is no call order to keep; each nested class sets its fields when it is first initialised.
 * The fields are public static but not final, so the compiler does not inline them into callers,
 * any code may reassign them, and they cannot appear as switch case labels. The value ranges of
 * the six groups do not overlap, so no value is shared between two groups.
 */
package unnamed;

/**
 * Keeps no state of its own and only scopes the six nested classes. They are static, so callers
 * reach them without an instance of ResourceIds2.
 */
public final class ResourceIds2 {
  /**
   * Holds 89 fields whose values cover 1023869111 to 1023869200, and no two fields hold the same
   * value; 1023869122 is the one number in that span that no field holds. Declaration order does
   * not follow value order. current_symbol is 1023869152 while the next field,
   * purchase_action_bar_title, is 1023869132, so code must read each value by name and never
   * derive it from a neighbour's position or offset.
   */
  public static final class StringIds {
    public static int current_symbol = 1023869152;
    public static int purchase_action_bar_title = 1023869132;
    public static int purchase_address_address_default = 1023869136;
    public static int purchase_address_agency_default = 1023869137;
    public static int purchase_address_mobile_default = 1023869135;
    public static int purchase_address_name_default = 1023869134;
    public static int purchase_back_text = 1023869131;
    public static int purchase_bottom_label = 1023869146;
    public static int purchase_bottom_submit = 1023869147;
    public static int purchase_confirm_btn_text = 1023869166;
    public static int purchase_date_picker_day_text = 1023869158;
    public static int purchase_date_picker_month_text = 1023869157;
    public static int purchase_date_picker_time_split_text = 1023869159;
    public static int purchase_date_picker_title = 1023869155;
    public static int purchase_date_picker_year_text = 1023869156;
    public static int purchase_delivery_address_confirm = 1023869149;
    public static int purchase_delivery_address_modify = 1023869148;
    public static int purchase_edit_count_title = 1023869138;
    public static int purchase_gift_item_price_default = 1023869164;
    public static int purchase_gift_item_quantity_default = 1023869165;
    public static int purchase_gift_item_subtitle_default = 1023869163;
    /**
     * These five purchase_item_info_ fields form the run 1023869123 to 1023869127, ordered title,
     * sku, price, quantity, weight by value rather than alphabetically as declared.
     */
    public static int purchase_item_info_price_default = 1023869125;
    public static int purchase_item_info_quantity_default = 1023869126;
    public static int purchase_item_info_sku_default = 1023869124;
    public static int purchase_item_info_title_default = 1023869123;
    public static int purchase_item_info_weight_default = 1023869127;
    public static int purchase_option_new_text = 1023869133;
    public static int purchase_order_pay_price_label = 1023869144;
    public static int purchase_panel_cancel_btn_text = 1023869129;
    public static int purchase_panel_close_btn_text = 1023869130;
    public static int purchase_panel_confirm_btn_text = 1023869128;
    public static int purchase_price_zero = 1023869151;
    public static int purchase_quantity_decrease_text = 1023869142;
    public static int purchase_quantity_increase_text = 1023869141;
    public static int purchase_quantity_num_default = 1023869140;
    public static int purchase_quantity_title_default = 1023869139;
    public static int purchase_search_view_hint = 1023869145;
    public static int purchase_total_price = 1023869150;
    public static int purchase_total_price_default = 1023869143;
    /**
     * The ten trade_ fields hold the lowest values in the class, 1023869111 through 1023869120,
     * and uik_refresh_arrow follows at 1023869121.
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
    /**
     * From here the names use capitalised words. Their values interleave with the lowercase group
     * above rather than forming a separate block: Purchase_Holder_Coupon_Detail is 1023869153
     * while purchase_date_picker_title is 1023869155.
     */
    public static int Purchase_IconFont_Back = 1023869167;
    public static int Purchase_IconFont_Checked = 1023869169;
    public static int Purchase_IconFont_Info = 1023869168;
    public static int Purchase_IconFont_Arrow = 1023869170;
    public static int Purchase_Holder_Gift_Desc = 1023869162;
    public static int Purchase_Holder_InstallationAddress_Title = 1023869183;
    public static int Purchase_IconFont_Location = 1023869171;
    public static int Purchase_IconFont_More = 1023869172;
    /**
     * The four Purchase_Holder_ShipDatePicker_ values run 1023869186 to 1023869189 in the reverse
     * of their declaration order. Desc, declared first, holds the highest value, and Title holds
     * the lowest.
     */
    public static int Purchase_Holder_ShipDatePicker_Desc = 1023869189;
    public static int Purchase_Holder_ShipDatePicker_FullTips = 1023869188;
    public static int Purchase_Holder_ShipDatePicker_Tips = 1023869187;
    public static int Purchase_Holder_ShipDatePicker_Title = 1023869186;
    public static int Purchase_Holder_Coupon_Detail = 1023869153;
    public static int Purchase_Panel_Coupon_Close = 1023869154;
    public static int Purchase_Panel_Gift_Item_Extra = 1023869160;
    public static int Purchase_Panel_Gift_Title = 1023869161;
    public static int Purchase_Panel_InstallationAddress_Info = 1023869175;
    public static int Purchase_Panel_InstallationAddress_Item_Default = 1023869182;
    public static int Purchase_Panel_InstallationAddress_NoSupportTips = 1023869179;
    public static int Purchase_Panel_InstallationAddress_NoSupportTitle = 1023869181;
    public static int Purchase_Panel_InstallationAddress_OptionTitle = 1023869174;
    public static int Purchase_Panel_InstallationAddress_PartSupoortTips = 1023869178;
    public static int Purchase_Panel_InstallationAddress_SupportTips = 1023869177;
    public static int Purchase_Panel_InstallationAddress_SupportTitle = 1023869180;
    public static int Purchase_Panel_InstallationAddress_Tips = 1023869176;
    public static int Purchase_Panel_InstallationAddress_Title = 1023869173;
    public static int Purchase_Panel_Installment_Poundage = 1023869185;
    public static int Purchase_Panel_Installment_Price = 1023869184;
    /**
     * The Purchase_Panel_ShipDatePicker_ fields take 1023869190 to 1023869200, the top of the
     * class's range. DateFullTips holds the largest value, 1023869200.
     */
    public static int Purchase_Panel_ShipDatePicker_Cancel = 1023869191;
    public static int Purchase_Panel_ShipDatePicker_Confirm = 1023869192;
    public static int Purchase_Panel_ShipDatePicker_DateFirstTips = 1023869196;
    public static int Purchase_Panel_ShipDatePicker_DateFullTips = 1023869200;
    public static int Purchase_Panel_ShipDatePicker_DateTips = 1023869197;
    public static int Purchase_Panel_ShipDatePicker_DateTitle = 1023869193;
    public static int Purchase_Panel_ShipDatePicker_FullTips = 1023869195;
    public static int Purchase_Panel_ShipDatePicker_TimeFullTips = 1023869199;
    public static int Purchase_Panel_ShipDatePicker_TimeTips = 1023869198;
    public static int Purchase_Panel_ShipDatePicker_TimeTitle = 1023869194;
    public static int Purchase_Panel_ShipDatePicker_Title = 1023869190;
  }

  /**
   * Holds 58 fields. main is 1023606789, and the three trade_ fields sit apart at 1023606948,
   * 1023606950 and 1023606951. The 54 fields in between, from purchase_dialog_quantity to
   * purchase_widget_date_picker_board, are declared in ascending order exactly one apart.
   */
  public static final class LayoutIds {
    public static int main = 1023606789;
    /**
     * Starts the unbroken run from 1023606821 to 1023606874, where alphabetical and numeric order
     * agree. purchase_holder_item is the 14th field of the run, so it equals 1023606821 + 13 =
     * 1023606834.
     */
    public static int purchase_dialog_quantity = 1023606821;
    public static int purchase_holder_address = 1023606822;
    public static int purchase_holder_bottom = 1023606823;
    public static int purchase_holder_bridge = 1023606824;
    public static int purchase_holder_checkbox = 1023606825;
    public static int purchase_holder_coupon = 1023606826;
    public static int purchase_holder_datepicker = 1023606827;
    public static int purchase_holder_floattips = 1023606828;
    public static int purchase_holder_gift = 1023606829;
    public static int purchase_holder_input = 1023606830;
    public static int purchase_holder_installation_address = 1023606831;
    public static int purchase_holder_installment_picker = 1023606832;
    public static int purchase_holder_installment_toggle = 1023606833;
    public static int purchase_holder_item = 1023606834;
    public static int purchase_holder_label = 1023606835;
    public static int purchase_holder_order_info = 1023606836;
    public static int purchase_holder_order_pay = 1023606837;
    public static int purchase_holder_quantity = 1023606838;
    public static int purchase_holder_rich_select = 1023606839;
    public static int purchase_holder_select = 1023606840;
    public static int purchase_holder_shipdatepicker = 1023606841;
    public static int purchase_holder_shoppromotiondetail = 1023606842;
    public static int purchase_holder_shoppromotiondetail_item = 1023606843;
    public static int purchase_holder_table = 1023606844;
    public static int purchase_holder_taxinfo = 1023606845;
    public static int purchase_holder_terms = 1023606846;
    public static int purchase_holder_town_remind = 1023606847;
    public static int purchase_holder_verification_code = 1023606848;
    public static int purchase_panel_bottom_bar = 1023606849;
    public static int purchase_panel_coupon = 1023606850;
    public static int purchase_panel_coupon_item = 1023606851;
    public static int purchase_panel_date_picker = 1023606852;
    public static int purchase_panel_gift = 1023606853;
    public static int purchase_panel_gift_header = 1023606854;
    public static int purchase_panel_gift_item = 1023606855;
    public static int purchase_panel_header = 1023606856;
    public static int purchase_panel_installation_address = 1023606857;
    public static int purchase_panel_installation_address_header = 1023606858;
    public static int purchase_panel_installation_address_header_image = 1023606859;
    public static int purchase_panel_installation_address_header_text = 1023606860;
    public static int purchase_panel_installation_address_item = 1023606861;
    public static int purchase_panel_installment = 1023606862;
    public static int purchase_panel_installment_container_item = 1023606863;
    public static int purchase_panel_installment_item = 1023606864;
    public static int purchase_panel_rich_select = 1023606865;
    public static int purchase_panel_rich_select_item = 1023606866;
    public static int purchase_panel_select = 1023606867;
    public static int purchase_panel_select_item = 1023606868;
    public static int purchase_panel_shipdatepicker = 1023606869;
    public static int purchase_panel_shipdatepicker_container = 1023606870;
    public static int purchase_panel_shipdatepicker_item = 1023606871;
    public static int purchase_panel_shoppromotiondetail = 1023606872;
    public static int purchase_panel_shoppromotiondetail_item = 1023606873;
    public static int purchase_widget_date_picker_board = 1023606874;
    /**
     * The trade_ values leave 1023606949 between trade_container_dialog and trade_setting_dialog
     * unheld by any field in this class.
     */
    public static int trade_container_dialog = 1023606948;
    public static int trade_setting_dialog = 1023606950;
    public static int trade_template_setting_board = 1023606951;
  }

  /**
   * Holds 140 fields, and no two fields hold the same value. Of these, 133 fall between 1024065537
   * and 1024066060. The other seven, item_price, tv_cancel, tv_confirm, tv_desc, tv_name,
   * tv_subtitle and tv_title, hold values from 2131624151 to 2131624898. A range check that
   * assumes every view value lies in the lower band would reject those seven.
   */
  public static final class ViewIds {
    /**
     * adaptive, unit_dp and unit_sp hold 1024065537 to 1024065539, the three lowest values in the
     * class. The next value up is iv_decrease at 1024065675.
     */
    public static int adaptive = 1024065537;
    public static int btn_save = 1024065739;
    public static int btn_send = 1024065730;
    public static int btn_sumit = 1024065684;
    public static int cb_check = 1024065687;
    public static int container_left = 1024065790;
    public static int container_right = 1024065791;
    public static int coupon_check = 1024065693;
    public static int coupon_detail = 1024065690;
    public static int coupon_detail_icon = 1024065691;
    public static int coupon_detail_title = 1024065692;
    public static int coupon_icon = 1024065689;
    public static int et_input = 1024065697;
    public static int et_num = 1024065676;
    /**
     * fl_container at 1024066050, together with tabs, vp_setting and the two rl_clear_ fields,
     * takes the 1024066050 to 1024066060 values. These lie above every other lower-band value
     * here.
     */
    public static int fl_container = 1024066050;
    public static int floattips_background = 1024065694;
    public static int floattips_content = 1024065695;
    public static int header_contaner = 1024065750;
    public static int header_desc = 1024065753;
    public static int header_icon = 1024065751;
    public static int header_image_0 = 1024065755;
    public static int header_image_1 = 1024065756;
    public static int header_image_2 = 1024065757;
    public static int header_image_3 = 1024065758;
    public static int header_line = 1024065748;
    public static int header_subcontainer = 1024065754;
    public static int header_tips = 1024065752;
    public static int header_title = 1024065740;
    public static int ifv_arrow = 1024065719;
    public static int interest_free_tip_container = 1024065765;
    public static int interest_free_tip_icon = 1024065767;
    public static int interest_free_tip_text = 1024065766;
    public static int item_check = 1024065742;
    public static int item_container = 1024065760;
    public static int item_default = 1024065762;
    public static int item_extra = 1024065744;
    public static int item_image = 1024065743;
    public static int item_invaild = 1024065763;
    public static int item_phone = 1024065761;
    /**
     * One of the seven values outside the lower band. 2131624644 exceeds the band's top,
     * 1024066060, by 1107558584, yet still fits in an int, because Integer.MAX_VALUE 2147483647
     * leaves 15859003 of headroom above it.
     */
    public static int item_price = 2131624644;
    public static int item_quantity = 1024065745;
    public static int iv_activity_icon = 1024065707;
    public static int iv_activity_icon2 = 1024065708;
    public static int iv_arrow = 1024065680;
    public static int iv_decrease = 1024065675;
    public static int iv_divider = 1024065701;
    public static int iv_gift_icon = 1024065709;
    public static int iv_icon = 1024065712;
    public static int iv_increase = 1024065677;
    public static int iv_info = 1024065718;
    public static int iv_item_icon = 1024065703;
    public static int iv_left_icon = 1024065717;
    public static int iv_link = 1024065688;
    public static int iv_location = 1024065678;
    public static int iv_more = 1024065723;
    public static int iv_shop_icon = 1024065776;
    public static int ll_action_bar = 1024065737;
    public static int ll_bottom_bar = 1024065731;
    public static int ll_btn = 1024065726;
    public static int ll_container = 1024065698;
    public static int ll_date_picker_board = 1024065736;
    public static int ll_detail = 1024065722;
    public static int ll_detail_container = 1024065700;
    public static int ll_info_container = 1024065699;
    public static int ll_left = 1024065686;
    public static int ll_left_area = 1024065716;
    public static int ll_line = 1024065780;
    public static int ll_right = 1024065721;
    public static int ll_table = 1024065724;
    public static int ll_top = 1024065764;
    public static int lv = 1024065792;
    public static int lv_coupon = 1024065733;
    public static int lv_gift = 1024065738;
    public static int lv_installation_address = 1024065749;
    public static int lv_installment = 1024065769;
    public static int lv_list = 1024065781;
    public static int order_item_title = 1024065759;
    /**
     * These two fields hold 1024066060 and 1024066059, the two highest values in the lower band,
     * declared in the reverse of their numeric order.
     */
    public static int rl_clear_file_cache = 1024066060;
    public static int rl_clear_mem_cache = 1024066059;
    public static int rl_content = 1024065782;
    public static int rl_gift_item = 1024065741;
    public static int search_view = 1024065783;
    /**
     * The six shipdatepicker_ fields form one unbroken run, 1024065784 to 1024065789. By value the
     * order is datecontainer, timecontainer, timetips, bottombar, cancel, confirm, which differs
     * from the alphabetical order used here.
     */
    public static int shipdatepicker_bottombar = 1024065787;
    public static int shipdatepicker_cancel = 1024065788;
    public static int shipdatepicker_confirm = 1024065789;
    public static int shipdatepicker_datecontainer = 1024065784;
    public static int shipdatepicker_timecontainer = 1024065785;
    public static int shipdatepicker_timetips = 1024065786;
    public static int sp_item_service = 1024065706;
    public static int tabs = 1024066057;
    public static int tv_OK = 1024065732;
    public static int tv_address = 1024065681;
    public static int tv_agency = 1024065682;
    public static int tv_alert = 1024065735;
    /**
     * tv_cancel at 2131624233 and tv_confirm at 2131624898 lie outside the lower band. Their
     * neighbours tv_alert and tv_confirm_address, at 1024065735 and 1024065728, lie inside it.
     */
    public static int tv_cancel = 2131624233;
    public static int tv_confirm = 2131624898;
    public static int tv_confirm_address = 1024065728;
    public static int tv_desc = 2131624152;
    public static int tv_detail = 1024065702;
    public static int tv_mobile = 1024065679;
    public static int tv_name = 2131624151;
    public static int tv_num = 1024065715;
    public static int tv_option = 1024065747;
    public static int tv_order_pay = 1024065779;
    public static int tv_order_tag = 1024065778;
    public static int tv_poundage = 1024065773;
    public static int tv_poundage_tag = 1024065772;
    public static int tv_price = 1024065683;
    public static int tv_price_label = 1024065714;
    public static int tv_quantity = 1024065711;
    public static int tv_shop_name = 1024065777;
    public static int tv_sku = 1024065704;
    public static int tv_sku_level = 1024065705;
    public static int tv_subtitle = 2131624896;
    public static int tv_supplement_address = 1024065729;
    /**
     * tv_time_split holds 1024065797, which places it inside the wv_ run between wv_hour at
     * 1024065796 and wv_minute at 1024065798.
     */
    public static int tv_time_split = 1024065797;
    public static int tv_tip = 1024065774;
    public static int tv_tips = 1024065720;
    public static int tv_title = 2131624895;
    public static int tv_total_pay = 1024065771;
    public static int tv_total_pay_tag = 1024065770;
    public static int tv_town_address = 1024065725;
    public static int tv_update_address = 1024065727;
    public static int tv_value = 1024065713;
    public static int tv_warning = 1024065768;
    public static int tv_weight = 1024065710;
    public static int unit_dp = 1024065538;
    public static int unit_sp = 1024065539;
    public static int v_arrow = 1024065696;
    public static int v_back = 1024065746;
    public static int v_divider = 1024065734;
    public static int v_icon = 1024065685;
    public static int v_line = 1024065775;
    public static int vp_setting = 1024066058;
    /**
     * The wv_ values run 1024065793 to 1024065799 in the order year, month, day, hour, minute,
     * period, with 1024065797 held by tv_time_split. Here the fields are declared alphabetically
     * instead.
     */
    public static int wv_day = 1024065795;
    public static int wv_hour = 1024065796;
    public static int wv_minute = 1024065798;
    public static int wv_month = 1024065794;
    public static int wv_period = 1024065799;
    public static int wv_year = 1024065793;
  }

  /**
   * Holds 43 fields, and no two fields hold the same value. dialog_btn_bg is 1023541250. A run of
   * 37 values from psts_tab_bg at 1023541291 to purchase_tips at 1023541327 rises by one with each
   * declaration. The four trade_ and uik_ values run 1023541401 to 1023541404.
   */
  public static final class DrawableIds {
    public static int dialog_btn_bg = 1023541250;
    /**
     * 2130837601 is the one drawable value outside the 10235412xx to 10235414xx span. It exceeds
     * the next largest value, uik_list_logo at 1023541404, by 1107296197, so code ranging over
     * these values cannot assume one contiguous band.
     */
    public static int ic_launcher = 2130837601;
    public static int psts_tab_bg = 1023541291;
    public static int purchase_address_color_line = 1023541292;
    public static int purchase_address_line = 1023541293;
    public static int purchase_btn = 1023541294;
    public static int purchase_btn_color = 1023541295;
    public static int purchase_btn_disabled = 1023541296;
    public static int purchase_btn_normal = 1023541297;
    public static int purchase_btn_pressed = 1023541298;
    public static int purchase_checkbox_selected_disabled = 1023541299;
    public static int purchase_checkbox_selected_normal = 1023541300;
    public static int purchase_checkbox_selector = 1023541301;
    public static int purchase_checkbox_unselected_disabled = 1023541302;
    public static int purchase_checkbox_unselected_normal = 1023541303;
    public static int purchase_confirm_btn = 1023541304;
    public static int purchase_confirm_btn_normal = 1023541305;
    public static int purchase_confirm_btn_pressed = 1023541306;
    public static int purchase_divider_dash = 1023541307;
    public static int purchase_full_panel_cancel_selector = 1023541308;
    public static int purchase_full_panel_confirm_selector = 1023541309;
    public static int purchase_full_panel_text_color = 1023541310;
    public static int purchase_half_panel_cancel_selector = 1023541311;
    public static int purchase_half_panel_confirm_selector = 1023541312;
    public static int purchase_half_panel_text_color = 1023541313;
    public static int purchase_image_border = 1023541314;
    public static int purchase_interest_free_tip_close = 1023541315;
    public static int purchase_item_bg = 1023541316;
    public static int purchase_link = 1023541317;
    /**
     * The eight purchase_quantity_ values run 1023541318 to 1023541325 in declaration order, with
     * left and its three variants before right and its three.
     */
    public static int purchase_quantity_left = 1023541318;
    public static int purchase_quantity_left_disabled = 1023541319;
    public static int purchase_quantity_left_down = 1023541320;
    public static int purchase_quantity_left_normal = 1023541321;
    public static int purchase_quantity_right = 1023541322;
    public static int purchase_quantity_right_disabled = 1023541323;
    public static int purchase_quantity_right_down = 1023541324;
    public static int purchase_quantity_right_normal = 1023541325;
    public static int purchase_submit = 1023541326;
    public static int purchase_tips = 1023541327;
    public static int trade_service_bg = 1023541401;
    public static int trade_service_border_bg = 1023541402;
    public static int trade_wheel_center = 1023541403;
    public static int uik_list_logo = 1023541404;
  }

  /**
   * Holds 26 fields whose values fill 1023934507 to 1023934532 with no gap and no repeat.
   * Declaration is alphabetical rather than by value, so the Purchase_Panel_PopUp_ fields appear
   * after the paddings even though their values are lower.
   */
  public static final class DimenIds {
    public static int Purchase_Holder_Height_Min = 1023934511;
    public static int Purchase_Padding_0 = 1023934514;
    /**
     * Purchase_Padding_0_2 holds 1023934513, one below Purchase_Padding_0 at 1023934514, even
     * though it is declared after it.
     */
    public static int Purchase_Padding_0_2 = 1023934513;
    public static int Purchase_Padding_1 = 1023934515;
    public static int Purchase_Padding_2 = 1023934516;
    public static int Purchase_Padding_3 = 1023934517;
    public static int Purchase_Padding_4 = 1023934518;
    public static int Purchase_Panel_Header_font = 1023934512;
    public static int Purchase_Panel_PopUp_Close_Height = 1023934510;
    public static int Purchase_Panel_PopUp_Item_Height = 1023934509;
    public static int Purchase_Panel_PopUp_Title_Height = 1023934507;
    public static int Purchase_Panel_PopUp_Warning_Height = 1023934508;
    /**
     * The number in a purchase_font_ name is not an offset from a base. The values step by one per
     * field: purchase_font_10 is 1023934520, one above purchase_font_9 at 1023934519.
     */
    public static int purchase_font_10 = 1023934520;
    public static int purchase_font_11 = 1023934521;
    public static int purchase_font_12 = 1023934522;
    public static int purchase_font_13 = 1023934523;
    public static int purchase_font_14 = 1023934524;
    public static int purchase_font_15 = 1023934525;
    public static int purchase_font_16 = 1023934526;
    public static int purchase_font_17 = 1023934527;
    public static int purchase_font_18 = 1023934528;
    public static int purchase_font_19 = 1023934529;
    public static int purchase_font_20 = 1023934530;
    public static int purchase_font_21 = 1023934531;
    /**
     * purchase_font_24 is 1023934532, only one above purchase_font_21 at 1023934531, although the
     * names differ by three.
     */
    public static int purchase_font_24 = 1023934532;
    /**
     * Declared last, yet it holds 1023934519, the value just below purchase_font_10. Alphabetical
     * placement puts purchase_font_9 after purchase_font_24.
     */
    public static int purchase_font_9 = 1023934519;
  }

  /**
   * Holds 94 fields, and no two fields hold the same value. The values form three unbroken runs:
   * 1023803423 to 1023803460, 1023803500 to 1023803508, and 1023803512 to 1023803558. No field
   * holds 1023803461 to 1023803499 or 1023803509 to 1023803511.
   */
  public static final class StyleIds {
    /**
     * PC_A_ suffixes A to U map to 1023803538 to 1023803558 one apart, so a suffix letter's place
     * in the alphabet gives its offset. PC_A_E, the fifth letter, is 1023803538 + 4 = 1023803542.
     */
    public static int PC_A_A = 1023803538;
    public static int PC_A_B = 1023803539;
    public static int PC_A_C = 1023803540;
    public static int PC_A_D = 1023803541;
    public static int PC_A_E = 1023803542;
    public static int PC_A_F = 1023803543;
    public static int PC_A_G = 1023803544;
    public static int PC_A_H = 1023803545;
    public static int PC_A_I = 1023803546;
    public static int PC_A_J = 1023803547;
    public static int PC_A_K = 1023803548;
    public static int PC_A_L = 1023803549;
    public static int PC_A_M = 1023803550;
    public static int PC_A_N = 1023803551;
    public static int PC_A_O = 1023803552;
    public static int PC_A_P = 1023803553;
    public static int PC_A_Q = 1023803554;
    public static int PC_A_R = 1023803555;
    public static int PC_A_S = 1023803556;
    public static int PC_A_T = 1023803557;
    public static int PC_A_U = 1023803558;
    /**
     * PC_B_ has no E or F suffix, so PC_B_G is 1023803529, directly after PC_B_D at 1023803528. In
     * this group a suffix letter does not give the offset.
     */
    public static int PC_B_A = 1023803525;
    public static int PC_B_B = 1023803526;
    public static int PC_B_C = 1023803527;
    public static int PC_B_D = 1023803528;
    public static int PC_B_G = 1023803529;
    public static int PC_B_H = 1023803530;
    public static int PC_B_I = 1023803531;
    /**
     * PC_F_A to PC_F_M take 1023803512 to 1023803524, the start of the highest run. PC_B_A
     * continues it at 1023803525.
     */
    public static int PC_F_A = 1023803512;
    public static int PC_F_B = 1023803513;
    public static int PC_F_C = 1023803514;
    public static int PC_F_D = 1023803515;
    public static int PC_F_E = 1023803516;
    public static int PC_F_F = 1023803517;
    public static int PC_F_G = 1023803518;
    public static int PC_F_H = 1023803519;
    public static int PC_F_I = 1023803520;
    public static int PC_F_J = 1023803521;
    public static int PC_F_K = 1023803522;
    public static int PC_F_L = 1023803523;
    public static int PC_F_M = 1023803524;
    /**
     * PC_L_ has no B suffix, so PC_L_C is 1023803533, one above PC_L_A at 1023803532.
     */
    public static int PC_L_A = 1023803532;
    public static int PC_L_C = 1023803533;
    public static int PC_L_D = 1023803534;
    public static int PC_L_E = 1023803535;
    public static int PC_L_F = 1023803536;
    public static int PC_L_G = 1023803537;
    /**
     * The three PT_F_ values, 1023803458 to 1023803460, close the lowest run.
     */
    public static int PT_F_K = 1023803458;
    public static int PT_F_L = 1023803459;
    public static int PT_F_M = 1023803460;
    /**
     * The Purchase_ fields hold 1023803423 to 1023803454 but are declared alphabetically. For
     * example, Purchase_Full_Panel_Confirm_Disable at 1023803445 appears before
     * Purchase_Full_Panel_Confirm_Normal at 1023803443.
     */
    public static int Purchase_Back_Bg_Normal = 1023803423;
    public static int Purchase_Back_Bg_Selected = 1023803424;
    public static int Purchase_Desc = 1023803429;
    public static int Purchase_Full_Panel_Cancel_Normal = 1023803441;
    public static int Purchase_Full_Panel_Cancel_Selected = 1023803442;
    public static int Purchase_Full_Panel_Confirm_Disable = 1023803445;
    public static int Purchase_Full_Panel_Confirm_Normal = 1023803443;
    public static int Purchase_Full_Panel_Confirm_Press = 1023803444;
    public static int Purchase_Full_Panel_Text_Disable = 1023803439;
    public static int Purchase_Full_Panel_Text_Normal = 1023803440;
    public static int Purchase_Half_Panel_Cancel_Disable = 1023803448;
    public static int Purchase_Half_Panel_Cancel_Normal = 1023803446;
    public static int Purchase_Half_Panel_Cancel_Press = 1023803447;
    public static int Purchase_Half_Panel_Confirm_Disable = 1023803451;
    public static int Purchase_Half_Panel_Confirm_Normal = 1023803449;
    public static int Purchase_Half_Panel_Confirm_Press = 1023803450;
    public static int Purchase_Half_Panel_Text_Disable = 1023803452;
    public static int Purchase_Half_Panel_Text_Normal = 1023803453;
    public static int Purchase_Half_Panel_Warning_Tips = 1023803454;
    public static int Purchase_Holder_Arrow = 1023803438;
    public static int Purchase_Item_Bg_Disable = 1023803427;
    public static int Purchase_Item_Bg_Normal = 1023803425;
    public static int Purchase_Item_Bg_Press = 1023803426;
    public static int Purchase_Operation_Tips = 1023803437;
    public static int Purchase_Panel_Header_Bg = 1023803431;
    public static int Purchase_Panel_Header_Icon = 1023803432;
    public static int Purchase_Panel_Header_Line = 1023803435;
    public static int Purchase_Panel_Header_Option = 1023803434;
    public static int Purchase_Panel_Header_Title = 1023803433;
    public static int Purchase_TextView_Default = 1023803430;
    public static int Purchase_Title = 1023803428;
    public static int Purchase_Warning_Tips = 1023803436;
    /**
     * TC_A_A to TC_A_H take 1023803500 to 1023803507, and TC_D_D completes that run at 1023803508.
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
    /**
     * These last three fields fill 1023803455 to 1023803457, between
     * Purchase_Half_Panel_Warning_Tips at 1023803454 and PT_F_K at 1023803458. In value order they
     * run purchase_price, purchase_float_tips_bg, purchase_theme.
     */
    public static int purchase_float_tips_bg = 1023803456;
    public static int purchase_price = 1023803455;
    public static int purchase_theme = 1023803457;
  }
}
