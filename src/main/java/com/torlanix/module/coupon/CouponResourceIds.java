/*
 * Re-exports the app's generated resource ids as constants, sorted into nested classes by resource
 * kind: colors, drawables, layouts, menus, strings and view ids. Each constant just reads the R
 * field of the same name, so its value always equals that field. Renaming or deleting the resource
 * in res makes this class stop compiling until the matching line changes too. Several ids are
 * listed in more than one nested class, for example gift_icon, coupon_list_item_rule and
 * coupon_list_item_title. Every copy reads the same R field and holds the same int. The class has
 * no methods and no mutable state.
 */
package com.torlanix.module.coupon;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class CouponResourceIds {
    /**
     * These are color resource ids, not color values. An int from here passed straight to a setter
     * that wants an ARGB color compiles, but it paints the id's bits, so resolve it through
     * Resources or ContextCompat first.
     */
    public static final class CouponColorIds {
        public static final int bg_coupon_detail = R.color.bg_coupon_detail;
        /**
         * R.color covers both plain colors and color state lists. Which one this is depends on the
         * res file, and the id is an int either way, so the code that loads it must use the call
         * that matches the resource.
         */
        public static final int btn_coupon_detail_action_text_disable = R.color.btn_coupon_detail_action_text_disable;
        public static final int ecoupon_topbar_inputhint_textcolor = R.color.ecoupon_topbar_inputhint_textcolor;
    }

    /**
     * ic_icon_history_big, gift_icon and icon_coupon are repeated in DrawableIds and drawable
     * below. All copies are equal, so code may use any group, but removing one of these resources
     * breaks every group that lists it.
     */
    public static final class CouponDrawableIds {
        public static final int bg_coupon_online_use_information = R.drawable.bg_coupon_online_use_information;
        public static final int btn_coupon_detail_action_none = R.drawable.btn_coupon_detail_action_none;
        public static final int gift_icon = R.drawable.gift_icon;
        public static final int ic_icon_history_big = R.drawable.ic_icon_history_big;
        public static final int icon_coupon = R.drawable.icon_coupon;
    }

    /**
     * Any of these can be the layoutId passed to BaseRecyclerAdapter.register. Its
     * createItemHolder inflates that layout into the list's parent with attachToRoot false and
     * hands the root view to the holder constructor.
     */
    public static final class CouponLayoutIds {
        /**
         * Shares its name with CouponStringIds.coupon_history, but it is a different resource
         * kind, so the two ints differ. The nested class, not the name, tells which one is meant.
         */
        public static final int coupon_history = R.layout.coupon_history;
        public static final int coupon_history_item_footer_view = R.layout.coupon_history_item_footer_view;
        public static final int coupon_history_item_history_view = R.layout.coupon_history_item_history_view;
        public static final int coupon_history_item_line_view = R.layout.coupon_history_item_line_view;
        public static final int coupon_history_view = R.layout.coupon_history_view;
        public static final int coupon_list = R.layout.coupon_list;
        public static final int coupon_list_item_empty = R.layout.coupon_list_item_empty;
        public static final int coupon_list_item_separator = R.layout.coupon_list_item_separator;
        public static final int coupon_online_use_item_empty = R.layout.coupon_online_use_item_empty;
        public static final int coupon_online_use_item_information = R.layout.coupon_online_use_item_information;
        public static final int coupon_online_use_item_not_use_layout = R.layout.coupon_online_use_item_not_use_layout;
        public static final int coupon_online_use_item_separator = R.layout.coupon_online_use_item_separator;
        public static final int coupon_online_use_item_unusable_layout = R.layout.coupon_online_use_item_unusable_layout;
        public static final int coupon_online_use_item_usable_layout = R.layout.coupon_online_use_item_usable_layout;
        public static final int coupon_online_use_layout = R.layout.coupon_online_use_layout;
        public static final int coupon_online_use_view = R.layout.coupon_online_use_view;
        public static final int coupon_point_exchange_list = R.layout.coupon_point_exchange_list;
        /**
         * Only coupon_ticket_available and coupon_ticket_can_exchange are listed here. The
         * collected, exchanged, invalid, not_enough_point and point_invalid ticket layouts are in
         * layoutId, so look in both groups when working with ticket layouts.
         */
        public static final int coupon_ticket_available = R.layout.coupon_ticket_available;
        public static final int coupon_ticket_can_exchange = R.layout.coupon_ticket_can_exchange;
        /**
         * detail, detail_item and keyin carry no coupon prefix. Each is simply the R.layout field
         * with that name, equal to any other reference to that layout name in the app.
         */
        public static final int detail = R.layout.detail;
        public static final int detail_item = R.layout.detail_item;
        public static final int fragment_coupon_list = R.layout.fragment_coupon_list;
        public static final int keyin = R.layout.keyin;
        public static final int my_coupon = R.layout.my_coupon;
        public static final int my_coupon_layout = R.layout.my_coupon_layout;
        public static final int my_coupon_more_layout = R.layout.my_coupon_more_layout;
        /**
         * Reads R.layout.my_coupon_ticket_collected, a different field from
         * layoutId.coupon_ticket_collected, so the two ids are not interchangeable.
         */
        public static final int my_coupon_ticket_collected = R.layout.my_coupon_ticket_collected;
    }

    /**
     * Ids of whole menu XML files, which are inflated as a unit. The ids of single menu items are
     * R.id values, so they would belong with the view ids, not here.
     */
    public static final class CouponMenuIds {
        public static final int coupon_detail_menu = R.menu.coupon_detail_menu;
        public static final int coupon_menu = R.menu.coupon_menu;
    }

    /**
     * An id says nothing about placeholders. Whether a string such as price_format, or a countdown
     * or end_time entry, expects format arguments is set by its text in res, so check that text
     * before passing arguments to getString.
     */
    public static final class CouponStringIds {
        /**
         * Entries in every group are sorted by resource name. This keeps related prefixes such as
         * coupon_detail_ and coupon_point_exchange_list_ together and makes a repeated entry easy
         * to find.
         */
        public static final int coupon_area = R.string.coupon_area;
        public static final int coupon_collect_error_first_download_already_collected = R.string.coupon_collect_error_first_download_already_collected;
        public static final int coupon_collect_error_first_download_invalid = R.string.coupon_collect_error_first_download_invalid;
        public static final int coupon_detail_collect_success = R.string.coupon_detail_collect_success;
        /**
         * Same name as the view id CouponViewIds.coupon_detail_error, but R.string and R.id are
         * separate kinds, so the values differ.
         */
        public static final int coupon_detail_error = R.string.coupon_detail_error;
        public static final int coupon_detail_has_collected = R.string.coupon_detail_has_collected;
        public static final int coupon_detail_has_collected_and_used = R.string.coupon_detail_has_collected_and_used;
        public static final int coupon_detail_no_action_reason_after_time = R.string.coupon_detail_no_action_reason_after_time;
        public static final int coupon_detail_no_action_reason_before_time = R.string.coupon_detail_no_action_reason_before_time;
        public static final int coupon_history = R.string.coupon_history;
        public static final int coupon_history_expired = R.string.coupon_history_expired;
        public static final int coupon_history_footer_updatetime = R.string.coupon_history_footer_updatetime;
        public static final int coupon_history_login_dialog = R.string.coupon_history_login_dialog;
        public static final int coupon_history_use_source_app = R.string.coupon_history_use_source_app;
        public static final int coupon_history_use_source_location = R.string.coupon_history_use_source_location;
        public static final int coupon_history_use_source_web = R.string.coupon_history_use_source_web;
        public static final int coupon_history_used = R.string.coupon_history_used;
        /**
         * This entry and eight other coupon_list_item_ strings, plus three
         * coupon_point_exchange_list_ ones, are repeated with equal values in the lowercase string
         * class. The view id coupon_list_item_rule is a different resource despite the shared
         * name.
         */
        public static final int coupon_list_item_rule = R.string.coupon_list_item_rule;
        public static final int coupon_list_item_separator_title_available = R.string.coupon_list_item_separator_title_available;
        public static final int coupon_list_item_separator_title_invalid = R.string.coupon_list_item_separator_title_invalid;
        public static final int coupon_list_item_status_invalidate = R.string.coupon_list_item_status_invalidate;
        public static final int coupon_list_item_status_out_of_stock = R.string.coupon_list_item_status_out_of_stock;
        /**
         * coupon_list_item_take and coupon_list_item_take_countdown are listed only here. Of this
         * trio, the string class repeats only take_end_time.
         */
        public static final int coupon_list_item_take = R.string.coupon_list_item_take;
        public static final int coupon_list_item_take_countdown = R.string.coupon_list_item_take_countdown;
        public static final int coupon_list_item_take_end_time = R.string.coupon_list_item_take_end_time;
        public static final int coupon_list_item_title = R.string.coupon_list_item_title;
        public static final int coupon_list_item_title_birthday = R.string.coupon_list_item_title_birthday;
        public static final int coupon_list_item_title_first_download = R.string.coupon_list_item_title_first_download;
        public static final int coupon_list_item_use_countdown = R.string.coupon_list_item_use_countdown;
        public static final int coupon_list_item_use_end_time = R.string.coupon_list_item_use_end_time;
        public static final int coupon_login_dialog_title = R.string.coupon_login_dialog_title;
        public static final int coupon_offline_dialog_confirm_use_msg = R.string.coupon_offline_dialog_confirm_use_msg;
        public static final int coupon_offline_dialog_confirm_use_title = R.string.coupon_offline_dialog_confirm_use_title;
        public static final int coupon_online_use_info_countdown = R.string.coupon_online_use_info_countdown;
        public static final int coupon_online_use_info_end_time = R.string.coupon_online_use_info_end_time;
        public static final int coupon_online_use_info_max_discount = R.string.coupon_online_use_info_max_discount;
        public static final int coupon_online_use_separator_can_use = R.string.coupon_online_use_separator_can_use;
        public static final int coupon_online_use_separator_cant_use = R.string.coupon_online_use_separator_cant_use;
        public static final int coupon_online_use_submit_no_use = R.string.coupon_online_use_submit_no_use;
        public static final int coupon_online_use_title = R.string.coupon_online_use_title;
        public static final int coupon_online_use_unusable_reason_not_achieve_using_min_price = R.string.coupon_online_use_unusable_reason_not_achieve_using_min_price;
        public static final int coupon_online_use_unusable_reason_offline = R.string.coupon_online_use_unusable_reason_offline;
        /**
         * Of the coupon_point_exchange_list_ strings, only exchange_rule, item_take_end_time and
         * point_exchange are repeated in string. The rest are listed only here.
         */
        public static final int coupon_point_exchange_list_can_exchange = R.string.coupon_point_exchange_list_can_exchange;
        public static final int coupon_point_exchange_list_cancel = R.string.coupon_point_exchange_list_cancel;
        public static final int coupon_point_exchange_list_cant_exchange = R.string.coupon_point_exchange_list_cant_exchange;
        public static final int coupon_point_exchange_list_check = R.string.coupon_point_exchange_list_check;
        public static final int coupon_point_exchange_list_continue = R.string.coupon_point_exchange_list_continue;
        public static final int coupon_point_exchange_list_exchange_rule = R.string.coupon_point_exchange_list_exchange_rule;
        public static final int coupon_point_exchange_list_exchange_success = R.string.coupon_point_exchange_list_exchange_success;
        public static final int coupon_point_exchange_list_item_take_end_time = R.string.coupon_point_exchange_list_item_take_end_time;
        public static final int coupon_point_exchange_list_my_coupon = R.string.coupon_point_exchange_list_my_coupon;
        public static final int coupon_point_exchange_list_ok = R.string.coupon_point_exchange_list_ok;
        public static final int coupon_point_exchange_list_point_exchange = R.string.coupon_point_exchange_list_point_exchange;
        public static final int coupon_point_exchange_list_point_to_exchange = R.string.coupon_point_exchange_list_point_to_exchange;
        public static final int coupon_point_exchange_list_title = R.string.coupon_point_exchange_list_title;
        /**
         * The detail_ strings share prefixes with the view ids detail_action and detail_item_title
         * and with the layout detail_item. Each resource kind has its own R namespace, so these
         * ints differ from the view and layout ids.
         */
        public static final int detail_action_back_to_home = R.string.detail_action_back_to_home;
        public static final int detail_action_collect = R.string.detail_action_collect;
        public static final int detail_action_use_at_store = R.string.detail_action_use_at_store;
        public static final int detail_action_used = R.string.detail_action_used;
        public static final int detail_item_content_limitation = R.string.detail_item_content_limitation;
        public static final int detail_item_title_code = R.string.detail_item_title_code;
        public static final int detail_item_title_description = R.string.detail_item_title_description;
        public static final int detail_item_title_exchange_point = R.string.detail_item_title_exchange_point;
        public static final int detail_item_title_exchange_time = R.string.detail_item_title_exchange_time;
        public static final int detail_item_title_limitation = R.string.detail_item_title_limitation;
        public static final int detail_item_title_name = R.string.detail_item_title_name;
        public static final int detail_item_title_notice = R.string.detail_item_title_notice;
        public static final int detail_item_title_points = R.string.detail_item_title_points;
        public static final int detail_item_title_take_period = R.string.detail_item_title_take_period;
        public static final int detail_item_title_usable_place = R.string.detail_item_title_usable_place;
        public static final int detail_item_title_use_period = R.string.detail_item_title_use_period;
        public static final int detail_item_title_use_rule = R.string.detail_item_title_use_rule;
        public static final int detail_notice = R.string.detail_notice;
        public static final int detail_notice_firstdownload = R.string.detail_notice_firstdownload;
        public static final int detail_notice_pointexchagne = R.string.detail_notice_pointexchagne;
        public static final int detail_offline_use = R.string.detail_offline_use;
        public static final int detail_online_use = R.string.detail_online_use;
        public static final int detail_use_rule = R.string.detail_use_rule;
        public static final int ecoupon_get_fail_title = R.string.ecoupon_get_fail_title;
        public static final int ecoupon_get_title = R.string.ecoupon_get_title;
        public static final int ecoupon_keyin_empty_alert = R.string.ecoupon_keyin_empty_alert;
        public static final int ecoupon_keyin_hint_first = R.string.ecoupon_keyin_hint_first;
        public static final int ecoupon_keyin_hint_second = R.string.ecoupon_keyin_hint_second;
        public static final int ecoupon_keyin_hint_third = R.string.ecoupon_keyin_hint_third;
        public static final int ecoupon_keyin_loading = R.string.ecoupon_keyin_loading;
        /**
         * member_loyalty_point_ strings match view ids such as total_member_loyalty_point only by
         * name, and nothing in this class ties them together. Entries here need not start with
         * coupon, so search every group by full name.
         */
        public static final int member_loyalty_point_dialog_back_btn = R.string.member_loyalty_point_dialog_back_btn;
        public static final int member_loyalty_point_dialog_reload_btn = R.string.member_loyalty_point_dialog_reload_btn;
        public static final int member_loyalty_point_expire_date = R.string.member_loyalty_point_expire_date;
        public static final int member_loyalty_point_no_expire_point = R.string.member_loyalty_point_no_expire_point;
        public static final int my_coupon_title = R.string.my_coupon_title;
        public static final int price_format = R.string.price_format;
        public static final int title_coupon_detail = R.string.title_coupon_detail;
    }

    /**
     * Whether these fields are compile-time constants, and so usable as switch case labels,
     * follows R. If R's id fields are not final, as in an Android library module, only if-else
     * comparisons of a view's getId() compile.
     */
    public static final class CouponViewIds {
        public static final int action_navi_share = R.id.action_navi_share;
        public static final int activity_main_toolbar = R.id.activity_main_toolbar;
        /**
         * container, content, content_inner, progress and shadow are generic names. aapt gives one
         * R.id per name, so each equals the id used by any layout in the app that declares that
         * name, and findViewById on a wide root can return an unexpected view.
         */
        public static final int container = R.id.container;
        public static final int content = R.id.content;
        public static final int content_inner = R.id.content_inner;
        /**
         * R.id holds menu item ids as well as view ids, and this group does not say which kind
         * each entry is.
         */
        public static final int coupon_action_history = R.id.coupon_action_history;
        public static final int coupon_common_action_button = R.id.coupon_common_action_button;
        public static final int coupon_detail_error = R.id.coupon_detail_error;
        public static final int coupon_empty_button = R.id.coupon_empty_button;
        public static final int coupon_history_container = R.id.coupon_history_container;
        public static final int coupon_history_empty = R.id.coupon_history_empty;
        public static final int coupon_history_item_barcode = R.id.coupon_history_item_barcode;
        public static final int coupon_history_item_coupon_name = R.id.coupon_history_item_coupon_name;
        public static final int coupon_history_item_date = R.id.coupon_history_item_date;
        public static final int coupon_history_item_footer = R.id.coupon_history_item_footer;
        public static final int coupon_history_item_state = R.id.coupon_history_item_state;
        public static final int coupon_history_item_time = R.id.coupon_history_item_time;
        public static final int coupon_history_list = R.id.coupon_history_list;
        public static final int coupon_history_progressbar = R.id.coupon_history_progressbar;
        public static final int coupon_keyin_input_panel = R.id.coupon_keyin_input_panel;
        public static final int coupon_keyin_warning_panel = R.id.coupon_keyin_warning_panel;
        public static final int coupon_list_content = R.id.coupon_list_content;
        public static final int coupon_list_empty = R.id.coupon_list_empty;
        public static final int coupon_list_error = R.id.coupon_list_error;
        /**
         * The coupon_list_item_ ids from countdown to use_tag_offline_layout are repeated in
         * viewId, except coupon_list_item_loading, which exists only here.
         */
        public static final int coupon_list_item_countdown = R.id.coupon_list_item_countdown;
        public static final int coupon_list_item_countdown_taken = R.id.coupon_list_item_countdown_taken;
        public static final int coupon_list_item_countdown_title = R.id.coupon_list_item_countdown_title;
        public static final int coupon_list_item_end_time = R.id.coupon_list_item_end_time;
        public static final int coupon_list_item_icon_img = R.id.coupon_list_item_icon_img;
        public static final int coupon_list_item_loading = R.id.coupon_list_item_loading;
        public static final int coupon_list_item_price = R.id.coupon_list_item_price;
        public static final int coupon_list_item_rule = R.id.coupon_list_item_rule;
        public static final int coupon_list_item_take_button = R.id.coupon_list_item_take_button;
        public static final int coupon_list_item_title = R.id.coupon_list_item_title;
        public static final int coupon_list_item_use_tag_offline_layout = R.id.coupon_list_item_use_tag_offline_layout;
        public static final int coupon_list_menu = R.id.coupon_list_menu;
        public static final int coupon_list_progressbar = R.id.coupon_list_progressbar;
        public static final int coupon_online_use_empty_layout = R.id.coupon_online_use_empty_layout;
        public static final int coupon_online_use_item_bg = R.id.coupon_online_use_item_bg;
        public static final int coupon_online_use_item_icon_img = R.id.coupon_online_use_item_icon_img;
        public static final int coupon_online_use_item_information_endtime = R.id.coupon_online_use_item_information_endtime;
        public static final int coupon_online_use_item_information_limit = R.id.coupon_online_use_item_information_limit;
        public static final int coupon_online_use_item_information_rule = R.id.coupon_online_use_item_information_rule;
        public static final int coupon_online_use_item_offline_tag_layout = R.id.coupon_online_use_item_offline_tag_layout;
        public static final int coupon_online_use_item_price = R.id.coupon_online_use_item_price;
        public static final int coupon_online_use_item_radio_btn = R.id.coupon_online_use_item_radio_btn;
        public static final int coupon_online_use_item_separator_title = R.id.coupon_online_use_item_separator_title;
        public static final int coupon_online_use_item_title = R.id.coupon_online_use_item_title;
        public static final int coupon_online_use_item_to_detail_btn = R.id.coupon_online_use_item_to_detail_btn;
        public static final int coupon_online_use_layout_container = R.id.coupon_online_use_layout_container;
        public static final int coupon_online_use_progressbar = R.id.coupon_online_use_progressbar;
        public static final int coupon_online_use_recyclerview = R.id.coupon_online_use_recyclerview;
        public static final int coupon_online_use_submit_button = R.id.coupon_online_use_submit_button;
        public static final int coupon_online_use_unuseable_reason = R.id.coupon_online_use_unuseable_reason;
        public static final int coupon_online_use_unuseable_reason_icon = R.id.coupon_online_use_unuseable_reason_icon;
        public static final int coupon_point_exchange_empty = R.id.coupon_point_exchange_empty;
        public static final int coupon_point_exchange_progressbar = R.id.coupon_point_exchange_progressbar;
        public static final int coupon_point_exchange_recyclerview = R.id.coupon_point_exchange_recyclerview;
        public static final int detail_action = R.id.detail_action;
        public static final int detail_action_loading = R.id.detail_action_loading;
        public static final int detail_button_container = R.id.detail_button_container;
        public static final int detail_item_content = R.id.detail_item_content;
        public static final int detail_item_title = R.id.detail_item_title;
        public static final int earliest_expiration_point = R.id.earliest_expiration_point;
        public static final int earliest_expire_date = R.id.earliest_expire_date;
        public static final int ecoupon_keyin_get_button = R.id.ecoupon_keyin_get_button;
        public static final int ecoupon_keyin_input = R.id.ecoupon_keyin_input;
        public static final int empty_view = R.id.empty_view;
        public static final int my_coupon_empty = R.id.my_coupon_empty;
        public static final int my_coupon_empty_button = R.id.my_coupon_empty_button;
        public static final int my_coupon_error = R.id.my_coupon_error;
        public static final int my_coupon_layout_container = R.id.my_coupon_layout_container;
        public static final int my_coupon_more_button = R.id.my_coupon_more_button;
        public static final int my_coupon_progressbar = R.id.my_coupon_progressbar;
        public static final int my_coupon_recyclerview = R.id.my_coupon_recyclerview;
        public static final int progress = R.id.progress;
        public static final int shadow = R.id.shadow;
        public static final int total_member_loyalty_point = R.id.total_member_loyalty_point;
        public static final int total_member_loyalty_point_background = R.id.total_member_loyalty_point_background;
    }

    /**
     * Holds a single entry equal to CouponDrawableIds.ic_icon_history_big; either name gives the
     * same int.
     */
    public static final class DrawableIds {
        public static final int ic_icon_history_big = R.drawable.ic_icon_history_big;
    }

    /**
     * Lowercase like R's own nested classes; its two entries equal those in CouponDrawableIds.
     * Importing both R.drawable and this class by the simple name drawable in one file is a
     * compile error, so one of them must be qualified.
     */
    public static final class drawable {
        public static final int gift_icon = R.drawable.gift_icon;
        public static final int icon_coupon = R.drawable.icon_coupon;
    }

    /**
     * The only group with these five ticket layouts, none of which is repeated elsewhere in this
     * class. Its name has a different form from CouponLayoutIds, so check both when searching for
     * a layout.
     */
    public static final class layoutId {
        public static final int coupon_ticket_collected = R.layout.coupon_ticket_collected;
        public static final int coupon_ticket_exchanged = R.layout.coupon_ticket_exchanged;
        public static final int coupon_ticket_invalid = R.layout.coupon_ticket_invalid;
        public static final int coupon_ticket_not_enough_point = R.layout.coupon_ticket_not_enough_point;
        public static final int coupon_ticket_point_invalid = R.layout.coupon_ticket_point_invalid;
    }

    /**
     * All twelve entries repeat CouponStringIds with equal values. The simple name string does not
     * clash with java.lang.String, since Java names are case-sensitive, but it does clash with an
     * imported R.string.
     */
    public static final class string {
        public static final int coupon_list_item_rule = R.string.coupon_list_item_rule;
        public static final int coupon_list_item_status_invalidate = R.string.coupon_list_item_status_invalidate;
        public static final int coupon_list_item_status_out_of_stock = R.string.coupon_list_item_status_out_of_stock;
        public static final int coupon_list_item_take_end_time = R.string.coupon_list_item_take_end_time;
        public static final int coupon_list_item_title = R.string.coupon_list_item_title;
        public static final int coupon_list_item_title_birthday = R.string.coupon_list_item_title_birthday;
        public static final int coupon_list_item_title_first_download = R.string.coupon_list_item_title_first_download;
        public static final int coupon_list_item_use_countdown = R.string.coupon_list_item_use_countdown;
        public static final int coupon_list_item_use_end_time = R.string.coupon_list_item_use_end_time;
        public static final int coupon_point_exchange_list_exchange_rule = R.string.coupon_point_exchange_list_exchange_rule;
        public static final int coupon_point_exchange_list_item_take_end_time = R.string.coupon_point_exchange_list_item_take_end_time;
        public static final int coupon_point_exchange_list_point_exchange = R.string.coupon_point_exchange_list_point_exchange;
    }

    /**
     * Ten entries repeat CouponViewIds with equal values. coupon_list_item_status appears only
     * here and coupon_list_item_loading only in CouponViewIds, so neither group alone has the full
     * set of coupon_list_item_ ids.
     */
    public static final class viewId {
        public static final int coupon_list_item_countdown = R.id.coupon_list_item_countdown;
        public static final int coupon_list_item_countdown_taken = R.id.coupon_list_item_countdown_taken;
        public static final int coupon_list_item_countdown_title = R.id.coupon_list_item_countdown_title;
        public static final int coupon_list_item_end_time = R.id.coupon_list_item_end_time;
        public static final int coupon_list_item_icon_img = R.id.coupon_list_item_icon_img;
        public static final int coupon_list_item_price = R.id.coupon_list_item_price;
        public static final int coupon_list_item_rule = R.id.coupon_list_item_rule;
        public static final int coupon_list_item_status = R.id.coupon_list_item_status;
        public static final int coupon_list_item_take_button = R.id.coupon_list_item_take_button;
        public static final int coupon_list_item_title = R.id.coupon_list_item_title;
        public static final int coupon_list_item_use_tag_offline_layout = R.id.coupon_list_item_use_tag_offline_layout;
    }
}
