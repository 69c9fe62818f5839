package com.torlanix.module.infomodule;

/**
 * Holds int identifiers grouped by resource kind. This class has only static nested classes and
 * cannot be extended. Code outside uses the values only as opaque keys, so no arithmetic on them
 * is meaningful.
 */
public final class InfoModuleResources {

    /**
     * String resource identifiers. Two fields must never share a value, or a lookup by one name
     * would return the other's text. The numbers mostly rise by one in declaration order, but
     * nothing in the code depends on that order.
     */
    public static final class StringResourceIds {
        /**
         * Fields declared without an initializer here are blank finals set in the static block
         * below, so they are not compile-time constants. Callers read them at run time after class
         * initialization instead of having the number copied into their own class files. They also
         * cannot be used as case labels in a switch. Each of them must be assigned exactly once in
         * the static block, or the class will not compile.
         */
        public static final int ga_action_share;

        public static final int ga_category_share_infomodule_album;

        public static final int ga_category_share_infomodule_article;

        public static final int ga_category_share_infomodule_video;

        public static final int ga_data_category_favorite_infomodule_album;

        public static final int ga_data_category_favorite_infomodule_article;

        public static final int ga_data_category_favorite_infomodule_video;

        public static final int ga_infomodule_album_detail;

        public static final int ga_infomodule_detail;

        public static final int ga_infomodule_video_detail;

        public static final int ga_screen_name_infomodule_recommandation;

        /**
         * The infomodule_* and ga_* identifiers in this block all get their values in the static
         * block. They behave the same way as the other blank finals: they are read at run time and
         * are not inlined.
         */
        public static final int infomodule_album;

        public static final int infomodule_album_serial;

        public static final int infomodule_article;

        public static final int infomodule_article_serial;

        public static final int infomodule_detail_outdateMessage;

        public static final int infomodule_recommandation;

        public static final int infomodule_video;

        public static final int infomodule_video_serial;

        /**
         * From here on, each field is initialized where it is declared, so it is a constant
         * expression. Java inlines the number into any class that reads it. Changing one of these
         * values only reaches callers that are recompiled against this class.
         */
        public static final int salepage_order_c = 2131690782;

        public static final int salepage_order_p = 2131690783;

        public static final int salepage_order_s = 2131690784;

        public static final int salepage_oversea_shipping = 2131690785;

        public static final int salepage_paymentmethod_installment_bank_count = 2131690786;

        public static final int salepage_purchase_extra = 2131690787;

        public static final int salepage_sale_out = 2131690788;

        public static final int salepage_shippingType_2 = 2131690789;

        public static final int salepage_shippingType_2_days_not_set = 2131690790;

        public static final int salepage_shippingType_2_days_set = 2131690791;

        public static final int salepage_shippingType_3 = 2131690792;

        public static final int salepage_shippingType_4 = 2131690793;

        public static final int salepage_shippingType_5 = 2131690794;

        public static final int scheme_coupon_detail = 2131690795;

        public static final int scheme_coupon_history = 2131690796;

        public static final int scheme_coupon_list = 2131690797;

        public static final int scheme_coupon_offline_use = 2131690798;

        public static final int scheme_coupon_online_use = 2131690799;

        public static final int scheme_coupon_point_exchange_list = 2131690800;

        public static final int scheme_homepage = 2131690801;

        public static final int scheme_hotsale = 2131690802;

        public static final int scheme_infomodule_detail = 2131690803;

        public static final int scheme_infomodule_list = 2131690804;

        public static final int scheme_infomodule_recommendation = 2131690805;

        public static final int scheme_login = 2131690806;

        public static final int scheme_memberzone_loyalty_point = 2131690807;

        public static final int scheme_my_coupon = 2131690808;

        public static final int scheme_productpage = 2131690809;

        public static final int scheme_promotion = 2131690810;

        public static final int scheme_promotion_free_gift_detail = 2131690811;

        public static final int scheme_promotion_info = 2131690812;

        public static final int scheme_promotion_list = 2131690813;

        public static final int scheme_search = 2131690814;

