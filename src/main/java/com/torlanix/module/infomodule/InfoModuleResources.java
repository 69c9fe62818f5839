/*
 * Holds int identifiers for strings, menus, layouts, views, drawables and dimensions, grouped by
 * kind into six public static nested classes that callers read by qualified name, such as
 * InfoModuleResources.StringResourceIds.app_name. Most fields get their value in the initializer,
 * which makes them compile-time constants that the compiler copies into each caller. A smaller set
 * is declared blank and filled by a static block at the end of its class, so reading one of those
 * triggers that nested class's initialization and yields the value at run time. The classes share
 * no state and need no call order beyond that initialization.
 */
package com.torlanix.module.infomodule;

/**
 * Has no fields or methods of its own; every identifier lives in a nested class, so the same name
 * can appear in two groups with different values, for example action_share is 2131689510 among
 * strings and 2131492864 among menus.
 */
public final class InfoModuleResources {

    /**
     * String resource identifier constants.
     */
    public static final class StringResourceIds {
        /**
         * The values in this class run from 2131689474 on this first field to 2131691247 on
         * years_ago, but a field's value is not tied to its position in the list, so an
         * identifier's number can only be read from its own declaration.
         */
        public static final int abc_action_bar_home_description = 2131689474;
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
         * The step from add_my_shop_line (2131689544) to this field (2131689546) passes over
         * 2131689545, which no field in this class holds, so counting entries from the top does
         * not reproduce a field's value.
         */
        public static final int alert_suggest_update_to_download = 2131689546;
        public static final int anchor_chat_mode = 2131689547;
        public static final int announcement_announce = 2131689548;
        public static final int announcement_closeapp = 2131689549;
        public static final int announcement_fore_update_title = 2131689550;
        public static final int announcement_go_update = 2131689551;
        public static final int announcement_update_title = 2131689552;
        /**
         * A field with an initializer, like this one, is a constant variable: a class that reads
         * it compiles 2131689553 into its own bytecode, so a new number here reaches callers only
         * after they are recompiled.
         */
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
        /**
         * cancel (2131689590) and common_cancel (2131689651) are separate identifiers with
         * distinct values; nothing in this class links one to the other.
         */
        public static final int cancel = 2131689590;
        public static final int category_tree_right = 2131689591;
        public static final int channel_name = 2131689592;
        public static final int character_counter_pattern = 2131689593;
        public static final int check_verification = 2131689594;
        /**
         * check_verification holds 2131689594 and this field 2131689596; 2131689595 belongs to no
         * field here.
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
         * cms_item_title_default holds 2131689604 and this field 2131689606, so the value
         * 2131689605 between them is held by no field in this class.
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
        /**
         * common_cancel, common_confirm and common_error take 2131689651 to 2131689653, well apart
         * from the plain cancel at 2131689590.
         */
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
         * The value jumps from 2131689683 on coupon_already_out_of_ticket to 2131689685 here;
         * 2131689684 is used by no field in this class.
         */
        public static final int coupon_branch_store = 2131689685;
        public static final int coupon_check = 2131689686;
        /**
         * coupon_check is 2131689686 and this field is 2131689689, so 2131689687 and 2131689688
         * are held by no field here.
         */
        public static final int coupon_comment = 2131689689;
        /**
         * From coupon_comment (2131689689) the next value is 2131689700, a jump of eleven; the ten
         * values in between belong to no field in this class.
         */
        public static final int coupon_detail_family_desc = 2131689700;
        /**
         * coupon_detail_family_desc is 2131689700 and this field 2131689705, leaving 2131689701 to
         * 2131689704 unused by any field here.
         */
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
        /**
         * After coupon_explain (2131689714) the next value is 2131689726; the eleven values
         * 2131689715 to 2131689725 belong to no field in this class.
         */
        public static final int coupon_initiative_exchange_coupon_code = 2131689726;
        public static final int coupon_initiative_exchange_title = 2131689727;
        public static final int coupon_list_alreadyuse = 2131689728;
        public static final int coupon_list_alreadyuse_section = 2131689729;
        /**
         * coupon_list_alreadyuse_section is 2131689729 and this field 2131689732, so 2131689730
         * and 2131689731 are held by no field here.
         */
        public static final int coupon_list_go_to_ecoupon = 2131689732;
        /**
         * From 2131689732 on coupon_list_go_to_ecoupon the sequence jumps to 2131689751 here,
         * passing eighteen values that no field in this class holds.
         */
        public static final int coupon_list_title = 2131689751;
        public static final int coupon_list_use_time = 2131689752;
        public static final int coupon_location_wizard_verificating = 2131689753;
        public static final int coupon_location_wizard_verification = 2131689754;
        /**
         * coupon_location_wizard_verification is 2131689754 and this field 2131689758; the three
         * values between them are held by no field here.
         */
        public static final int coupon_my_coupon_tab = 2131689758;
        /**
         * The largest jump in this part of the class: from 2131689758 on coupon_my_coupon_tab to
         * 2131689802 here, so the 43 values 2131689759 to 2131689801 belong to no field.
         */
        public static final int coupon_receive_success = 2131689802;
        public static final int coupon_share_description = 2131689803;
        public static final int coupon_share_facebook = 2131689804;
        public static final int coupon_shop_share_email_content = 2131689805;
        public static final int coupon_shop_share_email_subject = 2131689806;
        public static final int coupon_shop_share_sms = 2131689807;
        /**
         * coupon_shop_share_sms is 2131689807 and this field 2131689809; 2131689808 belongs to no
         * field in this class.
         */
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
         * day_ago (2131689848) and days_ago (2131689849) are separate identifiers; nothing here
         * chooses between the singular and plural form by a count, so that choice rests with the
         * caller. The same holds for the hour, min, month, week and year pairs.
         */
        public static final int day_ago = 2131689848;
        public static final int days_ago = 2131689849;
        public static final int debug_locale_lock = 2131689850;
        public static final int debug_locale_lock_ask_open = 2131689851;
        public static final int debug_locale_lock_lock = 2131689852;
        public static final int debug_locale_lock_open = 2131689853;
        public static final int default_text = 2131689854;
        /**
         * default_text is 2131689854 and this field 2131689856; 2131689855 is held by no field
         * here.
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
         * The value leaps from 2131689863 on delivery_oversea_table to 2131689888 here, so the 24
         * values 2131689864 to 2131689887 belong to no field in this class.
         */
        public static final int dialog_error_title = 2131689888;
        /**
         * dialog_error_title is 2131689888 and this field 2131689890; 2131689889 is held by no
         * field here.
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
         * ecoupon_detail_serial is 2131689901 and this field 2131689904, so 2131689902 and
         * 2131689903 belong to no field in this class.
         */
        public static final int ecoupon_dialog_promotion_i_know = 2131689904;
        /**
         * From 2131689904 on ecoupon_dialog_promotion_i_know the next value is 2131689914,
         * skipping nine values that no field here holds.
         */
        public static final int ecoupon_push_copy_paste_complete = 2131689914;
        public static final int ecoupon_share_drawout_message = 2131689915;
        public static final int ecoupon_share_fb_drawout_message = 2131689916;
        public static final int ecoupon_share_title = 2131689917;
        /**
         * ecoupon_share_title is 2131689917 and this field 2131689919; 2131689918 belongs to no
         * field in this class.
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
        public static final int fcm_fallback_notification_channel_label = 2131689960;

        /**
         * fcm_fallback_notification_channel_label is 2131689960 and this field 2131689962, so
         * 2131689961 is held by no field here.
         */
        public static final int flash_buy_list = 2131689962;
        public static final int force_logout_confirm = 2131689963;
        public static final int freegift_mustbuy_title = 2131689964;
        public static final int fullfill_dollar = 2131689965;
        public static final int fullfill_dollar_to_upgrade = 2131689966;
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
        /**
         * Declared without a value; the static block at the end of the class sets it to
         * 2131690020, between ga_action_salepage_tab (2131690019) and ga_action_staticbanner
         * (2131690021). Because it is blank it cannot serve as a switch case label, while both of
         * its neighbours can.
         */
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
        /**
         * This field and the next two are set in the static block to 2131690058, 2131690059 and
         * 2131690060, filling the run between ga_category_share_ecoupon (2131690057) and
         * ga_category_share_product_page (2131690061).
         */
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
        /**
         * The static block gives these three blank finals 2131690093, 2131690094 and 2131690095,
         * between ga_data_category_favorite_hot_sale (2131690092) and
         * ga_data_category_favorite_product_page (2131690096).
         */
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
         * ga_ecoupon_detail is 2131690109 and this field 2131690115; the five values 2131690110 to
         * 2131690114 belong to no field in this class.
         */
        public static final int ga_fanpage_list_page = 2131690115;
        public static final int ga_fillin_shoppingcart_data = 2131690116;
        public static final int ga_free_gift_salepage_list = 2131690117;
        public static final int ga_freegift_shoppingcart = 2131690118;
        public static final int ga_global_apptracker = 2131690119;
        public static final int ga_global_dryRun = 2131690120;
        public static final int ga_global_logLevel = 2131690121;
        public static final int ga_global_reportUncaughtExceptions = 2131690122;
        /**
         * These three blank finals receive 2131690123, 2131690124 and 2131690125 in the static
         * block, directly after ga_global_reportUncaughtExceptions (2131690122) and before
         * ga_label_birthday_present_has_data (2131690126).
         */
        public static final int ga_infomodule_album_detail;
        public static final int ga_infomodule_detail;
        public static final int ga_infomodule_video_detail;
        public static final int ga_label_birthday_present_has_data = 2131690126;
        public static final int ga_label_brandtour = 2131690127;
        public static final int ga_label_buy_extra_click_cart = 2131690128;
        public static final int ga_label_buy_extra_click_product = 2131690129;
        public static final int ga_label_click_has_free_gift_circle = 2131690130;
        public static final int ga_label_consume_record = 2131690131;
        /**
         * ga_label_consume_record is 2131690131 and this field 2131690137, leaving five values
         * held by no field here.
         */
        public static final int ga_label_ga_label_sale_click_search_other = 2131690137;
        public static final int ga_label_hot_sale_sale_page = 2131690138;
        /**
         * ga_label_hot_sale_sale_page is 2131690138 and this field 2131690140; 2131690139 belongs
         * to no field in this class.
         */
        public static final int ga_label_location_member_binding = 2131690140;
        public static final int ga_label_location_member_binding_btn = 2131690141;
        public static final int ga_label_location_reward_free_gift = 2131690142;
        /**
         * From 2131690142 on ga_label_location_reward_free_gift the sequence moves to 2131690146
         * here, so three values between them are held by no field.
         */
        public static final int ga_label_logout = 2131690146;
        public static final int ga_label_member_button_information_already = 2131690147;
        public static final int ga_label_member_button_missing_data = 2131690148;
        public static final int ga_label_member_data_save_btn = 2131690149;
        /**
         * ga_label_member_data_save_btn is 2131690149 and this field 2131690151; 2131690150
         * belongs to no field here.
         */
        public static final int ga_label_o2o_group1 = 2131690151;
        public static final int ga_label_o2o_group2 = 2131690152;
        public static final int ga_label_o2o_show_barcode = 2131690153;
        public static final int ga_label_open_card_button_information_already = 2131690154;
        public static final int ga_label_open_card_button_missing_data = 2131690155;
        /**
         * ga_label_open_card_button_missing_data is 2131690155 and this field 2131690157, so
         * 2131690156 is held by no field in this class.
         */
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
        /**
         * ga_label_select_exchange_reward_free_gift is 2131690178 and this field 2131690180;
         * 2131690179 belongs to no field here.
         */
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
         * ga_label_sp_theme_pd is 2131690190 and this field 2131690194, leaving 2131690191 to
         * 2131690193 unused by any field.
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
         * ga_live_action is 2131690204 and this field 2131690210; the five values between them
         * belong to no field in this class.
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
         * From ga_navibar_action_shoppingcart (2131690219) the next value is 2131690224, skipping
         * four values that no field here holds.
         */
        public static final int ga_page_promote_discount = 2131690224;
        /**
         * ga_page_promote_discount is 2131690224 and this field 2131690226; 2131690225 belongs to
         * no field.
         */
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
         * Set in the static block to 2131690245, the value between ga_screen_name_fill_in_info
         * (2131690244) and ga_screen_name_member_zone_page (2131690246).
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
        public static final int ga_wording_go_to_shoppingcart_now = 2131690319;

        /**
         * One declaration lists thirteen fields separated by commas; each is still its own public
         * static final int constant, exactly as if declared on separate lines. Values run from
         * 2131690321 to 2131690337, skipping 2131690325 to 2131690328 between git_version and
         * gps_service_alert_message, and 2131690320 before the first one, after
         * ga_wording_go_to_shoppingcart_now.
         */
        public static final int
                gcm_event_action = 2131690321,
                gcm_event_category = 2131690322,
                gift_total_price = 2131690323,
                git_version = 2131690324,
                gps_service_alert_message = 2131690329,
                gps_service_alert_title = 2131690330,
                guest_postfix = 2131690331,
                history_dialog_clear_message = 2131690332,
                history_dialog_clear_title = 2131690333,
                hotsale_top_txt = 2131690334,
                hour_ago = 2131690335,
                hours_ago = 2131690336,
                info_detail_basket_switch_text = 2131690337;

        /**
         * Declared ahead of the block below although its value, 2131690348, is larger than the
         * first value there, 2131690343; source order has no effect on the numbers, so a field's
         * position is no guide to its value.
         */
        public static final int infomodule_update = 2131690348;

        /**
         * A single comma-separated declaration carries every field from here down to
         * salepage_not_start; the blank lines inside it are only layout. Its gaps are filled
         * elsewhere: 2131690344 is infomodule_recommandation, 2131690348 is infomodule_update
         * above, 2131690349 and 2131690350 are infomodule_video and infomodule_video_serial.
         * Further down, 2131690363 between label_previous and leaving_app, and the 44 values
         * 2131690382 to 2131690425 between location_wizard_times_up_title and
         * login_process_cancel, belong to no field.
         */
        public static final int   infomodule_detail_related_products = 2131690343,
                infomodule_see_more = 2131690345,
                infomodule_share_email_sms_content = 2131690346,
                infomodule_share_email_subject = 2131690347,

                input_hint = 2131690351,
                input_hint_guest = 2131690352,
                installment_creditcard_installment = 2131690353,
                installment_total_bank_count = 2131690354,
                installment_total_bank_count_with_interest = 2131690355,

                is_open_page_serial_mode = 2131690356,

                just_now = 2131690357,

                label_clear = 2131690358,
                label_next = 2131690359,
                label_pause = 2131690360,
                label_play = 2131690361,
                label_previous = 2131690362,

                leaving_app = 2131690364,
                less_dollar = 2131690365,
                line_share_content = 2131690366,
                live = 2131690367,
                location_permission_snackbar_allow_position_info = 2131690368,
                location_wizard_coupon_pair_complete = 2131690369,
                location_wizard_coupon_remain_day = 2131690370,
                location_wizard_coupon_soon_use = 2131690371,
                location_wizard_coupon_tell_staff_your_phone_and_id = 2131690372,
                location_wizard_delay_time_message = 2131690373,

                location_wizard_exit_exchange = 2131690374,

                location_wizard_member_id = 2131690375,
                location_wizard_member_phone = 2131690376,
                location_wizard_not_support_bluetooth_message = 2131690377,
                location_wizard_not_support_bluetooth_title = 2131690378,
                location_wizard_pair = 2131690379,
                location_wizard_time_out_title = 2131690380,
                location_wizard_times_up_title = 2131690381,

                login_process_cancel = 2131690426,
                login_process_confirm = 2131690427,
                login_process_go_back_msg = 2131690428,

                login_process_retry = 2131690429,
                low_memory = 2131690450,
                loyalty = 2131690451,
                loyalty_point_detail_desc = 2131690452,

                main_history = 2131690453,
                main_new_act = 2131690454,
                map_api_key = 2131690455,

                member_card_loading = 2131690456,
                member_level_card_desc = 2131690457,
                member_level_condition_oneday_trades_sum = 2131690458,
                member_level_condition_trades_sum = 2131690459,
                member_level_detail_desc = 2131690460,
                member_level_detail_desc_title = 2131690461,
                member_level_expirydate = 2131690462,
                member_level_highest = 2131690463,
                member_level_highest_sub = 2131690464,
                member_level_permanent = 2131690465,
                member_level_renew_condition_oneday_trades_sum = 2131690466,
                member_level_renew_condition_trades_sum = 2131690467,
                member_level_renew_rule = 2131690468,
                member_level_renew_rule_title = 2131690469,
                member_level_the_level_can_upgrade = 2131690470,
                member_level_trades_sum_title = 2131690471,
                member_level_updatetime = 2131690472,
                member_level_updating = 2131690473,
                member_level_updating_sub = 2131690474,
                member_level_upgrade_detail_desc = 2131690475,
                member_level_upgrade_renew_rule = 2131690476,

                member_login_register = 2131690477,

                member_loyalty_point_coupon_exchange = 2131690478,
                member_loyalty_point_dialog_back_btn = 2131690479,
                member_loyalty_point_dialog_reload_btn = 2131690480,
                member_loyalty_point_empty = 2131690481,
                member_loyalty_point_expire_date = 2131690482,
                member_loyalty_point_invalid_date = 2131690483,
                member_loyalty_point_my_point = 2131690484,
                member_loyalty_point_no_expire_point = 2131690485,
                member_loyalty_point_plus_point = 2131690486,
                member_loyalty_point_recording = 2131690487,
                member_loyalty_point_shoppingcart_group_code = 2131690488,
                member_loyalty_point_transaction_empty = 2131690489,
                member_loyalty_point_valid_point = 2131690490,
                member_loyalty_point_valid_point_empty = 2131690491,

                member_right_announcement = 2131690492,

                member_zone_birthday_change_content = 2131690493,
                member_zone_birthday_change_title = 2131690494,
                member_zone_date_dialog_title = 2131690495,
                member_zone_location_vip = 2131690496,

                membercard_card_name_non_crm = 2131690497,
                membercard_card_pick_city_first = 2131690498,
                membercard_card_picker_hint = 2131690499,
                membercard_card_setting = 2131690500,
                membercard_card_typing_hint = 2131690501,
                membercard_fillout_data = 2131690502,
                membercard_opencard_notice = 2131690503,
                membercard_opencard_please_select = 2131690504,
                membercard_setting_address_input_description = 2131690505,

                memberzon_update = 2131690506,

                memberzone_91mai_title = 2131690507,
                memberzone_actionbar_title = 2131690508,
                memberzone_agree_part = 2131690509,
                memberzone_and = 2131690510,
                memberzone_birthday_gift = 2131690511,
                memberzone_buydetail_actionbartitle = 2131690512,
                memberzone_buydetail_lastupdate = 2131690513,
                memberzone_buydetail_total_consume = 2131690514,
                memberzone_buydetail_total_consume_online = 2131690515,

                memberzone_cant_change_password = 2131690516,
                memberzone_change_password_fb_alert = 2131690517,
                memberzone_change_password_new_passwd_error = 2131690518,
                memberzone_change_password_new_password_hint = 2131690519,
                memberzone_change_password_next = 2131690520,
                memberzone_change_password_old_passwd_error = 2131690521,
                memberzone_change_password_orig_password_hint = 2131690522,
                memberzone_change_password_setting_hint = 2131690523,
                memberzone_change_password_thirdparty_alert = 2131690524,
                memberzone_change_password_title = 2131690525,
                memberzone_code_error = 2131690526,

                memberzone_consume_point_pagetitle = 2131690527,
                memberzone_consume_point_title = 2131690528,

                memberzone_consumedetail_title = 2131690529,
                memberzone_consumedetail_title_crm = 2131690530,
                memberzone_dashboard_ecoupon = 2131690531,
                memberzone_dashboard_gift_cost = 2131690532,
                memberzone_dashboard_gift_date = 2131690533,
                memberzone_dashboard_history = 2131690534,
                memberzone_dashboard_notify = 2131690535,
                memberzone_dashboard_order = 2131690536,
                memberzone_dashboard_order_delivery = 2131690537,
                memberzone_dashboard_order_shipping = 2131690538,
                memberzone_dashboard_order_wait_for_shipping = 2131690539,

                memberzone_dashboard_partial_shipping = 2131690540,
                memberzone_dollar = 2131690541,

                memberzone_dollar_format = 2131690542,
                memberzone_fill_success = 2131690543,
                memberzone_filled_success_and_get_opencard = 2131690544,
                memberzone_fillmemberdata_title = 2131690545,
                memberzone_hello_welcom = 2131690546,

                memberzone_important = 2131690547,
                memberzone_invoice_book = 2131690548,
                memberzone_item_notice_new = 2131690549,
                memberzone_level_description = 2131690550,
                memberzone_location_book = 2131690551,
                memberzone_loyalty_point = 2131690552,
                memberzone_member_level_description = 2131690553,
                memberzone_member_other_info = 2131690554,
                memberzone_membercard_expiration = 2131690555,
                memberzone_memberdata = 2131690556,
                memberzone_memberright = 2131690557,

                memberzone_memberright_part = 2131690558,
                memberzone_not_completed = 2131690559,
                memberzone_please_check_memberright = 2131690560,
                memberzone_privacy_announcement = 2131690561,
                memberzone_reward_point_title = 2131690562,
                memberzone_shop_qa = 2131690563,
                memberzone_store_opengift = 2131690564,
                memberzone_storememberdata_title = 2131690565,
                memberzone_sync_success = 2131690566,

                memberzone_trades_sum = 2131690567,
                memberzone_trades_sum_with_colon_and_name = 2131690568,
                memberzone_trades_sum_with_name = 2131690569,
                memberzone_write_has_locationmember_below_textview = 2131690570,
                memberzone_write_info = 2131690571,

                messenger_send_button_text = 2131690572,
                min_ago = 2131690573,
                mins_ago = 2131690574,
                month_ago = 2131690575,
                months_ago = 2131690576,

                more_text = 2131690577,

                network_debug_share = 2131690582,
                network_error = 2131690583,
                network_no_connection = 2131690584,
                network_snack_bar_not_connect = 2131690585,

                nextline = 2131690586,

                torlanix_input_view_error_msg = 2131690587,
                no_dialing_function_message = 2131690588,
                no_member_cellphone = 2131690589,
                note = 2131690590,
                notice = 2131690591,

                notify_notify_member_only = 2131690592,
                notify_notify_message = 2131690593,
                notify_notify_store_announcement = 2131690594,

                o2o_map = 2131690595,
                o2o_newlocation_footer_oversea = 2131690596,
                o2o_newlocation_header_left = 2131690597,
                o2o_newlocation_header_right = 2131690598,
                o2o_newlocation_storetree_right = 2131690599,
                o2o_point = 2131690600,
                o2o_preorder = 2131690601,
                o2o_shop_map_distance_unit_km = 2131690602,
                o2o_shop_map_distance_unit_m = 2131690603,
                o2o_shop_normal_time = 2131690604,
                o2o_shop_other_countries = 2131690605,
                o2o_shop_others_time = 2131690606,
                o2o_shop_store_bottom_text = 2131690607,
                o2o_shop_store_search_nearby = 2131690608,
                o2o_shop_weekend_time = 2131690609,
                o2o_store_name = 2131690610,
                offline_network_disable_msg = 2131690611,
                offline_refresh = 2131690612,
                ok = 2131690613,
                open_serial_mode = 2131690614,
                operation_failed_log = 2131690615,

                option = 2131690616,
                other = 2131690617,
                password_toggle_content_description = 2131690618,
                path_password_eye = 2131690619,
                path_password_eye_mask_strike_through = 2131690620,
                path_password_eye_mask_visible = 2131690621,
                path_password_strike_through = 2131690622,

                phone_number_with_country_code_format = 2131690623,
                pin_message = 2131690624,
                please_update_google_play_service = 2131690625,
                plz_signin = 2131690626,
                price_format = 2131690627,
                price_format_with_dollar_sign = 2131690628,
                price_number_format = 2131690629,
                product_already_sold = 2131690630,
                product_annotaion_shippingInfo_for_type2 = 2131690631,
                product_annotaion_shippingInfo_for_type3 = 2131690632,
                product_annotaion_shippingInfo_for_type4 = 2131690633,
                product_annotaion_shippingInfo_for_type5 = 2131690634,
                product_annotaion_shippingInfo_for_type6_not_set = 2131690635,
                product_annotaion_shippingInfo_for_type6_set = 2131690636,

                product_annotation_purchase_extra_threshold = 2131690637,
                product_applicable_activities = 2131690638,
                product_applicable_activities_more = 2131690639,
                product_applicable_activities_total = 2131690640,
                product_deliver_desc_title = 2131690641,
                product_delivery_method = 2131690642,
                product_drag_down_to_introduction = 2131690643,
                product_feature_dot = 2131690644,
                product_features = 2131690645,
                product_flash_buy_list = 2131690646,
                product_member_alert_message = 2131690647,
                product_member_alert_negative_text = 2131690648,
                product_member_alert_positive_text = 2131690649,
                product_member_alert_title = 2131690650,

                product_onsale_title = 2131690651,
                product_payment_desc_title = 2131690652,
                product_please_pull_up_introduction = 2131690653,
                product_plus_actionbar_title = 2131690654,
                product_plus_exclude_ecoupon_discount = 2131690655,
                product_plus_ga_event_detail = 2131690656,
                product_plus_ga_event_info = 2131690657,
                product_plus_ga_event_recommend = 2131690658,
                product_plus_ga_screen_deliver = 2131690659,
                product_plus_ga_screen_detail = 2131690660,
                product_plus_ga_screen_html = 2131690661,
                product_plus_purchase_extra_threshold = 2131690662,
                product_plus_serial = 2131690663,
                product_plus_stickytab_detail = 2131690664,
                product_plus_stickytab_info = 2131690665,
                product_plus_stickytab_recommand = 2131690666,
                product_plus_web_actionbar_title = 2131690667,
                product_salepage_add_shopcart_btn_normal = 2131690668,
                product_salepage_salepageid_title = 2131690669,

