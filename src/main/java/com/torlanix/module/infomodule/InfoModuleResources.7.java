package com.torlanix.module.infomodule;

/**
 * Holds int view-id constants grouped by resource kind. The class is final and holds only static
 * members, so it is used as a namespace and not instantiated or subclassed.
 */
public final class InfoModuleResources {

    /**
     * The view ids are listed in alphabetical order of name. Where a value is given, it rises with
     * that order, e.g. inline = 2131296882 and inputEditText = 2131296883. Keep new entries in
     * name order so the values stay in the same order.
     */
    public static final class ViewIds {
        
        public static final int info_basket_line;
        
        public static final int info_basket_list_item_pic;
        
        public static final int info_basket_list_item_price;
        
        public static final int info_basket_list_item_suggest_price;
        
        public static final int info_basket_list_item_text;
        
        public static final int info_basket_recycler_view_layout;
        
        public static final int info_basket_root_layout;
        
        public static final int info_basket_switch_layout;
        
        public static final int info_basket_switch_pic;
        
        /**
         * Fields with a constant initializer are compile-time constants, so javac copies the value
         * into every class that reads them. If a value here changes, every class that reads it
         * must be recompiled, or it keeps the old number.
         */
        public static final int info_basket_switch_text = 2131296861;
        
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
        
        /**
         * The values here are not contiguous with the previous assigned one:
         * info_basket_switch_text is 2131296861 and this is 2131296875, a gap of 14. Ids are not
         * derived from position, so do not compute one id from another by adding an offset.
         */
        public static final int infomodule_detail_related_products = 2131296875;
        
        public static final int infomodule_detail_title_layout;
        
        public static final int infomodule_detail_title_txt;
        
        public static final int infomodule_detail_video_container;
        
        public static final int infomodule_detail_video_frame_img;
        
        public static final int infomodule_recommandation_empty_img;
        
        public static final int infomodule_recommandation_recyclerview;
        
        /**
         * From here on, every field has an explicit value. Each value must stay unique among view
         * ids, because a lookup by id returns whichever view carries that number.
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
        
        /**
         * The numbering jumps again after italic: 2131296893 to 2131296903, a gap of 10. Unused
         * numbers between entries are expected and are not free slots to fill by hand.
         */
        public static final int italic = 2131296893;
        
        public static final int item_message_content = 2131296903;
        
        public static final int item_swipe_bg_pic = 2131296914;
        
        public static final int item_title = 2131296916;
        
        public static final int item_title_content = 2131296917;
        
        public static final int item_title_layout = 2131296918;
        
        /**
         * The values are plain ints, not enums. Any int is accepted where one of these is
         * expected, so the compiler does not catch a mixed-up id. Pass the named constant, never a
         * literal.
         */
        public static final int item_touch_helper_previous_elevation = 2131296919;
        
        public static final int large = 2131296921;
        
        public static final int largeLabel = 2131296922;
        
        public static final int large_picture_pager = 2131296923;
        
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
         * The values skip from 2131296994 to 2131297004 here, so adjacency in this list says
         * nothing about adjacency in value.
         */
        public static final int lottie_layer_name = 2131297004;
        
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
        
        public static final int member_has_locationmember = 2131297020;
        
        public static final int member_has_locationmember_below_text = 2131297021;
        
        public static final int member_layout = 2131297022;
        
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
        
        /**
         * The misspelled prefix is part of the identifier that callers reference. Renaming it
         * changes the name every caller must use.
         */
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
         * The values jump by 8, from 2131297135 to 2131297143. As elsewhere, the numbers are
         * assigned, not computed.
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
         * The values jump from 2131297219 to 2131297230 between opencard_input_view and packed.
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
        
        public static final int progress_bar = 2131297280;
        
        public static final int progress_circular = 2131297281;
        
        public static final int progress_horizontal = 2131297282;
        
        public static final int progressbar = 2131297283;
        
        /**
         * The values jump by 90, from 2131297283 to 2131297373, the largest gap in this list.
         * Ordering by name holds across it.
         */
        public static final int promotion_item_add_shopping_cart = 2131297373;
        
        public static final int promotion_item_pic = 2131297374;
        
        public static final int promotion_item_price = 2131297375;
        
        public static final int promotion_item_suggest_price = 2131297376;
        
        public static final int promotion_item_title = 2131297377;
        
        /**
         * The values skip from 2131297377 to 2131297384 before the final entries.
         */
        public static final int ptr_layout = 2131297384;
        
        public static final int qa_server_setting_button = 2131297385;
        
        public static final int qa_server_setting_connect_to = 2131297386;
    }
}