        public static final int scheme_shoppingcart = 2131690815;

        public static final int scheme_shoppingcart_delivery_other_potion = 2131690816;

        public static final int scheme_shoppingcart_pay_ready = 2131690817;

        public static final int scheme_shoppingcart_product_webview = 2131690818;

        public static final int scheme_shoppingcart_reachqty = 2131690819;

        public static final int scheme_shoppingcart_reachqty_promote_rule = 2131690820;

        public static final int scheme_shoppingcart_store_list = 2131690821;

        public static final int search_clear_history = 2131690822;

        public static final int search_filter = 2131690823;

        public static final int search_filter_category = 2131690824;

        public static final int search_filter_category_all = 2131690825;

        public static final int search_filter_choose_condition = 2131690826;

        public static final int search_filter_pay_type = 2131690827;

        public static final int search_filter_reset = 2131690828;

        public static final int search_filter_shipping_type = 2131690829;

        public static final int search_history = 2131690830;

        public static final int search_hot_suggest = 2131690831;

        public static final int search_less_history = 2131690832;

        public static final int search_menu_title = 2131690833;

        public static final int search_more_history = 2131690834;

        public static final int search_no_data = 2131690835;

        public static final int search_no_more_data = 2131690836;

        public static final int search_order_c = 2131690837;

        public static final int search_order_h = 2131690838;

        public static final int search_order_l = 2131690839;

        public static final int search_order_n = 2131690840;

        public static final int search_page_title = 2131690841;

        public static final int search_price_max = 2131690842;

        public static final int search_price_min = 2131690843;

        public static final int search_price_range_1 = 2131690844;

        public static final int search_price_range_2 = 2131690845;

        public static final int search_price_range_3 = 2131690846;

        public static final int search_salepage_count_end = 2131690847;

        public static final int search_salepage_count_head = 2131690848;

        public static final int search_salepage_title = 2131690849;

        public static final int searchview_hint = 2131690850;

        public static final int select_coupon_caculate_description = 2131690851;

        public static final int select_coupon_circular_count = 2131690852;

        public static final int send = 2131690853;

        public static final int send_msg_time_left_android = 2131690854;

        public static final int servicedescription_child_des1 = 2131690855;

        public static final int servicedescription_child_des2 = 2131690856;

        public static final int servicedescription_child_des3 = 2131690857;

        public static final int servicedescription_child_des4 = 2131690858;

        public static final int servicedescription_child_des5 = 2131690859;

        public static final int servicedescription_child_des6 = 2131690860;

        public static final int servicedescription_child_des7 = 2131690861;

        public static final int servicedescription_child_head1 = 2131690862;

        public static final int servicedescription_child_head2 = 2131690863;

        public static final int servicedescription_child_head3 = 2131690864;

        public static final int servicedescription_child_head4 = 2131690865;

        public static final int servicedescription_child_head5 = 2131690866;

        public static final int servicedescription_child_head6 = 2131690867;

        public static final int servicedescription_child_head7 = 2131690868;

        public static final int servicedescription_child_ref1 = 2131690869;

        public static final int servicedescription_child_ref5 = 2131690870;

        public static final int servicedescription_child_ref6 = 2131690871;

        public static final int servicedescription_child_ref7 = 2131690872;

        public static final int servicedescription_head1 = 2131690873;

        public static final int servicedescription_head2 = 2131690874;

        public static final int servicedescription_head6 = 2131690875;

        public static final int setting_3rd_party_sorfware_notice = 2131690876;

        public static final int setting_clear_temp_msg = 2131690877;

        public static final int setting_clear_temp_title = 2131690878;

        public static final int setting_ecoupon_msg = 2131690879;

        public static final int setting_ecoupon_title = 2131690880;

        public static final int setting_email_notify_title = 2131690881;

        public static final int setting_email_price_drop_title = 2131690882;

        public static final int setting_email_promotion_title = 2131690883;

        public static final int setting_email_trades_order_title = 2131690884;

        public static final int setting_network_disable_msg = 2131690885;

        public static final int setting_notify_title = 2131690886;

