package com.torlanix.module.infomodule;

/**
 * Holder for int constants only; the class is final so it is never subclassed.
 */
public final class InfoModuleResources {

    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant
     * that Java copies into each class that reads it. Changing a value here has no effect on
     * already-compiled callers until they are rebuilt too.
     */
    public static final class StringResourceIds {
        /**
         * These are plain ints, so nothing stops a caller from passing one where a different kind
         * of id is expected. The constant name is the only check that the right string was meant.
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
         * Every field in this group except infomodule_update is 0, so those fields cannot be told
         * apart by value. A switch with two of them as case labels fails to compile as duplicate
         * labels, and an equality test between any two of them is always true. infomodule_update
         * is the only non-zero value here and is higher than the next group's first entry, so
         * numeric order does not follow declaration order.
         */
        public static final int
                infomodule_video = 0,
                infomodule_video_serial = 0,

                infomodule_recommandation = 0,
                infomodule_update = 2131690348,
                infomodule_album = 0,
                infomodule_album_serial = 0,

                infomodule_detail_outdateMessage = 0,

                infomodule_article = 0,
                infomodule_article_serial = 0;

        /**
         * Values in this group are all distinct and non-zero, so any two can be compared or used
         * as separate switch labels. They rise in declaration order but skip numbers in places, so
         * a missing number cannot be treated as an error. Nothing here is meant to be computed by
         * offset from a neighbour.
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
    }
}