                product_salepage_startwith_dot = 2131690670,
                product_salepage_suggest_price = 2131690671,
                product_section_item_feature = 2131690672,
                product_select_sku = 2131690673,
                product_selling_event_description = 2131690674,
                product_selling_event_title = 2131690675,
                product_selling_point = 2131690676,
                product_sku_price = 2131690677,
                product_spec = 2131690678,

                product_tag_exclusives = 2131690679,
                product_tag_gift_with_purchase = 2131690680,
                product_tag_oversea_shipping = 2131690681,
                product_tag_purchase_extra = 2131690682,
                product_youtube_click = 2131690683,
                promote_activity_detail_serial = 2131690685,
                promote_activity_detail_serial_v2 = 2131690686,
                promote_sold_out_mask_text = 2131690690,
                promoteinfo_activity_description = 2131690691,
                promotion_conditions = 2131690692,

                promotion_gift = 2131690702,
                promotion_header_freegift_rule = 2131690703,
                promotion_header_freegift_rule_target = 2131690704,
                promotion_header_freegift_soldout = 2131690705,
                promotion_header_freegift_target = 2131690706,

                promotion_member_loyalty = 2131690708,
                promotion_more_target = 2131690709,

                promotion_products = 2131690710,
                promotion_rules_title = 2131690711,
                promotion_section_more = 2131690712,
                promotion_title = 2131690713,

                promotion_type_promotion = 2131690714,
                promotion_type_reachqty = 2131690715,
                promotion_type_totalprice_discount = 2131690716,
                promotion_type_totalprice_freegift = 2131690717,
                promotion_type_totalqty_discount = 2131690718,

                qe_btn_label_fb_share = 2131690719,

                qr_code = 2131690720,
                quality_auto = 2131690721,
                quality_high = 2131690722,

                quality_low = 2131690723,
                quality_medium = 2131690724,
                quality_select = 2131690725,
                quality_source = 2131690726,

                ranking_mall_home_title = 2131690727,
                rcmd_sale_page = 2131690728,
                recent_stickers = 2131690729,
                ref_scheme = 2131690730,
                referee = 2131690731,
                referee_dialog_title = 2131690732,
                referee_location_all_list = 2131690733,
                referee_location_employee = 2131690734,

                referee_location_fit_store = 2131690735,
                referee_location_list_open = 2131690736,
                referee_location_nofit_store = 2131690737,
                referee_notice_dialog_content_test = 2131690738,
                referee_notice_dialog_reduce = 2131690739,
                referee_notice_dialog_title = 2131690740,
                referee_notice_dialog_title_onlystore = 2131690741,
                reset_device_id = 2131690742,
                reward_activity_note_text = 2131690743,

                reward_activity_time = 2131690744,
                reward_activity_time_text = 2131690745,
                reward_all_choose_gift_title_text = 2131690746,
                reward_bluetooth_notice_text = 2131690747,
                reward_bottom_text = 2131690748,
                reward_bottom_text_notenough = 2131690749,
                reward_can_exchange_lint_text = 2131690750,
                reward_choose_gift_title_text = 2131690751,
                reward_exchange_for_check_text = 2131690752,
                reward_exchange_list_text = 2131690753,

                reward_exchange_text = 2131690754,
                reward_exchange_time = 2131690755,
                reward_exchange_time_text = 2131690756,
                reward_exchange_title_text = 2131690757,
                reward_gift_detail_top_text = 2131690758,
                reward_giftdetail = 2131690759,
                reward_go_hangout = 2131690760,
                reward_mypoint = 2131690761,
                reward_no_reward_activity = 2131690762,

                reward_not_exchange_lint_text = 2131690763,
                reward_point_location_wizard_member_id = 2131690764,
                reward_point_member_phone_number = 2131690765,

                reward_store_text = 2131690766,
                rewardpoint_bottom_pointtext = 2131690767,
                rewardpoint_bottom_text = 2131690768,
                rewardpoint_gift_date = 2131690769,
                sale_category_back_to_homepage = 2131690770,
                sale_category_title = 2131690771,
                sale_page_section_item = 2131690772,

                salepage_category = 2131690773,
                salepage_error_message = 2131690774,
                salepage_gift = 2131690775,
                salepage_gift_soldout = 2131690776,
                salepage_hidden = 2131690777,

                salepage_list_serial = 2131690779,
                salepage_not_available = 2131690780,
                salepage_not_start = 2131690781;

        /**
         * Fields declared without an initializer here are blank finals set in the static block
         * below, so they are not compile-time constants. Callers read them at run time after class
         * initialization instead of having the number copied into their own class files. They also
         * cannot be used as case labels in a switch. Each of them must be assigned exactly once in
         * the static block, or the class will not compile.
         *
         * The infomodule_* and ga_* identifiers in this block all get their values in the static
         * block. They behave the same way as the other blank finals: they are read at run time and
         * are not inlined.
         */
        public static final int infomodule_album;

        /**
         * Receives 2131690339 from the static block, one above infomodule_album at 2131690338; the
         * two are set by separate assignments, so neither value is computed from the other.
         */
        public static final int infomodule_album_serial;

        /**
         * The static block sets this to 2131690340.
         */
        public static final int infomodule_article;

        /**
         * Set to 2131690341 in the static block, right after infomodule_article.
         */
        public static final int infomodule_article_serial;

        /**
         * Gets 2131690342 from the static block; the next value, 2131690343, is the constant
         * infomodule_detail_related_products in the comma-separated declaration above.
         */
        public static final int infomodule_detail_outdateMessage;

        /**
         * Set to 2131690344 in the static block, the value between the constants
         * infomodule_detail_related_products (2131690343) and infomodule_see_more (2131690345).
         */
        public static final int infomodule_recommandation;

        /**
         * The static block assigns 2131690349, one above the constant infomodule_update
         * (2131690348) declared earlier in the class.
         */
        public static final int infomodule_video;

        /**
         * Assigned 2131690350 in the static block; the constant input_hint continues the sequence
         * at 2131690351.
         */
        public static final int infomodule_video_serial;

        /**
         * Continues one above salepage_not_start (2131690781), the last field of the
         * comma-separated declaration. From here to shop_related_products (2131690974) each field
         * is one more than the field before it, a run of 193 values with no skips.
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

        /**
         * scheme_coupon_detail through scheme_shoppingcart_store_list take 2131690795 to
         * 2131690821, twenty-seven consecutive values in declaration order.
         */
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

        /**
         * search_clear_history through search_salepage_title occupy 2131690822 to 2131690849,
         * twenty-eight values in a row; searchview_hint follows at 2131690850.
         */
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

        /**
         * servicedescription_child_des1 through des7 are 2131690855 to 2131690861 and the head
         * fields 2131690862 to 2131690868.
         */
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

        /**
         * This field is 2131690870, one above servicedescription_child_ref1 at 2131690869, so the
         * digit in a name gives no offset to its value; the ref fields run 1, 5, 6, 7 in name but
         * consecutively in value.
         */
        public static final int servicedescription_child_ref5 = 2131690870;

        public static final int servicedescription_child_ref6 = 2131690871;

        public static final int servicedescription_child_ref7 = 2131690872;

        public static final int servicedescription_head1 = 2131690873;

        public static final int servicedescription_head2 = 2131690874;

        /**
         * servicedescription_head6 is 2131690875, directly after servicedescription_head2 at
         * 2131690874, again showing that the digit in the name does not track the value.
         */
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

        /**
         * setting_referee_msg1 to msg4 take 2131690897 to 2131690900 in order.
         */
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

        /**
         * share (2131690917) is a separate identifier from the menu and view entries named
         * action_share and share_*; each group keeps its own numbers.
         */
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

        /**
         * The four shop_brand_o2o_not_* fields and the five shop_brand_o2o_point* fields take
         * 2131690942 to 2131690950 in declaration order.
         */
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
         * shop_related_products is 2131690974 and this field 2131690977, so 2131690975 and
         * 2131690976 belong to no field in this class.
         */
        public static final int shopping_cart_navi_to_home = 2131690977;

        public static final int shopping_cart_select_family = 2131690978;

        public static final int shopping_cart_select_seven = 2131690979;

        /**
         * The value jumps from 2131690979 on shopping_cart_select_seven to 2131691059 here; the 79
         * values 2131690980 to 2131691058 belong to no field in this class.
         */
        public static final int shoppingcart_select_coupon_combination = 2131691059;

        public static final int shoppingcart_shipping_cash_on_delivery = 2131691060;

        /**
         * shoppingcart_shipping_cash_on_delivery is 2131691060 and this field 2131691062;
         * 2131691061 belongs to no field here.
         */
        public static final int shoppingcart_shipping_family = 2131691062;

        public static final int shoppingcart_shipping_family_pickup = 2131691063;

        /**
         * shoppingcart_shipping_family_pickup is 2131691063 and this field 2131691066, leaving two
         * values unused by any field.
         */
        public static final int shoppingcart_shipping_home = 2131691066;

        public static final int shoppingcart_shipping_location_pickup = 2131691067;

        public static final int shoppingcart_shipping_oversea = 2131691068;

        public static final int shoppingcart_shipping_seven = 2131691069;

        public static final int shoppingcart_shipping_seven_pickup = 2131691070;

        /**
         * From shoppingcart_shipping_seven_pickup (2131691070) the sequence jumps to 2131691104
         * here, passing 33 values no field holds; from here it climbs by one per field up to
         * strings_promote_add_shopping_cart at 2131691178.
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
         * strings_promote_add_shopping_cart is 2131691178 and this field 2131691189; the ten
         * values between them belong to no field in this class.
         */
        public static final int strings_promote_promote_title = 2131691189;

        /**
         * strings_promote_promote_title is 2131691189 and this field 2131691192, so 2131691190 and
         * 2131691191 are held by no field.
         */
        public static final int strings_promote_time_between = 2131691192;

        /**
         * From 2131691192 on strings_promote_time_between the next value is 2131691200, skipping
         * seven values.
         */
        public static final int suggest_update_dialog_message = 2131691200;

        public static final int suggest_update_dialog_title = 2131691201;

        public static final int suggest_update_dialog_update_button = 2131691202;

        public static final int taiwan_price_format = 2131691203;

        public static final int tell_staff_your_phone_and_id = 2131691204;

        /**
         * tell_staff_your_phone_and_id is 2131691204 and this field 2131691206; 2131691205 belongs
         * to no field here.
         */
        public static final int to_new_msg = 2131691206;

        public static final int toast_favorite_add_success = 2131691207;

        public static final int toast_favorite_cancel = 2131691208;

        /**
         * toast_favorite_cancel is 2131691208 and this field 2131691210; 2131691209 is held by no
         * field.
         */
        public static final int trace_add_shoppingcart = 2131691210;

        public static final int trace_salepage_delete = 2131691211;

        public static final int tray__authority = 2131691212;

        public static final int twd = 2131691213;

        /**
         * twd is 2131691213 and this field 2131691215, so 2131691214 belongs to no field in this
         * class.
         */
        public static final int unpin_message = 2131691215;

        public static final int update_nickname_fail = 2131691216;

        public static final int user_confirm_logout = 2131691217;

        /**
         * user_confirm_logout is 2131691217 and this field 2131691220; the two values between them
         * are held by no field.
         */
        public static final int user_login_id_incorrect_alert = 2131691220;

        public static final int user_login_id_pwd_isnull = 2131691221;

        public static final int user_login_id_validate = 2131691222;

        public static final int user_login_pwd_incorrect_alert = 2131691223;

        public static final int user_login_register_pwd_cfm_wrong_alert = 2131691224;

        /**
         * user_login_register_pwd_cfm_wrong_alert is 2131691224 and this field 2131691226;
         * 2131691225 belongs to no field here.
         */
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

        /**
         * The last constant of the class, and its largest value, 2131691247; the static block
         * follows.
         */
        public static final int years_ago = 2131691247;

        static {
            // Runs once, when StringResourceIds is initialized; the first read of any of its blank
            // finals triggers that, while reading only constants such as app_name does not, since
            // their values are already compiled into the reader. The nineteen assignments below
            // give every blank final of the class its number; until the block has run those fields
            // hold 0, and nothing in the class reads them during initialization.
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
     * Holds twelve menu identifiers; eleven are constants and action_share_native is a blank final
     * set by the static block at the end.
     */
    public static final class MenuResourceIds {
        /**
         * Shares its name with StringResourceIds.action_share (2131689510) but holds 2131492864;
         * static imports of both names into one class make an unqualified action_share ambiguous,
         * so callers qualify it by nested class.
         */
        public static final int action_share = 2131492864;

        /**
         * Set to 2131492865 in the static block, the value between action_share and basic_menu.
         */
        public static final int action_share_native;

        public static final int basic_menu = 2131492866;

        /**
         * basic_menu is 2131492866 and this field 2131492871; the four values between them belong
         * to no field in this class.
         */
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
            // The only assignment in this class; reading action_share_native is what triggers it,
            // and until then the field holds 0.
            action_share_native = 2131492865;
        }
    }

