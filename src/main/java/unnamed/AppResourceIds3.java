/*
 * Holds integer identifiers for views, dimensions, menus, strings, drawables, colors, styles and
 * layouts, grouped by kind into eight static nested classes, with no methods anywhere. Each field
 * is set from an int literal when its own nested class is initialized, on the first access to one
 * of that class's fields, so reading ColorIds.white does not initialize ViewIds or any other
 * group. No field is final, so none is a compile-time constant. Callers read the current value at
 * run time instead of a copy folded in by the compiler, and an assignment to a field is seen by
 * later reads through the same class.
 */
package unnamed;

/**
 * The outer class declares no fields or constructors of its own, so the compiler supplies a public
 * no-argument constructor and an instance carries no state. It only qualifies names such as
 * AppResourceIds3.StringIds.app_name. Being final, neither it nor any nested class can be
 * subclassed. Because the fields are not constant variables, they cannot appear as switch case
 * labels or annotation values, so code that branches on an id has to use if chains or lookups.
 * Every initializer is a literal and none reads another field, so reordering declarations changes
 * no value.
 */
public final class AppResourceIds3 {
	/**
	 * View identifiers. Values come from two numeric bands that interleave in declaration order:
	 * drawer_layout at 1024065554 sits between container at 2131624225 and the dialog ids from
	 * 2131624362. A field's band therefore cannot be read off its neighbours. NONE and none, ALL
	 * and all, and CLOSE and close differ only by letter case, and each pair holds different
	 * numbers. A mistyped case still compiles but yields the other id.
	 */
	public static final class ViewIds {
		/**
		 * vp_rebuild_linear_layout holds 2131623946 and vp_view holds 2131623945, so declaration
		 * order here runs opposite to numeric order.
		 */
		public static int vp_rebuild_linear_layout = 2131623946;
		public static int vp_view = 2131623945;
		
		/**
		 * container is in the 2131624 band while the two drawer fields are in the 1024065 band.
		 * drawer_layout at 1024065554 sits between filleritem_container at 1024065553 and
		 * filleritem_drawer at 1024065555 further down. drawer_layout_content at 1024065846 sits
		 * between tm_cart_loading at 1024065845 and tm_mcart_coupon_get_btn at 1024065847.
		 */
		public static int container = 2131624225;
		public static int drawer_layout = 1024065554;
		public static int drawer_layout_content = 1024065846;
		
		/**
		 * The six tmDialog_ fields take 2131624362 through 2131624367 in declaration order.
		 * tm_dialog_messageText then jumps to 2131624369, because 2131624368 is btnId further
		 * down, so the dialog block is split across two places in this class. Both the tmDialog_
		 * and tm_dialog_ prefixes are in use, and callers have to match each spelling exactly.
		 */
		public static int tmDialog_titleBar = 2131624362;
		public static int tmDialog_titleIcon = 2131624363;
		public static int tmDialog_titleText = 2131624364;
		public static int tmDialog_titleBtn = 2131624365;
		public static int tmDialog_divider = 2131624366;
		public static int tmDialog_contentView = 2131624367;
		public static int tm_dialog_messageText = 2131624369;
		
		/**
		 * The 22 menu fields run one apart from 2131624708 to 2131624729 in declaration order,
		 * three per entry (item, icon, text) except message, which takes four. Worked example:
		 * refresh takes 2131624708 to 2131624710 and share 2131624711 to 2131624713. Message takes
		 * 2131624714 to 2131624717, with menu_message_count last, so search starts at 2131624718.
		 */
		public static int menu_item_refresh = 2131624708;
		public static int menu_refresh_icon = 2131624709;
		public static int menu_refresh_text = 2131624710;
		public static int menu_item_share = 2131624711;
		public static int menu_share_icon = 2131624712;
		public static int menu_share_text = 2131624713;
		public static int menu_item_message = 2131624714;
		public static int menu_message_icon = 2131624715;
		public static int menu_message_text = 2131624716;
		public static int menu_message_count = 2131624717;
		public static int menu_item_search = 2131624718;
		public static int menu_search_icon = 2131624719;
		public static int menu_search_text = 2131624720;
		public static int menu_item_home = 2131624721;
		public static int menu_home_icon = 2131624722;
		public static int menu_home_text = 2131624723;
		public static int menu_item_wangwang = 2131624724;
		public static int menu_wangwang_icon = 2131624725;
		public static int menu_wangwang_text = 2131624726;
		/**
		 * menu_desktop_text at 2131624729 ends the menu run. The numbers after it continue without
		 * a break across scattered fields: labels 2131624730, the wuse_tab_ pair 2131624731 and
		 * 2131624732, the getmore footer 2131624733 to 2131624736, the arrows 2131624737 and
		 * 2131624738, cursor 2131624739 and txtv_tab 2131624740. The xlistview footer and header
		 * then run from 2131624741 to 2131624757.
		 */
		public static int menu_item_desktop = 2131624727;
		public static int menu_desktop_icon = 2131624728;
		public static int menu_desktop_text = 2131624729;
		
		/**
		 * These mode fields do not follow declaration order. pullDownFromTop, pullFromEnd and
		 * pullFromStart take 2131624029 to 2131624031, disabled and manualOnly take 2131624027 and
		 * 2131624028, and pullUpFromBottom takes 2131624032. The five names from both to triangle
		 * count down from 2131624026 to 2131624022. Numbers 2131624033, 2131624034 and 2131624036
		 * belong to change_suit, custom and only_for_homepage further down.
		 */
		public static int pullDownFromTop = 2131624029;
		public static int pullFromEnd     = 2131624030;
		public static int pullFromStart   = 2131624031;
		public static int disabled = 2131624027;
		/**
		 * flip at 2131624035 and rotate at 2131624037 are not adjacent numbers. Adding one to flip
		 * gives 2131624036, which is only_for_homepage.
		 */
		public static int flip = 2131624035;
		public static int manualOnly = 2131624028;
		public static int rotate = 2131624037;
		public static int pullUpFromBottom = 2131624032;
		public static int both = 2131624026;
		public static int top = 2131624025;
		public static int bottom = 2131624024;
		public static int underline = 2131624023;
		public static int triangle = 2131624022;
		
		/**
		 * The juggler_view_ ids fill 2131623999 to 2131624006 across this block and the debugger
		 * block below, but not in declaration order. indexer is 2131623999 and type is 2131624000.
		 * The three append_binder fields follow at 2131624001 to 2131624003, then token
		 * 2131624004, data 2131624005 and cover 2131624006. tag_juggler_view_id at 2131623953 lies
		 * outside this range.
		 */
		public static int juggler_view_append_binder_context = 2131624001;
		public static int juggler_view_append_binder_onclick = 2131624002;
		public static int juggler_view_append_binder_onlongclick = 2131624003;
		public static int juggler_view_indexer = 2131623999;
		public static int juggler_view_type = 2131624000;
		
		public static int juggler_view_debugger_data = 2131624005;
		public static int juggler_view_debugger_cover = 2131624006;
		public static int juggler_view_debugger_token = 2131624004;
		
		/**
		 * The six inner_mui_ fields run one apart from 2131623959 to 2131623964 in declaration
		 * order, so inner_mui_item_tag equals inner_mui_id_space plus 5.
		 */
		public static int inner_mui_id_space = 2131623959;
		public static int inner_mui_item_image = 2131623960;
		public static int inner_mui_item_title = 2131623961;
		public static int inner_mui_item_price = 2131623962;
		public static int inner_mui_item_original_price = 2131623963;
		public static int inner_mui_item_tag = 2131623964;
		
		/* getmore */
		public static int list_getmore_parent = 2131624733;
		/**
		 * list_getmore_parent on the line above holds 2131624733, and the three fields here
		 * continue that run to 2131624736 in declaration order.
		 */
		public static int list_getmore_foot = 2131624734;
		public static int list_getmore_progress = 2131624735;
		public static int list_getmore_foot_tv = 2131624736;
		/* scrolltab */
		public static int tm_scroll_tab_menu_btn = 2131624831;
		/**
		 * tm_scroll_tab_menu_btn on the line above holds 2131624831, and the four fields here
		 * continue to 2131624835. The wuse_main_ block below picks up at 2131624836 and ends at
		 * 2131624839, so the two blocks form one run of nine numbers.
		 */
		public static int tm_scroll_tab_scrollview = 2131624832;
		public static int tm_scroll_tab_container = 2131624833;
		public static int tm_scroll_tab_layout = 2131624834;
		public static int tm_scroll_tab_cursor = 2131624835;
		
		public static int wuse_main_scroll_tab_background = 2131624836;
		public static int wuse_main_tab_gridview_title = 2131624837;
		public static int wuse_main_tab_menu_close_btn = 2131624838;
		public static int wuse_main_tab_gridview = 2131624839;
		
		/**
		 * These two take 2131624731 and 2131624732, far from the wuse_main_ ids from 2131624836
		 * despite the shared prefix. They sit between labels at 2131624730 and list_getmore_parent
		 * at 2131624733.
		 */
		public static int wuse_tab_gridview_text = 2131624731;
		public static int wuse_tab_gridview_line = 2131624732;
		/* xlistview footer*/
		public static int xlistview_footer_shadow = 2131624742;
		/**
		 * xlistview_footer_shadow on the line above holds 2131624742, while content here holds
		 * 2131624741. hint_textview at 2131624744 is declared before loading_status at 2131624743.
		 * The numbers, not the order of lines, decide which id is lower within 2131624741 to
		 * 2131624747.
		 */
		public static int xlistview_footer_content = 2131624741;
		public static int xlistview_footer_hint_textview = 2131624744;
		public static int xlistview_footer_loading_status = 2131624743;
		public static int xlistview_footer_hint_more_btn = 2131624745;
		public static int xlistview_footer_progressbar = 2131624746;
		public static int xlistview_footer_hint_title = 2131624747;
		
		/* xlistview header */
		public static int xlistview_header_shadow = 2131624749;
		/**
		 * xlistview_header_shadow on the line above holds 2131624749, and content here takes
		 * 2131624748, directly after the footer block. progressbar at 2131624754 is declared ahead
		 * of hint_textview at 2131624752 and hint_more_btn at 2131624753. no_more and its image
		 * and text end the run at 2131624755 to 2131624757.
		 */
		public static int xlistview_header_content = 2131624748;
		public static int xlistview_header_hint_title = 2131624750;
		public static int xlistview_header_loading_status = 2131624751;
		public static int xlistview_header_progressbar = 2131624754;
		public static int xlistview_header_hint_textview = 2131624752;
		public static int xlistview_header_hint_more_btn = 2131624753;
		public static int xlistview_header_no_more = 2131624755;
		public static int xlistview_header_no_more_image = 2131624756;
		public static int xlistview_header_no_more_text = 2131624757;
		
		/**
		 * labels at 2131624730, arrow_left and arrow_right at 2131624737 and 2131624738, and
		 * cursor at 2131624739 each sit between the menu, wuse_tab_, getmore and xlistview footer
		 * blocks above.
		 */
		public static int labels = 2131624730;
		public static int cursor = 2131624739;
		public static int arrow_left = 2131624737;
		public static int arrow_right = 2131624738;
		
		/**
		 * hotBackground and hotBar take 2131624042 and 2131624043, between STYLE_ITEM at
		 * 2131624041 and round at 2131624044. With the STYLE_ fields and roundCornerRect they form
		 * one run from 2131624039 to 2131624045.
		 */
		public static int hotBackground = 2131624042;
		public static int hotBar = 2131624043;
		
		/**
		 * toast_layout holds 2131624875, one below iconfont_toast_icon at 2131624876 although
		 * declared after it, and toast_msg follows at 2131624877.
		 */
		public static int iconfont_toast_icon = 2131624876;
		public static int toast_layout = 2131624875;
		public static int toast_msg   = 2131624877;
		
		/**
		 * ll_content_layout is 1024066040, ll_dialog_background 1024066041, rl_container
		 * 1024066042 and service_list 1024066043. empty_view and empty_view_action follow at
		 * 1024066044 and 1024066045. The service_ fields below continue at 1024066046 to
		 * 1024066049, so the whole group is ten numbers one apart.
		 */
		public static int service_list = 1024066043;
		public static int ll_content_layout = 1024066040;
		public static int ll_dialog_background = 1024066041;
		public static int rl_container = 1024066042;
		public static int empty_view = 1024066044;
		public static int empty_view_action = 1024066045;
		
		/* service */
		public static int service_icon = 1024066046;
		/**
		 * service_name, service_desc and service_forward follow service_icon on the line above at
		 * 1024066047 to 1024066049 in declaration order.
		 */
		public static int service_name = 1024066047;
		public static int service_desc = 1024066048;
		public static int service_forward = 1024066049;
		
		/**
		 * drawer_layout at 1024065554, declared near the top of the class, separates
		 * filleritem_container at 1024065553 from filleritem_drawer at 1024065555. ll_coudan_item
		 * at 1024065556 sits between filleritem_drawer and filleritem_img_bg at 1024065557.
		 */
		public static int filleritem_container = 1024065553;
		public static int filleritem_drawer = 1024065555;

		/**
		 * The four order_build_ fields take 1024065543 to 1024065546 in order, and unit_dp and
		 * unit_sp take 1024065538 and 1024065539. Together with TM_CART_KEY_ITEM_DATA, adaptive,
		 * ALL, CLOSE and NONE below, these fields cover 1024065536 to 1024065546, one number each.
		 */
		public static int order_build_api_input = 1024065543;
		public static int order_build_version_input = 1024065544;
		public static int order_build_api_input_update = 1024065545;
		public static int order_build_version_input_update = 1024065546;
		public static int unit_dp = 1024065538;
		public static int unit_sp = 1024065539;

