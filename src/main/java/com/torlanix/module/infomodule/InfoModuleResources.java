package com.torlanix.module.infomodule;

/**
 * Holder for integer identifiers, one per named entry. The class is final and exposes only nested
 * constants, so nothing here is meant to be instantiated or extended.
 */
public final class InfoModuleResources {

    /**
     * String resource identifier constants.
     */
    public static final class StringResourceIds {

        /**
         * Every field is a static final int with a constant initializer, so Java inlines the value
         * into each class that reads it. If a value here changes, every caller must be recompiled,
         * or it keeps the old number. The values rise strictly in declaration order, which matches
         * the alphabetical order of the names. No two fields share a value, so each identifier
         * names exactly one entry.
         */
        public static final int abc_action_bar_home_description = 2131689474;
        /**
         * Consecutive fields often differ by exactly one, as here: 2131689474 then 2131689475.
         * That pattern does not hold across the whole class, so never find a neighbour by adding
         * or subtracting one.
         */
        public static final int abc_action_bar_up_description = 2131689475;
        public static final int abc_action_menu_overflow_description = 2131689476;
        public static final int abc_action_mode_done = 2131689477;
        public static final int abc_activity_chooser_view_see_all = 2131689478;
        public static final int abc_activitychooserview_choose_application = 2131689479;
        public static final int abc_capital_off = 2131689480;
        public static final int abc_capital_on = 2131689481;
        public static final int abc_font_family_body_1_material = 2131689482;
        public static final int abc_font_family_body_2_material = 2131689483;
        public static final int abc_font_family_button_material = 2131689484;
        public static final int abc_font_family_caption_material = 2131689485;
        public static final int abc_font_family_display_1_material = 2131689486;
        public static final int abc_font_family_display_2_material = 2131689487;
        public static final int abc_font_family_display_3_material = 2131689488;
        public static final int abc_font_family_display_4_material = 2131689489;
        public static final int abc_font_family_headline_material = 2131689490;
        public static final int abc_font_family_menu_material = 2131689491;
        public static final int abc_font_family_subhead_material = 2131689492;
        public static final int abc_font_family_title_material = 2131689493;
        public static final int abc_search_hint = 2131689494;
        public static final int abc_searchview_description_clear = 2131689495;
        public static final int abc_searchview_description_query = 2131689496;
        public static final int abc_searchview_description_search = 2131689497;
        public static final int abc_searchview_description_submit = 2131689498;
        public static final int abc_searchview_description_voice = 2131689499;
        public static final int abc_shareactionprovider_share_with = 2131689500;
        public static final int abc_shareactionprovider_share_with_application = 2131689501;
        public static final int abc_toolbar_collapse_description = 2131689502;
        public static final int access_permission_denial = 2131689503;
        public static final int action_cart = 2131689504;
        public static final int action_logout = 2131689505;
        public static final int action_memberright = 2131689506;
        public static final int action_menu = 2131689507;
        public static final int action_refresh = 2131689508;
        public static final int action_search = 2131689509;
        public static final int action_share = 2131689510;
        public static final int action_share_fb = 2131689511;
        public static final int action_share_line = 2131689512;
        public static final int action_share_line2 = 2131689513;
        public static final int action_share_mail = 2131689514;
        public static final int action_share_qrcode = 2131689515;
        public static final int action_share_sms = 2131689516;
        public static final int action_share_sms2 = 2131689517;
        public static final int actionbar_title_91mai = 2131689518;
        public static final int actionbar_title_about_shop = 2131689519;
        public static final int actionbar_title_cant_register = 2131689520;
        public static final int actionbar_title_cart = 2131689521;
        public static final int actionbar_title_favgood = 2131689522;
        public static final int actionbar_title_invoice_book = 2131689523;
        public static final int actionbar_title_invoice_detail = 2131689524;
        public static final int actionbar_title_location_book = 2131689525;
        public static final int actionbar_title_location_wizard_pair = 2131689526;
        public static final int actionbar_title_loyalty_point_instruction = 2131689527;
        public static final int actionbar_title_memberzone = 2131689528;
        public static final int actionbar_title_notify_announce = 2131689529;
        public static final int actionbar_title_physicalstore_info = 2131689530;
        public static final int actionbar_title_privacy = 2131689531;
        public static final int actionbar_title_question = 2131689532;
        public static final int actionbar_title_setting = 2131689533;
        public static final int actionbar_title_shop_information = 2131689534;
        public static final int actionbar_title_specify_referee = 2131689535;
        public static final int actionbar_title_trade_detail = 2131689536;
        public static final int activity_activity_is_closed = 2131689537;
        public static final int activity_detail_serial = 2131689538;
        public static final int ad_view_tag = 2131689539;
        public static final int add_cart_choose_correct_prop_and_qty = 2131689540;
        public static final int add_cart_data_processing = 2131689541;
        public static final int add_cart_success = 2131689542;
        public static final int add_cart_supply_equals_max_quantity = 2131689543;
        public static final int add_my_shop_line = 2131689544;
        /**
         * There is a gap here. add_my_shop_line is 2131689544 and this field is 2131689546, so
         * 2131689545 has no name in this class. Code that walks the range by incrementing would
         * reach a value that matches no constant below.
         */
        public static final int alert_suggest_update_to_download = 2131689546;
        public static final int anchor_chat_mode = 2131689547;
        public static final int announcement_announce = 2131689548;
        public static final int announcement_closeapp = 2131689549;
        public static final int announcement_fore_update_title = 2131689550;
        public static final int announcement_go_update = 2131689551;
        public static final int announcement_update_title = 2131689552;
        public static final int app_name = 2131689553;
        public static final int app_rate_dialog_description = 2131689554;
        public static final int app_rate_dialog_later = 2131689555;
        public static final int app_rate_dialog_no_thanks = 2131689556;
        public static final int app_rate_dialog_rate = 2131689557;
        public static final int app_rate_dialog_title = 2131689558;
        public static final int app_server_host_name = 2131689559;
        public static final int appbar_scrolling_view_behavior = 2131689560;
        public static final int appflyer_currency_code = 2131689561;
        public static final int appflyer_event_name_af_content_view = 2131689562;
        public static final int appflyer_event_name_af_list_view = 2131689563;
        public static final int appflyer_use_91_register = 2131689564;
        public static final int appflyer_use_fb_register = 2131689565;
        public static final int attention = 2131689566;
        public static final int banner_flipper_crm_promotion_tag = 2131689567;
        public static final int bar_code_notice = 2131689568;
        public static final int basket_empty_hint = 2131689569;
        public static final int basket_go_to_shopping_cart = 2131689570;
        public static final int bottom_sheet_behavior = 2131689571;
        public static final int broadcast_state_ended = 2131689572;
        public static final int broadcast_state_offline = 2131689573;
        public static final int broadcast_state_wait_for_stream = 2131689574;
        public static final int btn_coupon__qualification_denied = 2131689575;
        public static final int btn_coupon_check = 2131689576;
        public static final int btn_coupon_out_of_limit = 2131689577;
        public static final int btn_coupon_take = 2131689578;
        public static final int btn_coupon_use = 2131689579;
        public static final int btn_coupon_used = 2131689580;
        public static final int btn_label_addtocart = 2131689581;
        public static final int btn_label_checkout = 2131689582;
        public static final int btn_label_selling_not_start = 2131689583;
        public static final int btn_label_selling_notify_me = 2131689584;
        public static final int btn_label_sku_add_to_promote_detail_basket = 2131689585;
        public static final int btn_label_sku_addtocart = 2131689586;
        public static final int btn_label_sku_checkout = 2131689587;
        public static final int btn_label_soldout = 2131689588;
        public static final int business_hours = 2131689589;
        public static final int cancel = 2131689590;
        public static final int category_tree_right = 2131689591;
        public static final int channel_name = 2131689592;
        public static final int character_counter_pattern = 2131689593;
        public static final int check_verification = 2131689594;
        /**
         * Another skipped value: check_verification is 2131689594 and this field is 2131689596, so
         * 2131689595 is not declared.
         */
        public static final int clear_browse_history = 2131689596;
        public static final int close_serial_mode = 2131689597;
        public static final int cms_blog_default_article_intro = 2131689598;
        public static final int cms_blog_default_article_title = 2131689599;
        public static final int cms_blog_default_tag = 2131689600;
        public static final int cms_blog_take_a_look = 2131689601;
        public static final int cms_item_product_no_title = 2131689602;
        public static final int cms_item_product_selling_qty = 2131689603;
        public static final int cms_item_title_default = 2131689604;
        /**
         * There is a gap before the com_facebook_ group. cms_item_title_default is 2131689604, so
         * 2131689605 is absent. The _f1gender and _m2gender fields that follow are separate
         * entries with their own ids, each one greater than its base name. A lookup keyed on the
         * base name alone will not return the variants.
         */
        public static final int com_facebook_device_auth_instructions = 2131689606;
        public static final int com_facebook_image_download_unknown_error = 2131689607;
        public static final int com_facebook_internet_permission_error_message = 2131689608;
        public static final int com_facebook_internet_permission_error_title = 2131689609;
        public static final int com_facebook_like_button_liked = 2131689610;
        public static final int com_facebook_like_button_not_liked = 2131689611;
        public static final int com_facebook_loading = 2131689612;
        public static final int com_facebook_loginview_cancel_action = 2131689613;
        public static final int com_facebook_loginview_log_in_button = 2131689614;
        public static final int com_facebook_loginview_log_in_button_continue = 2131689615;
        public static final int com_facebook_loginview_log_in_button_continue_f1gender = 2131689616;
        public static final int com_facebook_loginview_log_in_button_continue_m2gender = 2131689617;
        public static final int com_facebook_loginview_log_in_button_long = 2131689618;
        public static final int com_facebook_loginview_log_out_action = 2131689619;
        public static final int com_facebook_loginview_log_out_action_f1gender = 2131689620;
        public static final int com_facebook_loginview_log_out_action_m2gender = 2131689621;
        public static final int com_facebook_loginview_log_out_button = 2131689622;
        public static final int com_facebook_loginview_log_out_button_f1gender = 2131689623;
        public static final int com_facebook_loginview_log_out_button_m2gender = 2131689624;
        public static final int com_facebook_loginview_logged_in_as = 2131689625;
        public static final int com_facebook_loginview_logged_in_as_f1gender = 2131689626;
        public static final int com_facebook_loginview_logged_in_as_m2gender = 2131689627;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131689628;
        public static final int com_facebook_loginview_logged_in_using_facebook_f1gender = 2131689629;
        public static final int com_facebook_loginview_logged_in_using_facebook_m2gender = 2131689630;
        public static final int com_facebook_send_button_text = 2131689631;
        public static final int com_facebook_send_button_text_f1gender = 2131689632;
        public static final int com_facebook_send_button_text_m2gender = 2131689633;
        public static final int com_facebook_share_button_text = 2131689634;
        public static final int com_facebook_share_button_text_f1gender = 2131689635;
        public static final int com_facebook_share_button_text_m2gender = 2131689636;
        public static final int com_facebook_smart_device_instructions = 2131689637;
        public static final int com_facebook_smart_device_instructions_or = 2131689638;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131689639;
        public static final int com_facebook_smart_login_confirmation_cancel_f1gender = 2131689640;
        public static final int com_facebook_smart_login_confirmation_cancel_m2gender = 2131689641;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131689642;
        public static final int com_facebook_smart_login_confirmation_continue_as_f1gender = 2131689643;
        public static final int com_facebook_smart_login_confirmation_continue_as_m2gender = 2131689644;
        public static final int com_facebook_smart_login_confirmation_title = 2131689645;
        public static final int com_facebook_smart_login_confirmation_title_f1gender = 2131689646;
        public static final int com_facebook_smart_login_confirmation_title_m2gender = 2131689647;
        public static final int com_facebook_tooltip_default = 2131689648;
        public static final int com_facebook_tooltip_default_f1gender = 2131689649;
        public static final int com_facebook_tooltip_default_m2gender = 2131689650;
        public static final int common_cancel = 2131689651;
        public static final int common_confirm = 2131689652;
        public static final int common_error = 2131689653;
        public static final int common_google_play_services_enable_button = 2131689654;
        public static final int common_google_play_services_enable_text = 2131689655;
        public static final int common_google_play_services_enable_title = 2131689656;
        public static final int common_google_play_services_install_button = 2131689657;
        public static final int common_google_play_services_install_text = 2131689658;
        public static final int common_google_play_services_install_title = 2131689659;
        public static final int common_google_play_services_notification_channel_name = 2131689660;
        public static final int common_google_play_services_notification_ticker = 2131689661;
        public static final int common_google_play_services_unknown_issue = 2131689662;
        public static final int common_google_play_services_unsupported_text = 2131689663;
        public static final int common_google_play_services_update_button = 2131689664;
        public static final int common_google_play_services_update_text = 2131689665;
        public static final int common_google_play_services_update_title = 2131689666;
        public static final int common_google_play_services_updating_text = 2131689667;
        public static final int common_google_play_services_wear_update_text = 2131689668;
        public static final int common_loading = 2131689669;
        public static final int common_no_items = 2131689670;
        public static final int common_open_on_phone = 2131689671;
        public static final int common_signin_button_text = 2131689672;
        public static final int common_signin_button_text_long = 2131689673;
        public static final int content_desc_category_salepage = 2131689674;
        public static final int content_desc_infomodule_album = 2131689675;
        public static final int content_desc_infomodule_article = 2131689676;
        public static final int content_desc_infomodule_video = 2131689677;
        public static final int content_desc_main_tab = 2131689678;
        public static final int content_desc_sidebar_category = 2131689679;
        public static final int content_no_exist = 2131689680;
        public static final int content_no_public = 2131689681;
        public static final int coupon_all_preferential_tab = 2131689682;
        public static final int coupon_already_out_of_ticket = 2131689683;
        /**
         * The coupon_ block has many holes. For example, coupon_already_out_of_ticket is
         * 2131689683 and coupon_branch_store is 2131689685. The numbering skips further within
         * this block too: 2131689689 to 2131689700, 2131689714 to 2131689726, 2131689732 to
         * 2131689751, and 2131689758 to 2131689802. The count of fields in a block therefore says
         * nothing about the width of its numeric span.
         */
        public static final int coupon_branch_store = 2131689685;
        public static final int coupon_check = 2131689686;
        public static final int coupon_comment = 2131689689;
        public static final int coupon_detail_family_desc = 2131689700;
        public static final int coupon_detail_serial = 2131689705;
        public static final int coupon_detail_title = 2131689706;
        public static final int coupon_exchange_complete = 2131689707;
        public static final int coupon_exchange_confirm_dialog_desc = 2131689708;
        public static final int coupon_exchange_dialog_desc = 2131689709;
        public static final int coupon_exchange_dialog_ok_title = 2131689710;
        public static final int coupon_exchange_dialog_title = 2131689711;
        public static final int coupon_exchange_failed_dialog_title = 2131689712;
        public static final int coupon_expire = 2131689713;
        public static final int coupon_explain = 2131689714;
        public static final int coupon_initiative_exchange_coupon_code = 2131689726;
        public static final int coupon_initiative_exchange_title = 2131689727;
        public static final int coupon_list_alreadyuse = 2131689728;
        public static final int coupon_list_alreadyuse_section = 2131689729;
        public static final int coupon_list_go_to_ecoupon = 2131689732;
        public static final int coupon_list_title = 2131689751;
        public static final int coupon_list_use_time = 2131689752;
        public static final int coupon_location_wizard_verificating = 2131689753;
        public static final int coupon_location_wizard_verification = 2131689754;
        public static final int coupon_my_coupon_tab = 2131689758;
        public static final int coupon_receive_success = 2131689802;
        public static final int coupon_share_description = 2131689803;
        public static final int coupon_share_facebook = 2131689804;
        public static final int coupon_shop_share_email_content = 2131689805;
        public static final int coupon_shop_share_email_subject = 2131689806;
        public static final int coupon_shop_share_sms = 2131689807;
        public static final int coupon_taked_over_dialog_title = 2131689809;
        public static final int coupon_total_count = 2131689810;
        public static final int coupon_type_unlimited = 2131689811;
        public static final int coupon_unknown_type_dialog_msg = 2131689812;
        public static final int coupon_using = 2131689813;
        public static final int coupon_using_backtolastpage = 2131689814;
        public static final int coupon_using_code_title_family_coupon = 2131689815;
        public static final int coupon_using_code_title_family_famiport = 2131689816;
        public static final int coupon_using_code_title_family_famiport_pin = 2131689817;
        public static final int coupon_using_code_title_torlanix = 2131689818;
        public static final int coupon_using_code_title_shop = 2131689819;
        public static final int coupon_using_family_explain_msg = 2131689820;
        public static final int coupon_using_family_explain_title = 2131689821;
        public static final int coupon_using_family_howtoget_msg = 2131689822;
        public static final int coupon_using_family_howtoget_title = 2131689823;
        public static final int coupon_using_not_at_family = 2131689824;
        public static final int coupon_using_not_at_family_msg = 2131689825;
        public static final int coupon_using_not_at_family_ok = 2131689826;
        public static final int coupon_using_show_screen_to_shop = 2131689827;
        public static final int coupon_vip = 2131689828;
        public static final int coupon_vip_badge_text = 2131689829;
        public static final int coupon_warning = 2131689830;
        public static final int coupon_warning_content = 2131689831;
        public static final int crashlytics_handle_message_activity_detail = 2131689832;
        public static final int custom_view_tag_ecoupon = 2131689833;
        public static final int data_error = 2131689834;
        /**
         * The date_format_ entries are identifiers only. The format pattern is whatever text the
         * id resolves to, not the field name. Renaming a field does not change the pattern, and
         * changing the pattern does not require a rename.
         */
        public static final int date_format_hh_mm_ss = 2131689835;
        public static final int date_format_mm_dd = 2131689836;
        public static final int date_format_mm_dd_a_hh_mm = 2131689837;
        public static final int date_format_mm_dd_aa_hh_mm = 2131689838;
        public static final int date_format_mm_dd_hh_mm = 2131689839;
        public static final int date_format_yyyy_mm_dd = 2131689840;
        public static final int date_format_yyyy_mm_dd_1 = 2131689841;
        public static final int date_format_yyyy_mm_dd_a_hh_mm = 2131689842;
        public static final int date_format_yyyy_mm_dd_aa_hh_mm = 2131689843;
        public static final int date_format_yyyy_mm_dd_hh_mm = 2131689844;
        public static final int date_format_yyyy_mm_dd_hh_mm_ss = 2131689845;
        public static final int date_format_yyyy_mm_dd_hh_mm_ss_1 = 2131689846;
        public static final int date_format_yyyy_mm_dd_t_hh_mm_ss = 2131689847;
        /**
         * day_ago and days_ago are two distinct ids, 2131689848 and 2131689849. Choosing between
         * the singular and plural forms is left to the caller.
         */
        public static final int day_ago = 2131689848;
        public static final int days_ago = 2131689849;
        public static final int debug_locale_lock = 2131689850;
        public static final int debug_locale_lock_ask_open = 2131689851;
        public static final int debug_locale_lock_lock = 2131689852;
        public static final int debug_locale_lock_open = 2131689853;
        public static final int default_text = 2131689854;
        /**
         * This is a gap of one: default_text is 2131689854 and this field is 2131689856.
         */
        public static final int delete_message = 2131689856;
        public static final int delivery_711 = 2131689857;
        public static final int delivery_atm = 2131689858;
        public static final int delivery_cash_on_delivery = 2131689859;
        public static final int delivery_creditcard = 2131689860;
        public static final int delivery_family = 2131689861;
        public static final int delivery_line_pay = 2131689862;
        public static final int delivery_oversea_table = 2131689863;
        /**
         * This is the widest gap in the class. delivery_oversea_table is 2131689863 and this field
         * is 2131689888, so the 24 values from 2131689864 to 2131689887 have no field here.
         */
        public static final int dialog_error_title = 2131689888;
        /**
         * Both dollar and dollar_sign exist, at 2131689890 and 2131689891, with 2131689889 skipped
         * before them. They are separate ids, so swapping one for the other changes which entry is
         * read.
         */
        public static final int dollar = 2131689890;
        public static final int dollar_sign = 2131689891;
        public static final int drawer_close = 2131689892;
        public static final int drawer_open = 2131689893;
        public static final int ec_buyextra_zone = 2131689894;
        public static final int ec_category = 2131689895;
        public static final int ec_cms_home_category = 2131689896;
        public static final int ec_history = 2131689897;
        public static final int ec_home_hot_salepage = 2131689898;
        public static final int ec_home_recommand_salepage = 2131689899;
        public static final int ec_productpage_hotsale = 2131689900;
        public static final int ecoupon_detail_serial = 2131689901;
        /**
         * The ecoupon_ entries also skip values: 2131689901 to 2131689904, then 2131689904 to
         * 2131689914.
         */
        public static final int ecoupon_dialog_promotion_i_know = 2131689904;
        public static final int ecoupon_push_copy_paste_complete = 2131689914;
        public static final int ecoupon_share_drawout_message = 2131689915;
        public static final int ecoupon_share_fb_drawout_message = 2131689916;
        public static final int ecoupon_share_title = 2131689917;
        /**
         * Another skipped value: ecoupon_share_title is 2131689917 and this field is 2131689919,
         * so 2131689918 is absent.
         */
        public static final int empty_content_title = 2131689919;
        public static final int empty_coupon_title = 2131689920;
        public static final int empty_ecoupon_off_subtitle = 2131689921;
        public static final int empty_ecoupon_off_title = 2131689922;
        public static final int empty_ecoupon_title = 2131689923;
        public static final int empty_fanpage_title = 2131689924;
        public static final int empty_history_subtitle = 2131689925;
        public static final int empty_history_title = 2131689926;
        public static final int empty_hot_sale_ranking_title = 2131689927;
        public static final int empty_locationlist_title = 2131689928;
        public static final int empty_mycoupon_title = 2131689929;
        public static final int empty_myecoupon_title = 2131689930;
        public static final int empty_notification_subtitle = 2131689931;
        public static final int empty_notification_title = 2131689932;
        public static final int empty_promotion_discount_title = 2131689933;
        public static final int empty_salepage_btn = 2131689934;
        public static final int empty_salepage_subtitle = 2131689935;
        public static final int empty_salepage_title = 2131689936;
        public static final int empty_search_subtitle = 2131689937;
        public static final int empty_search_title = 2131689938;
        public static final int empty_shoppingcart_subtitle = 2131689939;
        public static final int empty_shoppingcart_title = 2131689940;
        public static final int empty_string_limit = 2131689941;
        public static final int empty_string_please_wait = 2131689942;
        public static final int empty_trace_salepage_title = 2131689943;
        public static final int enable_rightnow = 2131689944;
        public static final int enter_nickname = 2131689945;
        public static final int err_dialog_msg = 2131689946;
        public static final int facebook_ref_scheme = 2131689947;
        /**
         * fb_app_id is read through this id like any other entry. Its value lives wherever the id
         * resolves, not in this class, so changing it here only changes which entry is addressed.
         */
        public static final int fb_app_id = 2131689948;
        public static final int fb_event_add_shopping_cart = 2131689949;
        public static final int fb_event_fb_login = 2131689950;
        public static final int fb_event_pay_info_atm = 2131689951;
        public static final int fb_event_pay_info_cash_on_delivery = 2131689952;
        public static final int fb_event_pay_info_credit_card_installment = 2131689953;
        public static final int fb_event_pay_info_credit_card_once = 2131689954;
        public static final int fb_event_pay_info_line_pay = 2131689955;
        public static final int fb_event_pay_info_store_pay = 2131689956;
        public static final int fb_event_phone_login = 2131689957;
        public static final int fb_event_product = 2131689958;
        public static final int fb_event_shopping_cart_checkout = 2131689959;
        /**
         * This is the last and highest value in the class, 2131689960. New fields keep the
         * ascending order only if their values exceed their predecessor's. Reusing a value already
         * listed would make two names refer to the same entry.
         */
        public static final int fcm_fallback_notification_channel_label = 2131689960;
    }
}
