/*
 * Mirrors a subset of R as nested classes named like R's own, so code can write
 * LoginResources.id.x where it would write R.id.x. Every field is copied from R when the class
 * first loads and nothing is computed. A resource removed from R makes this class fail to compile.
 */
package com.torlanix.module.login;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class LoginResources {
    /**
     * Each value equals the R.drawable field of the same name.
     */
    public static final class drawable {
        /**
         * The fields are static final ints, so they can be used anywhere an int resource id is
         * expected; each value is fixed for a given build of R.
         */
        public static final int bg_facebook_login_btn = R.drawable.bg_facebook_login_btn;
        public static final int bg_login_app_btn = R.drawable.bg_login_app_btn;
        public static final int bg_login_dial_verify_btn = R.drawable.bg_login_dial_verify_btn;
        public static final int bg_login_family_app_btn = R.drawable.bg_login_family_app_btn;
        public static final int bg_login_family_thirdparty_login_btn = R.drawable.bg_login_family_thirdparty_login_btn;
        public static final int bg_login_resend_checksum_btn = R.drawable.bg_login_resend_checksum_btn;
        public static final int ic_icon_dropdown = R.drawable.ic_icon_dropdown;
        public static final int ic_icon_login_fb = R.drawable.ic_icon_login_fb;
        public static final int icon_login_call = R.drawable.icon_login_call;
        public static final int icon_login_resend = R.drawable.icon_login_resend;
    }

    /**
     * View ids: each equals the R.id field of the same name, so findViewById returns the same view
     * with either one.
     */
    public static final class id {
        /**
         * These names must match ids declared in the layouts; renaming a layout id changes R.id
         * and breaks this line at compile time.
         */
        public static final int id_btn_fb_login = R.id.id_btn_fb_login;
        public static final int id_btn_login = R.id.id_btn_login;
        public static final int id_btn_thirdparty_login = R.id.id_btn_thirdparty_login;
        public static final int id_et_phone = R.id.id_et_phone;
        public static final int id_login_img = R.id.id_login_img;
        public static final int id_login_main_link_tip = R.id.id_login_main_link_tip;
        public static final int id_phone_number_input = R.id.id_phone_number_input;
        public static final int id_tv_country_code = R.id.id_tv_country_code;
        public static final int id_tv_memberright = R.id.id_tv_memberright;
        public static final int id_tv_privacy = R.id.id_tv_privacy;
        public static final int login_country_list_dialog_close = R.id.login_country_list_dialog_close;
        public static final int login_coutry_list_dialog_list = R.id.login_coutry_list_dialog_list;
        public static final int login_fb_layout_text = R.id.login_fb_layout_text;
        public static final int login_scrollview = R.id.login_scrollview;
    }

    /**
     * Layout ids, each taken from R.layout under the same name; passing one to an inflater is the
     * same as passing the R field.
     */
    public static final class layout {
        public static final int login_country_list_item_selected = R.layout.login_country_list_item_selected;
        public static final int login_country_list_item_unselected = R.layout.login_country_list_item_unselected;
        public static final int login_dialog_select_country = R.layout.login_dialog_select_country;
        public static final int login_fb_layout = R.layout.login_fb_layout;
        public static final int login_link_text_layout = R.layout.login_link_text_layout;
        public static final int login_separator_line = R.layout.login_separator_line;
    }

    /**
     * String ids, each taken from R.string under the same name; getString with one returns the
     * same text as with the R field.
     */
    public static final class string {
        /**
         * The ga_ entries are plain string ids like the rest, and nothing here treats them
         * differently.
         */
        public static final int ga_event_action_btn = R.string.ga_event_action_btn;
        public static final int ga_event_action_login_time = R.string.ga_event_action_login_time;
        public static final int ga_event_category_login_reg = R.string.ga_event_category_login_reg;
        public static final int ga_event_category_ui_action = R.string.ga_event_category_ui_action;
        public static final int ga_label_fb_login = R.string.ga_label_fb_login;
        public static final int ga_label_fb_login_time = R.string.ga_label_fb_login_time;
        public static final int ga_label_login_register = R.string.ga_label_login_register;
        public static final int ga_label_privacy = R.string.ga_label_privacy;
        public static final int ga_label_service_memberright = R.string.ga_label_service_memberright;
        public static final int ga_login_thirdparty_login_time_page = R.string.ga_login_thirdparty_login_time_page;
        public static final int login_checksum_dial_verify = R.string.login_checksum_dial_verify;
        public static final int login_checksum_nextstep = R.string.login_checksum_nextstep;
        public static final int login_checksum_resent_checksum = R.string.login_checksum_resent_checksum;
        public static final int login_fb_checksum_completed = R.string.login_fb_checksum_completed;
        public static final int login_fb_phonecheck_nextstep = R.string.login_fb_phonecheck_nextstep;
        public static final int login_main_cellphone_format_error_tip = R.string.login_main_cellphone_format_error_tip;
        public static final int login_main_family_login_and_register = R.string.login_main_family_login_and_register;
        public static final int login_main_family_thirdparty_login_btn_title = R.string.login_main_family_thirdparty_login_btn_title;
        public static final int login_main_fbbtn = R.string.login_main_fbbtn;
        public static final int login_main_login_and_register = R.string.login_main_login_and_register;
        public static final int login_password_forget_passwd_no = R.string.login_password_forget_passwd_no;
        public static final int login_password_forget_passwd_yes = R.string.login_password_forget_passwd_yes;
        public static final int login_process_cancel = R.string.login_process_cancel;
        public static final int login_process_confirm = R.string.login_process_confirm;
        public static final int login_thirdparty_member_login = R.string.login_thirdparty_member_login;
        public static final int user_login_success = R.string.user_login_success;
    }
}