		/**
		 * NONE here is 1024065542 and ALL is 1024065540, while none and all further down are
		 * 2131624021 and 2131624050. Java treats these as four separate fields, so picking the
		 * wrong case compiles and returns a number from the other band.
		 */
		public static int NONE = 1024065542;
		public static int ALL = 1024065540;
		
		/**
		 * The upper-case names here are plain non-final fields like the rest.
		 * TM_CART_KEY_ITEM_DATA at 1024065536 is the lowest value in the 1024065 run, and CLOSE at
		 * 1024065541 is unrelated to close at 2131624670.
		 */
		public static int TM_CART_KEY_ITEM_DATA = 1024065536;
		public static int CLOSE = 1024065541;
		public static int adaptive = 1024065537;

		
		/**
		 * ViewIds.filleritem_content is 1024065547 and LayoutIds.filleritem_content is 1023606785.
		 * With the same simple name in two nested classes, code that static-imports both groups on
		 * demand has to qualify it. The fields here interleave by number: content 1024065547,
		 * tm_cart_coudan_header 1024065548, expand 1024065549, then current_level, next_level and
		 * listview at 1024065550 to 1024065552.
		 */
		public static int filleritem_content = 1024065547;
		public static int filleritem_expand = 1024065549;
		public static int tm_cart_coudan_header = 1024065548;
		public static int tm_cart_coudan_current_level = 1024065550;
		public static int tm_cart_coudan_next_level = 1024065551;
		public static int tm_cart_coudan_listview = 1024065552;
		/**
		 * filleritem_img_bg, filleritem_title and filleritem_addcart take 1024065557 to
		 * 1024065559, right after ll_coudan_item at 1024065556.
		 */
		public static int filleritem_img_bg = 1024065557;
		public static int filleritem_title = 1024065558;
		public static int filleritem_addcart = 1024065559;

		/**
		 * This block is declared in falling order: collapse 1024065562, month_sale 1024065561,
		 * promotion_price 1024065560. From current_action_title at 1024065563 the numbers rise
		 * again, ending with next_action_textview at 1024065567.
		 */
		public static int filleritem_collapse = 1024065562;
		public static int filleritem_month_sale = 1024065561;
		public static int filleritem_promotion_price = 1024065560;
		public static int filleritem_current_action_title = 1024065563;
		public static int filleritem_current_action_textview = 1024065564;

		public static int filleritem_action_divider = 1024065565;
		public static int filleritem_next_action_title = 1024065566;
		public static int filleritem_next_action_textview = 1024065567;

		/**
		 * STYLE_CAT at 2131624039 and STYLE_CAT_WITH_BG at 2131624040 come before STYLE_ITEM at
		 * 2131624041 by number, though STYLE_ITEM is declared first. Among the loadingView_ fields
		 * that follow, the one declared last, loadingView_cat_with_bg, holds the lowest value,
		 * 2131624673, below loadingView_item at 2131624674 and loadingView_cat at 2131624675.
		 */
		public static int STYLE_ITEM = 2131624041;
		public static int STYLE_CAT = 2131624039;
		public static int STYLE_CAT_WITH_BG = 2131624040;
		
		/** loadingView*/
		public static int loadingView_item = 2131624674;
		/** loadingView*/
		public static int loadingView_cat = 2131624675;
		/** loadingView*/
		public static int loadingView_cat_with_bg = 2131624673;
		/**
		 * change_suit at 2131624033 sits between pullUpFromBottom at 2131624032 and custom at
		 * 2131624034. gridview, webview and scrollview below take 2131623955 to 2131623957 in
		 * declaration order.
		 */
		public static int change_suit = 2131624033;
		public static int gridview                 = 2131623955;
		public static int webview                 = 2131623956;
		public static int scrollview                 = 2131623957;
		
		/**
		 * absolute at 2131624083 and relative at 2131624084 are the last two numbers of a
		 * seventeen-number run that begins at wrap, traced at the field all below.
		 */
		public static int  relative = 2131624084;
		public static int  absolute = 2131624083;
		
		/**
		 * center at 2131624075 and flex_end at 2131624076 are followed by space_around at
		 * 2131624078 and space_between at 2131624079. The number between them, 2131624077, is
		 * flex_start, declared among the name-sorted fields below.
		 */
		public static int  center = 2131624075;
		public static int  flex_end = 2131624076;
		public static int  space_around = 2131624078;
		public static int  space_between = 2131624079;
		

		/**
		 * VIEW_CONTENT at 2131623992 shares the band of the juggler_view_ ids but lies seven below
		 * their first number, 2131623999.
		 */
		public static int VIEW_CONTENT = 2131623992;
		
		public static int  round = 2131624044;
		public static int  roundCornerRect = 2131624045;
		
		public static int  tmall = 2131624038;
		public static int  only_for_homepage = 2131624036;
		
		/**
		 * btnId at 2131624368 is the number that the tmDialog_ block near the top skips, between
		 * tmDialog_contentView at 2131624367 and tm_dialog_messageText at 2131624369.
		 */
		public static int  btnId = 2131624368;
		
		/**
		 * none at 2131624021 is one below triangle at 2131624022, so the run none, triangle,
		 * underline, bottom, top, both climbs from 2131624021 to 2131624026.
		 */
		public static int none        = 2131624021;

		/**
		 * From all to the end of ViewIds, fields are declared in name order rather than number
		 * order, so related ids are scattered. Worked example: wrap 2131624068, column 2131624069,
		 * column_reverse 2131624070, row 2131624071, row_reverse 2131624072, nowrap 2131624073,
		 * wrap_reverse 2131624074. center through space_between above follow at 2131624075 to
		 * 2131624079, then baseline 2131624080, stretch 2131624081 and auto 2131624082. absolute
		 * and relative close the run at 2131624083 and 2131624084.
		 */
		public static int all = 2131624050;
		public static int auto = 2131624082;
		public static int baseline = 2131624080;
		/**
		 * The name sort scatters another run. bottomToTop 2131624046, leftToRight 2131624047,
		 * rightToLeft 2131624048 and topToBottom 2131624049 come first. all 2131624050, other
		 * 2131624051, fast 2131624053, middle 2131624054, slow 2131624055, lazy 2131624056,
		 * radical 2131624057 and smart 2131624058 continue it.
		 */
		public static int bottomToTop = 2131624046;
		public static int close = 2131624670;
		public static int column = 2131624069;
		public static int column_reverse = 2131624070;
		public static int custom = 2131624034;
		public static int fast = 2131624053;
		public static int flex_start = 2131624077;
		public static int item_touch_helper_previous_elevation = 2131624014;
		public static int lazy = 2131624056;
		public static int leftToRight = 2131624047;
		public static int ll_coudan_item = 1024065556;
		public static int loading_view = 1024066024;
		public static int middle = 2131624054;
		public static int nowrap = 2131624073;
		public static int other = 2131624051;
		public static int radical = 2131624057;
		public static int rightToLeft = 2131624048;
		public static int row = 2131624071;
		public static int row_reverse = 2131624072;
		public static int slow = 2131624055;
		public static int smart = 2131624058;
		public static int stretch = 2131624081;
		public static int tag_juggler_view_id = 2131623953;
		/**
		 * tm_bottom_remind_layout 1024065827 and tm_cart_remind_close 1024065828 start a run that
		 * the name sort spreads out. tm_mcart_root is 1024065829, actionbar 1024065830, title_text
		 * 1024065831, share_btn 1024065832 and edit_btn 1024065833. The tip and txt_tip fields
		 * take 1024065834 to 1024065841, then bottom_bar 1024065842, ptr_scrollview 1024065843,
		 * tm_remind_stub 1024065844 and tm_cart_loading 1024065845.
		 */
		public static int tm_bottom_remind_layout = 1024065827;
		public static int tm_cart_address_down_arrow = 1024065867;
		public static int tm_cart_address_icon = 1024065865;
		public static int tm_cart_address_info = 1024065866;
		public static int tm_cart_break_line = 1024065899;
		public static int tm_cart_buttons_layout = 1024065858;
		/**
		 * Three check-related names hold unrelated numbers: tm_cart_check is 1024065930,
		 * tm_cart_checker_container 1024065900 and tm_cart_item_checkbox 1024065901.
		 */
		public static int tm_cart_check = 1024065930;
		public static int tm_cart_checker_container = 1024065900;
		public static int tm_cart_coudan = 1024065826;
		public static int tm_cart_coudan_pic = 1024065871;
		public static int tm_cart_coupon_close = 1024065875;
		public static int tm_cart_coupon_title = 1024065874;
		public static int tm_cart_edit_icon = 1024065861;
		public static int tm_cart_edit_text = 1024065854;
		public static int tm_cart_editing_sku_textview = 1024065924;
		public static int tm_cart_editing_view_container = 1024065920;
		public static int tm_cart_empty_icon = 1024065881;
		public static int tm_cart_favorable_price_textview = 1024065905;
		public static int tm_cart_invalid_clear = 1024065897;
		public static int tm_cart_invalid_reason_textview = 1024065913;
		public static int tm_cart_invalid_tip = 1024065902;
		public static int tm_cart_item_checkbox = 1024065901;
		public static int tm_cart_item_delete_btn = 1024065921;
		public static int tm_cart_item_icon = 1024065903;
		public static int tm_cart_item_info_container = 1024065910;
		public static int tm_cart_item_recommendation_btn = 1024065919;
		public static int tm_cart_item_state_imgview = 1024065916;
		public static int tm_cart_item_state_textview = 1024065918;
		public static int tm_cart_item_title = 1024065911;
		public static int tm_cart_loading = 1024065845;
		public static int tm_cart_price_info_container = 1024065904;
		public static int tm_cart_promotion_icon = 1024065906;
		public static int tm_cart_promotion_text = 1024065907;
		/**
		 * By number the quantity controls run tm_cart_quantity_inc 1024065855, input 1024065856
		 * and dec 1024065857. tm_cart_buttons_layout 1024065858, cancel 1024065859, confirm
		 * 1024065860 and tm_cart_edit_icon 1024065861 follow, then dec_btn 1024065862,
		 * edit_textview 1024065863 and inc_btn 1024065864. The other quantity fields (textview
		 * 1024065909, view 1024065922, restriction 1024065923, view_for_mkt 1024065925) sit in
		 * later runs.
		 */
		public static int tm_cart_quantity_cancel = 1024065859;
		public static int tm_cart_quantity_confirm = 1024065860;
		public static int tm_cart_quantity_dec = 1024065857;
		public static int tm_cart_quantity_dec_btn = 1024065862;
		public static int tm_cart_quantity_edit_textview = 1024065863;
		public static int tm_cart_quantity_inc = 1024065855;
		public static int tm_cart_quantity_inc_btn = 1024065864;
		public static int tm_cart_quantity_input = 1024065856;
		public static int tm_cart_quantity_restriction = 1024065923;
		public static int tm_cart_quantity_textview = 1024065909;
		public static int tm_cart_quantity_view = 1024065922;
		public static int tm_cart_quantity_view_for_mkt = 1024065925;
		public static int tm_cart_remind_close = 1024065828;
		public static int tm_cart_service_info_view = 1024065917;
		public static int tm_cart_shop_edit_button = 1024065929;
		public static int tm_cart_shop_get_coupon_btn = 1024065927;
		public static int tm_cart_shop_host_imageview = 1024065931;
		public static int tm_cart_shop_operate_divider = 1024065928;
		public static int tm_cart_shop_operate_layout = 1024065926;
		public static int tm_cart_sku_ext_textview = 1024065914;
		public static int tm_cart_sku_textview = 1024065912;
		public static int tm_cart_state_service_container = 1024065915;
		public static int tm_cart_submit = 1024065933;
		public static int tm_cart_sum_price = 1024065934;
		public static int tm_cart_sum_weight = 1024065935;
		public static int tm_cart_weight_textview = 1024065908;
		/**
		 * tm_empty_view_btn_action, description and icon_textview use 2131624857 to 2131624859,
		 * while tm_empty_view_txt_tip1 and txt_tip2 use 1024065882 and 1024065883, so a shared
		 * prefix does not mean a shared band.
		 */
		public static int tm_empty_view_btn_action = 2131624859;
		public static int tm_empty_view_description = 2131624857;
		public static int tm_empty_view_icon_textview = 2131624858;
		public static int tm_empty_view_txt_tip1 = 1024065882;
		public static int tm_empty_view_txt_tip2 = 1024065883;
		public static int tm_mcart_actionbar = 1024065830;
		public static int tm_mcart_bottom_bar = 1024065842;
		public static int tm_mcart_container = 1024065898;
		public static int tm_mcart_coudan_textview = 1024065873;
		/**
		 * The coupon and first groupcommit fields interleave by number. coupon_get_btn is
		 * 1024065847, coupon_amount_textview 1024065848, coupon_desc_textview 1024065849 and
		 * coupon_valid_time_textview 1024065850. groupcommit_go_btn 1024065851,
		 * groupcommit_title_textview 1024065852 and groupcommit_desc_textview 1024065853 follow,
		 * then tm_cart_edit_text 1024065854.
		 */
		public static int tm_mcart_coupon_amount_textview = 1024065848;
		public static int tm_mcart_coupon_desc_textview = 1024065849;
		public static int tm_mcart_coupon_get_btn = 1024065847;
		public static int tm_mcart_coupon_listview = 1024065876;
		public static int tm_mcart_coupon_valid_time_textview = 1024065850;
		public static int tm_mcart_coupong_loading = 1024065877;
		public static int tm_mcart_desc_textview = 1024065872;
		public static int tm_mcart_edit_bar = 1024065869;
		public static int tm_mcart_edit_btn = 1024065833;
		public static int tm_mcart_edit_check_all = 1024065878;
		public static int tm_mcart_edit_delete = 1024065879;
		public static int tm_mcart_edit_move_to_favorites = 1024065880;
		public static int tm_mcart_group_layout = 1024065884;
		public static int tm_mcart_group_supermarket_promotion = 1024065887;
		/**
		 * groupcommit_close_btn 1024065892 through groupcommit_listview 1024065896 form a second
		 * groupcommit run, apart from the fields at 1024065851 to 1024065853. The numbers after it
		 * go to tm_cart_invalid_clear 1024065897, tm_mcart_container 1024065898,
		 * tm_cart_break_line 1024065899 and tm_cart_checker_container 1024065900.
		 */
		public static int tm_mcart_groupcommit_close_btn = 1024065892;
		public static int tm_mcart_groupcommit_desc_textview = 1024065853;
		public static int tm_mcart_groupcommit_go_btn = 1024065851;
		public static int tm_mcart_groupcommit_listview = 1024065896;
		public static int tm_mcart_groupcommit_tips = 1024065893;
		public static int tm_mcart_groupcommit_tips_imageview = 1024065894;
		public static int tm_mcart_groupcommit_tips_textview = 1024065895;
		public static int tm_mcart_groupcommit_title_textview = 1024065852;
		/**
		 * tm_mcart_menu_edit 1024066062 and tm_mcart_menu_share 1024066063 are view ids. The menu
		 * ids in MenuIds are different numbers, 1024131072 and 1024131074.
		 */
		public static int tm_mcart_menu_edit = 1024066062;
		public static int tm_mcart_menu_share = 1024066063;
		public static int tm_mcart_promotion_goto = 1024065890;
		public static int tm_mcart_promotion_icon = 1024065889;
		public static int tm_mcart_promotion_title = 1024065891;
		public static int tm_mcart_ptr_scrollview = 1024065843;
		public static int tm_mcart_root = 1024065829;
		public static int tm_mcart_share_btn = 1024065832;
		public static int tm_mcart_shop_coudan_layout = 1024065870;
		public static int tm_mcart_shop_title_textview = 1024065932;
		public static int tm_mcart_submit_bar = 1024065868;
		public static int tm_mcart_supermarket_promotion = 1024065888;
		public static int tm_mcart_tip_arrow = 1024065841;
		public static int tm_mcart_tip_close_icon = 1024065838;
		public static int tm_mcart_tip_close_icon_bottom = 1024065837;
		public static int tm_mcart_tip_icon = 1024065839;
		public static int tm_mcart_tip_layout = 1024065834;
		public static int tm_mcart_tip_layout_left = 1024065836;
		public static int tm_mcart_tip_layout_right = 1024065835;
		public static int tm_mcart_title_layout = 1024065885;
		public static int tm_mcart_title_text = 1024065831;
		public static int tm_mcart_title_tv = 1024065886;
		public static int tm_mcart_txt_tip_info = 1024065840;
		public static int tm_page_guide_id = 2131623965;
		public static int tm_remind_stub = 1024065844;
		public static int topToBottom = 2131624049;
		public static int txtv_tab = 2131624740;
		public static int wangxin = 2131624052;
		public static int wrap = 2131624068;
		public static int wrap_reverse = 2131624074;
	}
	
