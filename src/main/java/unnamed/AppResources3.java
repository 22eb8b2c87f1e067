/*
 * Maps resource names to the integer IDs that lookup code passes around, one nested class for each
 * kind of resource. There are no methods and no instances: callers read a static field and hand
 * its int to a resource lookup. Every field is a public static non-final int or int array. Such a
 * field is not a compile-time constant, so it cannot serve as a switch case label, and every read
 * loads the value the field holds at that moment. The styleable section pairs each attribute-ID
 * array with index fields that give positions inside that array.
 */
package unnamed;

/**
 * Resource identifiers of the UI and trade modules, one nested class per resource type.
 */
public final class AppResources3 {
	/**
	 * Text resource IDs, one field per entry and named as the entries are named. Fields are sorted
	 * by name, not by value, so nothing may rely on field order matching numeric order:
	 * iconfont_back (2131230846) is declared after iconfont_add (2131230850) but is the smaller
	 * number.
	 */
	public static final class StringRes {
		/**
		 * Its value is far from that of the next declared field (1023869122 against 2131230850)
		 * and sits among the tm_trade values further down. Code must therefore never assume the
		 * IDs in this class form one unbroken run.
		 */
		public static int app_name = 1023869122;
		/**
		 * iconfont_add and iconfont_decrease are unrelated by value (2131230850 against
		 * 2131230993). Finding one from the other by an offset would hit an unrelated entry.
		 */
		public static int iconfont_add = 2131230850;
		public static int iconfont_all_orders = 2131230852;
		public static int iconfont_anzhuogengduo = 2131230862;
		public static int iconfont_anzhuoxiala = 2131230863;
		/**
		 * The three back variants are not consecutive: iconfont_back is 2131230846, then
		 * 2131230848 and 2131230849 for back3 and back4. The value 2131230847 belongs to
		 * iconfont_more, so iterating by value from iconfont_back reaches a different entry.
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
		/**
		 * The _selected form has its own value (2131230839 against 2131230833 for iconfont_fu).
		 * Code that switches between the plain and selected forms must read both fields instead of
		 * deriving one from the other. The same holds for the fun, homepage, mcart, my and
		 * personal pairs.
		 */
		public static int iconfont_fu_selected = 2131230839;
		public static int iconfont_fun = 2131230827;
		public static int iconfont_fun_selected = 2131230836;
		/**
		 * iconfont_fun_talent and iconfont_fun_topic_list (2131231006, 2131231007) lie numerically
		 * beside the xlistview entries, not beside iconfont_fun (2131230827). Shared prefixes say
		 * nothing about numeric nearness.
		 */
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
		public static int iconfont_homepage = 2131230825;
		public static int iconfont_homepage_selected = 2131230834;
		public static int iconfont_hongbao = 2131230907;
		public static int iconfont_horn = 2131230861;
		public static int iconfont_huanyipi = 2131230908;
		public static int iconfont_huidaodingbu = 2131230909;
		public static int iconfont_huiyuan = 2131230910;
		public static int iconfont_huiyuanqia = 2131230911;
		/**
		 * iconfont_increase (2131230992) is one below iconfont_decrease (2131230993) although it
		 * is declared much later, which shows again that declaration order follows names only.
		 */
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
		 * The name is kept as given; only the field name links code to this entry, so renaming it
		 * means changing every reader.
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
		 * The order icons run 2131230851 to 2131230857 in value (orders, all_orders, pay,
		 * delivered, received, rate, refund). Their declaration order is alphabetical and differs
		 * from that run.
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
		 * The seven navi_menu fields take the consecutive values 2131230818 to 2131230824. In
		 * value order these are refresh, share, message, search, home, wangwang, desktop, which is
		 * not the alphabetical order shown here.
		 */
		public static int navi_menu_desktop = 2131230824;
		public static int navi_menu_home = 2131230822;
		public static int navi_menu_message = 2131230820;
		public static int navi_menu_refresh = 2131230818;
		public static int navi_menu_search = 2131230821;
		public static int navi_menu_share = 2131230819;
		public static int navi_menu_wangwang = 2131230823;
		/**
		 * There are two sets of pull-to-refresh labels, plain and from_bottom, each with pull,
		 * release and refreshing entries. In each set the values run pull, release, refreshing
		 * (2131230808 to 810 and 2131230811 to 813). A reader that picks a label by state must
		 * also pick the right set.
		 */
		public static int pull_to_refresh_from_bottom_pull_label = 2131230811;
		public static int pull_to_refresh_from_bottom_refreshing_label = 2131230813;
		public static int pull_to_refresh_from_bottom_release_label = 2131230812;
		public static int pull_to_refresh_pull_label = 2131230808;
		public static int pull_to_refresh_refreshing_label = 2131230810;
		public static int pull_to_refresh_release_label = 2131230809;
		/**
		 * The loading-view labels use 2131231009 to 2131231012. network_failed (2131231010) sits
		 * between empty and load_failed in value but after them in name order.
		 */
		public static int tm_loading_view_empty = 2131231009;
		public static int tm_loading_view_load_failed = 2131231011;
		public static int tm_loading_view_network_failed = 2131231010;
		public static int tm_loading_view_reload = 2131231012;
		/**
		 * The entry name reads form_network, not from_network; code refers to it by this exact
		 * spelling.
		 */
		public static int tm_str_response_parse_err_form_network = 2131231008;
		/**
		 * The tm_trade entries share the 10238689xx and 1023869xxx values with app_name, not the
		 * 2131230xxx values of the iconfont entries. Their order in value is not alphabetical:
		 * tm_trade_dialog_title (1023868979) is the lowest of the group.
		 */
		public static int tm_trade_add_cart_fail = 1023868986;
		public static int tm_trade_add_cart_not_supported = 1023868988;
		public static int tm_trade_add_cart_success = 1023868984;
		public static int tm_trade_cancel = 1023868996;
		public static int tm_trade_confirm = 1023868997;
		public static int tm_trade_dialog_title = 1023868979;
		public static int tm_trade_fail = 1023868983;
		public static int tm_trade_loading = 1023868995;
		public static int tm_trade_net_error = 1023868981;
		public static int tm_trade_pay_order_status_check_failed = 1023869000;
		public static int tm_trade_pay_order_status_error = 1023869001;
		public static int tm_trade_pay_remote_call_failed = 1023868999;
		/**
		 * tm_trade_pull_to_refresh (1023868993) and tm_trade_str_pull_to_refresh (1023869002) are
		 * different entries with different values. Swapping one for the other changes which text
		 * appears even though the names look alike.
		 */
		public static int tm_trade_pull_to_refresh = 1023868993;
		public static int tm_trade_recommend_header_d11 = 1023868990;
		public static int tm_trade_recommend_header_title = 1023868992;
		public static int tm_trade_recommend_header_title_d11 = 1023868991;
		public static int tm_trade_release_to_refresh = 1023868994;
		public static int tm_trade_reload = 1023868982;
		public static int tm_trade_save = 1023868998;
		public static int tm_trade_service_title = 1023868980;
		public static int tm_trade_str_loading = 1023869003;
		/**
		 * Of the tm_trade_str entries, no_more_content has the highest value (1023869008). The
		 * pull, release and loading entries fill 1023869002 to 1023869007.
		 */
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
		 * The footer and header hints are separate entries; each state (normal, ready, loading)
		 * has its own value, from 2131230994 for the header normal hint.
		 */
		public static int xlistview_footer_hint_ready = 2131230998;
		public static int xlistview_footer_pull_to_next_album = 2131231001;
		public static int xlistview_footer_release_to_next_album = 2131231002;
		public static int xlistview_footer_wuse_text = 2131230999;
		public static int xlistview_header_hint_loading = 2131230996;
		public static int xlistview_header_hint_normal = 2131230994;
		public static int xlistview_header_hint_ready = 2131230995;
		public static int xlistview_header_last_time = 2131230997;
		/**
		 * The album-navigation entries (pre and next album, no_pre_album) lie between 2131231001
		 * and 2131231005, apart from the refresh hints, so code must name each field it needs.
		 */
		public static int xlistview_header_no_pre_album = 2131231005;
		public static int xlistview_header_pull_to_pre_album = 2131231003;
		public static int xlistview_header_release_to_pre_album = 2131231004;
		public static int xlistview_header_wuse_text = 2131231000;
	}
	/**
	 * Layout resource IDs. Entries come in two runs split by a blank line, and only the first run
	 * is in name order. A new entry may go in either run, since readers reach it by name alone.
	 */
	public static final class LayoutRes2 {
		public static int tm_mui_xlistview_header = 2130968791;
		/**
		 * These trade layouts use the 1023606xxx values, while the other layouts here use
		 * 2130968xxx. tm_purchase_view_loading is 1023606935.
		 */
		public static int tm_purchase_view_loading = 1023606935;
		public static int tm_scroll_tab = 2130968820;
		public static int tm_scroll_tab_menu = 2130968821;
		public static int tm_trade_half_screen_layout = 1023606945;
		public static int tm_trade_service_detail = 1023606946;
		public static int tm_trade_service_detail_item = 1023606947;
		public static int tm_view_empty_view = 2130968829;
		public static int tm_widget_toast_base = 2130968837;

