/*
 * Holds named int identifiers for a larger program, sorted into six nested holder classes by the
 * kind their names give: strings, layouts, views, drawables, dimensions and colors. None of the
 * types has methods or logic. Callers read a field such as ResourceIds5.ViewIds.title and pass the
 * number on. Every field is public, static and not final, so each starts at its initializer's
 * value but any code may reassign it, and none can serve as a switch case label or annotation
 * value, since those need compile-time constants. Each nested class is initialized on its own
 * first use, so reading a StringIds field does not run the other groups' initializers.
 */
package unnamed;

/**
 * Serves only as a namespace: it has no members besides the six nested classes. Being final stops
 * it from being subclassed, but that does not freeze the fields inside. References need the
 * two-level form, such as ResourceIds5.ColorIds.white. Importing two groups on demand with static
 * imports makes a simple name they share, such as transparent in DrawableIds and ColorIds,
 * ambiguous at compile time.
 */
public final class ResourceIds5 {

    /**
     * Groups string-kind identifiers. Besides plain text keys it also holds the iconfont_,
     * navi_menu_, pull_to_refresh_, xlistview_ and tm_loading_view_ entries. Values come from two
     * separate ranges, for example app_name at 1023869122 and iconfont_add at 2131230850, so no
     * single base number plus an offset reaches every key in this group. Declarations largely
     * follow the alphabetical order of the names, not the order of the values.
     */
    public static final class StringIds {
        /**
         * app_name, at 1023869122, stands apart from the neighbouring text keys. The logistics,
         * order and trade keys form one consecutive run from 1023868928 to 1023869008, while
         * sub_image, order_call_phone_unavailable_tip and order_more_tv take 1023869201 to
         * 1023869203.
         */
        public static int app_name = 1023869122;
        /**
         * arrival_text2 is arrival_text plus one: 1023868956 + 1 = 1023868957. ViewIds declares
         * its own arrival_text with the value 1024065994, so the qualifying class, not the simple
         * name, decides which number a reference gets.
         */
        public static int arrival_text = 1023868956;
        public static int arrival_text2 = 1023868957;
        /**
         * blank_info_filler (1023868969) comes right after the four courier keys below (1023868965
         * to 1023868968) and just before img_title (1023868970). Its place by value therefore
         * differs from its place in the declarations.
         */
        public static int blank_info_filler = 1023868969;
        /**
         * The four courier keys interleave by value: courier_vote_up 1023868965,
         * courier_view_vote_up 1023868966, courier_vote_down 1023868967, courier_view_vote_down
         * 1023868968. Each view_ key is thus its plain partner plus one. ViewIds reuses the names
         * courier_vote_up and courier_vote_down for the unrelated numbers 1024065988 and
         * 1024065985.
         */
        public static int courier_view_vote_down = 1023868968;
        public static int courier_view_vote_up = 1023868966;
        public static int courier_vote_down = 1023868967;
        public static int courier_vote_up = 1023868965;
        /**
         * default_pager_title (1023868961) and page_title (1023868962) are neighbours by value,
         * though their names put them far apart in the list. Both fall inside the logistics run
         * that starts at logistics_status, 1023868955.
         */
        public static int default_pager_title = 1023868961;
        public static int empty_logistics_status = 1023868964;
        /**
         * Begins the iconfont_ entries, whose values all lie between 2131230825
         * (iconfont_homepage) and 2131231007 (iconfont_fun_topic_list). They are declared by name,
         * so iconfont_add (2131230850) is listed before iconfont_homepage even though its value is
         * 25 higher.
         */
        public static int iconfont_add = 2131230850;
        public static int iconfont_all_orders = 2131230852;
        /**
         * After iconfont_anzhuoxiala (2131230863), the keys from 2131230864 to 2131230991 are
         * numbered mostly in the alphabetical order of their names, one apart; for example,
         * iconfont_baocundaozhuomian is 2131230864 and iconfont_biaochi is 2131230865. Names such
         * as iconfont_category (2131230830) sort among them alphabetically but sit lower, in a
         * separate run.
         */
        public static int iconfont_anzhuogengduo = 2131230862;
        public static int iconfont_anzhuoxiala = 2131230863;
        /**
         * iconfont_more (2131230847) lies between iconfont_back (2131230846) and iconfont_back3
         * (2131230848). The back keys therefore do not form a contiguous range that a loop over
         * consecutive values could walk.
         */
        public static int iconfont_back = 2131230846;
        public static int iconfont_back3 = 2131230848;
        public static int iconfont_back4 = 2131230849;
        public static int iconfont_baocundaozhuomian = 2131230864;
        public static int iconfont_biaochi = 2131230865;
        public static int iconfont_biaoqing = 2131230866;
        /**
         * iconfont_category (2131230830), iconfont_scan (2131230831) and iconfont_mail
         * (2131230832) directly follow the five icons iconfont_homepage through iconfont_my
         * (2131230825 to 2131230829) and precede iconfont_fu at 2131230833.
         */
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
        /**
         * The numbered suffixes here track the values. iconfont_fangxiangN is 2131230883 + N for N
         * from 1 to 4, and iconfont_fanhuiN on the lines below is 2131230887 + N for N from 1 to
         * 8; for example, 2131230887 + 5 = 2131230892 is iconfont_fanhui5.
         */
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
        /**
         * iconfont_fu (2131230833) and iconfont_fu_selected (2131230839) differ by 6, while the
         * other base/selected pairs differ by 9: homepage goes from 2131230825 to 2131230834,
         * personal from 2131230826 to 2131230835, fun from 2131230827 to 2131230836, mcart from
         * 2131230828 to 2131230837, and my from 2131230829 to 2131230838. No fixed offset maps
         * every base key to its selected key.
         */
        public static int iconfont_fu = 2131230833;
        public static int iconfont_fu_selected = 2131230839;
        public static int iconfont_fun = 2131230827;
        public static int iconfont_fun_selected = 2131230836;
        /**
         * iconfont_fun_talent (2131231006) and iconfont_fun_topic_list (2131231007) sit well past
         * the other iconfont_ values. They come after the xlistview_ keys (2131230994 to
         * 2131231005), not beside iconfont_fun at 2131230827.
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
        /**
         * iconfont_home (2131230844) and iconfont_homepage (2131230825) are separate fields 19
         * apart. Reading one instead of the other compiles without complaint and yields a
         * different key.
         */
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
         * iconfont_increase is 2131230992. iconfont_decrease, declared far above because of its
         * name, takes the next value, 2131230993.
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
         * iconfont_selrovel is declared between iconfont_laba and iconfont_lianjie, and its value,
         * 2131230921, also falls between theirs (2131230920 and 2131230922), although its name
         * does not sort there.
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
        /**
         * The nianhuo keys form two runs of three: iconfont_nianhuo to iconfont_nianhuo2 at
         * 2131230928 to 2131230930, and iconfont_nianhuoxuanzhong to iconfont_nianhuoxuanzhong2 at
         * 2131230931 to 2131230933. Each xuanzhong key is therefore its plain partner plus three.
         */
        public static int iconfont_nianhuo = 2131230928;
        public static int iconfont_nianhuo1 = 2131230929;
        public static int iconfont_nianhuo2 = 2131230930;
        public static int iconfont_nianhuoxuanzhong = 2131230931;
        public static int iconfont_nianhuoxuanzhong1 = 2131230932;
        public static int iconfont_nianhuoxuanzhong2 = 2131230933;
        /**
         * The order icon keys run in one sequence by value: iconfont_orders 2131230851, all_orders
         * 2131230852, pay_orders 2131230853, delivered_orders 2131230854, received_orders
         * 2131230855, rate_orders 2131230856, refund_orders 2131230857. Their declarations are
         * scattered through the list by name.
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
        /**
         * iconfont_refresh through iconfont_home (2131230840 to 2131230844) place refresh, share,
         * message, search and home in the same relative order as the first five navi_menu_ keys
         * (2131230818 to 2131230822). The two sets are 22 apart; for example, 2131230818 + 22 =
         * 2131230840.
         */
        public static int iconfont_refresh = 2131230840;
        public static int iconfont_refund_orders = 2131230857;
        /**
         * iconfont_sanjiaoN is 2131230941 + N for N from 1 to 4. The base value 2131230941 is
         * itself iconfont_quanbushangpin, declared a few lines above.
         */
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
         * img_title (1023868970), order_goods_title (1023868971) and track_title (1023868972) are
         * consecutive and sit between blank_info_filler and logistics_delivery_rate by value.
         */
        public static int img_title = 1023868970;
        public static int item_info = 1023868960;
        /**
         * logistics_delivery_rate (1023868973), logistics_complain (1023868974),
         * logistics_complain_detail (1023868975) and logistics_online_help (1023868976) are
         * consecutive. title_activity_tmrefund_list (1023868977) and refund_order_fee_format
         * (1023868978) follow, and the tm_trade_ keys start at 1023868979.
         */
        public static int logistics_complain = 1023868974;
        public static int logistics_complain_detail = 1023868975;
        public static int logistics_delivery_rate = 1023868973;
        public static int logistics_online_help = 1023868976;
        /**
         * logistics_status (1023868955) opens the logistics text run, which continues through
         * arrival_text, arrival_text2, partner_name and rate_logistics (1023868956 to 1023868959).
         * ViewIds reuses the name logistics_status for 1024065999.
         */
        public static int logistics_status = 1023868955;
        public static int logistics_tobe_signed = 1023868963;
        /**
         * The navi_menu_ keys run refresh 2131230818, share 2131230819, message 2131230820, search
         * 2131230821, home 2131230822, wangwang 2131230823, desktop 2131230824. ViewIds numbers
         * its menu_item_, menu_*_icon and menu_*_text fields for the same seven names in the same
         * order, three values per name, with a fourth, menu_message_count, after message.
         */
        public static int navi_menu_desktop = 2131230824;
        public static int navi_menu_home = 2131230822;
        public static int navi_menu_message = 2131230820;
        public static int navi_menu_refresh = 2131230818;
        public static int navi_menu_search = 2131230821;
        public static int navi_menu_share = 2131230819;
        public static int navi_menu_wangwang = 2131230823;
        /**
         * sub_image (1023869201), order_call_phone_unavailable_tip (1023869202) and order_more_tv
         * (1023869203) form a small run of their own. It is separate both from the 1023868928 to
         * 1023869008 block and from app_name.
         */
        public static int order_call_phone_unavailable_tip = 1023869202;
        public static int order_goods_title = 1023868971;
        public static int order_more_tv = 1023869203;
        public static int page_title = 1023868962;
        public static int partner_name = 1023868958;
        /**
         * The six pull_to_refresh_ keys form two triples, plain (2131230808 to 2131230810) and
         * from_bottom (2131230811 to 2131230813). By value each triple runs pull, release,
         * refreshing, even though release_label is declared after refreshing_label. A from_bottom
         * key is its plain partner plus three; for the release labels, 2131230809 + 3 =
         * 2131230812.
         */
        public static int pull_to_refresh_from_bottom_pull_label = 2131230811;
        public static int pull_to_refresh_from_bottom_refreshing_label = 2131230813;
        public static int pull_to_refresh_from_bottom_release_label = 2131230812;
        public static int pull_to_refresh_pull_label = 2131230808;
        public static int pull_to_refresh_refreshing_label = 2131230810;
        public static int pull_to_refresh_release_label = 2131230809;
        /**
         * rate_logistics here is 1023868959, between partner_name (1023868958) and item_info
         * (1023868960). ViewIds declares a field with the same name and the value 1024066003.
         */
        public static int rate_logistics = 1023868959;
        public static int refund_order_fee_format = 1023868978;
        public static int sub_image = 1023869201;
        public static int title_activity_tmrefund_list = 1023868977;
        /**
         * The tm_loading_view_ keys are empty 2131231009, network_failed 2131231010, load_failed
         * 2131231011 and reload 2131231012. By value, network_failed comes before load_failed,
         * although load_failed is declared first. LayoutIds has its own tm_loading_view field,
         * 2130968767.
         */
        public static int tm_loading_view_empty = 2131231009;
        public static int tm_loading_view_load_failed = 2131231011;
        public static int tm_loading_view_network_failed = 2131231010;
        public static int tm_loading_view_reload = 2131231012;
        /**
         * The tm_orderdetail_ keys run title 1023868928, no_logistics 1023868929, shop_phone
         * 1023868930 and call 1023868931. They open the consecutive block that continues through
         * tm_trade_str_no_more_content at 1023869008.
         */
        public static int tm_orderdetail_call = 1023868931;
        public static int tm_orderdetail_no_logistics = 1023868929;
        public static int tm_orderdetail_shop_phone = 1023868930;
        public static int tm_orderdetail_title = 1023868928;
        /**
         * The six no_orders keys (1023868942 to 1023868947) run all, pay, delivered, received,
         * rate, refund. That is the same order the order icons use from iconfont_all_orders
         * (2131230852) to iconfont_refund_orders (2131230857), so both share one index: for rate,
         * 1023868942 + 4 = 1023868946 and 2131230852 + 4 = 2131230856.
         */
        public static int tm_orderlist_all_no_orders = 1023868942;
        public static int tm_orderlist_delivered_no_orders = 1023868944;
        public static int tm_orderlist_pay_no_orders = 1023868943;
        public static int tm_orderlist_pay_together = 1023868949;
        public static int tm_orderlist_rate_no_orders = 1023868946;
        public static int tm_orderlist_received_no_orders = 1023868945;
        public static int tm_orderlist_refund_no_orders = 1023868947;
        /**
         * tm_orderlist_search_all (1023868940) precedes tm_orderlist_search (1023868941) by value.
         * tm_orderlist_search_key_no_empty sits nine further on at 1023868950, past the six
         * no_orders keys, go_shopping (1023868948) and pay_together (1023868949).
         */
        public static int tm_orderlist_search = 1023868941;
        public static int tm_orderlist_search_all = 1023868940;
        public static int tm_orderlist_search_key_no_empty = 1023868950;
        /**
         * tm_orderlist_str_cancel_order_title, order_refund, step_confirm_success and order_info
         * take 1023868951 to 1023868954 in that order. They are the last keys before the logistics
         * run begins at 1023868955.
         */
        public static int tm_orderlist_str_cancel_order_title = 1023868951;
        public static int tm_orderlist_str_completed = 1023868938;
        public static int tm_orderlist_str_go_shopping = 1023868948;
        /**
         * The tab keys are numbered order_all 1023868934, to_be_paid 1023868935, to_be_delivery
         * 1023868936, to_be_received 1023868937, completed 1023868938 and to_be_rated 1023868939.
         * The no_orders run has no completed entry and ends with refund, so the two runs cannot be
         * lined up by one offset past to_be_received.
         */
        public static int tm_orderlist_str_order_all = 1023868934;
        public static int tm_orderlist_str_order_info = 1023868954;
        public static int tm_orderlist_str_order_refund = 1023868952;
        public static int tm_orderlist_str_step_confirm_success = 1023868953;
        public static int tm_orderlist_str_to_be_delivery = 1023868936;
        public static int tm_orderlist_str_to_be_paid = 1023868935;
        public static int tm_orderlist_str_to_be_rated = 1023868939;
        public static int tm_orderlist_str_to_be_received = 1023868937;
        /**
         * tm_purchase_request_progress (1023868932) comes before tm_purchase_request_failed
         * (1023868933) by value, though failed is declared first. Both sit between the
         * tm_orderdetail_ keys and the tm_orderlist_str_ tab keys.
         */
        public static int tm_purchase_request_failed = 1023868933;
        public static int tm_purchase_request_progress = 1023868932;
        /**
         * tm_str_response_parse_err_form_network is 2131231008, one below tm_loading_view_empty.
         * It belongs to the 2131231xxx range, not to the 1023868xxx range of the tm_trade_ keys it
         * is declared among.
         */
        public static int tm_str_response_parse_err_form_network = 2131231008;
        /**
         * The add_cart and update_sku keys alternate: success is 1023868984/1023868985, fail is
         * 1023868986/1023868987, and not_supported is 1023868988/1023868989. Each update_sku_ key
         * is therefore its add_cart_ partner plus one.
         */
        public static int tm_trade_add_cart_fail = 1023868986;
        public static int tm_trade_add_cart_not_supported = 1023868988;
        public static int tm_trade_add_cart_success = 1023868984;
        public static int tm_trade_cancel = 1023868996;
        public static int tm_trade_confirm = 1023868997;
        /**
         * tm_trade_dialog_title (1023868979), service_title (1023868980), net_error (1023868981),
         * reload (1023868982) and fail (1023868983) open the tm_trade_ run. tm_trade_cancel,
         * confirm and save come much later, at 1023868996 to 1023868998.
         */
        public static int tm_trade_dialog_title = 1023868979;
        public static int tm_trade_fail = 1023868983;
        public static int tm_trade_loading = 1023868995;
        public static int tm_trade_net_error = 1023868981;
        /**
         * tm_trade_pay_remote_call_failed (1023868999), pay_order_status_check_failed (1023869000)
         * and pay_order_status_error (1023869001) are consecutive in that order, which differs
         * from their declared order.
         */
        public static int tm_trade_pay_order_status_check_failed = 1023869000;
        public static int tm_trade_pay_order_status_error = 1023869001;
        public static int tm_trade_pay_remote_call_failed = 1023868999;
        /**
         * tm_trade_pull_to_refresh (1023868993) and tm_trade_str_pull_to_refresh (1023869002) are
         * separate keys nine apart. tm_trade_release_to_refresh (1023868994) and
         * tm_trade_str_release_to_refresh (1023869004) are ten apart.
         */
        public static int tm_trade_pull_to_refresh = 1023868993;
        /**
         * tm_trade_recommend_header_d11 (1023868990) and tm_trade_recommend_header_title_d11
         * (1023868991) come before tm_trade_recommend_header_title (1023868992). The title key
         * without the suffix is thus the highest of the three.
         */
        public static int tm_trade_recommend_header_d11 = 1023868990;
        public static int tm_trade_recommend_header_title = 1023868992;
        public static int tm_trade_recommend_header_title_d11 = 1023868991;
        public static int tm_trade_release_to_refresh = 1023868994;
        public static int tm_trade_reload = 1023868982;
        public static int tm_trade_save = 1023868998;
        public static int tm_trade_service_title = 1023868980;
        /**
         * The tm_trade_str_ keys run pull_to_refresh 1023869002, loading 1023869003,
         * release_to_refresh 1023869004, pull_down_to_see_more 1023869005, release_to_see_more
         * 1023869006, pull_up_to_see_more 1023869007 and no_more_content 1023869008. That last
         * value closes the consecutive block begun by tm_orderdetail_title.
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
        public static int track_title = 1023868972;
        /**
         * Header and footer keys interleave by value instead of forming two blocks. Header hints
         * normal, ready and loading and header_last_time take 2131230994 to 2131230997, and
         * xlistview_footer_hint_ready is 2131230998.
         */
        public static int xlistview_footer_hint_ready = 2131230998;
        public static int xlistview_footer_pull_to_next_album = 2131231001;
        public static int xlistview_footer_release_to_next_album = 2131231002;
        /**
         * xlistview_footer_wuse_text (2131230999) and xlistview_header_wuse_text (2131231000) are
         * adjacent, footer first. This reverses the header-before-footer order of the hint keys.
         */
        public static int xlistview_footer_wuse_text = 2131230999;
        public static int xlistview_header_hint_loading = 2131230996;
        public static int xlistview_header_hint_normal = 2131230994;
        public static int xlistview_header_hint_ready = 2131230995;
        public static int xlistview_header_last_time = 2131230997;
        /**
         * The album keys split by side. Footer pull and release to next album are 2131231001 and
         * 2131231002, header pull and release to previous album are 2131231003 and 2131231004, and
         * xlistview_header_no_pre_album stands alone at 2131231005.
         */
        public static int xlistview_header_no_pre_album = 2131231005;
        public static int xlistview_header_pull_to_pre_album = 2131231003;
        public static int xlistview_header_release_to_pre_album = 2131231004;
        public static int xlistview_header_wuse_text = 2131231000;
    }