	/**
	 * Dimension identifiers, again in two bands. The filleritem_, tm_mcart_tip_, tm_cart_,
	 * tm_order and tm_trade_ sizes use numbers from 1023934466 to 1023934548, and the other sizes
	 * use 2131427328 upward.
	 */
	public static final class DimenIds {

		/**
		 * The filleritem_ spacing sizes run small 1023934541, normal 1023934542, large 1023934543
		 * and xlarge 1023934544, so declaration order is not number order. The font sizes below
		 * take 1023934545 for s, 1023934546 for m and 1023934547 for l, and filleritem_card_insets
		 * at 1023934548 ends the run.
		 */
		public static int filleritem_card_insets = 1023934548;
		public static int filleritem_space_large = 1023934543;
		public static int filleritem_space_xlarge = 1023934544;
		public static int filleritem_space_normal = 1023934542;
		public static int filleritem_space_small = 1023934541;
		
		public static int filleritem_font_text_m = 1023934546;
		public static int filleritem_font_text_l=1023934547;
		public static int filleritem_font_text_s=1023934545;
		
		/**
		 * testtesttest at 2131427568 sits one below item_touch_helper_max_drag_scroll_per_frame at
		 * 2131427569 and the three cardview_ sizes at 2131427570 to 2131427572.
		 */
		public static int    testtesttest = 2131427568;
		
		/**
		 * With very_mini, mini, mini_ex, very_huge and very_huge2 further down, the
		 * default_text_size_ fields fill 2131427384 to 2131427401, one number each. By number they
		 * run very_mini, mini, mini_ex, small, small_ex, middle_small, middle_small_ex, middle,
		 * middle_middle_ex, big, large, large_ex, xlarge, huge, huge_ex, minus_huge, very_huge,
		 * very_huge2. So xlarge, at 2131427396, lies above large_ex though declared before large.
		 */
		public static int default_text_size_middle_small 		= 2131427389;
		public static int default_text_size_middle_small_ex 	= 2131427390;
		public static int default_text_size_middle 			= 2131427391;
		public static int default_text_size_middle_middle_ex 	= 2131427392;
		public static int default_text_size_small 			= 2131427387;
		public static int default_text_size_small_ex 			= 2131427388;
		public static int default_text_size_big 				= 2131427393;
		public static int default_text_size_xlarge 				= 2131427396;
		public static int default_text_size_large 				= 2131427394;
		public static int default_text_size_large_ex 			= 2131427395;
		public static int default_text_size_huge 				= 2131427397;
		public static int default_text_size_huge_ex 			= 2131427398;
		public static int default_text_size_minus_huge        = 2131427399;
		
		
		/**
		 * standard_widthN equals 2131427404 + N for N from 0 to 36, with one_px and one_dp just
		 * below at 2131427402 and 2131427403. Worked example: standard_width20 is 2131427404 + 20
		 * = 2131427424. tab_btn_height at 2131427441 follows standard_width36 at 2131427440.
		 */
		public static int standard_width_one_px = 2131427402;
		public static int standard_width_one_dp = 2131427403;
		public static int standard_width0 = 2131427404;
		public static int standard_width1 = 2131427405;
		public static int standard_width2 = 2131427406;
		public static int standard_width3 = 2131427407;
		public static int standard_width4 = 2131427408;
		public static int standard_width5 = 2131427409;
		public static int standard_width6 = 2131427410;
		public static int standard_width7 = 2131427411;
		public static int standard_width8 = 2131427412;
		public static int standard_width9 = 2131427413;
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
		public static int standard_width30 = 2131427434;
		public static int standard_width31 = 2131427435;
		public static int standard_width32 = 2131427436;
		public static int standard_width33 = 2131427437;
		public static int standard_width34 = 2131427438;
		public static int standard_width35 = 2131427439;
		public static int standard_width36 = 2131427440;
		
		/**
		 * The getmore_footer_ sizes take 2131427452 to 2131427454 and close a run that starts at
		 * tab_btn_height 2131427441. The five tab_ sizes take 2131427441 to 2131427445,
		 * network_error_logo_hori_margin and bottom_margin take 2131427446 and 2131427447, and the
		 * four smallscreen_ sizes take 2131427448 to 2131427451.
		 */
		public static int getmore_footer_height = 2131427452;
		public static int getmore_footer_icon_height = 2131427453;
		public static int getmore_footer_text_marginleft = 2131427454;
		
		public static int tab_btn_height = 2131427441;
		public static int tab_marsk_height = 2131427442;
		public static int tab_indicator_height = 2131427443;
		public static int tab_indicator_width = 2131427444;
		public static int tab_bar_shadow_mask_height = 2131427445;
		
		/**
		 * By number the header sizes run header_footer_left_right_padding 2131427357, top_bottom
		 * 2131427358, internal 2131427359 and max_width 2131427360. header_vertical_size
		 * 2131427361 and header_vertical_gif_size 2131427362 follow. The field declared first here
		 * holds 2131427364, just below margin_padding at 2131427365.
		 */
		public static int tmall_header_footer_top_bottom_padding = 2131427364;
		public static int header_vertical_size = 2131427361;
		public static int header_vertical_gif_size = 2131427362;
		public static int header_footer_left_right_padding = 2131427357;
		public static int header_footer_top_bottom_padding = 2131427358;
		public static int header_footer_internal_padding = 2131427359;
		public static int header_footer_max_width = 2131427360;
		
		/**
		 * channel_head_height at 2131427353 comes first by number though declared second.
		 * indicator_right_padding, indicator_corner_radius and indicator_internal_padding follow
		 * at 2131427354 to 2131427356, just before the header sizes at 2131427357.
		 */
		public static int indicator_right_padding =  2131427354; 
		public static int channel_head_height = 2131427353; 
		public static int indicator_corner_radius =  2131427355; 
		public static int indicator_internal_padding =  2131427356; 
		
		/**
		 * Button minimum sizes come in height and width pairs, each taking two consecutive numbers
		 * with height first: large 2131427374 and 2131427375, plain 2131427376 and 2131427377,
		 * small 2131427378 and 2131427379. The tm_text_size_ fields continue at 2131427380 to
		 * 2131427383, and default_text_size_very_mini picks up at 2131427384.
		 */
		public static int  tm_btn_large_min_height = 2131427374;
		public static int  tm_btn_large_min_width = 2131427375;
		
		public static int  tm_btn_min_height = 2131427376;
		public static int  tm_btn_min_width = 2131427377;
		
		public static int  tm_btn_small_min_height = 2131427378;
		public static int  tm_btn_small_min_width = 2131427379;
			
		public static int  tm_text_size_xsmall = 2131427380;
		public static int  tm_text_size_small = 2131427381;
		public static int  tm_text_size_normal = 2131427382;
		public static int  tm_text_size_large = 2131427383;
		
		/**
		 * tm_margin_10dp, tm_item_margin and tm_list_item_height take 2131427371 to 2131427373.
		 * They sit after the five tm_element_spacing_ sizes below, at 2131427366 to 2131427370,
		 * and before the button sizes at 2131427374.
		 */
		public static int  tm_margin_10dp = 2131427371;
		public static int  tm_item_margin = 2131427372;
		public static int  tm_list_item_height = 2131427373;
		
		public static int  tm_element_spacing_small = 2131427366;
		public static int  tm_element_spacing_medium_small = 2131427367;
		public static int  tm_element_spacing_normal = 2131427368;
		public static int  tm_element_spacing_large = 2131427369;
		public static int  tm_element_spacing_xlarge = 2131427370;
		
		/**
		 * tm_fun_float_height at 2131427455 follows the getmore_footer_ run and precedes
		 * TMDialog_minWidth at 2131427456.
		 */
		public static int  tm_fun_float_height = 2131427455;
		
		/**
		 * The numeric suffixes in these names do not order their values. padding_9 is 1023934487,
		 * padding_12 is 1023934488, margin_6 is 1023934489 and padding_17 is 1023934490, with
		 * tip_icon and font_14 at 1023934491 and 1023934492. tm_cart_shop_min_height 1023934485
		 * and tm_cart_address_min_height 1023934486 sit just below this block.
		 */
		public static int tm_mcart_tip_padding_12 = 1023934488;
		public static int tm_mcart_tip_margin_6 = 1023934489;
		public static int tm_mcart_tip_padding_9 = 1023934487;			
		public static int tm_mcart_tip_padding_17 = 1023934490;
		public static int tm_mcart_tip_icon = 1023934491;
		public static int tm_mcart_tip_font_14 = 1023934492;