        public static final int setting_other_title = 2131690887;

        public static final int setting_price_drop_msg = 2131690888;

        public static final int setting_price_drop_title = 2131690889;

        public static final int setting_privacy_announcement = 2131690890;

        public static final int setting_promotion_msg = 2131690891;

        public static final int setting_promotion_title = 2131690892;

        public static final int setting_qa_msg = 2131690893;

        public static final int setting_qa_title = 2131690894;

        public static final int setting_rating_msg = 2131690895;

        public static final int setting_rating_title = 2131690896;

        public static final int setting_referee_msg1 = 2131690897;

        public static final int setting_referee_msg2 = 2131690898;

        public static final int setting_referee_msg3 = 2131690899;

        public static final int setting_referee_msg4 = 2131690900;

        public static final int setting_service_announcement = 2131690901;

        public static final int setting_sms_notify_title = 2131690902;

        public static final int setting_sms_promote_alert_msg = 2131690903;

        public static final int setting_sms_promote_alert_title = 2131690904;

        public static final int setting_sms_promote_msg = 2131690905;

        public static final int setting_sms_promote_title = 2131690906;

        public static final int setting_trades_order_msg = 2131690907;

        public static final int setting_trades_order_title = 2131690908;

        public static final int setting_version_title = 2131690909;

        public static final int settings_cms_color_config = 2131690910;

        public static final int settings_coupon_point_exchange_config = 2131690911;

        public static final int settings_loyalty_point_config = 2131690912;

        public static final int settings_qa_server_setting_button = 2131690913;

        public static final int settings_qa_server_setting_connect_to_qa = 2131690914;

        public static final int settings_qa_server_setting_description = 2131690915;

        public static final int settings_save_qa_server_setting_success_message = 2131690916;

        public static final int share = 2131690917;

        public static final int share_app_content = 2131690918;

        public static final int share_app_desc = 2131690919;

        public static final int share_app_facebook_content = 2131690920;

        public static final int share_app_facebook_title = 2131690921;

        public static final int share_app_line_title = 2131690922;

        public static final int share_app_mail_content = 2131690923;

        public static final int share_app_mail_title = 2131690924;

        public static final int share_app_sidebar_title = 2131690925;

        public static final int share_app_sms_title = 2131690926;

        public static final int share_app_text_copy = 2131690927;

        public static final int share_choose_e_mail_app = 2131690928;

        public static final int share_coupon_desc = 2131690929;

        public static final int share_ecoupon_desc = 2131690930;

        public static final int share_ecoupon_firstdownload_desc = 2131690931;

        public static final int share_ecoupon_pointexchange_desc = 2131690932;

        public static final int share_email_content_with_format = 2131690933;

        public static final int share_email_title_with_format = 2131690934;

        public static final int share_fb_name_content_with_format = 2131690935;

        public static final int share_line_content_with_format = 2131690936;

        public static final int share_shop_name = 2131690937;

        public static final int share_sms_content_with_format = 2131690938;

        public static final int share_to_buy_dialog_message = 2131690939;

        public static final int share_to_buy_dialog_share = 2131690940;

        public static final int share_to_buy_dialog_title = 2131690941;

        public static final int shop_brand_o2o_not_login_msg_group = 2131690942;

        public static final int shop_brand_o2o_not_login_msg_point = 2131690943;

        public static final int shop_brand_o2o_not_setting_msg_group = 2131690944;

        public static final int shop_brand_o2o_not_setting_msg_point = 2131690945;

        public static final int shop_brand_o2o_point = 2131690946;

        public static final int shop_brand_o2o_point_register = 2131690947;

        public static final int shop_brand_o2o_point_write_data = 2131690948;

        public static final int shop_brand_o2o_points = 2131690949;

        public static final int shop_brand_o2o_points_out_of_range = 2131690950;

        public static final int shop_closed = 2131690951;

        public static final int shop_customer_line = 2131690952;

        public static final int shop_customer_phone = 2131690953;

        public static final int shop_customer_phone_ext = 2131690954;