    /**
     * Groups layout-kind identifiers. The entries from order_bundle_divider through
     * order_step_popwindow take the consecutive values 1023606790 to 1023606820, one per declared
     * line. For example, order_detail_seller, the twelfth entry, is 1023606790 + 11 = 1023606801.
     */
    public static final class LayoutIds {
        public static int order_bundle_divider = 1023606790;
        public static int order_detail_address = 1023606791;
        public static int order_detail_label = 1023606792;
        public static int order_detail_label_item = 1023606793;
        public static int order_detail_logistic = 1023606794;
        public static int order_detail_memo = 1023606795;
        public static int order_detail_orderinfo = 1023606796;
        public static int order_detail_orderinfo_item = 1023606797;
        public static int order_detail_paydetail = 1023606798;
        /**
         * order_detail_paydetail_v2 (1023606800) is a separate field directly after
         * order_detail_paydetail_item (1023606799), not a changed value of order_detail_paydetail
         * (1023606798). Moving from one to the other means changing which field is read.
         */
        public static int order_detail_paydetail_item = 1023606799;
        public static int order_detail_paydetail_v2 = 1023606800;
        public static int order_detail_seller = 1023606801;
        public static int order_detail_status_tb = 1023606802;
        public static int order_detail_step_pay_info = 1023606803;
        public static int order_detail_step_pay_info_item = 1023606804;
        public static int order_detail_talkseller = 1023606805;
        public static int order_detail_timeout = 1023606806;
        /**
         * order_item_divider (1023606807), order_item_divider_bg (1023606808) and
         * order_line_divider (1023606809) are consecutive. order_bundle_divider, the fourth
         * divider name, instead opens the run at 1023606790.
         */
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
        /**
         * The spellings differ: order_popupwindow (1023606817) versus order_step_popwindow
         * (1023606820). A reference typed with the other spelling fails to compile, so it cannot
         * pick up the wrong layout silently.
         */
        public static int order_popupwindow = 1023606817;
        public static int order_step_pop_button = 1023606818;
        public static int order_step_pop_item = 1023606819;
        public static int order_step_popwindow = 1023606820;
        /**
         * tm_dialog_base through tm_dialog_red_button hold 2130968649 to 2130968656, one per line
         * in declared order. They come from the 2130968xxx range, not the 1023606xxx range of the
         * order_ layouts above.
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
         * tm_loading_dialog (2130968766) and tm_loading_view (2130968767) are adjacent. The
         * StringIds keys whose names begin with tm_loading_view_ are different fields, with values
         * from 2131231009 to 2131231012.
         */
        public static int tm_loading_dialog = 2130968766;
        public static int tm_loading_view = 2130968767;
        /**
         * The eleven tm_mui_ layouts run consecutively from 2130968781 to 2130968791 in declared
         * order. For example, tm_mui_xlistview_header is 2130968781 + 10 = 2130968791.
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
         * From tm_order_activity_list (1023606913) to tm_purchase_search_editor (1023606933), the
         * values rise by one per line. The next entry, tm_purchase_view_loading, is 1023606935,
         * two higher, so counting lines from 1023606913 gives the wrong number from that entry on.
         */
        public static int tm_order_activity_list = 1023606913;
        public static int tm_order_container = 1023606914;
        public static int tm_order_logistics_courier_guide = 1023606915;
        public static int tm_order_view_item_info = 1023606916;
        public static int tm_order_view_pay_together = 1023606917;
        public static int tm_orderdetail_activity_main = 1023606918;
        public static int tm_orderdetail_view_label_item = 1023606919;
        public static int tm_orderlist_view_searchbar = 1023606920;
        public static int tm_orderlogistics_activity_main = 1023606921;
        public static int tm_orderlogistics_fragment_item_img = 1023606922;
        public static int tm_orderlogistics_fragment_main = 1023606923;
        public static int tm_orderlogistics_view_courier = 1023606924;
        public static int tm_orderlogistics_view_itemsbundle = 1023606925;
        /**
         * These layout names use the spelling sconddayarrival, while the DrawableIds entry is
         * spelled tm_orderdetail_ic_seconddayarrival. A text search for one spelling does not find
         * the other.
         */
        public static int tm_orderlogistics_view_sconddayarrival = 1023606926;
        public static int tm_orderlogistics_view_sconddayarrival_bird = 1023606927;
        public static int tm_orderlogistics_view_status = 1023606928;
        public static int tm_orderlogistics_view_track_title = 1023606929;
        /**
         * tm_orderlogistics_view_transititem_invalid (1023606931) is its partner
         * tm_orderlogistics_view_transititem plus one.
         */
        public static int tm_orderlogistics_view_transititem = 1023606930;
        public static int tm_orderlogistics_view_transititem_invalid = 1023606931;
        public static int tm_purchase_fragment_layout = 1023606932;
        public static int tm_purchase_search_editor = 1023606933;
        public static int tm_purchase_view_loading = 1023606935;
        public static int tm_purchase_view_search_editor_keywords = 1023606936;
        /**
         * The tm_refund_ layouts run from 1023606937 to 1023606944 in declared order; for example,
         * tm_refund_order_fee_view is 1023606937 + 7 = 1023606944.
         */
        public static int tm_refund_activity_list = 1023606937;
        public static int tm_refund_banner_view = 1023606938;
        public static int tm_refund_button_view_gray = 1023606939;
        public static int tm_refund_button_view_red = 1023606940;
        public static int tm_refund_item_desc_view = 1023606941;
        public static int tm_refund_order_button_view = 1023606942;
        public static int tm_refund_order_desc_view = 1023606943;
        public static int tm_refund_order_fee_view = 1023606944;
        /**
         * tm_scroll_tab (2130968820) and tm_scroll_tab_menu (2130968821) are adjacent in the
         * 2130968xxx range, though they are declared among 1023606xxx entries because of their
         * names.
         */
        public static int tm_scroll_tab = 2130968820;
        public static int tm_scroll_tab_menu = 2130968821;
        /**
         * tm_trade_half_screen_layout, tm_trade_service_detail and tm_trade_service_detail_item
         * take 1023606945 to 1023606947. trade_docker_banner follows at 1023606949, two above the
         * last of these.
         */
        public static int tm_trade_half_screen_layout = 1023606945;
        public static int tm_trade_service_detail = 1023606946;
        public static int tm_trade_service_detail_item = 1023606947;
        public static int tm_view_empty_view = 2130968829;
        public static int tm_widget_toast_base = 2130968837;
        public static int trade_docker_banner = 1023606949;
    }