		/**
		 * By number the dialog sizes run TMDialog_minWidth 2131427456, minHeight 2131427457,
		 * buttonMargin 2131427458, TMDialogBase_margin 2131427459, titleHeight 2131427460 and
		 * contentWidth 2131427461. mui_tab_btn_height 2131427462 and mui_actionbar_height
		 * 2131427463 follow. The TMToast_ sizes hold 2131427503 to 2131427509, with iconMargin
		 * lowest and y_offset highest.
		 */
		public static int TMDialogBase_margin = 2131427459;
		public static int TMDialogBase_titleHeight = 2131427460;
		public static int TMDialog_buttonMargin = 2131427458;
		public static int TMDialog_contentWidth = 2131427461;
		public static int TMDialog_minHeight = 2131427457;
		public static int TMDialog_minWidth = 2131427456;
		public static int TMToast_MinHeight = 2131427505;
		public static int TMToast_MinWidth = 2131427504;
		public static int TMToast_iconMargin = 2131427503;
		public static int TMToast_mediumFontSize = 2131427508;
		public static int TMToast_msgMargin = 2131427506;
		public static int TMToast_msgMarginRight = 2131427507;
		public static int TMToast_y_offset = 2131427509;
		public static int cardview_compat_inset_shadow = 2131427570;
		public static int cardview_default_elevation = 2131427571;
		public static int cardview_default_radius = 2131427572;
		/**
		 * The default_ indicator sizes begin at 2131427328 with default_circle_indicator_radius
		 * and run one apart in name order through default_title_indicator_top_padding at
		 * 2131427340.
		 */
		public static int default_circle_indicator_radius = 2131427328;
		public static int default_circle_indicator_stroke_width = 2131427329;
		public static int default_line_indicator_gap_width = 2131427330;
		public static int default_line_indicator_line_width = 2131427331;
		public static int default_line_indicator_stroke_width = 2131427332;
		public static int default_text_size_mini = 2131427385;
		public static int default_text_size_mini_ex = 2131427386;
		public static int default_text_size_very_huge = 2131427400;
		public static int default_text_size_very_huge2 = 2131427401;
		public static int default_text_size_very_mini = 2131427384;
		public static int default_title_indicator_clip_padding = 2131427333;
		public static int default_title_indicator_footer_indicator_height = 2131427334;
		public static int default_title_indicator_footer_indicator_underline_padding = 2131427335;
		public static int default_title_indicator_footer_line_height = 2131427336;
		public static int default_title_indicator_footer_padding = 2131427337;
		public static int default_title_indicator_text_size = 2131427338;
		public static int default_title_indicator_title_padding = 2131427339;
		public static int default_title_indicator_top_padding = 2131427340;
		/**
		 * The inner_mui_ suffixes do not follow their numbers: f24 2131427497, m1 2131427498, m27
		 * 2131427499, m32 2131427500, m33 2131427501 and m14 2131427502, the last just below
		 * TMToast_iconMargin at 2131427503.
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
		 * mui_fN_dp equals mui_fN + 12 for N from 9 to 18: mui_f14 is 2131427480 and mui_f14_dp is
		 * 2131427492. The plain sizes run one apart from f9 at 2131427475 to f18 at 2131427484,
		 * then mui_f24 at 2131427485 and mui_f20 at 2131427486, so f24 sits below f20. Neither has
		 * a _dp field. Name order also places mui_f9 after mui_f24.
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
		 * mui_m0, mui_m01, mui_m1, mui_m2 and mui_m3 take 2131427464 to 2131427468. mui_m_padding,
		 * mui_page_padding and the four mui_scrolltab_ sizes follow at 2131427469 to 2131427474.
		 * The scrolltab sizes are declared in name order, so bar_height at 2131427471 comes after
		 * arrow_width at 2131427472.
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
		public static int smallscreen_tm_largeFontSize = 2131427451;
		public static int smallscreen_tm_superHugeFontSize = 2131427448;
		public static int smallscreen_tm_superLargeFontSize = 2131427450;
		public static int smallscreen_tm_superLargePlusFontSize = 2131427449;
		/**
		 * By number the order and trade sizes run tm_orderlist_detail_shopicon_height 1023934466,
		 * subtitle_width 1023934467, lineMargin 1023934468, comment_title_text_size 1023934469,
		 * tm_order_image_width 1023934470 and list_item_height 1023934471.
		 * tm_trade_recommend_padding, _mid and _big take 1023934472 to 1023934474, and
		 * tm_trade_actionbar_height 1023934475 ends the run.
		 */
		public static int tm_cart_address_min_height = 1023934486;
		public static int tm_cart_shop_min_height = 1023934485;
		public static int tm_order_image_width = 1023934470;
		public static int tm_order_list_item_height = 1023934471;
		public static int tm_orderlist_comment_title_text_size = 1023934469;
		public static int tm_orderlist_detail_default_lineMargin = 1023934468;
		public static int tm_orderlist_detail_shopicon_height = 1023934466;
		public static int tm_orderlist_detail_subtitle_width = 1023934467;
		public static int tm_trade_actionbar_height = 1023934475;
		public static int tm_trade_recommend_padding = 1023934472;
		public static int tm_trade_recommend_padding_big = 1023934474;
		public static int tm_trade_recommend_padding_mid = 1023934473;
	}
	
	/**
	 * Two menu identifiers, 1024131072 and 1024131074, in a band of their own, far from the view
	 * ids such as tm_mcart_menu_edit at 1024066062.
	 */
	public static final class MenuIds {
		public static int menu_tmcart_test                           = 1024131072;
		public static int tm_cart_menu                           = 1024131074;
	}
	
	
	/**
	 * String identifiers in two bands. Strings such as app_name and the filleritem_, tm_cart_,
	 * tm_mcart_ and tm_trade_ entries use 1023868979 to 1023869214, and the iconfont_, navi_menu_,
	 * pull_to_refresh_, xlistview_ and tm_loading_view_ strings use 2131230808 upward.
	 */
	public static final class StringIds {
		
		/**
		 * The navi_menu_ strings take 2131230818 to 2131230824 in the same order as the menu view
		 * ids (refresh, share, message, search, home, then the last two). home is declared before
		 * search here but holds the higher number, 2131230822 against 2131230821.
		 */
		public static int navi_menu_refresh = 2131230818;
		public static int navi_menu_share = 2131230819;
		public static int navi_menu_message = 2131230820;
		public static int navi_menu_home = 2131230822;
		public static int navi_menu_search = 2131230821;
		public static int navi_menu_wangwang = 2131230823;
		public static int navi_menu_desktop = 2131230824;
		
		/**
		 * The pull_to_refresh_ labels take 2131230808 to 2131230813: pull, release and refreshing
		 * at 2131230808 to 2131230810, and the from_bottom variants in the same order at
		 * 2131230811 to 2131230813. The declarations list refreshing before release, so pairing
		 * labels with numbers by line order goes wrong.
		 */
		public static int pull_to_refresh_pull_label = 2131230808;
		public static int pull_to_refresh_refreshing_label = 2131230810;
		public static int pull_to_refresh_release_label = 2131230809;
		public static int pull_to_refresh_from_bottom_pull_label = 2131230811;
		public static int pull_to_refresh_from_bottom_release_label = 2131230812;
		public static int pull_to_refresh_from_bottom_refreshing_label = 2131230813;
		
		/**
		 * The iconfont_ strings span 2131230825 to 2131230993 without a break once the entries
		 * declared near the end of the class are counted in. Several blank stretches in the list
		 * below line up with numbers held by those late entries. Worked example: iconfont_sanjiao4
		 * is 2131230945 and iconfont_shanchu is 2131230947, and 2131230946 is iconfont_saoma,
		 * declared later.
		 */
		public static int iconfont_refresh = 2131230840;
		public static int iconfont_share = 2131230841;
		public static int iconfont_message = 2131230842;
		public static int iconfont_homepage = 2131230825;
		public static int iconfont_personal = 2131230826;
		public static int iconfont_mail = 2131230832;
		public static int iconfont_category = 2131230830;
		public static int iconfont_scan = 2131230831;
		
		public static int iconfont_mcart = 2131230828;
		public static int iconfont_my = 2131230829;
		
		/**
		 * The _selected variants sit at different distances from their plain forms.
		 * iconfont_homepage is 2131230825 and iconfont_homepage_selected is 2131230834, nine
		 * apart, as are the mcart, my and personal pairs. iconfont_fu is 2131230833 and
		 * iconfont_fu_selected is 2131230839, only six apart.
		 */
		public static int iconfont_fu = 2131230833;
		public static int iconfont_homepage_selected = 2131230834;
		public static int iconfont_personal_selected = 2131230835;
		public static int iconfont_fu_selected = 2131230839;
		public static int iconfont_mcart_selected = 2131230837;
		public static int iconfont_my_selected = 2131230838;
		
		/**
		 * iconfont_fanhui3 at 2131230890 is declared apart from the other fanhui entries but lies
		 * between iconfont_fanhui2 at 2131230889 and iconfont_fanhui4 at 2131230891. iconfont_more
		 * at 2131230847 separates iconfont_back at 2131230846 from iconfont_back3 at 2131230848.
		 */
		public static int iconfont_fanhui3 = 2131230890;
		public static int iconfont_back = 2131230846;
		public static int iconfont_back3 = 2131230848;
		public static int iconfont_back4 = 2131230849;
		public static int iconfont_maotou = 2131230845;
		public static int iconfont_search = 2131230843;
		public static int iconfont_more = 2131230847;
		
		/**
		 * The order icons run iconfont_orders 2131230851 and iconfont_all_orders 2131230852, then
		 * pay, delivered, received, rate and refund at 2131230853 to 2131230857 in declaration
		 * order. iconfont_add at 2131230850 is declared last in this group but holds the lowest
		 * number.
		 */
		public static int iconfont_all_orders = 2131230852;
		public static int iconfont_orders = 2131230851;
		public static int iconfont_pay_orders = 2131230853;
		public static int iconfont_delivered_orders = 2131230854;
		public static int iconfont_received_orders = 2131230855;
		public static int iconfont_rate_orders = 2131230856;
		public static int iconfont_refund_orders = 2131230857;
		public static int iconfont_voice = 2131230858;
		public static int iconfont_wangwang = 2131230859;
		public static int iconfont_delete_2 = 2131230860;
		public static int iconfont_horn = 2131230861;
		public static int iconfont_add = 2131230850;
		public static int iconfont_anzhuogengduo = 2131230862;
		public static int iconfont_anzhuoxiala = 2131230863;
		public static int iconfont_baocundaozhuomian = 2131230864;
		public static int iconfont_biaochi = 2131230865;
		public static int iconfont_biaoqing = 2131230866;
		
		public static int iconfont_chanpincanshu = 2131230868;
		public static int iconfont_chiping = 2131230869;
		public static int iconfont_cuowu = 2131230870;
		public static int iconfont_daifahuo = 2131230871;
		public static int iconfont_daifukuan = 2131230872;
		public static int iconfont_daipingjia = 2131230873;
		public static int iconfont_daishouhuo = 2131230874;
		public static int iconfont_datumoshi = 2131230875;
		
		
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
		
		public static int iconfont_fanhui4 = 2131230891;
		public static int iconfont_fanhui5 = 2131230892;
		public static int iconfont_fanhui6 = 2131230893;
		public static int iconfont_fanhui7 = 2131230894;
		public static int iconfont_fanhui8 = 2131230895;
		public static int iconfont_fenlei = 2131230896;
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
		public static int iconfont_hongbao = 2131230907;
		public static int iconfont_huanyipi = 2131230908;
		public static int iconfont_huidaodingbu = 2131230909;
		public static int iconfont_huiyuan = 2131230910;
		public static int iconfont_huiyuanqia = 2131230911;
		public static int iconfont_jiancai = 2131230912;
		public static int iconfont_jifen = 2131230913;
		public static int iconfont_jifen1 = 2131230914;
		public static int iconfont_jindianzi = 2131230915;
		public static int iconfont_jinrudianpu = 2131230916;
		public static int iconfont_jisutuikuan = 2131230917;
		public static int iconfont_ju = 2131230918;
		public static int iconfont_kefuyouxian = 2131230919;
		public static int iconfont_laba = 2131230920;
		public static int iconfont_selrovel = 2131230921;
		public static int iconfont_lianjie = 2131230922;
		public static int iconfont_liebiaomoshi = 2131230923;
		public static int iconfont_liebiaomoshi2 = 2131230924;
		public static int iconfont_liebiaoshitu = 2131230925;
		public static int iconfont_mao = 2131230926;
		
		
		public static int iconfont_mima = 2131230927;
		public static int iconfont_nianhuo = 2131230928;
		public static int iconfont_nianhuo1 = 2131230929;
		public static int iconfont_nianhuo2 = 2131230930;
		public static int iconfont_nianhuoxuanzhong = 2131230931;
		public static int iconfont_nianhuoxuanzhong1 = 2131230932;
		public static int iconfont_nianhuoxuanzhong2 = 2131230933;
		public static int iconfont_paishe = 2131230934;
		public static int iconfont_paishexuanzhong = 2131230935;
		public static int iconfont_paixing = 2131230936;
		
		public static int iconfont_pengyouquan = 2131230937;
		public static int iconfont_pinglun = 2131230938;
		public static int iconfont_pinpaizhuanxiang = 2131230939;
		public static int iconfont_quanbudingdan = 2131230940;
		public static int iconfont_quanbushangpin = 2131230941;
		public static int iconfont_sanjiao1 = 2131230942;
		public static int iconfont_sanjiao2 = 2131230943;
		public static int iconfont_sanjiao3 = 2131230944;
		public static int iconfont_sanjiao4 = 2131230945;
		
		
		
		
		public static int iconfont_shanchu = 2131230947;
		public static int iconfont_shanchu1 = 2131230948;
		public static int iconfont_shanchu2 = 2131230949;
		public static int iconfont_shangsheng = 2131230950;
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
		
		
		
		
		
		
		public static int iconfont_tuikuan = 2131230968;
		public static int iconfont_tuwenxiangqing = 2131230969;
		public static int iconfont_weixin = 2131230970;
		public static int iconfont_weixuanzhongyuanquan = 2131230971;
		public static int iconfont_wentifankui = 2131230972;
		public static int iconfont_wo = 2131230973;
		public static int iconfont_wodexuanzhong = 2131230974;
		public static int iconfont_xiajiang = 2131230975;
		
		
		
		
		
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
		
		/**
		 * iconfont_decrease holds 2131230993 and iconfont_increase holds 2131230992, so the entry
		 * declared first has the higher number.
		 */
		public static int iconfont_decrease = 2131230993;
		public static int iconfont_increase = 2131230992;
		
