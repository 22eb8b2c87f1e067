/*
 * Declares named int values and nothing else: no methods and no logic. The values are grouped into
 * six static nested classes, and callers reach them through paths such as
 * ResourceIds4.Layouts.main. Every field is public static but not final, so none is a compile-time
 * constant. Each use reads the field at run time, and any code may assign a value that later reads
 * return. Fields are listed mostly in case-sensitive name order, which often differs from numeric
 * order. Every class except Menus mixes a lower band of values near 1.02 billion with an upper
 * band near 2.13 billion.
 */
package unnamed;

/**
 * The outer class has no fields or methods of its own, only the nested classes below. Each nested
 * class is a separate class that the JVM initializes on its own the first time one of its fields
 * is read. Reading ResourceIds4.Colors.red therefore runs the Colors field initializers but not
 * those of Strings, Ids or this outer class.
 */
public final class ResourceIds4 {

    /**
     * None of these fields is a constant expression, so none can appear as a case label in a
     * switch or as an annotation element value; comparisons against them must be ordinary equality
     * tests. The fields are not volatile either. A value assigned on one thread is therefore not
     * guaranteed to be seen by another thread unless the two synchronize.
     */
    public static final class Strings {

        /**
         * Strings covers two bands: 1023868979 (tm_trade_dialog_title) to 1023869200, and
         * 2131230808 (pull_to_refresh_pull_label) to 2131231014
         * (tm_material_transition_item_title). A name prefix does not fix the band:
         * tm_address_warning is 1023869023 while tm_loading_view_empty is 2131231009. Between this
         * field (1023869153) and the next one listed, Purchase_Holder_Gift_Desc (1023869162), lie
         * Purchase_Panel_Coupon_Close, the five purchase_date_picker_ values and the two
         * Purchase_Panel_Gift_ values.
         */
        public static int Purchase_Holder_Coupon_Detail = 1023869153;
        public static int Purchase_Holder_Gift_Desc = 1023869162;
        public static int Purchase_Holder_InstallationAddress_Title = 1023869183;
        /**
         * The four Purchase_Holder_ShipDatePicker_ values run opposite to their listing: Title is
         * 1023869186, Tips 1023869187, FullTips 1023869188 and Desc 1023869189. Counting up by one
         * from Title therefore visits Title, Tips, FullTips, Desc. The next value, 1023869190,
         * already belongs to Purchase_Panel_ShipDatePicker_Title.
         */
        public static int Purchase_Holder_ShipDatePicker_Desc = 1023869189;
        public static int Purchase_Holder_ShipDatePicker_FullTips = 1023869188;
        public static int Purchase_Holder_ShipDatePicker_Tips = 1023869187;
        public static int Purchase_Holder_ShipDatePicker_Title = 1023869186;
        /**
         * The six Purchase_IconFont_ fields fill the unbroken run 1023869167 to 1023869172 in the
         * numeric order Back, Info, Checked, Arrow, Location, More, ending just below the
         * installation-address run that starts at 1023869173. They are separate from the
         * lower-case iconfont_ fields: Purchase_IconFont_Back is 1023869167 while iconfont_back is
         * 2131230846.
         */
        public static int Purchase_IconFont_Arrow = 1023869170;
        public static int Purchase_IconFont_Back = 1023869167;
        public static int Purchase_IconFont_Checked = 1023869169;
        public static int Purchase_IconFont_Info = 1023869168;
        public static int Purchase_IconFont_Location = 1023869171;
        public static int Purchase_IconFont_More = 1023869172;
        /**
         * Purchase_Panel_Coupon_Close is 1023869154, one above Purchase_Holder_Coupon_Detail, so
         * the two coupon values are adjacent even though the listing puts the whole
         * Purchase_IconFont_ group between them.
         */
        public static int Purchase_Panel_Coupon_Close = 1023869154;
        /**
         * Purchase_Panel_Gift_Item_Extra (1023869160) and Purchase_Panel_Gift_Title (1023869161)
         * start a gift run. It continues with Purchase_Holder_Gift_Desc (1023869162) and the
         * purchase_gift_item_ subtitle, price and quantity defaults (1023869163 to 1023869165).
         * The six gift values are consecutive even though the listing splits them between its
         * upper-case and lower-case parts.
         */
        public static int Purchase_Panel_Gift_Item_Extra = 1023869160;
        public static int Purchase_Panel_Gift_Title = 1023869161;
        /**
         * The ten Purchase_Panel_InstallationAddress_ values fill 1023869173 to 1023869182 in the
         * numeric order Title, OptionTitle, Info, Tips, SupportTips, PartSupoortTips,
         * NoSupportTips, SupportTitle, NoSupportTitle, Item_Default.
         * Purchase_Holder_InstallationAddress_Title continues the run at 1023869183. Each value is
         * its own literal, so adding or removing a field here leaves the others unchanged.
         */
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
        /**
         * Purchase_Panel_Installment_Price (1023869184) comes numerically before Poundage
         * (1023869185), the reverse of how they are listed. The pair sits between the
         * installation-address run and the ship-date-picker holder run.
         */
        public static int Purchase_Panel_Installment_Poundage = 1023869185;
        public static int Purchase_Panel_Installment_Price = 1023869184;
        /**
         * The eleven Purchase_Panel_ShipDatePicker_ values are the unbroken run 1023869190 to
         * 1023869200. Their numeric order is Title, Cancel, Confirm, DateTitle, TimeTitle,
         * FullTips, DateFirstTips, DateTips, TimeTips, TimeFullTips, DateFullTips. DateFullTips,
         * fourth in the listing, holds the highest value of the lower band in this class.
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
        /**
         * Its value, 1023869036, falls inside the tm_address_ run, between
         * tm_address_supplement_town_address (1023869035) and tm_address_str_near (1023869037).
         * Numerically it belongs with those names, although the listing places it far from them.
         */
        public static int addr_picker_text_agree_support_rmd = 1023869036;
        /**
         * app_name (1023869122) and current_symbol (1023869152) bracket the lower-case purchase_
         * run. app_name sits just below purchase_item_info_title_default (1023869123), and
         * current_symbol just above purchase_price_zero (1023869151).
         */
        public static int app_name = 1023869122;
        public static int current_symbol = 1023869152;
        /**
         * Every lower-case iconfont_ field lies in the upper band, from iconfont_homepage
         * (2131230825) to iconfont_fun_topic_list (2131231007). Each value is an independent
         * literal, so renaming, adding or removing one of these fields does not move any other.
         */
        public static int iconfont_add = 2131230850;
        public static int iconfont_all_orders = 2131230852;
        /**
         * Apart from iconfont_selrovel, the fields holding 2131230862 (this one) through
         * 2131230991 (iconfont_zuji) appear in the listing in the same order as their values. For
         * example, iconfont_fanhui1 through iconfont_fanhui8 are 2131230888 through 2131230895.
         * Fields with values outside that run are interleaved among them by name.
         */
        public static int iconfont_anzhuogengduo = 2131230862;
        public static int iconfont_anzhuoxiala = 2131230863;
        /**
         * iconfont_back (2131230846), iconfont_back3 (2131230848) and iconfont_back4 (2131230849)
         * are not consecutive, because 2131230847 belongs to iconfont_more. The digit at the end
         * of a name cannot be turned into a value by arithmetic.
         */
        public static int iconfont_back = 2131230846;
        public static int iconfont_back3 = 2131230848;
        public static int iconfont_back4 = 2131230849;
        public static int iconfont_baocundaozhuomian = 2131230864;
        public static int iconfont_biaochi = 2131230865;
        public static int iconfont_biaoqing = 2131230866;
        public static int iconfont_category = 2131230830;
        public static int iconfont_chakan = 2131230867;
        public static int iconfont_chanpincanshu = 2131230868;
        public static int iconfont_chiping = 2131230869;
        public static int iconfont_cuowu = 2131230870;
        public static int iconfont_daifahuo = 2131230871;
        public static int iconfont_daifukuan = 2131230872;
        public static int iconfont_daipingjia = 2131230873;
        public static int iconfont_daishouhuo = 2131230874;
        public static int iconfont_datumoshi = 2131230875;
        /**
         * iconfont_increase (2131230992) is one below iconfont_decrease (2131230993). Above them
         * come the twelve xlistview_ values (2131230994 to 2131231005) and then
         * iconfont_fun_talent and iconfont_fun_topic_list (2131231006 and 2131231007).
         */
        public static int iconfont_decrease = 2131230993;
        public static int iconfont_delete_2 = 2131230860;
        public static int iconfont_delivered_orders = 2131230854;
        public static int iconfont_dianhua = 2131230876;
        public static int iconfont_dianpu = 2131230877;
        public static int iconfont_dianpushouye = 2131230878;
        public static int iconfont_dianzan = 2131230879;
        public static int iconfont_dingwei = 2131230880;
        public static int iconfont_erweima = 2131230881;
        public static int iconfont_fandouer = 2131230882;
        public static int iconfont_faner = 2131230883;
        public static int iconfont_fangxiang1 = 2131230884;
        public static int iconfont_fangxiang2 = 2131230885;
        public static int iconfont_fangxiang3 = 2131230886;
        public static int iconfont_fangxiang4 = 2131230887;
        public static int iconfont_fanhui1 = 2131230888;
        public static int iconfont_fanhui2 = 2131230889;
        public static int iconfont_fanhui3 = 2131230890;
        public static int iconfont_fanhui4 = 2131230891;
        public static int iconfont_fanhui5 = 2131230892;
        public static int iconfont_fanhui6 = 2131230893;
        public static int iconfont_fanhui7 = 2131230894;
        public static int iconfont_fanhui8 = 2131230895;
        public static int iconfont_fenlei = 2131230896;
        public static int iconfont_fu = 2131230833;
        public static int iconfont_fu_selected = 2131230839;
        public static int iconfont_fun = 2131230827;
        public static int iconfont_fun_selected = 2131230836;
        public static int iconfont_fun_talent = 2131231006;
        public static int iconfont_fun_topic_list = 2131231007;
        public static int iconfont_gengduo = 2131230897;
        public static int iconfont_gongnengjianyi = 2131230898;
        public static int iconfont_goumai = 2131230899;
        public static int iconfont_gouwuche = 2131230900;
        public static int iconfont_gouwuchexuanzhong = 2131230901;
        public static int iconfont_guanyuwo = 2131230902;
        public static int iconfont_guanzhu = 2131230903;
        public static int iconfont_guanzhu1 = 2131230904;
        public static int iconfont_guanzhudianpu = 2131230905;
        public static int iconfont_guanzhuxuanzhong = 2131230906;
        public static int iconfont_home = 2131230844;
        /**
         * The plain and _selected tab icons are not a fixed distance apart. iconfont_homepage
         * 2131230825 pairs with iconfont_homepage_selected 2131230834 (+9), and the same +9 holds
         * for personal, fun, mcart and my. iconfont_fu 2131230833 pairs with iconfont_fu_selected
         * 2131230839 (+6), so a selected value cannot be found by adding one offset.
         */
        public static int iconfont_homepage = 2131230825;
        public static int iconfont_homepage_selected = 2131230834;
        public static int iconfont_hongbao = 2131230907;
        public static int iconfont_horn = 2131230861;
        public static int iconfont_huanyipi = 2131230908;
        public static int iconfont_huidaodingbu = 2131230909;
        public static int iconfont_huiyuan = 2131230910;
        public static int iconfont_huiyuanqia = 2131230911;
        public static int iconfont_increase = 2131230992;
        public static int iconfont_jiancai = 2131230912;
        public static int iconfont_jifen = 2131230913;
        public static int iconfont_jifen1 = 2131230914;
        public static int iconfont_jindianzi = 2131230915;
        public static int iconfont_jinrudianpu = 2131230916;
        public static int iconfont_jisutuikuan = 2131230917;
        public static int iconfont_ju = 2131230918;
        public static int iconfont_kefuyouxian = 2131230919;
        public static int iconfont_laba = 2131230920;
        /**
         * This field is listed between iconfont_laba and iconfont_lianjie rather than among the
         * names starting with s. Its value, 2131230921, is the one that falls between theirs
         * (2131230920 and 2131230922).
         */
        public static int iconfont_selrovel = 2131230921;
        public static int iconfont_lianjie = 2131230922;
        public static int iconfont_liebiaomoshi = 2131230923;
        public static int iconfont_liebiaomoshi2 = 2131230924;
        public static int iconfont_liebiaoshitu = 2131230925;
        public static int iconfont_mail = 2131230832;
        public static int iconfont_mao = 2131230926;
        public static int iconfont_maotou = 2131230845;
        public static int iconfont_mcart = 2131230828;
        public static int iconfont_mcart_selected = 2131230837;
        public static int iconfont_message = 2131230842;
        public static int iconfont_mima = 2131230927;
        public static int iconfont_more = 2131230847;
        public static int iconfont_my = 2131230829;
        public static int iconfont_my_selected = 2131230838;
        public static int iconfont_nianhuo = 2131230928;
        public static int iconfont_nianhuo1 = 2131230929;
        public static int iconfont_nianhuo2 = 2131230930;
        public static int iconfont_nianhuoxuanzhong = 2131230931;
        public static int iconfont_nianhuoxuanzhong1 = 2131230932;
        public static int iconfont_nianhuoxuanzhong2 = 2131230933;
        /**
         * The order icons form the run 2131230851 to 2131230857 in the numeric order orders,
         * all_orders, pay_orders, delivered_orders, received_orders, rate_orders, refund_orders.
         * This differs from the scattered positions the names take in the listing.
         */
        public static int iconfont_orders = 2131230851;
        public static int iconfont_paishe = 2131230934;
        public static int iconfont_paishexuanzhong = 2131230935;
        public static int iconfont_paixing = 2131230936;
        public static int iconfont_pay_orders = 2131230853;
        public static int iconfont_pengyouquan = 2131230937;
        public static int iconfont_personal = 2131230826;
        public static int iconfont_personal_selected = 2131230835;
        public static int iconfont_pinglun = 2131230938;
        public static int iconfont_pinpaizhuanxiang = 2131230939;
        public static int iconfont_quanbudingdan = 2131230940;
        public static int iconfont_quanbushangpin = 2131230941;
        public static int iconfont_rate_orders = 2131230856;
        public static int iconfont_received_orders = 2131230855;
        public static int iconfont_refresh = 2131230840;
        public static int iconfont_refund_orders = 2131230857;
        public static int iconfont_sanjiao1 = 2131230942;
        public static int iconfont_sanjiao2 = 2131230943;
        public static int iconfont_sanjiao3 = 2131230944;
        public static int iconfont_sanjiao4 = 2131230945;
        public static int iconfont_saoma = 2131230946;
        public static int iconfont_scan = 2131230831;
        public static int iconfont_search = 2131230843;
        public static int iconfont_shanchu = 2131230947;
        public static int iconfont_shanchu1 = 2131230948;
        public static int iconfont_shanchu2 = 2131230949;
        public static int iconfont_shangsheng = 2131230950;
        public static int iconfont_share = 2131230841;
        public static int iconfont_shengbo = 2131230951;
        public static int iconfont_shengritequan = 2131230952;
        public static int iconfont_shijian = 2131230953;
        public static int iconfont_shoucang = 2131230954;
        public static int iconfont_shoucangxuanzhong = 2131230955;
        public static int iconfont_shouhouwuyou = 2131230956;
        public static int iconfont_shouye = 2131230957;
        public static int iconfont_shouyexuanzhong = 2131230958;
        public static int iconfont_sousuo = 2131230959;
        public static int iconfont_tao = 2131230960;
        public static int iconfont_tianmaobao = 2131230961;
        public static int iconfont_tianmaofenqi = 2131230962;
        public static int iconfont_tianmaologo1 = 2131230963;
        public static int iconfont_tianmaoxingxiang1 = 2131230964;
        public static int iconfont_tibug = 2131230965;
        public static int iconfont_tishi = 2131230966;
        public static int iconfont_tuihuobaozhang = 2131230967;
        public static int iconfont_tuikuan = 2131230968;
        public static int iconfont_tuwenxiangqing = 2131230969;
        public static int iconfont_voice = 2131230858;
        public static int iconfont_wangwang = 2131230859;
        public static int iconfont_weixin = 2131230970;
        public static int iconfont_weixuanzhongyuanquan = 2131230971;
        public static int iconfont_wentifankui = 2131230972;
        public static int iconfont_wo = 2131230973;
        public static int iconfont_wodexuanzhong = 2131230974;
        public static int iconfont_xiajiang = 2131230975;
        public static int iconfont_xianshihoumai = 2131230976;
        public static int iconfont_xiaoxi = 2131230977;
        public static int iconfont_xinlang = 2131230978;
        public static int iconfont_xinxi = 2131230979;
        public static int iconfont_xiugaioryijian = 2131230980;
        public static int iconfont_xuanzhong = 2131230981;
        public static int iconfont_xuanzhuan = 2131230982;
        public static int iconfont_yiguanzhu = 2131230983;
        public static int iconfont_youhuiquan = 2131230984;
        public static int iconfont_yuyin = 2131230985;
        public static int iconfont_yuyinsousuo = 2131230986;
        public static int iconfont_zan = 2131230987;
        public static int iconfont_zanxuanzhong = 2131230988;
        public static int iconfont_zhongtumoshi = 2131230989;
        public static int iconfont_zhuanfa = 2131230990;
        public static int iconfont_zuji = 2131230991;
        /**
         * The seven navi_menu_ values run 2131230818 to 2131230824, starting with refresh, share,
         * message and search, then home. The Ids fields menu_item_refresh through
         * menu_item_desktop (2131624708 to 2131624727) are numbered in that same order, and each
         * is followed by its own _icon and _text values.
         */
        public static int navi_menu_desktop = 2131230824;
        public static int navi_menu_home = 2131230822;
        public static int navi_menu_message = 2131230820;
        public static int navi_menu_refresh = 2131230818;
        public static int navi_menu_search = 2131230821;
        public static int navi_menu_share = 2131230819;
        public static int navi_menu_wangwang = 2131230823;
        /**
         * The six pull_to_refresh_ values are 2131230808 to 2131230813: pull_label, release_label
         * and refreshing_label first, then the from_bottom_ forms in the same pull, release,
         * refreshing order. Name order puts refreshing before release and the from_bottom_ forms
         * first, so the listing matches neither sequence; pull_to_refresh_release_label is
         * 2131230809 and pull_to_refresh_refreshing_label is 2131230810.
         */
        public static int pull_to_refresh_from_bottom_pull_label = 2131230811;
        public static int pull_to_refresh_from_bottom_refreshing_label = 2131230813;
        public static int pull_to_refresh_from_bottom_release_label = 2131230812;
        public static int pull_to_refresh_pull_label = 2131230808;
        public static int pull_to_refresh_refreshing_label = 2131230810;
        public static int pull_to_refresh_release_label = 2131230809;
        /**
         * The purchase_ fields other than the gift, date-picker and confirm_btn ones fill
         * 1023869123 to 1023869151 with no gap, and app_name and current_symbol sit at either end.
         * Numerically the run opens with the five purchase_item_info_ defaults (title, sku, price,
         * quantity, weight at 1023869123 to 1023869127), not with this field, which is 1023869132.
         */
        public static int purchase_action_bar_title = 1023869132;
        public static int purchase_address_address_default = 1023869136;
        public static int purchase_address_agency_default = 1023869137;
        public static int purchase_address_mobile_default = 1023869135;
        public static int purchase_address_name_default = 1023869134;
        public static int purchase_back_text = 1023869131;
        public static int purchase_bottom_label = 1023869146;
        public static int purchase_bottom_submit = 1023869147;
        /**
         * purchase_confirm_btn_text (1023869166) is a separate value from
         * purchase_panel_confirm_btn_text (1023869128) and from trade_dialog_confirm_btn_text
         * (1023869115). It sits directly below Purchase_IconFont_Back (1023869167).
         */
        public static int purchase_confirm_btn_text = 1023869166;
        /**
         * purchase_date_picker_title (1023869155) comes before year, month and day (1023869156 to
         * 1023869158) and time_split (1023869159) numerically, while name order lists day first.
         * All five lie between Purchase_Panel_Coupon_Close (1023869154) and
         * Purchase_Panel_Gift_Item_Extra (1023869160).
         */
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
        public static int purchase_item_info_price_default = 1023869125;
        public static int purchase_item_info_quantity_default = 1023869126;
        public static int purchase_item_info_sku_default = 1023869124;
        public static int purchase_item_info_title_default = 1023869123;
        public static int purchase_item_info_weight_default = 1023869127;
        public static int purchase_option_new_text = 1023869133;
        public static int purchase_order_pay_price_label = 1023869144;
        /**
         * Numerically confirm (1023869128) comes first, then cancel (1023869129), then close
         * (1023869130). Name order instead lists cancel, close, confirm.
         */
        public static int purchase_panel_cancel_btn_text = 1023869129;
        public static int purchase_panel_close_btn_text = 1023869130;
        public static int purchase_panel_confirm_btn_text = 1023869128;
        public static int purchase_price_zero = 1023869151;
        /**
         * purchase_quantity_title_default, num_default, increase_text and decrease_text are
         * 1023869139 to 1023869142 in that order. They follow directly after
         * purchase_edit_count_title (1023869138).
         */
        public static int purchase_quantity_decrease_text = 1023869142;
        public static int purchase_quantity_increase_text = 1023869141;
        public static int purchase_quantity_num_default = 1023869140;
        public static int purchase_quantity_title_default = 1023869139;
        public static int purchase_search_view_hint = 1023869145;
        /**
         * purchase_total_price (1023869150) and purchase_total_price_default (1023869143) are
         * seven apart. Between them lie the order-pay label, the search hint, the bottom label and
         * submit, and the two purchase_delivery_address_ values, modify then confirm.
         */
        public static int purchase_total_price = 1023869150;
        public static int purchase_total_price_default = 1023869143;
        /**
         * station_picker_url (1023869108) and station_picker_url_daily (1023869109) are adjacent
         * and are the lowest values of a run. The run continues with
         * tm_address_query_division_failed (1023869110), the trade_ fields (1023869111 to
         * 1023869120) and uik_refresh_arrow (1023869121).
         */
        public static int station_picker_url = 1023869108;
        public static int station_picker_url_daily = 1023869109;
        /**
         * Apart from tm_address_query_division_failed (1023869110), the tm_address_ strings fill
         * 1023869009 to 1023869037, sharing that run with addr_picker_text_agree_support_rmd.
         * Numerically they open with tm_address_str_default_attention and
         * tm_address_str_recommend_attention (1023869009 and 1023869010). This field, which heads
         * the listing, is 1023869017.
         */
        public static int tm_address_content_descrption_selected_image = 1023869017;
        public static int tm_address_delete = 1023869019;
        public static int tm_address_delete_confirm = 1023869022;
        public static int tm_address_edit = 1023869020;
        public static int tm_address_err_town = 1023869034;
        public static int tm_address_modify = 1023869021;
        public static int tm_address_query_division_failed = 1023869110;
        public static int tm_address_set_default_address = 1023869018;
        public static int tm_address_str_add_address = 1023869012;
        public static int tm_address_str_address_detail = 1023869028;
        public static int tm_address_str_area = 1023869026;
        public static int tm_address_str_default_attention = 1023869009;
        public static int tm_address_str_edit_address = 1023869013;
        public static int tm_address_str_finish = 1023869032;
        public static int tm_address_str_manage = 1023869014;
        public static int tm_address_str_manage_address = 1023869015;
        public static int tm_address_str_near = 1023869037;
        public static int tm_address_str_phone_num = 1023869025;
        public static int tm_address_str_post = 1023869029;
        public static int tm_address_str_receiver_name = 1023869024;
        public static int tm_address_str_recommend_attention = 1023869010;
        public static int tm_address_str_select_address = 1023869016;
        public static int tm_address_str_select_area = 1023869030;
        public static int tm_address_str_select_town = 1023869031;
        public static int tm_address_str_station_tip = 1023869011;
        public static int tm_address_str_town = 1023869027;
        public static int tm_address_supplement_town_address = 1023869035;
        public static int tm_address_tip_town = 1023869033;
        public static int tm_address_warning = 1023869023;
        /**
         * tm_loading_view_empty, network_failed, load_failed and reload are 2131231009 to
         * 2131231012 in that numeric order, so network_failed (2131231010) comes before
         * load_failed (2131231011) although it is listed after it.
         * tm_str_response_parse_err_form_network (2131231008) sits just below the run.
         */
        public static int tm_loading_view_empty = 2131231009;
        public static int tm_loading_view_load_failed = 2131231011;
        public static int tm_loading_view_network_failed = 2131231010;
        public static int tm_loading_view_reload = 2131231012;
        public static int tm_material_transition_item_image = 2131231013;
        public static int tm_material_transition_item_title = 2131231014;
        /**
         * tm_order_common_error (1023869038), the two tm_str_order_confirm_ values (1023869039 and
         * 1023869040), and the tm_mbuy_ dialog, yushou confirm, yushou cancel and part-success
         * values (1023869041 to 1023869044) form one run. tm_str_address_to (1023869045) closes
         * it.
         */
        public static int tm_mbuy_dialog_yes = 1023869041;
        public static int tm_mbuy_order_part_success = 1023869044;
        public static int tm_mbuy_yushou_cancel = 1023869043;
        public static int tm_mbuy_yushou_confirm = 1023869042;
        public static int tm_order_common_error = 1023869038;
        public static int tm_str_address_to = 1023869045;
        public static int tm_str_order_confirm_success_but_no_alipay = 1023869040;
        public static int tm_str_order_confirm_title = 1023869039;
        public static int tm_str_response_parse_err_form_network = 2131231008;
        /**
         * Each tm_trade_update_sku_ value is one above the matching tm_trade_add_cart_ value:
         * success is 1023868984 and 1023868985, fail 1023868986 and 1023868987, not_supported
         * 1023868988 and 1023868989. The six values therefore alternate between the two prefixes
         * rather than forming two blocks.
         */
        public static int tm_trade_add_cart_fail = 1023868986;
        public static int tm_trade_add_cart_not_supported = 1023868988;
        public static int tm_trade_add_cart_success = 1023868984;
        public static int tm_trade_cancel = 1023868996;
        public static int tm_trade_confirm = 1023868997;
        /**
         * tm_trade_dialog_title (1023868979) holds the lowest value in Strings. After it come
         * tm_trade_service_title, net_error, reload and fail (1023868980 to 1023868983), and then
         * the add_cart and update_sku pairs.
         */
        public static int tm_trade_dialog_title = 1023868979;
        public static int tm_trade_fail = 1023868983;
        public static int tm_trade_loading = 1023868995;
        public static int tm_trade_net_error = 1023868981;
        /**
         * tm_trade_pay_remote_call_failed (1023868999), tm_trade_pay_order_status_check_failed
         * (1023869000) and tm_trade_pay_order_status_error (1023869001) are consecutive. The run
         * crosses from ...8999 to ...9000 with no gap.
         */
        public static int tm_trade_pay_order_status_check_failed = 1023869000;
        public static int tm_trade_pay_order_status_error = 1023869001;
        public static int tm_trade_pay_remote_call_failed = 1023868999;
        public static int tm_trade_pull_to_refresh = 1023868993;
        /**
         * The three recommend-header values are 1023868990 (d11), 1023868991 (title_d11) and
         * 1023868992 (title). They are followed by tm_trade_pull_to_refresh, release_to_refresh,
         * loading, cancel, confirm and save at 1023868993 to 1023868998.
         */
        public static int tm_trade_recommend_header_d11 = 1023868990;
        public static int tm_trade_recommend_header_title = 1023868992;
        public static int tm_trade_recommend_header_title_d11 = 1023868991;
        public static int tm_trade_release_to_refresh = 1023868994;
        public static int tm_trade_reload = 1023868982;
        public static int tm_trade_save = 1023868998;
        public static int tm_trade_service_title = 1023868980;
        /**
         * The tm_trade_str_ fields fill 1023869002 to 1023869008 in the order pull_to_refresh,
         * loading, release_to_refresh, pull_down_to_see_more, release_to_see_more,
         * pull_up_to_see_more, no_more_content. They are distinct from tm_trade_pull_to_refresh
         * (1023868993) and tm_trade_release_to_refresh (1023868994).
         */
        public static int tm_trade_str_loading = 1023869003;
        public static int tm_trade_str_no_more_content = 1023869008;
        public static int tm_trade_str_pull_down_to_see_more = 1023869005;
        public static int tm_trade_str_pull_to_refresh = 1023869002;
        public static int tm_trade_str_pull_up_to_see_more = 1023869007;
        public static int tm_trade_str_release_to_refresh = 1023869004;
        public static int tm_trade_str_release_to_see_more = 1023869006;
        public static int tm_trade_update_sku_fail = 1023868987;
        public static int tm_trade_update_sku_not_supported = 1023868989;
        public static int tm_trade_update_sku_success = 1023868985;
        /**
         * The three trade_icon_ values run opposite to their listing: right_arrow 1023869111,
         * question 1023869112, back 1023869113. The trade_dialog_ cancel, confirm and title values
         * (1023869114 to 1023869116) follow. After them come trade_setting_template_board_title,
         * clear_memory_cache_text, clear_file_cache_text and clear_cache_finished (1023869117 to
         * 1023869120).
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
         * The xlistview_ strings fill 2131230994 to 2131231005. Header hint normal, ready and
         * loading and header_last_time come first, then footer_hint_ready, footer_wuse_text and
         * header_wuse_text (2131230998 to 2131231000). The two footer next_album values and the
         * three header pre_album values close the run. Numerically, header and footer names
         * interleave even though the listing groups them by name.
         */
        public static int xlistview_footer_hint_ready = 2131230998;
        public static int xlistview_footer_pull_to_next_album = 2131231001;
        public static int xlistview_footer_release_to_next_album = 2131231002;
        public static int xlistview_footer_wuse_text = 2131230999;
        public static int xlistview_header_hint_loading = 2131230996;
        public static int xlistview_header_hint_normal = 2131230994;
        public static int xlistview_header_hint_ready = 2131230995;
        public static int xlistview_header_last_time = 2131230997;
        public static int xlistview_header_no_pre_album = 2131231005;
        public static int xlistview_header_pull_to_pre_album = 2131231003;
        public static int xlistview_header_release_to_pre_album = 2131231004;
        public static int xlistview_header_wuse_text = 2131231000;
    }