    /**
     * Values here are written as hexadecimal literals, unlike the decimal literals of the string
     * and menu classes; both forms denote the same int, so 0x7f0b0000 is 2131427328. Nine fields
     * are blank finals set by the static block at the end.
     */
    public static final class LayoutResources {
        public static final int abc_action_bar_title_item = 0x7f0b0000;
        public static final int abc_action_bar_up_container = 0x7f0b0001;
        public static final int abc_action_menu_item_layout = 0x7f0b0002;
        public static final int abc_action_menu_layout = 0x7f0b0003;
        public static final int abc_action_mode_bar = 0x7f0b0004;
        public static final int abc_action_mode_close_item_material = 0x7f0b0005;
        public static final int abc_activity_chooser_view = 0x7f0b0006;
        public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
        public static final int abc_alert_dialog_material = 0x7f0b0009;
        public static final int abc_alert_dialog_title_material = 0x7f0b000a;
        public static final int abc_dialog_title_material = 0x7f0b000b;
        public static final int abc_expanded_menu_layout = 0x7f0b000c;
        public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
        public static final int abc_list_menu_item_icon = 0x7f0b000e;
        public static final int abc_list_menu_item_layout = 0x7f0b000f;
        public static final int abc_list_menu_item_radio = 0x7f0b0010;
        public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
        public static final int abc_popup_menu_item_layout = 0x7f0b0012;
        public static final int abc_screen_content_include = 0x7f0b0013;
        public static final int abc_screen_simple = 0x7f0b0014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
        public static final int abc_screen_toolbar = 0x7f0b0016;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
        public static final int abc_search_view = 0x7f0b0018;
        public static final int abc_select_dialog_material = 0x7f0b0019;
        public static final int abc_tooltip = 0x7f0b001a;
        public static final int action_view_cart = 0x7f0b001b;
        public static final int action_view_search = 0x7f0b001c;
        public static final int action_view_share = 0x7f0b001d;
        public static final int action_view_transparent = 0x7f0b001e;
        public static final int actionbar_logo_toggle = 0x7f0b001f;
        public static final int actionbar_text_toggle = 0x7f0b0020;
        public static final int activity_main = 0x7f0b0021;
        public static final int activity_main_layout = 0x7f0b0022;
        public static final int alert_dialog = 0x7f0b0023;
        public static final int basket_list_item = 0x7f0b0024;
        public static final int brand_o2o_layout = 0x7f0b0025;
        public static final int broadcast_offline = 0x7f0b0026;
        public static final int btn_sku_layout = 0x7f0b0027;
        public static final int category_tree_child_view = 0x7f0b0028;
        public static final int category_tree_expand_view = 0x7f0b0029;
        public static final int category_tree_item = 0x7f0b002a;
        public static final int category_tree_item_child = 0x7f0b002b;
        public static final int category_tree_layout = 0x7f0b002c;
        public static final int category_tree_view = 0x7f0b002d;
        /**
         * Holds 0x7f0b002e, unrelated to StringResourceIds.channel_name (2131689592); the same
         * name in two nested classes names two different identifiers.
         */
        public static final int channel_name = 0x7f0b002e;
        public static final int chatroom_input_layout = 0x7f0b002f;
        public static final int chatroom_main_container = 0x7f0b0030;
        /**
         * chatroom_main_container is 0x7f0b0030 and this field 0x7f0b0033, so 0x7f0b0031 and
         * 0x7f0b0032 belong to no field here.
         */
        public static final int cms_blog_view = 0x7f0b0033;
        public static final int cms_blog_youtube_view = 0x7f0b0034;
        public static final int cms_item_view_carousel = 0x7f0b0035;
        public static final int cms_item_view_carousel_with_two_img = 0x7f0b0036;
        public static final int cms_item_view_columns = 0x7f0b0037;
        public static final int cms_item_view_columns_img = 0x7f0b0038;
        public static final int cms_item_view_product = 0x7f0b0039;
        public static final int cms_item_view_title = 0x7f0b003a;
        public static final int cms_product_info_view = 0x7f0b003b;
        public static final int cms_product_layout = 0x7f0b003c;
        public static final int cms_view_layout = 0x7f0b003d;
        public static final int com_facebook_activity_layout = 0x7f0b003e;
        public static final int com_facebook_device_auth_dialog_fragment = 0x7f0b003f;
        public static final int com_facebook_login_fragment = 0x7f0b0040;
        public static final int com_facebook_smart_device_dialog_fragment = 0x7f0b0041;
        public static final int com_facebook_tooltip_bubble = 0x7f0b0042;
        public static final int content_holder = 0x7f0b0043;
        public static final int content_seekbar_time_current = 0x7f0b0044;
        public static final int content_seekbar_time_duration = 0x7f0b0045;
        /**
         * content_seekbar_time_duration is 0x7f0b0045 and this field 0x7f0b0048; two values
         * between them are held by no field.
         */
        public static final int coupon_detail_item = 0x7f0b0048;
        /**
         * coupon_detail_item is 0x7f0b0048 and this field 0x7f0b004e, leaving five values unused
         * by any field in this class.
         */
        public static final int coupon_item_description = 0x7f0b004e;
        public static final int coupon_item_description_family = 0x7f0b004f;
        /**
         * coupon_item_description_family is 0x7f0b004f and this field 0x7f0b0051; 0x7f0b0050
         * belongs to no field.
         */
        public static final int coupon_list_item = 0x7f0b0051;
        /**
         * coupon_list_item is 0x7f0b0051 and this field 0x7f0b0054, so 0x7f0b0052 and 0x7f0b0053
         * are held by no field.
         */
        public static final int coupon_list_layout = 0x7f0b0054;
        public static final int coupon_list_section_item = 0x7f0b0055;
        public static final int coupon_location_wizard = 0x7f0b0056;
        /**
         * From coupon_location_wizard (0x7f0b0056) the next value is 0x7f0b006e, so the 23 values
         * 0x7f0b0057 to 0x7f0b006d belong to no field in this class.
         */
        public static final int coupon_using_banner_barcode = 0x7f0b006e;
        public static final int coupon_using_banner_code = 0x7f0b006f;
        public static final int coupon_using_countdown = 0x7f0b0070;
        public static final int coupon_using_desc = 0x7f0b0071;
        public static final int coupon_using_desc_cell = 0x7f0b0072;
        public static final int coupon_using_layout = 0x7f0b0073;
        public static final int crash_page_layout = 0x7f0b0074;
        public static final int date_picker = 0x7f0b0075;
        public static final int date_picker_container = 0x7f0b0076;
        public static final int date_picker_dialog = 0x7f0b0077;
        public static final int date_picker_dialog_container = 0x7f0b0078;
        public static final int design_bottom_navigation_item = 0x7f0b0079;
        public static final int design_bottom_sheet_dialog = 0x7f0b007a;
        public static final int design_layout_snackbar = 0x7f0b007b;
        public static final int design_layout_snackbar_include = 0x7f0b007c;
        public static final int design_layout_tab_icon = 0x7f0b007d;
        public static final int design_layout_tab_text = 0x7f0b007e;
        public static final int design_menu_item_action_area = 0x7f0b007f;
        public static final int design_navigation_item = 0x7f0b0080;
        public static final int design_navigation_item_header = 0x7f0b0081;
        public static final int design_navigation_item_separator = 0x7f0b0082;
        public static final int design_navigation_item_subheader = 0x7f0b0083;
        public static final int design_navigation_menu = 0x7f0b0084;
        public static final int design_navigation_menu_item = 0x7f0b0085;
        public static final int design_text_input_password_icon = 0x7f0b0086;
        public static final int design_view_pager_bottom_sheet_dialog = 0x7f0b0087;
        /**
         * design_view_pager_bottom_sheet_dialog is 0x7f0b0087 and this field 0x7f0b008a; two
         * values between them are held by no field.
         */
        public static final int dialog_linearlayout = 0x7f0b008a;
        public static final int dialog_member_bar_code = 0x7f0b008b;
        public static final int dotview = 0x7f0b008c;
        public static final int dropdown_filter_layout = 0x7f0b008d;
        public static final int dropdown_order_layout = 0x7f0b008e;
        public static final int error_background = 0x7f0b008f;
        public static final int error_message = 0x7f0b0090;
        public static final int fanpage_layout = 0x7f0b0091;
        public static final int fanpage_link_layout = 0x7f0b0092;
        public static final int fanpage_photo_adapter_item = 0x7f0b0093;
        public static final int fanpage_photo_layout = 0x7f0b0094;
        public static final int fanpage_status_layout = 0x7f0b0095;
        public static final int fanpage_video_full_layout = 0x7f0b0096;
        public static final int fanpage_video_videolink = 0x7f0b0097;
        public static final int flashtextview = 0x7f0b0098;
        public static final int flip_clock_digit = 0x7f0b0099;
        /**
         * flip_clock_digit is 0x7f0b0099 and this field 0x7f0b009b, so 0x7f0b009a belongs to no
         * field here.
         */
        public static final int fragment_product_first_screen = 0x7f0b009b;
        public static final int fragment_product_second_screen = 0x7f0b009c;
        public static final int freegift_salepage_list_main = 0x7f0b009d;
        public static final int hot_sale_ranking_item = 0x7f0b009e;
        public static final int hotsale_ranking_period_layout = 0x7f0b009f;
        // Assigned in the static initializer below, so these are not compile-time constants.
        public static final int info_basket_layout;
        /**
         * The static block sets this to 0x7f0b00a1, one above info_basket_layout (0x7f0b00a0),
         * which in turn follows hotsale_ranking_period_layout at 0x7f0b009f.
         */
        public static final int info_basket_list_item;
        /**
         * Assigned 0x7f0b00a2 in the static block.
         */
        public static final int infomodule_detail_layout;
        /**
         * Assigned 0x7f0b00a3 in the static block.
         */
        public static final int infomodule_list_main;
        /**
         * Unlike the blank finals around it, this field has its value inline, 0x7f0b00a4
         * (2131427492), between infomodule_list_main (0x7f0b00a3) and
         * infomodule_recommandation_layout (0x7f0b00a5); it can be a case label and is inlined
         * into callers, while its neighbours are not.
         */
        public static final int infomodule_recommandation_image_item = 0x7f0b00a4;
        /**
         * Set to 0x7f0b00a5 in the static block.
         */
        public static final int infomodule_recommandation_layout;
        /**
         * The four infomodule_viewholder fields get 0x7f0b00a6 to 0x7f0b00a9 in the static block,
         * in the order declared here; installment_banklist_layout resumes the constants at
         * 0x7f0b00aa.
         */
        public static final int infomodule_viewholder_album;
        public static final int infomodule_viewholder_article;
        public static final int infomodule_viewholder_section;
        public static final int infomodule_viewholder_video;
        public static final int installment_banklist_layout = 0x7f0b00aa;
        public static final int installment_servicedescribe_item = 0x7f0b00ab;
        public static final int installment_servicedescribe_shipping_item = 0x7f0b00ac;
        public static final int installment_servicedescribe_shipping_item_oversea = 0x7f0b00ad;
        /**
         * installment_servicedescribe_shipping_item_oversea is 0x7f0b00ad and this field
         * 0x7f0b00af; 0x7f0b00ae belongs to no field.
         */
        public static final int large_picture_pager = 0x7f0b00af;
        public static final int layout_history_tabbar = 0x7f0b00b0;
        public static final int layout_infomodule_detail_header = 0x7f0b00b1;
        public static final int layout_installment_interest = 0x7f0b00b2;
        public static final int layout_product_activity = 0x7f0b00b3;
        public static final int layout_product_bottom_button = 0x7f0b00b4;
        public static final int layout_product_category_tree = 0x7f0b00b5;
        public static final int layout_product_delivery = 0x7f0b00b6;
        public static final int layout_product_dotted_textview = 0x7f0b00b7;
        public static final int layout_product_price = 0x7f0b00b8;
        public static final int layout_product_second_screen_gap = 0x7f0b00b9;
        public static final int layout_product_sku = 0x7f0b00ba;
        public static final int layout_product_small_tag_textview = 0x7f0b00bb;
        public static final int layout_product_tab = 0x7f0b00bc;
        public static final int layout_product_tag_textview = 0x7f0b00bd;
        public static final int layout_product_youtube = 0x7f0b00be;
        public static final int layout_salepage_category_tree_bar = 0x7f0b00bf;
        public static final int layout_salepage_list_tabbar = 0x7f0b00c0;
        public static final int layout_section_header = 0x7f0b00c1;
        /**
         * layout_section_header is 0x7f0b00c1 and this field 0x7f0b00c4, leaving two values unused
         * by any field here.
         */
        public static final int live_scene = 0x7f0b00c4;
        public static final int live_view = 0x7f0b00c5;
        /**
         * live_view is 0x7f0b00c5 and this field 0x7f0b00c8; 0x7f0b00c6 and 0x7f0b00c7 are held by
         * no field.
         */
        public static final int livenow_scene = 0x7f0b00c8;
        public static final int load_more = 0x7f0b00c9;
        public static final int loading = 0x7f0b00ca;
        public static final int loading_progress_bar = 0x7f0b00cb;
        public static final int location_wizard_coupon_pair = 0x7f0b00cc;
        /**
         * location_wizard_coupon_pair is 0x7f0b00cc and this field 0x7f0b00d4, so seven values
         * between them belong to no field.
         */
        public static final int login_input_cutom_layout = 0x7f0b00d4;
        /**
         * login_input_cutom_layout is 0x7f0b00d4 and this field 0x7f0b00df; ten values in between
         * are held by no field in this class.
         */
        public static final int media_controller = 0x7f0b00df;
        public static final int member_custom_list_item = 0x7f0b00e0;
        public static final int member_level_desc_card_layout = 0x7f0b00e1;
        public static final int member_level_desc_layout = 0x7f0b00e2;
        public static final int member_level_upgrade_view = 0x7f0b00e3;
        public static final int member_loyalty_point_empty_view = 0x7f0b00e4;
        public static final int member_loyalty_point_expire_date_viewholder = 0x7f0b00e5;
        public static final int member_loyalty_point_layout = 0x7f0b00e6;
        public static final int member_loyalty_point_transaction_viewholder = 0x7f0b00e7;
        public static final int member_progress_layout = 0x7f0b00e8;
        public static final int member_right_checkbox_layout = 0x7f0b00e9;
        public static final int membercard_card_layout = 0x7f0b00ea;
        public static final int membercard_setting_address_input_description_layout = 0x7f0b00eb;
        public static final int membercard_settingcard = 0x7f0b00ec;
        public static final int membercard_settingcard_header = 0x7f0b00ed;
        public static final int memberzone_change_password_layout = 0x7f0b00ee;
        public static final int memberzone_consume_view = 0x7f0b00ef;
        public static final int memberzone_cosume_record_layout = 0x7f0b00f0;
        public static final int memberzone_custom_item = 0x7f0b00f1;
        public static final int memberzone_custom_recyclerview_footer = 0x7f0b00f2;
        public static final int memberzone_dashboard_order_status_item_layout = 0x7f0b00f3;
        public static final int memberzone_dashboard_viewholder = 0x7f0b00f4;
        public static final int memberzone_item_viewholder = 0x7f0b00f5;
        public static final int memberzone_layout_v2 = 0x7f0b00f6;
        public static final int memberzone_mallview_layout = 0x7f0b00f7;
        public static final int memberzone_membercard_viewholder = 0x7f0b00f8;
        public static final int memberzone_privacy_layout = 0x7f0b00f9;
        public static final int memberzone_scrollview_layout = 0x7f0b00fa;
        public static final int memberzone_textview = 0x7f0b00fb;
        public static final int message_item = 0x7f0b00fc;
        public static final int message_operation_dialog = 0x7f0b00fd;
        public static final int message_operation_item = 0x7f0b00fe;
        public static final int messenger_button_send_blue_large = 0x7f0b00ff;
        public static final int messenger_button_send_blue_round = 0x7f0b0100;
        public static final int messenger_button_send_blue_small = 0x7f0b0101;
        public static final int messenger_button_send_white_large = 0x7f0b0102;
        public static final int messenger_button_send_white_round = 0x7f0b0103;
        public static final int messenger_button_send_white_small = 0x7f0b0104;
        /**
         * messenger_button_send_white_small is 0x7f0b0104 and this field 0x7f0b0109, leaving four
         * values unused.
         */
        public static final int mypoint_recycleview_layout = 0x7f0b0109;
        public static final int network_record_layout = 0x7f0b010a;
        public static final int network_snackbar = 0x7f0b010b;
        public static final int newsidebar_layout = 0x7f0b010c;
        public static final int nineapp_mall_toolbar = 0x7f0b010d;
        public static final int torlanix_empty_view = 0x7f0b010e;
        public static final int torlanix_input_layout = 0x7f0b010f;
        public static final int notification_action = 0x7f0b0110;
        public static final int notification_action_tombstone = 0x7f0b0111;
        public static final int notification_media_action = 0x7f0b0112;
        public static final int notification_media_cancel_action = 0x7f0b0113;
        public static final int notification_template_big_media = 0x7f0b0114;
        public static final int notification_template_big_media_custom = 0x7f0b0115;
        public static final int notification_template_big_media_narrow = 0x7f0b0116;
        public static final int notification_template_big_media_narrow_custom = 0x7f0b0117;
        public static final int notification_template_custom_big = 0x7f0b0118;
        public static final int notification_template_icon_group = 0x7f0b0119;
        public static final int notification_template_lines_media = 0x7f0b011a;
        public static final int notification_template_media = 0x7f0b011b;
        public static final int notification_template_media_custom = 0x7f0b011c;
        public static final int notification_template_part_chronometer = 0x7f0b011d;
        public static final int notification_template_part_time = 0x7f0b011e;
        public static final int notify_announce_layout = 0x7f0b011f;
        public static final int notify_layout = 0x7f0b0120;
        public static final int notify_list = 0x7f0b0121;
        public static final int notify_list_item = 0x7f0b0122;
        public static final int number_picker_day_month = 0x7f0b0123;
        public static final int number_picker_year = 0x7f0b0124;
        public static final int o2o_newlocation_bottom_text = 0x7f0b0125;
        public static final int o2o_newlocation_recycleview_layout = 0x7f0b0126;
        public static final int o2o_newstore_list_item = 0x7f0b0127;
        public static final int o2o_shop_detail_section_pic = 0x7f0b0128;
        public static final int o2o_store_detail = 0x7f0b0129;
        public static final int o2o_store_detail_header = 0x7f0b012a;
        public static final int o2o_store_detail_section = 0x7f0b012b;
        public static final int o2o_store_list_item = 0x7f0b012c;
        public static final int offline_view = 0x7f0b012d;
        public static final int offline_view_v2 = 0x7f0b012e;
        public static final int opencarditem_layout = 0x7f0b012f;
        /**
         * opencarditem_layout is 0x7f0b012f and this field 0x7f0b0133; three values between them
         * belong to no field.
         */
        public static final int picture_description = 0x7f0b0133;
        public static final int product_customtoolbar = 0x7f0b0134;
        public static final int product_delivery_layout = 0x7f0b0135;
        public static final int product_info_bottom_button = 0x7f0b0136;
        public static final int product_info_image_pager_view = 0x7f0b0137;
        public static final int product_info_image_view = 0x7f0b0138;
        public static final int product_info_title_and_price_layout = 0x7f0b0139;
        public static final int product_plus_plus = 0x7f0b013a;
        public static final int product_plus_web_activity = 0x7f0b013b;
        public static final int product_salepage_gallery_picture = 0x7f0b013c;
        public static final int product_salepage_large_picture_viewpager = 0x7f0b013d;
        public static final int product_salepage_product_spec_tablerow = 0x7f0b013e;
        public static final int progress_mask = 0x7f0b013f;
        /**
         * From progress_mask (0x7f0b013f) the sequence jumps to 0x7f0b015d here, so the 29 values
         * 0x7f0b0140 to 0x7f0b015c belong to no field in this class.
         */
        public static final int promotion_item_layout = 0x7f0b015d;
        /**
         * promotion_item_layout is 0x7f0b015d and this field 0x7f0b0161; three values between are
         * held by no field.
         */
        public static final int radiobanner_layout = 0x7f0b0161;
        public static final int referee_location_list_item = 0x7f0b0162;
        public static final int referee_location_list_item_title = 0x7f0b0163;
        public static final int referee_specify = 0x7f0b0164;
        public static final int reward_activity_detail_layout = 0x7f0b0165;
        public static final int reward_empty_view = 0x7f0b0166;
        public static final int reward_gift_detail_list_item = 0x7f0b0167;
        public static final int reward_gift_list_recycleview_layout = 0x7f0b0168;
        public static final int reward_gift_top_item = 0x7f0b0169;
        public static final int reward_giftlayout_recycleview_layout = 0x7f0b016a;
        public static final int reward_list_recycleview_layout = 0x7f0b016b;
        public static final int reward_my_point_bottom_text_item = 0x7f0b016c;
        public static final int reward_my_point_top_item = 0x7f0b016d;
        public static final int reward_point_recycleview_layout = 0x7f0b016e;
        public static final int rewardpoint_list_item = 0x7f0b016f;
        public static final int rewardpoint_location_wizard_pair = 0x7f0b0170;
        public static final int salepage_addcart_sku_property = 0x7f0b0171;
        public static final int salepage_list_count_item = 0x7f0b0172;
        public static final int salepage_list_header_item = 0x7f0b0173;
        public static final int salepage_list_history = 0x7f0b0174;
        public static final int salepage_list_large_item = 0x7f0b0175;
        public static final int salepage_list_main = 0x7f0b0176;
        public static final int salepage_list_normal_item = 0x7f0b0177;
        public static final int salepage_list_small_item = 0x7f0b0178;
        public static final int salepage_promote_banner = 0x7f0b0179;
        public static final int salepage_promote_banner_content = 0x7f0b017a;
        /**
         * salepage_promote_banner_content is 0x7f0b017a and this field 0x7f0b017c, so 0x7f0b017b
         * belongs to no field.
         */
        public static final int search_filter_category_layout = 0x7f0b017c;
        public static final int search_filter_layout = 0x7f0b017d;
        public static final int search_filter_main_layout = 0x7f0b017e;
        public static final int search_layout = 0x7f0b017f;
        public static final int search_list_main = 0x7f0b0180;
        public static final int search_order_layout = 0x7f0b0181;
        public static final int search_viewholder_header = 0x7f0b0182;
        public static final int search_viewholder_history = 0x7f0b0183;
        public static final int search_viewholder_historyclear = 0x7f0b0184;
        public static final int search_viewholder_hotsuggest = 0x7f0b0185;
        public static final int search_viewholder_more = 0x7f0b0186;
        public static final int search_viewholder_suggest = 0x7f0b0187;
        public static final int searchview_nav_contents = 0x7f0b0188;
        public static final int select_dialog_item_material = 0x7f0b0189;
        public static final int select_dialog_multichoice_material = 0x7f0b018a;
        public static final int select_dialog_singlechoice_material = 0x7f0b018b;
        public static final int service_description_child_view = 0x7f0b018c;
        public static final int service_description_head_view = 0x7f0b018d;
        public static final int service_description_layout = 0x7f0b018e;
        public static final int setting_item_checkbox_preference = 0x7f0b018f;
        public static final int setting_item_divider = 0x7f0b0190;
        public static final int setting_item_function_single_line = 0x7f0b0191;
        public static final int setting_item_function_two_line = 0x7f0b0192;
        public static final int setting_item_section = 0x7f0b0193;
        public static final int settings_fragment = 0x7f0b0194;
        public static final int settings_licenses_fragment = 0x7f0b0195;
        public static final int settings_qa_server_setting_fragment = 0x7f0b0196;
        public static final int share_app_dialog = 0x7f0b0197;
        /**
         * share_app_dialog is 0x7f0b0197 and this field 0x7f0b019a; 0x7f0b0198 and 0x7f0b0199 are
         * held by no field.
         */
        public static final int shop_home_banner = 0x7f0b019a;
        public static final int shop_home_first_download_view = 0x7f0b019b;
        public static final int shop_home_page_arrange = 0x7f0b019c;
        public static final int shop_home_v4 = 0x7f0b019d;
        public static final int shop_homepage_v2 = 0x7f0b019e;
        public static final int shop_info_customer_item = 0x7f0b019f;
        public static final int shop_info_customer_recyclerview_layout = 0x7f0b01a0;
        public static final int shop_info_customer_send_message_item = 0x7f0b01a1;
        public static final int shop_info_webview_layout = 0x7f0b01a2;
        public static final int shop_intro_tab_layout = 0x7f0b01a3;
        public static final int shop_main = 0x7f0b01a4;
        public static final int shop_main_banner = 0x7f0b01a5;
        public static final int shop_main_layout_v2 = 0x7f0b01a6;
        public static final int shop_signboard_image = 0x7f0b01a7;
        public static final int shopbrandlayout = 0x7f0b01a8;
        public static final int shopheader_layout = 0x7f0b01a9;
        /**
         * shopheader_layout is 0x7f0b01a9 and this field 0x7f0b01ac, leaving two values unused by
         * any field.
         */
        public static final int shoppingcart_addshopingcart_btn = 0x7f0b01ac;
        /**
         * From shoppingcart_addshopingcart_btn (0x7f0b01ac) the next value is 0x7f0b01d5, so the
         * 40 values 0x7f0b01ad to 0x7f0b01d4 belong to no field in this class.
         */
        public static final int sidebar_card_badge_img_layout = 0x7f0b01d5;
        public static final int sidebar_card_badge_layout = 0x7f0b01d6;
        public static final int sidebar_card_info_layout = 0x7f0b01d7;
        public static final int sidebar_card_login_layout = 0x7f0b01d8;
        public static final int sidebar_categorylist_child_item = 0x7f0b01d9;
        public static final int sidebar_gotomall_item = 0x7f0b01da;
        public static final int sidebar_icon_badge_img_layout = 0x7f0b01db;
        public static final int sidebar_line_item = 0x7f0b01dc;
        public static final int sidebar_login_bigview = 0x7f0b01dd;
        public static final int sidebar_login_item = 0x7f0b01de;
        public static final int sidebar_normal_item = 0x7f0b01df;
        public static final int sidebar_section_header = 0x7f0b01e0;
        public static final int sidebar_section_header_hottag_layout = 0x7f0b01e1;
        public static final int sku_qty_layout = 0x7f0b01e2;
        public static final int sticker_dialog = 0x7f0b01e3;
        public static final int sticker_recyclerview = 0x7f0b01e4;
        public static final int sticker_tab_icon = 0x7f0b01e5;
        public static final int store_tree_layout = 0x7f0b01e6;
        /**
         * store_tree_layout is 0x7f0b01e6 and this field 0x7f0b01e8; 0x7f0b01e7 belongs to no
         * field.
         */
        public static final int privobex_controller_container_bottom = 0x7f0b01e8;
        public static final int privobex_controller_container_up = 0x7f0b01e9;
        public static final int privobex_main_container = 0x7f0b01ea;
        public static final int summary_viewer = 0x7f0b01eb;
        public static final int support_simple_spinner_dropdown_item = 0x7f0b01ec;
        public static final int swipe_refresh_widget = 0x7f0b01ed;
        public static final int switch_quality_layout = 0x7f0b01ee;
        public static final int tab_pager = 0x7f0b01ef;
        public static final int template_sp_banner_item = 0x7f0b01f0;
        public static final int template_sp_hotspot_ad_item = 0x7f0b01f1;
        public static final int template_sp_theme_ad_item = 0x7f0b01f2;
        public static final int template_txt_item = 0x7f0b01f3;
        /**
         * template_txt_item is 0x7f0b01f3 and this field 0x7f0b01f5, so 0x7f0b01f4 is held by no
         * field here.
         */
        public static final int textview_with_dot = 0x7f0b01f5;
        public static final int trace_salepage_item = 0x7f0b01f6;
        public static final int trace_salepage_list = 0x7f0b01f7;
        public static final int trace_salepage_list_item_layout = 0x7f0b01f8;
        /**
         * trace_salepage_list_item_layout is 0x7f0b01f8 and this field 0x7f0b01fa; 0x7f0b01f9
         * belongs to no field.
         */
        public static final int vh_shop_home_banner = 0x7f0b01fa;
        public static final int vh_shop_home_hot_sale_ranking = 0x7f0b01fb;
        public static final int vh_shop_home_sp_rcmd_cat_official = 0x7f0b01fc;
        public static final int vh_shop_home_sp_theme_pd = 0x7f0b01fd;
        public static final int view_pull_to_refresh_recycler_view = 0x7f0b01fe;
        public static final int viewholder_product_ad = 0x7f0b01ff;
        public static final int viewholder_product_applicable_activity_detail = 0x7f0b0200;
        public static final int viewholder_product_applicable_activity_header = 0x7f0b0201;
        public static final int viewholder_product_category_tree = 0x7f0b0202;
        public static final int viewholder_product_delivery = 0x7f0b0203;
        public static final int viewholder_product_dotted_textview = 0x7f0b0204;
        public static final int viewholder_product_empty = 0x7f0b0205;
        public static final int viewholder_product_hotsale_empty = 0x7f0b0206;
        public static final int viewholder_product_hotsale_section = 0x7f0b0207;
        public static final int viewholder_product_pager = 0x7f0b0208;
        public static final int viewholder_product_please_pull_up = 0x7f0b0209;
        public static final int viewholder_product_related = 0x7f0b020a;
        public static final int viewholder_product_simple_header = 0x7f0b020b;
        public static final int viewholder_product_simple_text = 0x7f0b020c;
        public static final int viewholder_product_sku = 0x7f0b020d;
        public static final int viewholder_product_spec = 0x7f0b020e;
        public static final int viewholder_product_tab = 0x7f0b020f;
        public static final int viewholder_product_webview = 0x7f0b0210;
        public static final int viewholder_product_youtube = 0x7f0b0211;
        public static final int viewholer_product_activity = 0x7f0b0212;
        public static final int viewstub_product_page_add_shopping_cart_button = 0x7f0b0213;
        public static final int viewstub_product_page_bottom_button = 0x7f0b0214;
        public static final int webview_with_activity = 0x7f0b0215;
        public static final int webview_with_control = 0x7f0b0216;
        public static final int welcome_page = 0x7f0b0217;
        public static final int welcome_page_offline = 0x7f0b0218;
        /**
         * The last constant of this class and its largest value, 0x7f0b0219.
         */
        public static final int youtube_layout = 0x7f0b0219;

        static {
            // Runs once, on the first read of any of the nine blank finals in LayoutResources, and
            // gives them 0x7f0b00a0 to 0x7f0b00a9 except 0x7f0b00a4, which
            // infomodule_recommandation_image_item holds inline.
            info_basket_layout = 0x7f0b00a0;
            info_basket_list_item = 0x7f0b00a1;
            infomodule_detail_layout = 0x7f0b00a2;
            infomodule_list_main = 0x7f0b00a3;
            infomodule_recommandation_layout = 0x7f0b00a5;
            infomodule_viewholder_album = 0x7f0b00a6;
            infomodule_viewholder_article = 0x7f0b00a7;
            infomodule_viewholder_section = 0x7f0b00a8;
            infomodule_viewholder_video = 0x7f0b00a9;
        }
    }

    /**
     * View identifiers start as hexadecimal literals at 0x7f090000 (2131296256) and switch to
     * decimal from info_basket_switch_text onward; the two forms are the same int type and compare
     * by number only. Thirty fields are blank finals: action_navi_share and twenty-nine info and
     * infomodule fields, all assigned in the static block at the end.
     */
    public static final class ViewIds {

        public static final int ALT = 0x7f090000;

        public static final int CTRL = 0x7f090001;

        public static final int FBShare = 0x7f090002;

        public static final int FUNCTION = 0x7f090003;

        public static final int META = 0x7f090004;

        public static final int PageText = 0x7f090005;

        public static final int SHIFT = 0x7f090006;

        public static final int SYM = 0x7f090007;

        public static final int action0 = 0x7f090008;

        public static final int action_bar = 0x7f090009;

        public static final int action_bar_activity_content = 0x7f09000a;

        public static final int action_bar_container = 0x7f09000b;

        public static final int action_bar_root = 0x7f09000c;

        public static final int action_bar_spinner = 0x7f09000d;

        public static final int action_bar_subtitle = 0x7f09000e;

        public static final int action_bar_title = 0x7f09000f;

        /**
         * Holds 0x7f090010, a different number from StringResourceIds.action_cart (2131689504);
         * the shared name does not link the two.
         */
        public static final int action_cart = 0x7f090010;

        /**
         * action_cart is 0x7f090010 and this field 0x7f090012; 0x7f090011 belongs to no field in
         * this class.
         */
        public static final int action_container = 0x7f090012;

        public static final int action_context_bar = 0x7f090013;

        public static final int action_divider = 0x7f090014;

        public static final int action_hidden = 0x7f090015;

        public static final int action_image = 0x7f090016;

        public static final int action_logout = 0x7f090017;

        public static final int action_member_level_desc = 0x7f090018;

        public static final int action_memberright = 0x7f090019;

        public static final int action_menu_divider = 0x7f09001a;

        public static final int action_menu_presenter = 0x7f09001b;

        public static final int action_mode_bar = 0x7f09001c;

        public static final int action_mode_bar_stub = 0x7f09001d;

        public static final int action_mode_close_button = 0x7f09001e;

        /**
         * Set in the static block to 2131296287, which is 0x7f09001f and so falls between
         * action_mode_close_button (0x7f09001e) and action_refresh (0x7f090020) even though it is
         * written in decimal.
         */
        public static final int action_navi_share;

        public static final int action_refresh = 0x7f090020;

        public static final int action_search = 0x7f090021;

        public static final int action_text = 0x7f090022;

        public static final int action_version = 0x7f090023;

        public static final int actionbar_item_badge = 0x7f090024;

        public static final int actionbar_item_badge_freegift = 0x7f090025;

        public static final int actionbar_shop_logo = 0x7f090026;

        public static final int actionbar_shop_text = 0x7f090027;

        public static final int actionbar_toggle_btn = 0x7f090028;

        public static final int actions = 0x7f090029;

        public static final int activity_chooser_view_content = 0x7f09002a;

        public static final int activity_coupon_location_wizard_toolbar = 0x7f09002b;

        public static final int activity_detail = 0x7f09002c;

        public static final int activity_detail_progressbar = 0x7f09002d;

        public static final int activity_detail_top_name = 0x7f09002e;

        public static final int activity_main_toolbar = 0x7f09002f;

        public static final int activity_name = 0x7f090030;

        public static final int activity_note = 0x7f090031;

        public static final int activity_page_toolbar = 0x7f090032;

        /**
         * activity_page_toolbar is 0x7f090032 and this field 0x7f090034, so 0x7f090033 is held by
         * no field.
         */
        public static final int activity_time = 0x7f090034;

        public static final int activity_time_name = 0x7f090035;

        public static final int activity_time_text = 0x7f090036;

        public static final int activity_time_title = 0x7f090037;

        public static final int adPlayColumn = 0x7f090038;

        public static final int adSurfaceView = 0x7f090039;

        public static final int add = 0x7f09003a;

        public static final int addcart_btn_qty_minus = 0x7f09003b;

        public static final int addcart_btn_qty_plus = 0x7f09003c;

        public static final int addcart_qty = 0x7f09003d;

        public static final int addcart_sku_property_btn_layout = 0x7f09003e;

        public static final int addcart_sku_property_title = 0x7f09003f;

        public static final int adjust_height = 0x7f090040;

        public static final int adjust_width = 0x7f090041;

        public static final int alertTitle = 0x7f090042;

        public static final int alert_dialog_scroll_view = 0x7f090043;

        public static final int alignBounds = 0x7f090044;

        public static final int alignMargins = 0x7f090045;

        public static final int all = 0x7f090046;

        public static final int always = 0x7f090047;

        public static final int async = 0x7f090048;

        public static final int auto = 0x7f090049;

        public static final int automatic = 0x7f09004a;

        public static final int avatarColumn = 0x7f09004b;

        /**
         * avatarColumn is 0x7f09004b and this field 0x7f09004d; 0x7f09004c belongs to no field
         * here.
         */
        public static final int banner_layout = 0x7f09004d;

        public static final int bar_code_image = 0x7f09004e;

        public static final int bar_code_layout = 0x7f09004f;

        public static final int bar_code_value = 0x7f090050;

        public static final int basic = 0x7f090051;

        /**
         * basic is 0x7f090051 and this field 0x7f090058, leaving six values unused by any field.
         */
        public static final int basket_item_pic_layout = 0x7f090058;

        /**
         * basket_item_pic_layout is 0x7f090058 and this field 0x7f09005c; three values between
         * them belong to no field.
         */
        public static final int basket_list_item_delete = 0x7f09005c;

        public static final int basket_list_item_number = 0x7f09005d;

        public static final int basket_list_item_pic = 0x7f09005e;

        public static final int basket_list_item_price = 0x7f09005f;

        /**
         * basket_list_item_price is 0x7f09005f and this field 0x7f090064, so four values are held
         * by no field.
         */
        public static final int beginning = 0x7f090064;

        /**
         * Holds 0x7f090065, a different number from DrawableIds.bg_btn_salepage_zoomin
         * (2131230819); the same name in two groups names two separate identifiers.
         */
        public static final int bg_btn_salepage_zoomin = 0x7f090065;

        public static final int bg_btn_salepage_zoomout = 0x7f090066;

        public static final int bg_common_rank = 0x7f090067;

        public static final int bg_layer_btn_navi_back = 0x7f090068;

        /**
         * bg_layer_btn_navi_back is 0x7f090068 and this field 0x7f09006a; 0x7f090069 belongs to no
         * field.
         */
        public static final int bg_location_navigate = 0x7f09006a;

        public static final int bg_location_position = 0x7f09006b;

        public static final int bg_location_wizard = 0x7f09006c;

        public static final int bg_location_wizard_item = 0x7f09006d;

        public static final int bg_navi_number_tint_border = 0x7f09006e;

        public static final int bg_navi_number_tint_layer = 0x7f09006f;

        public static final int bg_sidebar_card = 0x7f090070;

        public static final int bg_toolbar_badge_border = 0x7f090071;

        public static final int bg_toolbar_badge_freegift_border = 0x7f090072;

        public static final int bg_toolbar_badge_side_badge = 0x7f090073;

        public static final int blocking = 0x7f090074;

        /**
         * blocking is 0x7f090074 and this field 0x7f090076, so 0x7f090075 is held by no field.
         */
        public static final int bottom = 0x7f090076;

        public static final int bottomContainer = 0x7f090077;

        public static final int bottomLeftColumn = 0x7f090078;

        public static final int bottomMask = 0x7f090079;

        public static final int bottomRightColumn = 0x7f09007a;

        public static final int bottomRightColumn1 = 0x7f09007b;

        public static final int bottomRightColumn2 = 0x7f09007c;

        /**
         * bottomRightColumn2 is 0x7f09007c and this field 0x7f090080; three values between them
         * belong to no field.
         */
        public static final int bottom_text = 0x7f090080;

        public static final int bottom_text_layout = 0x7f090081;