		/**
		 * The two fun_ icon strings at 2131231006 and 2131231007 follow the xlistview strings,
		 * which end at 2131231005. The next number, 2131231008, is
		 * tm_str_response_parse_err_form_network.
		 */
		public static int iconfont_fun_talent = 2131231006;
		public static int iconfont_fun_topic_list = 2131231007;
		
		/**
		 * app_name at 1023869122 lies above the tm_mcart_ strings, which stop at 1023869107 with
		 * tm_mcart_str_discount_instruction. tm_str_coudan at 1023869097 and
		 * tm_str_response_parse_err_form_network at 2131231008 share the tm_str_ prefix but not a
		 * band.
		 */
		public static int    app_name = 1023869122;
		public static int    tm_str_response_parse_err_form_network = 2131231008;
		
		/**
		 * By number the four formatter strings and filleritem_none come first, at 1023869204 to
		 * 1023869208. close 1023869209, expand 1023869210, collapse 1023869211, current_favor
		 * 1023869212, more_favor 1023869213 and has_bought 1023869214 follow.
		 * StringIds.filleritem_expand and ViewIds.filleritem_expand share a simple name but hold
		 * 1023869210 and 1024065549.
		 */
		public static int  filleritem_has_bought = 1023869214;
		public static int  filleritem_close = 1023869209;
		public static int  filleritem_expand = 1023869210;
		public static int  filleritem_collapse = 1023869211;
		public static int  filleritem_current_favor = 1023869212;
		public static int  filleritem_more_favor = 1023869213;
	
		public static int  filleritem_current_promotion_formatter = 1023869204;
		public static int  filleritem_next_promotion_formatter = 1023869205;
		public static int  filleritem_detail_current_promotion_formatter = 1023869206;
		public static int  filleritem_gap_formatter = 1023869207;
		public static int  filleritem_none = 1023869208;
		/**
		 * tm_loading_view_empty at 2131231009 starts the tm_loading_view_ run. It continues with
		 * network_failed, load_failed and reload at 2131231010 to 2131231012, declared below in
		 * reverse order.
		 */
		public static int  tm_loading_view_empty = 2131231009;
		
		/**
		 * These strings are declared from high to low, one number per line, from
		 * tm_mcart_str_edit_confirm at 1023869105 down to tm_str_coudan at 1023869097. The descent
		 * continues through the tm_cart_ and tm_mcart_ strings that follow, though not strictly,
		 * as tm_cart_check_recommend_items at 1023869063 shows.
		 */
		public static int  tm_mcart_str_edit_confirm = 1023869105;
		public static int  tm_mcart_str_edit_cancel = 1023869104;
		public static int  tm_mcart_str_edit_cout = 1023869103;
		public static int  tm_mcart_str_groupcommit_go = 1023869102;
		public static int  tm_mcart_str_coupon_got = 1023869101;
		public static int  tm_mcart_str_coupon_get = 1023869100;
		public static int  tm_mcart_str_get_coupon = 1023869099;
		public static int  tm_mcart_str_coupon = 1023869098;
		public static int  tm_str_coudan = 1023869097;
		/**
		 * Similar delete confirmations hold distinct numbers. tm_cart_str_confirm_delete_item is
		 * 1023869072, _selected 1023869073, _invalid 1023869074 and _relation 1023869075.
		 * Elsewhere tm_cart_dialog_confirm_delete_item is 1023869049,
		 * tm_cart_dialog_confirm_delete 1023869051 and tm_mcart_str_dialog_confirm_delete
		 * 1023869076, so the exact name decides which id is read.
		 */
		public static int  tm_cart_str_confirm_delete_relation = 1023869075;
		public static int  tm_cart_str_confirm_delete_selected = 1023869073;
		public static int  tm_cart_str_confirm_delete_item = 1023869072;
		public static int  tm_cart_str_confirm_delete_invalid = 1023869074;
		public static int  tm_cart_check_recommend_items = 1023869063;
		public static int  tm_cart_relation_group = 1023869071;
		
		public static int  tm_mcart_str_move_to_favirates = 1023869070;
		
		public static int  tm_mcart_str_check_out = 1023869069;
		public static int  tm_mcart_str_delete = 1023869068;
		public static int  tm_mcart_str_checkall = 1023869067;
		
		/**
		 * finish, invalid and submit_sum take 1023869064 to 1023869066, between
		 * tm_cart_check_recommend_items at 1023869063 and checkall at 1023869067. clear_all,
		 * invalid_item and empty_cart below drop back to 1023869061, 1023869062 and 1023869060.
		 */
		public static int  tm_mcart_str_finish = 1023869064;
		public static int  tm_mcart_str_invalid = 1023869065;
		public static int  tm_mcart_str_submit_sum = 1023869066;
		public static int  tm_mcart_str_clear_all = 1023869061;
		public static int  tm_mcart_str_invalid_item = 1023869062;
		public static int  tm_mcart_str_empty_cart = 1023869060;
		
		public static int  tm_mcart_str_to_shopping = 1023869059;
		public static int  tm_mcart_sm_str_title = 1023869058;
		public static int  tm_mcart_str_title = 1023869057;
		public static int  tm_cart_str_update_price_error = 1023869056;
		public static int  tm_cart_str_update_sku_sucess = 1023869055;
		public static int  tm_mcart_str_added_to_favorites = 1023869054;
		/**
		 * The dialog strings fall from tm_cart_dialog_getting_coupon at 1023869053 to
		 * tm_cart_dialog_deleting_item at 1023869046. The one break is delete_all_invalid at
		 * 1023869050, declared before confirm_delete at 1023869051.
		 */
		public static int  tm_cart_dialog_getting_coupon = 1023869053;
		public static int  tm_cart_dialog_getting_coupon_list = 1023869052;
		
		
		public static int  tm_cart_dialog_delete_all_invalid = 1023869050;
		public static int  tm_cart_dialog_confirm_delete = 1023869051;
		public static int  tm_cart_dialog_confirm_delete_item = 1023869049;
		
		
		public static int  tm_cart_dialog_updating_quantity = 1023869048;
		public static int  tm_cart_dialog_favoriting_item = 1023869047;
		
		public static int  tm_cart_dialog_deleting_item = 1023869046;
		/**
		 * tm_mcart_str_remind_discount at 1023869106 is one above tm_mcart_str_edit_confirm at
		 * 1023869105. The edit and promotion-dialog strings from edit_all at 1023869086 down to
		 * tm_mcart_str_dialog_confirm_delete at 1023869076 are again declared from high to low.
		 */
		public static int  tm_mcart_str_remind_discount = 1023869106;
		public static int  tm_mcart_str_edit_all = 1023869086;
		
		public static int  tm_mcart_str_edit = 1023869085;
		public static int  tm_mcart_str_share = 1023869084;
		public static int  tm_mcart_str_menu_item_delete = 1023869083;
		public static int  tm_mcart_str_dialog_promotion_count_no_reminder = 1023869082;
		public static int  tm_mcart_str_dialog_promotion_count_tips = 1023869081;
		public static int  tm_mcart_str_dialog_promotion_count = 1023869080;
		
		public static int  tm_mcart_str_dialog_promotion_changed_tips = 1023869079;
		
		public static int  tm_mcart_str_dialog_promotion_changed = 1023869078;
		public static int  tm_mcart_str_dialog_promotion_changed_ok = 1023869077;
		
		
		public static int  tm_mcart_str_dialog_confirm_delete = 1023869076;
		
		
		/**
		 * The content_description strings take 1023869087 to 1023869092, with add lowest and
		 * unselected highest. The quantity strings continue at 1023869093 to 1023869096 (multiple,
		 * max, min, out_max), one below tm_str_coudan at 1023869097.
		 */
		public static int  tm_mcart_str_content_description_selected = 1023869091;
		public static int  tm_mcart_str_content_description_unselected = 1023869092;
		public static int  tm_mcart_str_content_description_dec = 1023869088;
		public static int  tm_mcart_str_content_description_add = 1023869087;
		public static int  tm_mcart_str_content_description_shop = 1023869089;
		public static int  tm_mcart_str_content_description_item = 1023869090;
		public static int  tm_mcart_str_quantity_multiple = 1023869093;
		public static int  tm_mcart_str_max_quantity = 1023869094;
		public static int  tm_mcart_str_min_quantity = 1023869095;
		public static int  tm_mcart_str_out_max = 1023869096;
		
		/**
		 * By number the tm_trade_ strings start with dialog_title 1023868979 and service_title
		 * 1023868980, then net_error, reload and fail at 1023868981 to 1023868983. The recommend
		 * headers follow the add_cart and update_sku results at 1023868990 to 1023868992. The
		 * pull, release and loading labels take 1023868993 to 1023868995, cancel, confirm and save
		 * take 1023868996 to 1023868998, and the three pay_ strings take 1023868999 to 1023869001.
		 */
		public static int  tm_trade_add_cart_success = 1023868984;
		public static int  tm_trade_fail = 1023868983;
		public static int  tm_trade_reload = 1023868982;
		
		public static int  tm_trade_net_error = 1023868981;
		public static int  tm_trade_dialog_title = 1023868979;
		public static int  tm_trade_service_title = 1023868980;
		public static int  tm_trade_cancel = 1023868996;
		public static int  tm_trade_confirm = 1023868997;
		
		public static int  tm_trade_save = 1023868998;
		public static int  tm_trade_pay_remote_call_failed = 1023868999;
		public static int  tm_trade_pay_order_status_check_failed = 1023869000;
		public static int  tm_trade_pay_order_status_error = 1023869001;
		
		public static int  tm_trade_recommend_header_d11 = 1023868990;
		public static int  tm_trade_recommend_header_title_d11 = 1023868991;
		public static int  tm_trade_recommend_header_title = 1023868992;
		
		/**
		 * tm_trade_pull_to_refresh (1023868993) and tm_trade_str_pull_to_refresh (1023869002) are
		 * separate fields with separate numbers. The release_to_refresh pair (1023868994 and
		 * 1023869004) and the loading pair (1023868995 and 1023869003) are split the same way.
		 */
		public static int  tm_trade_pull_to_refresh = 1023868993;
		public static int  tm_trade_release_to_refresh = 1023868994;
		public static int  tm_trade_loading = 1023868995;
		/**
		 * The add_cart and update_sku results interleave by number: add_cart_success 1023868984,
		 * update_sku_success 1023868985, add_cart_fail 1023868986, update_sku_fail 1023868987,
		 * add_cart_not_supported 1023868988, update_sku_not_supported 1023868989.
		 */
		public static int  tm_trade_add_cart_fail = 1023868986;
		public static int  tm_trade_add_cart_not_supported = 1023868988;
		public static int  tm_trade_update_sku_fail = 1023868987;
		public static int  tm_trade_update_sku_success = 1023868985;
		public static int  tm_trade_update_sku_not_supported = 1023868989;
		
		public static int  tm_loading_view_reload = 2131231012;
		public static int  tm_loading_view_load_failed = 2131231011; 
		public static int  tm_loading_view_network_failed =2131231010;

		/**
		 * These entries take single numbers that the iconfont_ list above leaves open. chakan is
		 * 2131230867, dianhua 2131230876, fun 2131230827, fun_selected 2131230836, home
		 * 2131230844, saoma 2131230946 and tuihuobaozhang 2131230967. The four entries from
		 * xianshihoumai to xinxi take 2131230976 to 2131230979, and zuji takes 2131230991, just
		 * below iconfont_increase.
		 */
		public static int iconfont_chakan = 2131230867;
		public static int iconfont_dianhua = 2131230876;
		public static int iconfont_fun = 2131230827;
		public static int iconfont_fun_selected = 2131230836;
		public static int iconfont_home = 2131230844;
		public static int iconfont_saoma = 2131230946;
		public static int iconfont_tuihuobaozhang = 2131230967;
		public static int iconfont_xianshihoumai = 2131230976;
		public static int iconfont_xiaoxi = 2131230977;
		public static int iconfont_xinlang = 2131230978;
		public static int iconfont_xinxi = 2131230979;
		public static int iconfont_zuji = 2131230991;
		/**
		 * The two tm_material_transition_ strings at 2131231013 and 2131231014 follow
		 * tm_loading_view_reload at 2131231012.
		 */
		public static int tm_material_transition_item_image = 2131231013;
		public static int tm_material_transition_item_title = 2131231014;
		public static int tm_mcart_str_discount_instruction = 1023869107;
		/**
		 * By number the tm_trade_str_ strings run pull_to_refresh 1023869002, loading 1023869003,
		 * release_to_refresh 1023869004, pull_down_to_see_more 1023869005, release_to_see_more
		 * 1023869006, pull_up_to_see_more 1023869007 and no_more_content 1023869008. They follow
		 * tm_trade_pay_order_status_error at 1023869001.
		 */
		public static int tm_trade_str_loading = 1023869003;
		public static int tm_trade_str_no_more_content = 1023869008;
		public static int tm_trade_str_pull_down_to_see_more = 1023869005;
		public static int tm_trade_str_pull_to_refresh = 1023869002;
		public static int tm_trade_str_pull_up_to_see_more = 1023869007;
		public static int tm_trade_str_release_to_refresh = 1023869004;
		public static int tm_trade_str_release_to_see_more = 1023869006;
		/**
		 * By number these run header_hint_normal 2131230994, header_hint_ready 2131230995,
		 * header_hint_loading 2131230996, header_last_time 2131230997, footer_hint_ready
		 * 2131230998, footer_wuse_text 2131230999 and header_wuse_text 2131231000. The album
		 * strings follow from 2131231001 to 2131231005: footer pull, footer release, header pull,
		 * header release, header_no_pre_album.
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
	 * Drawable identifiers in two bands. The filleritem_, tm_cart_, tm_order_ and tm_trade_
	 * drawables and ic_cart_close use 1023541252 to 1023541406, and the others use 2130837710
	 * upward.
	 */
	public static final class DrawableIds {
		/**
		 * ic_cart_close at 1023541258 follows the filleritem_ drawables: btn_addcart at
		 * 1023541252, then its _normal and _pressed at 1023541253 and 1023541254, then the three
		 * icon_ entries at 1023541255 to 1023541257. In the addcart, red_border and clear_invalid
		 * sets, the bare name takes the lowest number and _normal and _pressed follow one and two
		 * above it, as in tm_cart_btn_red_border at 1023541336, 1023541337 and 1023541338.
		 */
		public static int  ic_cart_close = 1023541258;
		public static int  filleritem_btn_addcart_normal = 1023541253;
		public static int  filleritem_btn_addcart_pressed = 1023541254;
		public static int  filleritem_btn_addcart = 1023541252;
		public static int  tm_cart_btn_red_border_normal = 1023541337;
		public static int  tm_cart_btn_red_border_pressed = 1023541338;
		public static int  tm_cart_btn_red_border = 1023541336;
		