        public static final int shop_customer_sned_message = 2131690955;

        public static final int shop_home_arrange_confirm = 2131690956;

        public static final int shop_home_coupon_first_download_dialog_sub_title = 2131690957;

        public static final int shop_home_coupon_first_download_dialog_title = 2131690958;

        public static final int shop_home_dialog_dollar_price = 2131690959;

        public static final int shop_home_dialog_left_btn = 2131690960;

        public static final int shop_home_dialog_right_btn = 2131690961;

        public static final int shop_home_ecoupon_draw_out_dialog_sub_title = 2131690962;

        public static final int shop_home_ecoupon_draw_out_dialog_title = 2131690963;

        public static final int shop_home_ecoupon_first_download_dialog_sub_title = 2131690964;

        public static final int shop_home_ecoupon_first_download_dialog_title = 2131690965;

        public static final int shop_home_page_config = 2131690966;

        public static final int shop_id = 2131690967;

        public static final int shop_info_supplier_company_address = 2131690968;

        public static final int shop_info_supplier_company_phone = 2131690969;

        public static final int shop_info_supplier_name = 2131690970;

        public static final int shop_information = 2131690971;

        public static final int shop_information_customer_services = 2131690972;

        public static final int shop_information_shopping = 2131690973;

        public static final int shop_related_products = 2131690974;

        /**
         * The value jumps from 2131690974 to 2131690977 here. Gaps like this are normal, and no
         * code may assume consecutive ids between neighbouring fields.
         */
        public static final int shopping_cart_navi_to_home = 2131690977;

        public static final int shopping_cart_select_family = 2131690978;

        public static final int shopping_cart_select_seven = 2131690979;

        /**
         * Another jump, from 2131690979 to 2131691059. Identifiers are looked up by field, never
         * by offset from a nearby field.
         */
        public static final int shoppingcart_select_coupon_combination = 2131691059;

        public static final int shoppingcart_shipping_cash_on_delivery = 2131691060;

        public static final int shoppingcart_shipping_family = 2131691062;

        public static final int shoppingcart_shipping_family_pickup = 2131691063;

        public static final int shoppingcart_shipping_home = 2131691066;

        public static final int shoppingcart_shipping_location_pickup = 2131691067;

        public static final int shoppingcart_shipping_oversea = 2131691068;

        public static final int shoppingcart_shipping_seven = 2131691069;

        public static final int shoppingcart_shipping_seven_pickup = 2131691070;

        /**
         * The sequence skips from 2131691070 to 2131691104. Each value stands on its own, and none
         * is derived from another.
         */
        public static final int sidebar_aboutus = 2131691104;

        public static final int sidebar_account = 2131691105;

        public static final int sidebar_badge_freegift = 2131691106;

        public static final int sidebar_badge_promote = 2131691107;

        public static final int sidebar_badge_promote_and_freegift = 2131691108;

        public static final int sidebar_badges_freegift = 2131691109;

        public static final int sidebar_badges_promote = 2131691110;

        public static final int sidebar_badges_promote_and_freegift = 2131691111;

        public static final int sidebar_badges_qrcode = 2131691112;

        public static final int sidebar_btn_login = 2131691113;

        public static final int sidebar_btn_logout = 2131691114;

        public static final int sidebar_card_badge_txt_badge = 2131691115;

        public static final int sidebar_cart = 2131691116;

        public static final int sidebar_category_all_goods = 2131691117;

        public static final int sidebar_coupon_list = 2131691118;

        public static final int sidebar_coupon_tag_freegift = 2131691119;

        public static final int sidebar_coupon_tag_new = 2131691120;

        public static final int sidebar_crm_coupon = 2131691121;

        public static final int sidebar_ecoupon_and_keyin_number = 2131691122;

        public static final int sidebar_fanpage = 2131691123;

        public static final int sidebar_history = 2131691124;

        public static final int sidebar_hottag_all_goods = 2131691125;

        public static final int sidebar_hottag_hotsale = 2131691126;

        public static final int sidebar_intro = 2131691127;

        public static final int sidebar_invoice_book = 2131691128;