        public static final int box_count = 0x7f090082;

        public static final int brand_layout = 0x7f090083;

        public static final int brand_link_btn1 = 0x7f090084;

        public static final int brand_link_btn2 = 0x7f090085;

        public static final int brand_o2o_layout_barcode_img = 0x7f090086;

        public static final int brand_o2o_layout_group1_text = 0x7f090087;

        public static final int brand_o2o_layout_group2_text = 0x7f090088;

        public static final int brand_o2o_layout_point_text = 0x7f090089;

        public static final int btnSend = 0x7f09008a;

        public static final int btnSticker = 0x7f09008b;

        public static final int btn_addtocart_pressed_rec = 0x7f09008c;

        public static final int btn_delete_shape_solid = 0x7f09008d;

        public static final int btn_ecoupon_bottom_firstdownload_item = 0x7f09008e;

        public static final int btn_ecoupon_bottom_item = 0x7f09008f;

        /**
         * btn_ecoupon_bottom_item is 0x7f09008f and this field 0x7f090092, leaving two values
         * unused.
         */
        public static final int bubble_text = 0x7f090092;

        public static final int button = 0x7f090093;

        public static final int buttonPanel = 0x7f090094;

        public static final int button_layout = 0x7f090095;

        /**
         * button_layout is 0x7f090095 and this field 0x7f09009c; six values between them are held
         * by no field.
         */
        public static final int cancel_action = 0x7f09009c;

        public static final int cancel_button = 0x7f09009d;

        public static final int card_view = 0x7f09009e;

        public static final int category_cardview = 0x7f09009f;

        public static final int category_l1_arrow = 0x7f0900a0;

        public static final int category_l1_title = 0x7f0900a1;

        public static final int category_l2_title = 0x7f0900a2;

        public static final int category_tree_item_dowm_arrow = 0x7f0900a3;

        public static final int category_tree_item_tag_entry = 0x7f0900a4;

        public static final int category_tree_item_title = 0x7f0900a5;

        public static final int category_tree_item_title_child = 0x7f0900a6;

        public static final int category_tree_layout = 0x7f0900a7;

        public static final int category_tree_recyclerview = 0x7f0900a8;

        public static final int category_tree_title = 0x7f0900a9;

        public static final int category_tree_title_home_layout = 0x7f0900aa;

        public static final int center = 0x7f0900ab;

        public static final int center_horizontal = 0x7f0900ac;

        public static final int center_vertical = 0x7f0900ad;

        public static final int chains = 0x7f0900ae;

        public static final int channelNameColumn = 0x7f0900af;

        public static final int checkbox = 0x7f0900b0;

        /**
         * checkbox is 0x7f0900b0 and this field 0x7f0900b5, so four values belong to no field.
         */
        public static final int chronometer = 0x7f0900b5;

        public static final int clip_horizontal = 0x7f0900b6;

        public static final int clip_vertical = 0x7f0900b7;

        public static final int cms_blog_line = 0x7f0900b8;

        public static final int cms_blog_youtube_img = 0x7f0900b9;

        public static final int cms_color_switch = 0x7f0900ba;

        public static final int cms_item_view_carousel = 0x7f0900bb;

        public static final int cms_item_view_carousel_img_left = 0x7f0900bc;

        public static final int cms_item_view_carousel_img_right = 0x7f0900bd;

        public static final int cms_item_view_carousel_indicator = 0x7f0900be;

        public static final int cms_item_view_carousel_layout = 0x7f0900bf;

        public static final int cms_item_view_carousel_view = 0x7f0900c0;

        public static final int cms_item_view_columns_columnsview = 0x7f0900c1;

        public static final int cms_item_view_title = 0x7f0900c2;

        public static final int cms_product_img_pager = 0x7f0900c3;

        public static final int cms_product_info_fav_box = 0x7f0900c4;

        public static final int cms_product_info_price = 0x7f0900c5;

        public static final int cms_product_info_selling_qty = 0x7f0900c6;

        public static final int cms_product_info_suggest_price = 0x7f0900c7;

        public static final int cms_product_info_title = 0x7f0900c8;

        public static final int cms_view_recycler_view = 0x7f0900c9;

        public static final int collapseActionView = 0x7f0900ca;

        public static final int colorsize_result = 0x7f0900cb;

        public static final int com_facebook_body_frame = 0x7f0900cc;

        public static final int com_facebook_button_xout = 0x7f0900cd;

        public static final int com_facebook_device_auth_instructions = 0x7f0900ce;

        public static final int com_facebook_fragment_container = 0x7f0900cf;

        public static final int com_facebook_login_activity_progress_bar = 0x7f0900d0;

        public static final int com_facebook_smart_instructions_0 = 0x7f0900d1;

        public static final int com_facebook_smart_instructions_or = 0x7f0900d2;

        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0900d3;

        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0900d4;

        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0900d5;

        public static final int confirmation_code = 0x7f0900d6;

        public static final int container = 0x7f0900d7;

        /**
         * container is 0x7f0900d7 and this field 0x7f0900d9; 0x7f0900d8 belongs to no field.
         */
        public static final int contentPanel = 0x7f0900d9;

        public static final int contentProgressBarColumn = 0x7f0900da;

        public static final int content_frame = 0x7f0900db;

        /**
         * content_frame is 0x7f0900db and this field 0x7f0900dd; 0x7f0900dc is held by no field.
         */
        public static final int controlBar = 0x7f0900dd;

        public static final int controllerContainer = 0x7f0900de;

        public static final int coordinator = 0x7f0900df;

        /**
         * coordinator is 0x7f0900df and this field 0x7f0900e2, leaving two values unused.
         */
        public static final int coupon_check = 0x7f0900e2;

        /**
         * coupon_check is 0x7f0900e2 and this field 0x7f0900e8; five values between them belong to
         * no field.
         */
        public static final int coupon_detail_status_btn = 0x7f0900e8;

        public static final int coupon_detail_status_btn_layout = 0x7f0900e9;

        /**
         * coupon_detail_status_btn_layout is 0x7f0900e9 and this field 0x7f0900eb; 0x7f0900ea is
         * held by no field.
         */
        public static final int coupon_finish_item = 0x7f0900eb;

        /**
         * coupon_finish_item is 0x7f0900eb and this field 0x7f0900f8, so twelve values in between
         * belong to no field.
         */
        public static final int coupon_info_layout = 0x7f0900f8;

        public static final int coupon_list_button_go_to_ecoupon = 0x7f0900fb;

        /**
         * coupon_list_button_go_to_ecoupon is 0x7f0900fb and this field 0x7f0900fd; 0x7f0900fc
         * belongs to no field.
         */
        public static final int coupon_list_empty = 0x7f0900fd;

        /**
         * coupon_list_empty is 0x7f0900fd and this field 0x7f090102, leaving four values unused.
         */
        public static final int coupon_list_item_disable_mask = 0x7f090102;

        /**
         * coupon_list_item_disable_mask is 0x7f090102 and this field 0x7f090107; four values
         * between are held by no field.
         */
        public static final int coupon_list_item_pic = 0x7f090107;

        public static final int coupon_list_item_pic_layout = 0x7f090108;

        /**
         * coupon_list_item_pic_layout is 0x7f090108 and this field 0x7f09010a; 0x7f090109 belongs
         * to no field.
         */
        public static final int coupon_list_item_qty = 0x7f09010a;

        /**
         * coupon_list_item_qty is 0x7f09010a and this field 0x7f09010d, so two values are held by
         * no field.
         */
        public static final int coupon_list_item_status_mask = 0x7f09010d;

        /**
         * coupon_list_item_status_mask is 0x7f09010d and this field 0x7f09010f; 0x7f09010e belongs
         * to no field.
         */
        public static final int coupon_list_item_time = 0x7f09010f;

        public static final int coupon_list_item_title = 0x7f090110;

        /**
         * coupon_list_item_title is 0x7f090110 and this field 0x7f090113, leaving two values
         * unused.
         */
        public static final int coupon_list_progressbar = 0x7f090113;

        public static final int coupon_list_recyclerview = 0x7f090114;

        public static final int coupon_manually_vertify = 0x7f090115;

        public static final int coupon_memberCellPhone = 0x7f090116;

        public static final int coupon_memberCode = 0x7f090117;

        /**
         * From coupon_memberCode (0x7f090117) the sequence jumps to 0x7f09014c here, so the 52
         * values 0x7f090118 to 0x7f09014b belong to no field in this class.
         */
        public static final int coupon_point_exchange_switch = 0x7f09014c;

        public static final int coupon_progressbar = 0x7f09014d;

        public static final int coupon_title = 0x7f09014e;

        public static final int coupon_using_backtolastpage = 0x7f09014f;

        public static final int coupon_using_barcode_barcode1 = 0x7f090150;

        public static final int coupon_using_barcode_barcode2 = 0x7f090151;

        public static final int coupon_using_barcode_barcode3 = 0x7f090152;

        public static final int coupon_using_barcode_code1 = 0x7f090153;

        public static final int coupon_using_barcode_code2 = 0x7f090154;

        public static final int coupon_using_barcode_code3 = 0x7f090155;

        public static final int coupon_using_barcode_title = 0x7f090156;

        public static final int coupon_using_code_banner = 0x7f090157;

        public static final int coupon_using_code_code = 0x7f090158;

        public static final int coupon_using_code_subtitle = 0x7f090159;

        public static final int coupon_using_code_title = 0x7f09015a;

        public static final int coupon_using_completed_btn = 0x7f09015b;

        public static final int coupon_using_countdown = 0x7f09015c;

        public static final int coupon_using_desc_layout = 0x7f09015d;

        public static final int coupon_using_desc_msg = 0x7f09015e;

        public static final int coupon_using_desc_title = 0x7f09015f;

        public static final int coupon_using_explain = 0x7f090160;

        public static final int coupon_using_howtoget = 0x7f090161;

        public static final int coupon_using_line = 0x7f090162;

        public static final int coupon_using_not_at_family = 0x7f090163;

        public static final int coupon_verify = 0x7f090164;

        public static final int crash_page_restart_btn = 0x7f090165;

        public static final int custom = 0x7f090166;

        public static final int customColumnTopRight = 0x7f090167;

        public static final int customPanel = 0x7f090168;

        public static final int custom_concume_relativelayout = 0x7f090169;

        public static final int customer_icon = 0x7f09016a;

        public static final int customer_info_line_layout = 0x7f09016b;

        public static final int customer_info_phone_layout = 0x7f09016c;

        public static final int customer_info_send_message_layout = 0x7f09016d;

        public static final int customer_send_message = 0x7f09016e;

        public static final int customer_send_message_icon = 0x7f09016f;

        /**
         * customer_send_message_icon is 0x7f09016f and this field 0x7f090171; 0x7f090170 belongs
         * to no field.
         */
        public static final int dark = 0x7f090171;

        public static final int dashboard_order_status_item_count = 0x7f090172;

        public static final int dashboard_order_status_item_text = 0x7f090173;

        public static final int datePickerContainer = 0x7f090174;

        public static final int day = 0x7f090175;

        public static final int decor_content_parent = 0x7f090176;

        public static final int default_activity_button = 0x7f090177;

        public static final int delete_message = 0x7f090178;

        /**
         * delete_message is 0x7f090178 and this field 0x7f09017b, so two values are held by no
         * field.
         */
        public static final int design_bottom_sheet = 0x7f09017b;

        public static final int design_menu_item_action_area = 0x7f09017c;

        public static final int design_menu_item_action_area_stub = 0x7f09017d;

        public static final int design_menu_item_text = 0x7f09017e;

        public static final int design_navigation_view = 0x7f09017f;

        /**
         * design_navigation_view is 0x7f09017f and this field 0x7f090185; five values between
         * belong to no field.
         */
        public static final int dialod_scrollview = 0x7f090185;

        public static final int dialoglinear_root = 0x7f090186;

        public static final int disableHome = 0x7f090187;

        /**
         * disableHome is 0x7f090187 and this field 0x7f09018a, leaving two values unused.
         */
        public static final int display_always = 0x7f09018a;

        public static final int dividerLine = 0x7f09018b;

        public static final int dot_image = 0x7f09018c;

        public static final int drawable_btn_navi_back = 0x7f09018d;

        public static final int drawer_layout = 0x7f09018e;

        public static final int dropdown_content = 0x7f09018f;

        public static final int dropdown_filter = 0x7f090190;

        public static final int dropdown_order = 0x7f090191;

        public static final int earliest_expiration_point = 0x7f090192;

        public static final int earliest_expire_date = 0x7f090193;

        /**
         * earliest_expire_date is 0x7f090193 and this field 0x7f0901a0; twelve values between them
         * belong to no field.
         */
        public static final int edit_query = 0x7f0901a0;

        public static final int emptyText = 0x7f0901a1;

        /**
         * emptyText is 0x7f0901a1 and this field 0x7f0901a6, so four values are held by no field.
         */
        public static final int empty_view = 0x7f0901a6;

        public static final int end = 0x7f0901a7;

        public static final int end_padder = 0x7f0901a8;

        public static final int enterAlways = 0x7f0901a9;

        public static final int enterAlwaysCollapsed = 0x7f0901aa;

        public static final int errorMessageColumn = 0x7f0901ab;

        public static final int exchange_time = 0x7f0901ac;

        public static final int exchange_time_name = 0x7f0901ad;

        public static final int exchange_time_text = 0x7f0901ae;

        public static final int exchange_time_title = 0x7f0901af;

        /**
         * exchange_time_title is 0x7f0901af and this field 0x7f0901b1; 0x7f0901b0 belongs to no
         * field.
         */
        public static final int exitUntilCollapsed = 0x7f0901b1;

        public static final int expand_activities_button = 0x7f0901b2;

        public static final int expanded_menu = 0x7f0901b3;

        public static final int fan_page_progressbar_container = 0x7f0901b4;

        public static final int fanpage_author = 0x7f0901b5;

        public static final int fanpage_emptyview = 0x7f0901b6;

        public static final int fanpage_img = 0x7f0901b7;

        public static final int fanpage_img_author = 0x7f0901b8;

        public static final int fanpage_link_viewpager = 0x7f0901b9;

        public static final int fanpage_middle_container = 0x7f0901ba;

        public static final int fanpage_photo_adapter_img = 0x7f0901bb;

        public static final int fanpage_photo_adapter_title = 0x7f0901bc;

        public static final int fanpage_playimg = 0x7f0901bd;

        public static final int fanpage_recyclerview = 0x7f0901be;

        public static final int fanpage_relativeTop = 0x7f0901bf;

        public static final int fanpage_time = 0x7f0901c0;

        public static final int fanpage_title = 0x7f0901c1;

        public static final int fanpage_txt_name = 0x7f0901c2;

        public static final int fill = 0x7f0901c3;

        public static final int fill_horizontal = 0x7f0901c4;

        public static final int fill_vertical = 0x7f0901c5;

        public static final int fixed = 0x7f0901c6;

        public static final int fl_cms_blog = 0x7f0901c7;

        public static final int flash_text_section = 0x7f0901c8;

        public static final int forever = 0x7f0901c9;

        public static final int fragment_product_first_screen_recyclerview = 0x7f0901ca;

        public static final int fragment_product_second_screen_gap_view = 0x7f0901cb;

        public static final int fragment_product_second_screen_goto_top_imageview = 0x7f0901cc;

        public static final int fragment_product_second_screen_recyclerview = 0x7f0901cd;

        public static final int fragment_product_second_screen_tablayout = 0x7f0901ce;

        public static final int fragment_product_second_screen_webview_zoom_image = 0x7f0901cf;

        public static final int fragment_settings_licenses_textview = 0x7f0901d0;

        /**
         * fragment_settings_licenses_textview is 0x7f0901d0 and this field 0x7f0901d2; 0x7f0901d1
         * is held by no field.
         */
        public static final int framelayout = 0x7f0901d2;

        /**
         * framelayout is 0x7f0901d2 and this field 0x7f0901d4; 0x7f0901d3 belongs to no field.
         */
        public static final int gallery_item_image = 0x7f0901d4;

        public static final int getcoupon_item = 0x7f0901d5;

        public static final int ghost_view = 0x7f0901d6;

        public static final int go_to_ecoupon_left_icon = 0x7f0901d7;

        public static final int go_to_ecoupon_right_icon = 0x7f0901d8;

        public static final int gone = 0x7f0901d9;

        public static final int gotomall_img = 0x7f0901da;

        public static final int guideline = 0x7f0901db;

        public static final int guideline2 = 0x7f0901dc;

        public static final int guideline3 = 0x7f0901dd;

        public static final int guideline4 = 0x7f0901de;

        public static final int guideline_center = 0x7f0901df;

        public static final int guideline_horizon_start = 0x7f0901e0;

        public static final int guideline_vertical_end = 0x7f0901e1;

        public static final int guideline_vertical_start = 0x7f0901e2;

        /**
         * guideline_vertical_start is 0x7f0901e2 and this field 0x7f0901e4; 0x7f0901e3 is held by
         * no field.
         */
        public static final int height = 0x7f0901e4;

        public static final int hide_Text = 0x7f0901e5;

        public static final int history_delete_icon = 0x7f0901e6;

        public static final int history_empty_view = 0x7f0901e7;

        public static final int home = 0x7f0901e8;

        public static final int homeAsUp = 0x7f0901e9;

        public static final int horizontal = 0x7f0901ea;

        public static final int hot_sale_empty_img = 0x7f0901eb;

        public static final int hot_sale_item_ranking = 0x7f0901ec;

        public static final int hot_sale_item_top_txt = 0x7f0901ed;

        public static final int hot_sale_rank_img = 0x7f0901ee;

        public static final int hot_sale_rank_info_layout = 0x7f0901ef;

        public static final int hot_sale_rank_item_img = 0x7f0901f0;

        public static final int hot_sale_ranking_recyclerview = 0x7f0901f1;

        public static final int hybrid = 0x7f0901f2;

        public static final int icon = 0x7f0901f3;

        public static final int icon_group = 0x7f0901f4;

        public static final int icon_only = 0x7f0901f5;

        /**
         * icon_only is 0x7f0901f5 and this field 0x7f0901fc, leaving six values unused by any
         * field.
         */
        public static final int id_btn_next = 0x7f0901fc;

        /**
         * id_btn_next is 0x7f0901fc and this field 0x7f090200; three values between belong to no
         * field.
         */
        public static final int id_et_input = 0x7f090200;

        public static final int id_et_new_passwd = 0x7f090201;

        public static final int id_et_orig_passwd = 0x7f090202;

        /**
         * id_et_orig_passwd is 0x7f090202 and this field 0x7f090207, so four values are held by no
         * field.
         */
        public static final int id_img_coupon_pic = 0x7f090207;

        public static final int id_img_eye = 0x7f090208;

        public static final int id_img_line_product = 0x7f090209;

        public static final int id_img_shop_section_pic_bottom = 0x7f09020a;

        public static final int id_img_shop_section_pic_middle = 0x7f09020b;

        public static final int id_img_shop_section_pic_top = 0x7f09020c;

        public static final int id_imgbtn_scale_zoomin = 0x7f09020d;

        public static final int id_imgbtn_scale_zoomout = 0x7f09020e;

        public static final int id_inc_coupon_detail_item_attention = 0x7f09020f;

        public static final int id_inc_coupon_detail_item_branch_store = 0x7f090210;

        public static final int id_inc_coupon_detail_item_comment = 0x7f090211;

        public static final int id_inc_coupon_detail_item_expire = 0x7f090212;

        public static final int id_inc_coupon_detail_item_explain = 0x7f090213;

        public static final int id_inc_progress_mask = 0x7f090214;

        /**
         * id_inc_progress_mask is 0x7f090214 and this field 0x7f090216; 0x7f090215 belongs to no
         * field.
         */
        public static final int id_layout_input = 0x7f090216;

        /**
         * id_layout_input is 0x7f090216 and this field 0x7f090218; 0x7f090217 is held by no field.
         */
        public static final int id_layout_mask_view = 0x7f090218;

        /**
         * id_layout_mask_view is 0x7f090218 and this field 0x7f09021a; 0x7f090219 belongs to no
         * field.
         */
        public static final int id_line = 0x7f09021a;

        public static final int id_linear_scale = 0x7f09021b;

        /**
         * id_linear_scale is 0x7f09021b and this field 0x7f09021d; 0x7f09021c is held by no field.
         */
        public static final int id_login_fb_layout = 0x7f09021d;

        /**
         * id_login_fb_layout is 0x7f09021d and this field 0x7f090224, leaving six values unused.
         */
        public static final int id_mask_view = 0x7f090224;

        /**
         * id_mask_view is 0x7f090224 and this field 0x7f090226; 0x7f090225 belongs to no field.
         */
        public static final int id_progress = 0x7f090226;

        public static final int id_relative_count_down_bottom = 0x7f090227;

        public static final int id_relative_count_down_top = 0x7f090228;

        public static final int id_relative_installment = 0x7f090229;

        public static final int id_relative_status = 0x7f09022a;

        public static final int id_relative_status_desc = 0x7f09022b;

        /**
         * id_relative_status_desc is 0x7f09022b and this field 0x7f090232, so six values are held
         * by no field.
         */
        public static final int id_tv_coupon_count = 0x7f090232;

        public static final int id_tv_coupon_detail_titlebar = 0x7f090233;

        public static final int id_tv_coupon_item_description_content = 0x7f090234;

        public static final int id_tv_coupon_item_description_family = 0x7f090235;

        public static final int id_tv_coupon_item_description_title = 0x7f090236;

        public static final int id_tv_coupon_vip = 0x7f090237;

        /**
         * id_tv_coupon_vip is 0x7f090237 and this field 0x7f09023d; five values between belong to
         * no field.
         */
        public static final int id_tv_o2o_shop_normal_time = 0x7f09023d;

        public static final int id_tv_o2o_shop_operation_time = 0x7f09023e;

        public static final int id_tv_o2o_shop_weekend_time = 0x7f09023f;

        public static final int id_tv_phone = 0x7f090240;

        /**
         * id_tv_phone is 0x7f090240 and this field 0x7f090245, leaving four values unused.
         */
        public static final int id_tv_setting_passwd_title = 0x7f090245;

        public static final int id_tv_setting_tip = 0x7f090246;

        /**
         * id_tv_setting_tip is 0x7f090246 and this field 0x7f090249; two values between are held
         * by no field.
         */
        public static final int id_view_section = 0x7f090249;

        public static final int id_web_content = 0x7f09024a;

        public static final int ifRoom = 0x7f09024b;

        public static final int image = 0x7f09024c;

        public static final int imageView1 = 0x7f09024d;

        public static final int imageView2 = 0x7f09024e;

        public static final int imageView3 = 0x7f09024f;

        public static final int imageView4 = 0x7f090250;

        public static final int imgRelative = 0x7f090251;

        /**
         * The last hexadecimal literal in this class; 0x7f090252 is 2131296850, and the blank
         * final below continues at 2131296851.
         */
        public static final int info = 0x7f090252;

        /**
         * The static block sets this to 2131296851, one above info; the info_basket fields that
         * follow take 2131296852 to 2131296860 in declaration order.
         */
        public static final int info_basket_item_recycler_view;

        /**
         * Receives 2131296852 from the static block.
         */
        public static final int info_basket_line;
        
        public static final int info_basket_list_item_pic;
        
        public static final int info_basket_list_item_price;
        
        public static final int info_basket_list_item_suggest_price;
        
        public static final int info_basket_list_item_text;
        
        public static final int info_basket_recycler_view_layout;
        
        public static final int info_basket_root_layout;
        
        public static final int info_basket_switch_layout;
        
        /**
         * Set to 2131296860 in the static block; the next value, 2131296861, is the inline
         * constant info_basket_switch_text.
         */
        public static final int info_basket_switch_pic;
        
        /**
         * The first decimal literal in this class; 2131296861 is 0x7f09025d, so it continues the
         * hexadecimal run above without a break. It is a constant, while the fields on either side
         * are blank finals.
         */
        public static final int info_basket_switch_text = 2131296861;
        
        /**
         * The static block gives this 2131296862, one above info_basket_switch_text.
         */
        public static final int info_detail_basket_layout;
        
        /**
         * Set to 2131296863 in the static block.
         */
        public static final int info_module_empty_img;
        
        /**
         * Receives 2131296864 from the static block.
         */
        public static final int info_module_recyclerview;
        
        /**
         * The infomodule_* blank finals from here take 2131296865 onward in declaration order,
         * except where an inline constant holds a value.
         */
        public static final int infomodule_article_detail_main_pic_img;
        
        public static final int infomodule_detail_album_indicator;
        
        public static final int infomodule_detail_album_layout;
        
        public static final int infomodule_detail_album_pager_layout;
        
        public static final int infomodule_detail_album_viewpager;
        
        /**
         * Assigned 2131296870 in the static block.
         */
        public static final int infomodule_detail_content_webview;
        
        public static final int infomodule_detail_introduction_txt;
        
        public static final int infomodule_detail_post_date_txt;
        
        public static final int infomodule_detail_progressbar;
        
        /**
         * Set to 2131296874 in the static block; the inline constant below holds the next value.
         */
        public static final int infomodule_detail_recyclerview;
        
        /**
         * An inline constant, 2131296875, sitting between two blank finals; its name matches
         * StringResourceIds.infomodule_detail_related_products (2131690343), but the two hold
         * different numbers.
         */
        public static final int infomodule_detail_related_products = 2131296875;
        
        /**
         * The static block gives this 2131296876, one above the inline
         * infomodule_detail_related_products.
         */
        public static final int infomodule_detail_title_layout;
        
        public static final int infomodule_detail_title_txt;
        
        public static final int infomodule_detail_video_container;
        
        public static final int infomodule_detail_video_frame_img;
        
        public static final int infomodule_recommandation_empty_img;
        
        /**
         * The last blank final of this class, set to 2131296881 in the static block; inline
         * constants resume below at 2131296882.
         */
        public static final int infomodule_recommandation_recyclerview;
        
        /**
         * Constants resume here one above infomodule_recommandation_recyclerview (2131296881).
         */
        public static final int inline = 2131296882;
        