    /**
     * Menus holds a single field, 1024131073. That value is above every lower-band value and below
     * every upper-band value of the other five classes.
     */
    public static final class Menus {

        public static int tm_address_menu_address_list = 1024131073;
    }

    /**
     * Layouts has a lower band from 1023606789 to 1023606951 and an upper band from 2130968649 to
     * 2130968837. Unlike Strings, name order and numeric order agree across its long purchase_,
     * tm_address_, tm_dialog_ and tm_mui_ runs.
     */
    public static final class Layouts {

        /**
         * main (1023606789) is the lowest value in Layouts and sits 32 below
         * purchase_dialog_quantity (1023606821), the next-lowest value in this class.
         */
        public static int main = 1023606789;
        /**
         * purchase_dialog_quantity through purchase_widget_date_picker_board take every value from
         * 1023606821 to 1023606874, each one above the field listed before it. For example,
         * purchase_holder_address is 1023606822, and purchase_holder_verification_code, 26 names
         * later, is 1023606848.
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
         * The twelve tm_address_ layouts continue the lower band at 1023606875 to 1023606886 in
         * listing order, from tm_address_activity_main to tm_address_selector_town.
         */
        public static int tm_address_activity_main = 1023606875;
        public static int tm_address_confirm_town = 1023606876;
        public static int tm_address_container = 1023606877;
        public static int tm_address_fragment_edit = 1023606878;
        public static int tm_address_fragment_manage = 1023606879;
        public static int tm_address_fragment_select = 1023606880;
        public static int tm_address_item_manage = 1023606881;
        public static int tm_address_item_select = 1023606882;
        public static int tm_address_item_service = 1023606883;
        public static int tm_address_item_usersign = 1023606884;
        public static int tm_address_selector_area = 1023606885;
        public static int tm_address_selector_town = 1023606886;
        /**
         * The eight tm_dialog_ values fill 2130968649 to 2130968656 in listing order, from
         * tm_dialog_base to tm_dialog_red_button. The lower band of this class has no such
         * unbroken run from here to its end.
         */
        public static int tm_dialog_base = 2130968649;
        public static int tm_dialog_button = 2130968650;
        public static int tm_dialog_button_area = 2130968651;
        public static int tm_dialog_button_recommend = 2130968652;
        public static int tm_dialog_button_unrecommend = 2130968653;
        public static int tm_dialog_gri_button = 2130968654;
        public static int tm_dialog_message = 2130968655;
        public static int tm_dialog_red_button = 2130968656;
        /**
         * tm_loading_dialog (2130968766) and tm_loading_view (2130968767) are adjacent, and both
         * are well above the tm_dialog_ run at 2130968649 to 2130968656.
         */
        public static int tm_loading_dialog = 2130968766;
        public static int tm_loading_view = 2130968767;
        /**
         * The three tm_mbuy_ layouts use 1023606910 to 1023606912, the two tm_purchase_ layouts
         * use 1023606934 and 1023606935, and the tm_trade_ layouts use 1023606945 to 1023606947.
         * The trade_ layouts below take 1023606948, 1023606950 and 1023606951.
         */
        public static int tm_mbuy_activity = 1023606910;
        public static int tm_mbuy_view_item = 1023606911;
        public static int tm_mbuy_view_yushou = 1023606912;
        /**
         * The eleven tm_mui_ layouts fill 2130968781 to 2130968791 in listing order, ending with
         * the xlistview footer and header. tm_scroll_tab and tm_scroll_tab_menu follow at
         * 2130968820 and 2130968821.
         */
        public static int tm_mui_actionbar_navi_menu = 2130968781;
        public static int tm_mui_horizontal_item = 2130968782;
        public static int tm_mui_main_tab_grid_item = 2130968783;
        public static int tm_mui_vertical_item = 2130968784;
        public static int tm_mui_view_getmore_footer = 2130968785;
        public static int tm_mui_view_scrolltab_hot_backgroud = 2130968786;
        public static int tm_mui_view_scrolltab_hot_bar = 2130968787;
        public static int tm_mui_view_scrolltab_icon_text_tab = 2130968788;
        public static int tm_mui_view_scrolltab_text_tab = 2130968789;
        public static int tm_mui_xlistview_footer = 2130968790;
        public static int tm_mui_xlistview_header = 2130968791;
        public static int tm_purchase_test_activity = 1023606934;
        public static int tm_purchase_view_loading = 1023606935;
        public static int tm_scroll_tab = 2130968820;
        public static int tm_scroll_tab_menu = 2130968821;
        public static int tm_trade_half_screen_layout = 1023606945;
        public static int tm_trade_service_detail = 1023606946;
        public static int tm_trade_service_detail_item = 1023606947;
        public static int tm_view_empty_view = 2130968829;
        public static int tm_widget_toast_base = 2130968837;
        public static int trade_container_dialog = 1023606948;
        public static int trade_setting_dialog = 1023606950;
        public static int trade_template_setting_board = 1023606951;
    }