        public static final int sidebar_item_aboutus = 2131691129;

        public static final int sidebar_item_addline = 2131691130;

        public static final int sidebar_item_announce = 2131691131;

        public static final int sidebar_item_couponlist = 2131691132;

        public static final int sidebar_item_crmcoupon = 2131691133;

        public static final int sidebar_item_ecoupon = 2131691134;

        public static final int sidebar_item_fanpage = 2131691135;

        public static final int sidebar_item_history = 2131691136;

        public static final int sidebar_item_home = 2131691137;

        public static final int sidebar_item_member_barcode = 2131691138;

        public static final int sidebar_item_members = 2131691139;

        public static final int sidebar_item_order_search = 2131691140;

        public static final int sidebar_item_physicalstore_info = 2131691141;

        public static final int sidebar_item_promotion = 2131691142;

        public static final int sidebar_item_rewardpoint = 2131691143;

        public static final int sidebar_item_settings = 2131691144;

        public static final int sidebar_item_wishlist = 2131691145;

        public static final int sidebar_location_book = 2131691146;

        public static final int sidebar_logout = 2131691147;

        public static final int sidebar_mall_question = 2131691148;

        public static final int sidebar_mall_service_intro = 2131691149;

        public static final int sidebar_member_barcode = 2131691150;

        public static final int sidebar_membercard_hello_welcome = 2131691151;

        public static final int sidebar_notify_announce = 2131691152;

        public static final int sidebar_physicalstore_info = 2131691153;

        public static final int sidebar_promotion_discount = 2131691154;

        public static final int sidebar_recommendation = 2131691155;

        public static final int sidebar_referee = 2131691156;

        public static final int sidebar_rewardpoint = 2131691157;

        public static final int sidebar_search = 2131691158;

        public static final int sidebar_section_about = 2131691159;

        public static final int sidebar_section_category = 2131691160;

        public static final int sidebar_section_recommendation = 2131691161;

        public static final int sidebar_section_store = 2131691162;

        public static final int sidebar_setting = 2131691163;

        public static final int sidebar_shop_category = 2131691164;

        public static final int sidebar_shop_home = 2131691165;

        public static final int sidebar_store = 2131691166;

        public static final int sidebar_trace_salepage = 2131691167;

        public static final int sidebar_user_login = 2131691168;

        public static final int sku_please_select_first_level = 2131691169;

        /**
         * Every constant here is an int in the positive range; 2131691170 is below
         * Integer.MAX_VALUE, 2147483647. Adding new identifiers well above this range could
         * overflow int if they were written as larger literals. The compiler would reject such a
         * literal.
         */
        public static final int status_bar_notification_info_overflow = 2131691170;

        public static final int sticker_words_tab = 2131691171;

        public static final int store_intro = 2131691172;

        public static final int storedetail_creditcard = 2131691173;

        public static final int storedetail_locationpickup = 2131691174;

        public static final int storedetail_parking = 2131691175;

        public static final int storedetail_wifi = 2131691176;

        public static final int strings_promote_add_promote = 2131691177;

        public static final int strings_promote_add_shopping_cart = 2131691178;

        /**
         * Gaps also appear between the promote strings, from 2131691178 to 2131691189 to
         * 2131691192. Adding a field here requires a value that is not already used elsewhere in
         * this class.
         */
        public static final int strings_promote_promote_title = 2131691189;

        public static final int strings_promote_time_between = 2131691192;

        public static final int suggest_update_dialog_message = 2131691200;

        public static final int suggest_update_dialog_title = 2131691201;

        public static final int suggest_update_dialog_update_button = 2131691202;

        public static final int taiwan_price_format = 2131691203;

        public static final int tell_staff_your_phone_and_id = 2131691204;

        public static final int to_new_msg = 2131691206;

        public static final int toast_favorite_add_success = 2131691207;

        public static final int toast_favorite_cancel = 2131691208;

        public static final int trace_add_shoppingcart = 2131691210;

        public static final int trace_salepage_delete = 2131691211;

        public static final int tray__authority = 2131691212;