        public static final int inputEditText = 2131296883;
        
        public static final int installment_banklist_txt = 2131296884;
        
        public static final int installment_banklist_txtBanklist = 2131296885;
        
        public static final int installment_item_TypeDefDesc = 2131296886;
        
        public static final int installment_item_banklist = 2131296887;
        
        public static final int installment_item_img = 2131296888;
        
        public static final int installment_item_linear = 2131296889;
        
        public static final int installment_item_promo_layout = 2131296890;
        
        public static final int installment_item_promo_msg = 2131296891;
        
        public static final int installment_item_promo_tag = 2131296892;
        
        public static final int italic = 2131296893;
        
        /**
         * italic is 2131296893 and this field 2131296903; the nine values between them belong to
         * no field in this class.
         */
        public static final int item_message_content = 2131296903;
        
        /**
         * item_message_content is 2131296903 and this field 2131296914, so ten values are held by
         * no field.
         */
        public static final int item_swipe_bg_pic = 2131296914;
        
        /**
         * item_swipe_bg_pic is 2131296914 and this field 2131296916; 2131296915 belongs to no
         * field.
         */
        public static final int item_title = 2131296916;
        
        public static final int item_title_content = 2131296917;
        
        public static final int item_title_layout = 2131296918;
        
        public static final int item_touch_helper_previous_elevation = 2131296919;
        
        /**
         * item_touch_helper_previous_elevation is 2131296919 and this field 2131296921; 2131296920
         * is held by no field.
         */
        public static final int large = 2131296921;
        
        public static final int largeLabel = 2131296922;
        
        public static final int large_picture_pager = 2131296923;
        
        /**
         * large_picture_pager is 2131296923 and this field 2131296925; 2131296924 belongs to no
         * field.
         */
        public static final int layout_dotted_textview_label_textview = 2131296925;
        
        public static final int layout_installment_credit_view = 2131296926;
        
        public static final int layout_installment_credit_view_root = 2131296927;
        
        public static final int layout_installment_interest_bank_amount_textview = 2131296928;
        
        public static final int layout_installment_interest_bank_list_textview = 2131296929;
        
        public static final int layout_installment_interest_item_imagebutton = 2131296930;
        
        public static final int layout_installment_interest_title_textview = 2131296931;
        
        public static final int layout_installment_main_imageview = 2131296932;
        
        public static final int layout_product_activity_recyclerview = 2131296933;
        
        public static final int layout_product_bottom_button_stub_add_shopping_cart_button = 2131296934;
        
        public static final int layout_product_bottom_button_stub_bottom_button = 2131296935;
        
        public static final int layout_product_bottom_button_stub_bottom_button_add_shoppingcart_button = 2131296936;
        
        public static final int layout_product_bottom_button_stub_bottom_button_add_shoppingcart_button_layout = 2131296937;
        
        public static final int layout_product_bottom_button_stub_bottom_button_bottomButton = 2131296938;
        
        public static final int layout_product_category_tree_title_arrow_imageview = 2131296939;
        
        public static final int layout_product_category_tree_title_textview = 2131296940;
        
        public static final int layout_product_delivery_payment_delivery_linearlayout = 2131296941;
        
        public static final int layout_product_delivery_progressbar = 2131296942;
        
        public static final int layout_product_price_price_textview = 2131296943;
        
        public static final int layout_product_price_suggest_price_textview = 2131296944;
        
        public static final int layout_product_sku_addcart_image = 2131296945;
        
        public static final int layout_product_sku_addcart_product_info_layout = 2131296946;
        
        public static final int layout_product_sku_addcart_progress_bar = 2131296947;
        
        public static final int layout_product_sku_addcart_skuproperty_layout = 2131296948;
        
        public static final int layout_product_sku_addcart_title = 2131296949;
        
        public static final int layout_product_sku_all_layout = 2131296950;
        
        public static final int layout_product_sku_confirm_btn = 2131296951;
        
        public static final int layout_product_sku_middle_layout = 2131296952;
        
        public static final int layout_product_sku_priceview = 2131296953;
        
        public static final int layout_product_sku_qty_and_confirm_linearlayout = 2131296954;
        
        public static final int layout_product_sku_qtylayout = 2131296955;
        
        public static final int layout_product_sku_shadow = 2131296956;
        
        public static final int layout_product_small_tag_textview_textview = 2131296957;
        
        public static final int layout_product_tab_left_tab_textview = 2131296958;
        
        public static final int layout_product_tab_middle_tab_textview = 2131296959;
        
        public static final int layout_product_tab_right_tab_textview = 2131296960;
        
        public static final int layout_product_youtube_textview = 2131296961;
        
        public static final int layout_second_gap_label = 2131296962;
        
        public static final int left = 2131296963;
        
        public static final int left_arrow = 2131296964;
        
        public static final int left_drawer = 2131296965;
        
        public static final int left_tag = 2131296966;
        
        public static final int lefttext = 2131296967;
        
        public static final int light = 2131296968;
        
        public static final int line = 2131296969;
        
        public static final int line1 = 2131296970;
        
        public static final int line3 = 2131296971;
        
        public static final int linearLayout2 = 2131296972;
        
        public static final int listMode = 2131296973;
        
        public static final int list_item = 2131296974;
        
        public static final int list_item_sku = 2131296975;
        
        public static final int listmode_large = 2131296976;
        
        public static final int listmode_middle = 2131296977;
        
        public static final int listmode_small = 2131296978;
        
        public static final int live_background = 2131296979;
        
        public static final int live_container = 2131296980;
        
        public static final int live_imageview = 2131296981;
        
        public static final int live_textview = 2131296982;
        
        /**
         * live_textview is 2131296982 and this field 2131296986, leaving three values unused by
         * any field.
         */
        public static final int ll_cms_blog_link = 2131296986;
        
        public static final int loadingBar = 2131296987;
        
        public static final int loadingBarProgressColumn = 2131296988;
        
        public static final int loadingText = 2131296989;
        
        public static final int location_recyclerview = 2131296990;
        
        public static final int location_wizard_gif_view = 2131296991;
        
        public static final int location_wizard_not_support = 2131296992;
        
        public static final int location_wizard_pair = 2131296993;
        
        public static final int location_wizard_shop_match = 2131296994;
        
        /**
         * location_wizard_shop_match is 2131296994 and this field 2131297004; the nine values
         * 2131296995 to 2131297003 belong to no field.
         */
        public static final int lottie_layer_name = 2131297004;
        
        /**
         * lottie_layer_name is 2131297004 and this field 2131297007, so two values are held by no
         * field.
         */
        public static final int loyalty_point_switch = 2131297007;
        
        public static final int main_icon = 2131297008;
        
        public static final int mall_shop_list_progressbar = 2131297009;
        
        public static final int masked = 2131297010;
        
        public static final int media_actions = 2131297011;
        
        public static final int media_controller_progress = 2131297012;
        
        public static final int memberCellPhone = 2131297013;
        
        public static final int memberCode = 2131297014;
        
        public static final int member_custom_list_item_title = 2131297015;
        
        public static final int member_custom_list_item_value = 2131297016;
        
        public static final int member_custom_recyclerview = 2131297017;
        
        /**
         * member_custom_recyclerview is 2131297017 and this field 2131297020; two values between
         * belong to no field.
         */
        public static final int member_has_locationmember = 2131297020;
        
        public static final int member_has_locationmember_below_text = 2131297021;
        
        public static final int member_layout = 2131297022;
        
        /**
         * member_layout is 2131297022 and this field 2131297024; 2131297023 is held by no field.
         */
        public static final int member_level_card_top_side = 2131297024;
        
        public static final int member_level_desc_card_card_img = 2131297025;
        
        public static final int member_level_desc_card_cardname = 2131297026;
        
        public static final int member_level_desc_card_detail = 2131297027;
        
        public static final int member_level_desc_card_expiration = 2131297028;
        
        public static final int member_level_desc_card_layout = 2131297029;
        
        public static final int member_level_desc_card_renew_rule = 2131297030;
        
        public static final int member_level_desc_card_trades = 2131297031;
        
        public static final int member_level_desc_card_trades_title = 2131297032;
        
        public static final int member_level_desc_card_updatetime = 2131297033;
        
        public static final int member_level_desc_pager = 2131297034;
        
        public static final int member_level_desc_scrollview = 2131297035;
        
        public static final int member_level_desc_tab = 2131297036;
        
        public static final int member_level_desc_upgrade_title = 2131297037;
        
        public static final int member_level_highest_layout = 2131297038;
        
        /**
         * member_level_highest_layout is 2131297038 and this field 2131297040; 2131297039 belongs
         * to no field.
         */
        public static final int member_level_upgrade_desc = 2131297040;
        
        public static final int member_level_upgrade_desc_title = 2131297041;
        
        public static final int member_level_upgrade_rate_layout = 2131297042;
        
        public static final int member_level_upgrade_renew_rule = 2131297043;
        
        public static final int member_level_upgrade_renew_rule_title = 2131297044;
        
        public static final int member_level_upgrade_view = 2131297045;
        
        public static final int member_loyalty_point_coupon_btn = 2131297046;
        
        public static final int member_loyalty_point_empty_image = 2131297047;
        
        public static final int member_loyalty_point_empty_layout = 2131297048;
        
        public static final int member_loyalty_point_empty_text = 2131297049;
        
        public static final int member_loyalty_point_expire_date = 2131297050;
        
        public static final int member_loyalty_point_expire_date_points = 2131297051;
        
        public static final int member_loyalty_point_recoding_layout = 2131297052;
        
        public static final int member_loyalty_point_tabs = 2131297053;
        
        public static final int member_loyalty_point_transaction_arrow_icon = 2131297054;
        
        public static final int member_loyalty_point_transaction_points = 2131297055;
        
        public static final int member_loyalty_point_transaction_shoppingcart_code = 2131297056;
        
        public static final int member_loyalty_point_transaction_time = 2131297057;
        
        public static final int member_loyalty_point_transaction_type = 2131297058;
        
        public static final int member_loyalty_point_viewpager = 2131297059;
        
        public static final int member_right_checkbox = 2131297060;
        
        public static final int member_setting_header = 2131297061;
        
        public static final int member_writen_info_alone = 2131297062;
        
        public static final int membercard_card_back_img = 2131297063;
        
        public static final int membercard_card_back_layout = 2131297064;
        
        public static final int membercard_card_barcode_img = 2131297065;
        
        public static final int membercard_card_barcode_text = 2131297066;
        
        public static final int membercard_card_front_barcode_icon = 2131297067;
        
        public static final int membercard_card_front_img = 2131297068;
        
        public static final int membercard_card_front_layout = 2131297069;
        
        public static final int membercard_card_front_loading = 2131297070;
        
        public static final int membercard_card_view = 2131297071;
        
        public static final int membercard_expiration_date = 2131297072;
        
        public static final int membercard_info_layout = 2131297073;
        
        public static final int membercard_info_layout_non_crm = 2131297074;
        
        public static final int membercard_level_explanation = 2131297075;
        
        public static final int membercard_level_text = 2131297076;
        
        public static final int membercard_level_text_non_crm = 2131297077;
        
        public static final int membercard_promotion = 2131297078;
        
        public static final int membercard_promotion_member_level = 2131297079;
        
        public static final int membercard_promotion_title = 2131297080;
        
        public static final int membercard_username_text = 2131297081;
        
        public static final int membercard_username_text_non_crm = 2131297082;
        
        public static final int memberzone_badge = 2131297083;
        
        public static final int memberzone_bottomline = 2131297084;
        
        public static final int memberzone_buydetail_arrow = 2131297085;
        
        public static final int memberzone_buydetail_shop = 2131297086;
        
        public static final int memberzone_buydetail_shop_consume = 2131297087;
        
        public static final int memberzone_custom_consume = 2131297088;
        
        public static final int memberzone_dashboard_ecoupon = 2131297089;
        
        public static final int memberzone_dashboard_gift_bg = 2131297090;
        
        public static final int memberzone_dashboard_gift_cost = 2131297091;
        
        public static final int memberzone_dashboard_gift_date = 2131297092;
        
        public static final int memberzone_dashboard_history = 2131297093;
        
        public static final int memberzone_dashboard_notify = 2131297094;
        
        public static final int memberzone_dashboard_notify_badge = 2131297095;
        
        public static final int memberzone_dashboard_order_area = 2131297096;
        
        public static final int memberzone_dashboard_order_button = 2131297097;
        
        public static final int memberzone_dashboard_order_status_delivery = 2131297098;
        
        public static final int memberzone_dashboard_order_status_layout = 2131297099;
        
        public static final int memberzone_dashboard_order_status_partial_shipping = 2131297100;
        
        public static final int memberzone_dashboard_order_status_shipping = 2131297101;
        
        public static final int memberzone_dashboard_order_status_wait_for_shipping = 2131297102;
        
        public static final int memberzone_dashboard_trades_sum = 2131297103;
        
        public static final int memberzone_dashboard_trades_sum_arrow = 2131297104;
        
        public static final int memberzone_dashboard_trades_sum_layout = 2131297105;
        
        public static final int memberzone_dashboard_trades_sum_title = 2131297106;
        
        public static final int memberzone_dashboard_trades_sum_updatetime = 2131297107;
        
        public static final int memberzone_divider_line = 2131297108;
        
        public static final int memberzone_image_badge = 2131297109;
        
        public static final int memberzone_item_notice = 2131297110;
        
        public static final int memberzone_item_title = 2131297111;
        
        public static final int memberzone_memberright_privacy = 2131297112;
        
        public static final int memberzone_progressbar = 2131297113;
        
        public static final int memberzone_progressbar_current_condition = 2131297114;
        
        public static final int memberzone_progressbar_layout = 2131297115;
        
        public static final int memberzone_progressbar_title = 2131297116;
        
        public static final int memberzone_progressbar_upgrade_condition = 2131297117;
        
        public static final int memberzone_recyclerview = 2131297118;
        
        public static final int memberzone_scrollview = 2131297119;
        
        public static final int memberzone_scrollview_root = 2131297120;
        
        public static final int memberzone_shopname = 2131297121;
        
        public static final int memberzone_store_consume = 2131297122;
        
        public static final int memberzone_textview_arrow = 2131297123;
        
        public static final int memberzone_textview_txt = 2131297124;
        
        public static final int memberzone_username = 2131297125;
        
        public static final int memberzzone_progressbar_progress = 2131297126;
        
        public static final int message = 2131297127;
        
        public static final int messenger_send_button = 2131297128;
        
        public static final int midRelative = 2131297129;
        
        public static final int middle = 2131297130;
        
        public static final int mini = 2131297131;
        
        public static final int mlpev_pull_to_refresh_empty_view = 2131297132;
        
        public static final int month = 2131297133;
        
        public static final int multiply = 2131297134;
        
        public static final int must_buy_item_line = 2131297135;
        
        /**
         * must_buy_item_line is 2131297135 and this field 2131297143, leaving seven values unused
         * by any field.
         */
        public static final int my_total_member_loyalty_point = 2131297143;
        
        public static final int mypoint_recyclerview = 2131297144;
        
        public static final int name_result = 2131297145;
        
        public static final int navigateToHome = 2131297146;
        
        public static final int navigation_header_container = 2131297147;
        
        public static final int network_record_content = 2131297148;
        
        public static final int network_record_share = 2131297149;
        
        public static final int network_snackbar_confirm = 2131297150;
        
        public static final int never = 2131297151;
        
        public static final int never_display = 2131297152;
        
        public static final int new_msg_btn = 2131297153;
        
        public static final int new_msg_container = 2131297154;
        
        public static final int new_o2o_menu_item = 2131297155;
        
        public static final int nextColumn = 2131297156;
        
        public static final int torlanix_empty_big_title = 2131297157;
        
        public static final int torlanix_empty_btn = 2131297158;
        
        public static final int torlanix_empty_imgview = 2131297159;
        
        public static final int torlanix_empty_small_title = 2131297160;
        
        public static final int torlanix_input_edittext = 2131297161;
        
        public static final int torlanix_input_error = 2131297162;
        
        public static final int torlanix_input_title = 2131297163;
        
        public static final int none = 2131297164;
        
        public static final int normal = 2131297165;
        
        /**
         * normal is 2131297165 and this field 2131297167; 2131297166 belongs to no field.
         */
        public static final int notification_background = 2131297167;
        
        public static final int notification_main_column = 2131297168;
        
        public static final int notification_main_column_container = 2131297169;
        
        public static final int notify_announcement_empty_view = 2131297170;
        
        public static final int notify_announcement_view = 2131297171;
        
        public static final int notify_empty_view = 2131297172;
        
        public static final int notify_list_item_content = 2131297173;
        
        public static final int notify_list_item_icon = 2131297174;
        
        public static final int notify_list_item_time = 2131297175;
        
        public static final int notify_list_item_title = 2131297176;
        
        public static final int notify_list_progressbar = 2131297177;
        
        public static final int notify_progressbar = 2131297178;
        
        public static final int notify_recyclerview = 2131297179;
        
        public static final int notify_tabs = 2131297180;
        
        public static final int notify_viewpager = 2131297181;
        
        public static final int number_picker = 2131297182;
        
        public static final int o2o_bottom_title = 2131297183;
        
        public static final int o2o_detail_tag = 2131297184;
        
        public static final int o2o_empty_view = 2131297185;
        
        public static final int o2o_newstore_left_title = 2131297186;
        
        public static final int o2o_newstore_list_header = 2131297187;
        
        public static final int o2o_newstore_list_header_storecount = 2131297188;
        
        public static final int o2o_newstore_list_item_addr = 2131297189;
        
        public static final int o2o_newstore_list_item_dis = 2131297190;
        
        public static final int o2o_newstore_list_item_pic = 2131297191;
        
        public static final int o2o_newstore_list_item_tel = 2131297192;
        
        public static final int o2o_newstore_list_item_title = 2131297193;
        
        public static final int o2o_newstore_list_tag = 2131297194;
        
        public static final int o2o_p2r_layout = 2131297195;
        
        public static final int o2o_store_detail_addr = 2131297196;
        
        public static final int o2o_store_detail_bizhours_section = 2131297197;
        
        public static final int o2o_store_detail_header_mobile = 2131297198;
        
        public static final int o2o_store_detail_header_pic = 2131297199;
        
        public static final int o2o_store_detail_header_tel = 2131297200;
        
        public static final int o2o_store_detail_header_title = 2131297201;
        
        public static final int o2o_store_detail_intro_section = 2131297202;
        
        public static final int o2o_store_detail_note_section = 2131297203;
        
        public static final int o2o_store_detail_section_gallery = 2131297204;
        
        public static final int o2o_store_detail_section_open_time = 2131297205;
        
        public static final int o2o_store_detail_section_title = 2131297206;
        
        public static final int o2o_store_detail_section_wv = 2131297207;
        
        public static final int o2o_store_list_item_addr = 2131297208;
        
        public static final int o2o_store_list_item_dis = 2131297209;
        
        public static final int o2o_store_list_item_pic = 2131297210;
        
        public static final int o2o_store_list_item_tel = 2131297211;
        
        public static final int o2o_store_list_item_title = 2131297212;
        
        public static final int offline_image = 2131297213;
        
        public static final int offline_view = 2131297214;
        
        public static final int onLineOfflineColumn = 2131297215;
        
        public static final int open_graph = 2131297216;
        
        public static final int opencard_divider = 2131297217;
        
        public static final int opencard_framelayout = 2131297218;
        
        public static final int opencard_input_view = 2131297219;
        
        /**
         * opencard_input_view is 2131297219 and this field 2131297230, so ten values between them
         * are held by no field.
         */
        public static final int packed = 2131297230;
        
        public static final int page = 2131297231;
        
        public static final int page_text = 2131297232;
        
        public static final int pager = 2131297233;
        
        public static final int parallax = 2131297234;
        
        public static final int parent = 2131297235;
        
        public static final int parentPanel = 2131297236;
        
        public static final int parent_matrix = 2131297237;
        
        public static final int pauseColumn = 2131297238;
        
        public static final int pic = 2131297239;
        
        public static final int pin = 2131297240;
        
        public static final int pin_message = 2131297241;
        
        public static final int pinned_message_group = 2131297242;
        
        public static final int playColumn = 2131297243;
        
        public static final int playPauseColumn = 2131297244;
        
        /**
         * playPauseColumn is 2131297244 and this field 2131297247; two values between belong to no
         * field.
         */
        public static final int previousColumn = 2131297247;
        
        public static final int price = 2131297248;
        
        public static final int price_discount_result = 2131297249;
        
        public static final int price_origin_result = 2131297250;
        
        public static final int product_background = 2131297251;
        
        public static final int product_custom_toolbar_view = 2131297252;
        
        public static final int product_delivery_layout = 2131297253;
        
        public static final int product_delivery_progressbar = 2131297254;
        
        public static final int product_first_screen_framelayout = 2131297255;
        
        public static final int product_info_fav_chkbox = 2131297256;
        
        public static final int product_info_image_indicator = 2131297257;
        
        public static final int product_info_image_soldout = 2131297258;
        
        public static final int product_info_image_view_pager = 2131297259;
        
        public static final int product_info_img = 2131297260;
        
        public static final int product_info_price = 2131297261;
        
        public static final int product_info_suggest_price = 2131297262;
        
        public static final int product_info_text_layout = 2131297263;
        
        public static final int product_info_title = 2131297264;
        
        public static final int product_maskview = 2131297265;
        
        public static final int product_plus_action_cart = 2131297266;
        
        public static final int product_plus_action_search = 2131297267;
        
        public static final int product_product_page_bottom_button = 2131297268;
        
        public static final int product_progressbar = 2131297269;
        
        public static final int product_salepage_add_shoppingcart_btn = 2131297270;
        
        public static final int product_salepage_allstatus_btn = 2131297271;
        
        public static final int product_salepage_buynow_btn = 2131297272;
        
        public static final int product_salepage_large_picture_pager = 2131297273;
        
        public static final int product_salepage_product_spec_content = 2131297274;
        
        public static final int product_salepage_product_spec_title = 2131297275;
        
        public static final int product_second_screen_framelayout = 2131297276;
        
        public static final int product_toolbar = 2131297277;
        
        public static final int product_view_drag_layout = 2131297278;
        
        /**
         * product_view_drag_layout is 2131297278 and this field 2131297280; 2131297279 is held by
         * no field.
         */
        public static final int progress_bar = 2131297280;
        
        public static final int progress_circular = 2131297281;
        
        public static final int progress_horizontal = 2131297282;
        
        public static final int progressbar = 2131297283;
        
        /**
         * From progressbar (2131297283) the sequence jumps to 2131297373 here, so the 89 values
         * 2131297284 to 2131297372 belong to no field in this class.
         */
        public static final int promotion_item_add_shopping_cart = 2131297373;
        
        public static final int promotion_item_pic = 2131297374;
        
        public static final int promotion_item_price = 2131297375;
        
        public static final int promotion_item_suggest_price = 2131297376;
        
        public static final int promotion_item_title = 2131297377;
        
        /**
         * promotion_item_title is 2131297377 and this field 2131297384, leaving six values unused.
         */
        public static final int ptr_layout = 2131297384;
        
        public static final int qa_server_setting_button = 2131297385;
        
        public static final int qa_server_setting_connect_to = 2131297386;