		/**
		 * tm_cart_btn_invalid_item at 1023541333 is not part of the clear_invalid set at
		 * 1023541329 to 1023541331. tm_cart_btn_get_coupon at 1023541332 lies between them, and
		 * the quantity buttons follow at 1023541334 and 1023541335.
		 */
		public static int  tm_cart_btn_invalid_item = 1023541333;
		public static int  tm_cart_btn_clear_invalid_pressed = 1023541331;
		public static int  tm_cart_btn_clear_invalid_normal = 1023541330;
		public static int  tm_cart_btn_clear_invalid = 1023541329;
		/**
		 * tm_cart_cut_line at 1023541405 and tm_cart_transparent at 1023541406 are the highest
		 * numbers in this band. DrawableIds.transparent at 2130838191 and ColorIds.transparent at
		 * 2131361827 are different fields with different numbers.
		 */
		public static int  tm_cart_cut_line = 1023541405;
		public static int  tm_cart_transparent = 1023541406;

		public static int filleritem_icon_collapse = 1023541255;
		public static int filleritem_icon_expand = 1023541256;
		public static int filleritem_icon_item_default = 1023541257;
		public static int tm_actionbar_btn_back = 2130837710;
		public static int tm_actionbar_btn_more = 2130837711;
		public static int tm_actionbar_btn_more_white = 2130837712;
		public static int tm_actionbar_btn_share = 2130837713;
		public static int tm_actionbar_shape = 2130837714;
		/**
		 * Each list-background position has a pressed variant one above it: first at 2130837715
		 * and 2130837716, last at 2130837717 and 2130837718, middle at 2130837719 and 2130837720.
		 */
		public static int tm_bg_item_first = 2130837715;
		public static int tm_bg_item_first_pressed = 2130837716;
		public static int tm_bg_item_last = 2130837717;
		public static int tm_bg_item_last_pressed = 2130837718;
		public static int tm_bg_item_middle = 2130837719;
		public static int tm_bg_item_middle_pressed = 2130837720;
		public static int tm_bg_tab_item = 2130837721;
		public static int tm_black_coner_shap = 2130837722;
		/**
		 * The three button backgrounds each take three consecutive numbers in base, _nor, _pre
		 * order: gri 2130837723 to 2130837725, red 2130837726 to 2130837728, white 2130837729 to
		 * 2130837731.
		 */
		public static int tm_btn_gri_bg = 2130837723;
		public static int tm_btn_gri_bg_nor = 2130837724;
		public static int tm_btn_gri_bg_pre = 2130837725;
		public static int tm_btn_red_bg = 2130837726;
		public static int tm_btn_red_bg_nor = 2130837727;
		public static int tm_btn_red_bg_pre = 2130837728;
		public static int tm_btn_white_bg = 2130837729;
		public static int tm_btn_white_bg_nor = 2130837730;
		public static int tm_btn_white_bg_pre = 2130837731;
		public static int tm_cart_btn_get_coupon = 1023541332;
		public static int tm_cart_btn_quantity_dec = 1023541334;
		public static int tm_cart_btn_quantity_inc = 1023541335;
		public static int tm_cart_checkbox = 1023541339;
		public static int tm_cart_checked = 1023541340;
		public static int tm_cart_coupon_divider = 1023541341;
		public static int tm_cart_edit_pan = 1023541342;
		public static int tm_cart_empty_btn_normal = 1023541343;
		public static int tm_cart_empty_btn_selector = 1023541344;
		public static int tm_cart_get_coupon_disabled = 1023541345;
		public static int tm_cart_groupcommit_divider = 1023541346;
		public static int tm_cart_icon_groupcommit_close = 1023541347;
		public static int tm_cart_icon_groupcommit_tips = 1023541348;
		public static int tm_cart_icon_right = 1023541349;
		public static int tm_cart_icon_share = 1023541350;
		public static int tm_cart_icon_tm_global = 1023541351;
		public static int tm_cart_icon_tm_market = 1023541352;
		public static int tm_cart_icon_tm_pharmacy = 1023541353;
		public static int tm_cart_quantity_btn_pressed = 1023541354;
		public static int tm_cart_quantity_dec_normal = 1023541355;
		public static int tm_cart_quantity_dialog_bg = 1023541356;
		public static int tm_cart_quantity_edit_bg = 1023541357;
		public static int tm_cart_quantity_edit_frame = 1023541358;
		public static int tm_cart_quantity_edittext = 1023541359;
		public static int tm_cart_quantity_edittext_disabled = 1023541360;
		public static int tm_cart_quantity_edittext_normal = 1023541361;
		public static int tm_cart_quantity_inc_normal = 1023541362;
		public static int tm_cart_sku_edit = 1023541363;
		public static int tm_cart_unchecked = 1023541364;
		public static int tm_cart_widget_orange = 1023541365;
		public static int tm_cart_widget_red = 1023541366;
		public static int tm_checkbox = 2130837737;
		public static int tm_common_loading_style_cat = 2130837738;
		public static int tm_common_loading_style_item = 2130837739;
		public static int tm_common_placehold_large = 2130837740;
		public static int tm_common_placehold_small = 2130837741;
		public static int tm_dialog_default_icon = 2130837742;
		public static int tm_dialog_divider = 2130837743;
		public static int tm_dialog_err_icon = 2130837744;
		public static int tm_dialog_suc_icon = 2130837745;
		public static int tm_icon_item_default = 2130837856;
		public static int tm_load_cat_end = 2130837971;
		public static int tm_load_cat_fail = 2130837972;
		public static int tm_load_cat_full = 2130837973;
		/**
		 * The loading-cat frame numbers follow the name sort, not the frame suffix: cat_1
		 * 2130837974, cat_10 to cat_19 2130837975 to 2130837984, cat_2 2130837985, cat_20
		 * 2130837986, then cat_3 to cat_9 at 2130837987 to 2130837993. Stepping from cat_1 by
		 * adding one therefore gives cat_10, 2130837975, not cat_2. tm_load_cat_end, fail and full
		 * sit just below at 2130837971 to 2130837973.
		 */
		public static int tm_loading_cat_1 = 2130837974;
		public static int tm_loading_cat_10 = 2130837975;
		public static int tm_loading_cat_11 = 2130837976;
		public static int tm_loading_cat_12 = 2130837977;
		public static int tm_loading_cat_13 = 2130837978;
		public static int tm_loading_cat_14 = 2130837979;
		public static int tm_loading_cat_15 = 2130837980;
		public static int tm_loading_cat_16 = 2130837981;
		public static int tm_loading_cat_17 = 2130837982;
		public static int tm_loading_cat_18 = 2130837983;
		public static int tm_loading_cat_19 = 2130837984;
		public static int tm_loading_cat_2 = 2130837985;
		public static int tm_loading_cat_20 = 2130837986;
		public static int tm_loading_cat_3 = 2130837987;
		public static int tm_loading_cat_4 = 2130837988;
		public static int tm_loading_cat_5 = 2130837989;
		public static int tm_loading_cat_6 = 2130837990;
		public static int tm_loading_cat_7 = 2130837991;
		public static int tm_loading_cat_8 = 2130837992;
		public static int tm_loading_cat_9 = 2130837993;
		/**
		 * The five loading-item frames run one apart in suffix order, so tm_loading_item_N equals
		 * 2130837993 + N. Worked example: tm_loading_item_3 is 2130837996.
		 */
		public static int tm_loading_item_1 = 2130837994;
		public static int tm_loading_item_2 = 2130837995;
		public static int tm_loading_item_3 = 2130837996;
		public static int tm_loading_item_4 = 2130837997;
		public static int tm_loading_item_5 = 2130837998;
		public static int tm_mui_bg_black_shape = 2130838056;
		public static int tm_mui_bg_dashline_vertical = 2130838057;
		public static int tm_mui_bg_grey_shape = 2130838058;
		public static int tm_mui_bg_input = 2130838059;
		public static int tm_mui_bg_input_normal = 2130838060;
		public static int tm_mui_bike = 2130838061;
		/**
		 * The tm_mui_btn_red set has no base-plus-one pattern, because its numbers follow the name
		 * sort and the light variants fall in between. red is 2130838062, red_disabled 2130838063,
		 * red_light 2130838064, red_light_disabled 2130838065 and red_light_normal 2130838066.
		 * red_normal 2130838067 and red_pressed 2130838068 come last.
		 */
		public static int tm_mui_btn_red = 2130838062;
		public static int tm_mui_btn_red_disabled = 2130838063;
		public static int tm_mui_btn_red_light = 2130838064;
		public static int tm_mui_btn_red_light_disabled = 2130838065;
		public static int tm_mui_btn_red_light_normal = 2130838066;
		public static int tm_mui_btn_red_normal = 2130838067;
		public static int tm_mui_btn_red_pressed = 2130838068;
		public static int tm_mui_btn_white = 2130838069;
		public static int tm_mui_btn_white_normal = 2130838070;
		public static int tm_mui_btn_white_pressed = 2130838071;
		public static int tm_mui_cent_line_with_gap_a20 = 2130838072;
		public static int tm_mui_cent_line_with_gap_a40 = 2130838073;
		/**
		 * The check drawables run check_off 2130838074, check_off_disable 2130838075, check_on
		 * 2130838076 and check_on_disable 2130838077, then checkbox_0_selector at 2130838078. The
		 * radiobutton drawables below put the selector first, at 2130838091, then off,
		 * off_disable, on and on_disable at 2130838092 to 2130838095.
		 */
		public static int tm_mui_check_off = 2130838074;
		public static int tm_mui_check_off_disable = 2130838075;
		public static int tm_mui_check_on = 2130838076;
		public static int tm_mui_check_on_disable = 2130838077;
		public static int tm_mui_checkbox_0_selector = 2130838078;
		public static int tm_mui_dash_dot = 2130838079;
		public static int tm_mui_dashline = 2130838080;
		public static int tm_mui_dashline_vertical = 2130838081;
		public static int tm_mui_image_retry = 2130838082;
		public static int tm_mui_line_cl2 = 2130838083;
		public static int tm_mui_main_tab_btn_down = 2130838084;
		public static int tm_mui_main_tab_btn_up = 2130838085;
		public static int tm_mui_more_btn_up = 2130838086;
		public static int tm_mui_no_new_album_icon = 2130838087;
		public static int tm_mui_placehold_large = 2130838088;
		public static int tm_mui_placehold_middle = 2130838089;
		public static int tm_mui_placehold_small = 2130838090;
		public static int tm_mui_radiobutton_0_selector = 2130838091;
		public static int tm_mui_radiobutton_off = 2130838092;
		public static int tm_mui_radiobutton_off_disable = 2130838093;
		public static int tm_mui_radiobutton_on = 2130838094;
		public static int tm_mui_radiobutton_on_disable = 2130838095;
		public static int tm_mui_red_btn_pic_disabled = 2130838096;
		public static int tm_mui_red_btn_pic_normal = 2130838097;
		public static int tm_mui_red_btn_pic_pressed = 2130838098;
		public static int tm_mui_system_btn_selector = 2130838099;
		public static int tm_mui_tab_bar_indicator = 2130838100;
		public static int tm_mui_tab_bar_indicator_off = 2130838101;
		public static int tm_mui_tab_indicator_bar_stateful = 2130838102;
		public static int tm_mui_xlistview_footer_shadow = 2130838103;
		public static int tm_mui_xlistview_header_shadow = 2130838104;
		public static int tm_navi_menu_red_round = 2130838110;
		/**
		 * tm_order_default_logo at 1023541374, tm_order_item_selector at 1023541379 and
		 * tm_order_service_item at 1023541380 share a band with the cart drawables. The tm_trade_
		 * drawables take 1023541397 to 1023541399.
		 */
		public static int tm_order_default_logo = 1023541374;
		public static int tm_order_item_selector = 1023541379;
		public static int tm_order_service_item = 1023541380;
		public static int tm_tab_bar_indicator = 2130838152;
		public static int tm_trade_actionbar_shape = 1023541397;
		public static int tm_trade_ic_close = 1023541398;
		public static int tm_trade_ic_forward = 1023541399;
		public static int tmall_checkbox_off = 2130838165;
		public static int tmall_checkbox_off_disabled = 2130838166;
		public static int tmall_checkbox_on = 2130838167;
		public static int tmall_checkbox_on_disable = 2130838168;
		public static int tmall_icon_wait = 2130838170;
		public static int tmall_red_button_bg_press = 2130838172;
		public static int transparent = 2130838191;
		/**
		 * The vpi__ drawables take 2130838178 to 2130838185 in name order. The selected and
		 * unselected tab states each run focused, plain, pressed.
		 */
		public static int vpi__dark_theme = 2130838178;
		public static int vpi__tab_indicator = 2130838179;
		public static int vpi__tab_selected_focused_holo = 2130838180;
		public static int vpi__tab_selected_holo = 2130838181;
		public static int vpi__tab_selected_pressed_holo = 2130838182;
		public static int vpi__tab_unselected_focused_holo = 2130838183;
		public static int vpi__tab_unselected_holo = 2130838184;
		public static int vpi__tab_unselected_pressed_holo = 2130838185;
	}
	