    /**
     * Groups view-kind identifiers and is the largest group here. Java names are case-sensitive,
     * so ALL (1024065540) and all (2131624050), CLOSE (1024065541) and close (2131624670), and
     * NONE (1024065542) and none (2131624021) are six distinct fields with unrelated values. A
     * reference written with the wrong case compiles and yields the other number.
     */
    public static final class ViewIds {
        public static int ALL = 1024065540;
        public static int CLOSE = 1024065541;
        public static int NONE = 1024065542;
        /**
         * STYLE_CAT, STYLE_CAT_WITH_BG and STYLE_ITEM are consecutive (2131624039 to 2131624041).
         * The loadingView_ fields with similar suffixes are instead ordered cat_with_bg
         * 2131624673, item 2131624674, cat 2131624675, so no single offset relates the two sets.
         */
        public static int STYLE_CAT = 2131624039;
        public static int STYLE_CAT_WITH_BG = 2131624040;
        public static int STYLE_ITEM = 2131624041;
        public static int VIEW_CONTENT = 2131623992;
        /**
         * auto (2131624082), absolute (2131624083) and relative (2131624084) are consecutive. They
         * are followed by horizontal (2131624085), vertical (2131624086), backward (2131624087)
         * and forward (2131624088).
         */
        public static int absolute = 2131624083;
        /**
         * adaptive, unit_dp, unit_sp, ALL, CLOSE and NONE take 1024065537 to 1024065542 in that
         * order. These are the lowest of the 1024065xxx view values.
         */
        public static int adaptive = 1024065537;
        public static int all = 2131624050;
        public static int anchor = 2131624780;
        /**
         * area_content_info (1024065977) and area_shade (1024065978) begin a run that continues
         * with logistics_root, logistics_container, logistics_action_container and
         * courier_containerew (1024065979 to 1024065982). area_good_img sits apart at 1024065997.
         */
        public static int area_content_info = 1024065977;
        public static int area_good_img = 1024065997;
        public static int area_shade = 1024065978;
        /**
         * arrival_text here is 1024065994, not the StringIds key of the same name. It belongs to a
         * run from order_status_icon (1024065993) to btn_goto_complain (1024066004) that also
         * holds the view fields named logistics_status, partner_name and rate_logistics.
         */
        public static int arrival_text = 1024065994;
        public static int arrow_left = 2131624737;
        public static int arrow_right = 2131624738;
        public static int auto = 2131624082;
        public static int backward = 2131624087;
        public static int banner_container = 1024066028;
        public static int baseline = 2131624080;
        /**
         * The biz_label_ views run desc_container 1024065596, desc_title 1024065597, desc_value
         * 1024065598 and copy 1024065599. biz_label_copy, declared first, therefore has the
         * highest value.
         */
        public static int biz_label_copy = 1024065599;
        public static int biz_label_desc_container = 1024065596;
        public static int biz_label_desc_title = 1024065597;
        public static int biz_label_desc_value = 1024065598;
        /**
         * both (2131624026), disabled (2131624027) and manualOnly (2131624028) are followed by
         * pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom at 2131624029 to
         * 2131624032, in that order.
         */
        public static int both = 2131624026;
        public static int bottom = 2131624024;
        public static int bottomToTop = 2131624046;
        public static int bottom_line = 2131624783;
        public static int bottom_right_line = 1024066005;
        /**
         * btnId (2131624368) falls inside the tmDialog_ run, one after tmDialog_contentView
         * (2131624367) and one before tm_dialog_messageText (2131624369), though its name places
         * it far from them in the list.
         */
        public static int btnId = 2131624368;
        public static int btn_close = 2131624269;
        public static int btn_goto_complain = 1024066004;
        public static int buttons_layout = 1024065650;
        public static int center = 2131624075;
        public static int change_suit = 2131624033;
        public static int clear_editor = 1024065972;
        public static int close = 2131624670;
        /**
         * wrap (2131624068) starts a run that goes column, column_reverse, row, row_reverse,
         * nowrap and wrap_reverse (2131624069 to 2131624074). It continues with center, flex_end,
         * flex_start, space_around, space_between, baseline and stretch (2131624075 to
         * 2131624081).
         */
        public static int column = 2131624069;
        public static int column_reverse = 2131624070;
        public static int container = 2131624225;
        public static int content_fragment = 1024066009;
        public static int courier_containerew = 1024065982;
        public static int courier_guider = 1024065957;
        public static int courier_guider_image = 1024065958;
        public static int courier_name = 1024065990;
        public static int courier_phone = 1024065992;
        public static int courier_portrait = 1024065983;
        /**
         * Each courier vote side has three views, numbered down before up:
         * courier_vote_down_container 1024065984, courier_vote_down 1024065985,
         * courier_vote_down_tag 1024065986, then courier_vote_up_container 1024065987,
         * courier_vote_up 1024065988, courier_vote_up_tag 1024065989.
         */
        public static int courier_vote_down = 1024065985;
        public static int courier_vote_down_container = 1024065984;
        public static int courier_vote_down_tag = 1024065986;
        public static int courier_vote_up = 1024065988;
        public static int courier_vote_up_container = 1024065987;
        public static int courier_vote_up_tag = 1024065989;
        /**
         * current_step (1024065622) lies inside the step_ run. step_info_container is 1024065621,
         * step_name_ll 1024065623, step_name 1024065624 and step_price 1024065625, and
         * order_status_info (1024065627) is placed between step_status_desc_container and
         * step_status_desc.
         */
        public static int current_step = 1024065622;
        public static int cursor = 2131624739;
        public static int custom = 2131624034;
        public static int disabled = 2131624027;
        public static int drawer_layout = 1024065554;
        public static int drawer_layout_content = 1024065846;
        public static int empty_view = 1024066044;
        public static int empty_view_action = 1024066045;
        /**
         * fast (2131624053), middle (2131624054), slow (2131624055), lazy (2131624056), radical
         * (2131624057) and smart (2131624058) are consecutive. They follow all, other and wangxin
         * at 2131624050 to 2131624052.
         */
        public static int fast = 2131624053;
        public static int flex_end = 2131624076;
        public static int flex_start = 2131624077;
        public static int flip = 2131624035;
        public static int forward = 2131624088;
        public static int gallery_close_btn = 1024066030;
        public static int gallery_iv = 1024066029;
        public static int goods_title_layout = 1024065643;
        public static int gridview = 2131623955;
        public static int horizontal = 2131624085;
        public static int hotBackground = 2131624042;
        public static int hotBar = 2131624043;
        public static int icon_contact_ww = 1024065632;
        public static int icon_left = 1024066007;
        public static int icon_left_container = 1024066006;
        public static int icon_logistic = 1024065572;
        public static int iconfont_toast_icon = 2131624876;
        public static int img_goto_service_detail = 1024065996;
        public static int indicator = 1024065974;
        /**
         * The inner_mui_ views run id_space 2131623959, item_image 2131623960, item_title
         * 2131623961, item_price 2131623962, item_original_price 2131623963 and item_tag
         * 2131623964. By value, title comes before price, unlike the declared order.
         */
        public static int inner_mui_id_space = 2131623959;
        public static int inner_mui_item_image = 2131623960;
        public static int inner_mui_item_original_price = 2131623963;
        public static int inner_mui_item_price = 2131623962;
        public static int inner_mui_item_tag = 2131623964;
        public static int inner_mui_item_title = 2131623961;
        /**
         * item_title is 2131624642, in a different range from item_value_view, item_value,
         * item_value_tips and item_title_tips (1024065665 to 1024065668). It is therefore not part
         * of that run.
         */
        public static int item_title = 2131624642;
        public static int item_title_tips = 1024065668;
        public static int item_value = 1024065666;
        public static int item_value_tips = 1024065667;
        public static int item_value_view = 1024065665;
        public static int iv_banner = 1024066052;
        public static int iv_banner_icon = 1024066054;
        public static int iv_close_banner = 1024066056;
        public static int iv_logistic_expend = 1024065592;
        /**
         * The juggler_view_ fields run indexer 2131623999, type 2131624000, the three binders
         * 2131624001 to 2131624003, and debugger token, data and cover at 2131624004 to
         * 2131624006. tag_juggler_view_id sits separately at 2131623953.
         */
        public static int juggler_view_append_binder_context = 2131624001;
        public static int juggler_view_append_binder_onclick = 2131624002;
        public static int juggler_view_append_binder_onlongclick = 2131624003;
        public static int juggler_view_debugger_cover = 2131624006;
        public static int juggler_view_debugger_data = 2131624005;
        public static int juggler_view_debugger_token = 2131624004;
        public static int juggler_view_indexer = 2131623999;
        public static int juggler_view_type = 2131624000;
        public static int key_word = 1024066026;
        public static int key_word_container = 1024066025;
        public static int key_words_container = 1024066015;
        public static int key_words_scroller = 1024066014;
        /**
         * The label_ views run layout 1024065577, icon 1024065578, arrow 1024065579,
         * title_container 1024065580, desc 1024065581, title 1024065582, text_container 1024065583
         * and detail_container 1024065584. title_rr (1024065585) falls between
         * label_detail_container and label_detail_title (1024065586).
         */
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
        public static int labels = 2131624730;
        public static int layout_banner = 1024066051;
        public static int lazy = 2131624056;
        public static int leftToRight = 2131624047;
        public static int line = 2131624471;
        public static int line1 = 1024065568;
        public static int line2 = 1024065570;
        public static int line_divider = 1024065664;
        public static int list_getmore_foot = 2131624734;
        public static int list_getmore_foot_tv = 2131624736;
        public static int list_getmore_parent = 2131624733;
        public static int list_getmore_progress = 2131624735;
        public static int ll_address_cell = 1024065571;
        public static int ll_content_layout = 1024066040;
        public static int ll_dialog_background = 1024066041;
        public static int ll_logistic_info = 1024065589;
        public static int ll_memo = 1024065593;
        public static int ll_order_contact_phone = 1024065634;
        public static int ll_order_contact_ww = 1024065631;
        /**
         * The pay-info views span 1024065600 (ll_order_pay_info) to 1024065612
         * (order_pay_detail_container). tv_payinfo_value (1024065606) comes before tv_payinfo_name
         * (1024065607) by value.
         */
        public static int ll_order_pay_info = 1024065600;
        public static int ll_order_status = 1024065616;
        public static int ll_tab = 1024065655;
        public static int ll_text_banner_view = 1024066053;
        public static int loadingView_cat = 2131624675;
        public static int loadingView_cat_with_bg = 2131624673;
        public static int loadingView_item = 2131624674;
        public static int loading_view = 1024066024;
        public static int logistics_action_container = 1024065981;
        public static int logistics_container = 1024065980;
        public static int logistics_empty = 1024065976;
        public static int logistics_img_title = 1024065998;
        public static int logistics_pager = 1024065975;
        public static int logistics_root = 1024065979;
        public static int logistics_status = 1024065999;
        public static int mail_no = 1024066001;
        public static int mail_no_container = 1024066000;
        public static int manualOnly = 2131624028;
        /**
         * Each menu item has three consecutive values, container, icon and text, in the navi_menu_
         * order; for example, menu_item_refresh 2131624708, menu_refresh_icon 2131624709,
         * menu_refresh_text 2131624710. For message, menu_message_count adds a fourth value at
         * 2131624717, which shifts search to start at 2131624718.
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
        /**
         * message (2131624181), title (2131624170), container (2131624225), time (2131624251) and
         * btn_close (2131624269) are single views spread across the 2131624xxx range, with no
         * neighbours in this group between 2131624170 and 2131624269.
         */
        public static int message = 2131624181;
        public static int middle = 2131624054;
        public static int none = 2131624021;
        public static int nowrap = 2131624073;
        public static int only_for_homepage = 2131624036;
        public static int order_action_container = 1024065969;
        public static int order_desc_status = 1024066036;
        public static int order_desc_title = 1024066038;
        public static int order_detail = 1024065970;
        public static int order_extra_info_container = 1024065646;
        public static int order_fee = 1024066039;
        /**
         * The order_good_ views run price 1024065962, quantity 1024065963, detail 1024065964,
         * title 1024065965, desc 1024065966 and refund 1024065967. pay_together follows at
         * 1024065968, and the run begins earlier at order_item_goods_click_cover (1024065959).
         */
        public static int order_good_desc = 1024065966;
        public static int order_good_detail = 1024065964;
        public static int order_good_price = 1024065962;
        public static int order_good_quantity = 1024065963;
        public static int order_good_refund = 1024065967;
        public static int order_good_title = 1024065965;
        public static int order_icon_shop = 1024065614;
        public static int order_item_goods_click_cover = 1024065959;
        public static int order_item_img = 1024065960;
        public static int order_list = 1024065953;
        public static int order_list_goods_total_tv_text = 1024065654;
        public static int order_list_post_fee_tv = 1024065651;
        public static int order_list_price_total_tv_text = 1024065653;
        public static int order_list_price_tv = 1024065652;
        public static int order_list_root = 1024065951;
        public static int order_main_info_container = 1024065648;
        public static int order_mainext_info_container = 1024065647;
        public static int order_op_btn = 1024065663;
        public static int order_pay_detail_container = 1024065612;
        public static int order_pay_detail_divider = 1024065609;
        public static int order_pay_detail_divider_arrow = 1024065611;
        public static int order_pay_detail_divider_line = 1024065610;
        public static int order_pay_detail_icon = 1024065605;
        public static int order_pay_together_view_stub = 1024065955;
        public static int order_price_detail_container = 1024065608;
        public static int order_price_quantity_desc = 1024065961;
        public static int order_refund_list_view = 1024066027;
        public static int order_search_view_stub = 1024065952;
        public static int order_shop_icon = 1024066037;
        public static int order_status_icon = 1024065993;
        public static int order_status_info = 1024065627;
        public static int order_status_iv = 1024065617;
        public static int orderlist_button = 1024065638;
        public static int orderlist_checkbox_layout = 1024065656;
        public static int orderlist_count_tv = 1024065642;
        public static int orderlist_goods_iv = 1024065619;
        public static int orderlist_refund_status_tv = 1024065649;
        /**
         * orderlist_shop_uncheck_iv (1024065657) comes before orderlist_shop_check (1024065658) by
         * value, and orderlist_shop_icon follows at 1024065659.
         */
        public static int orderlist_shop_check = 1024065658;
        public static int orderlist_shop_icon = 1024065659;
        public static int orderlist_shop_uncheck_iv = 1024065657;
        public static int orderlist_sku_tv = 1024065645;
        public static int orderlist_title_tv = 1024065644;
        public static int orderlist_total_layout = 1024065639;
        public static int other = 2131624051;
        public static int partner_name = 1024066002;
        public static int partner_name_mail_no = 1024065991;
        public static int pay_together = 1024065968;
        public static int pay_together_container = 1024065954;
        public static int popwindow_layout = 1024065662;
        public static int pullDownFromTop = 2131624029;
        public static int pullFromEnd = 2131624030;
        public static int pullFromStart = 2131624031;
        public static int pullUpFromBottom = 2131624032;
        public static int radical = 2131624057;
        public static int rate_logistics = 1024066003;
        /**
         * The refund views run refund_order_button 1024066031, refund_item_img 1024066032,
         * refund_item_title 1024066033, refund_item_sku 1024066034 and refund_button_group
         * 1024066035. The order_desc and order_fee views continue the run up to 1024066039.
         */
        public static int refund_button_group = 1024066035;
        public static int refund_item_img = 1024066032;
        public static int refund_item_sku = 1024066034;
        public static int refund_item_title = 1024066033;
        public static int refund_order_button = 1024066031;
        public static int relative = 2131624084;
        public static int rightToLeft = 2131624048;
        public static int rl_container = 1024066042;
        public static int rl_order_12_hongbao = 1024065604;
        public static int rl_order_total_pay = 1024065601;
        public static int rl_seller = 1024065613;
        public static int rotate = 2131624037;
        public static int round = 2131624044;
        public static int roundCornerRect = 2131624045;
        public static int row = 2131624071;
        public static int row_reverse = 2131624072;
        public static int scrollview = 2131623957;
        public static int search = 1024065973;
        public static int search_cover = 1024065956;
        /**
         * search_editor (1024065971) is separate from search_editor_search,
         * search_editor_input_container, search_editor_input and search_editor_clear, which take
         * 1024066010 to 1024066013 in that order.
         */
        public static int search_editor = 1024065971;
        public static int search_editor_clear = 1024066013;
        public static int search_editor_input = 1024066012;
        public static int search_editor_input_container = 1024066011;
        public static int search_editor_search = 1024066010;
        public static int service_desc = 1024066048;
        public static int service_forward = 1024066049;
        public static int service_icon = 1024066046;
        public static int service_list = 1024066043;
        public static int service_name = 1024066047;
        public static int slow = 2131624055;
        public static int smart = 2131624058;
        public static int space_around = 2131624078;
        public static int space_between = 2131624079;
        public static int srv_logo = 1024065995;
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
        public static int stretch = 2131624081;
        public static int tag_juggler_view_id = 2131623953;
        public static int time = 2131624251;
        public static int timeout_icon = 1024065637;
        public static int timeout_title = 1024065636;
        public static int title = 2131624170;
        public static int title_rr = 1024065585;
        /**
         * The tmDialog_ views run titleBar 2131624362, titleIcon 2131624363, titleText 2131624364,
         * titleBtn 2131624365, divider 2131624366 and contentView 2131624367. The first letter is
         * lower case, unlike the TMDialog_ names in DimenIds.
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
         * The tm_scroll_tab_ views run menu_btn 2131624831, scrollview 2131624832, container
         * 2131624833, layout 2131624834 and cursor 2131624835. The wuse_main_ views continue the
         * run from 2131624836 to 2131624839.
         */
        public static int tm_scroll_tab_container = 2131624833;
        public static int tm_scroll_tab_cursor = 2131624835;
        public static int tm_scroll_tab_layout = 2131624834;
        public static int tm_scroll_tab_menu_btn = 2131624831;
        public static int tm_scroll_tab_scrollview = 2131624832;
        public static int tmall = 2131624038;
        /**
         * toast_layout (2131624875) and toast_msg (2131624877) have iconfont_toast_icon
         * (2131624876) between them by value.
         */
        public static int toast_layout = 2131624875;
        public static int toast_msg = 2131624877;
        public static int top = 2131624025;
        public static int topToBottom = 2131624049;
        public static int top_line = 2131624782;
        public static int transit_detail = 1024066008;
        public static int triangle = 2131624022;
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
        public static int txtv_tab = 2131624740;
        public static int underline = 2131624023;
        public static int unit_dp = 1024065538;
        public static int unit_sp = 1024065539;
        public static int vertical = 2131624086;
        public static int view_bg = 1024065569;
        public static int vp_view = 2131623945;
        public static int wangxin = 2131624052;
        /**
         * warn_tips_view (1024065670), warn_tips_icon (1024065671) and warn_tips_title
         * (1024065672) sit between step_pay_title (1024065669) and step_pay_listview (1024065673).
         */
        public static int warn_tips_icon = 1024065671;
        public static int warn_tips_title = 1024065672;
        public static int warn_tips_view = 1024065670;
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
         * The footer views span 2131624741 to 2131624747 and the header views span 2131624748 to
         * 2131624757. Within each, hint_more_btn and progressbar do not follow the declared order;
         * for example, xlistview_footer_progressbar is 2131624746 and xlistview_footer_hint_title
         * is 2131624747.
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
     * Groups drawable-kind identifiers. Values come from 1023541xxx and from 2130837xxx or
     * 2130838xxx, and the split does not follow name prefixes: tmall_icon_search is 1023541400,
     * while tmall_icon_wait is 2130838170.
     */
    public static final class DrawableIds {
        /**
         * Although it is declared first by name, banner_close_button_press_bg holds 1023541407,
         * the highest 1023541xxx value in this group.
         */
        public static int banner_close_button_press_bg = 1023541407;
        /**
         * decker_icon_banner_close (1023541249) and docker_banner_close_btn_bg (1023541251) differ
         * by one letter in their names and are two values apart. Each must be referenced with its
         * exact spelling.
         */
        public static int decker_icon_banner_close = 1023541249;
        public static int docker_banner_close_btn_bg = 1023541251;
        /**
         * order_address_icon through order_tb_icon_detail_shop take the consecutive values
         * 1023541259 to 1023541290, one per line. For example, order_btn_white is 1023541259 + 4 =
         * 1023541263.
         */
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
        public static int tm_actionbar_btn_back = 2130837710;
        public static int tm_actionbar_btn_more = 2130837711;
        public static int tm_actionbar_btn_more_white = 2130837712;
        public static int tm_actionbar_btn_share = 2130837713;
        public static int tm_actionbar_shape = 2130837714;
        /**
         * Each tm_bg_item_ pressed entry is its base plus one: first 2130837715/2130837716, last
         * 2130837717/2130837718, middle 2130837719/2130837720.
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
         * The tm_btn_ backgrounds come in triples of base, nor and pre: gri 2130837723 to
         * 2130837725, red 2130837726 to 2130837728, white 2130837729 to 2130837731.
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
         * The frames are numbered in the text order of their names: cat_1 is 2130837974, cat_10 to
         * cat_19 follow, and cat_2 is 2130837985. A frame index n does not map to tm_loading_cat_1
         * + (n - 1); for n = 2 that gives 2130837975, which is tm_loading_cat_10.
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
         * With single-digit suffixes the order matches: tm_loading_item_n is 2130837993 + n for n
         * from 1 to 5. The base value, 2130837993, is tm_loading_cat_9.
         */
        public static int tm_loading_item_1 = 2130837994;
        public static int tm_loading_item_2 = 2130837995;
        public static int tm_loading_item_3 = 2130837996;
        public static int tm_loading_item_4 = 2130837997;
        public static int tm_loading_item_5 = 2130837998;
        public static int tm_logistics_btn_bg = 1023541367;
        /**
         * tm_mui_bg_black_shape through tm_mui_xlistview_header_shadow take the consecutive values
         * 2130838056 to 2130838104, one per line.
         */
        public static int tm_mui_bg_black_shape = 2130838056;
        public static int tm_mui_bg_dashline_vertical = 2130838057;
        public static int tm_mui_bg_grey_shape = 2130838058;
        public static int tm_mui_bg_input = 2130838059;
        public static int tm_mui_bg_input_normal = 2130838060;
        public static int tm_mui_bike = 2130838061;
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
         * tm_order_detail_logistics_courier_vote_up is spelled with detail, while its three
         * neighbours use detial. The four hold 1023541375 to 1023541378.
         */
        public static int tm_order_default_logo = 1023541374;
        public static int tm_order_detail_logistics_courier_vote_up = 1023541375;
        public static int tm_order_detial_logistics_courier_has_vote_down = 1023541376;
        public static int tm_order_detial_logistics_courier_has_vote_up = 1023541377;
        public static int tm_order_detial_logistics_courier_vote_down = 1023541378;
        public static int tm_order_item_selector = 1023541379;
        public static int tm_order_service_item = 1023541380;
        public static int tm_orderdetail_ic_logistics_invalid_circle = 1023541381;
        public static int tm_orderdetail_ic_logistics_invalid_line = 1023541382;
        public static int tm_orderdetail_ic_logistics_valid_bottom_line = 1023541383;
        public static int tm_orderdetail_ic_logistics_valid_circle = 1023541384;
        public static int tm_orderdetail_ic_logistics_valid_circle_both = 1023541385;
        public static int tm_orderdetail_ic_logistics_valid_line = 1023541386;
        public static int tm_orderdetail_ic_logistics_valid_line_piece = 1023541387;
        public static int tm_orderdetail_ic_seconddayarrival = 1023541388;
        public static int tm_purchase_bg_keyword = 1023541389;
        public static int tm_purchase_btn_bg_gray_disable = 1023541390;
        public static int tm_purchase_btn_bg_gray_normal = 1023541391;
        public static int tm_purchase_btn_bg_gray_press = 1023541392;
        public static int tm_purchase_btn_bg_gray_selector = 1023541393;
        public static int tm_purchase_courier_guider = 1023541394;
        public static int tm_purchase_ic_delete = 1023541395;
        public static int tm_tab_bar_indicator = 2130838152;
        public static int tm_trade_actionbar_shape = 1023541397;
        public static int tm_trade_ic_close = 1023541398;
        public static int tm_trade_ic_forward = 1023541399;
        /**
         * The tmall_checkbox_ entries run off 2130838165, off_disabled 2130838166, on 2130838167
         * and on_disable 2130838168. The suffix spellings differ (disabled versus disable) and
         * must be matched exactly.
         */
        public static int tmall_checkbox_off = 2130838165;
        public static int tmall_checkbox_off_disabled = 2130838166;
        public static int tmall_checkbox_on = 2130838167;
        public static int tmall_checkbox_on_disable = 2130838168;
        public static int tmall_icon_search = 1023541400;
        public static int tmall_icon_wait = 2130838170;
        public static int tmall_red_button_bg_press = 2130838172;
        /**
         * This transparent (2130838191) is a different field from ColorIds.transparent
         * (2131361827); only the enclosing class tells them apart.
         */
        public static int transparent = 2130838191;
        /**
         * The vpi__ entries use a double underscore and run from 2130838178 to 2130838185 in
         * declared order.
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
     * Groups dimension-kind identifiers. Each value here is only a number assigned to a name, so
     * the ordering of values follows the listed names, not any size those names mention.
     */
    public static final class DimenIds {
        /**
         * The dialog dimensions run TMDialog_minWidth 2131427456, minHeight 2131427457,
         * buttonMargin 2131427458, then TMDialogBase_margin 2131427459 and titleHeight 2131427460,
         * with TMDialog_contentWidth last at 2131427461.
         */
        public static int TMDialogBase_margin = 2131427459;
        public static int TMDialogBase_titleHeight = 2131427460;
        public static int TMDialog_buttonMargin = 2131427458;
        public static int TMDialog_contentWidth = 2131427461;
        public static int TMDialog_minHeight = 2131427457;
        public static int TMDialog_minWidth = 2131427456;
        /**
         * The TMToast_ fields run iconMargin 2131427503, MinWidth 2131427504, MinHeight
         * 2131427505, msgMargin 2131427506, msgMarginRight 2131427507, mediumFontSize 2131427508
         * and y_offset 2131427509.
         */
        public static int TMToast_MinHeight = 2131427505;
        public static int TMToast_MinWidth = 2131427504;
        public static int TMToast_iconMargin = 2131427503;
        public static int TMToast_mediumFontSize = 2131427508;
        public static int TMToast_msgMargin = 2131427506;
        public static int TMToast_msgMarginRight = 2131427507;
        public static int TMToast_y_offset = 2131427509;
        public static int activity_horizontal_margin = 1023934533;
        public static int activity_vertical_margin = 1023934534;
        public static int channel_head_height = 2131427353;
        public static int default_circle_indicator_radius = 2131427328;
        public static int default_circle_indicator_stroke_width = 2131427329;
        public static int default_line_indicator_gap_width = 2131427330;
        public static int default_line_indicator_line_width = 2131427331;
        public static int default_line_indicator_stroke_width = 2131427332;
        /**
         * The default_text_size_ values rise in this order: very_mini 2131427384, mini, mini_ex,
         * small, small_ex, middle_small, middle_small_ex, middle, middle_middle_ex, big, large,
         * large_ex, xlarge, huge, huge_ex, minus_huge, and very_huge and very_huge2 at 2131427400
         * and 2131427401.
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
         * The inner_mui_ dimensions run f24 2131427497, m1 2131427498, m27 2131427499, m32
         * 2131427500 and m33 2131427501, with m14 last at 2131427502.
         */
        public static int inner_mui_f24 = 2131427497;
        public static int inner_mui_m1 = 2131427498;
        public static int inner_mui_m14 = 2131427502;
        public static int inner_mui_m27 = 2131427499;
        public static int inner_mui_m32 = 2131427500;
        public static int inner_mui_m33 = 2131427501;
        public static int item_img_height = 1023934465;
        public static int item_img_width = 1023934464;
        public static int margin_padding = 2131427365;
        public static int mui_actionbar_height = 2131427463;
        /**
         * For N from 9 to 18, mui_fN_dp is mui_fN plus 12; for example, mui_f13 is 2131427479 and
         * mui_f13_dp is 2131427491. mui_f20 and mui_f24 have no _dp partner, and mui_f24
         * (2131427485) is lower than mui_f20 (2131427486).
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
        public static int operate_btn_height = 1023934505;
        public static int operate_btn_min_width = 1023934506;
        public static int order_detail_auction_divider_height = 1023934540;
        public static int order_detail_popwin_height = 1023934535;
        public static int order_detail_popwin_width = 1023934536;
        public static int order_detail_price_big_size = 1023934537;
        public static int order_detail_price_small_size = 1023934538;
        public static int order_detail_price_x_small_size = 1023934539;
        /**
         * order_font_N is 1023934484 + N for N from 9 to 18; for example, order_font_15 is
         * 1023934499. order_font_24 (1023934503) comes before order_font_20 (1023934504), so the
         * formula does not hold for those two.
         */
        public static int order_font_10 = 1023934494;
        public static int order_font_11 = 1023934495;
        public static int order_font_12 = 1023934496;
        public static int order_font_13 = 1023934497;
        public static int order_font_14 = 1023934498;
        public static int order_font_15 = 1023934499;
        public static int order_font_16 = 1023934500;
        public static int order_font_17 = 1023934501;
        public static int order_font_18 = 1023934502;
        public static int order_font_20 = 1023934504;
        public static int order_font_24 = 1023934503;
        public static int order_font_9 = 1023934493;
        public static int smallscreen_tm_superHugeFontSize = 2131427448;
        public static int smallscreen_tm_superLargePlusFontSize = 2131427449;
        public static int smallscreen_tm_superLargeFontSize = 2131427450;
        public static int smallscreen_tm_largeFontSize = 2131427451;
        /**
         * standard_widthN is 2131427404 + N for every N from 0 to 36, whatever order the lines are
         * declared in. For example, standard_width12 is 2131427404 + 12 = 2131427416.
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
        /**
         * standard_width_one_px (2131427402) and standard_width_one_dp (2131427403) sit just below
         * standard_width0, so the standard_widthN formula does not reach them.
         */
        public static int standard_width_one_dp = 2131427403;
        public static int standard_width_one_px = 2131427402;
        public static int tab_bar_shadow_mask_height = 2131427445;
        public static int tab_btn_height = 2131427441;
        public static int tab_indicator_height = 2131427443;
        public static int tab_indicator_width = 2131427444;
        public static int tab_marsk_height = 2131427442;
        /**
         * Each tm_btn_ width is its height plus one: large 2131427374/2131427375, plain
         * 2131427376/2131427377, small 2131427378/2131427379. item_img_width and item_img_height
         * reverse this, with width first at 1023934464.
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
        public static int tm_order_image_width = 1023934470;
        public static int tm_order_list_item_height = 1023934471;
        public static int tm_orderlist_comment_title_text_size = 1023934469;
        public static int tm_orderlist_detail_default_lineMargin = 1023934468;
        public static int tm_orderlist_detail_shopicon_height = 1023934466;
        public static int tm_orderlist_detail_subtitle_width = 1023934467;
        /**
         * By value the tm_text_size_ fields run xsmall 2131427380, small 2131427381, normal
         * 2131427382 and large 2131427383. Their declared order differs, and
         * tmall_header_footer_top_bottom_padding is placed among them.
         */
        public static int tm_text_size_small = 2131427381;
        public static int tm_text_size_large = 2131427383;
        public static int tm_text_size_normal = 2131427382;
        public static int tmall_header_footer_top_bottom_padding = 2131427364;
        public static int tm_text_size_xsmall = 2131427380;
        public static int tm_trade_actionbar_height = 1023934475;
        public static int tm_trade_recommend_padding = 1023934472;
        public static int tm_trade_recommend_padding_big = 1023934474;
        public static int tm_trade_recommend_padding_mid = 1023934473;
    }