        public static final int qa_server_setting_description = 2131297387;
        public static final int qa_server_setting_server_number = 2131297388;
        public static final int radio = 2131297389;
        public static final int radio_group = 2131297390;
        public static final int recommandation_date = 2131297391;
        public static final int recommandation_description = 2131297392;
        public static final int recommandation_img = 2131297393;
        public static final int recommandation_title = 2131297394;
        public static final int recommandation_type_img = 2131297395;
        /**
         * recommandation_type_img is 2131297395 and this field 2131297397; 2131297396 belongs to
         * no field.
         */
        public static final int recyclerView = 2131297397;
        /**
         * recyclerView, recycler_view and recyclerview are three distinct fields holding
         * 2131297397, 2131297398 and 2131297399; Java names are case-sensitive and the underscore
         * counts, so mixing them up still compiles and yields a different identifier.
         */
        public static final int recycler_view = 2131297398;
        public static final int recyclerview = 2131297399;
        public static final int referee_item_layout = 2131297400;
        public static final int referee_location_list_item_text = 2131297401;
        public static final int referee_location_list_item_title = 2131297402;
        public static final int referee_search = 2131297403;
        public static final int replayColumn = 2131297404;
        public static final int result_layout_fragment = 2131297405;
        public static final int reward_activity_date = 2131297406;
        public static final int reward_activity_giftdate = 2131297407;
        public static final int reward_activity_name = 2131297408;
        public static final int reward_barcode_layout = 2131297409;
        public static final int reward_barcodeimg = 2131297410;
        public static final int reward_bluetooth_line = 2131297411;
        public static final int reward_bottom_button_layout = 2131297412;
        public static final int reward_can_exchange_text = 2131297413;
        public static final int reward_detail_recyclerview = 2131297414;
        public static final int reward_exchange_for_check = 2131297415;
        public static final int reward_exchange_text = 2131297416;
        public static final int reward_exchange_title = 2131297417;
        public static final int reward_list_item_disable_mask = 2131297418;
        public static final int reward_list_item_pic = 2131297419;
        public static final int reward_location_gift_name = 2131297420;
        public static final int reward_location_notice = 2131297421;
        public static final int reward_location_wizard_img = 2131297422;
        public static final int reward_memberCellPhone = 2131297423;
        public static final int reward_memberCode = 2131297424;
        public static final int reward_name_item_title = 2131297425;
        public static final int reward_note_text = 2131297426;
        public static final int reward_recyclerview = 2131297427;
        public static final int reward_relativeTop = 2131297428;
        public static final int reward_store_list = 2131297429;
        public static final int rewarde_barcodetxt = 2131297430;
        public static final int rewardpoint_img = 2131297431;
        public static final int rewardpoint_number = 2131297432;
        public static final int rewardpointlistfragment_emptyview = 2131297433;
        public static final int right = 2131297434;
        public static final int right_arrow = 2131297435;
        public static final int right_icon = 2131297436;
        public static final int right_side = 2131297437;
        public static final int righttext = 2131297438;
        /**
         * righttext is 2131297438 and this field 2131297441, so two values are held by no field.
         */
        public static final int rv_pull_to_refresh = 2131297441;
        /**
         * rv_pull_to_refresh is 2131297441 and this field 2131297447; five values between belong
         * to no field.
         */
        public static final int sale_page_bottomButton = 2131297447;
        /**
         * sale_page_bottomButton is 2131297447 and this field 2131297453, leaving five values
         * unused.
         */
        public static final int salepage_category_tree_bar = 2131297453;
        public static final int salepage_category_tree_down = 2131297454;
        public static final int salepage_category_tree_title = 2131297455;
        public static final int salepage_list_count_title = 2131297456;
        public static final int salepage_list_filter_button = 2131297457;
        public static final int salepage_list_history_clear_button_txt = 2131297458;
        public static final int salepage_list_history_clear_layout = 2131297459;
        public static final int salepage_list_history_tabbar = 2131297460;
        public static final int salepage_list_large_item_pic = 2131297461;
        public static final int salepage_list_large_item_title_and_price_layout = 2131297462;
        public static final int salepage_list_main_layout = 2131297463;
        public static final int salepage_list_normal_item_pic = 2131297464;
        public static final int salepage_list_normal_item_soldout = 2131297465;
        public static final int salepage_list_normal_item_title_and_price_layout = 2131297466;
        public static final int salepage_list_orderby_button = 2131297467;
        public static final int salepage_list_radiogroup = 2131297468;
        public static final int salepage_list_small_item_pic = 2131297469;
        public static final int salepage_list_small_item_title_and_price_layout = 2131297470;
        public static final int salepage_list_tabbar = 2131297471;
        public static final int salepage_promote_banner_pager = 2131297472;
        public static final int salepage_promote_icon = 2131297473;
        public static final int salepage_promote_icon_layout = 2131297474;
        public static final int salepage_promote_rules = 2131297475;
        public static final int salepage_promote_times = 2131297476;
        public static final int salepagelist_empty_img = 2131297477;
        public static final int satellite = 2131297478;
        public static final int save_image_matrix = 2131297479;
        public static final int save_non_transition_alpha = 2131297480;
        public static final int save_scale_type = 2131297481;
        public static final int screen = 2131297482;
        public static final int scroll = 2131297483;
        public static final int scrollIndicatorDown = 2131297484;
        public static final int scrollIndicatorUp = 2131297485;
        public static final int scrollView = 2131297486;
        public static final int scrollable = 2131297487;
        public static final int searchView = 2131297488;
        public static final int search_badge = 2131297489;
        public static final int search_bar = 2131297490;
        public static final int search_button = 2131297491;
        public static final int search_close_btn = 2131297492;
        public static final int search_edit_frame = 2131297493;
        public static final int search_empty_img = 2131297494;
        public static final int search_filter_cancel = 2131297495;
        public static final int search_filter_choose_category_choose = 2131297496;
        public static final int search_filter_choose_category_title = 2131297497;
        public static final int search_filter_ok = 2131297498;
        public static final int search_filter_pay_layout = 2131297499;
        public static final int search_filter_pay_title = 2131297500;
        public static final int search_filter_price_line = 2131297501;
        public static final int search_filter_price_max = 2131297502;
        public static final int search_filter_price_max_title = 2131297503;
        public static final int search_filter_price_min = 2131297504;
        public static final int search_filter_price_min_title = 2131297505;
        public static final int search_filter_price_title = 2131297506;
        public static final int search_filter_reset = 2131297507;
        public static final int search_filter_shipping_layout = 2131297508;
        public static final int search_filter_shipping_title = 2131297509;
        public static final int search_filter_tabs = 2131297510;
        public static final int search_filter_viewpager = 2131297511;
        public static final int search_go_btn = 2131297512;
        public static final int search_header_title = 2131297513;
        public static final int search_history_title = 2131297514;
        public static final int search_historyclear_title = 2131297515;
        public static final int search_hotsuggest_layout = 2131297516;
        public static final int search_hotsuggest_view = 2131297517;
        public static final int search_mag_icon = 2131297518;
        public static final int search_more_title = 2131297519;
        public static final int search_plate = 2131297520;
        public static final int search_progressbar = 2131297521;
        public static final int search_recyclerview = 2131297522;
        public static final int search_src_text = 2131297523;
        public static final int search_suggest_title = 2131297524;
        public static final int search_voice_btn = 2131297525;
        /**
         * search_voice_btn is 2131297525 and this field 2131297527; 2131297526 belongs to no
         * field.
         */
        public static final int see_more = 2131297527;
        public static final int select_dialog_listview = 2131297528;
        public static final int service_description_addtomember = 2131297529;
        public static final int service_description_child_des = 2131297530;
        public static final int service_description_child_head = 2131297531;
        public static final int service_description_child_ref = 2131297532;
        public static final int service_description_head = 2131297533;
        public static final int service_description_memberzone = 2131297534;
        public static final int service_description_receive = 2131297535;
        public static final int service_description_shoppingcart = 2131297536;
        public static final int setting_item_checkbox = 2131297537;
        public static final int setting_item_divider_title = 2131297538;
        public static final int setting_item_imageview = 2131297539;
        public static final int setting_item_summary_textview = 2131297540;
        public static final int setting_item_title_textview = 2131297541;
        public static final int settingcard_bottomlinear = 2131297542;
        public static final int settingcard_save = 2131297543;
        public static final int settings_recyclerview = 2131297544;
        /**
         * Holds 2131297545, unrelated to DrawableIds.shadow (2131231434); the two groups keep
         * separate numbers for the same name.
         */
        public static final int shadow = 2131297545;
        public static final int share_app_content = 2131297546;
        public static final int share_app_qrcodeview = 2131297547;
        public static final int share_app_shop_name = 2131297548;
        public static final int share_fb = 2131297549;
        public static final int share_icon_imagebutton = 2131297550;
        public static final int share_line = 2131297551;
        public static final int share_mail = 2131297552;
        public static final int share_qrcode_layout = 2131297553;
        public static final int share_sms = 2131297554;
        /**
         * From share_sms (2131297554) the next value is 2131297584, so the 29 values in between
         * belong to no field in this class.
         */
        public static final int shop_bottom_layout = 2131297584;
        public static final int shop_brand_bottom = 2131297585;
        public static final int shop_brand_layout = 2131297586;
        public static final int shop_brand_view = 2131297587;
        public static final int shop_home_arrange_confirm = 2131297588;
        public static final int shop_home_arrange_root = 2131297589;
        public static final int shop_home_banner_indicator = 2131297590;
        public static final int shop_home_banner_viewpager = 2131297591;
        public static final int shop_home_dialog_img = 2131297592;
        public static final int shop_home_dialog_sub_title = 2131297593;
        public static final int shop_home_dialog_title = 2131297594;
        public static final int shop_home_icons_viewgroup = 2131297595;
        public static final int shop_home_slidingtab = 2131297596;
        public static final int shop_home_v4_fixed_side_btn_layout = 2131297597;
        public static final int shop_home_v4_live_container = 2131297598;
        public static final int shop_home_v4_top_btn = 2131297599;
        public static final int shop_info_supplier_address = 2131297600;
        public static final int shop_info_supplier_layout = 2131297601;
        public static final int shop_info_supplier_name = 2131297602;
        public static final int shop_info_supplier_phone = 2131297603;
        public static final int shop_info_webview = 2131297604;
        public static final int shop_intro_progress_bar = 2131297605;
        public static final int shop_intro_tabs = 2131297606;
        public static final int shop_intro_view_pager = 2131297607;
        public static final int shop_main_header = 2131297608;
        public static final int shop_main_layout = 2131297609;
        public static final int shop_main_pager = 2131297610;
        public static final int shop_o2o_banner = 2131297611;
        public static final int shopheader_more = 2131297612;
        public static final int shopheader_mustbuy_tag = 2131297613;
        public static final int shopheader_title = 2131297614;
        public static final int shoppingcart_add_shoppingcart_button = 2131297617;
        /**
         * shoppingcart_add_shoppingcart_button is 2131297617 and this field 2131297619; 2131297618
         * belongs to no field.
         */
        public static final int shoppingcart_button = 2131297619;
        /**
         * shoppingcart_button is 2131297619 and this field 2131297674, so the 54 values 2131297620
         * to 2131297673 are held by no field.
         */
        public static final int shortcut = 2131297674;
        public static final int showCustom = 2131297675;
        public static final int showHome = 2131297676;
        public static final int showTitle = 2131297677;
        public static final int sidebar_card_badge_img = 2131297678;
        public static final int sidebar_card_badge_img_badge = 2131297679;
        public static final int sidebar_card_badge_img_imgview = 2131297680;
        public static final int sidebar_card_badge_textview = 2131297681;
        public static final int sidebar_card_badge_txt_badge = 2131297682;
        public static final int sidebar_card_img = 2131297683;
        public static final int sidebar_card_info = 2131297684;
        public static final int sidebar_card_line = 2131297685;
        public static final int sidebar_card_login = 2131297686;
        public static final int sidebar_card_login_user_crown = 2131297687;
        public static final int sidebar_card_login_user_name = 2131297688;
        public static final int sidebar_card_login_view = 2131297689;
        public static final int sidebar_card_memberzone = 2131297690;
        public static final int sidebar_card_not_login_view = 2131297691;
        public static final int sidebar_card_notify = 2131297692;
        public static final int sidebar_card_tradesorder = 2131297693;
        public static final int sidebar_item_arrow = 2131297694;
        public static final int sidebar_item_badge = 2131297695;
        public static final int sidebar_item_icon = 2131297696;
        public static final int sidebar_item_selected_bar = 2131297697;
        public static final int sidebar_item_title = 2131297698;
        public static final int sidebar_login_big_item = 2131297699;
        public static final int sidebar_login_trace_salepage_list = 2131297700;
        public static final int sidebar_section_header_hottag = 2131297701;
        public static final int sidebar_section_header_hottag_container = 2131297702;
        public static final int sidebar_section_header_title = 2131297703;
        public static final int sidebar_section_line = 2131297704;
        public static final int sidebarview = 2131297705;
        public static final int slidingtab_tab = 2131297706;
        public static final int small = 2131297707;
        public static final int smallLabel = 2131297708;
        public static final int snackbar_action = 2131297709;
        public static final int snackbar_text = 2131297710;
        public static final int snap = 2131297711;
        /**
         * snap is 2131297711 and this field 2131297713; 2131297712 belongs to no field.
         */
        public static final int sp_banner_template_b3 = 2131297713;
        public static final int sp_template_txt_title = 2131297714;
        public static final int sp_theme_template_ad = 2131297715;
        public static final int spacer = 2131297716;
        public static final int split_action_bar = 2131297717;
        public static final int spread = 2131297718;
        public static final int spread_inside = 2131297719;
        public static final int src_atop = 2131297720;
        public static final int src_in = 2131297721;
        public static final int src_over = 2131297722;
        public static final int srl_pull_to_refresh = 2131297723;
        public static final int standard = 2131297724;
        public static final int start = 2131297725;
        public static final int status_bar_latest_event_content = 2131297726;
        public static final int stickerTabPager = 2131297727;
        public static final int sticker_pic_view_pager = 2131297728;
        /**
         * sticker_pic_view_pager is 2131297728 and this field 2131297733, leaving four values
         * unused.
         */
        public static final int store_list_title = 2131297733;
        public static final int store_tree_expandable_list = 2131297734;
        public static final int store_tree_title = 2131297735;
        public static final int strong = 2131297736;
        public static final int stub_picture_description = 2131297737;
        public static final int submenuarrow = 2131297738;
        public static final int submit_area = 2131297739;
        public static final int summaryViewerColumn = 2131297740;
        /**
         * summaryViewerColumn is 2131297740 and this field 2131297746; five values between them
         * belong to no field.
         */
        public static final int tabLayout = 2131297746;
        public static final int tabMode = 2131297747;
        public static final int tab_view_pager = 2131297748;
        /**
         * tab_view_pager is 2131297748 and this field 2131297750; 2131297749 is held by no field.
         */
        public static final int tag_transition_group = 2131297750;
        public static final int tell_staff = 2131297751;
        /**
         * tell_staff is 2131297751 and this field 2131297755, so three values belong to no field.
         */
        public static final int terrain = 2131297755;
        public static final int text = 2131297756;
        public static final int text2 = 2131297757;
        public static final int textSpacerNoButtons = 2131297758;
        public static final int textSpacerNoTitle = 2131297759;
        public static final int textView1 = 2131297760;
        public static final int text_content = 2131297761;
        public static final int text_input_password_toggle = 2131297762;
        public static final int text_view = 2131297763;
        public static final int textinput_counter = 2131297764;
        public static final int textinput_error = 2131297765;
        public static final int time = 2131297766;
        public static final int time_current = 2131297767;
        public static final int time_duration = 2131297768;
        public static final int title = 2131297769;
        public static final int titleDividerNoCustom = 2131297770;
        public static final int title_template = 2131297771;
        public static final int toolbar = 2131297772;
        public static final int top = 2131297773;
        public static final int topMask = 2131297774;
        public static final int topPanel = 2131297775;
        public static final int top_btn = 2131297776;
        /**
         * top_btn is 2131297776 and this field 2131297784; seven values between are held by no
         * field.
         */
        public static final int top_layout = 2131297784;
        public static final int total_member_loyalty_point = 2131297785;
        public static final int total_member_loyalty_point_background = 2131297786;
        public static final int total_member_loyalty_point_divider = 2131297787;
        public static final int touch_detect_container = 2131297788;
        public static final int touch_outside = 2131297789;
        public static final int trace_addshoppingcart = 2131297790;
        public static final int trace_delete = 2131297791;
        public static final int trace_info_price = 2131297792;
        public static final int trace_info_suggest_price = 2131297793;
        public static final int trace_normal_item_pic = 2131297794;
        public static final int trace_normal_item_soldout = 2131297795;
        public static final int trace_recyclerview = 2131297796;
        public static final int trace_salepage_empty_view = 2131297797;
        public static final int trace_salepage_list_item = 2131297798;
        public static final int trace_salepage_progressbar = 2131297799;
        public static final int trace_salepage_swipe_background = 2131297800;
        public static final int trace_salepage_swipe_delete = 2131297801;
        public static final int trace_text_layout = 2131297802;
        public static final int trace_title = 2131297803;
        public static final int transition_current_scene = 2131297804;
        public static final int transition_layout_save = 2131297805;
        public static final int transition_position = 2131297806;
        public static final int transition_scene_layoutid_cache = 2131297807;
        public static final int transition_transform = 2131297808;
        public static final int tv_cms_blog_content = 2131297809;
        public static final int tv_cms_blog_link = 2131297810;
        public static final int tv_cms_blog_tag = 2131297811;
        public static final int tv_cms_blog_title = 2131297812;
        /**
         * tv_cms_blog_title is 2131297812 and this field 2131297814; 2131297813 belongs to no
         * field.
         */
        public static final int uniform = 2131297814;
        public static final int unknown = 2131297815;
        public static final int unpin_message = 2131297816;
        public static final int up = 2131297817;
        public static final int upContainer = 2131297818;
        public static final int update_date = 2131297819;
        public static final int useLogo = 2131297820;
        public static final int vertical = 2131297821;
        public static final int vh_shop_home_hot_sale_rank_img = 2131297822;
        public static final int vh_shop_home_hot_sale_rank_info_layout = 2131297823;
        public static final int vh_shop_home_hot_sale_rank_item_img = 2131297824;
        public static final int vh_shop_home_hot_sale_ranking = 2131297825;
        public static final int vh_shop_home_hot_sale_top_txt = 2131297826;
        public static final int vh_shop_home_sp_rcmd_fav_btn = 2131297827;
        public static final int vh_shop_home_sp_rcmd_pic = 2131297828;
        public static final int vh_shop_home_sp_rcmd_price = 2131297829;
        public static final int vh_shop_home_sp_rcmd_title = 2131297830;
        public static final int vh_shop_home_sp_theme_pd_img = 2131297831;
        public static final int vh_shop_home_sp_theme_pd_price = 2131297832;
        public static final int vh_shop_home_sp_theme_pd_title = 2131297833;
        public static final int videoSurfaceView = 2131297834;
        public static final int view = 2131297835;
        public static final int view_offset_helper = 2131297836;
        public static final int viewholder_product_activity_imageview = 2131297837;
        public static final int viewholder_product_activity_tag_textview = 2131297838;
        public static final int viewholder_product_activity_title_textview = 2131297839;
        public static final int viewholder_product_applicable_activity_header_total_only_total_textview = 2131297840;
        public static final int viewholder_product_applicable_activity_header_total_textview = 2131297841;
        public static final int viewholder_product_applicable_activity_imageview = 2131297842;
        public static final int viewholder_product_applicable_activity_more_and_count_linearlayout = 2131297843;
        public static final int viewholder_product_applicable_activity_tag_textview = 2131297844;
        public static final int viewholder_product_applicable_activity_title_textview = 2131297845;
        public static final int viewholder_product_category_tree = 2131297846;
        public static final int viewholder_product_delivery_deliverylayout = 2131297847;
        public static final int viewholder_product_delivery_free_shipping_text_textview = 2131297848;
        public static final int viewholder_product_delivery_more_imageview = 2131297849;
        public static final int viewholder_product_delivery_shipping_title_textview = 2131297850;
        public static final int viewholder_product_dotted_textview = 2131297851;
        public static final int viewholder_product_hotsale_section_title_textview = 2131297852;
        public static final int viewholder_product_pager_FavoritePopBox = 2131297853;
        public static final int viewholder_product_pager_buyer_list_textview = 2131297854;
        public static final int viewholder_product_pager_exclude_ecoupon_textview = 2131297855;
        public static final int viewholder_product_pager_headerview = 2131297856;
        public static final int viewholder_product_pager_indicator = 2131297857;
        public static final int viewholder_product_pager_onsale_container = 2131297858;
        public static final int viewholder_product_pager_onsale_textview = 2131297859;
        public static final int viewholder_product_pager_pager = 2131297860;
        public static final int viewholder_product_pager_price_layout = 2131297861;
        public static final int viewholder_product_pager_purchase_extra_threshold_textview = 2131297862;
        public static final int viewholder_product_pager_share_imagebutton = 2131297863;
        public static final int viewholder_product_pager_shipping_info_textview = 2131297864;
        public static final int viewholder_product_pager_tag_linearlayout = 2131297865;
        public static final int viewholder_product_pager_title_textview = 2131297866;
        public static final int viewholder_product_pager_youtube_button = 2131297867;
        public static final int viewholder_product_please_pull_up_textview = 2131297868;
        public static final int viewholder_product_sku_title_textview = 2131297869;
        public static final int viewholder_product_sold_amount_textview = 2131297870;
        public static final int viewholder_product_webview = 2131297871;
        public static final int viewholder_product_youtube_thumbnail_imageview = 2131297872;
        public static final int visible = 2131297873;
        /**
         * visible is 2131297873 and this field 2131297875; 2131297874 is held by no field.
         */
        public static final int weak = 2131297875;
        public static final int webview_wv = 2131297876;
        public static final int welcome_bottom_gradient = 2131297877;
        public static final int welcome_check_wifi = 2131297878;
        public static final int welcome_linearlayout = 2131297879;
        public static final int welcome_logo = 2131297880;
        public static final int welcome_not_connect = 2131297881;
        public static final int welcome_progressbar = 2131297882;
        public static final int welcome_reconnect = 2131297883;
        public static final int welcome_root = 2131297884;
        /**
         * Holds 2131297885, a different number from StringResourceIds.welcome_show_membercard
         * (2131691245).
         */
        public static final int welcome_show_membercard = 2131297885;
        public static final int welcome_top = 2131297886;
        public static final int welcome_top_padding = 2131297887;
        public static final int wide = 2131297888;
        public static final int width = 2131297889;
        public static final int withText = 2131297890;
        public static final int wrap = 2131297891;
        public static final int wrap_content = 2131297892;
        public static final int year = 2131297893;
        public static final int youtube_view = 2131297894;
        /**
         * The last and largest constant in ViewIds.
         */
        public static final int youtubeplayerview = 2131297895;

        static {
            // Runs once, on the first read of any blank final in ViewIds, and assigns all thirty
            // of them; action_navi_share is written in decimal here although it belongs to the
            // hexadecimal stretch above, as 2131296287 is 0x7f09001f.
            action_navi_share = 2131296287;
            // The values are ascending but not contiguous. For example, 2131296860 is followed by
            // 2131296862. Never compute one identifier from another by offset arithmetic. Refer to
            // each field by name.
            info_basket_item_recycler_view = 2131296851;
            info_basket_line = 2131296852;
            info_basket_list_item_pic = 2131296853;
            info_basket_list_item_price = 2131296854;
            info_basket_list_item_suggest_price = 2131296855;
            info_basket_list_item_text = 2131296856;
            info_basket_recycler_view_layout = 2131296857;
            info_basket_root_layout = 2131296858;
            info_basket_switch_layout = 2131296859;
            info_basket_switch_pic = 2131296860;
            // The value 2131296861 that this assignment passes over is not unused: the inline
            // constant info_basket_switch_text holds it.
            info_detail_basket_layout = 2131296862;
            info_module_empty_img = 2131296863;
            info_module_recyclerview = 2131296864;
            infomodule_article_detail_main_pic_img = 2131296865;
            infomodule_detail_album_indicator = 2131296866;
            infomodule_detail_album_layout = 2131296867;
            infomodule_detail_album_pager_layout = 2131296868;
            infomodule_detail_album_viewpager = 2131296869;
            infomodule_detail_content_webview = 2131296870;
            infomodule_detail_introduction_txt = 2131296871;
            infomodule_detail_post_date_txt = 2131296872;
            infomodule_detail_progressbar = 2131296873;
            infomodule_detail_recyclerview = 2131296874;
            // 2131296875, one below this value, is the inline constant
            // infomodule_detail_related_products.
            infomodule_detail_title_layout = 2131296876;
            infomodule_detail_title_txt = 2131296877;
            infomodule_detail_video_container = 2131296878;
            infomodule_detail_video_frame_img = 2131296879;
            infomodule_recommandation_empty_img = 2131296880;
            // The last assignment; the inline constant inline holds the next value, 2131296882.
            infomodule_recommandation_recyclerview = 2131296881;
        }
    }

