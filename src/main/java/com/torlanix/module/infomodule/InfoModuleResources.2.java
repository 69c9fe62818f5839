package com.torlanix.module.infomodule;

/**
 * String resource identifiers, grouped in the nested StringResourceIds class.
 */
public final class InfoModuleResources {


    /**
     * Each field is a static final int with a constant initializer, so the compiler copies its
     * value into every class that reads it. Changing a number here has no effect on callers until
     * they are recompiled as well.
     */
    public static final class StringResourceIds {
        /**
         * The ids rise by one in the order the names are listed, which is alphabetical. For
         * example, flash_buy_list is 2131689962 and force_logout_confirm is 2131689963. Keep new
         * entries in name order so the numbering stays easy to check.
         */
        public static final int flash_buy_list = 2131689962;
        public static final int force_logout_confirm = 2131689963;
        public static final int freegift_mustbuy_title = 2131689964;
        public static final int fullfill_dollar = 2131689965;
        public static final int fullfill_dollar_to_upgrade = 2131689966;
        /**
         * The ga_ prefix groups the analytics-related string ids. The words that follow (action,
         * category, label, screen_name) mark which part of an analytics event each string fills.
         */
        public static final int ga_action_activity_share = 2131689967;
        public static final int ga_action_addshoppingcart = 2131689968;
        public static final int ga_action_addshoppingcartsku = 2131689969;
        public static final int ga_action_addshoppingcartsku_bottom = 2131689970;
        public static final int ga_action_addshoppingcartsku_content = 2131689971;
        public static final int ga_action_app_open = 2131689972;
        public static final int ga_action_branding = 2131689973;
        public static final int ga_action_btn_press = 2131689974;
        public static final int ga_action_buy_extra_click_cart = 2131689975;
        public static final int ga_action_buy_extra_click_product = 2131689976;
        public static final int ga_action_buy_extra_view = 2131689977;
        public static final int ga_action_buynow = 2131689978;
        public static final int ga_action_buynowsku = 2131689979;
        public static final int ga_action_carouselbanner = 2131689980;
        public static final int ga_action_category_display = 2131689981;
        public static final int ga_action_click_4 = 2131689982;
        public static final int ga_action_click_other = 2131689983;
        public static final int ga_action_clickhomepagebanner = 2131689984;
        public static final int ga_action_first_open = 2131689985;
        public static final int ga_action_freegiftpage = 2131689986;
        public static final int ga_action_home = 2131689987;
        public static final int ga_action_location_member = 2131689988;
        public static final int ga_action_member = 2131689989;
        public static final int ga_action_memberzone = 2131689990;
        public static final int ga_action_message_press = 2131689991;
        public static final int ga_action_notify_announcement = 2131689992;
        public static final int ga_action_o2o_barcode = 2131689993;
        public static final int ga_action_o2o_custom = 2131689994;
        public static final int ga_action_product_page_add_to_trace = 2131689995;
        public static final int ga_action_product_page_applicable_activity = 2131689996;
        public static final int ga_action_product_page_click_category = 2131689997;
        public static final int ga_action_product_page_click_delivery = 2131689998;
        public static final int ga_action_product_page_click_goto_top = 2131689999;
        public static final int ga_action_product_page_click_related = 2131690000;
        public static final int ga_action_product_page_click_sku = 2131690001;
        public static final int ga_action_product_page_click_switch_tab = 2131690002;
        public static final int ga_action_product_page_click_youtube = 2131690003;
        public static final int ga_action_product_page_click_zoom = 2131690004;
        public static final int ga_action_product_page_page_change = 2131690005;
        public static final int ga_action_product_page_share = 2131690006;
        public static final int ga_action_promotepagev2_select_sku = 2131690007;
        public static final int ga_action_promotion_detail_click_add_item_button = 2131690008;
        public static final int ga_action_promotion_detail_click_basket_calculate_layout = 2131690009;
        public static final int ga_action_promotion_detail_click_basket_switch = 2131690010;
        public static final int ga_action_promotion_detail_click_go_to_shopping_cart = 2131690011;
        public static final int ga_action_promotion_detail_click_remove_item_button = 2131690012;
        public static final int ga_action_promotion_discount_list_change_tab = 2131690013;
        public static final int ga_action_promotion_discount_list_click_item = 2131690014;
        public static final int ga_action_pull_to_refresh = 2131690015;
        public static final int ga_action_pushArrival = 2131690016;
        public static final int ga_action_push_press = 2131690017;
        public static final int ga_action_remove_item = 2131690018;
        public static final int ga_action_salepage_tab = 2131690019;
        public static final int ga_action_share;
        public static final int ga_action_staticbanner = 2131690021;
        public static final int ga_action_theme_a = 2131690022;
        public static final int ga_action_theme_default = 2131690023;
        public static final int ga_action_trace_salepage = 2131690024;
        public static final int ga_action_trades_order = 2131690025;
        public static final int ga_activity_detail = 2131690026;
        public static final int ga_addshoppingcart_hassku_action = 2131690027;
        public static final int ga_addshoppingcart_immediately_label = 2131690028;
        public static final int ga_addshoppingcart_label = 2131690029;
        public static final int ga_addshoppingcart_nosku_action = 2131690030;
        public static final int ga_app_trackingId = 2131690031;
        public static final int ga_btn_press = 2131690032;
        public static final int ga_cancelgoodsrequest = 2131690033;
        public static final int ga_category_activity = 2131690034;
        public static final int ga_category_app_open = 2131690035;
        public static final int ga_category_gcm_msg = 2131690036;
        public static final int ga_category_homepage_cms = 2131690037;
        public static final int ga_category_layout_template = 2131690038;
        public static final int ga_category_navibar = 2131690039;
        public static final int ga_category_o2o_block = 2131690040;
        public static final int ga_category_product_page = 2131690041;
        public static final int ga_category_productpage = 2131690042;
        public static final int ga_category_promotepage = 2131690043;
        public static final int ga_category_promotepage_shoppingcart = 2131690044;
        public static final int ga_category_promotepagev2 = 2131690045;
        public static final int ga_category_promotepagev2_select_item = 2131690046;
        public static final int ga_category_promotepagev2_shoppingcart = 2131690047;
        public static final int ga_category_promotion_detail_add_item = 2131690048;
        public static final int ga_category_promotion_detail_basket = 2131690049;
        public static final int ga_category_promotion_detail_go_to_shopping_cart = 2131690050;
        public static final int ga_category_promotion_detail_remove_basket_item = 2131690051;
        public static final int ga_category_promotion_discount_list = 2131690052;
        public static final int ga_category_reward_point = 2131690053;
        public static final int ga_category_search = 2131690054;
        public static final int ga_category_share_activity_detail = 2131690055;
        public static final int ga_category_share_coupon = 2131690056;
        public static final int ga_category_share_ecoupon = 2131690057;
        public static final int ga_category_share_infomodule_album;
        public static final int ga_category_share_infomodule_article;
        public static final int ga_category_share_infomodule_video;
        public static final int ga_category_share_product_page = 2131690061;
        public static final int ga_category_share_shopppingcart_product_page = 2131690062;
        public static final int ga_category_share_siedbar = 2131690063;
        public static final int ga_category_shoppingcart = 2131690064;
        public static final int ga_category_shoppingcart_buyextra = 2131690065;
        public static final int ga_category_shoppingcart_productpage = 2131690066;
        public static final int ga_category_shoppingcart_threshold_buyextra = 2131690067;
        public static final int ga_category_tracepage = 2131690068;
        public static final int ga_category_ui_action = 2131690069;
        public static final int ga_changegoodsrequest = 2131690070;
        public static final int ga_coupon_location_wizard_pair = 2131690071;
        public static final int ga_coupon_prefecture = 2131690072;
        public static final int ga_coupon_using_check = 2131690073;
        public static final int ga_coupon_using_use = 2131690074;
        public static final int ga_data_action_favorite_add_trace = 2131690075;
        public static final int ga_data_action_favorite_remove_trace = 2131690076;
        public static final int ga_data_action_favorite_remove_trace_remove_button = 2131690077;
        public static final int ga_data_action_favorite_remove_trace_swipe = 2131690078;
        public static final int ga_data_action_login_fb = 2131690079;
        public static final int ga_data_action_login_phone = 2131690080;
        public static final int ga_data_action_login_thirdparty = 2131690081;
        public static final int ga_data_action_register_fb = 2131690082;
        public static final int ga_data_action_register_phone = 2131690083;
        public static final int ga_data_action_search_history = 2131690084;
        public static final int ga_data_action_search_hot_suggest = 2131690085;
        public static final int ga_data_action_search_search = 2131690086;
        public static final int ga_data_action_search_suggest = 2131690087;
        public static final int ga_data_action_shoppingcart_delete = 2131690088;
        public static final int ga_data_category_favorite_history = 2131690089;
        public static final int ga_data_category_favorite_homepage = 2131690090;
        public static final int ga_data_category_favorite_homepage_pagesalepagelist = 2131690091;
        public static final int ga_data_category_favorite_hot_sale = 2131690092;
        public static final int ga_data_category_favorite_infomodule_album;
        public static final int ga_data_category_favorite_infomodule_article;
        public static final int ga_data_category_favorite_infomodule_video;
        public static final int ga_data_category_favorite_product_page = 2131690096;
        public static final int ga_data_category_favorite_productpage_relate_product = 2131690097;
        public static final int ga_data_category_favorite_salepagelist = 2131690098;
        public static final int ga_data_category_favorite_search_result = 2131690099;
        public static final int ga_data_category_favorite_shoppingcart = 2131690100;
        public static final int ga_data_category_favorite_trace = 2131690101;
        public static final int ga_data_category_login = 2131690102;
        public static final int ga_data_category_register = 2131690103;
        public static final int ga_data_category_search = 2131690104;
        public static final int ga_data_category_shopingcart = 2131690105;
        public static final int ga_data_label_completed = 2131690106;
        public static final int ga_ecommerce_viewproduct = 2131690107;
        public static final int ga_ecommerce_viewproduct_shoppingcart = 2131690108;
        public static final int ga_ecoupon_detail = 2131690109;
        /**
         * The numbering is not continuous. ga_ecoupon_detail is 2131690109 and the next entry here
         * is 2131690115, so five values have no field in this class. Do not assume that one id
         * plus one is always the next listed name.
         */
        public static final int ga_fanpage_list_page = 2131690115;
        public static final int ga_fillin_shoppingcart_data = 2131690116;
        public static final int ga_free_gift_salepage_list = 2131690117;
        public static final int ga_freegift_shoppingcart = 2131690118;
        public static final int ga_global_apptracker = 2131690119;
        public static final int ga_global_dryRun = 2131690120;
        public static final int ga_global_logLevel = 2131690121;
        public static final int ga_global_reportUncaughtExceptions = 2131690122;
        public static final int ga_infomodule_album_detail;
        public static final int ga_infomodule_detail;
        public static final int ga_infomodule_video_detail;
        /**
         * There is another gap here: the three infomodule ids listed before this line come after
         * ga_global_reportUncaughtExceptions at 2131690122, and this line starts again at
         * 2131690126.
         */
        public static final int ga_label_birthday_present_has_data = 2131690126;
        public static final int ga_label_brandtour = 2131690127;
        public static final int ga_label_buy_extra_click_cart = 2131690128;
        public static final int ga_label_buy_extra_click_product = 2131690129;
        public static final int ga_label_click_has_free_gift_circle = 2131690130;
        public static final int ga_label_consume_record = 2131690131;
        /**
         * The name repeats "ga_label" on purpose in the identifier as it stands. Callers refer to
         * it by this exact spelling, so renaming it breaks every reference.
         */
        public static final int ga_label_ga_label_sale_click_search_other = 2131690137;
        public static final int ga_label_hot_sale_sale_page = 2131690138;
        public static final int ga_label_location_member_binding = 2131690140;
        public static final int ga_label_location_member_binding_btn = 2131690141;
        public static final int ga_label_location_reward_free_gift = 2131690142;
        /**
         * The numbers jump from 2131690142 to 2131690146. Only the ids shown in this class can be
         * referred to through it.
         */
        public static final int ga_label_logout = 2131690146;
        public static final int ga_label_member_button_information_already = 2131690147;
        public static final int ga_label_member_button_missing_data = 2131690148;
        public static final int ga_label_member_data_save_btn = 2131690149;
        public static final int ga_label_o2o_group1 = 2131690151;
        public static final int ga_label_o2o_group2 = 2131690152;
        public static final int ga_label_o2o_show_barcode = 2131690153;
        public static final int ga_label_open_card_button_information_already = 2131690154;
        public static final int ga_label_open_card_button_missing_data = 2131690155;
        public static final int ga_label_product_page_page_change_click_to_second = 2131690157;
        public static final int ga_label_product_page_page_change_first_to_second = 2131690158;
        public static final int ga_label_product_page_page_change_second_to_first = 2131690159;
        public static final int ga_label_product_page_sku = 2131690160;
        public static final int ga_label_product_page_tab_detail = 2131690161;
        public static final int ga_label_product_page_tab_info = 2131690162;
        public static final int ga_label_product_page_tab_recommend = 2131690163;
        public static final int ga_label_promotion_discount_list_click_item_other = 2131690164;
        public static final int ga_label_promotion_discount_list_click_item_picture = 2131690165;
        public static final int ga_label_promotion_discount_list_coming_to_end_tab = 2131690166;
        public static final int ga_label_promotion_discount_list_member_loyalty_tab = 2131690167;
        public static final int ga_label_promotion_discount_list_newest_tab = 2131690168;
        public static final int ga_label_promotion_flipper = 2131690169;
        public static final int ga_label_receive_and_click_notify_sms = 2131690170;
        public static final int ga_label_receive_sms_link = 2131690171;
        public static final int ga_label_reward_detail = 2131690174;
        public static final int ga_label_reward_gift_detail = 2131690175;
        public static final int ga_label_reward_point = 2131690176;
        public static final int ga_label_sale_click_search_4 = 2131690177;
        public static final int ga_label_select_exchange_reward_free_gift = 2131690178;
        public static final int ga_label_single_exchange_reward_free_gift = 2131690180;
        public static final int ga_label_sp_banner = 2131690181;
        public static final int ga_label_sp_blog_official = 2131690182;
        public static final int ga_label_sp_carouse = 2131690183;
        public static final int ga_label_sp_empty = 2131690184;
        public static final int ga_label_sp_hotspot_ad = 2131690185;
        public static final int ga_label_sp_hotspot_text = 2131690186;
        public static final int ga_label_sp_image = 2131690187;
        public static final int ga_label_sp_rcmd_cat_official = 2131690188;
        public static final int ga_label_sp_theme_ad = 2131690189;
        public static final int ga_label_sp_theme_pd = 2131690190;
        /**
         * This group is spelled "lable", not "label". The fields are looked up by these exact
         * names, so correcting the spelling here would break every caller that uses them.
         */
        public static final int ga_lable_shoppingcart_activity_word_mention = 2131690194;
        public static final int ga_lable_shoppingcart_cancel_btn = 2131690195;
        public static final int ga_lable_shoppingcart_change_saleitem_number = 2131690196;
        public static final int ga_lable_shoppingcart_next_step = 2131690197;
        public static final int ga_lable_shoppingcart_promotion_match = 2131690198;
        public static final int ga_lable_shoppingcart_promotion_non_match = 2131690199;
        public static final int ga_lable_shoppingcart_remove_saleitem = 2131690200;
        public static final int ga_lable_shoppingcart_saleitem = 2131690201;
        public static final int ga_lable_shoppingcart_saleitem_move_to_fav = 2131690202;
        public static final int ga_lable_shoppingcart_shipping = 2131690203;
        public static final int ga_live_action = 2131690204;
        /**
         * There is a gap before this line: ga_live_action is 2131690204 and ga_member is
         * 2131690210.
         */
        public static final int ga_member = 2131690210;
        public static final int ga_member_barcode = 2131690211;
        public static final int ga_member_ecoupon = 2131690212;
        public static final int ga_member_history = 2131690213;
        public static final int ga_member_level_page = 2131690214;
        public static final int ga_member_notify = 2131690215;
        public static final int ga_member_page = 2131690216;
        public static final int ga_my_ecoupon = 2131690217;
        public static final int ga_navibar_action_search = 2131690218;
        public static final int ga_navibar_action_shoppingcart = 2131690219;
        /**
         * The numbers skip from 2131690219 to 2131690224 between the navibar entries and this one.
         */
        public static final int ga_page_promote_discount = 2131690224;
        public static final int ga_promote_activity_screen_name = 2131690226;
        public static final int ga_promote_detail_page = 2131690227;
        public static final int ga_promote_discount_salepage_click_action = 2131690228;
        public static final int ga_promote_enter_detail_label = 2131690229;
        public static final int ga_promote_enter_detail_page = 2131690230;
        public static final int ga_promote_live_full_screen_category = 2131690231;
        public static final int ga_promote_live_screen_view = 2131690232;
        public static final int ga_promote_live_send_thumbsup_action = 2131690233;
        public static final int ga_promote_live_sendmsg_action = 2131690234;
        public static final int ga_promote_switch_category = 2131690235;
        public static final int ga_promote_switch_category_action = 2131690236;
        public static final int ga_promotion_discount_salepage_click_category = 2131690237;
        public static final int ga_push_click = 2131690238;
        public static final int ga_returngoodsinfo = 2131690239;
        public static final int ga_returngoodsrequest = 2131690240;
        public static final int ga_screen_name_category_list = 2131690241;
        public static final int ga_screen_name_coupon_detail = 2131690242;
        public static final int ga_screen_name_edit_member_zone = 2131690243;
        public static final int ga_screen_name_fill_in_info = 2131690244;
        /**
         * "recommandation" is kept as it is spelled, because the field is referenced by this exact
         * name.
         */
        public static final int ga_screen_name_infomodule_recommandation;
        public static final int ga_screen_name_member_zone_page = 2131690246;
        public static final int ga_screen_name_msg_notify = 2131690247;
        public static final int ga_screen_name_my_fav = 2131690248;
        public static final int ga_screen_name_o2o_location_detail = 2131690249;
        public static final int ga_screen_name_o2o_location_list = 2131690250;
        public static final int ga_screen_name_product_sku_relay_page = 2131690251;
        public static final int ga_screen_name_reward_all_choose_gift = 2131690252;
        public static final int ga_screen_name_reward_detail = 2131690253;
        public static final int ga_screen_name_reward_gift_detail = 2131690254;
        public static final int ga_screen_name_reward_my_point = 2131690255;
        public static final int ga_screen_name_reward_point = 2131690256;
        public static final int ga_screen_name_salepage_history = 2131690257;
        public static final int ga_screen_name_search_page = 2131690258;
        public static final int ga_screen_name_setting_page = 2131690259;
        public static final int ga_screen_name_share_app_qrcode = 2131690260;
        public static final int ga_screen_name_shop_main_tab_fb_page = 2131690261;
        public static final int ga_screen_name_shop_main_tab_home = 2131690262;
        /**
         * "slae" is part of this field's name as written. Callers must use the same spelling.
         */
        public static final int ga_screen_name_shop_main_tab_hot_slae_ranking = 2131690263;
        public static final int ga_screen_name_shop_main_tab_infomodule = 2131690264;
        public static final int ga_screen_name_shop_main_tab_location = 2131690265;
        public static final int ga_screen_name_shop_main_tab_promotion_list = 2131690266;
        public static final int ga_screen_name_shop_main_tab_salepage_list = 2131690267;
        public static final int ga_screen_name_shoppingcart_finish_order = 2131690268;
        public static final int ga_screen_name_sidebar_page = 2131690269;
        public static final int ga_screen_name_single_point_reward_free_gift = 2131690270;
        public static final int ga_shop_ecoupon_list = 2131690271;
        public static final int ga_shop_hot_sale_ranking = 2131690272;
        public static final int ga_shoppingcart_category = 2131690273;
        public static final int ga_shoppingcart_check_salepage = 2131690274;
        public static final int ga_shoppingcart_checkout_and_delivery = 2131690275;
        public static final int ga_shoppingcart_checkout_and_delivery_nextstep = 2131690276;
        public static final int ga_shoppingcart_checkout_and_delivery_page = 2131690277;
        public static final int ga_shoppingcart_delivery_click_times = 2131690278;
        public static final int ga_shoppingcart_my_ecoupon = 2131690279;
        public static final int ga_shoppingcart_other_option = 2131690280;
        public static final int ga_shoppingcart_pay_click_times = 2131690281;
        public static final int ga_shoppingcart_pay_finish = 2131690282;
        public static final int ga_shoppingcart_payment_and_delivery_category = 2131690283;
        public static final int ga_shoppingcart_productplus_add_shoppingcart = 2131690284;
        public static final int ga_shoppingcart_promote_activity_screen_name = 2131690285;
        public static final int ga_shoppingcart_reachqty_add_shoppingcart = 2131690286;
        public static final int ga_shoppingcart_swipe_remove = 2131690287;
        public static final int ga_sidebar_action_about = 2131690288;
        public static final int ga_sidebar_action_activity = 2131690289;
        public static final int ga_sidebar_action_ecoupon = 2131690290;
        public static final int ga_sidebar_action_history = 2131690291;
        public static final int ga_sidebar_action_infomodule = 2131690292;
        public static final int ga_sidebar_action_login = 2131690293;
        public static final int ga_sidebar_action_product_category = 2131690294;
        public static final int ga_sidebar_action_promotion = 2131690295;
        public static final int ga_sidebar_action_shophome = 2131690296;
        public static final int ga_sidebar_action_store = 2131690297;
        public static final int ga_sidebar_category = 2131690298;
        public static final int ga_sidebar_label_add_to_line = 2131690299;
        public static final int ga_sidebar_label_album = 2131690300;
        public static final int ga_sidebar_label_article = 2131690301;
        public static final int ga_sidebar_label_coupon = 2131690302;
        public static final int ga_sidebar_label_fanpage = 2131690303;
        public static final int ga_sidebar_label_location = 2131690304;
        public static final int ga_sidebar_label_locationwizard = 2131690305;
        public static final int ga_sidebar_label_member_barcode = 2131690306;
        public static final int ga_sidebar_label_referee = 2131690307;
        public static final int ga_sidebar_label_rewardpoint = 2131690308;
        public static final int ga_sidebar_label_setting = 2131690309;
        public static final int ga_sidebar_label_shareapp = 2131690310;
        public static final int ga_sidebar_label_shopintro = 2131690311;
        public static final int ga_sidebar_label_video = 2131690312;
        public static final int ga_switching_tab_shop_login = 2131690313;
        public static final int ga_switching_tab_smartphone_login_register = 2131690314;
        public static final int ga_tradesorderdetail = 2131690315;
        public static final int ga_tradesorderlist = 2131690316;
        public static final int ga_ui_action = 2131690317;
        public static final int ga_wording_add_to_shoppingcart = 2131690318;
        /**
         * This is the last and highest id in the class, 2131690319. It sits 357 above the first
         * one, flash_buy_list at 2131689962. The class holds fewer fields than that span because
         * of the gaps noted above.
         */
        public static final int ga_wording_go_to_shoppingcart_now = 2131690319;
    }


}