	/**
	 * Color identifiers in two bands. The filleritem_, tm_cart_, tm_mbuy_, tm_order, order_confirm
	 * and tm_mcart_ colors use 1023803396 to 1023803566, and the others use 2131361792 upward.
	 */
	public static final class ColorIds {
		
		/**
		 * transparent at 2131361827 starts a run of basic colors: translucent_background
		 * 2131361828, white 2131361829, white_a70 2131361830, black 2131361831, gray 2131361832,
		 * red 2131361833, lightgrey 2131361834 and background 2131361835. red is declared before
		 * gray but holds the higher number.
		 */
		public static int  transparent = 2131361827;
		/**
		 * The filleritem_ colors take 1023803559 to 1023803563 in declaration order. The three
		 * tm_cart_color_ fields below continue at 1023803564 to 1023803566 in reverse declaration
		 * order.
		 */
		public static int  filleritem_color_text = 1023803559;
		public static int  filleritem_color_sub = 1023803560;
		public static int  filleritem_color_item_title = 1023803561;
		public static int  filleritem_accent_color = 1023803562;
		public static int  filleritem_background = 1023803563;
		public static int  tm_cart_color_text_get_coupon = 1023803566;
		public static int  tm_cart_color_text = 1023803565;
		public static int  tm_cart_color_quantity_txt = 1023803564;
		/**
		 * The tip and empty-button colors fill 1023803418 to 1023803422: text_default,
		 * text_highlight, Bg_default, close_default, empty_btn_normal.
		 * ColorIds.tm_cart_empty_btn_normal and DrawableIds.tm_cart_empty_btn_normal share a
		 * simple name but hold 1023803422 and 1023541343.
		 */
		public static int  tm_cart_empty_btn_normal = 1023803422;
		public static int  tm_cart_tip_Bg_default = 1023803420;
		public static int  tm_cart_tip_close_default = 1023803421;
		
		public static int  tm_cart_tip_text_default = 1023803418;
		public static int  tm_cart_tip_text_highlight = 1023803419;
		
		/**
		 * By number this block runs tm_mbuy_quantity_pressed 1023803405 and normal 1023803406,
		 * then tm_mcart_color_groupcommit_tips 1023803412. major_text 1023803413, minor_text
		 * 1023803414, fav_btn_normal 1023803415, fav_btn_disable 1023803416 and fav_btn_pressed
		 * 1023803417 follow.
		 */
		public static int  tm_cart_color_minor_text = 1023803414;
		public static int  tm_cart_color_major_text = 1023803413;
		public static int  tm_mbuy_quantity_pressed = 1023803405;
		public static int  tm_mbuy_quantity_normal = 1023803406;
		public static int  tm_cart_color_fav_btn_pressed = 1023803417;
		public static int  tm_cart_color_fav_btn_normal = 1023803415;
		public static int  tm_cart_color_fav_btn_disable = 1023803416;
		
		/**
		 * tm_order_view_background_color at 1023803396 and its _1 variant at 1023803397 start the
		 * band. The four order_confirm_ colors follow at 1023803398 to 1023803401 in the order
		 * title, expandable button, tag price, list item background.
		 * tm_order_list_item_click_color 1023803402, tm_order_item_color 1023803403 and
		 * tm_order_serivce 1023803404 come next.
		 */
		public static int  order_confirm_expandable_btn = 1023803399;
		public static int  order_confirm_title_text_color = 1023803398;
		public static int  order_confirm_tag_price        = 1023803400;
		public static int  order_confirm_list_item_bg          = 1023803401;
	
		
		public static int  tm_order_item_color = 1023803403;
		public static int  tm_order_list_item_click_color = 1023803402;
		public static int  tm_order_view_background_color = 1023803396;
		
		public static int  tm_order_view_background_color_1 = 1023803397;
		
		public static int  tm_order_serivce = 1023803404;

		public static int  translucent_background  = 2131361828;
		public static int  white = 2131361829;
		public static int  white_a70 = 2131361830;
		public static int  black = 2131361831;
		public static int  red = 2131361833;
		public static int  gray = 2131361832;
		public static int  lightgrey = 2131361834;
		public static int  background = 2131361835;
		
		/**
		 * tm_color_text at 2131361863 starts a run: tm_text_color_title, subtitle and content at
		 * 2131361864 to 2131361866, TextColorBlack 2131361867, TextColorGray 2131361868 and
		 * tm_color_disabled 2131361869. The dark and light red colors take 2131361870 to
		 * 2131361872, just before mui_c0 at 2131361873.
		 */
		public static int  tm_color_text = 2131361863;
		public static int  tm_color_disabled = 2131361869;
		public static int  tm_color_icon_gray = 2131361836;
		/**
		 * The alpha suffixes do not add to the number. mui_c1 is 2131361876, and its a10, a20,
		 * a30, a40, a80 and a95 variants take 2131361877 to 2131361882, so mui_c1_a80 is
		 * 2131361881, not mui_c1 plus 80. mui_c0 and its two variants sit at 2131361873 to
		 * 2131361875, and mui_c2 through mui_c9 with their variants continue to 2131361894.
		 */
		public static int  mui_c0 = 2131361873;
		public static int  mui_c0_a40 = 2131361874;
		public static int  mui_c0_a80 = 2131361875;
		public static int  mui_c3 = 2131361885;
		
		/**
		 * common_background_color 2131361837 and its _gray variant 2131361838 come first.
		 * divide_line_color 2131361839, price_red 2131361840, point_status 2131361841 and the two
		 * progressive_ colors at 2131361842 and 2131361843 follow.
		 */
		public static int  common_background_color       = 2131361837;
		public static int  common_background_color_gray  = 2131361838;
		public static int  list_text_gray                = 2131361852;
		/**
		 * Two loading title colors exist with different numbers: loading_title_color 2131361848
		 * and tm_loading_title_color 2131361846. loading_subtitle_color 2131361849 and
		 * tm_loading_subtitle_color 2131361847 are split the same way. DialogTextColor at
		 * 2131361844 and tab_indicator_color at 2131361845 sit just below them.
		 */
		public static int  loading_title_color           = 2131361848;
		public static int  loading_subtitle_color        = 2131361849;
		public static int  progressive_color				= 2131361842;
		public static int  progressive_color_disable     = 2131361843;
		
		/**
		 * list_text_gray at 2131361852 lies between tm_item_title 2131361851 and tm_item_detail
		 * 2131361853, so the three tm_item_ colors are not consecutive. tm_list_divider 2131361854
		 * and the two actionBar colors at 2131361855 and 2131361856 come next.
		 */
		public static int  tm_item_common_text           = 2131361850;
		public static int  tm_item_title                 = 2131361851;
		public static int  tm_item_detail                = 2131361853; 
		
		/**
		 * These three are declared from high to low: tm_fun_float_color 2131361862,
		 * tm_text_color_get_more 2131361861, tm_bg_tab_item_selected 2131361858. The numbers
		 * between are taken by the tab text colors at 2131361859 and 2131361860, and
		 * backgroundCatColor sits just below at 2131361857.
		 */
		public static int  tm_fun_float_color = 2131361862;
		public static int  tm_text_color_get_more = 2131361861;
		public static int  tm_bg_tab_item_selected = 2131361858;
		
		public static int  backgroundCatColor = 2131361857;
		public static int  actionBarIconColor = 2131361855;
		
		
		public static int  point_status = 2131361841;
		public static int  price_red = 2131361840;
		
		public static int  tab_indicator_color = 2131361845;
		public static int  tm_loading_title_color = 2131361846;
		public static int  tm_loading_subtitle_color = 2131361847;
		
		public static int  mui_c_icon  = 2131361901;
		public static int  mui_c_title = 2131361900;
		
		public static int tm_text_color_title= 2131361864;
		public static int tm_text_color_subtitle= 2131361865;
		public static int tm_text_color_content= 2131361866;
		public static int TextColorGray = 2131361868;
		public static int TextColorBlack = 2131361867;	
		
		/**
		 * By number each dark vpi__ color is one below its light partner: background dark
		 * 2131361801 and light 2131361802, bright_foreground_disabled dark 2131361803 and light
		 * 2131361804, bright_foreground dark 2131361805 and light 2131361806,
		 * bright_foreground_inverse dark 2131361807 and light 2131361808.
		 */
		public static int  vpi__bright_foreground_disabled_holo_light = 2131361804;
		public static int  vpi__bright_foreground_holo_light = 2131361806;
		public static int  vpi__background_holo_light = 2131361802;
		
		public static int  vpi__bright_foreground_disabled_holo_dark = 2131361803;
		public static int  vpi__bright_foreground_holo_dark = 2131361805;
		public static int  vpi__background_holo_dark = 2131361801;
		
		public static int mui_c1 = 2131361876;

		public static int DialogTextColor = 2131361844;
		public static int actionBarBgColor = 2131361856;
		/**
		 * The four cardview_ colors take 2131362020 to 2131362023, well above the rest of this
		 * band. mui_color_text_b3 at 2131362026 is the highest number in ColorIds.
		 */
		public static int cardview_dark_background = 2131362020;
		public static int cardview_light_background = 2131362021;
		public static int cardview_shadow_end_color = 2131362022;
		public static int cardview_shadow_start_color = 2131362023;
		/**
		 * The default_ indicator colors take 2131361792 to 2131361800 one apart in name order,
		 * just below the vpi__ colors at 2131361801.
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
		/**
		 * mui_background is 2131361895, then mui_btn_pressed_bg_dark 2131361896, light_pressed
		 * 2131361897 and light_normal 2131361898, declared here in the opposite order. mui_border
		 * 2131361899, mui_c_title 2131361900 and mui_c_icon 2131361901 follow.
		 */
		public static int mui_background = 2131361895;
		public static int mui_border = 2131361899;
		public static int mui_btn_pressed_bg_dark = 2131361896;
		public static int mui_btn_pressed_bg_light_normal = 2131361898;
		public static int mui_btn_pressed_bg_light_pressed = 2131361897;
		public static int mui_c1_a10 = 2131361877;
		public static int mui_c1_a20 = 2131361878;
		public static int mui_c1_a30 = 2131361879;
		public static int mui_c1_a40 = 2131361880;
		public static int mui_c1_a80 = 2131361881;
		public static int mui_c1_a95 = 2131361882;
		public static int mui_c2 = 2131361883;
		public static int mui_c2_a95 = 2131361884;
		public static int mui_c4 = 2131361886;
		public static int mui_c5 = 2131361887;
		public static int mui_c6 = 2131361888;
		public static int mui_c7 = 2131361889;
		public static int mui_c7_a10 = 2131361890;
		public static int mui_c7_a30 = 2131361891;
		public static int mui_c7_a85 = 2131361892;
		public static int mui_c8 = 2131361893;
		public static int mui_c9 = 2131361894;
		public static int mui_color_text_b3 = 2131362026;
		public static int navi_menu_item_normal = 2131361826;
		public static int navi_menu_item_pressed = 2131361825;
		public static int tm_color_dark_red = 2131361870;
		public static int tm_color_dark_red_pressed = 2131361871;
		public static int tm_color_light_red = 2131361872;
		public static int tm_list_divider = 2131361854;
		public static int tm_mcart_color_groupcommit_tips = 1023803412;
		public static int tm_text_color_tab_normal = 2131361859;
		public static int tm_text_color_tab_selected = 2131361860;
		public static int vpi__bright_foreground_inverse_holo_dark = 2131361807;
		public static int vpi__bright_foreground_inverse_holo_light = 2131361808;
	}