    /**
     * Drawable identifiers, all in decimal; six fields are blank finals set by the static block at
     * the end: bg_null_album, bg_null_info_video, bg_null_infocontent, icon_common_album,
     * icon_common_article and icon_common_video.
     */
    public final static class DrawableIds {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        public static final int alert = 2131230809;
        public static final int avd_hide_password = 2131230810;
        public static final int avd_show_password = 2131230811;
        public static final int basket_bottom_shadow = 2131230812;
        public static final int bg_actionbar_gradient = 2131230813;
        public static final int bg_bar_code_dialog = 2131230814;
        public static final int bg_bar_code_dialog_bottom = 2131230815;
        public static final int bg_basket_can_buy = 2131230816;
        public static final int bg_basket_can_not_buy = 2131230817;
        public static final int bg_brand_o2o = 2131230818;
        public static final int bg_btn_salepage_zoomin = 2131230819;
        public static final int bg_btn_salepage_zoomout = 2131230820;
        public static final int bg_cart_catched_right = 2131230821;
        /**
         * bg_cart_catched_right is 2131230821 and this field 2131230825; three values between them
         * belong to no field in this class.
         */
        public static final int bg_common_ecoupon_cardgeneral = 2131230825;
        public static final int bg_common_ecoupon_cardmerge = 2131230826;
        public static final int bg_common_ecoupon_cardright = 2131230827;
        public static final int bg_coupon_clock = 2131230828;
        public static final int bg_coupon_controlshadow = 2131230829;
        public static final int bg_coupon_list_go_to_ecoupon = 2131230830;
        /**
         * bg_coupon_list_go_to_ecoupon is 2131230830 and this field 2131230835, leaving four
         * values unused by any field.
         */
        public static final int bg_default = 2131230835;
        public static final int bg_default_wide = 2131230836;
        public static final int bg_discount_coming_to_end_item_tag = 2131230837;
        public static final int bg_ecoupon_catch_dash = 2131230838;
        public static final int bg_ecoupon_catch_left = 2131230839;
        public static final int bg_ecoupon_catch_point = 2131230840;
        public static final int bg_ecoupon_catch_right = 2131230841;
        public static final int bg_ecoupon_catched_right = 2131230842;
        public static final int bg_ecoupon_first_detail = 2131230843;
        public static final int bg_ecoupon_first_detail_short = 2131230844;
        public static final int bg_ecoupon_firstlogo = 2131230845;
        public static final int bg_ecoupon_list_background = 2131230846;
        public static final int bg_ecoupon_nocatch_right = 2131230847;
        /**
         * bg_ecoupon_nocatch_right is 2131230847 and this field 2131230849; 2131230848 belongs to
         * no field.
         */
        public static final int bg_emptysign_point = 2131230849;
        /**
         * bg_emptysign_point is 2131230849 and this field 2131230851; 2131230850 is held by no
         * field.
         */
        public static final int bg_fanpage_relative = 2131230851;
        public static final int bg_fullbase_2x = 2131230852;
        public static final int bg_icon_common_rank01 = 2131230853;
        public static final int bg_icon_common_rank02 = 2131230854;
        public static final int bg_icon_common_rank03 = 2131230855;
        public static final int bg_icon_common_rank04 = 2131230856;
        public static final int bg_icon_common_rank05 = 2131230857;
        public static final int bg_icon_common_rank06 = 2131230858;
        public static final int bg_icon_common_rank07 = 2131230859;
        public static final int bg_icon_common_rank08 = 2131230860;
        public static final int bg_icon_common_rank09 = 2131230861;
        public static final int bg_icon_common_rank10 = 2131230862;
        public static final int bg_icon_location_navigate = 2131230863;
        public static final int bg_icon_location_position = 2131230864;
        public static final int bg_info_basket_gradient = 2131230865;
        public static final int bg_item_category = 2131230866;
        public static final int bg_location_gomap_single = 2131230867;
        public static final int bg_location_more = 2131230868;
        public static final int bg_location_wizard = 2131230869;
        public static final int bg_login_app_btn = 2131230870;
        public static final int bg_login_dial_verify_btn = 2131230871;
        /**
         * bg_login_dial_verify_btn is 2131230871 and this field 2131230874, so two values belong
         * to no field.
         */
        public static final int bg_login_input_phone_error_et = 2131230874;
        public static final int bg_login_input_phone_et = 2131230875;
        public static final int bg_login_login = 2131230876;
        public static final int bg_login_resend_checksum_btn = 2131230877;
        public static final int bg_member_card = 2131230878;
        public static final int bg_member_card_back = 2131230879;
        public static final int bg_member_card_bottom = 2131230880;
        public static final int bg_member_cardshadow = 2131230881;
        public static final int bg_member_defaultloading = 2131230882;
        public static final int bg_member_level_card_bottom_side = 2131230883;
        public static final int bg_member_level_card_top_side = 2131230884;
        public static final int bg_member_oval_red_badge = 2131230885;
        public static final int bg_member_progress = 2131230886;
        public static final int bg_membercard_gradient = 2131230887;
        public static final int bg_membercard_level_explanation = 2131230888;
        public static final int bg_membercard_level_explanation_highlight = 2131230889;
        public static final int bg_memberzone_dashboard_gift = 2131230890;
        public static final int bg_memberzone_dashboard_order = 2131230891;
        public static final int bg_memberzone_dashboard_order_bottom = 2131230892;
        public static final int bg_memberzone_item = 2131230893;
        public static final int bg_myecoupon_almost_out_of_date = 2131230894;
        public static final int bg_navi_number = 2131230895;
        public static final int bg_torlanix_input_line_error = 2131230896;
        public static final int bg_torlanix_input_line_focus = 2131230897;
        /**
         * This field, bg_null_info_video and bg_null_infocontent are blank finals, assigned in the
         * static block below rather than here. That makes them not compile-time constants. Other classes read them
         * from this class at runtime instead of copying the number into their own bytecode. It
         * also means they cannot appear as case labels in a switch statement, while the
         * initialized fields in this class can.
         */
        public static final int bg_null_album;
        /**
         * Follows bg_null_album, which the static block sets to 2131230898, one below this field's
         * 2131230899; bg_null_album itself comes right after bg_torlanix_input_line_focus at
         * 2131230897.
         */
        public static final int bg_null_category = 2131230899;
        public static final int bg_null_coupon = 2131230900;
        /**
         * bg_null_coupon is 2131230900 and this field 2131230902; 2131230901 belongs to no field.
         */
        public static final int bg_null_ecoupon_off = 2131230902;
        public static final int bg_null_facebook = 2131230903;
        public static final int bg_null_fav = 2131230904;
        /**
         * Set to 2131230905 in the static block, one above bg_null_fav (2131230904).
         */
        public static final int bg_null_info_video;
        /**
         * Set to 2131230906 in the static block, so bg_null_item resumes the constants at
         * 2131230907.
         */
        public static final int bg_null_infocontent;
        public static final int bg_null_item = 2131230907;
        public static final int bg_null_level = 2131230908;
        public static final int bg_null_promotion = 2131230909;
        public static final int bg_null_promotion_notget = 2131230910;
        public static final int bg_null_push = 2131230911;
        public static final int bg_null_push_notification = 2131230912;
        public static final int bg_null_ranking = 2131230913;
        public static final int bg_null_recently_browsed = 2131230914;
        public static final int bg_null_search = 2131230915;
        public static final int bg_null_shop_information = 2131230916;
        /**
         * bg_null_shop_information is 2131230916 and this field 2131230918; 2131230917 is held by
         * no field.
         */
        public static final int bg_parallax_shadow = 2131230918;
        public static final int bg_product_category = 2131230919;
        public static final int bg_product_plus_plus_btn_circle = 2131230920;
        /**
         * bg_product_plus_plus_btn_circle is 2131230920 and this field 2131230922; 2131230921
         * belongs to no field.
         */
        public static final int bg_red_badge = 2131230922;
        public static final int bg_reward_exchange_item = 2131230923;
        public static final int bg_reward_item = 2131230924;
        public static final int bg_reward_not_exchange_item = 2131230925;
        public static final int bg_round_corner_orange_btn = 2131230926;
        public static final int bg_round_corner_submit_btn = 2131230927;
        public static final int bg_salepage_promote_icon = 2131230928;
        public static final int bg_salepage_shipping = 2131230929;
        public static final int bg_saleproduct_shipping = 2131230930;
        public static final int bg_search_filter_cancel_btn = 2131230931;
        public static final int bg_search_filter_price_bottom_line = 2131230932;
        public static final int bg_search_filter_price_bottom_line_focus = 2131230933;
        public static final int bg_shopmain_title_l = 2131230934;
        public static final int bg_shopmain_title_r = 2131230935;
        public static final int bg_shopmatch_ok = 2131230936;
        /**
         * bg_shopmatch_ok is 2131230936 and this field 2131230944, leaving seven values unused by
         * any field.
         */
        public static final int bg_side_freegift = 2131230944;
        public static final int bg_side_freegift_and_promotion = 2131230945;
        public static final int bg_side_number = 2131230946;
        public static final int bg_side_number_selector = 2131230947;
        public static final int bg_sidebar_91app = 2131230948;
        public static final int bg_splash_gradient_drawable = 2131230949;
        public static final int bg_stickytab = 2131230950;
        public static final int bg_stickytab_normal = 2131230951;
        public static final int bg_stickytab_pressed = 2131230952;
        public static final int bg_toolbar_badge = 2131230954;
        public static final int bg_toolbar_badge_freegift = 2131230955;
        public static final int bg_up_corner_white = 2131230956;
        public static final int bg_upgrade_premium = 2131230957;
        /**
         * bg_upgrade_premium is 2131230957 and this field 2131230959; 2131230958 belongs to no
         * field.
         */
        public static final int bottom_shadow = 2131230959;
        public static final int brandbanner = 2131230960;
        public static final int btn_addtocart_pressed_shape = 2131230961;
        public static final int btn_addtocart_shape = 2131230962;
        public static final int btn_all_share = 2131230963;
        public static final int btn_cart_cancel = 2131230964;
        /**
         * btn_cart_cancel is 2131230964 and this field 2131230967, so two values are held by no
         * field.
         */
        public static final int btn_cart_skuincrease = 2131230967;
        public static final int btn_cart_skureduce = 2131230968;
        public static final int btn_coupon_check = 2131230969;
        public static final int btn_coupon_controller = 2131230970;
        public static final int btn_coupon_delete = 2131230971;
        /**
         * btn_coupon_delete is 2131230971 and this field 2131230974; two values between belong to
         * no field.
         */
        public static final int btn_coupon_disable = 2131230974;
        public static final int btn_coupon_finish = 2131230975;
        /**
         * btn_coupon_finish is 2131230975 and this field 2131230978, leaving two values unused.
         */
        public static final int btn_coupon_status = 2131230978;
        public static final int btn_coupon_take = 2131230979;
        public static final int btn_coupon_use = 2131230980;
        public static final int btn_delete_shape = 2131230981;
        public static final int btn_ecoupon_firstdownload = 2131230982;
        public static final int btn_ecoupon_getecoupon = 2131230983;
        public static final int btn_ecoupon_keyin_input = 2131230984;
        public static final int btn_ecoupon_keyin_take = 2131230985;
        public static final int btn_ecoupon_normalcatch = 2131230986;
        public static final int btn_fav_delete = 2131230987;
        public static final int btn_info_play_2x = 2131230988;
        public static final int btn_item_add = 2131230989;
        public static final int btn_item_add_disable = 2131230990;
        public static final int btn_item_add_selector = 2131230991;
        public static final int btn_item_addtocart = 2131230992;
        public static final int btn_item_checkout = 2131230993;
        public static final int btn_item_fav = 2131230994;
        public static final int btn_item_fav_selected = 2131230995;
        public static final int btn_item_grid = 2131230996;
        public static final int btn_item_grid_selected = 2131230997;
        public static final int btn_item_large = 2131230998;
        public static final int btn_item_list = 2131230999;
        public static final int btn_item_list_selected = 2131231000;
        public static final int btn_item_minus = 2131231001;
        public static final int btn_item_minus_disable = 2131231002;
        public static final int btn_item_minus_selector = 2131231003;
        public static final int btn_item_notsale = 2131231004;
        public static final int btn_item_share = 2131231005;
        public static final int btn_item_share2buy = 2131231006;
        public static final int btn_item_share2buy_disabled = 2131231007;
        public static final int btn_item_soldout = 2131231008;
        public static final int btn_item_status = 2131231009;
        public static final int btn_item_youtube = 2131231010;
        public static final int btn_live = 2131231011;
        public static final int btn_livenow = 2131231012;
        public static final int btn_location_wizard_coupon_verify = 2131231013;
        public static final int btn_location_wizard_navigate = 2131231014;
        /**
         * btn_location_wizard_navigate is 2131231014 and this field 2131231016; 2131231015 belongs
         * to no field.
         */
        public static final int btn_login_eye = 2131231016;
        public static final int btn_login_eyeclose = 2131231017;
        public static final int btn_member_barcode = 2131231018;
        public static final int btn_member_cardback = 2131231019;
        public static final int btn_member_setting_save = 2131231020;
        public static final int btn_navi_back = 2131231021;
        public static final int btn_navi_cancel = 2131231022;
        public static final int btn_navi_couponqa = 2131231023;
        public static final int btn_navi_refresh = 2131231024;
        public static final int btn_navi_search = 2131231025;
        public static final int btn_navi_shareto = 2131231026;
        public static final int btn_navi_shopcart = 2131231027;
        public static final int btn_product_page_sku = 2131231028;
        public static final int btn_product_page_sku_check = 2131231029;
        public static final int btn_product_page_sku_disabled = 2131231030;
        public static final int btn_product_plus_plus_navi_back = 2131231031;
        public static final int btn_salepage_zoomin = 2131231032;
        public static final int btn_salepage_zoomout = 2131231033;
        public static final int btn_settings_checkbox = 2131231034;
        public static final int btn_sku = 2131231035;
        public static final int btn_sku_check = 2131231036;
        public static final int btn_sku_disabled = 2131231037;
        public static final int btn_sku_selector = 2131231038;
        public static final int buy_extra_sale_page_cart_bg = 2131231039;
        public static final int buy_extra_sale_page_cart_bg_default = 2131231040;
        public static final int buy_extra_sale_page_cart_bg_pressed = 2131231041;
        public static final int category_tree_head = 2131231042;
        public static final int category_tree_item_selector = 2131231043;
        public static final int category_tree_tag_shape = 2131231044;
        public static final int com_facebook_auth_dialog_background = 2131231045;

        public static final int com_facebook_auth_dialog_cancel_background = 2131231046;
        public static final int com_facebook_auth_dialog_header_background = 2131231047;
        public static final int com_facebook_button_background = 2131231048;
        public static final int com_facebook_button_icon = 2131231049;
        public static final int com_facebook_button_icon_blue = 2131231050;
        public static final int com_facebook_button_icon_white = 2131231051;
        public static final int com_facebook_button_like_background = 2131231052;
        public static final int com_facebook_button_like_icon_selected = 2131231053;
        public static final int com_facebook_button_login_background = 2131231054;
        public static final int com_facebook_button_login_logo = 2131231055;
        public static final int com_facebook_button_login_silver_background = 2131231056;
        public static final int com_facebook_button_send_background = 2131231057;
        public static final int com_facebook_button_send_icon_blue = 2131231058;
        public static final int com_facebook_button_send_icon_white = 2131231059;
        public static final int com_facebook_close = 2131231060;
        public static final int com_facebook_favicon_blue = 2131231061;
        public static final int com_facebook_profile_picture_blank_portrait = 2131231062;
        public static final int com_facebook_profile_picture_blank_square = 2131231063;
        public static final int com_facebook_send_button_icon = 2131231064;
        public static final int com_facebook_tooltip_black_background = 2131231065;
        public static final int com_facebook_tooltip_black_bottomnub = 2131231066;
        public static final int com_facebook_tooltip_black_topnub = 2131231067;
        public static final int com_facebook_tooltip_black_xout = 2131231068;
        public static final int com_facebook_tooltip_blue_background = 2131231069;
        public static final int com_facebook_tooltip_blue_bottomnub = 2131231070;
        public static final int com_facebook_tooltip_blue_topnub = 2131231071;
        public static final int com_facebook_tooltip_blue_xout = 2131231072;
        public static final int common_default_avatar = 2131231073;
        public static final int common_full_open_on_phone = 2131231074;
        public static final int common_google_signin_btn_icon_dark = 2131231075;
        public static final int common_google_signin_btn_icon_dark_focused = 2131231076;
        public static final int common_google_signin_btn_icon_dark_normal = 2131231077;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131231078;
        public static final int common_google_signin_btn_icon_disabled = 2131231079;
        public static final int common_google_signin_btn_icon_light = 2131231080;
        public static final int common_google_signin_btn_icon_light_focused = 2131231081;
        public static final int common_google_signin_btn_icon_light_normal = 2131231082;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131231083;
        public static final int common_google_signin_btn_text_dark = 2131231084;
        public static final int common_google_signin_btn_text_dark_focused = 2131231085;
        public static final int common_google_signin_btn_text_dark_normal = 2131231086;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131231087;
        public static final int common_google_signin_btn_text_disabled = 2131231088;
        public static final int common_google_signin_btn_text_light = 2131231089;
        public static final int common_google_signin_btn_text_light_focused = 2131231090;
        public static final int common_google_signin_btn_text_light_normal = 2131231091;
        public static final int common_google_signin_btn_text_light_normal_background = 2131231092;
        /**
         * common_google_signin_btn_text_light_normal_background is 2131231092 and this field
         * 2131231101, so the eight values between them are held by no field.
         */
        public static final int crown = 2131231101;
        public static final int cursor = 2131231102;
        public static final int design_bottom_navigation_item_background = 2131231103;
        public static final int design_fab_background = 2131231104;
        public static final int design_ic_visibility = 2131231105;
        public static final int design_ic_visibility_off = 2131231106;
        public static final int design_password_eye = 2131231107;
        public static final int design_snackbar_background = 2131231108;
        /**
         * design_snackbar_background is 2131231108 and this field 2131231110; 2131231109 belongs
         * to no field.
         */
        public static final int ecoupon_already_pickable = 2131231110;
        public static final int ecoupon_disabled = 2131231111;
        public static final int ecoupon_pickable = 2131231112;
        public static final int gen_btn_radio_holo_light = 2131231113;
        /**
         * gen_btn_radio_holo_light is 2131231113 and this field 2131231115; 2131231114 is held by
         * no field.
         */
        public static final int googleg_disabled_color_18 = 2131231115;
        public static final int googleg_standard_color_18 = 2131231116;
        public static final int heart = 2131231117;
        public static final int heart_border = 2131231118;
        public static final int ic_arrow_downward_chatroom = 2131231119;
        public static final int ic_bg_info_basket = 2131231120;
        public static final int ic_bg_sidebar_divider = 2131231121;
        public static final int ic_btn_sidebar_message = 2131231122;
        public static final int ic_btn_stickers = 2131231123;
        public static final int ic_chevron_right_white_24dp = 2131231124;
        public static final int ic_clear_white_24dp = 2131231125;
        public static final int ic_cms_blog_arrow_icon = 2131231126;
        public static final int ic_cms_nodata = 2131231127;
        public static final int ic_delete = 2131231128;
        /**
         * ic_delete is 2131231128 and this field 2131231132, leaving three values unused.
         */
        public static final int ic_error_player = 2131231132;
        public static final int ic_eye_24dp = 2131231133;
        public static final int ic_history_stickers = 2131231134;
        public static final int ic_host_chatroom = 2131231135;
        /**
         * ic_host_chatroom is 2131231135 and this field 2131231137; 2131231136 belongs to no
         * field.
         */
        public static final int ic_icon_cart_selectbox = 2131231137;
        public static final int ic_icon_cart_selected = 2131231138;
        /**
         * ic_icon_cart_selected is 2131231138 and this field 2131231140; 2131231139 is held by no
         * field.
         */
        public static final int ic_icon_common_countdown = 2131231140;
        public static final int ic_icon_common_exclamation = 2131231141;
        public static final int ic_icon_common_go = 2131231142;
        /**
         * ic_icon_common_go is 2131231142 and this field 2131231144; 2131231143 belongs to no
         * field.
         */
        public static final int ic_icon_coupon_white = 2131231144;
        /**
         * ic_icon_coupon_white is 2131231144 and this field 2131231147, so two values are held by
         * no field.
         */
        public static final int ic_icon_ecoupon_catch = 2131231147;
        public static final int ic_icon_ecoupon_catched = 2131231148;
        /**
         * ic_icon_ecoupon_catched is 2131231148 and this field 2131231151; two values between
         * belong to no field.
         */
        public static final int ic_icon_item_video = 2131231151;
        public static final int ic_icon_linepay = 2131231152;
        public static final int ic_icon_linepay_small = 2131231153;
        public static final int ic_icon_live = 2131231154;
        public static final int ic_icon_livenow = 2131231155;
        /**
         * ic_icon_livenow is 2131231155 and this field 2131231157; 2131231156 is held by no field.
         */
        public static final int ic_icon_loyalty_point = 2131231157;
        public static final int ic_icon_o2o_barcode = 2131231158;
        public static final int ic_icon_oversea_product_android = 2131231159;
        public static final int ic_icon_point = 2131231160;
        public static final int ic_icon_preorder = 2131231161;
        /**
         * ic_icon_preorder is 2131231161 and this field 2131231163; 2131231162 belongs to no
         * field.
         */
        public static final int ic_live_player = 2131231163;
        public static final int ic_middle_star_shape = 2131231164;
        public static final int ic_moderator_chatroom = 2131231165;
        public static final int ic_notification = 2131231166;
        public static final int ic_offline_view = 2131231167;
        public static final int ic_pause_48dp = 2131231168;
        public static final int ic_pause_white_24dp = 2131231169;
        public static final int ic_pin_message = 2131231170;
        public static final int ic_pin_message_white = 2131231171;
        public static final int ic_play_arrow_48dp = 2131231172;
        public static final int ic_play_arrow_white_24dp = 2131231173;
        public static final int ic_replay_48dp = 2131231174;
        /**
         * ic_replay_48dp is 2131231174 and this field 2131231176; 2131231175 is held by no field.
         */
        public static final int ic_settings_white_24dp = 2131231176;
        public static final int ic_skip_next_48px = 2131231177;
        public static final int ic_skip_next_white_24dp = 2131231178;
        public static final int ic_skip_previous_48dp = 2131231179;
        public static final int ic_skip_previous_white_24dp = 2131231180;
        public static final int ic_small_star_shape = 2131231181;
        public static final int ic_star_shape = 2131231182;
        public static final int icon_alert_coupon = 2131231183;
        public static final int icon_arrow_right = 2131231184;
        /**
         * icon_arrow_right is 2131231184 and this field 2131231190, leaving five values unused.
         */
        public static final int icon_buydetail_online = 2131231190;
        public static final int icon_buydetail_other = 2131231191;
        public static final int icon_buydetail_shop = 2131231192;
        public static final int icon_buythenget_instock = 2131231193;
        public static final int icon_buythenget_notenough = 2131231194;
        public static final int icon_buythenget_outofstock = 2131231195;
        public static final int icon_card_vip = 2131231196;
        public static final int icon_card_vip_state = 2131231197;
        public static final int icon_cart_badge_small = 2131231198;
        public static final int icon_cart_cart = 2131231199;
        public static final int icon_cart_checkbox = 2131231200;
        public static final int icon_cart_checkbox_check = 2131231201;
        public static final int icon_cart_checkform = 2131231202;
        public static final int icon_cart_conform = 2131231203;
        public static final int icon_cart_conform_state = 2131231204;
        /**
         * icon_cart_conform_state is 2131231204 and this field 2131231207; two values between
         * belong to no field.
         */
        public static final int icon_cart_incompatible = 2131231207;
        public static final int icon_cart_incompatible_state = 2131231208;
        /**
         * icon_cart_incompatible_state is 2131231208 and this field 2131231210; 2131231209 is held
         * by no field.
         */
        public static final int icon_category_premium = 2131231210;
        public static final int icon_category_promo = 2131231211;
        public static final int icon_category_sale = 2131231212;
        /**
         * Set to 2131231214 in the static block; 2131231213, between icon_category_sale
         * (2131231212) and this value, belongs to no field.
         */
        public static final int icon_common_album;
        /**
         * 2131231215, between icon_common_album and this field's 2131231216, is held by no field.
         */
        public static final int icon_common_arrow = 2131231216;
        public static final int icon_common_arrowdown = 2131231217;
        public static final int icon_common_arrowdown_state = 2131231218;
        public static final int icon_common_arrowright = 2131231219;
        /**
         * Gets 2131231220 from the static block, between icon_common_arrowright (2131231219) and
         * icon_common_clean (2131231221).
         */
        public static final int icon_common_article;
        public static final int icon_common_clean = 2131231221;
        public static final int icon_common_clear = 2131231222;
        public static final int icon_common_currentversion = 2131231223;
        public static final int icon_common_downarrow = 2131231224;
        public static final int icon_common_opensource = 2131231225;
        public static final int icon_common_point = 2131231226;
        public static final int icon_common_pricedrop = 2131231227;
        public static final int icon_common_privacy = 2131231228;
        public static final int icon_common_progress = 2131231229;
        public static final int icon_common_qa = 2131231230;
        /**
         * icon_common_rank01 to icon_common_rank10 take 2131231231 to 2131231240 in name order, as
         * bg_icon_common_rank01 to rank10 take 2131230853 to 2131230862; each is still a separate
         * literal, so a table keyed by name stays correct if any one changes.
         */
        public static final int icon_common_rank01 = 2131231231;
        public static final int icon_common_rank02 = 2131231232;
        public static final int icon_common_rank03 = 2131231233;
        public static final int icon_common_rank04 = 2131231234;
        public static final int icon_common_rank05 = 2131231235;
        public static final int icon_common_rank06 = 2131231236;
        public static final int icon_common_rank07 = 2131231237;
        public static final int icon_common_rank08 = 2131231238;
        public static final int icon_common_rank09 = 2131231239;
        public static final int icon_common_rank10 = 2131231240;
        public static final int icon_common_rate = 2131231241;
        public static final int icon_common_recommend = 2131231242;
        public static final int icon_common_sale = 2131231243;
        public static final int icon_common_service = 2131231244;
        public static final int icon_common_uparrow = 2131231245;
        /**
         * Set to 2131231246 in the static block, one above icon_common_uparrow (2131231245).
         */
        public static final int icon_common_video;
        /**
         * icon_common_video is 2131231246 and this field 2131231249, so two values belong to no
         * field.
         */
        public static final int icon_coupon_controlup = 2131231249;
        public static final int icon_coupon_countdown = 2131231250;
        public static final int icon_coupon_notice = 2131231251;
        public static final int icon_coupon_select = 2131231252;
        public static final int icon_coupon_tick = 2131231253;
        public static final int icon_coupon_unsuited = 2131231254;
        public static final int icon_delivery_711 = 2131231255;
        public static final int icon_delivery_atm = 2131231256;
        public static final int icon_delivery_cashondelivery = 2131231257;
        public static final int icon_delivery_creditcard = 2131231258;
        public static final int icon_delivery_delivery = 2131231259;
        public static final int icon_delivery_fami = 2131231260;
        public static final int icon_delivery_goto = 2131231261;
        public static final int icon_delivery_staging = 2131231262;
        public static final int icon_delivery_store = 2131231263;
        public static final int icon_delivery_zeropercent = 2131231264;
        public static final int icon_divider_2x = 2131231265;
        /**
         * icon_divider_2x is 2131231265 and this field 2131231267; 2131231266 is held by no field.
         */
        public static final int icon_ecoupon_checked_firstdownload = 2131231267;
        public static final int icon_ecoupon_price = 2131231268;
        public static final int icon_enlarge = 2131231269;
        /**
         * icon_enlarge is 2131231269 and this field 2131231271; 2131231270 belongs to no field.
         */
        public static final int icon_fans_fb = 2131231271;
        public static final int icon_fav_delete = 2131231272;
        public static final int icon_filter_check = 2131231273;
        public static final int icon_gototop = 2131231274;
        public static final int icon_header_navi_arrow_state = 2131231275;
        public static final int icon_info_basket_arrow = 2131231276;
        /**
         * icon_info_basket_arrow is 2131231276 and this field 2131231278; 2131231277 is held by no
         * field.
         */
        public static final int icon_item_arrow = 2131231278;
        public static final int icon_item_arrowdown = 2131231279;
        public static final int icon_item_delete = 2131231280;
        public static final int icon_item_time = 2131231281;
        /**
         * icon_item_time is 2131231281 and this field 2131231283; 2131231282 belongs to no field.
         */
        public static final int icon_line = 2131231283;
        /**
         * icon_line is 2131231283 and this field 2131231286, so two values are held by no field.
         */
        public static final int icon_location_locate = 2131231286;
        public static final int icon_location_map_single = 2131231287;
        public static final int icon_location_map_single_state = 2131231288;
        public static final int icon_location_mobile = 2131231289;
        public static final int icon_location_mobile_state = 2131231290;
        public static final int icon_location_navigate = 2131231291;
        public static final int icon_location_phone = 2131231292;
        public static final int icon_location_phone_state = 2131231293;
        public static final int icon_location_position = 2131231294;
        public static final int icon_login_call = 2131231295;
        public static final int icon_login_id = 2131231296;
        public static final int icon_login_lock = 2131231297;
        public static final int icon_login_phone = 2131231298;
        /**
         * icon_login_phone is 2131231298 and this field 2131231300; 2131231299 belongs to no
         * field.
         */
        public static final int icon_login_uncall = 2131231300;
        public static final int icon_member_annouce = 2131231301;
        public static final int icon_member_coupon = 2131231302;
        public static final int icon_member_crown = 2131231303;
        public static final int icon_member_customer = 2131231304;
        public static final int icon_member_giftnotice = 2131231305;
        public static final int icon_member_news = 2131231306;
        public static final int icon_member_order = 2131231307;
        public static final int icon_member_point = 2131231308;
        public static final int icon_member_pricedrop = 2131231309;
        public static final int icon_member_question = 2131231310;
        public static final int icon_member_rightarrow = 2131231311;
        public static final int icon_member_trade = 2131231312;
        public static final int icon_member_winning = 2131231313;
        public static final int icon_message = 2131231314;
        public static final int icon_navi_arrowdown = 2131231315;
        public static final int icon_navi_arrowup = 2131231316;
        public static final int icon_navi_menu = 2131231317;
        public static final int icon_nil = 2131231318;
        public static final int icon_payment_711 = 2131231319;
        public static final int icon_payment_family = 2131231320;
        public static final int icon_phone = 2131231321;
        public static final int icon_profile_edit = 2131231322;
        public static final int icon_profile_edit_min = 2131231323;
        public static final int icon_search_histroy = 2131231324;
        public static final int icon_search_recommend = 2131231325;
        public static final int icon_sellpage_arrowright_grey = 2131231326;
        public static final int icon_setting_checkbox = 2131231327;
        public static final int icon_setting_checkbox_check = 2131231328;
        public static final int icon_setting_checkbox_disable = 2131231329;
        public static final int icon_share_copylink = 2131231330;
        public static final int icon_share_email = 2131231331;
        public static final int icon_share_fb = 2131231332;
        public static final int icon_share_line = 2131231333;
        public static final int icon_share_message = 2131231334;
        public static final int icon_shophome_arrowleft_grey = 2131231335;
        public static final int icon_sidebar_activity = 2131231336;
        public static final int icon_sidebar_activity_selected = 2131231337;
        public static final int icon_sidebar_ecoupon = 2131231338;
        public static final int icon_sidebar_ecoupon_selected = 2131231339;
        public static final int icon_sidebar_favoritesmall = 2131231340;
        public static final int icon_sidebar_favoritesmall_selected = 2131231341;
        public static final int icon_sidebar_home = 2131231342;
        public static final int icon_sidebar_home_selected = 2131231343;
        public static final int icon_sidebar_item = 2131231344;
        public static final int icon_sidebar_item_selected = 2131231345;
        public static final int icon_sidebar_more = 2131231346;
        public static final int icon_sidebar_msgsmall = 2131231347;
        public static final int icon_sidebar_msgsmall_selected = 2131231348;
        public static final int icon_sidebar_promo = 2131231349;
        public static final int icon_sidebar_promo_selected = 2131231350;
        public static final int icon_sidebar_records = 2131231351;
        public static final int icon_sidebar_records_selected = 2131231352;
        public static final int icon_sidebar_usersmall = 2131231353;
        public static final int icon_sidebar_usersmall_selected = 2131231354;
        public static final int icon_slide_down = 2131231355;
        public static final int icon_slide_up = 2131231356;
        public static final int icon_small_coupon = 2131231357;
        public static final int icon_social_fb = 2131231358;
        public static final int l1_down = 2131231359;
        public static final int line_common = 2131231360;
        public static final int line_coupon_cart = 2131231361;
        public static final int line_divider = 2131231362;
        public static final int line_listview_common = 2131231363;
        public static final int line_product = 2131231364;
        public static final int line_text1 = 2131231365;
        public static final int list_selector = 2131231366;
        public static final int listmode_middle_tab = 2131231367;
        public static final int listmode_small_tab = 2131231368;
        /**
         * listmode_small_tab is 2131231368 and this field 2131231370; 2131231369 is held by no
         * field.
         */
        public static final int location_wizard_animation = 2131231370;
        public static final int location_wizard_color = 2131231371;
        public static final int logo_nav = 2131231372;
        public static final int member_loyalty_point_exchange_button_bg = 2131231373;
        public static final int member_progress_drawable = 2131231374;
        public static final int member_setting_blue_border = 2131231375;
        public static final int memberzone_dashboard_order_button = 2131231376;
        /**
         * memberzone_dashboard_order_button is 2131231376 and this field 2131231378; 2131231377
         * belongs to no field.
         */
        public static final int messenger_bubble_large_blue = 2131231378;
        public static final int messenger_bubble_large_white = 2131231379;
        public static final int messenger_bubble_small_blue = 2131231380;
        public static final int messenger_bubble_small_white = 2131231381;
        public static final int messenger_button_blue_bg_round = 2131231382;
        public static final int messenger_button_blue_bg_selector = 2131231383;
        public static final int messenger_button_send_round_shadow = 2131231384;
        public static final int messenger_button_white_bg_round = 2131231385;
        public static final int messenger_button_white_bg_selector = 2131231386;
        /**
         * messenger_button_white_bg_selector is 2131231386 and this field 2131231388; 2131231387
         * is held by no field.
         */
        public static final int navigation_empty_icon = 2131231388;
        public static final int new_msg_background = 2131231389;
        public static final int torlanix_input_selector = 2131231390;
        public static final int notification_action_background = 2131231391;
        public static final int notification_bg = 2131231392;
        public static final int notification_bg_low = 2131231393;
        public static final int notification_bg_low_normal = 2131231394;
        public static final int notification_bg_low_pressed = 2131231395;
        public static final int notification_bg_normal = 2131231396;
        public static final int notification_bg_normal_pressed = 2131231397;
        public static final int notification_icon_background = 2131231398;
        public static final int notification_template_icon_bg = 2131231399;
        public static final int notification_template_icon_low_bg = 2131231400;
        public static final int notification_tile_bg = 2131231401;
        public static final int notify_panel_notification_icon_bg = 2131231402;
        /**
         * num_0_2x to num_9_2x take 2131231403 to 2131231412 in digit order and num_mark_2x
         * follows at 2131231413; each value is its own literal.
         */
        public static final int num_0_2x = 2131231403;
        public static final int num_1_2x = 2131231404;
        public static final int num_2_2x = 2131231405;
        public static final int num_3_2x = 2131231406;
        public static final int num_4_2x = 2131231407;
        public static final int num_5_2x = 2131231408;
        public static final int num_6_2x = 2131231409;
        public static final int num_7_2x = 2131231410;
        public static final int num_8_2x = 2131231411;
        public static final int num_9_2x = 2131231412;
        public static final int num_mark_2x = 2131231413;
        public static final int page_number_item = 2131231414;
        public static final int progress_mtrl_alpha = 2131231415;
        /**
         * progress_mtrl_alpha is 2131231415 and this field 2131231419, leaving three values
         * unused.
         */
        public static final int promote_salepage_add_drawable = 2131231419;
        /**
         * promote_salepage_add_drawable is 2131231419 and this field 2131231425; five values
         * between them belong to no field.
         */
        public static final int recyclerview_divider = 2131231425;
        public static final int referee_item_selector = 2131231426;
        public static final int reward_point_circle_no_point_no_click = 2131231427;
        public static final int salepage_order_radio_btn = 2131231428;
        public static final int search_filter_price_input_selector = 2131231429;
        public static final int search_hot_suggest_tag = 2131231430;
        public static final int seekbar = 2131231431;
        public static final int seekbar_track_material = 2131231432;
        public static final int selectable_background_torlanix = 2131231433;
        public static final int shadow = 2131231434;
        public static final int shadow_line = 2131231435;
        public static final int shadow_top = 2131231436;
        /**
         * shadow_top is 2131231436 and this field 2131231438; 2131231437 is held by no field.
         */
        public static final int shoplogo_brand = 2131231438;
        /**
         * shoplogo_brand is 2131231438 and this field 2131231443, so four values belong to no
         * field.
         */
        public static final int sidebar_badge_drawable = 2131231443;
        public static final int sidebar_card_login_drawable = 2131231444;
        public static final int sidebar_card_notify_drawable = 2131231445;
        public static final int sidebar_category_item_selector = 2131231446;
        public static final int sidebar_ecoupon = 2131231447;
        public static final int sidebar_event = 2131231448;
        public static final int sidebar_fav = 2131231449;
        public static final int sidebar_home = 2131231450;
        public static final int sidebar_item = 2131231451;
        public static final int sidebar_login = 2131231452;
        public static final int sidebar_message = 2131231453;
        public static final int sidebar_message_circle = 2131231454;
        public static final int sidebar_promote = 2131231455;
        public static final int sidebar_records = 2131231456;
        public static final int sidebar_section_line = 2131231457;
        public static final int sidebar_setion_header_tag = 2131231458;
        public static final int site_icon_white_24px = 2131231459;
        public static final int sms_not_receive_color = 2131231460;
        public static final int sticker_default = 2131231461;
        public static final int sticker_tab_pager_bottom_mask = 2131231462;
        public static final int sticker_tab_pager_top_mask = 2131231463;
        public static final int sticker_words_grid_button = 2131231464;
        public static final int sticker_words_grid_item_bg_h = 2131231465;
        public static final int sticker_words_grid_item_bg_n = 2131231466;
        public static final int store_locationpickup_tag = 2131231467;
        public static final int store_other_tag = 2131231468;
        public static final int tag_item = 2131231469;
        public static final int tag_rectangle = 2131231470;
        public static final int tooltip_frame_dark = 2131231471;
        public static final int tooltip_frame_light = 2131231472;
        /**
         * The last and largest constant in DrawableIds.
         */
        public static final int youtube_background = 2131231473;