    /**
     * Ids has a lower band from 1024065537 to 1024066061 and an upper band from 2131623945
     * (vp_view) to 2131624877 (toast_msg). Similar short names such as tv_title (2131624895) and
     * tv_tips (1024065720) can fall in different bands, so a value's band says nothing about a
     * field's name.
     */
    public static final class Ids {

        /**
         * ALL, CLOSE and NONE are separate fields from the lower-case all, close and none further
         * down, and their values are unrelated: ALL is 1024065540 while all is 2131624050. Java
         * names are case-sensitive, so changing the case of a reference switches to the other
         * field without any compile error.
         */
        public static int ALL = 1024065540;
        public static int CLOSE = 1024065541;
        public static int NONE = 1024065542;
        /**
         * STYLE_CAT, STYLE_CAT_WITH_BG and STYLE_ITEM take 2131624039 to 2131624041 in that order.
         * loadingView_cat, loadingView_cat_with_bg and loadingView_item are 2131624675, 2131624673
         * and 2131624674, so those three are numbered in a different order and sit elsewhere.
         */
        public static int STYLE_CAT = 2131624039;
        public static int STYLE_CAT_WITH_BG = 2131624040;
        public static int STYLE_ITEM = 2131624041;
        public static int VIEW_CONTENT = 2131623992;
        /**
         * absolute (2131624083) and relative (2131624084) close an unbroken run that begins at
         * 2131624068. In numeric order the run is wrap, column, column_reverse, row, row_reverse,
         * nowrap, wrap_reverse, center, flex_end, flex_start, space_around, space_between,
         * baseline, stretch, auto, absolute, relative. Because the listing is by name, these
         * seventeen fields are spread across the whole class.
         */
        public static int absolute = 2131624083;
        /**
         * adaptive, unit_dp and unit_sp (1024065537 to 1024065539) are the three lowest values in
         * Ids. ALL, CLOSE and NONE follow at 1024065540 to 1024065542, and then the order_build_
         * api and version inputs at 1024065543 and 1024065544.
         */
        public static int adaptive = 1024065537;
        public static int address_container = 1024065800;
        public static int address_tips = 1024065939;
        public static int address_tips_text = 1024065940;
        public static int all = 2131624050;
        public static int arrow_left = 2131624737;
        public static int arrow_right = 2131624738;
        public static int auto = 2131624082;
        public static int baseline = 2131624080;
        /**
         * none, triangle, underline, bottom, top and both hold 2131624021 to 2131624026 in that
         * order. disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart and
         * pullUpFromBottom continue the run at 2131624027 to 2131624032.
         */
        public static int both = 2131624026;
        public static int bottom = 2131624024;
        public static int bottomToTop = 2131624046;
        public static int btnId = 2131624368;
        public static int btn_add = 1024065810;
        public static int btn_delete = 1024065813;
        public static int btn_edit = 1024065814;
        public static int btn_save = 1024065739;
        public static int btn_send = 1024065730;
        public static int btn_sumit = 1024065684;
        public static int cancel = 2131624419;
        public static int cb_check = 1024065687;
        public static int center = 2131624075;
        /**
         * change_suit, custom, flip, only_for_homepage and rotate hold the consecutive values
         * 2131624033 to 2131624037, directly after pullUpFromBottom.
         */
        public static int change_suit = 2131624033;
        public static int close = 2131624670;
        public static int column = 2131624069;
        public static int column_reverse = 2131624070;
        public static int confirm = 1024065950;
        public static int container = 2131624225;
        public static int container_left = 1024065790;
        public static int container_right = 1024065791;
        public static int coupon_check = 1024065693;
        public static int coupon_detail = 1024065690;
        public static int coupon_detail_icon = 1024065691;
        public static int coupon_detail_title = 1024065692;
        public static int coupon_icon = 1024065689;
        public static int cursor = 2131624739;
        public static int custom = 2131624034;
        public static int disabled = 2131624027;
        public static int dl = 1024065936;
        public static int dl_content = 1024065941;
        public static int empty_view = 1024066044;
        public static int empty_view_action = 1024066045;
        public static int et_content = 1024065809;
        public static int et_input = 1024065697;
        public static int et_name = 1024065802;
        public static int et_num = 1024065676;
        public static int et_phone = 1024065803;
        public static int et_post = 1024065808;
        /**
         * fast, middle and slow are 2131624053 to 2131624055, and lazy, radical and smart continue
         * at 2131624056 to 2131624058. Name order scatters all six.
         */
        public static int fast = 2131624053;
        public static int fl_container = 1024066050;
        public static int flex_end = 2131624076;
        public static int flex_start = 2131624077;
        public static int flip = 2131624035;
        public static int floattips_background = 1024065694;
        public static int floattips_content = 1024065695;
        public static int gridview = 2131623955;
        public static int header_contaner = 1024065750;
        public static int header_desc = 1024065753;
        public static int header_icon = 1024065751;
        /**
         * header_image_0 through header_image_3 are the consecutive values 1024065755 to
         * 1024065758. The other header_ values are header_line 1024065748, header_contaner
         * 1024065750, icon 751, tips 752, desc 753, subcontainer 754, and header_title apart at
         * 1024065740.
         */
        public static int header_image_0 = 1024065755;
        public static int header_image_1 = 1024065756;
        public static int header_image_2 = 1024065757;
        public static int header_image_3 = 1024065758;
        public static int header_line = 1024065748;
        public static int header_subcontainer = 1024065754;
        public static int header_tips = 1024065752;
        public static int header_title = 1024065740;
        public static int hotBackground = 2131624042;
        public static int hotBar = 2131624043;
        public static int iconfont_toast_icon = 2131624876;
        public static int ifv_arrow = 1024065719;
        public static int inner_mui_id_space = 2131623959;
        public static int inner_mui_item_image = 2131623960;
        public static int inner_mui_item_original_price = 2131623963;
        public static int inner_mui_item_price = 2131623962;
        public static int inner_mui_item_tag = 2131623964;
        public static int inner_mui_item_title = 2131623961;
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
        public static int item_price = 2131624644;
        public static int item_quantity = 1024065745;
        public static int item_touch_helper_previous_elevation = 2131624014;
        public static int iv_activity = 1024065945;
        public static int iv_activity_icon = 1024065707;
        public static int iv_activity_icon2 = 1024065708;
        public static int iv_arrow = 1024065680;
        public static int iv_decrease = 1024065675;
        public static int iv_divider = 1024065701;
        public static int iv_gift = 1024065942;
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
        public static int iv_tip = 1024065821;
        /**
         * The juggler_view_ values run 2131623999 to 2131624006: indexer, type, the three
         * append_binder_ entries, then debugger token, data, cover. The debugger trio is numbered
         * in reverse name order. tag_juggler_view_id sits well below them at 2131623953.
         */
        public static int juggler_view_append_binder_context = 2131624001;
        public static int juggler_view_append_binder_onclick = 2131624002;
        public static int juggler_view_append_binder_onlongclick = 2131624003;
        public static int juggler_view_debugger_cover = 2131624006;
        public static int juggler_view_debugger_data = 2131624005;
        public static int juggler_view_debugger_token = 2131624004;
        public static int juggler_view_indexer = 2131623999;
        public static int juggler_view_type = 2131624000;
        public static int labels = 2131624730;
        public static int lazy = 2131624056;
        public static int leftToRight = 2131624047;
        /**
         * In numeric order the four list_getmore_ values are parent 2131624733, foot 2131624734,
         * progress 2131624735 and foot_tv 2131624736. The listing order differs.
         */
        public static int list_getmore_foot = 2131624734;
        public static int list_getmore_foot_tv = 2131624736;
        public static int list_getmore_parent = 2131624733;
        public static int list_getmore_progress = 2131624735;
        public static int ll_action_bar = 1024065737;
        public static int ll_bottom_bar = 1024065731;
        public static int ll_btn = 1024065726;
        public static int ll_container = 1024065698;
        public static int ll_content_layout = 1024066040;
        public static int ll_date_picker_board = 1024065736;
        public static int ll_detail = 1024065722;
        public static int ll_detail_container = 1024065700;
        public static int ll_dialog_background = 1024066041;
        public static int ll_extra = 1024065944;
        public static int ll_info_container = 1024065699;
        public static int ll_left = 1024065686;
        public static int ll_left_area = 1024065716;
        public static int ll_line = 1024065780;
        public static int ll_right = 1024065721;
        public static int ll_sku = 1024065943;
        public static int ll_table = 1024065724;
        public static int ll_top = 1024065764;
        public static int loadingView_cat = 2131624675;
        public static int loadingView_cat_with_bg = 2131624673;
        public static int loadingView_item = 2131624674;
        public static int loading_view = 1024066024;
        public static int lv = 1024065792;
        public static int lv_coupon = 1024065733;
        public static int lv_gift = 1024065738;
        public static int lv_installation_address = 1024065749;
        public static int lv_installment = 1024065769;
        public static int lv_list = 1024065781;
        public static int manualOnly = 2131624028;
        /**
         * Each menu_item_ value is followed by that item's _icon and _text values. For example,
         * menu_item_share is 2131624711, menu_share_icon 2131624712 and menu_share_text
         * 2131624713. The message item has a fourth entry, menu_message_count (2131624717), so
         * later items are offset by one from a strict step of three.
         */
        public static int menu_desktop_icon = 2131624728;
        public static int menu_desktop_text = 2131624729;
        public static int menu_home_icon = 2131624722;
        public static int menu_home_text = 2131624723;
        public static int menu_item_desktop = 2131624727;
        public static int menu_item_home = 2131624721;
        public static int menu_item_message = 2131624714;
        public static int menu_item_refresh = 2131624708;
        public static int menu_item_search = 2131624718;
        public static int menu_item_share = 2131624711;
        public static int menu_item_wangwang = 2131624724;
        public static int menu_message_count = 2131624717;
        public static int menu_message_icon = 2131624715;
        public static int menu_message_text = 2131624716;
        public static int menu_refresh_icon = 2131624709;
        public static int menu_refresh_text = 2131624710;
        public static int menu_search_icon = 2131624719;
        public static int menu_search_text = 2131624720;
        public static int menu_share_icon = 2131624712;
        public static int menu_share_text = 2131624713;
        public static int menu_wangwang_icon = 2131624725;
        public static int menu_wangwang_text = 2131624726;
        public static int middle = 2131624054;
        public static int none = 2131624021;
        public static int nowrap = 2131624073;
        public static int only_for_homepage = 2131624036;
        /**
         * The order_ api and version inputs come in adjacent pairs: adjust 1024066016/017, create
         * 018/019, list 020/021 and detail 022/023, with the build pair at 1024065543/544. Four
         * pairs end in verison_input and the build pair in version_input, so a text search must
         * use both spellings.
         */
        public static int order_adjust_api_input = 1024066016;
        public static int order_adjust_verison_input = 1024066017;
        public static int order_build_api_input = 1024065543;
        public static int order_build_version_input = 1024065544;
        public static int order_create_api_input = 1024066018;
        public static int order_create_verison_input = 1024066019;
        public static int order_detail_api_input = 1024066022;
        public static int order_detail_verison_input = 1024066023;
        public static int order_item_title = 1024065759;
        public static int order_list_api_input = 1024066020;
        public static int order_list_verison_input = 1024066021;
        public static int other = 2131624051;
        public static int pullDownFromTop = 2131624029;
        public static int pullFromEnd = 2131624030;
        public static int pullFromStart = 2131624031;
        public static int pullUpFromBottom = 2131624032;
        public static int radical = 2131624057;
        public static int relative = 2131624084;
        public static int rightToLeft = 2131624048;
        public static int rl_clear_file_cache = 1024066060;
        public static int rl_clear_mem_cache = 1024066059;
        public static int rl_container = 1024066042;
        public static int rl_content = 1024065782;
        public static int rl_gift_item = 1024065741;
        public static int rl_rem = 1024065816;
        public static int rl_select_agency = 1024065820;
        public static int rotate = 2131624037;
        public static int round = 2131624044;
        public static int roundCornerRect = 2131624045;
        public static int row = 2131624071;
        public static int row_reverse = 2131624072;
        public static int scrollview = 2131623957;
        public static int search_view = 1024065783;
        public static int service_desc = 1024066048;
        public static int service_forward = 1024066049;
        public static int service_icon = 1024066046;
        public static int service_list = 1024066043;
        public static int service_name = 1024066047;
        /**
         * The six shipdatepicker_ values run 1024065784 to 1024065789 in the order datecontainer,
         * timecontainer, timetips, bottombar, cancel, confirm. container_left and container_right
         * follow at 1024065790 and 1024065791.
         */
        public static int shipdatepicker_bottombar = 1024065787;
        public static int shipdatepicker_cancel = 1024065788;
        public static int shipdatepicker_confirm = 1024065789;
        public static int shipdatepicker_datecontainer = 1024065784;
        public static int shipdatepicker_timecontainer = 1024065785;
        public static int shipdatepicker_timetips = 1024065786;
        public static int slow = 2131624055;
        public static int smart = 2131624058;
        public static int sp_item_service = 1024065706;
        public static int sp_service = 1024065946;
        public static int space_around = 2131624078;
        public static int space_between = 2131624079;
        public static int stretch = 2131624081;
        public static int tabs = 1024066057;
        public static int tag_juggler_view_id = 2131623953;
        public static int tips_more = 1024065949;
        public static int tips_msg = 1024065948;
        /**
         * The tmDialog_ values run 2131624362 to 2131624367 in the order titleBar, titleIcon,
         * titleText, titleBtn, divider, contentView. btnId (2131624368) and tm_dialog_messageText
         * (2131624369) continue the run.
         */
        public static int tmDialog_contentView = 2131624367;
        public static int tmDialog_divider = 2131624366;
        public static int tmDialog_titleBar = 2131624362;
        public static int tmDialog_titleBtn = 2131624365;
        public static int tmDialog_titleIcon = 2131624363;
        public static int tmDialog_titleText = 2131624364;
        /**
         * The four picker values are numbered provice 1024065822, city 1024065823, area
         * 1024065824, town 1024065825, which is not their name order. tm_address_town_confirm_info
         * (1024065801) is not part of this run.
         */
        public static int tm_address_area_picker = 1024065824;
        public static int tm_address_city_picker = 1024065823;
        public static int tm_address_menu_manage = 1024066061;
        public static int tm_address_provice_picker = 1024065822;
        public static int tm_address_town_confirm_info = 1024065801;
        public static int tm_address_town_picker = 1024065825;
        public static int tm_dialog_messageText = 2131624369;
        public static int tm_empty_view_btn_action = 2131624859;
        public static int tm_empty_view_description = 2131624857;
        public static int tm_empty_view_icon_textview = 2131624858;
        public static int tm_page_guide_id = 2131623965;
        public static int tm_scroll_tab_container = 2131624833;
        public static int tm_scroll_tab_cursor = 2131624835;
        public static int tm_scroll_tab_layout = 2131624834;
        public static int tm_scroll_tab_menu_btn = 2131624831;
        public static int tm_scroll_tab_scrollview = 2131624832;
        public static int tmall = 2131624038;
        public static int toast_layout = 2131624875;
        public static int toast_msg = 2131624877;
        public static int top = 2131624025;
        public static int topToBottom = 2131624049;
        public static int triangle = 2131624022;
        /**
         * Most tv_ fields are in the lower band. tv_name (2131624151), tv_desc (2131624152),
         * tv_cancel (2131624233), tv_title (2131624895), tv_subtitle (2131624896) and tv_confirm
         * (2131624898) are in the upper band.
         */
        public static int tv_OK = 1024065732;
        public static int tv_address = 1024065681;
        public static int tv_agency = 1024065682;
        public static int tv_alert = 1024065735;
        public static int tv_area = 1024065805;
        public static int tv_cancel = 2131624233;
        public static int tv_confirm = 2131624898;
        public static int tv_confirm_address = 1024065728;
        public static int tv_content = 1024065812;
        public static int tv_desc = 2131624152;
        public static int tv_detail = 1024065702;
        public static int tv_distance = 1024065818;
        public static int tv_invalid = 1024065947;
        public static int tv_mobile = 1024065679;
        public static int tv_name = 2131624151;
        public static int tv_near = 1024065819;
        public static int tv_num = 1024065715;
        public static int tv_option = 1024065747;
        public static int tv_order_pay = 1024065779;
        public static int tv_order_tag = 1024065778;
        public static int tv_phone = 1024065811;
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
        public static int tv_time_split = 1024065797;
        public static int tv_tip = 1024065774;
        public static int tv_tips = 1024065720;
        public static int tv_title = 2131624895;
        public static int tv_total_pay = 1024065771;
        public static int tv_total_pay_tag = 1024065770;
        public static int tv_town = 1024065807;
        public static int tv_town_address = 1024065725;
        public static int tv_update_address = 1024065727;
        public static int tv_value = 1024065713;
        public static int tv_warning = 1024065768;
        public static int tv_weight = 1024065710;
        public static int txtv_tab = 2131624740;
        public static int ucb_check = 1024065817;
        public static int underline = 2131624023;
        public static int unit_dp = 1024065538;
        public static int unit_sp = 1024065539;
        public static int v_area = 1024065804;
        public static int v_arrow = 1024065696;
        public static int v_back = 1024065746;
        public static int v_bottom = 1024065937;
        public static int v_divider = 1024065734;
        public static int v_float = 1024065938;
        public static int v_header = 1024065815;
        public static int v_icon = 1024065685;
        public static int v_line = 1024065775;
        public static int v_town = 1024065806;
        public static int vp_rebuild_linear_layout = 2131623946;
        public static int vp_setting = 1024066058;
        public static int vp_view = 2131623945;
        public static int wangxin = 2131624052;
        public static int webview = 2131623956;
        public static int wrap = 2131624068;
        public static int wrap_reverse = 2131624074;
        public static int wuse_main_scroll_tab_background = 2131624836;
        public static int wuse_main_tab_gridview = 2131624839;
        public static int wuse_main_tab_gridview_title = 2131624837;
        public static int wuse_main_tab_menu_close_btn = 2131624838;
        public static int wuse_tab_gridview_line = 2131624732;
        public static int wuse_tab_gridview_text = 2131624731;
        /**
         * The wv_ values are numbered year 1024065793, month 794, day 795, hour 796, minute 798,
         * period 799. tv_time_split takes 1024065797 between hour and minute, and lv takes
         * 1024065792 just before year.
         */
        public static int wv_day = 1024065795;
        public static int wv_hour = 1024065796;
        public static int wv_minute = 1024065798;
        public static int wv_month = 1024065794;
        public static int wv_period = 1024065799;
        public static int wv_year = 1024065793;
        /**
         * The xlistview_footer_ values run 2131624741 to 2131624747 and the xlistview_header_
         * values 2131624748 to 2131624757. Within each group the numeric order (content, shadow,
         * then status and hint fields) differs from the name order.
         */
        public static int xlistview_footer_content = 2131624741;
        public static int xlistview_footer_hint_more_btn = 2131624745;
        public static int xlistview_footer_hint_textview = 2131624744;
        public static int xlistview_footer_hint_title = 2131624747;
        public static int xlistview_footer_loading_status = 2131624743;
        public static int xlistview_footer_progressbar = 2131624746;
        public static int xlistview_footer_shadow = 2131624742;
        public static int xlistview_header_content = 2131624748;
        public static int xlistview_header_hint_more_btn = 2131624753;
        public static int xlistview_header_hint_textview = 2131624752;
        public static int xlistview_header_hint_title = 2131624750;
        public static int xlistview_header_loading_status = 2131624751;
        public static int xlistview_header_no_more = 2131624755;
        public static int xlistview_header_no_more_image = 2131624756;
        public static int xlistview_header_no_more_text = 2131624757;
        public static int xlistview_header_progressbar = 2131624754;
        public static int xlistview_header_shadow = 2131624749;
    }

