package com.torlanix.module.infomodule;

/**
 * Holds integer identifiers only, and nothing here touches resources at runtime. Each value is
 * used as a lookup key, so changing one number points every caller at a different drawable without
 * any compile error.
 */
public final class InfoModuleResources {

    /**
     * Drawable resource identifiers.
     */
    public static final class DrawableIds {
        /**
         * This field and the two after it are blank finals, assigned in the static block below
         * rather than here. That makes them not compile-time constants. Other classes read them
         * from this class at runtime instead of copying the number into their own bytecode. It
         * also means they cannot appear as case labels in a switch statement, while the
         * initialized fields in this class can.
         */
        public static final int bg_null_album;
        public static final int bg_null_info_video;
        public static final int bg_null_infocontent;
        /**
         * Fields initialized in their declaration, like this one, are constant variables. Code
         * that references them gets the literal value inlined when it is compiled. Changing a
         * number here has no effect on already compiled callers until they are recompiled.
         */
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
         * The step from 2131231092 to 2131231101 skips nine values. Nothing in this class depends
         * on the numbers being contiguous, so callers must never compute one identifier from
         * another by adding an offset.
         */
        public static final int crown = 2131231101;
        public static final int cursor = 2131231102;
        public static final int design_bottom_navigation_item_background = 2131231103;
        public static final int design_fab_background = 2131231104;
        public static final int design_ic_visibility = 2131231105;
        public static final int design_ic_visibility_off = 2131231106;
        public static final int design_password_eye = 2131231107;
        public static final int design_snackbar_background = 2131231108;
        public static final int ecoupon_already_pickable = 2131231110;
        public static final int ecoupon_disabled = 2131231111;
        public static final int ecoupon_pickable = 2131231112;
        public static final int gen_btn_radio_holo_light = 2131231113;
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
        public static final int ic_error_player = 2131231132;
        public static final int ic_eye_24dp = 2131231133;
        public static final int ic_history_stickers = 2131231134;
        public static final int ic_host_chatroom = 2131231135;
        public static final int ic_icon_cart_selectbox = 2131231137;
        public static final int ic_icon_cart_selected = 2131231138;
        public static final int ic_icon_common_countdown = 2131231140;
        public static final int ic_icon_common_exclamation = 2131231141;
        public static final int ic_icon_common_go = 2131231142;
        public static final int ic_icon_coupon_white = 2131231144;
        public static final int ic_icon_ecoupon_catch = 2131231147;
        public static final int ic_icon_ecoupon_catched = 2131231148;
        public static final int ic_icon_item_video = 2131231151;
        public static final int ic_icon_linepay = 2131231152;
        public static final int ic_icon_linepay_small = 2131231153;
        public static final int ic_icon_live = 2131231154;
        public static final int ic_icon_livenow = 2131231155;
        public static final int ic_icon_loyalty_point = 2131231157;
        public static final int ic_icon_o2o_barcode = 2131231158;
        public static final int ic_icon_oversea_product_android = 2131231159;
        public static final int ic_icon_point = 2131231160;
        public static final int ic_icon_preorder = 2131231161;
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
        public static final int ic_settings_white_24dp = 2131231176;
        public static final int ic_skip_next_48px = 2131231177;
        public static final int ic_skip_next_white_24dp = 2131231178;
        public static final int ic_skip_previous_48dp = 2131231179;
        public static final int ic_skip_previous_white_24dp = 2131231180;
        public static final int ic_small_star_shape = 2131231181;
        public static final int ic_star_shape = 2131231182;
        public static final int icon_alert_coupon = 2131231183;
        public static final int icon_arrow_right = 2131231184;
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
        public static final int icon_cart_incompatible = 2131231207;
        public static final int icon_cart_incompatible_state = 2131231208;
        public static final int icon_category_premium = 2131231210;
        public static final int icon_category_promo = 2131231211;
        public static final int icon_category_sale = 2131231212;
        /**
         * Blank final, like the bg_null_ fields. Its value, 2131231214, is set in the static block
         * and still falls in sequence between icon_category_sale at 2131231212 and
         * icon_common_arrow at 2131231216.
         */
        public static final int icon_common_album;
        public static final int icon_common_arrow = 2131231216;
        public static final int icon_common_arrowdown = 2131231217;
        public static final int icon_common_arrowdown_state = 2131231218;
        public static final int icon_common_arrowright = 2131231219;
        /**
         * Blank final assigned in the static block as 2131231220. It sits between
         * icon_common_arrowright at 2131231219 and icon_common_clean at 2131231221, so the
         * ascending order holds even though the value is not written here.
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
         * Blank final assigned in the static block as 2131231246. It sits between
         * icon_common_uparrow at 2131231245 and icon_coupon_controlup at 2131231249. Because it is
         * not a constant expression, it cannot be a switch case label.
         */
        public static final int icon_common_video;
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
        public static final int icon_ecoupon_checked_firstdownload = 2131231267;
        public static final int icon_ecoupon_price = 2131231268;
        public static final int icon_enlarge = 2131231269;
        public static final int icon_fans_fb = 2131231271;
        public static final int icon_fav_delete = 2131231272;
        public static final int icon_filter_check = 2131231273;
        public static final int icon_gototop = 2131231274;
        public static final int icon_header_navi_arrow_state = 2131231275;
        public static final int icon_info_basket_arrow = 2131231276;
        public static final int icon_item_arrow = 2131231278;
        public static final int icon_item_arrowdown = 2131231279;
        public static final int icon_item_delete = 2131231280;
        public static final int icon_item_time = 2131231281;
        public static final int icon_line = 2131231283;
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
        public static final int location_wizard_animation = 2131231370;
        public static final int location_wizard_color = 2131231371;
        public static final int logo_nav = 2131231372;
        public static final int member_loyalty_point_exchange_button_bg = 2131231373;
        public static final int member_progress_drawable = 2131231374;
        public static final int member_setting_blue_border = 2131231375;
        public static final int memberzone_dashboard_order_button = 2131231376;
        public static final int messenger_bubble_large_blue = 2131231378;
        public static final int messenger_bubble_large_white = 2131231379;
        public static final int messenger_bubble_small_blue = 2131231380;
        public static final int messenger_bubble_small_white = 2131231381;
        public static final int messenger_button_blue_bg_round = 2131231382;
        public static final int messenger_button_blue_bg_selector = 2131231383;
        public static final int messenger_button_send_round_shadow = 2131231384;
        public static final int messenger_button_white_bg_round = 2131231385;
        public static final int messenger_button_white_bg_selector = 2131231386;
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
        public static final int promote_salepage_add_drawable = 2131231419;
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
        public static final int shoplogo_brand = 2131231438;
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
        public static final int youtube_background = 2131231473;

        static {
            // Every blank final declared above must be assigned exactly once here. Leaving one
            // out, or assigning one twice, is a compile error. The block runs once, when
            // DrawableIds is initialized, and before any of these six fields can be read from
            // outside the class.
            bg_null_album = 2131230898;
            bg_null_info_video = 2131230905;
            bg_null_infocontent = 2131230906;
            // Assignment order inside this block does not matter, because no value here is derived
            // from another. The icon_common_ group is kept apart from the bg_null_ group only to
            // follow the declaration order above.
            icon_common_album = 2131231214;
            icon_common_article = 2131231220;
            icon_common_video = 2131231246;
        }
    }
}
