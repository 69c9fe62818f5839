package com.torlanix.module.infomodule;

/**
 * Holds integer resource identifiers for this module, grouped by resource kind. It has no instance
 * state, and the nested classes are only containers for static fields.
 */
public final class InfoModuleResources {
    /**
     * Every field here is a blank final assigned in the static block below. This means none of
     * them is a compile-time constant, so they cannot be used as case labels in a switch
     * statement. Compare them with if/else chains instead.
     */
    public static final class ViewIds {
        /**
         * These are not constants, so callers read each field at run time instead of copying the
         * value into their own class files. Changing a value here takes effect without recompiling
         * the callers.
         */
        public static final int action_navi_share;
        public static final int info_basket_item_recycler_view;
        public static final int info_basket_line;
        public static final int info_basket_list_item_pic;
        public static final int info_basket_list_item_price;
        public static final int info_basket_list_item_suggest_price;
        public static final int info_basket_list_item_text;
        public static final int info_basket_recycler_view_layout;
        public static final int info_basket_root_layout;
        public static final int info_basket_switch_layout;
        public static final int info_basket_switch_pic;
        public static final int info_detail_basket_layout;
        public static final int info_module_empty_img;
        public static final int info_module_recyclerview;
        public static final int infomodule_article_detail_main_pic_img;
        public static final int infomodule_detail_album_indicator;
        public static final int infomodule_detail_album_layout;
        public static final int infomodule_detail_album_pager_layout;
        public static final int infomodule_detail_album_viewpager;
        public static final int infomodule_detail_content_webview;
        public static final int infomodule_detail_introduction_txt;
        public static final int infomodule_detail_post_date_txt;
        public static final int infomodule_detail_progressbar;
        public static final int infomodule_detail_recyclerview;
        public static final int infomodule_detail_title_layout;
        public static final int infomodule_detail_title_txt;
        public static final int infomodule_detail_video_container;
        public static final int infomodule_detail_video_frame_img;
        public static final int infomodule_recommandation_empty_img;
        public static final int infomodule_recommandation_recyclerview;
        public static final int recommandation_date;
        public static final int recommandation_description;
        public static final int recommandation_img;
        public static final int recommandation_title;
        public static final int recommandation_type_img;
        public static final int youtube_view;

        static {
            // Java requires each blank final field to be assigned exactly once before this
            // initializer finishes. A field added above without an assignment here fails to
            // compile, and so does a second assignment. Reading a field triggers this block once
            // per class loader.
            action_navi_share = 2131296287;
            // The values are ascending but not contiguous. For example, 2131296860 is followed by
            // 2131296862, and there is a jump from 2131296881 to 2131297392. Never compute one
            // identifier from another by offset arithmetic. Refer to each field by name.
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
            // Leaving out 2131296861 is consistent with the gaps elsewhere in this list. Do not
            // fill the gap by shifting later values.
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
            // 2131296875 is skipped between the recyclerview and title_layout entries. Each value
            // must still match the identifier the layout inflater assigns to that view, so a
            // change that makes a value drift makes lookups fail or return a different view.
            infomodule_detail_title_layout = 2131296876;
            infomodule_detail_title_txt = 2131296877;
            infomodule_detail_video_container = 2131296878;
            infomodule_detail_video_frame_img = 2131296879;
            infomodule_recommandation_empty_img = 2131296880;
            infomodule_recommandation_recyclerview = 2131296881;
            // The recommandation_* names are spelled this way in the layouts they refer to.
            // Renaming a field here without also renaming the view identifier breaks the mapping.
            recommandation_date = 2131297392;
            recommandation_description = 2131297393;
            recommandation_img = 2131297394;
            recommandation_title = 2131297395;
            recommandation_type_img = 2131297396;
            // This identifier sits far above the rest of the block. Its position relative to the
            // other view identifiers carries no meaning.
            youtube_view = 2131297894;
        }
    }