	/**
	 * Style identifiers declared in character-code order of their names, so all names with an
	 * upper-case first letter come before all names with a lower-case first letter. The numbers
	 * come from two bands, 1024000000 to 1024000023 and 2131558400 upward.
	 */
	public static final class StyleIds {
		/**
		 * The page indicator styles from TextAppearance_TabPageIndicator through
		 * Widget_TitlePageIndicator fill 2131558400 to 2131558407, and AppTheme at 2131558408
		 * follows them.
		 */
		public static int AppTheme = 2131558408;
		/**
		 * CardView is 2131558592 and Base_CardView is 2131558593, with CardView_Dark and
		 * CardView_Light at 2131558594 and 2131558595. The name sort puts Base_CardView first,
		 * though CardView holds the lower number.
		 */
		public static int Base_CardView = 2131558593;
		public static int CardView = 2131558592;
		public static int CardView_Dark = 2131558594;
		public static int CardView_Light = 2131558595;
		public static int EditDialogStyle = 1024000023;
		public static int MUI_CheckBox = 2131558514;
		public static int MUI_RadioButton = 2131558515;
		public static int TMActionBarStyle = 2131558508;
		public static int TMActionbarMenuTextStyle = 2131558486;
		public static int TMActionbarTitleStyle = 2131558485;
		/**
		 * The button styles take 2131558418 to 2131558426 in this number order: TMBtn, TMWhiteBtn,
		 * TMWhiteBtnShort, TMRedBtn, TMRedBtnShort, TMDialogRedShortButton,
		 * TMDialogGriShortButton, TMGriBtn, TMGriBtnShort. The name sort scatters them over this
		 * list.
		 */
		public static int TMBtn = 2131558418;
		public static int TMCartActionbarMenuTextStyle = 1024000022;
		public static int TMCartActionbarTitleStyle = 1024000021;
		public static int TMDialogGriShortButton = 2131558424;
		public static int TMDialogMessage = 2131558512;
		public static int TMDialogRedShortButton = 2131558423;
		public static int TMDialogWhiteShortButton = 2131558511;
		public static int TMGriBtn = 2131558425;
		public static int TMGriBtnShort = 2131558426;
		public static int TMPopWindowAnimation = 2131558484;
		public static int TMRedBtn = 2131558421;
		public static int TMRedBtnShort = 2131558422;
		/**
		 * TMTextAppearance 1024000016, TMText 1024000017, TMText_Title 1024000018 and
		 * TMText_Title_SingleLine 1024000019 are consecutive. TMCartActionbarTitleStyle,
		 * TMCartActionbarMenuTextStyle and EditDialogStyle take 1024000021 to 1024000023.
		 */
		public static int TMText = 1024000017;
		public static int TMTextAppearance = 1024000016;
		public static int TMText_Title = 1024000018;
		public static int TMText_Title_SingleLine = 1024000019;
		public static int TMWhiteBtn = 2131558419;
		public static int TMWhiteBtnShort = 2131558420;
		public static int TextAppearance_TabPageIndicator = 2131558400;
		public static int Theme_PageIndicatorDefaults = 2131558401;
		public static int TmallBaseMTheme = 2131558509;
		public static int TmallBaseTheme = 2131558506;
		public static int TmallBaseTransTheme = 2131558507;
		public static int TmallDialogStyle = 2131558510;
		public static int Widget = 2131558402;
		public static int Widget_CirclePageIndicator = 2131558403;
		public static int Widget_IconPageIndicator = 2131558404;
		public static int Widget_TabPageIndicator = 2131558405;
		public static int Widget_TabPageIndicator_Text = 2131558406;
		public static int Widget_TitlePageIndicator = 2131558407;
		public static int YushouAnimationPreview = 1024000014;
		public static int loading_dialog = 1024000015;
		/**
		 * mui_btn_parent at 2131558487 is followed by mui_b0 to mui_b8 at 2131558488 to
		 * 2131558496, so mui_bN equals 2131558488 + N.
		 */
		public static int mui_b0 = 2131558488;
		public static int mui_b1 = 2131558489;
		public static int mui_b2 = 2131558490;
		public static int mui_b3 = 2131558491;
		public static int mui_b4 = 2131558492;
		public static int mui_b5 = 2131558493;
		public static int mui_b6 = 2131558494;
		public static int mui_b7 = 2131558495;
		public static int mui_b8 = 2131558496;
		public static int mui_btn_parent = 2131558487;
		/**
		 * mui_clN is 2131558497 + N, and mui_clN_vertical is mui_clN + 4, for N from 0 to 3. For
		 * example, mui_cl2 is 2131558499 and mui_cl2_vertical is 2131558503. mui_edittext follows
		 * at 2131558505.
		 */
		public static int mui_cl0 = 2131558497;
		public static int mui_cl0_vertical = 2131558501;
		public static int mui_cl1 = 2131558498;
		public static int mui_cl1_vertical = 2131558502;
		public static int mui_cl2 = 2131558499;
		public static int mui_cl2_vertical = 2131558503;
		public static int mui_cl3 = 2131558500;
		public static int mui_cl3_vertical = 2131558504;
		public static int mui_edittext = 2131558505;
		/**
		 * mui_fN_cM equals 2131558427 + 8 × (N − 9) + M for N from 9 to 15 and M from 0 to 7.
		 * Worked example: mui_f12_c3 is 2131558427 + 24 + 3 = 2131558454. The name sort places the
		 * mui_f9_ fields after the mui_f15_ fields, because the character 9 sorts after 1.
		 */
		public static int mui_f10_c0 = 2131558435;
		public static int mui_f10_c1 = 2131558436;
		public static int mui_f10_c2 = 2131558437;
		public static int mui_f10_c3 = 2131558438;
		public static int mui_f10_c4 = 2131558439;
		public static int mui_f10_c5 = 2131558440;
		public static int mui_f10_c6 = 2131558441;
		public static int mui_f10_c7 = 2131558442;
		public static int mui_f11_c0 = 2131558443;
		public static int mui_f11_c1 = 2131558444;
		public static int mui_f11_c2 = 2131558445;
		public static int mui_f11_c3 = 2131558446;
		public static int mui_f11_c4 = 2131558447;
		public static int mui_f11_c5 = 2131558448;
		public static int mui_f11_c6 = 2131558449;
		public static int mui_f11_c7 = 2131558450;
		public static int mui_f12_c0 = 2131558451;
		public static int mui_f12_c1 = 2131558452;
		public static int mui_f12_c2 = 2131558453;
		public static int mui_f12_c3 = 2131558454;
		public static int mui_f12_c4 = 2131558455;
		public static int mui_f12_c5 = 2131558456;
		public static int mui_f12_c6 = 2131558457;
		public static int mui_f12_c7 = 2131558458;
		public static int mui_f13_c0 = 2131558459;
		public static int mui_f13_c1 = 2131558460;
		public static int mui_f13_c2 = 2131558461;
		public static int mui_f13_c3 = 2131558462;
		public static int mui_f13_c4 = 2131558463;
		public static int mui_f13_c5 = 2131558464;
		public static int mui_f13_c6 = 2131558465;
		public static int mui_f13_c7 = 2131558466;
		public static int mui_f14_c0 = 2131558467;
		public static int mui_f14_c1 = 2131558468;
		public static int mui_f14_c2 = 2131558469;
		public static int mui_f14_c3 = 2131558470;
		public static int mui_f14_c4 = 2131558471;
		public static int mui_f14_c5 = 2131558472;
		public static int mui_f14_c6 = 2131558473;
		public static int mui_f14_c7 = 2131558474;
		public static int mui_f15_c0 = 2131558475;
		public static int mui_f15_c1 = 2131558476;
		public static int mui_f15_c2 = 2131558477;
		public static int mui_f15_c3 = 2131558478;
		public static int mui_f15_c4 = 2131558479;
		public static int mui_f15_c5 = 2131558480;
		public static int mui_f15_c6 = 2131558481;
		public static int mui_f15_c7 = 2131558482;
		public static int mui_f9_c0 = 2131558427;
		public static int mui_f9_c1 = 2131558428;
		public static int mui_f9_c2 = 2131558429;
		public static int mui_f9_c3 = 2131558430;
		public static int mui_f9_c4 = 2131558431;
		public static int mui_f9_c5 = 2131558432;
		public static int mui_f9_c6 = 2131558433;
		public static int mui_f9_c7 = 2131558434;
		/**
		 * ptr_refresh_header_title at 2131558416 comes before ptr_refresh_header_subtitle at
		 * 2131558417 by number, the reverse of their declaration order, and TMBtn follows at
		 * 2131558418.
		 */
		public static int ptr_refresh_header_subtitle = 2131558417;
		public static int ptr_refresh_header_title = 2131558416;
		public static int tm_ShareStyle = 2131558513;
		/**
		 * tm_loading_dialog_style at 2131558483 precedes TMPopWindowAnimation at 2131558484 and
		 * the two TMActionbar text styles at 2131558485 and 2131558486.
		 */
		public static int tm_loading_dialog_style = 2131558483;
		/**
		 * By number the order styles run tm_order_confirm_item_container 1024000000, item_desc
		 * 1024000001, order_desc 1024000002, tm_order_list_item_title 1024000003 and its _mbuy
		 * variant 1024000004. The four address styles take 1024000005 to 1024000008. tm_order_desc
		 * 1024000009, desc_txt 1024000010, value_desc_txt 1024000011, currency 1024000012 and
		 * bottom_btn_txt 1024000013 come last.
		 */
		public static int tm_order_bottom_btn_txt = 1024000013;
		public static int tm_order_confirm_address_annoy = 1024000008;
		public static int tm_order_confirm_address_details = 1024000006;
		public static int tm_order_confirm_address_station_note = 1024000007;
		public static int tm_order_confirm_address_txt = 1024000005;
		public static int tm_order_confirm_item_container = 1024000000;
		public static int tm_order_confirm_item_desc = 1024000001;
		public static int tm_order_confirm_order_desc = 1024000002;
		public static int tm_order_currency = 1024000012;
		public static int tm_order_desc = 1024000009;
		public static int tm_order_desc_txt = 1024000010;
		public static int tm_order_list_item_title = 1024000003;
		public static int tm_order_list_item_title_mbuy = 1024000004;
		public static int tm_order_value_desc_txt = 1024000011;
	}

	/**
	 * Layout identifiers declared in name order, in two bands. The activity_tmcart_test,
	 * filleritem_, tm_cart_, tm_purchase_ and tm_trade_ layouts use 1023606784 to 1023606947, and
	 * the others use 2130968649 upward.
	 */
	public static final class LayoutIds {
		/**
		 * activity_tmcart_test at 1023606784 and the four filleritem_ layouts at 1023606785 to
		 * 1023606788 run one apart in declaration order.
		 */
		public static int activity_tmcart_test = 1023606784;
		public static int filleritem_content = 1023606785;
		public static int filleritem_fragment_main = 1023606786;
		public static int filleritem_griditem_coudan = 1023606787;
		public static int filleritem_view_detail_info = 1023606788;
		/**
		 * The 23 tm_cart_ layouts take 1023606887 to 1023606909 one apart in declaration order, so
		 * each number is 1023606887 plus the layout's position in this block counted from zero.
		 * Worked example: tm_cart_view_item, the twentieth, is 1023606887 + 19 = 1023606906.
		 */
		public static int tm_cart_activity_filleritem = 1023606887;
		public static int tm_cart_activity_main = 1023606888;
		public static int tm_cart_bottom_remind = 1023606889;
		public static int tm_cart_fragment_main = 1023606890;
		public static int tm_cart_listitem_coupon = 1023606891;
		public static int tm_cart_listitem_groupcommit = 1023606892;
		public static int tm_cart_quantity_dialog = 1023606893;
		/**
		 * LayoutIds.tm_cart_quantity_view at 1023606894 and ViewIds.tm_cart_quantity_view at
		 * 1024065922 share a simple name but not a value, so the enclosing class picks which id is
		 * read.
		 */
		public static int tm_cart_quantity_view = 1023606894;
		public static int tm_cart_view_address = 1023606895;
		public static int tm_cart_view_bottom_bar = 1023606896;
		public static int tm_cart_view_bundle_footer = 1023606897;
		public static int tm_cart_view_coupons = 1023606898;
		public static int tm_cart_view_edit_bar = 1023606899;
		public static int tm_cart_view_empty_cart = 1023606900;
		public static int tm_cart_view_group = 1023606901;
		public static int tm_cart_view_group_supermarket_promotion = 1023606902;
		public static int tm_cart_view_groupcommit = 1023606903;
		public static int tm_cart_view_invalid = 1023606904;
		public static int tm_cart_view_invalid_header = 1023606905;
		public static int tm_cart_view_item = 1023606906;
		public static int tm_cart_view_shop = 1023606907;
		public static int tm_cart_view_shop_coudan = 1023606908;
		public static int tm_cart_view_submit_bar = 1023606909;
		/**
		 * The eight tm_dialog_ layouts take 2130968649 to 2130968656 one apart, from
		 * tm_dialog_base to tm_dialog_red_button.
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
		 * tm_loading_dialog at 2130968766 and tm_loading_view at 2130968767 are adjacent.
		 * LayoutIds.tm_loading_view is a different field from ViewIds.loading_view at 1024066024.
		 */
		public static int tm_loading_dialog = 2130968766;
		public static int tm_loading_view = 2130968767;
		/**
		 * The eleven tm_mui_ layouts take 2130968781 to 2130968791 one apart in name order, so
		 * tm_mui_xlistview_header, the last, is 2130968781 + 10.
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
		/**
		 * tm_purchase_view_loading at 1023606935 and the three tm_trade_ layouts at 1023606945 to
		 * 1023606947 use the lower band, although name order places them among the 2130968
		 * layouts.
		 */
		public static int tm_purchase_view_loading = 1023606935;
		/**
		 * tm_scroll_tab at 2130968820 and tm_scroll_tab_menu at 2130968821 are adjacent.
		 */
		public static int tm_scroll_tab = 2130968820;
		public static int tm_scroll_tab_menu = 2130968821;
		public static int tm_trade_half_screen_layout = 1023606945;
		public static int tm_trade_service_detail = 1023606946;
		public static int tm_trade_service_detail_item = 1023606947;
		/**
		 * tm_view_empty_view holds 2130968829. tm_widget_toast_base at 2130968837 is the highest
		 * number in LayoutIds.
		 */
		public static int tm_view_empty_view = 2130968829;
		public static int tm_widget_toast_base = 2130968837;
	}
}
