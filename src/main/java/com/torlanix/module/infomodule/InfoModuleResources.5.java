package com.torlanix.module.infomodule;

/*
 * Groups the app's resource identifiers.
 * The nested class below holds the layout resource identifiers.
 */
public final class InfoModuleResources {

    /**
     * Holds one int identifier per layout. Every value shares the upper 16 bits 0x7f0b and differs
     * only in the low 16 bits, so no two names may share a low half. The values must match the
     * identifiers the rest of the app uses for the same layouts.
     */
    public static final class LayoutResources {
        /**
         * Fields with a literal initializer are compile-time constants, so javac copies the value
         * into every class that reads them. If a value here changes, each class that reads it must
         * be recompiled, or it keeps the old number.
         */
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
        public static final int channel_name = 0x7f0b002e;
        public static final int chatroom_input_layout = 0x7f0b002f;
        public static final int chatroom_main_container = 0x7f0b0030;
        /**
         * The low half jumps from 0x0030 to 0x0033, so numbering has gaps and is not contiguous.
         * Code must not compute an identifier by adding an offset to a neighbour; look each one up
         * by name.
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
         * More gaps follow here (0x0045 to 0x0048, then 0x0048 to 0x004e). Entries stay in name
         * order, and their values rise with that order, but not by steps of one.
         */
        public static final int coupon_detail_item = 0x7f0b0048;
        public static final int coupon_item_description = 0x7f0b004e;
        public static final int coupon_item_description_family = 0x7f0b004f;
        public static final int coupon_list_item = 0x7f0b0051;
        public static final int coupon_list_layout = 0x7f0b0054;
        public static final int coupon_list_section_item = 0x7f0b0055;
        public static final int coupon_location_wizard = 0x7f0b0056;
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
        public static final int fragment_product_first_screen = 0x7f0b009b;
        public static final int fragment_product_second_screen = 0x7f0b009c;
        public static final int freegift_salepage_list_main = 0x7f0b009d;
        public static final int hot_sale_ranking_item = 0x7f0b009e;
        public static final int hotsale_ranking_period_layout = 0x7f0b009f;
        // Assigned in the static initializer below, so these are not compile-time constants.
        public static final int info_basket_layout;
        /**
         * Like the field above, this one has no initializer, so it is blank final and must be
         * assigned exactly once in the static block below. Leaving it unassigned, or assigning it
         * twice, is a compile error.
         */
        public static final int info_basket_list_item;
        public static final int infomodule_detail_layout;
        public static final int infomodule_list_main;
        /**
         * This field sits among blank finals but has a literal, so it stays a compile-time
         * constant. Its value 0x7f0b00a4 falls between infomodule_list_main (0x00a3) and
         * infomodule_recommandation_layout (0x00a5), which are set in the static block.
         */
        public static final int infomodule_recommandation_image_item = 0x7f0b00a4;
        public static final int infomodule_recommandation_layout;
        public static final int infomodule_viewholder_album;
        public static final int infomodule_viewholder_article;
        public static final int infomodule_viewholder_section;
        public static final int infomodule_viewholder_video;
        /**
         * The constant entries resume here at 0x00aa, right after the last value assigned in the
         * static block (0x00a9). The nine blank finals plus this one fill 0x00a0 through 0x00a9
         * with no collision.
         */
        public static final int installment_banklist_layout = 0x7f0b00aa;
        public static final int installment_servicedescribe_item = 0x7f0b00ab;
        public static final int installment_servicedescribe_shipping_item = 0x7f0b00ac;
        public static final int installment_servicedescribe_shipping_item_oversea = 0x7f0b00ad;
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
        public static final int live_scene = 0x7f0b00c4;
        public static final int live_view = 0x7f0b00c5;
        public static final int livenow_scene = 0x7f0b00c8;
        public static final int load_more = 0x7f0b00c9;
        public static final int loading = 0x7f0b00ca;
        public static final int loading_progress_bar = 0x7f0b00cb;
        public static final int location_wizard_coupon_pair = 0x7f0b00cc;
        public static final int login_input_cutom_layout = 0x7f0b00d4;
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
        public static final int promotion_item_layout = 0x7f0b015d;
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
        public static final int shoppingcart_addshopingcart_btn = 0x7f0b01ac;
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
        public static final int textview_with_dot = 0x7f0b01f5;
        public static final int trace_salepage_item = 0x7f0b01f6;
        public static final int trace_salepage_list = 0x7f0b01f7;
        public static final int trace_salepage_list_item_layout = 0x7f0b01f8;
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
        public static final int youtube_layout = 0x7f0b0219;

        static {
            // These assignments run once, when LayoutResources is first initialized, before any
            // code can read the fields. Because these are not constant expressions, reads in other
            // classes fetch the value at run time instead of inlining it. They also cannot appear
            // as case labels in a switch or as annotation element values, where a constant is
            // required.
            info_basket_layout = 0x7f0b00a0;
            info_basket_list_item = 0x7f0b00a1;
            infomodule_detail_layout = 0x7f0b00a2;
            infomodule_list_main = 0x7f0b00a3;
            infomodule_recommandation_layout = 0x7f0b00a5;
            infomodule_viewholder_album = 0x7f0b00a6;
            infomodule_viewholder_article = 0x7f0b00a7;
            infomodule_viewholder_section = 0x7f0b00a8;
            // Each blank final is assigned once here and never again. The assigned values, 0x00a0
            // to 0x00a3 and 0x00a5 to 0x00a9, skip 0x00a4, which
            // infomodule_recommandation_image_item already holds. Any new blank final added above
            // needs its own assignment here, with a low half no other field uses.
            infomodule_viewholder_video = 0x7f0b00a9;
        }
    }
}