    /**
     * Groups color-kind identifiers. Values come from 1023803xxx, mostly for order_ and tm_order_
     * names, and from 2131361xxx or 2131362xxx for the rest.
     */
    public static final class ColorIds {
        public static int DialogTextColor = 2131361844;
        public static int TextColorBlack = 2131361867;
        public static int TextColorGray = 2131361868;
        public static int actionBarBgColor = 2131361856;
        public static int actionBarIconColor = 2131361855;
        public static int background = 2131361835;
        public static int backgroundCatColor = 2131361857;
        public static int black = 2131361831;
        /**
         * colorPrimary (1023803509), colorPrimaryDark (1023803510) and colorAccent (1023803511)
         * are consecutive in that order, though colorAccent is declared first.
         */
        public static int colorAccent = 1023803511;
        public static int colorPrimary = 1023803509;
        public static int colorPrimaryDark = 1023803510;
        public static int common_background_color = 2131361837;
        public static int common_background_color_gray = 2131361838;
        /**
         * The default_*_indicator colors run from 2131361792 to 2131361800, and the vpi__ colors
         * continue directly from 2131361801 to 2131361808.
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
         * Each mui_cN base is followed directly by its alpha variants. mui_c1 is 2131361876 and
         * its a10 to a95 variants take 2131361877 to 2131361882, so mui_c2 starts at 2131361883.
         * The values therefore do not step evenly by digit.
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
        /**
         * mui_color_text_b3 is 2131362026, far from the other mui_ colors (2131361873 to
         * 2131361901).
         */
        public static int mui_color_text_b3 = 2131362026;
        public static int navi_menu_item_normal = 2131361826;
        public static int navi_menu_item_pressed = 2131361825;
        /**
         * The order_ colors with short suffixes start at order_l_c, 1023803464, and run to
         * order_logistic_hight_light_textColor at 1023803474. For example, order_b_e is 1023803465
         * and order_c_white is 1023803467.
         */
        public static int order_a_orange = 1023803471;
        public static int order_b_b = 1023803470;
        public static int order_b_e = 1023803465;
        public static int order_b_g = 1023803469;
        public static int order_big_f = 1023803477;
        public static int order_big_l = 1023803475;
        public static int order_btn_pressed_bg_dark = 1023803483;
        public static int order_bundle_divider_color = 1023803497;
        public static int order_c_white = 1023803467;
        public static int order_confirm_expandable_btn = 1023803399;
        public static int order_confirm_list_item_bg = 1023803401;
        public static int order_confirm_tag_price = 1023803400;
        public static int order_confirm_title_text_color = 1023803398;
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
        /**
         * order_list_tab_select_tv (1023803461) comes before order_list_tab_normal_tv
         * (1023803462), and order_tab_text follows at 1023803463.
         */
        public static int order_list_tab_normal_tv = 1023803462;
        public static int order_list_tab_select_tv = 1023803461;
        public static int order_logistic_hight_light_textColor = 1023803474;
        public static int order_normal_color = 1023803495;
        public static int order_refund_status_color = 1023803499;
        public static int order_status_bg_color = 1023803498;
        public static int order_tab_text = 1023803463;
        public static int point_status = 2131361841;
        public static int price_red = 2131361840;
        public static int progressive_color = 2131361842;
        public static int progressive_color_disable = 2131361843;
        public static int red = 2131361833;
        public static int tab_indicator_color = 2131361845;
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
         * tm_loading_title_color (2131361846) and tm_loading_subtitle_color (2131361847) are
         * different fields from loading_title_color (2131361848) and loading_subtitle_color
         * (2131361849); only the tm_ prefix tells them apart.
         */
        public static int tm_loading_subtitle_color = 2131361847;
        public static int tm_loading_title_color = 2131361846;
        public static int tm_mbuy_quantity_normal = 1023803406;
        public static int tm_mbuy_quantity_pressed = 1023803405;
        public static int tm_order_item_color = 1023803403;
        public static int tm_order_list_item_click_color = 1023803402;
        /**
         * The tm_order_ colors begin at tm_order_logistics_courier_guider_backcolor, 1023803392,
         * the lowest color value here. vote_up_orange (1023803394) and vote_down_blue (1023803395)
         * sit inside this run.
         */
        public static int tm_order_logistics_courier_guider_backcolor = 1023803392;
        public static int tm_order_serivce = 1023803404;
        public static int tm_order_view_background_color = 1023803396;
        public static int tm_order_view_background_color_1 = 1023803397;
        public static int tm_orderlist_color_search_input_text = 1023803393;
        /**
         * The tm_text_color_ fields run tab_normal 2131361859, tab_selected 2131361860 and
         * get_more 2131361861, then title 2131361864, subtitle 2131361865 and content 2131361866.
         * tm_fun_float_color and tm_color_text fill 2131361862 and 2131361863.
         */
        public static int tm_text_color_content = 2131361866;
        public static int tm_text_color_tab_selected = 2131361860;
        public static int tm_text_color_get_more = 2131361861;
        public static int tm_text_color_tab_normal = 2131361859;
        public static int tm_text_color_subtitle = 2131361865;
        public static int tm_text_color_title = 2131361864;
        public static int translucent_background = 2131361828;
        public static int transparent = 2131361827;
        public static int vote_down_blue = 1023803395;
        public static int vote_up_orange = 1023803394;
        public static int vpi__background_holo_dark = 2131361801;
        public static int vpi__background_holo_light = 2131361802;
        public static int vpi__bright_foreground_disabled_holo_dark = 2131361803;
        public static int vpi__bright_foreground_disabled_holo_light = 2131361804;
        public static int vpi__bright_foreground_holo_dark = 2131361805;
        public static int vpi__bright_foreground_holo_light = 2131361806;
        public static int vpi__bright_foreground_inverse_holo_dark = 2131361807;
        public static int vpi__bright_foreground_inverse_holo_light = 2131361808;
        /**
         * white (2131361829) and white_a70 (2131361830) follow transparent (2131361827) and
         * translucent_background (2131361828), and black (2131361831) comes next.
         */
        public static int white = 2131361829;
        public static int white_a70 = 2131361830;
    }
}