		/**
		 * Second run of layout IDs, holding the dialog, loading and mui layouts.
		 * tm_mui_xlistview_footer (2130968790) ends this run, while its header partner
		 * (2130968791) sits in the first run.
		 */
		public static int tm_mui_actionbar_navi_menu = 2130968781;
		/**
		 * The dialog layouts occupy the consecutive values 2130968649 to 2130968656, from
		 * tm_dialog_base to tm_dialog_red_button. tm_dialog_gri_button is spelled that way, and
		 * code must match it.
		 */
		public static int tm_dialog_base = 2130968649;
		public static int tm_dialog_button = 2130968650;
		public static int tm_dialog_button_area = 2130968651;
		public static int tm_dialog_button_recommend = 2130968652;
		public static int tm_dialog_button_unrecommend = 2130968653;
		public static int tm_dialog_gri_button = 2130968654;
		public static int tm_dialog_message = 2130968655;
		public static int tm_dialog_red_button = 2130968656;
		public static int tm_mui_horizontal_item = 2130968782;
		public static int tm_loading_dialog = 2130968766;
		public static int tm_loading_view = 2130968767;
		public static int tm_mui_main_tab_grid_item = 2130968783;
		public static int tm_mui_vertical_item = 2130968784;
		public static int tm_mui_view_getmore_footer = 2130968785;
		public static int tm_mui_view_scrolltab_hot_backgroud = 2130968786;
		public static int tm_mui_view_scrolltab_hot_bar = 2130968787;
		public static int tm_mui_view_scrolltab_icon_text_tab = 2130968788;
		public static int tm_mui_view_scrolltab_text_tab = 2130968789;
		public static int tm_mui_xlistview_footer = 2130968790;
	}
	/**
	 * View and item ID values. Java names are case-sensitive, so ALL (1024065540) and all
	 * (2131624050) are two different fields with two different values, as are NONE and none, and
	 * CLOSE and close. Using the wrong case compiles but yields the other ID.
	 */
	public static final class IdRes {
		/**
		 * ALL, CLOSE and NONE take the consecutive values 1024065540 to 1024065542, in the same
		 * 102406xxxx values as adaptive, unit_dp and unit_sp.
		 */
		public static int ALL = 1024065540;
		public static int CLOSE = 1024065541;
		public static int NONE = 1024065542;
		public static int STYLE_CAT = 2131624039;
		public static int STYLE_CAT_WITH_BG = 2131624040;
		public static int STYLE_ITEM = 2131624041;
		/**
		 * The upper-case TANGRAM entries (2131623996, 2131623997) are used through these exact
		 * names. Their values are close to, but distinct from, VIEW_CONTENT (2131623992).
		 */
		public static int TANGRAM_VIEW_CONTAINER_ID = 2131623996;
		public static int TANGRAM_VIEW_HOLDER_TAG = 2131623997;
		public static int VIEW_CONTENT = 2131623992;
		public static int absolute = 2131624083;
		public static int adaptive = 1024065537;
		public static int all = 2131624050;
		public static int arrow_left = 2131624737;
		public static int arrow_right = 2131624738;
		public static int auto = 2131624082;
		public static int backward = 2131624087;
		public static int baseline = 2131624080;
		public static int both = 2131624026;
		public static int bottom = 2131624024;
		public static int bottomToTop = 2131624046;
		public static int btnId = 2131624368;
		public static int center = 2131624075;
		public static int change_suit = 2131624033;
		public static int close = 2131624670;
		public static int column = 2131624069;
		public static int column_reverse = 2131624070;
		public static int container = 2131624225;
		public static int cursor = 2131624739;
		public static int custom = 2131624034;
		public static int disabled = 2131624027;
		/**
		 * empty_view and empty_view_action (1024066044, 1024066045) are distinct from the
		 * tm_empty_view_* IDs further down (2131624857 to 2131624859). A lookup must name the one
		 * its view tree uses.
		 */
		public static int empty_view = 1024066044;
		public static int empty_view_action = 1024066045;
		public static int fast = 2131624053;
		public static int flex_end = 2131624076;
		public static int flex_start = 2131624077;
		public static int flip = 2131624035;
		public static int forward = 2131624088;
		public static int gridview = 2131623955;
		public static int horizontal = 2131624085;
		public static int hotBackground = 2131624042;
		public static int hotBar = 2131624043;
		public static int iconfont_toast_icon = 2131624876;
		/**
		 * The inner_mui item IDs run 2131623959 to 2131623964. In value order they are space,
		 * image, title, price, original_price and tag, so original_price (963) is one above price
		 * (962) although it is declared first.
		 */
		public static int inner_mui_id_space = 2131623959;
		public static int inner_mui_item_image = 2131623960;
		public static int inner_mui_item_original_price = 2131623963;
		public static int inner_mui_item_price = 2131623962;
		public static int inner_mui_item_tag = 2131623964;
		public static int inner_mui_item_title = 2131623961;
		/**
		 * The juggler_view entries run from 2131623999 (indexer) to 2131624006 (debugger_cover).
		 * tag_juggler_view_id, declared much later, is 2131623953, outside that range.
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
		 * The get-more footer IDs run parent 2131624733, foot 734, progress 735, foot_tv 736;
		 * declaration order is alphabetical instead.
		 */
		public static int list_getmore_foot = 2131624734;
		public static int list_getmore_foot_tv = 2131624736;
		public static int list_getmore_parent = 2131624733;
		public static int list_getmore_progress = 2131624735;
		public static int ll_content_layout = 1024066040;
		public static int ll_dialog_background = 1024066041;
		public static int loadingView_cat = 2131624675;
		public static int loadingView_cat_with_bg = 2131624673;
		public static int loadingView_item = 2131624674;
		public static int loading_view = 1024066024;
		public static int manualOnly = 2131624028;
		/**
		 * Each menu entry groups an item ID with its icon and text IDs in consecutive values. For
		 * example refresh uses item 2131624708, icon 709 and text 710. The message entry has a
		 * fourth ID, menu_message_count (2131624717), after its icon (715) and text (716).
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
		/**
		 * Lower-case none (2131624021) is not NONE (1024065542); see the note on the class.
		 */
		public static int none = 2131624021;
		public static int nowrap = 2131624073;
		public static int only_for_homepage = 2131624036;
		public static int other = 2131624051;
		public static int pullDownFromTop = 2131624029;
		public static int pullFromEnd = 2131624030;
		public static int pullFromStart = 2131624031;
		public static int pullUpFromBottom = 2131624032;
		public static int radical = 2131624057;
		public static int relative = 2131624084;
		public static int rightToLeft = 2131624048;
		public static int rl_container = 1024066042;
		public static int rotate = 2131624037;
		public static int round = 2131624044;
		public static int roundCornerRect = 2131624045;
		public static int row = 2131624071;
		public static int row_reverse = 2131624072;
		public static int scrollview = 2131623957;
		/**
		 * The service_* IDs run list 1024066043, icon 046, name 047, desc 048 and forward 049. The
		 * gap at 044 and 045 belongs to empty_view and empty_view_action.
		 */
		public static int service_desc = 1024066048;
		public static int service_forward = 1024066049;
		public static int service_icon = 1024066046;
		public static int service_list = 1024066043;
		public static int service_name = 1024066047;
		public static int slow = 2131624055;
		public static int smart = 2131624058;
		public static int space_around = 2131624078;
		public static int space_between = 2131624079;
		public static int stretch = 2131624081;
		public static int tag_juggler_view_id = 2131623953;
		public static int title = 2131624170;
		/**
		 * The tmDialog IDs run titleBar 2131624362, titleIcon 363, titleText 364, titleBtn 365,
		 * divider 366, contentView 367, then btnId 368 and tm_dialog_messageText 369, which share
		 * the same consecutive run under other prefixes.
		 */
		public static int tmDialog_contentView = 2131624367;
		public static int tmDialog_divider = 2131624366;
		public static int tmDialog_titleBar = 2131624362;
		public static int tmDialog_titleBtn = 2131624365;
		public static int tmDialog_titleIcon = 2131624363;
		public static int tmDialog_titleText = 2131624364;
		public static int tm_dialog_messageText = 2131624369;
		public static int tm_empty_view_btn_action = 2131624859;
		public static int tm_empty_view_description = 2131624857;
		public static int tm_empty_view_icon_textview = 2131624858;
		public static int tm_page_guide_id = 2131623965;
		/**
		 * The scroll-tab IDs run menu_btn 2131624831, scrollview 832, container 833, layout 834
		 * and cursor 835. wuse_main_scroll_tab_background (836) follows directly after.
		 */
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
		public static int txtv_tab = 2131624740;
		public static int underline = 2131624023;
		public static int unit_dp = 1024065538;
		public static int unit_sp = 1024065539;
		public static int vertical = 2131624086;
		public static int wangxin = 2131624052;
		public static int webview = 2131623956;
		public static int wrap = 2131624068;
		public static int wrap_reverse = 2131624074;
		/**
		 * The wuse main-tab IDs fill 2131624836 to 2131624839. The two wuse_tab_gridview IDs are
		 * much lower (2131624731, 2131624732).
		 */
		public static int wuse_main_scroll_tab_background = 2131624836;
		public static int wuse_main_tab_gridview = 2131624839;
		public static int wuse_main_tab_gridview_title = 2131624837;
		public static int wuse_main_tab_menu_close_btn = 2131624838;
		public static int wuse_tab_gridview_line = 2131624732;
		public static int wuse_tab_gridview_text = 2131624731;
		/**
		 * Footer IDs run content 2131624741, shadow 742, loading_status 743, hint_textview 744,
		 * hint_more_btn 745, progressbar 746 and hint_title 747. The header set continues the run
		 * from 748.
		 */
		public static int xlistview_footer_content = 2131624741;
		public static int xlistview_footer_hint_more_btn = 2131624745;
		public static int xlistview_footer_hint_textview = 2131624744;
		public static int xlistview_footer_hint_title = 2131624747;
		public static int xlistview_footer_loading_status = 2131624743;
		public static int xlistview_footer_progressbar = 2131624746;
		public static int xlistview_footer_shadow = 2131624742;
		/**
		 * Header IDs run content 2131624748 up to no_more_text 2131624757. The three no_more IDs
		 * (755 to 757) have no footer counterpart here.
		 */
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
	 * Image resource IDs. The field transparent here (2130838191) is a different field from
	 * ColorRes.transparent (2131361827), so an unqualified name must not be allowed to pick the
	 * wrong class.
	 */
	public static final class DrawableRes {
		/**
		 * The actionbar images run 2130837710 to 2130837714. The item backgrounds continue from
		 * 715, each plain form followed by its _pressed form.
		 */
		public static int tm_actionbar_btn_back=2130837710;
		public static int tm_actionbar_btn_more=2130837711;
		public static int tm_actionbar_btn_more_white=2130837712;
		public static int tm_actionbar_btn_share=2130837713;
		public static int tm_actionbar_shape=2130837714;
		public static int tm_bg_item_first=2130837715;
		public static int tm_bg_item_first_pressed=2130837716;
		public static int tm_bg_item_last=2130837717;
		public static int tm_bg_item_last_pressed=2130837718;
		public static int tm_bg_item_middle=2130837719;
		public static int tm_bg_item_middle_pressed=2130837720;
		public static int tm_bg_tab_item=2130837721;
		public static int tm_black_coner_shap=2130837722;
		/**
		 * The button backgrounds come in threes (bg, bg_nor, bg_pre) for gri, red and white,
		 * 2130837723 to 2130837731. Each state is a separate field.
		 */
		public static int tm_btn_gri_bg=2130837723;
		public static int tm_btn_gri_bg_nor=2130837724;
		public static int tm_btn_gri_bg_pre=2130837725;
		public static int tm_btn_red_bg=2130837726;
		public static int tm_btn_red_bg_nor=2130837727;
		public static int tm_btn_red_bg_pre=2130837728;
		public static int tm_btn_white_bg=2130837729;
		public static int tm_btn_white_bg_nor=2130837730;
		public static int tm_btn_white_bg_pre=2130837731;
		/**
		 * tm_checkbox (2130837737) is not adjacent to the button images; 2130837732 to 736 are not
		 * assigned in this class.
		 */
		public static int tm_checkbox=2130837737;
		public static int tm_common_loading_style_cat=2130837738;
		public static int tm_common_loading_style_item=2130837739;
		public static int tm_common_placehold_large=2130837740;
		public static int tm_common_placehold_small=2130837741;
		public static int tm_dialog_default_icon=2130837742;
		public static int tm_dialog_divider=2130837743;
		public static int tm_dialog_err_icon=2130837744;
		public static int tm_dialog_suc_icon=2130837745;
		public static int tm_icon_item_default=2130837856;
		public static int tm_load_cat_end=2130837971;
		public static int tm_load_cat_fail=2130837972;
		public static int tm_load_cat_full=2130837973;
		/**
		 * Field order is string order (1, 10, 11 … 19, 2, 20, 3 …), and values follow that same
		 * order. tm_loading_cat_1 is 2130837974 but tm_loading_cat_2 is 2130837985, eleven higher.
		 * Code stepping through frames 1 to 20 must map each number to its field by name, not add
		 * the frame number to the first value.
		 */
		public static int tm_loading_cat_1=2130837974;
		public static int tm_loading_cat_10=2130837975;
		public static int tm_loading_cat_11=2130837976;
		public static int tm_loading_cat_12=2130837977;
		public static int tm_loading_cat_13=2130837978;
		public static int tm_loading_cat_14=2130837979;
		public static int tm_loading_cat_15=2130837980;
		public static int tm_loading_cat_16=2130837981;
		public static int tm_loading_cat_17=2130837982;
		public static int tm_loading_cat_18=2130837983;
		public static int tm_loading_cat_19=2130837984;
		public static int tm_loading_cat_2=2130837985;
		public static int tm_loading_cat_20=2130837986;
		public static int tm_loading_cat_3=2130837987;
		public static int tm_loading_cat_4=2130837988;
		public static int tm_loading_cat_5=2130837989;
		public static int tm_loading_cat_6=2130837990;
		public static int tm_loading_cat_7=2130837991;
		public static int tm_loading_cat_8=2130837992;
		public static int tm_loading_cat_9=2130837993;
		/**
		 * Unlike the cat frames, the five item frames are consecutive in both name and value
		 * (2130837994 to 2130837998), because single digits sort the same as numbers.
		 */
		public static int tm_loading_item_1=2130837994;
		public static int tm_loading_item_2=2130837995;
		public static int tm_loading_item_3=2130837996;
		public static int tm_loading_item_4=2130837997;
		public static int tm_loading_item_5=2130837998;
		/**
		 * The tm_mui images fill 2130838056 to 2130838104 without gaps in value, in the same
		 * alphabetical order as declared.
		 */
		public static int tm_mui_bg_black_shape=2130838056;
		public static int tm_mui_bg_dashline_vertical=2130838057;
		public static int tm_mui_bg_grey_shape=2130838058;
		public static int tm_mui_bg_input=2130838059;
		public static int tm_mui_bg_input_normal=2130838060;
		public static int tm_mui_bike=2130838061;
		public static int tm_mui_btn_red=2130838062;
		public static int tm_mui_btn_red_disabled=2130838063;
		public static int tm_mui_btn_red_light=2130838064;
		public static int tm_mui_btn_red_light_disabled=2130838065;
		public static int tm_mui_btn_red_light_normal=2130838066;
		public static int tm_mui_btn_red_normal=2130838067;
		public static int tm_mui_btn_red_pressed=2130838068;
		public static int tm_mui_btn_white=2130838069;
		public static int tm_mui_btn_white_normal=2130838070;
		public static int tm_mui_btn_white_pressed=2130838071;
		public static int tm_mui_cent_line_with_gap_a20=2130838072;
		public static int tm_mui_cent_line_with_gap_a40=2130838073;
		/**
		 * Check and radio images come as on/off plus _disable variants. The names use both
		 * _disable and _disabled in places, and code must use each spelling as declared.
		 */
		public static int tm_mui_check_off=2130838074;
		public static int tm_mui_check_off_disable=2130838075;
		public static int tm_mui_check_on=2130838076;
		public static int tm_mui_check_on_disable=2130838077;
		public static int tm_mui_checkbox_0_selector=2130838078;
		public static int tm_mui_dash_dot=2130838079;
		public static int tm_mui_dashline=2130838080;
		public static int tm_mui_dashline_vertical=2130838081;
		public static int tm_mui_image_retry=2130838082;
		public static int tm_mui_line_cl2=2130838083;
		public static int tm_mui_main_tab_btn_down=2130838084;
		public static int tm_mui_main_tab_btn_up=2130838085;
		public static int tm_mui_more_btn_up=2130838086;
		public static int tm_mui_no_new_album_icon=2130838087;
		public static int tm_mui_placehold_large=2130838088;
		public static int tm_mui_placehold_middle=2130838089;
		public static int tm_mui_placehold_small=2130838090;
		public static int tm_mui_radiobutton_0_selector=2130838091;
		public static int tm_mui_radiobutton_off=2130838092;
		public static int tm_mui_radiobutton_off_disable=2130838093;
		public static int tm_mui_radiobutton_on=2130838094;
		public static int tm_mui_radiobutton_on_disable=2130838095;
		public static int tm_mui_red_btn_pic_disabled=2130838096;
		public static int tm_mui_red_btn_pic_normal=2130838097;
		public static int tm_mui_red_btn_pic_pressed=2130838098;
		public static int tm_mui_system_btn_selector=2130838099;
		public static int tm_mui_tab_bar_indicator=2130838100;
		public static int tm_mui_tab_bar_indicator_off=2130838101;
		public static int tm_mui_tab_indicator_bar_stateful=2130838102;
		public static int tm_mui_xlistview_footer_shadow=2130838103;
		public static int tm_mui_xlistview_header_shadow=2130838104;
		/**
		 * tm_navi_menu_red_round (2130838110) and the later tm_tab_bar_indicator (2130838152) lie
		 * outside the tm_mui run. tm_tab_bar_indicator is also a different field from
		 * tm_mui_tab_bar_indicator (2130838100).
		 */
		public static int tm_navi_menu_red_round=2130838110;
		/**
		 * The order and trade images use 1023541xxx values, like the trade strings use 10238xxxxx,
		 * not the 2130838xxx of the shared images.
		 */
		public static int tm_order_default_logo=1023541374;
		public static int tm_order_item_selector=1023541379;
		public static int tm_order_service_item=1023541380;
		public static int tm_tab_bar_indicator=2130838152;
		public static int tm_trade_actionbar_shape=1023541397;
		public static int tm_trade_ic_close=1023541398;
		public static int tm_trade_ic_forward=1023541399;
		/**
		 * The tmall_checkbox images (2130838165 to 168) are separate from tm_mui_check_* and
		 * tm_checkbox; each name maps to its own value.
		 */
		public static int tmall_checkbox_off=2130838165;
		public static int tmall_checkbox_off_disabled=2130838166;
		public static int tmall_checkbox_on=2130838167;
		public static int tmall_checkbox_on_disable=2130838168;
		public static int tmall_icon_wait=2130838170;
		public static int tmall_red_button_bg_press=2130838172;
		public static int transparent=2130838191;
		/**
		 * The vpi__ entries (double underscore) run 2130838178 to 2130838185, one each for dark
		 * theme, the indicator and six tab states.
		 */
		public static int vpi__dark_theme=2130838178;
		public static int vpi__tab_indicator=2130838179;
		public static int vpi__tab_selected_focused_holo=2130838180;
		public static int vpi__tab_selected_holo=2130838181;
		public static int vpi__tab_selected_pressed_holo=2130838182;
		public static int vpi__tab_unselected_focused_holo=2130838183;
		public static int vpi__tab_unselected_holo=2130838184;
		public static int vpi__tab_unselected_pressed_holo=2130838185;
	}
	/**
	 * Color resource IDs. Names mix upper and lower case (DialogTextColor, black), and each is its
	 * own field.
	 */
	public static final class ColorRes {
		public static int DialogTextColor=2131361844;
		public static int TextColorBlack=2131361867;
		public static int TextColorGray=2131361868;
		public static int actionBarBgColor=2131361856;
		public static int actionBarIconColor=2131361855;
		public static int background=2131361835;
		public static int backgroundCatColor=2131361857;
		public static int black=2131361831;
		public static int common_background_color=2131361837;
		public static int common_background_color_gray=2131361838;
		/**
		 * The default_*_indicator colors take the lowest values in this class (2131361792 to
		 * 2131361800), just below the vpi__ colors (from 2131361801).
		 */
		public static int default_circle_indicator_fill_color=2131361792;
		public static int default_circle_indicator_page_color=2131361793;
		public static int default_circle_indicator_stroke_color=2131361794;
		public static int default_line_indicator_selected_color=2131361795;
		public static int default_line_indicator_unselected_color=2131361796;
		public static int default_title_indicator_footer_color=2131361797;
		public static int default_title_indicator_selected_color=2131361798;
		public static int default_title_indicator_text_color=2131361799;
		public static int default_underline_indicator_selected_color=2131361800;
		public static int divide_line_color=2131361839;
		public static int gray=2131361832;
		public static int lightgrey=2131361834;
		public static int list_text_gray=2131361852;
		public static int loading_subtitle_color=2131361849;
		public static int loading_title_color=2131361848;
		/**
		 * The mui colors run 2131361873 to 2131361901 in a value order that differs from name
		 * order: mui_background is 2131361895 but mui_c0 is 2131361873.
		 */
		public static int mui_background=2131361895;
		public static int mui_border=2131361899;
		public static int mui_btn_pressed_bg_dark=2131361896;
		public static int mui_btn_pressed_bg_light_normal=2131361898;
		public static int mui_btn_pressed_bg_light_pressed=2131361897;
		/**
		 * Each base color and its suffixed variants are separate fields (mui_c1 at 2131361876,
		 * mui_c1_a10 at 877, up to mui_c1_a95 at 882). A variant is read by its own name, not
		 * computed from the base value.
		 */
		public static int mui_c0=2131361873;
		public static int mui_c0_a40=2131361874;
		public static int mui_c0_a80=2131361875;
		public static int mui_c1=2131361876;
		public static int mui_c1_a10=2131361877;
		public static int mui_c1_a20=2131361878;
		public static int mui_c1_a30=2131361879;
		public static int mui_c1_a40=2131361880;
		public static int mui_c1_a80=2131361881;
		public static int mui_c1_a95=2131361882;
		public static int mui_c2=2131361883;
		public static int mui_c2_a95=2131361884;
		public static int mui_c3=2131361885;
		public static int mui_c4=2131361886;
		public static int mui_c5=2131361887;
		public static int mui_c6=2131361888;
		public static int mui_c7=2131361889;
		public static int mui_c7_a10=2131361890;
		public static int mui_c7_a30=2131361891;
		public static int mui_c7_a85=2131361892;
		public static int mui_c8=2131361893;
		public static int mui_c9=2131361894;
		public static int mui_c_icon=2131361901;
		public static int mui_c_title=2131361900;
		/**
		 * mui_color_text_b3 (2131362026) is far above the rest of the mui colors, so it is not
		 * part of the 2131361873 to 2131361901 run.
		 */
		public static int mui_color_text_b3=2131362026;
		public static int navi_menu_item_normal=2131361826;
		public static int navi_menu_item_pressed=2131361825;
		/**
		 * The order_confirm and tm_order colors use 1023803xxx values. The field tm_order_serivce
		 * is spelled that way, and code must match it.
		 */
		public static int order_confirm_expandable_btn=1023803399;
		public static int order_confirm_list_item_bg=1023803401;
		public static int order_confirm_tag_price=1023803400;
		public static int order_confirm_title_text_color=1023803398;
		public static int point_status=2131361841;
		public static int price_red=2131361840;
		public static int progressive_color=2131361842;
		public static int progressive_color_disable=2131361843;
		public static int red=2131361833;
		public static int tab_indicator_color=2131361845;
		public static int tm_bg_tab_item_selected=2131361858;
		public static int tm_color_dark_red=2131361870;
		public static int tm_color_dark_red_pressed=2131361871;
		public static int tm_color_disabled=2131361869;
		public static int tm_color_icon_gray=2131361836;
		public static int tm_color_light_red=2131361872;
		public static int tm_color_text=2131361863;
		public static int tm_fun_float_color=2131361862;
		public static int tm_item_common_text=2131361850;
		public static int tm_item_detail=2131361853;
		public static int tm_item_title=2131361851;
		public static int tm_list_divider=2131361854;
		public static int tm_loading_subtitle_color=2131361847;
		public static int tm_loading_title_color=2131361846;
		/**
		 * The quantity colors list normal (1023803406) before pressed (1023803405), though pressed
		 * has the lower value.
		 */
		public static int tm_mbuy_quantity_normal=1023803406;
		public static int tm_mbuy_quantity_pressed=1023803405;
		public static int tm_order_item_color=1023803403;
		public static int tm_order_list_item_click_color=1023803402;
		public static int tm_order_serivce=1023803404;
		public static int tm_order_view_background_color=1023803396;
		public static int tm_order_view_background_color_1=1023803397;
		public static int tm_text_color_content=2131361866;
		public static int tm_text_color_get_more=2131361861;
		public static int tm_text_color_subtitle=2131361865;
		public static int tm_text_color_tab_normal=2131361859;
		public static int tm_text_color_tab_selected=2131361860;
		public static int tm_text_color_title=2131361864;
		public static int translucent_background=2131361828;
		/**
		 * Same name as DrawableRes.transparent but a different value (2131361827 against
		 * 2130838191). Read it through ColorRes where a color is meant.
		 */
		public static int transparent=2131361827;
		public static int vpi__background_holo_dark=2131361801;
		public static int vpi__background_holo_light=2131361802;
		public static int vpi__bright_foreground_disabled_holo_dark=2131361803;
		public static int vpi__bright_foreground_disabled_holo_light=2131361804;
		public static int vpi__bright_foreground_holo_dark=2131361805;
		public static int vpi__bright_foreground_holo_light=2131361806;
		public static int vpi__bright_foreground_inverse_holo_dark=2131361807;
		public static int vpi__bright_foreground_inverse_holo_light=2131361808;
		public static int white=2131361829;
		public static int white_a70=2131361830;
	}
	/**
	 * Attribute tables for custom views. Each int[] lists attribute IDs in ascending order, and
	 * each Name_attr field is a position in the array called Name. A reader such as a TypedArray
	 * from obtainStyledAttributes takes values by these positions. Index fields are declared
	 * alphabetically, not by position, and reordering an array would shift every position its
	 * index fields point to.
	 */
	public static final class StyleableAttrs {
		/**
		 * Nine entries in ascending order, so the valid positions are 0 to 8.
		 */
		public static int[] CirclePageIndicator = {
			16842948, 16842964, 2130771968, 2130771970,
			2130771972, 2130771973, 2130771974, 2130771975,
			2130771976
		};
		/**
		 * Position 1 selects 16842964. The same ID sits at position 0 in the Line, Title and
		 * Underline indicator arrays, which is why their android_background index is 0 and this
		 * one is 1.
		 */
		public static int CirclePageIndicator_android_background = 1;
		public static int CirclePageIndicator_android_orientation = 0;
		/**
		 * Position 2 selects 2130771968. LinePageIndicator_centered is 1 because that array holds
		 * the same ID one slot earlier.
		 */
		public static int CirclePageIndicator_centered = 2;
		/**
		 * Position 4 gives 2130771972. Positions 5 to 8 give pageColor, radius, snap and
		 * strokeColor in turn.
		 */
		public static int CirclePageIndicator_fillColor = 4;
		public static int CirclePageIndicator_pageColor = 5;
		public static int CirclePageIndicator_radius = 6;
		public static int CirclePageIndicator_snap = 7;
		public static int CirclePageIndicator_strokeColor = 8;
		/**
		 * Position 3 gives 2130771970. LinePageIndicator_strokeWidth is also 3 and points to the
		 * same ID in that array.
		 */
		public static int CirclePageIndicator_strokeWidth = 3;
		/**
		 * Two entries; the only named position is 0 (useDrag, 1023475715).
		 */
		public static int[] DrawerLayout = {
			1023475715, 1023475752
		};
		public static int DrawerLayout_useDrag = 0;
		/**
		 * Two entries: position 0 is horizontal_space (1023475712) and position 1 is
		 * max_visible_num (1023475713).
		 */
		public static int[] EllipsizableView = {
			1023475712, 1023475713
		};
		public static int EllipsizableView_horizontal_space = 0;
		public static int EllipsizableView_max_visible_num = 1;
		/**
		 * Container attributes, five entries: flexDirection 0 (2130772219) through alignContent 4
		 * (2130772223).
		 */
		public static int[] FlexboxLayout = {
			2130772219, 2130772220, 2130772221, 2130772222, 2130772223
		};
		/**
		 * A separate array whose index fields carry the FlexboxLayout_Layout_ prefix. Its
		 * positions restart at 0. FlexboxLayout_alignItems and
		 * FlexboxLayout_Layout_layout_flexBasisPercent are both 3 but point into different arrays,
		 * so an index must always be used with its own array.
		 */
		public static int[] FlexboxLayout_Layout = {
			2130772224, 2130772225, 2130772226, 2130772227, 2130772228,
			2130772229, 2130772230, 2130772231, 2130772232, 2130772233,
			2130772234, 2130772235, 2130772236, 2130772237, 2130772238
		};
		/**
		 * Position 4 gives 2130772228. The fifteen positions run from layout_order 0 (2130772224)
		 * to layout_bottom 14 (2130772238).
		 */
		public static int FlexboxLayout_Layout_layout_alignSelf = 4;
		public static int FlexboxLayout_Layout_layout_bottom = 14;
		public static int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
		public static int FlexboxLayout_Layout_layout_flexGrow = 1;
		public static int FlexboxLayout_Layout_layout_flexShrink = 2;
		public static int FlexboxLayout_Layout_layout_left = 11;
		public static int FlexboxLayout_Layout_layout_maxHeight = 8;
		public static int FlexboxLayout_Layout_layout_maxWidth = 7;
		public static int FlexboxLayout_Layout_layout_minHeight = 6;
		public static int FlexboxLayout_Layout_layout_minWidth = 5;
		public static int FlexboxLayout_Layout_layout_order = 0;
		public static int FlexboxLayout_Layout_layout_position = 10;
		public static int FlexboxLayout_Layout_layout_right = 12;
		public static int FlexboxLayout_Layout_layout_top = 13;
		public static int FlexboxLayout_Layout_layout_wrapBefore = 9;
		/**
		 * alignContent 4 (2130772223) and alignItems 3 (2130772222) are the last two container
		 * positions.
		 */
		public static int FlexboxLayout_alignContent = 4;
		public static int FlexboxLayout_alignItems = 3;
		public static int FlexboxLayout_flexDirection = 0;
		public static int FlexboxLayout_flexWrap = 1;
		public static int FlexboxLayout_justifyContent = 2;
		/**
		 * Seven entries, positions 0 to 6. 2130771968, 2130771969 and 2130771970 also appear in
		 * the Circle, Title or Underline arrays, but at other positions.
		 */
		public static int[] LinePageIndicator = {
			16842964, 2130771968, 2130771969, 2130771970,
			2130771971, 2130771977, 2130771978
		};
		public static int LinePageIndicator_android_background = 0;
		public static int LinePageIndicator_centered = 1;
		/**
		 * Position 6 gives 2130771978. Together with lineWidth (5, 2130771977) these are the two
		 * IDs unique to this array.
		 */
		public static int LinePageIndicator_gapWidth = 6;
		public static int LinePageIndicator_lineWidth = 5;
		/**
		 * Position 2 gives 2130771969. TitlePageIndicator_selectedColor and
		 * UnderlinePageIndicator_selectedColor are 1 for the same ID.
		 */
		public static int LinePageIndicator_selectedColor = 2;
		public static int LinePageIndicator_strokeWidth = 3;
		public static int LinePageIndicator_unselectedColor = 4;
		/**
		 * Eight entries, positions 0 to 7: direction 0 (2130772127) up to animateOnClick 7
		 * (2130772134).
		 */
		public static int[] MultiDirectionSlidingDrawer = {
			2130772127, 2130772128, 2130772129, 2130772130,
			2130772131, 2130772132, 2130772133, 2130772134
		};
		public static int MultiDirectionSlidingDrawer_allowSingleTap = 6;
		public static int MultiDirectionSlidingDrawer_animateOnClick = 7;
		/**
		 * Position 5 gives 2130772132, between topOffset (4) and allowSingleTap (6).
		 */
		public static int MultiDirectionSlidingDrawer_biOffset = 5;
		public static int MultiDirectionSlidingDrawer_bottomOffset = 3;
		public static int MultiDirectionSlidingDrawer_content = 2;
		public static int MultiDirectionSlidingDrawer_direction = 0;
		public static int MultiDirectionSlidingDrawer_handle = 1;
		public static int MultiDirectionSlidingDrawer_topOffset = 4;
		/**
		 * Six entries, positions 0 to 5: barColor 0 (2130772042) to round 5 (2130772047).
		 */
		public static int[] PageScrollController = {
			2130772042, 2130772043, 2130772044, 2130772045,
			2130772046, 2130772047
		};
		public static int PageScrollController_barColor = 0;
		public static int PageScrollController_fadeDelay = 2;
		public static int PageScrollController_highlightColor = 1;
		/**
		 * The msv_ prefix is part of the attribute name; position 3 gives 2130772045.
		 */
		public static int PageScrollController_msv_fadeDuration = 3;
		public static int PageScrollController_round = 5;
		public static int PageScrollController_solid = 4;
		/**
		 * Four entries, positions 0 to 3: defaultScreen 0 (2130772048) to isCirle 3 (2130772051).
		 * The names are used as spelled.
		 */
		public static int[] PageScrollView = {
			2130772048, 2130772049, 2130772050, 2130772051
		};
		public static int PageScrollView_autoScroll = 1;
		public static int PageScrollView_defaultScreen = 0;
		public static int PageScrollView_isCirle = 3;
		public static int PageScrollView_timePerios = 2;
		/**
		 * Sixteen entries, so the valid positions are 0 to 15; 2130772052 sits at 0 and 2130772067
		 * at 15.
		 */
		public static int[] PullToRefresh = {
			2130772052, 2130772053, 2130772054, 2130772055,
			2130772056, 2130772057, 2130772058, 2130772059,
			2130772060, 2130772061, 2130772062, 2130772063,
			2130772064, 2130772065, 2130772066, 2130772067
		};
		public static int PullToRefresh_ptrAdapterViewBackground = 13;
		public static int PullToRefresh_ptrAnimationStyle = 12;
		public static int PullToRefresh_ptrDrawable = 6;
		public static int PullToRefresh_ptrDrawableBottom = 15;
		public static int PullToRefresh_ptrDrawableEnd = 8;
		public static int PullToRefresh_ptrDrawableStart = 7;
		public static int PullToRefresh_ptrDrawableTop = 14;
		public static int PullToRefresh_ptrHeaderBackground = 1;
		public static int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * Position 4 gives 2130772056. The drawable entries are spread across positions 6, 7, 8,
		 * 14 and 15, not grouped together.
		 */
		public static int PullToRefresh_ptrMode = 4;
		public static int PullToRefresh_ptrOverScroll = 9;
		public static int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static int PullToRefresh_ptrShowIndicator = 5;
		public static int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * A single entry (1023475714); position 0 is its only valid index.
		 */
		public static int[] ServicePresenter = {
			1023475714
		};
		public static int ServicePresenter_text_size_unit = 0;
		/**
		 * Three entries: maskDrawable 0 (2130772088), borderDrawable 1 (089), desaturateOnPress 2
		 * (090).
		 */
		public static int[] TMBezelImageView = {
			2130772088, 2130772089, 2130772090
		};
		public static int TMBezelImageView_borderDrawable = 1;
		public static int TMBezelImageView_desaturateOnPress = 2;
		public static int TMBezelImageView_maskDrawable = 0;
		/**
		 * Three entries: button 0 (2130772119), layout_width 1 (120), layout_height 2 (121). These
		 * width and height IDs belong to this array, not to any platform layout_width attribute.
		 */
		public static int[] TMCheckbox = {
			2130772119, 2130772120, 2130772121
		};
		public static int TMCheckbox_button = 0;
		public static int TMCheckbox_layout_height = 2;
		public static int TMCheckbox_layout_width = 1;
		/**
		 * Three entries, dtv_text 0 (2130772068) to dtv_textSize 2 (2130772070).
		 */
		public static int[] TMDashTextView = {
			2130772068, 2130772069, 2130772070
		};
		public static int TMDashTextView_dtv_text = 0;
		public static int TMDashTextView_dtv_textColor = 1;
		public static int TMDashTextView_dtv_textSize = 2;
		/**
		 * Four entries: desc 0 (2130772091), iconFontText 1, actionBtnText 2 and show_actionBtn 3
		 * (2130772094).
		 */
		public static int[] TMEmptyView = {
			2130772091, 2130772092, 2130772093, 2130772094
		};
		public static int TMEmptyView_actionBtnText = 2;
		public static int TMEmptyView_desc = 0;
		public static int TMEmptyView_iconFontText = 1;
		public static int TMEmptyView_show_actionBtn = 3;
		/**
		 * Three entries: lv_bgColor 0 (2130772071), lv_type 1 (072), lv_autoMode 2 (073).
		 */
		public static int[] TMFlexibleLoadingView = {
			2130772071, 2130772072, 2130772073
		};
		public static int TMFlexibleLoadingView_lv_autoMode = 2;
		public static int TMFlexibleLoadingView_lv_bgColor = 0;
		public static int TMFlexibleLoadingView_lv_type = 1;
		/**
		 * Two entries: horizontal_spacing 0 (2130772117) and vertical_spacing 1 (2130772118).
		 */
		public static int[] TMFlowLayout = {
			2130772117, 2130772118
		};
		public static int TMFlowLayout_horizontal_spacing = 0;
		public static int TMFlowLayout_vertical_spacing = 1;
		/**
		 * Six entries, positions 0 to 5: disablePlaceHold 0 (2130772144) up to fadeInDuration 5
		 * (2130772149).
		 */
		public static int[] TMImageView = {
			2130772144, 2130772145, 2130772146, 2130772147,
			2130772148, 2130772149
		};
		public static int TMImageView_clickRetry = 2;
		public static int TMImageView_disablePlaceHold = 0;
		public static int TMImageView_fadeIn = 1;
		public static int TMImageView_fadeInAllTime = 3;
		public static int TMImageView_fadeInDuration = 5;
		public static int TMImageView_retainBackgroundAfterLoadSuccess = 4;
		/**
		 * Five entries: duration 0 (2130772122), pivotX 1, pivotY 2, fromDegree 3 and toDegree 4
		 * (2130772126).
		 */
		public static int[] TMIndeterminateProgressBar = {
			2130772122, 2130772123, 2130772124, 2130772125,
			2130772126
		};
		public static int TMIndeterminateProgressBar_duration = 0;
		public static int TMIndeterminateProgressBar_fromDegree = 3;
		public static int TMIndeterminateProgressBar_pivotX = 1;
		public static int TMIndeterminateProgressBar_pivotY = 2;
		public static int TMIndeterminateProgressBar_toDegree = 4;
		/**
		 * A single entry (2130772150) at position 0.
		 */
		public static int[] TMListView = {
			2130772150
		};
		public static int TMListView_smoothScroll = 0;
		/**
		 * Three entries: pageBackground 0 (2130772106), pageFadeInDuration 1, pageFadeOutDuration
		 * 2 (2130772108).
		 */
		public static int[] TMPageGuideView = {
			2130772106, 2130772107, 2130772108
		};
		public static int TMPageGuideView_pageBackground = 0;
		public static int TMPageGuideView_pageFadeInDuration = 1;
		public static int TMPageGuideView_pageFadeOutDuration = 2;
		/**
		 * Nine entries, positions 0 to 8. The four corners take 0 to 3 in the order leftTop,
		 * leftBottom, rightTop, rightBottom, and roundType is last at 8 (2130772105).
		 */
		public static int[] TMRoundView = {
			2130772097, 2130772098, 2130772099, 2130772100,
			2130772101, 2130772102, 2130772103, 2130772104,
			2130772105
		};
		public static int TMRoundView_tmuik_borderColor = 7;
		public static int TMRoundView_tmuik_borderInterval = 5;
		public static int TMRoundView_tmuik_borderWidth = 4;
		public static int TMRoundView_tmuik_leftBottomCorner = 1;
		public static int TMRoundView_tmuik_leftTopCorner = 0;
		public static int TMRoundView_tmuik_radius = 6;
		public static int TMRoundView_tmuik_rightBottomCorner = 3;
		public static int TMRoundView_tmuik_rightTopCorner = 2;
		public static int TMRoundView_tmuik_roundType = 8;
		/**
		 * Eight entries, positions 0 to 7. tm_column_count is 0 (2130772109), portrait 1 and
		 * landscape 2; paddingBottom is last at 7 (2130772116).
		 */
		public static int[] TMStaggeredGridView = {
			2130772109, 2130772110, 2130772111, 2130772112,
			2130772113, 2130772114, 2130772115, 2130772116
		};
		public static int TMStaggeredGridView_tm_column_count = 0;
		public static int TMStaggeredGridView_tm_column_count_landscape = 2;
		public static int TMStaggeredGridView_tm_column_count_portrait = 1;
		public static int TMStaggeredGridView_tm_grid_paddingBottom = 7;
		public static int TMStaggeredGridView_tm_grid_paddingLeft = 4;
		public static int TMStaggeredGridView_tm_grid_paddingRight = 5;
		public static int TMStaggeredGridView_tm_grid_paddingTop = 6;
		public static int TMStaggeredGridView_tm_item_margin = 3;
		/**
		 * Two entries: tabNum 0 (2130772095) and widthPercentage 1 (2130772096).
		 */
		public static int[] TabIndicatorWidget = {
			2130772095, 2130772096
		};
		public static int TabIndicatorWidget_tabNum = 0;
		public static int TabIndicatorWidget_widthPercentage = 1;
		/**
		 * Fifteen entries, positions 0 to 14. Position 0 is 16842964 and position 1 is 2130771969,
		 * both shared with other indicator arrays.
		 */
		public static int[] TitlePageIndicator = {
			16842964, 2130771969, 2130771979, 2130771980,
			2130771981, 2130771982, 2130771983, 2130771984,
			2130771985, 2130771986, 2130771987, 2130771988,
			2130771989, 2130771990, 2130771991
		};
		public static int TitlePageIndicator_android_background = 0;
		public static int TitlePageIndicator_clipPadding = 2;
		public static int TitlePageIndicator_footerColor = 3;
		public static int TitlePageIndicator_footerIndicatorHeight = 7;
		public static int TitlePageIndicator_footerIndicatorStyle = 5;
		public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 8;
		public static int TitlePageIndicator_footerLineHeight = 4;
		public static int TitlePageIndicator_footerPadding = 9;
		public static int TitlePageIndicator_linePosition = 6;
		public static int TitlePageIndicator_selectedBold = 10;
		public static int TitlePageIndicator_selectedColor = 1;
		public static int TitlePageIndicator_textColor = 11;
		public static int TitlePageIndicator_textSize = 12;
		public static int TitlePageIndicator_titlePadding = 13;
		/**
		 * Position 14 gives 2130771991, the last entry; position 13 (titlePadding) gives
		 * 2130771990.
		 */
		public static int TitlePageIndicator_topPadding = 14;
		/**
		 * Eight entries, positions 0 to 7: upv_autoscroll 0 (2130772239) to upv_itemratio 7
		 * (2130772246).
		 */
		public static int[] UltraViewPager = {
			2130772239, 2130772240, 2130772241, 2130772242,
			2130772243, 2130772244, 2130772245, 2130772246
		};
		public static int UltraViewPager_upv_automeasure = 6;
		public static int UltraViewPager_upv_autoscroll = 0;
		public static int UltraViewPager_upv_disablescroll = 4;
		public static int UltraViewPager_upv_infiniteloop = 1;
		public static int UltraViewPager_upv_itemratio = 7;
		public static int UltraViewPager_upv_multiscreen = 5;
		public static int UltraViewPager_upv_ratio = 2;
		public static int UltraViewPager_upv_scrollmode = 3;
		/**
		 * Six entries, positions 0 to 5. Positions 0 and 1 hold the IDs shared with the other
		 * indicators, and positions 2 to 5 hold 2130771992 to 2130771995.
		 */
		public static int[] UnderlinePageIndicator = {
			16842964, 2130771969, 2130771992, 2130771993,
			2130771994, 2130771995
		};
		public static int UnderlinePageIndicator_android_background = 0;
		public static int UnderlinePageIndicator_fadeLength = 4;
		/**
		 * Position 2 gives 2130771992, then fadesDelay 3 and fadeLength 4.
		 */
		public static int UnderlinePageIndicator_fades = 2;
		public static int UnderlinePageIndicator_fadesDelay = 3;
		public static int UnderlinePageIndicator_selectedColor = 1;
		public static int UnderlinePageIndicator_subWidth = 5;
		/**
		 * Nine entries, positions 0 to 8: unreadNumberText 0 (2130772135) to showType 8
		 * (2130772143).
		 */
		public static int[] UnreadNumberView = {
			2130772135, 2130772136, 2130772137, 2130772138,
			2130772139, 2130772140, 2130772141, 2130772142,
			2130772143
		};
		public static int UnreadNumberView_otherUnreadNumberText = 5;
		public static int UnreadNumberView_pointBackground = 7;
		public static int UnreadNumberView_pointRadius = 6;
		public static int UnreadNumberView_showType = 8;
		public static int UnreadNumberView_unreadNumberBackground = 4;
		public static int UnreadNumberView_unreadNumberRadius = 3;
		public static int UnreadNumberView_unreadNumberText = 0;
		public static int UnreadNumberView_unreadNumberTextColor = 2;
		public static int UnreadNumberView_unreadNumberTextSize = 1;
		/**
		 * Seven entries. Positions are not in name order: Title is 3 (2130771999) and Tab is 4
		 * (2130772000).
		 */
		public static int[] ViewPagerIndicator = {
			2130771996, 2130771997, 2130771998, 2130771999,
			2130772000, 2130772001, 2130772002
		};
		public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static int ViewPagerIndicator_vpiTabTextStyle = 5;
		public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6;
		/**
		 * Twelve entries, positions 0 to 11: sctDefaultTextColor 0 (2130772074) to sctFocusedBg 11
		 * (2130772085).
		 */
		public static int[] scrollTab = {
			2130772074, 2130772075, 2130772076, 2130772077,
			2130772078, 2130772079, 2130772080, 2130772081,
			2130772082, 2130772083, 2130772084, 2130772085
		};
		public static int scrollTab_sctCursorMargin = 9;
		public static int scrollTab_sctDefaultTextColor = 0;
		public static int scrollTab_sctExpandAble = 3;
		public static int scrollTab_sctFocusTextColor = 1;
		public static int scrollTab_sctFocusedBg = 11;
		public static int scrollTab_sctShowArrow = 4;
		public static int scrollTab_sctTabBarColor = 2;
		/**
		 * Position 7 gives 2130772081, between sctTextFocusScale (6) and sctTextPadding (8).
		 */
		public static int scrollTab_sctTabHeight = 7;
		public static int scrollTab_sctTabType = 10;
		public static int scrollTab_sctTextFocusScale = 6;
		public static int scrollTab_sctTextPadding = 8;
		public static int scrollTab_sctTextSize = 5;
		/**
		 * Two entries: ttDrawableColor 0 (2130772086) and ttTextColor 1 (2130772087).
		 */
		public static int[] tintedTextView = {
			2130772086, 2130772087
		};
		public static int tintedTextView_ttDrawableColor = 0;
		public static int tintedTextView_ttTextColor = 1;
	}
}