        public static final int twd = 2131691213;

        public static final int unpin_message = 2131691215;

        public static final int update_nickname_fail = 2131691216;

        public static final int user_confirm_logout = 2131691217;

        public static final int user_login_id_incorrect_alert = 2131691220;

        public static final int user_login_id_pwd_isnull = 2131691221;

        public static final int user_login_id_validate = 2131691222;

        public static final int user_login_pwd_incorrect_alert = 2131691223;

        public static final int user_login_register_pwd_cfm_wrong_alert = 2131691224;

        public static final int user_welcome_with_format = 2131691226;

        public static final int version_name = 2131691227;

        public static final int video_error = 2131691228;

        public static final int video_view_tag = 2131691229;

        public static final int view_pager_bottom_sheet_behavior = 2131691230;

        public static final int web_flow_line_cancel = 2131691231;

        public static final int web_flow_line_confirm = 2131691232;

        public static final int web_flow_line_no_install_msg = 2131691233;

        public static final int web_flow_line_no_install_title = 2131691234;

        public static final int web_ref_path_prefix = 2131691235;

        public static final int web_ref_path_prefix_pattern = 2131691236;

        public static final int web_server_host_name = 2131691237;

        public static final int week_ago = 2131691238;

        public static final int weeks_ago = 2131691239;

        public static final int welcome_connection_error = 2131691240;

        public static final int welcome_is_no_network = 2131691241;

        public static final int welcome_please_check_network_or_wifi = 2131691242;

        public static final int welcome_reconnect = 2131691243;

        public static final int welcome_reconnect_or_reopen = 2131691244;

        public static final int welcome_show_membercard = 2131691245;

        public static final int year_ago = 2131691246;

        public static final int years_ago = 2131691247;

        static {
            // Assigns every blank final declared above, each exactly once. Removing one of these
            // lines leaves that field unassigned, which the compiler rejects. Moving the value to
            // the declaration would turn the field into a constant that callers inline.
            ga_action_share = 2131690020;
            ga_category_share_infomodule_album = 2131690058;
            ga_category_share_infomodule_article = 2131690059;
            ga_category_share_infomodule_video = 2131690060;
            ga_data_category_favorite_infomodule_album = 2131690093;
            ga_data_category_favorite_infomodule_article = 2131690094;
            ga_data_category_favorite_infomodule_video = 2131690095;
            ga_infomodule_album_detail = 2131690123;
            ga_infomodule_detail = 2131690124;
            ga_infomodule_video_detail = 2131690125;
            ga_screen_name_infomodule_recommandation = 2131690245;
            infomodule_album = 2131690338;
            infomodule_album_serial = 2131690339;
            infomodule_article = 2131690340;
            infomodule_article_serial = 2131690341;
            infomodule_detail_outdateMessage = 2131690342;
            infomodule_recommandation = 2131690344;
            infomodule_video = 2131690349;
            infomodule_video_serial = 2131690350;
        }
    }

    /**
     * Menu resource identifiers. They are kept in a separate range from the string identifiers, so
     * a menu id never equals a string id in this class.
     */
    public static final class MenuResourceIds {
        public static final int action_share = 2131492864;

        /**
         * Blank final like the infomodule strings, so it is not inlined into callers and is not
         * usable as a switch case label. Its neighbours declared with values are inlined
         * constants.
         */
        public static final int action_share_native;

        public static final int basic_menu = 2131492866;

        public static final int member_level_menu = 2131492871;

        public static final int memberzone_menu = 2131492872;

        public static final int new_o2o_map_menu = 2131492873;

        public static final int notify_menu = 2131492874;

        public static final int product_plus_menu = 2131492875;

        public static final int referee_menu = 2131492876;

        public static final int salepage_share_type = 2131492877;

        public static final int setting_menu = 2131492878;

        public static final int webview_menu = 2131492879;

        static {
            // The only assignment of action_share_native. Its value, 2131492865, falls between
            // action_share at 2131492864 and basic_menu at 2131492866.
            action_share_native = 2131492865;
        }
    }
}
