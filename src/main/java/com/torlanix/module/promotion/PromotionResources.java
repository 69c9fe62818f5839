/*
 * Copies resource ids from the app's R into nested holder classes, one field per id under the same
 * name, so callers can reach them through PromotionResources instead of R. Nothing is computed,
 * and several holders share one resource kind, so ids of the same kind are found under more than
 * one class.
 */
package com.torlanix.module.promotion;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class PromotionResources {
    /**
     * R.id values for count, pager, promote_slidingtab and three promotion_discount views;
     * IdResource, Ids and id below hold R.id values too, so a holder is chosen by the name a
     * caller needs, not by the kind. Every field reads a field of R, so renaming or deleting a
     * resource makes this class fail to compile until the line is changed.
     */
    public static final class IdRes {
        public static final int count = R.id.count;
        public static final int pager = R.id.pager;
        public static final int promote_slidingtab = R.id.promote_slidingtab;
        public static final int promotion_discount_empty_view = R.id.promotion_discount_empty_view;
        public static final int promotion_discount_progressbar = R.id.promotion_discount_progressbar;
        public static final int promotion_discount_recycler_view = R.id.promotion_discount_recycler_view;
    }

    /**
     * Ten more R.id values, all with the promote_ prefix, covering the sale page, rank, selection
     * and sold-out mask names.
     */
    public static final class IdResource {
        public static final int promote_check_confirm = R.id.promote_check_confirm;
        public static final int promote_rank = R.id.promote_rank;
        public static final int promote_salepage_add_wording = R.id.promote_salepage_add_wording;
        public static final int promote_salepage_img = R.id.promote_salepage_img;
        public static final int promote_salepage_price = R.id.promote_salepage_price;
        public static final int promote_salepage_suggest_price = R.id.promote_salepage_suggest_price;
        public static final int promote_salepage_title = R.id.promote_salepage_title;
        public static final int promote_select_item = R.id.promote_select_item;
        public static final int promote_sold_out_mask = R.id.promote_sold_out_mask;
        public static final int promote_sold_out_mask_view = R.id.promote_sold_out_mask_view;
    }

    /**
     * R.id values for the promotion detail free-gift header and the activity detail rules
     * container, plus a sold-out mask view whose name, and so whose id, differs from
     * promote_sold_out_mask_view in IdResource.
     */
    public static final class Ids {
        public static final int promote_activity_detail_rules_container = R.id.promote_activity_detail_rules_container;
        public static final int promote_detail_sold_out_mask_view = R.id.promote_detail_sold_out_mask_view;
        public static final int promotion_detail_freegift_header_detail = R.id.promotion_detail_freegift_header_detail;
        public static final int promotion_detail_freegift_header_grid = R.id.promotion_detail_freegift_header_grid;
        public static final int promotion_detail_freegift_header_grid_img = R.id.promotion_detail_freegift_header_grid_img;
        public static final int promotion_detail_freegift_header_grid_mask = R.id.promotion_detail_freegift_header_grid_mask;
        public static final int promotion_detail_freegift_header_grid_title = R.id.promotion_detail_freegift_header_grid_title;
        public static final int promotion_detail_freegift_header_rules = R.id.promotion_detail_freegift_header_rules;
        public static final int promotion_detail_freegift_header_title = R.id.promotion_detail_freegift_header_title;
    }

    /**
     * R.layout values for the promotion tab pager and the discount list, its item and the unknown
     * item; LayoutResource, Layouts and layout below are further R.layout holders.
     */
    public static final class LayoutRes {
        public static final int promote_tab_pager = R.layout.promote_tab_pager;
        public static final int promotion_discount_list = R.layout.promotion_discount_list;
        public static final int promotion_discount_list_item = R.layout.promotion_discount_list_item;
        public static final int unknown_promotion_discount_list_item = R.layout.unknown_promotion_discount_list_item;
    }

    /**
     * Three more R.layout values: the sale page, banner and free-gift header layouts.
     */
    public static final class LayoutResource {
        public static final int promote_salepage_layout = R.layout.promote_salepage_layout;
        public static final int promotion_banner_layout = R.layout.promotion_banner_layout;
        public static final int promotion_detail_freegift_header = R.layout.promotion_detail_freegift_header;
    }

    /**
     * Holds only the free-gift header grid item layout, the layout counterpart of the grid ids in
     * Ids.
     */
    public static final class Layouts {
        public static final int promotion_detail_freegift_header_grid_item = R.layout.promotion_detail_freegift_header_grid_item;
    }

    /**
     * R.string values for the discount list: the item label, the CRM loyalty text and two header
     * labels; Strings and string below are the other R.string holders.
     */
    public static final class StringRes {
        public static final int discount_item = R.string.discount_item;
        public static final int promotion_discount_crm_loyalty = R.string.promotion_discount_crm_loyalty;
        public static final int promotion_discount_header_coming_to_end = R.string.promotion_discount_header_coming_to_end;
        public static final int promotion_discount_header_newest = R.string.promotion_discount_header_newest;
    }

    /**
     * R.string values named for the free-gift header and the promote time range; like every field
     * here, each is an id to pass to getString or setText, not the text itself.
     */
    public static final class Strings {
        public static final int promotion_header_freegift_rule = R.string.promotion_header_freegift_rule;
        public static final int promotion_header_freegift_rule_target = R.string.promotion_header_freegift_rule_target;
        public static final int promotion_header_freegift_target = R.string.promotion_header_freegift_target;
        public static final int promotion_more_target = R.string.promotion_more_target;
        public static final int promotion_section_more = R.string.promotion_section_more;
        public static final int strings_promote_time_between = R.string.strings_promote_time_between;
    }

    public static final class Styles {
        public static final int PromoteActivityDetailTitle_Description = R.style.PromoteActivityDetailTitle_Description;
    }

    /**
     * The lowercase holders from here on mirror R's own nested class names, so
     * PromotionResources.color.basket_can_buy and R.color.basket_can_buy are the same int; aapt
     * assigns these ints per build, so they are not values to store and compare across app
     * versions.
     */
    public static final class color {
        public static final int basket_can_buy = R.color.basket_can_buy;
        public static final int basket_can_not_buy = R.color.basket_can_not_buy;
    }

    /**
     * The drawable pair matching the two basket colours above, one for can-buy and one for
     * can-not-buy.
     */
    public static final class drawable {
        public static final int bg_basket_can_buy = R.drawable.bg_basket_can_buy;
        public static final int bg_basket_can_not_buy = R.drawable.bg_basket_can_not_buy;
    }

    /**
     * The largest R.id holder: the basket switch, item and calculate views, the live chat list and
     * progress, and the promote detail, free-gift detail and discount item views, all taken by
     * name.
     */
    public static final class id {
        public static final int basket_calculate_condition_title = R.id.basket_calculate_condition_title;
        public static final int basket_calculate_discount_title = R.id.basket_calculate_discount_title;
        public static final int basket_calculate_layout = R.id.basket_calculate_layout;
        public static final int basket_go_to_shopping_cart_btn = R.id.basket_go_to_shopping_cart_btn;
        public static final int basket_item_layout = R.id.basket_item_layout;
        public static final int basket_item_recycler_view = R.id.basket_item_recycler_view;
        public static final int basket_layout = R.id.basket_layout;
        public static final int basket_line = R.id.basket_line;
        public static final int basket_switch_bg = R.id.basket_switch_bg;
        public static final int basket_switch_btn = R.id.basket_switch_btn;
        public static final int basket_switch_layout = R.id.basket_switch_layout;
        public static final int calculate_view_shadow = R.id.calculate_view_shadow;
        public static final int empty_text = R.id.empty_text;
        public static final int frame_layout = R.id.frame_layout;
        /**
         * An R.id named layout, not a value of the R.layout kind despite its name.
         */
        public static final int layout = R.id.layout;
        public static final int livechat_progressbar = R.id.livechat_progressbar;
        public static final int livechat_recyclerview = R.id.livechat_recyclerview;
        public static final int member_level = R.id.member_level;
        public static final int promote_count_down_root = R.id.promote_count_down_root;
        public static final int promote_crm_member_level = R.id.promote_crm_member_level;
        public static final int promote_detail_info = R.id.promote_detail_info;
        public static final int promote_detail_recyclerview = R.id.promote_detail_recyclerview;
        public static final int promote_exclude = R.id.promote_exclude;
        public static final int promote_freegift_detail_desc_layout = R.id.promote_freegift_detail_desc_layout;
        public static final int promote_freegift_detail_indicator = R.id.promote_freegift_detail_indicator;
        public static final int promote_freegift_detail_progressbar = R.id.promote_freegift_detail_progressbar;
        public static final int promote_freegift_detail_title = R.id.promote_freegift_detail_title;
        public static final int promote_freegift_detail_viewpager = R.id.promote_freegift_detail_viewpager;
        public static final int promote_head_category = R.id.promote_head_category;
        public static final int promote_head_total_salepage_count = R.id.promote_head_total_salepage_count;
        public static final int promote_img = R.id.promote_img;
        public static final int promote_progressbar = R.id.promote_progressbar;
        public static final int promote_rules = R.id.promote_rules;
        public static final int promote_share_imagebutton = R.id.promote_share_imagebutton;
        public static final int promote_time_between = R.id.promote_time_between;
        public static final int promote_title = R.id.promote_title;
        public static final int promotedetail_aspectRatioFrameLayout = R.id.promotedetail_aspectRatioFrameLayout;
        public static final int promotedetail_block_view = R.id.promotedetail_block_view;
        public static final int promotedetail_chat_room = R.id.promotedetail_chat_room;
        public static final int promotedetail_privobex = R.id.promotedetail_privobex;
        public static final int promotion_discount_img_layout = R.id.promotion_discount_img_layout;
        public static final int promotion_discount_item_start_end_time = R.id.promotion_discount_item_start_end_time;
        public static final int promotion_discount_item_tag = R.id.promotion_discount_item_tag;
        public static final int promotion_discount_item_title = R.id.promotion_discount_item_title;
        public static final int promotion_discount_navigate_layout = R.id.promotion_discount_navigate_layout;
        public static final int tag = R.id.tag;
    }

    /**
     * R.layout values for the live chat view and item, the promote detail and list screens, the
     * free-gift detail and the discount basket item.
     */
    public static final class layout {
        public static final int livechat_itemview = R.layout.livechat_itemview;
        public static final int livechat_view = R.layout.livechat_view;
        public static final int promote_detail_fragment_layout = R.layout.promote_detail_fragment_layout;
        public static final int promote_freegift_deatil_layout = R.layout.promote_freegift_deatil_layout;
        public static final int promote_list_fragment = R.layout.promote_list_fragment;
        public static final int promotedetail_live = R.layout.promotedetail_live;
        public static final int promotion_discount_basket_item = R.layout.promotion_discount_basket_item;
    }

    /**
     * The remaining R.string values: the add-to-cart failure, the detail condition and discount
     * amounts, member level and loyalty labels, and the promote discount texts.
     */
    public static final class string {
        public static final int add_to_shopping_cart_fail = R.string.add_to_shopping_cart_fail;
        public static final int promotion_detail_condition_money = R.string.promotion_detail_condition_money;
        public static final int promotion_detail_crm_member_tag = R.string.promotion_detail_crm_member_tag;
        public static final int promotion_detail_discount_money = R.string.promotion_detail_discount_money;
        public static final int promotion_discount_actionbar_title = R.string.promotion_discount_actionbar_title;
        public static final int promotion_discount_coming_to_end_tag = R.string.promotion_discount_coming_to_end_tag;
        public static final int promotion_discount_newest_tag = R.string.promotion_discount_newest_tag;
        public static final int promotion_member_level = R.string.promotion_member_level;
        public static final int promotion_member_loyalty = R.string.promotion_member_loyalty;
        public static final int strings_promote_all_category = R.string.strings_promote_all_category;
        public static final int strings_promote_crm_member = R.string.strings_promote_crm_member;
        public static final int strings_promote_discount_num = R.string.strings_promote_discount_num;
        public static final int strings_promote_one_dollar_discount_rate = R.string.strings_promote_one_dollar_discount_rate;
        public static final int strings_promote_promote_activity_title = R.string.strings_promote_promote_activity_title;
        public static final int strings_promote_salepage_count = R.string.strings_promote_salepage_count;
        public static final int strings_promote_total_price_discount_price = R.string.strings_promote_total_price_discount_price;
        public static final int strings_promote_total_price_discount_rate = R.string.strings_promote_total_price_discount_rate;
        public static final int strings_promote_total_qty_discount_price = R.string.strings_promote_total_qty_discount_price;
        public static final int strings_promote_total_qty_discount_rate = R.string.strings_promote_total_qty_discount_rate;
        public static final int strings_promotion_discount_click_back_to_previous_page = R.string.strings_promotion_discount_click_back_to_previous_page;
        public static final int strings_promotion_discount_is_end = R.string.strings_promotion_discount_is_end;
    }
}
