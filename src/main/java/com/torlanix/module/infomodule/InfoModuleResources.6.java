package com.torlanix.module.infomodule;

/**
 * Holds integer view identifiers as compile-time constants. Because they are static final ints
 * with constant initializers, the values are copied into any class that reads them when that class
 * is compiled. Changing a value here therefore does not reach callers that were built earlier;
 * they have to be rebuilt as well.
 */
public final class InfoModuleResources {

    /**
     * Each constant follows the Android resource identifier layout 0xPPTTEEEE. The top byte is the
     * package (0x7f), the next byte is the resource type (0x09 for every entry here), and the low
     * 16 bits are the entry index. For example, 0x7f090005 means package 0x7f, type 0x09, entry 5.
     * Every value in this class must keep the 0x7f09 prefix, and no two names may share a value.
     */
    public static final class ViewIds {

        /**
         * The entries are listed alphabetically. Capitalised names sort before lowercase ones, so
         * ALT through SYM come before action0. The numbering happens to follow the same order,
         * starting at entry 0.
         */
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

        public static final int action_cart = 0x7f090010;

        /**
         * Entry 0x0011 is skipped, so the indices are not contiguous. An identifier cannot be
         * worked out from its neighbour by adding one; each name has to be looked up directly.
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
         * Entry 0x0033 is skipped here. This is another gap that rules out computing identifiers
         * by position.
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
         * Entry 0x004c is absent between avatarColumn and banner_layout. The gaps widen further
         * down the list, for example 0x0051 to 0x0058 before basket_item_pic_layout.
         */
        public static final int banner_layout = 0x7f09004d;

        public static final int bar_code_image = 0x7f09004e;

        public static final int bar_code_layout = 0x7f09004f;

        public static final int bar_code_value = 0x7f090050;

        public static final int basic = 0x7f090051;

        /**
         * From here the gaps between neighbours grow to several entries. Any new constant has to
         * take an unused index rather than the next number after its alphabetical neighbour.
         */
        public static final int basket_item_pic_layout = 0x7f090058;

        public static final int basket_list_item_delete = 0x7f09005c;

        public static final int basket_list_item_number = 0x7f09005d;

        public static final int basket_list_item_pic = 0x7f09005e;

        public static final int basket_list_item_price = 0x7f09005f;

        public static final int beginning = 0x7f090064;

        public static final int bg_btn_salepage_zoomin = 0x7f090065;

        public static final int bg_btn_salepage_zoomout = 0x7f090066;

        public static final int bg_common_rank = 0x7f090067;

        public static final int bg_layer_btn_navi_back = 0x7f090068;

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

        public static final int bottom = 0x7f090076;

        public static final int bottomContainer = 0x7f090077;

        public static final int bottomLeftColumn = 0x7f090078;

        public static final int bottomMask = 0x7f090079;

        public static final int bottomRightColumn = 0x7f09007a;

        public static final int bottomRightColumn1 = 0x7f09007b;

        public static final int bottomRightColumn2 = 0x7f09007c;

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

        public static final int bubble_text = 0x7f090092;

        public static final int button = 0x7f090093;

        public static final int buttonPanel = 0x7f090094;

        public static final int button_layout = 0x7f090095;

        public static final int cancel_action = 0x7f09009c;

        public static final int cancel_button = 0x7f09009d;

        public static final int card_view = 0x7f09009e;

        public static final int category_cardview = 0x7f09009f;

        public static final int category_l1_arrow = 0x7f0900a0;

        public static final int category_l1_title = 0x7f0900a1;

        public static final int category_l2_title = 0x7f0900a2;

        /**
         * category_tree_item_dowm_arrow is another name kept verbatim. It has to change together
         * with every reference to it or not at all.
         */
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

        public static final int contentPanel = 0x7f0900d9;

        public static final int contentProgressBarColumn = 0x7f0900da;

        public static final int content_frame = 0x7f0900db;

        public static final int controlBar = 0x7f0900dd;

        public static final int controllerContainer = 0x7f0900de;

        public static final int coordinator = 0x7f0900df;

        public static final int coupon_check = 0x7f0900e2;

        public static final int coupon_detail_status_btn = 0x7f0900e8;

        public static final int coupon_detail_status_btn_layout = 0x7f0900e9;

        public static final int coupon_finish_item = 0x7f0900eb;

        public static final int coupon_info_layout = 0x7f0900f8;

        public static final int coupon_list_button_go_to_ecoupon = 0x7f0900fb;

        public static final int coupon_list_empty = 0x7f0900fd;

        public static final int coupon_list_item_disable_mask = 0x7f090102;

        public static final int coupon_list_item_pic = 0x7f090107;

        public static final int coupon_list_item_pic_layout = 0x7f090108;

        public static final int coupon_list_item_qty = 0x7f09010a;

        public static final int coupon_list_item_status_mask = 0x7f09010d;

        public static final int coupon_list_item_time = 0x7f09010f;

        public static final int coupon_list_item_title = 0x7f090110;

        public static final int coupon_list_progressbar = 0x7f090113;

        public static final int coupon_list_recyclerview = 0x7f090114;

        public static final int coupon_manually_vertify = 0x7f090115;

        public static final int coupon_memberCellPhone = 0x7f090116;

        public static final int coupon_memberCode = 0x7f090117;