    /**
     * Unlike ViewIds, most fields here get their values inline as compile-time constants. The
     * compiler therefore inlines those values into any class that reads them, and changing a value
     * here requires recompiling every caller or they keep the old number.
     */
    public final static class DrawableIds {
        /**
         * Values are assigned in ascending order alongside the alphabetical names, but with gaps.
         * For example, bg_cart_catched_right is 2131230821 and the next entry,
         * bg_common_ecoupon_cardgeneral, is 2131230825. Do not derive a neighbouring drawable's
         * identifier by adding or subtracting.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        /**
         * The numeric suffixes 000 and 015 are part of the resource names. They are not indices
         * into this table, and the identifiers do not step by those amounts.
         */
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
         * Here the sequence jumps by four. Entries that exist between these numbers are not listed
         * in this class, so the gap must be left as it is.
         */
        public static final int bg_common_ecoupon_cardgeneral = 2131230825;
        public static final int bg_common_ecoupon_cardmerge = 2131230826;
        public static final int bg_common_ecoupon_cardright = 2131230827;
        public static final int bg_coupon_clock = 2131230828;
        public static final int bg_coupon_controlshadow = 2131230829;
        public static final int bg_coupon_list_go_to_ecoupon = 2131230830;
        /**
         * The jump from 2131230830 to 2131230835 means the previous entry and bg_default are not
         * adjacent resources. Code that assumes bg_default_wide equals bg_default plus one relies
         * on this exact layout and breaks if entries are inserted.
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
        public static final int bg_emptysign_point = 2131230849;
        public static final int bg_fanpage_relative = 2131230851;
        public static final int bg_fullbase_2x = 2131230852;
        /**
         * The ten rank backgrounds happen to be consecutive, 2131230853 through 2131230862.
         * Selecting one by rank should still use the named fields, because that run is not
         * guaranteed to stay unbroken.
         */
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
        public static final int bg_null_album;
        /**
         * Several bg_null_* entries are used as empty-state images. Their values are unrelated to
         * one another beyond ascending order, for example 2131230899 followed by 2131230900 and
         * then 2131230902.
         */
        public static final int bg_null_category = 2131230899;
        public static final int bg_null_coupon = 2131230900;
        public static final int bg_null_ecoupon_off = 2131230902;
        public static final int bg_null_facebook = 2131230903;
        public static final int bg_null_fav = 2131230904;
        public static final int bg_null_info_video;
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
        public static final int bg_parallax_shadow = 2131230918;
        public static final int bg_product_category = 2131230919;
        public static final int bg_product_plus_plus_btn_circle = 2131230920;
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
         * The sequence jumps from 2131230936 to 2131230944, so nothing between bg_shopmatch_ok and
         * bg_side_freegift can be reached through this class.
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
        public static final int bottom_shadow = 2131230959;
        public static final int brandbanner = 2131230960;
        public static final int btn_addtocart_pressed_shape = 2131230961;
        public static final int btn_addtocart_shape = 2131230962;
        public static final int btn_all_share = 2131230963;
        public static final int btn_cart_cancel = 2131230964;
        /**
         * btn_cart_cancel is 2131230964 and btn_cart_skuincrease is 2131230967. The two values in
         * between are not exposed here.
         */
        public static final int btn_cart_skuincrease = 2131230967;
        public static final int btn_cart_skureduce = 2131230968;
        public static final int btn_coupon_check = 2131230969;
        public static final int btn_coupon_controller = 2131230970;
        public static final int btn_coupon_delete = 2131230971;
        public static final int btn_coupon_disable = 2131230974;
        public static final int btn_coupon_finish = 2131230975;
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
        /**
         * btn_info_play_2x is a drawable identifier, not a view identifier. Passing it where a
         * view id is expected compiles, since both are int, but finds no view.
         */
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
        /**
         * Identifiers from different nested classes share one integer space. Nothing in the types
         * stops a view identifier being passed where a drawable is expected, so keep the correct
         * nested class at each call site.
         */
        public static final int com_facebook_auth_dialog_background = 2131231045;
    }
}