    /**
     * Dimens has a lower band from 1023934466 to 1023934532 and an upper band from 2131427328 to
     * 2131427572. The Purchase_ and purchase_font_ fields together fill the top of the lower band
     * without a gap, from 1023934507 to 1023934532.
     */
    public static final class Dimens {

        /**
         * The Purchase_Panel_PopUp_ values are Title 1023934507, Warning 1023934508, Item
         * 1023934509 and Close 1023934510. Purchase_Holder_Height_Min (1023934511) and
         * Purchase_Panel_Header_font (1023934512) come next, and the padding values follow.
         */
        public static int Purchase_Holder_Height_Min = 1023934511;
        /**
         * For N from 0 to 4, Purchase_Padding_N is 1023934514 + N; for example, Purchase_Padding_3
         * is 1023934517. Purchase_Padding_0_2 takes 1023934513, one below Purchase_Padding_0, even
         * though it is listed after it.
         */
        public static int Purchase_Padding_0 = 1023934514;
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
         * TMDialog_minWidth (2131427456) comes before TMDialog_minHeight (2131427457), then
         * buttonMargin, TMDialogBase_margin, TMDialogBase_titleHeight and TMDialog_contentWidth
         * (2131427458 to 2131427461). tm_btn_ below numbers each height before its width, so
         * neither order can be assumed.
         */
        public static int TMDialogBase_margin = 2131427459;
        public static int TMDialogBase_titleHeight = 2131427460;
        public static int TMDialog_buttonMargin = 2131427458;
        public static int TMDialog_contentWidth = 2131427461;
        public static int TMDialog_minHeight = 2131427457;
        public static int TMDialog_minWidth = 2131427456;
        /**
         * The TMToast_ values run 2131427503 to 2131427509 in the order iconMargin, MinWidth,
         * MinHeight, msgMargin, msgMarginRight, mediumFontSize, y_offset.
         */
        public static int TMToast_MinHeight = 2131427505;
        public static int TMToast_MinWidth = 2131427504;
        public static int TMToast_iconMargin = 2131427503;
        public static int TMToast_mediumFontSize = 2131427508;
        public static int TMToast_msgMargin = 2131427506;
        public static int TMToast_msgMarginRight = 2131427507;
        public static int TMToast_y_offset = 2131427509;
        /**
         * The three cardview_ dimensions (2131427570 to 2131427572) are the highest values in
         * Dimens. Just below them are testtesttest (2131427568) and
         * item_touch_helper_max_drag_scroll_per_frame (2131427569).
         */
        public static int cardview_compat_inset_shadow = 2131427570;
        public static int cardview_default_elevation = 2131427571;
        public static int cardview_default_radius = 2131427572;
        public static int channel_head_height = 2131427353;
        public static int default_circle_indicator_radius = 2131427328;
        public static int default_circle_indicator_stroke_width = 2131427329;
        public static int default_line_indicator_gap_width = 2131427330;
        public static int default_line_indicator_line_width = 2131427331;
        public static int default_line_indicator_stroke_width = 2131427332;
        /**
         * The default_text_size_ values fill 2131427384 to 2131427401. In numeric order they run
         * very_mini, mini, mini_ex, small, small_ex, middle_small, middle_small_ex, middle,
         * middle_middle_ex, big, large, large_ex, xlarge, huge, huge_ex, minus_huge, very_huge,
         * very_huge2. That sequence is unrelated to their name order.
         */
        public static int default_text_size_big = 2131427393;
        public static int default_text_size_huge = 2131427397;
        public static int default_text_size_huge_ex = 2131427398;
        public static int default_text_size_large = 2131427394;
        public static int default_text_size_large_ex = 2131427395;
        public static int default_text_size_middle = 2131427391;
        public static int default_text_size_middle_middle_ex = 2131427392;
        public static int default_text_size_middle_small = 2131427389;
        public static int default_text_size_middle_small_ex = 2131427390;
        public static int default_text_size_mini = 2131427385;
        public static int default_text_size_mini_ex = 2131427386;
        public static int default_text_size_minus_huge = 2131427399;
        public static int default_text_size_small = 2131427387;
        public static int default_text_size_small_ex = 2131427388;
        public static int default_text_size_very_huge = 2131427400;
        public static int default_text_size_very_huge2 = 2131427401;
        public static int default_text_size_very_mini = 2131427384;
        public static int default_text_size_xlarge = 2131427396;
        public static int default_title_indicator_clip_padding = 2131427333;
        public static int default_title_indicator_footer_indicator_height = 2131427334;
        public static int default_title_indicator_footer_indicator_underline_padding = 2131427335;
        public static int default_title_indicator_footer_line_height = 2131427336;
        public static int default_title_indicator_footer_padding = 2131427337;
        public static int default_title_indicator_text_size = 2131427338;
        public static int default_title_indicator_title_padding = 2131427339;
        public static int default_title_indicator_top_padding = 2131427340;
        public static int getmore_footer_height = 2131427452;
        public static int getmore_footer_icon_height = 2131427453;
        public static int getmore_footer_text_marginleft = 2131427454;
        public static int header_footer_internal_padding = 2131427359;
        public static int header_footer_left_right_padding = 2131427357;
        public static int header_footer_max_width = 2131427360;
        public static int header_footer_top_bottom_padding = 2131427358;
        public static int header_vertical_gif_size = 2131427362;
        public static int header_vertical_size = 2131427361;
        public static int indicator_corner_radius = 2131427355;
        public static int indicator_internal_padding = 2131427356;
        public static int indicator_right_padding = 2131427354;
        /**
         * The inner_mui_ values are f24 2131427497, then m1, m27, m32, m33 and, last, m14 at
         * 2131427502. The digits in these names do not predict their numeric order.
         */
        public static int inner_mui_f24 = 2131427497;
        public static int inner_mui_m1 = 2131427498;
        public static int inner_mui_m14 = 2131427502;
        public static int inner_mui_m27 = 2131427499;
        public static int inner_mui_m32 = 2131427500;
        public static int inner_mui_m33 = 2131427501;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131427569;
        public static int margin_padding = 2131427365;
        public static int mui_actionbar_height = 2131427463;
        /**
         * For N from 9 to 18, mui_fN_dp is mui_fN + 12; for example, mui_f9 is 2131427475 and
         * mui_f9_dp is 2131427487. mui_f24 (2131427485) comes numerically before mui_f20
         * (2131427486), and neither has a _dp partner.
         */
        public static int mui_f10 = 2131427476;
        public static int mui_f10_dp = 2131427488;
        public static int mui_f11 = 2131427477;
        public static int mui_f11_dp = 2131427489;
        public static int mui_f12 = 2131427478;
        public static int mui_f12_dp = 2131427490;
        public static int mui_f13 = 2131427479;
        public static int mui_f13_dp = 2131427491;
        public static int mui_f14 = 2131427480;
        public static int mui_f14_dp = 2131427492;
        public static int mui_f15 = 2131427481;
        public static int mui_f15_dp = 2131427493;
        public static int mui_f16 = 2131427482;
        public static int mui_f16_dp = 2131427494;
        public static int mui_f17 = 2131427483;
        public static int mui_f17_dp = 2131427495;
        public static int mui_f18 = 2131427484;
        public static int mui_f18_dp = 2131427496;
        public static int mui_f20 = 2131427486;
        public static int mui_f24 = 2131427485;
        public static int mui_f9 = 2131427475;
        public static int mui_f9_dp = 2131427487;
        /**
         * mui_m0, mui_m01, mui_m1, mui_m2 and mui_m3 are 2131427464 to 2131427468. mui_m_padding,
         * mui_page_padding and the four mui_scrolltab_ values continue the run up to 2131427474.
         */
        public static int mui_m0 = 2131427464;
        public static int mui_m01 = 2131427465;
        public static int mui_m1 = 2131427466;
        public static int mui_m2 = 2131427467;
        public static int mui_m3 = 2131427468;
        public static int mui_m_padding = 2131427469;
        public static int mui_page_padding = 2131427470;
        public static int mui_scrolltab_arrow_width = 2131427472;
        public static int mui_scrolltab_bar_height = 2131427471;
        public static int mui_scrolltab_cursor_margin = 2131427474;
        public static int mui_scrolltab_text_padding = 2131427473;
        public static int mui_tab_btn_height = 2131427462;
        public static int network_error_logo_bottom_margin = 2131427447;
        public static int network_error_logo_hori_margin = 2131427446;
        /**
         * For N from 9 to 21, purchase_font_N is 1023934510 + N; for example, purchase_font_15 is
         * 1023934525. purchase_font_24 is 1023934532, the next value after purchase_font_21, not
         * 1023934534.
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
        public static int purchase_font_24 = 1023934532;
        public static int purchase_font_9 = 1023934519;
        /**
         * The smallscreen_ values are numbered superHuge 2131427448, superLargePlus 2131427449,
         * superLarge 2131427450, large 2131427451, which is not their name order.
         */
        public static int smallscreen_tm_largeFontSize = 2131427451;
        public static int smallscreen_tm_superHugeFontSize = 2131427448;
        public static int smallscreen_tm_superLargeFontSize = 2131427450;
        public static int smallscreen_tm_superLargePlusFontSize = 2131427449;
        /**
         * For N from 0 to 36, standard_widthN is 2131427404 + N; for example, standard_width25 is
         * 2131427429. The listing sorts these names as text, so standard_width1 is followed by
         * standard_width10 rather than standard_width2. standard_width_one_px and
         * standard_width_one_dp take the two values just below, 2131427402 and 2131427403.
         */
        public static int standard_width0 = 2131427404;
        public static int standard_width1 = 2131427405;
        public static int standard_width10 = 2131427414;
        public static int standard_width11 = 2131427415;
        public static int standard_width12 = 2131427416;
        public static int standard_width13 = 2131427417;
        public static int standard_width14 = 2131427418;
        public static int standard_width15 = 2131427419;
        public static int standard_width16 = 2131427420;
        public static int standard_width17 = 2131427421;
        public static int standard_width18 = 2131427422;
        public static int standard_width19 = 2131427423;
        public static int standard_width2 = 2131427406;
        public static int standard_width20 = 2131427424;
        public static int standard_width21 = 2131427425;
        public static int standard_width22 = 2131427426;
        public static int standard_width23 = 2131427427;
        public static int standard_width24 = 2131427428;
        public static int standard_width25 = 2131427429;
        public static int standard_width26 = 2131427430;
        public static int standard_width27 = 2131427431;
        public static int standard_width28 = 2131427432;
        public static int standard_width29 = 2131427433;
        public static int standard_width3 = 2131427407;
        public static int standard_width30 = 2131427434;
        public static int standard_width31 = 2131427435;
        public static int standard_width32 = 2131427436;
        public static int standard_width33 = 2131427437;
        public static int standard_width34 = 2131427438;
        public static int standard_width35 = 2131427439;
        public static int standard_width36 = 2131427440;
        public static int standard_width4 = 2131427408;
        public static int standard_width5 = 2131427409;
        public static int standard_width6 = 2131427410;
        public static int standard_width7 = 2131427411;
        public static int standard_width8 = 2131427412;
        public static int standard_width9 = 2131427413;
        public static int standard_width_one_dp = 2131427403;
        public static int standard_width_one_px = 2131427402;
        public static int tab_bar_shadow_mask_height = 2131427445;
        public static int tab_btn_height = 2131427441;
        public static int tab_indicator_height = 2131427443;
        public static int tab_indicator_width = 2131427444;
        public static int tab_marsk_height = 2131427442;
        public static int testtesttest = 2131427568;
        /**
         * The tm_address_ dimensions and tm_addrss_edittext_height fill 1023934476 to 1023934484.
         * The numeric order runs tm_addrss_edittext_height, divider, item, input, bottom,
         * padding_extra, header, content, desc.
         */
        public static int tm_address_bottom_height = 1023934480;
        public static int tm_address_content = 1023934483;
        public static int tm_address_desc = 1023934484;
        public static int tm_address_divider_height = 1023934477;
        public static int tm_address_header = 1023934482;
        public static int tm_address_input_height = 1023934479;
        public static int tm_address_item_height = 1023934478;
        public static int tm_address_padding_extra = 1023934481;
        public static int tm_addrss_edittext_height = 1023934476;
        /**
         * The tm_btn_ values run 2131427374 to 2131427379 in the order large min height, large min
         * width, min height, min width, small min height, small min width, so each height precedes
         * its width. The tm_text_size_ values xsmall, small, normal and large are the next four,
         * 2131427380 to 2131427383.
         */
        public static int tm_btn_large_min_height = 2131427374;
        public static int tm_btn_large_min_width = 2131427375;
        public static int tm_btn_min_height = 2131427376;
        public static int tm_btn_min_width = 2131427377;
        public static int tm_btn_small_min_height = 2131427378;
        public static int tm_btn_small_min_width = 2131427379;
        public static int tm_element_spacing_large = 2131427369;
        public static int tm_element_spacing_medium_small = 2131427367;
        public static int tm_element_spacing_normal = 2131427368;
        public static int tm_element_spacing_small = 2131427366;
        public static int tm_element_spacing_xlarge = 2131427370;
        public static int tm_fun_float_height = 2131427455;
        public static int tm_item_margin = 2131427372;
        public static int tm_list_item_height = 2131427373;
        public static int tm_margin_10dp = 2131427371;
        /**
         * The lower-band tm_order and tm_orderlist dimensions run 1023934466 to 1023934471:
         * shopicon height, subtitle width, lineMargin, comment title size, order image width and
         * order list item height. The three tm_trade_recommend_padding_ values (1023934472 to
         * 1023934474) and tm_trade_actionbar_height (1023934475) follow.
         */
        public static int tm_order_image_width = 1023934470;
        public static int tm_order_list_item_height = 1023934471;
        public static int tm_orderlist_comment_title_text_size = 1023934469;
        public static int tm_orderlist_detail_default_lineMargin = 1023934468;
        public static int tm_orderlist_detail_shopicon_height = 1023934466;
        public static int tm_orderlist_detail_subtitle_width = 1023934467;
        public static int tm_text_size_large = 2131427383;
        public static int tm_text_size_normal = 2131427382;
        public static int tm_text_size_small = 2131427381;
        public static int tm_text_size_xsmall = 2131427380;
        public static int tm_trade_actionbar_height = 1023934475;
        public static int tm_trade_recommend_padding = 1023934472;
        public static int tm_trade_recommend_padding_big = 1023934474;
        public static int tm_trade_recommend_padding_mid = 1023934473;
        public static int tmall_header_footer_top_bottom_padding = 2131427364;
    }