        /**
         * The jump from 0x0117 to 0x014c spans 52 unused indices in this class. That range shows
         * how much of the entry space is not represented here.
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

        /**
         * Names are kept exactly as they appear in the layouts, including spellings such as
         * custom_concume_relativelayout. Renaming a constant breaks every lookup that uses it by
         * name.
         */
        public static final int customer_icon = 0x7f09016a;

        public static final int customer_info_line_layout = 0x7f09016b;

        public static final int customer_info_phone_layout = 0x7f09016c;

        public static final int customer_info_send_message_layout = 0x7f09016d;

        public static final int customer_send_message = 0x7f09016e;

        public static final int customer_send_message_icon = 0x7f09016f;

        public static final int dark = 0x7f090171;

        public static final int dashboard_order_status_item_count = 0x7f090172;

        public static final int dashboard_order_status_item_text = 0x7f090173;

        public static final int datePickerContainer = 0x7f090174;

        public static final int day = 0x7f090175;

        public static final int decor_content_parent = 0x7f090176;

        public static final int default_activity_button = 0x7f090177;

        public static final int delete_message = 0x7f090178;

        public static final int design_bottom_sheet = 0x7f09017b;

        public static final int design_menu_item_action_area = 0x7f09017c;

        public static final int design_menu_item_action_area_stub = 0x7f09017d;

        public static final int design_menu_item_text = 0x7f09017e;

        public static final int design_navigation_view = 0x7f09017f;

        /**
         * The dialod_scrollview spelling must match the identifier used wherever the view is
         * found. Correcting it here alone would leave the other side unmatched.
         */
        public static final int dialod_scrollview = 0x7f090185;

        public static final int dialoglinear_root = 0x7f090186;

        public static final int disableHome = 0x7f090187;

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

        public static final int edit_query = 0x7f0901a0;

        public static final int emptyText = 0x7f0901a1;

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

        /**
         * Several names here (fill, fill_horizontal, center, gone and similar) are ordinary words
         * that also appear as view attribute values. They are still view identifiers in this class
         * and carry the 0x7f09 type byte like every other entry.
         */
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

        public static final int framelayout = 0x7f0901d2;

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
         * The id_ prefixed constants are ordered by the text after the prefix: btn, et, img,
         * imgbtn, inc, layout, line and so on. Insert new ones at their alphabetical position to
         * keep the list searchable.
         */
        public static final int id_btn_next = 0x7f0901fc;

        public static final int id_et_input = 0x7f090200;

        public static final int id_et_new_passwd = 0x7f090201;

        public static final int id_et_orig_passwd = 0x7f090202;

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

        public static final int id_layout_input = 0x7f090216;

        public static final int id_layout_mask_view = 0x7f090218;

        public static final int id_line = 0x7f09021a;

        public static final int id_linear_scale = 0x7f09021b;

        public static final int id_login_fb_layout = 0x7f09021d;

        public static final int id_mask_view = 0x7f090224;

        public static final int id_progress = 0x7f090226;

        public static final int id_relative_count_down_bottom = 0x7f090227;

        public static final int id_relative_count_down_top = 0x7f090228;

        public static final int id_relative_installment = 0x7f090229;

        public static final int id_relative_status = 0x7f09022a;

        public static final int id_relative_status_desc = 0x7f09022b;

        /**
         * Entries 0x022c through 0x0231 are unused before id_tv_coupon_count. Identifiers of
         * similarly named views are therefore not guaranteed to be adjacent.
         */
        public static final int id_tv_coupon_count = 0x7f090232;

        public static final int id_tv_coupon_detail_titlebar = 0x7f090233;

        public static final int id_tv_coupon_item_description_content = 0x7f090234;

        public static final int id_tv_coupon_item_description_family = 0x7f090235;

        public static final int id_tv_coupon_item_description_title = 0x7f090236;

        public static final int id_tv_coupon_vip = 0x7f090237;

        public static final int id_tv_o2o_shop_normal_time = 0x7f09023d;

        public static final int id_tv_o2o_shop_operation_time = 0x7f09023e;

        public static final int id_tv_o2o_shop_weekend_time = 0x7f09023f;

        public static final int id_tv_phone = 0x7f090240;

        public static final int id_tv_setting_passwd_title = 0x7f090245;

        public static final int id_tv_setting_tip = 0x7f090246;

        public static final int id_view_section = 0x7f090249;

        public static final int id_web_content = 0x7f09024a;

        public static final int ifRoom = 0x7f09024b;

        public static final int image = 0x7f09024c;

        /**
         * imageView1 to imageView4 hold consecutive indices 0x024d to 0x0250. Consecutive values
         * like these occur only where the shown numbers allow it, and are not guaranteed elsewhere
         * in the class.
         */
        public static final int imageView1 = 0x7f09024d;

        public static final int imageView2 = 0x7f09024e;

        public static final int imageView3 = 0x7f09024f;

        public static final int imageView4 = 0x7f090250;

        public static final int imgRelative = 0x7f090251;

        /**
         * info is the last entry with an explicit value, at index 0x0252. Any entry added after it
         * in alphabetical order needs an index greater than this one and one not already taken.
         */
        public static final int info = 0x7f090252;

        public static final int info_basket_item_recycler_view;
    }
}