        static {
            // Runs once, on the first read of any of the six blank finals in DrawableIds, and is
            // the only place they get values; each must be assigned here exactly once for the
            // class to compile.
            bg_null_album = 2131230898;
            bg_null_info_video = 2131230905;
            bg_null_infocontent = 2131230906;
            icon_common_album = 2131231214;
            icon_common_article = 2131231220;
            icon_common_video = 2131231246;
        }
    }

    // Dimension resource IDs.
    public static final class dimen {
        /**
         * Large_Space (2131165184) and large_space (2131165375) are two separate fields because
         * Java names are case-sensitive. Values in this class run from 2131165184 here to
         * 2131165449 at xsmall_space.
         */
        public static final int Large_Space = 2131165184;

        public static final int abc_action_bar_content_inset_material = 2131165185;
        public static final int abc_action_bar_content_inset_with_nav = 2131165186;
        public static final int abc_action_bar_default_height_material = 2131165187;
        public static final int abc_action_bar_default_padding_end_material = 2131165188;
        public static final int abc_action_bar_default_padding_start_material = 2131165189;
        public static final int abc_action_bar_elevation_material = 2131165190;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
        public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
        public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
        public static final int abc_action_bar_progress_bar_size = 2131165194;
        public static final int abc_action_bar_stacked_max_height = 2131165195;
        public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
        public static final int abc_action_button_min_height_material = 2131165199;
        public static final int abc_action_button_min_width_material = 2131165200;
        public static final int abc_action_button_min_width_overflow_material = 2131165201;
        public static final int abc_alert_dialog_button_bar_height = 2131165202;
        public static final int abc_alert_dialog_button_dimen = 2131165203;

        public static final int abc_button_inset_horizontal_material = 2131165204;
        public static final int abc_button_inset_vertical_material = 2131165205;
        public static final int abc_button_padding_horizontal_material = 2131165206;
        public static final int abc_button_padding_vertical_material = 2131165207;
        public static final int abc_cascading_menus_min_smallest_width = 2131165208;
        public static final int abc_config_prefDialogWidth = 2131165209;
        public static final int abc_control_corner_material = 2131165210;
        public static final int abc_control_inset_material = 2131165211;
        public static final int abc_control_padding_material = 2131165212;
        public static final int abc_dialog_fixed_height_major = 2131165213;
        public static final int abc_dialog_fixed_height_minor = 2131165214;
        public static final int abc_dialog_fixed_width_major = 2131165215;
        public static final int abc_dialog_fixed_width_minor = 2131165216;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
        public static final int abc_dialog_list_padding_top_no_title = 2131165218;
        public static final int abc_dialog_min_width_major = 2131165219;
        public static final int abc_dialog_min_width_minor = 2131165220;
        public static final int abc_dialog_padding_material = 2131165221;
        public static final int abc_dialog_padding_top_material = 2131165222;
        public static final int abc_dialog_title_divider_material = 2131165223;
        public static final int abc_disabled_alpha_material_dark = 2131165224;
        public static final int abc_disabled_alpha_material_light = 2131165225;
        public static final int abc_dropdownitem_icon_width = 2131165226;
        public static final int abc_dropdownitem_text_padding_left = 2131165227;
        public static final int abc_dropdownitem_text_padding_right = 2131165228;
        public static final int abc_edit_text_inset_bottom_material = 2131165229;
        public static final int abc_edit_text_inset_horizontal_material = 2131165230;
        public static final int abc_edit_text_inset_top_material = 2131165231;
        public static final int abc_floating_window_z = 2131165232;
        public static final int abc_list_item_padding_horizontal_material = 2131165233;
        public static final int abc_panel_menu_list_width = 2131165234;
        public static final int abc_progress_bar_height_material = 2131165235;
        public static final int abc_search_view_preferred_height = 2131165236;
        public static final int abc_search_view_preferred_width = 2131165237;
        public static final int abc_seekbar_track_background_height_material = 2131165238;
        public static final int abc_seekbar_track_progress_height_material = 2131165239;
        public static final int abc_select_dialog_padding_start_material = 2131165240;
        public static final int abc_switch_padding = 2131165241;
        public static final int abc_text_size_body_1_material = 2131165242;
        public static final int abc_text_size_body_2_material = 2131165243;
        public static final int abc_text_size_button_material = 2131165244;
        public static final int abc_text_size_caption_material = 2131165245;
        public static final int abc_text_size_display_1_material = 2131165246;
        public static final int abc_text_size_display_2_material = 2131165247;
        public static final int abc_text_size_display_3_material = 2131165248;
        public static final int abc_text_size_display_4_material = 2131165249;

        public static final int abc_text_size_headline_material = 2131165250;
        public static final int abc_text_size_large_material = 2131165251;
        public static final int abc_text_size_medium_material = 2131165252;
        public static final int abc_text_size_menu_header_material = 2131165253;
        public static final int abc_text_size_menu_material = 2131165254;
        public static final int abc_text_size_small_material = 2131165255;
        public static final int abc_text_size_subhead_material = 2131165256;
        public static final int abc_text_size_subtitle_material_toolbar = 2131165257;
        public static final int abc_text_size_title_material = 2131165258;
        public static final int abc_text_size_title_material_toolbar = 2131165259;
        public static final int button_inset_horizontal_material = 2131165260;

        public static final int button_inset_vertical_material = 2131165261;
        public static final int button_padding_horizontal_material = 2131165262;
        public static final int button_padding_vertical_material = 2131165263;
        public static final int cardview_compat_inset_shadow = 2131165264;
        public static final int cardview_default_elevation = 2131165265;
        public static final int cardview_default_radius = 2131165266;
        public static final int channel_name_size = 2131165267;
        public static final int com_facebook_auth_dialog_corner_radius = 2131165268;
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131165269;
        public static final int com_facebook_button_corner_radius = 2131165270;
        public static final int com_facebook_button_login_corner_radius = 2131165271;
        public static final int com_facebook_likeboxcountview_border_radius = 2131165272;
        public static final int com_facebook_likeboxcountview_border_width = 2131165273;
        public static final int com_facebook_likeboxcountview_caret_height = 2131165274;
        public static final int com_facebook_likeboxcountview_caret_width = 2131165275;
        public static final int com_facebook_likeboxcountview_text_padding = 2131165276;
        public static final int com_facebook_likeboxcountview_text_size = 2131165277;
        public static final int com_facebook_likeview_edge_padding = 2131165278;
        public static final int com_facebook_likeview_internal_padding = 2131165279;
        public static final int com_facebook_likeview_text_size = 2131165280;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131165281;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131165282;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131165283;
        public static final int com_facebook_share_button_compound_drawable_padding = 2131165284;
        public static final int com_facebook_share_button_padding_bottom = 2131165285;
        public static final int com_facebook_share_button_padding_left = 2131165286;
        public static final int com_facebook_share_button_padding_right = 2131165287;
        public static final int com_facebook_share_button_padding_top = 2131165288;
        public static final int com_facebook_share_button_text_size = 2131165289;
        public static final int com_facebook_tooltip_horizontal_padding = 2131165290;
        public static final int compat_button_inset_horizontal_material = 2131165291;
        public static final int compat_button_inset_vertical_material = 2131165292;
        public static final int compat_button_padding_horizontal_material = 2131165293;
        public static final int compat_button_padding_vertical_material = 2131165294;
        public static final int compat_control_corner_material = 2131165295;
        public static final int content_seekbar_time_current_size = 2131165296;
        public static final int content_seekbar_time_duration_size = 2131165297;
        public static final int control_corner_material = 2131165298;
        public static final int control_padding_material = 2131165299;
        public static final int danmaku_shadow_radius = 2131165300;
        public static final int danmaku_text_size = 2131165301;
        public static final int default_gap = 2131165302;

        public static final int design_appbar_elevation = 2131165303;
        public static final int design_bottom_navigation_active_item_max_width = 2131165304;
        public static final int design_bottom_navigation_active_text_size = 2131165305;
        public static final int design_bottom_navigation_elevation = 2131165306;
        public static final int design_bottom_navigation_height = 2131165307;
        public static final int design_bottom_navigation_item_max_width = 2131165308;
        public static final int design_bottom_navigation_item_min_width = 2131165309;
        public static final int design_bottom_navigation_margin = 2131165310;
        public static final int design_bottom_navigation_shadow_height = 2131165311;
        public static final int design_bottom_navigation_text_size = 2131165312;
        public static final int design_bottom_sheet_modal_elevation = 2131165313;
        public static final int design_bottom_sheet_peek_height_min = 2131165314;
        public static final int design_fab_border_width = 2131165315;
        public static final int design_fab_elevation = 2131165316;
        public static final int design_fab_image_size = 2131165317;
        public static final int design_fab_size_mini = 2131165318;
        public static final int design_fab_size_normal = 2131165319;
        public static final int design_fab_translation_z_pressed = 2131165320;
        public static final int design_navigation_elevation = 2131165321;
        public static final int design_navigation_icon_padding = 2131165322;
        public static final int design_navigation_icon_size = 2131165323;
        public static final int design_navigation_max_width = 2131165324;
        public static final int design_navigation_padding_bottom = 2131165325;
        public static final int design_navigation_separator_vertical_padding = 2131165326;
        public static final int design_snackbar_action_inline_max_width = 2131165327;
        public static final int design_snackbar_background_corner_radius = 2131165328;
        public static final int design_snackbar_elevation = 2131165329;
        public static final int design_snackbar_extra_spacing_horizontal = 2131165330;
        public static final int design_snackbar_max_width = 2131165331;
        public static final int design_snackbar_min_width = 2131165332;
        public static final int design_snackbar_padding_horizontal = 2131165333;
        public static final int design_snackbar_padding_vertical = 2131165334;
        public static final int design_snackbar_padding_vertical_2lines = 2131165335;
        public static final int design_snackbar_text_size = 2131165336;
        public static final int design_tab_max_width = 2131165337;
        public static final int design_tab_scrollable_min_width = 2131165338;
        public static final int design_tab_text_size = 2131165339;
        public static final int design_tab_text_size_2line = 2131165340;
        public static final int disabled_alpha_material_dark = 2131165341;
        public static final int disabled_alpha_material_light = 2131165342;
        public static final int eight_padding = 2131165343;
        public static final int elevation_level_0 = 2131165344;

        public static final int elevation_level_1 = 2131165345;
        public static final int elevation_level_dont_change = 2131165346;
        public static final int error_message_size = 2131165347;
        public static final int fastscroll_default_thickness = 2131165348;
        public static final int fastscroll_margin = 2131165349;
        public static final int fastscroll_minimum_range = 2131165350;
        public static final int header_height = 2131165351;
        public static final int heart_anim_bezier_x_rand = 2131165352;
        public static final int heart_anim_init_x = 2131165353;
        public static final int heart_anim_init_y = 2131165354;
        public static final int heart_anim_length = 2131165355;
        public static final int heart_anim_length_rand = 2131165356;
        public static final int heart_anim_x_point_factor = 2131165357;
        public static final int heart_size_height = 2131165358;
        public static final int heart_size_width = 2131165359;
        public static final int highlight_alpha_material_colored = 2131165360;
        public static final int highlight_alpha_material_dark = 2131165361;
        public static final int highlight_alpha_material_light = 2131165362;
        public static final int hint_alpha_material_dark = 2131165363;
        public static final int hint_alpha_material_light = 2131165364;
        public static final int hint_pressed_alpha_material_dark = 2131165365;
        public static final int hint_pressed_alpha_material_light = 2131165366;

        public static final int hostory_list_tabbar_height = 2131165367;
        public static final int indicatorHeight = 2131165368;
        public static final int indicator_textSize = 2131165369;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165370;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165371;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165372;
        public static final int large_margin_right = 2131165373;
        public static final int large_margin_top = 2131165374;
        /**
         * Distinct from Large_Space at the top of the class; only the case of the name differs,
         * and the values are 2131165375 and 2131165184.
         */
        public static final int large_space = 2131165375;
        public static final int list_padding = 2131165376;
        public static final int live_size = 2131165377;
        public static final int loading_text_size = 2131165378;
        public static final int middle_margin_bottom = 2131165379;
        public static final int middle_margin_left = 2131165380;
        public static final int middle_margin_right = 2131165381;
        /**
         * Set to 2131165382 in the static block, between middle_margin_right (2131165381) and
         * middle_space (2131165383).
         */
        public static final int middle_margin_top;
        public static final int middle_space = 2131165383;

        public static final int mmiddle_space = 2131165384;
        public static final int new_msg_btn_height = 2131165385;
        public static final int new_msg_btn_padding = 2131165386;
        public static final int new_msg_btn_radius = 2131165387;
        public static final int new_msg_container_height = 2131165388;
        public static final int new_msg_left_drawable_size = 2131165389;

        public static final int notification_action_icon_size = 2131165390;
        public static final int notification_action_text_size = 2131165391;
        public static final int notification_big_circle_margin = 2131165392;
        public static final int notification_content_margin_start = 2131165393;
        public static final int notification_large_icon_height = 2131165394;
        public static final int notification_large_icon_width = 2131165395;
        public static final int notification_main_column_padding_top = 2131165396;
        public static final int notification_media_narrow_margin = 2131165397;
        public static final int notification_right_icon_size = 2131165398;
        public static final int notification_right_side_padding_top = 2131165399;
        public static final int notification_small_icon_background_padding = 2131165400;
        public static final int notification_small_icon_size_as_large = 2131165401;
        public static final int notification_subtext_size = 2131165402;
        public static final int notification_top_pad = 2131165403;
        public static final int notification_top_pad_large_text = 2131165404;

        public static final int product_info_bottom_button_layout_height = 2131165405;
        public static final int product_page_shoppingcart_badge_margin_left = 2131165406;
        public static final int product_page_shoppingcart_badge_margin_top = 2131165407;
        public static final int product_second_screen_hotsale_bottom_empty_height = 2131165408;

        public static final int salepage_category_tree_bar_height = 2131165409;
        public static final int salepage_list_tabbar_height = 2131165410;
        public static final int settings_item_default_height = 2131165411;
        /**
         * Gets 2131165412 from the static block, between settings_item_default_height (2131165411)
         * and sku_left_padding (2131165413).
         */
        public static final int shop_home_top_margin;
        public static final int sku_left_padding = 2131165413;
        public static final int sku_right_padding = 2131165414;
        public static final int slarge_space = 2131165415;
        public static final int small_margin_bottom = 2131165416;
        public static final int small_margin_left = 2131165417;
        public static final int small_margin_right = 2131165418;
        public static final int small_margin_top = 2131165419;
        public static final int small_space = 2131165420;
        public static final int smiddle_margin_bottom = 2131165421;
        public static final int smiddle_margin_left = 2131165422;
        public static final int smiddle_margin_right = 2131165423;
        public static final int smiddle_margin_top = 2131165424;
        public static final int sticker_history_empty_text_size = 2131165425;
        public static final int sticker_history_tab_size = 2131165426;
        public static final int sticker_icon_padding = 2131165427;
        public static final int sticker_icon_size = 2131165428;
        public static final int sticker_pic_tabpager_grid_item_padding = 2131165429;
        public static final int sticker_pic_tabpager_grid_item_size = 2131165430;
        public static final int sticker_pic_tabpager_grid_item_text_size = 2131165431;
        public static final int sticker_pic_tabpager_grid_item_vertical_padding = 2131165432;
        public static final int sticker_pic_tabpager_grid_view_padding = 2131165433;
        public static final int sticker_pic_tabpager_mask_height = 2131165434;
        public static final int sticker_words_grid_item_padding = 2131165435;
        public static final int stickytab_height = 2131165436;
        public static final int summary_viewer_size = 2131165437;
        public static final int supervisor_icon_padding = 2131165438;
        public static final int toolbar_default_inset = 2131165439;
        public static final int tooltip_corner_radius = 2131165440;
        public static final int tooltip_horizontal_padding = 2131165441;
        public static final int tooltip_margin = 2131165442;
        public static final int tooltip_precise_anchor_extra_offset = 2131165443;
        public static final int tooltip_precise_anchor_threshold = 2131165444;
        public static final int tooltip_vertical_padding = 2131165445;
        public static final int tooltip_y_offset_non_touch = 2131165446;
        public static final int tooltip_y_offset_touch = 2131165447;
        public static final int xlarge_space = 2131165448;
        public static final int xsmall_space = 2131165449;

        static {
            // Runs once, on the first read of either blank final in this class, and assigns both;
            // reading only the constants does not run it.
            middle_margin_top = 2131165382;
            shop_home_top_margin = 2131165412;
        }
    }
}
