/*
 * Gathers resource ids from R into nested classes by kind. ColorRes holds R.color values,
 * DrawableRes2 R.drawable, the Layout classes R.layout, the Id classes R.id, and the String
 * classes R.string. Each constant is read straight from R, so it always equals R's value, and
 * renaming or deleting a resource breaks compilation here rather than at run time. Some names sit
 * in two classes at once, and such pairs hold the same int.
 */
package com.torlanix.module.shoppingcart;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ShoppingCartResources {
    /**
     * Whether these constants can serve as switch labels depends on R's fields being compile-time
     * constants; if they are not, the copies here are not either.
     */
    public static final class ColorRes {
        /**
         * A colour resource id, not a colour value; it has to be resolved through Resources or
         * ContextCompat before use.
         */
        public static final int shoppingcart_checkout_displayname = R.color.shoppingcart_checkout_displayname;
    }

    /**
     * Drawable resource ids; turn them into a Drawable through Resources or
     * ContextCompat.getDrawable.
     */
    public static final class DrawableRes2 {
        public static final int bg_shoppingcart_crm_promotion = R.drawable.bg_shoppingcart_crm_promotion;
        public static final int border_shoppingcart_crm_promotion = R.drawable.border_shoppingcart_crm_promotion;
    }

    /**
     * shoppingcart_salepage_item_view appears here and in IdRes2; both read
     * R.id.shoppingcart_salepage_item_view, so they are equal and both follow a rename.
     */
    public static final class Id {
        public static final int item_swipe_bg_pic = R.id.item_swipe_bg_pic;
        public static final int shoppingcart_salepage_item_view = R.id.shoppingcart_salepage_item_view;
    }

    /**
     * View ids for findViewById. It gives null when the inflated layout lacks an id, so an entry
     * here does not mean a given layout contains that view.
     */
    public static final class IdRes2 {
        /**
         * Within each class, entries follow ASCII order of their names, with '_' before lower-case
         * letters and upper case before both, which keeps duplicates easy to spot.
         */
        public static final int activity_main_toolbar = R.id.activity_main_toolbar;
        public static final int activity_root_layout = R.id.activity_root_layout;
        public static final int background_layout = R.id.background_layout;
        public static final int border_view = R.id.border_view;
        /**
         * An increase and reduce pair; both ids must exist as resources for this class to compile.
         */
        public static final int btn_sku_increase = R.id.btn_sku_increase;
        public static final int btn_sku_reduce = R.id.btn_sku_reduce;
        public static final int buy_extra_sale_page_list = R.id.buy_extra_sale_page_list;
        public static final int buy_extra_title = R.id.buy_extra_title;
        public static final int buy_extra_title_difference = R.id.buy_extra_title_difference;
        public static final int buy_extra_title_go_homepage = R.id.buy_extra_title_go_homepage;
        public static final int buy_extra_title_threshold = R.id.buy_extra_title_threshold;
        public static final int checkout_radio_banks = R.id.checkout_radio_banks;
        public static final int checkout_radio_btn = R.id.checkout_radio_btn;
        public static final int checkout_radio_displayname = R.id.checkout_radio_displayname;
        public static final int checkout_radio_each_installmentprice = R.id.checkout_radio_each_installmentprice;
        public static final int customization_layout = R.id.customization_layout;
        public static final int delivery_radio_group = R.id.delivery_radio_group;
        public static final int delivery_title = R.id.delivery_title;
        public static final int discount_layout = R.id.discount_layout;
        public static final int discount_summary = R.id.discount_summary;
        /**
         * The ecoupon_ ids run together here under their shared prefix; the ecoupon_discount_title
         * and ecoupon_use_title ids are distinct ints.
         */
        public static final int ecoupon_discount_title = R.id.ecoupon_discount_title;
        public static final int ecoupon_layout = R.id.ecoupon_layout;
        public static final int ecoupon_root_layout = R.id.ecoupon_root_layout;
        public static final int ecoupon_summary = R.id.ecoupon_summary;
        public static final int ecoupon_use_title = R.id.ecoupon_use_title;
        public static final int exclude_ecoupon = R.id.exclude_ecoupon;
        public static final int free_shipping_type = R.id.free_shipping_type;
        /**
         * The item_ ids fill one run, in name order.
         */
        public static final int item_activity_state = R.id.item_activity_state;
        public static final int item_activity_title = R.id.item_activity_title;
        public static final int item_activity_view = R.id.item_activity_view;
        public static final int item_cancel_btn = R.id.item_cancel_btn;
        public static final int item_customization_text = R.id.item_customization_text;
        public static final int item_discount = R.id.item_discount;
        public static final int item_gift_title = R.id.item_gift_title;
        public static final int item_gift_view = R.id.item_gift_view;
        public static final int item_image = R.id.item_image;
        public static final int item_payment = R.id.item_payment;
        public static final int item_payment_discount_hint = R.id.item_payment_discount_hint;
        public static final int item_pic = R.id.item_pic;
        public static final int item_product_tag_view = R.id.item_product_tag_view;
        public static final int item_qty_number = R.id.item_qty_number;
        public static final int item_sku = R.id.item_sku;
        public static final int item_sold_out_hint = R.id.item_sold_out_hint;
        public static final int item_sold_out_text = R.id.item_sold_out_text;
        public static final int item_title = R.id.item_title;
        public static final int item_un_purchase_extra_layout = R.id.item_un_purchase_extra_layout;
        public static final int loyalty_point_layout = R.id.loyalty_point_layout;
        public static final int loyalty_point_summary = R.id.loyalty_point_summary;
        public static final int member_discount_layout = R.id.member_discount_layout;
        public static final int member_discount_summary = R.id.member_discount_summary;
        public static final int member_level = R.id.member_level;
        public static final int member_level_name = R.id.member_level_name;
        /**
         * Three oversea_ ids in a row; the oversea list item layouts sit in LayoutRes2.
         */
        public static final int oversea_dropdown_text = R.id.oversea_dropdown_text;
        public static final int oversea_error_long_desc = R.id.oversea_error_long_desc;
        public static final int oversea_error_short_desc = R.id.oversea_error_short_desc;
        public static final int preferential_layout = R.id.preferential_layout;
        public static final int preferential_summary = R.id.preferential_summary;
        public static final int promotion_condition_title = R.id.promotion_condition_title;
        public static final int promotion_discount_title = R.id.promotion_discount_title;
        public static final int promotion_layout = R.id.promotion_layout;
        public static final int promotion_title = R.id.promotion_title;
        public static final int promotion_type_tag = R.id.promotion_type_tag;
        public static final int promotion_type_title = R.id.promotion_type_title;
        public static final int root_layout = R.id.root_layout;
        public static final int sale_item_root_layout = R.id.sale_item_root_layout;
        public static final int sale_item_totalprice = R.id.sale_item_totalprice;
        /**
         * sale_page_ ids; sale_item_ ones come just before, since "i" sorts before "p".
         */
        public static final int sale_page_add_cart = R.id.sale_page_add_cart;
        public static final int sale_page_image = R.id.sale_page_image;
        public static final int sale_page_name = R.id.sale_page_name;
        public static final int sale_page_price = R.id.sale_page_price;
        public static final int sale_page_suggest_price = R.id.sale_page_suggest_price;
        /**
         * Three temperature names, each with a _buy_more partner, give six ids that differ only in
         * suffix. Match the one you mean carefully when editing.
         */
        public static final int shipping_delivery_summary_shipping_fee_freezer = R.id.shipping_delivery_summary_shipping_fee_freezer;
        public static final int shipping_delivery_summary_shipping_fee_freezer_buy_more = R.id.shipping_delivery_summary_shipping_fee_freezer_buy_more;
        public static final int shipping_delivery_summary_shipping_fee_normal = R.id.shipping_delivery_summary_shipping_fee_normal;
        public static final int shipping_delivery_summary_shipping_fee_normal_buy_more = R.id.shipping_delivery_summary_shipping_fee_normal_buy_more;
        public static final int shipping_delivery_summary_shipping_fee_refrigerator = R.id.shipping_delivery_summary_shipping_fee_refrigerator;
        public static final int shipping_delivery_summary_shipping_fee_refrigerator_buy_more = R.id.shipping_delivery_summary_shipping_fee_refrigerator_buy_more;
        public static final int shipping_delivery_summary_shipping_fee_title = R.id.shipping_delivery_summary_shipping_fee_title;
        public static final int shipping_delivery_summary_totalprice = R.id.shipping_delivery_summary_totalprice;
        public static final int shipping_layout = R.id.shipping_layout;
        public static final int shipping_money = R.id.shipping_money;
        /**
         * One _root id per temperature name, alongside the totalpayment id.
         */
        public static final int shipping_summary_shipping_freezer_root = R.id.shipping_summary_shipping_freezer_root;
        public static final int shipping_summary_shipping_normal_root = R.id.shipping_summary_shipping_normal_root;
        public static final int shipping_summary_shipping_refrigerator_root = R.id.shipping_summary_shipping_refrigerator_root;
        public static final int shipping_summary_shipping_totalpayment = R.id.shipping_summary_shipping_totalpayment;
        public static final int shipping_summary_total_qty = R.id.shipping_summary_total_qty;
        public static final int shipping_temperature_type = R.id.shipping_temperature_type;
        public static final int shoppingcart_checkout_and_delivery_progressbar = R.id.shoppingcart_checkout_and_delivery_progressbar;
        public static final int shoppingcart_checkout_view = R.id.shoppingcart_checkout_view;
        /**
         * Also present in the lower-case id class, with the same value.
         */
        public static final int shoppingcart_content_frame = R.id.shoppingcart_content_frame;
        public static final int shoppingcart_display_message = R.id.shoppingcart_display_message;
        public static final int shoppingcart_loyalty_point_checkbox = R.id.shoppingcart_loyalty_point_checkbox;
        public static final int shoppingcart_loyalty_point_discount_price = R.id.shoppingcart_loyalty_point_discount_price;
        public static final int shoppingcart_loyalty_point_icon = R.id.shoppingcart_loyalty_point_icon;
        public static final int shoppingcart_other_options_bottom_confirm = R.id.shoppingcart_other_options_bottom_confirm;
        public static final int shoppingcart_other_options_recyclerview = R.id.shoppingcart_other_options_recyclerview;
        public static final int shoppingcart_oversea_dialog_close = R.id.shoppingcart_oversea_dialog_close;
        public static final int shoppingcart_oversea_dialog_list = R.id.shoppingcart_oversea_dialog_list;
        public static final int shoppingcart_oversea_summary = R.id.shoppingcart_oversea_summary;
        public static final int shoppingcart_oversea_summary_area_msg = R.id.shoppingcart_oversea_summary_area_msg;
        public static final int shoppingcart_oversea_summary_weight_msg = R.id.shoppingcart_oversea_summary_weight_msg;
        public static final int shoppingcart_progressbar = R.id.shoppingcart_progressbar;
        /**
         * The reachqty_ ids: one progressbar, five promoterule ones and one recyclerview, in name
         * order.
         */
        public static final int shoppingcart_reachqty_progressbar = R.id.shoppingcart_reachqty_progressbar;
        public static final int shoppingcart_reachqty_promoterule_date = R.id.shoppingcart_reachqty_promoterule_date;
        public static final int shoppingcart_reachqty_promoterule_description = R.id.shoppingcart_reachqty_promoterule_description;
        public static final int shoppingcart_reachqty_promoterule_detail = R.id.shoppingcart_reachqty_promoterule_detail;
        public static final int shoppingcart_reachqty_promoterule_rule = R.id.shoppingcart_reachqty_promoterule_rule;
        public static final int shoppingcart_reachqty_promoterule_title = R.id.shoppingcart_reachqty_promoterule_title;
        public static final int shoppingcart_reachqty_recyclerview = R.id.shoppingcart_reachqty_recyclerview;
        /**
         * Duplicate of Id.shoppingcart_salepage_item_view.
         */
        public static final int shoppingcart_salepage_item_view = R.id.shoppingcart_salepage_item_view;
        public static final int shoppingcart_shipping_bottom = R.id.shoppingcart_shipping_bottom;
        public static final int shoppingcart_shipping_summary = R.id.shoppingcart_shipping_summary;
        public static final int shoppingcart_shipping_view = R.id.shoppingcart_shipping_view;
        public static final int shoppingcart_storelist_progressbar = R.id.shoppingcart_storelist_progressbar;
        public static final int shoppingcart_storelist_recyclerview = R.id.shoppingcart_storelist_recyclerview;
        public static final int shoppingcart_write_info_root = R.id.shoppingcart_write_info_root;
        public static final int sold_out_layout = R.id.sold_out_layout;
        /**
         * Four store_info_ ids; the storelist_store_info layout is in LayoutRes2.
         */
        public static final int store_info_address = R.id.store_info_address;
        public static final int store_info_name = R.id.store_info_name;
        public static final int store_info_normal_time = R.id.store_info_normal_time;
        public static final int store_info_weekend_time = R.id.store_info_weekend_time;
        public static final int summary_line = R.id.summary_line;
        public static final int summary_salepage_count = R.id.summary_salepage_count;
        public static final int summary_totalpayment = R.id.summary_totalpayment;
        public static final int temperature_pic = R.id.temperature_pic;
        public static final int temperature_view_title = R.id.temperature_view_title;
        public static final int top_info_bg = R.id.top_info_bg;
        public static final int un_purchase_extra_threshold_text = R.id.un_purchase_extra_threshold_text;
    }

    /**
     * Another group of R.id values, separate from Id, IdRes2 and id; none of its names repeat in
     * them.
     */
    public static final class Ids {
        public static final int shoppingcart_head_item_img = R.id.shoppingcart_head_item_img;
        public static final int shoppingcart_head_item_qty = R.id.shoppingcart_head_item_qty;
        public static final int shoppingcart_item_pic_layout = R.id.shoppingcart_item_pic_layout;
        public static final int shoppingcart_pomote_notice = R.id.shoppingcart_pomote_notice;
        /**
         * The reach_qty_ names sort before the reachqty_ ones, because '_' comes before 'q'.
         */
        public static final int shoppingcart_reach_qty_promotion_info_due_date = R.id.shoppingcart_reach_qty_promotion_info_due_date;
        public static final int shoppingcart_reach_qty_promotion_info_infomation = R.id.shoppingcart_reach_qty_promotion_info_infomation;
        public static final int shoppingcart_reach_qty_promotion_info_name = R.id.shoppingcart_reach_qty_promotion_info_name;
        public static final int shoppingcart_reachqty_add_shoppingcart = R.id.shoppingcart_reachqty_add_shoppingcart;
        public static final int shoppingcart_reachqty_item_price = R.id.shoppingcart_reachqty_item_price;
        public static final int shoppingcart_reachqty_item_suggest_price = R.id.shoppingcart_reachqty_item_suggest_price;
        public static final int shoppingcart_reachqty_item_title = R.id.shoppingcart_reachqty_item_title;
    }

    /**
     * Layout ids to pass to LayoutInflater.inflate or setContentView.
     */
    public static final class LayoutRes {
        public static final int shoppingcart_checkout_delivery = R.layout.shoppingcart_checkout_delivery;
    }

    /**
     * None of its names appears in the other layout classes.
     */
    public static final class LayoutRes2 {
        public static final int check_salepage_summary = R.layout.check_salepage_summary;
        public static final int checkout_radio_layout = R.layout.checkout_radio_layout;
        public static final int otheroption_layout = R.layout.otheroption_layout;
        public static final int oversea_shipping_area_list_item = R.layout.oversea_shipping_area_list_item;
        public static final int oversea_shipping_area_list_item_unselected = R.layout.oversea_shipping_area_list_item_unselected;
        public static final int salepage_shipping_hint = R.layout.salepage_shipping_hint;
        public static final int shipping_delivery_summary = R.layout.shipping_delivery_summary;
        public static final int shoppingcart_activities_view_layout = R.layout.shoppingcart_activities_view_layout;
        public static final int shoppingcart_buy_extra = R.layout.shoppingcart_buy_extra;
        public static final int shoppingcart_buy_extra_sale_page = R.layout.shoppingcart_buy_extra_sale_page;
        public static final int shoppingcart_crm_promotion = R.layout.shoppingcart_crm_promotion;
        public static final int shoppingcart_delivery_data = R.layout.shoppingcart_delivery_data;
        public static final int shoppingcart_delivery_title = R.layout.shoppingcart_delivery_title;
        public static final int shoppingcart_ecoupon = R.layout.shoppingcart_ecoupon;
        public static final int shoppingcart_gift_view_layout = R.layout.shoppingcart_gift_view_layout;
        public static final int shoppingcart_loyalty_point_viewholder = R.layout.shoppingcart_loyalty_point_viewholder;
        public static final int shoppingcart_main_activity = R.layout.shoppingcart_main_activity;
        public static final int shoppingcart_maskview = R.layout.shoppingcart_maskview;
        public static final int shoppingcart_oversea = R.layout.shoppingcart_oversea;
        public static final int shoppingcart_oversea_dialog = R.layout.shoppingcart_oversea_dialog;
        public static final int shoppingcart_promotion = R.layout.shoppingcart_promotion;
        public static final int shoppingcart_promotion_layout_title = R.layout.shoppingcart_promotion_layout_title;
        public static final int shoppingcart_reachqty = R.layout.shoppingcart_reachqty;
        public static final int shoppingcart_reachqty_promoterule = R.layout.shoppingcart_reachqty_promoterule;
        public static final int shoppingcart_reachqty_promoterule_rule_layout = R.layout.shoppingcart_reachqty_promoterule_rule_layout;
        public static final int shoppingcart_saleitem_view_layout = R.layout.shoppingcart_saleitem_view_layout;
        public static final int shoppingcart_salepage_view = R.layout.shoppingcart_salepage_view;
        public static final int shoppingcart_storelist = R.layout.shoppingcart_storelist;
        public static final int shoppingcart_temperature_layout = R.layout.shoppingcart_temperature_layout;
        public static final int shoppingcart_write_info = R.layout.shoppingcart_write_info;
        public static final int storelist_store_info = R.layout.storelist_store_info;
    }

    /**
     * A single layout id, kept apart from LayoutRes2.
     */
    public static final class Layouts {
        public static final int shoppingcart_reachqty_head_item = R.layout.shoppingcart_reachqty_head_item;
    }

    /**
     * String ids for getString. A string that takes arguments needs getString(id, args...), and
     * Android does not check the argument count at compile time.
     */
    public static final class StringRes2 {
        /**
         * The PayReady_ names lead because their upper-case first letter sorts before lower case.
         */
        public static final int PayReady_backToHome = R.string.PayReady_backToHome;
        public static final int PayReady_msg = R.string.PayReady_msg;
        public static final int shopping_cart_all_cannot_use_now = R.string.shopping_cart_all_cannot_use_now;
        public static final int shopping_cart_all_products_exclude_ecoupon = R.string.shopping_cart_all_products_exclude_ecoupon;
        /**
         * The activity_match and non_match strings form a pair, like the promotion_match pair
         * further down.
         */
        public static final int shoppingcart_activity_match = R.string.shoppingcart_activity_match;
        public static final int shoppingcart_activity_non_match = R.string.shoppingcart_activity_non_match;
        public static final int shoppingcart_atm_note = R.string.shoppingcart_atm_note;
        public static final int shoppingcart_checkout_and_delivery = R.string.shoppingcart_checkout_and_delivery;
        public static final int shoppingcart_checkout_method = R.string.shoppingcart_checkout_method;
        public static final int shoppingcart_checkout_radio_banks = R.string.shoppingcart_checkout_radio_banks;
        /**
         * Also in Strings, with the same value.
         */
        public static final int shoppingcart_circular_added = R.string.shoppingcart_circular_added;
        public static final int shoppingcart_code_ecoupon = R.string.shoppingcart_code_ecoupon;
        /**
         * Also in the lower-case string class, with the same value.
         */
        public static final int shoppingcart_continue = R.string.shoppingcart_continue;
        public static final int shoppingcart_crm_member_discount = R.string.shoppingcart_crm_member_discount;
        public static final int shoppingcart_crm_member_level = R.string.shoppingcart_crm_member_level;
        public static final int shoppingcart_date_format = R.string.shoppingcart_date_format;
        public static final int shoppingcart_ecoupon_discount = R.string.shoppingcart_ecoupon_discount;
        public static final int shoppingcart_ecoupon_discount_max_limit_percent = R.string.shoppingcart_ecoupon_discount_max_limit_percent;
        public static final int shoppingcart_every_installment_price = R.string.shoppingcart_every_installment_price;
        public static final int shoppingcart_free_shipping_fee = R.string.shoppingcart_free_shipping_fee;
        public static final int shoppingcart_freezer_temperature = R.string.shoppingcart_freezer_temperature;
        public static final int shoppingcart_freezer_title = R.string.shoppingcart_freezer_title;
        public static final int shoppingcart_gift_selling_qty = R.string.shoppingcart_gift_selling_qty;
        public static final int shoppingcart_gift_sold_out = R.string.shoppingcart_gift_sold_out;
        public static final int shoppingcart_go_home = R.string.shoppingcart_go_home;
        public static final int shoppingcart_item_save_discount = R.string.shoppingcart_item_save_discount;
        public static final int shoppingcart_lack_money_for_free_shipping_fee = R.string.shoppingcart_lack_money_for_free_shipping_fee;
        public static final int shoppingcart_line_pay_note = R.string.shoppingcart_line_pay_note;
        public static final int shoppingcart_loyalty_point_know_more = R.string.shoppingcart_loyalty_point_know_more;
        public static final int shoppingcart_normal_shipping_fee = R.string.shoppingcart_normal_shipping_fee;
        public static final int shoppingcart_normal_temperature = R.string.shoppingcart_normal_temperature;
        public static final int shoppingcart_not_use_ecoupon = R.string.shoppingcart_not_use_ecoupon;
        public static final int shoppingcart_oversea_weight_msg = R.string.shoppingcart_oversea_weight_msg;
        /**
         * Comes just before the promotion_match pair.
         */
        public static final int shoppingcart_price_format = R.string.shoppingcart_price_format;
        public static final int shoppingcart_promotion_match = R.string.shoppingcart_promotion_match;
        public static final int shoppingcart_promotion_non_match = R.string.shoppingcart_promotion_non_match;
        public static final int shoppingcart_qty_product = R.string.shoppingcart_qty_product;
        public static final int shoppingcart_reachqty_rule_title = R.string.shoppingcart_reachqty_rule_title;
        public static final int shoppingcart_refrigator_temperature = R.string.shoppingcart_refrigator_temperature;
        public static final int shoppingcart_refrigerator_title = R.string.shoppingcart_refrigerator_title;
        public static final int shoppingcart_salepage_custom_made = R.string.shoppingcart_salepage_custom_made;
        public static final int shoppingcart_salepage_item_un_purchase_extra_text = R.string.shoppingcart_salepage_item_un_purchase_extra_text;
        public static final int shoppingcart_salepage_pre_order = R.string.shoppingcart_salepage_pre_order;
        public static final int shoppingcart_salepage_soldout = R.string.shoppingcart_salepage_soldout;
        public static final int shoppingcart_shipping_enjoy = R.string.shoppingcart_shipping_enjoy;
        public static final int shoppingcart_shipping_fee = R.string.shoppingcart_shipping_fee;
        public static final int shoppingcart_shipping_free = R.string.shoppingcart_shipping_free;
        public static final int shoppingcart_shipping_to_chip_in = R.string.shoppingcart_shipping_to_chip_in;
        public static final int shoppingcart_sold_out_qty_number = R.string.shoppingcart_sold_out_qty_number;
        public static final int shoppingcart_soldout_salepage_hint = R.string.shoppingcart_soldout_salepage_hint;
        public static final int shoppingcart_store_list = R.string.shoppingcart_store_list;
        public static final int shoppingcart_store_normal_time = R.string.shoppingcart_store_normal_time;
        public static final int shoppingcart_store_title = R.string.shoppingcart_store_title;
        public static final int shoppingcart_store_weekend_time = R.string.shoppingcart_store_weekend_time;
        public static final int shoppingcart_summary_shipping_fee_wording = R.string.shoppingcart_summary_shipping_fee_wording;
        public static final int shoppingcart_threshold_buy_extra_difference = R.string.shoppingcart_threshold_buy_extra_difference;
        public static final int shoppingcart_threshold_buy_extra_threshold = R.string.shoppingcart_threshold_buy_extra_threshold;
        public static final int shoppingcart_total = R.string.shoppingcart_total;
        public static final int shoppingcart_unmapping_salepage_hint = R.string.shoppingcart_unmapping_salepage_hint;
        public static final int shoppingcart_unmappint_next_checkout = R.string.shoppingcart_unmappint_next_checkout;
        public static final int shoppingcart_unpurchase_extra_mask_text = R.string.shoppingcart_unpurchase_extra_mask_text;
        public static final int shoppingcart_use_ecoupon = R.string.shoppingcart_use_ecoupon;
        /**
         * The only name without the shopping prefix, so it sorts last.
         */
        public static final int un_mapping_shipping_type = R.string.un_mapping_shipping_type;
    }

    /**
     * Two string ids; shoppingcart_circular_added repeats the one in StringRes2.
     */
    public static final class Strings {
        public static final int shoppingcart_circular_added = R.string.shoppingcart_circular_added;
        public static final int shoppingcart_salepage_qty = R.string.shoppingcart_salepage_qty;
    }

    /**
     * With lower-case names, references read like R's own, for example ShoppingCartResources.id.x.
     * Inside this class, a bare id resolves to this nested class, not R.id, which is why R is
     * always written out.
     */
    public static final class id {
        public static final int bottom_error_nospace_text = R.id.bottom_error_nospace_text;
        public static final int bottom_error_text = R.id.bottom_error_text;
        public static final int bottom_info_layout = R.id.bottom_info_layout;
        public static final int shopping_cart_bottom = R.id.shopping_cart_bottom;
        /**
         * Same value as IdRes2.shoppingcart_content_frame.
         */
        public static final int shoppingcart_content_frame = R.id.shoppingcart_content_frame;
        public static final int shoppingcart_empty_view = R.id.shoppingcart_empty_view;
        public static final int shoppingcart_progressbar_view = R.id.shoppingcart_progressbar_view;
        public static final int shoppingcart_recycler_view = R.id.shoppingcart_recycler_view;
        public static final int top_error_container = R.id.top_error_container;
        public static final int top_error_text_bg_line = R.id.top_error_text_bg_line;
        public static final int top_info_layout = R.id.top_info_layout;
    }

    /**
     * Three layout ids, none shared with the other layout classes.
     */
    public static final class layout {
        public static final int shoppingcart_check_salepage = R.layout.shoppingcart_check_salepage;
        public static final int shoppingcart_top_error_view_general = R.layout.shoppingcart_top_error_view_general;
        public static final int shoppingcart_top_error_view_oversea = R.layout.shoppingcart_top_error_view_oversea;
    }

    /**
     * String ids; shoppingcart_continue repeats the one in StringRes2.
     */
    public static final class string {
        public static final int shoppingcart_bottom_error_nospace = R.string.shoppingcart_bottom_error_nospace;
        public static final int shoppingcart_cancel = R.string.shoppingcart_cancel;
        public static final int shoppingcart_continue = R.string.shoppingcart_continue;
        public static final int shoppingcart_delete = R.string.shoppingcart_delete;
        public static final int shoppingcart_has_soldout = R.string.shoppingcart_has_soldout;
        public static final int shoppingcart_move_to_fav = R.string.shoppingcart_move_to_fav;
        public static final int shoppingcart_qty_limit_hint = R.string.shoppingcart_qty_limit_hint;
        /**
         * A phase_one and phase_two pair; each must exist as its own string resource.
         */
        public static final int shoppingcart_top_error_text_phase_one = R.string.shoppingcart_top_error_text_phase_one;
        public static final int shoppingcart_top_error_text_phase_two = R.string.shoppingcart_top_error_text_phase_two;
        public static final int shoppingcart_totalprice_overshippinglimit = R.string.shoppingcart_totalprice_overshippinglimit;
    }
}