    /**
     * Colors has a lower band from 1023803396 to 1023803558 and an upper band from 2131361792 to
     * 2131362026. The PC_, TC_ and PT_ fields all lie in the lower band, at the top of it.
     */
    public static final class Colors {

        public static int DialogTextColor = 2131361844;
        /**
         * For each letter L from A to U, PC_A_L is 1023803538 plus L's position counted from zero;
         * for example, PC_A_K is 1023803548 and PC_A_U is 1023803558. These are the highest values
         * in the lower band.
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
         * The PC_B_ values are consecutive (1023803525 to 1023803531) although the letters skip E
         * and F. So PC_B_G is 1023803529, one above PC_B_D, and a value cannot be found from the
         * letter.
         */
        public static int PC_B_A = 1023803525;
        public static int PC_B_B = 1023803526;
        public static int PC_B_C = 1023803527;
        public static int PC_B_D = 1023803528;
        public static int PC_B_G = 1023803529;
        public static int PC_B_H = 1023803530;
        public static int PC_B_I = 1023803531;
        /**
         * For each letter L from A to M, PC_F_L is 1023803512 plus L's position counted from zero;
         * for example, PC_F_H is 1023803519. The PC_B_ values continue the run at 1023803525.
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
         * The PC_L_ values are consecutive at 1023803532 to 1023803537 although B is skipped.
         * PC_L_C is therefore 1023803533, directly after PC_L_A.
         */
        public static int PC_L_A = 1023803532;
        public static int PC_L_C = 1023803533;
        public static int PC_L_D = 1023803534;
        public static int PC_L_E = 1023803535;
        public static int PC_L_F = 1023803536;
        public static int PC_L_G = 1023803537;
        /**
         * PT_F_K, PT_F_L and PT_F_M are 1023803458 to 1023803460, directly after purchase_theme
         * (1023803457). They are not adjacent to the PC_F_ or TC_ values.
         */
        public static int PT_F_K = 1023803458;
        public static int PT_F_L = 1023803459;
        public static int PT_F_M = 1023803460;
        /**
         * The Purchase_ colors fill 1023803423 to 1023803454. Back normal and selected come first,
         * then item background normal, press and disable, then title, desc, text-view default and
         * the panel-header values. purchase_price, purchase_float_tips_bg and purchase_theme
         * continue the run at 1023803455 to 1023803457.
         */
        public static int Purchase_Back_Bg_Normal = 1023803423;
        public static int Purchase_Back_Bg_Selected = 1023803424;
        public static int Purchase_Desc = 1023803429;
        /**
         * States are not numbered the same way across panels. Full_Panel text is Disable
         * (1023803439) then Normal (1023803440), while Half_Panel cancel is Normal, Press, Disable
         * (1023803446 to 1023803448). Full_Panel cancel uses Selected (1023803442) where the
         * others use Press.
         */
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
         * TC_A_A through TC_A_H are 1023803500 to 1023803507, one per letter, and TC_D_D takes the
         * next value, 1023803508.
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
        public static int TextColorBlack = 2131361867;
        public static int TextColorGray = 2131361868;
        public static int actionBarBgColor = 2131361856;
        public static int actionBarIconColor = 2131361855;
        public static int background = 2131361835;
        public static int backgroundCatColor = 2131361857;
        public static int black = 2131361831;
        public static int cardview_dark_background = 2131362020;
        public static int cardview_light_background = 2131362021;
        public static int cardview_shadow_end_color = 2131362022;
        public static int cardview_shadow_start_color = 2131362023;
        public static int common_background_color = 2131361837;
        public static int common_background_color_gray = 2131361838;
        /**
         * The default_ indicator colors are the lowest values in the upper band, 2131361792 to
         * 2131361800. The eight vpi__ colors follow directly at 2131361801 to 2131361808.
         */
        public static int default_circle_indicator_fill_color = 2131361792;
        public static int default_circle_indicator_page_color = 2131361793;
        public static int default_circle_indicator_stroke_color = 2131361794;
        public static int default_line_indicator_selected_color = 2131361795;
        public static int default_line_indicator_unselected_color = 2131361796;
        public static int default_title_indicator_footer_color = 2131361797;
        public static int default_title_indicator_selected_color = 2131361798;
        public static int default_title_indicator_text_color = 2131361799;
        public static int default_underline_indicator_selected_color = 2131361800;
        public static int divide_line_color = 2131361839;
        public static int gray = 2131361832;
        public static int lightgrey = 2131361834;
        public static int list_text_gray = 2131361852;
        public static int loading_subtitle_color = 2131361849;
        public static int loading_title_color = 2131361848;
        public static int mui_background = 2131361895;
        public static int mui_border = 2131361899;
        public static int mui_btn_pressed_bg_dark = 2131361896;
        public static int mui_btn_pressed_bg_light_normal = 2131361898;
        public static int mui_btn_pressed_bg_light_pressed = 2131361897;
        /**
         * Each mui_cN is numbered directly before its own _aNN forms. For example, mui_c1 is
         * 2131361876 and mui_c1_a10 through mui_c1_a95 are 2131361877 to 2131361882, so mui_c2 is
         * 2131361883. The whole mui_c run ends with mui_c9 at 2131361894.
         */
        public static int mui_c0 = 2131361873;
        public static int mui_c0_a40 = 2131361874;
        public static int mui_c0_a80 = 2131361875;
        public static int mui_c1 = 2131361876;
        public static int mui_c1_a10 = 2131361877;
        public static int mui_c1_a20 = 2131361878;
        public static int mui_c1_a30 = 2131361879;
        public static int mui_c1_a40 = 2131361880;
        public static int mui_c1_a80 = 2131361881;
        public static int mui_c1_a95 = 2131361882;
        public static int mui_c2 = 2131361883;
        public static int mui_c2_a95 = 2131361884;
        public static int mui_c3 = 2131361885;
        public static int mui_c4 = 2131361886;
        public static int mui_c5 = 2131361887;
        public static int mui_c6 = 2131361888;
        public static int mui_c7 = 2131361889;
        public static int mui_c7_a10 = 2131361890;
        public static int mui_c7_a30 = 2131361891;
        public static int mui_c7_a85 = 2131361892;
        public static int mui_c8 = 2131361893;
        public static int mui_c9 = 2131361894;
        public static int mui_c_icon = 2131361901;
        public static int mui_c_title = 2131361900;
        public static int mui_color_text_b3 = 2131362026;
        public static int navi_menu_item_normal = 2131361826;
        public static int navi_menu_item_pressed = 2131361825;
        /**
         * The order_confirm_ colors are numbered title text 1023803398, expandable button
         * 1023803399, tag price 1023803400 and list item background 1023803401. The two
         * tm_order_view_background_ colors sit just below them at 1023803396 and 1023803397.
         */
        public static int order_confirm_expandable_btn = 1023803399;
        public static int order_confirm_list_item_bg = 1023803401;
        public static int order_confirm_tag_price = 1023803400;
        public static int order_confirm_title_text_color = 1023803398;
        public static int point_status = 2131361841;
        public static int price_red = 2131361840;
        public static int progressive_color = 2131361842;
        public static int progressive_color_disable = 2131361843;
        public static int purchase_float_tips_bg = 1023803456;
        public static int purchase_price = 1023803455;
        public static int purchase_theme = 1023803457;
        public static int red = 2131361833;
        public static int tab_indicator_color = 2131361845;
        /**
         * The tm_address_ colors run 1023803407 to 1023803411 in the order text, divider,
         * highlight_town, agree_support, recommend_tip. They directly follow the two
         * tm_mbuy_quantity_ colors, pressed (1023803405) then normal (1023803406).
         */
        public static int tm_address_agree_support = 1023803410;
        public static int tm_address_divider = 1023803408;
        public static int tm_address_highlight_town = 1023803409;
        public static int tm_address_recommend_tip = 1023803411;
        public static int tm_address_text = 1023803407;
        public static int tm_bg_tab_item_selected = 2131361858;
        public static int tm_color_dark_red = 2131361870;
        public static int tm_color_dark_red_pressed = 2131361871;
        public static int tm_color_disabled = 2131361869;
        public static int tm_color_icon_gray = 2131361836;
        public static int tm_color_light_red = 2131361872;
        public static int tm_color_text = 2131361863;
        public static int tm_fun_float_color = 2131361862;
        public static int tm_item_common_text = 2131361850;
        public static int tm_item_detail = 2131361853;
        public static int tm_item_title = 2131361851;
        public static int tm_list_divider = 2131361854;
        /**
         * tm_loading_title_color and tm_loading_subtitle_color (2131361846 and 2131361847) are
         * separate fields from loading_title_color and loading_subtitle_color (2131361848 and
         * 2131361849). The prefix alone separates the two pairs.
         */
        public static int tm_loading_subtitle_color = 2131361847;
        public static int tm_loading_title_color = 2131361846;
        public static int tm_mbuy_quantity_normal = 1023803406;
        public static int tm_mbuy_quantity_pressed = 1023803405;
        public static int tm_order_item_color = 1023803403;
        public static int tm_order_list_item_click_color = 1023803402;
        public static int tm_order_serivce = 1023803404;
        public static int tm_order_view_background_color = 1023803396;
        public static int tm_order_view_background_color_1 = 1023803397;
        public static int tm_text_color_content = 2131361866;
        public static int tm_text_color_get_more = 2131361861;
        public static int tm_text_color_subtitle = 2131361865;
        public static int tm_text_color_tab_normal = 2131361859;
        public static int tm_text_color_tab_selected = 2131361860;
        public static int tm_text_color_title = 2131361864;
        /**
         * transparent, translucent_background, white, white_a70, black, gray, red, lightgrey and
         * background hold the consecutive values 2131361827 to 2131361835. navi_menu_item_pressed
         * and navi_menu_item_normal sit just below at 2131361825 and 2131361826.
         */
        public static int translucent_background = 2131361828;
        public static int transparent = 2131361827;
        public static int vpi__background_holo_dark = 2131361801;
        public static int vpi__background_holo_light = 2131361802;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131361803;
        public static int vpi__bright_foreground_disabled_holo_light = 2131361804;
        public static int vpi__bright_foreground_holo_dark = 2131361805;
        public static int vpi__bright_foreground_holo_light = 2131361806;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131361807;
        public static int vpi__bright_foreground_inverse_holo_light = 2131361808;
        public static int white = 2131361829;
        public static int white_a70 = 2131361830;
    }
}
