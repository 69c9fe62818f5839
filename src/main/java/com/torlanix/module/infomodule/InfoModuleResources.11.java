package com.torlanix.module.infomodule;

/**
 * Holds the integer resource IDs this module looks up. The fields are public static final, so code
 * outside the class reads them but cannot reassign them.
 */
public final class InfoModuleResources {
   // Dimension resource IDs.
   public static final class dimen {
      /**
       * IDs in this class run one apart in declaration order, starting from this value. Inserting
       * or removing an entry in the middle breaks that pattern unless every later value is shifted
       * too. Large_Space and large_space are separate fields, since Java names are case-sensitive,
       * and they hold different IDs (2131165184 and 2131165375). Swapping one for the other
       * compiles without complaint but points at a different resource.
       */
      public static final int Large_Space = 2131165184;

      /**
       * The abc_, com_facebook_, design_, cardview_ and notification_ groups carry names from the
       * libraries whose resources share this table. Their values still follow the same one-apart
       * sequence as the module's own names.
       */
      public static final int abc_action_bar_content_inset_material = 2131165185;
      public static final int abc_action_bar_content_inset_with_nav = 2131165186;
      public static final int abc_action_bar_default_height_material = 2131165187;
      public static final int abc_action_bar_default_padding_end_material = 2131165188;
      public static final int abc_action_bar_default_padding_start_material = 2131165189;
      public static final int abc_action_bar_elevation_material = 2131165190;
      public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
      public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
      public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
      public static final int abc_action_bar_progress_bar_size = 2131165194;
      public static final int abc_action_bar_stacked_max_height = 2131165195;
      public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
      public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
      public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
      public static final int abc_action_button_min_height_material = 2131165199;
      public static final int abc_action_button_min_width_material = 2131165200;
      public static final int abc_action_button_min_width_overflow_material = 2131165201;
      public static final int abc_alert_dialog_button_bar_height = 2131165202;
      public static final int abc_alert_dialog_button_dimen = 2131165203;

      public static final int abc_button_inset_horizontal_material = 2131165204;
      public static final int abc_button_inset_vertical_material = 2131165205;
      public static final int abc_button_padding_horizontal_material = 2131165206;
      public static final int abc_button_padding_vertical_material = 2131165207;
      public static final int abc_cascading_menus_min_smallest_width = 2131165208;
      public static final int abc_config_prefDialogWidth = 2131165209;
      public static final int abc_control_corner_material = 2131165210;
      public static final int abc_control_inset_material = 2131165211;
      public static final int abc_control_padding_material = 2131165212;
      public static final int abc_dialog_fixed_height_major = 2131165213;
      public static final int abc_dialog_fixed_height_minor = 2131165214;
      public static final int abc_dialog_fixed_width_major = 2131165215;
      public static final int abc_dialog_fixed_width_minor = 2131165216;
      public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
      public static final int abc_dialog_list_padding_top_no_title = 2131165218;
      public static final int abc_dialog_min_width_major = 2131165219;
      public static final int abc_dialog_min_width_minor = 2131165220;
      public static final int abc_dialog_padding_material = 2131165221;
      public static final int abc_dialog_padding_top_material = 2131165222;
      public static final int abc_dialog_title_divider_material = 2131165223;
      public static final int abc_disabled_alpha_material_dark = 2131165224;
      public static final int abc_disabled_alpha_material_light = 2131165225;
      public static final int abc_dropdownitem_icon_width = 2131165226;
      public static final int abc_dropdownitem_text_padding_left = 2131165227;
      public static final int abc_dropdownitem_text_padding_right = 2131165228;
      public static final int abc_edit_text_inset_bottom_material = 2131165229;
      public static final int abc_edit_text_inset_horizontal_material = 2131165230;
      public static final int abc_edit_text_inset_top_material = 2131165231;
      public static final int abc_floating_window_z = 2131165232;
      public static final int abc_list_item_padding_horizontal_material = 2131165233;
      public static final int abc_panel_menu_list_width = 2131165234;
      public static final int abc_progress_bar_height_material = 2131165235;
      public static final int abc_search_view_preferred_height = 2131165236;
      public static final int abc_search_view_preferred_width = 2131165237;
      public static final int abc_seekbar_track_background_height_material = 2131165238;
      public static final int abc_seekbar_track_progress_height_material = 2131165239;
      public static final int abc_select_dialog_padding_start_material = 2131165240;
      public static final int abc_switch_padding = 2131165241;
      public static final int abc_text_size_body_1_material = 2131165242;
      public static final int abc_text_size_body_2_material = 2131165243;
      public static final int abc_text_size_button_material = 2131165244;
      public static final int abc_text_size_caption_material = 2131165245;
      public static final int abc_text_size_display_1_material = 2131165246;
      public static final int abc_text_size_display_2_material = 2131165247;
      public static final int abc_text_size_display_3_material = 2131165248;
      public static final int abc_text_size_display_4_material = 2131165249;

      public static final int abc_text_size_headline_material = 2131165250;
      public static final int abc_text_size_large_material = 2131165251;
      public static final int abc_text_size_medium_material = 2131165252;
      public static final int abc_text_size_menu_header_material = 2131165253;
      public static final int abc_text_size_menu_material = 2131165254;
      public static final int abc_text_size_small_material = 2131165255;
      public static final int abc_text_size_subhead_material = 2131165256;
      public static final int abc_text_size_subtitle_material_toolbar = 2131165257;
      public static final int abc_text_size_title_material = 2131165258;
      public static final int abc_text_size_title_material_toolbar = 2131165259;
      public static final int button_inset_horizontal_material = 2131165260;

      public static final int button_inset_vertical_material = 2131165261;
      public static final int button_padding_horizontal_material = 2131165262;
      public static final int button_padding_vertical_material = 2131165263;
      public static final int cardview_compat_inset_shadow = 2131165264;
      public static final int cardview_default_elevation = 2131165265;
      public static final int cardview_default_radius = 2131165266;
      public static final int channel_name_size = 2131165267;
      public static final int com_facebook_auth_dialog_corner_radius = 2131165268;
      public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131165269;
      public static final int com_facebook_button_corner_radius = 2131165270;
      public static final int com_facebook_button_login_corner_radius = 2131165271;
      public static final int com_facebook_likeboxcountview_border_radius = 2131165272;
      public static final int com_facebook_likeboxcountview_border_width = 2131165273;
      public static final int com_facebook_likeboxcountview_caret_height = 2131165274;
      public static final int com_facebook_likeboxcountview_caret_width = 2131165275;
      public static final int com_facebook_likeboxcountview_text_padding = 2131165276;
      public static final int com_facebook_likeboxcountview_text_size = 2131165277;
      public static final int com_facebook_likeview_edge_padding = 2131165278;
      public static final int com_facebook_likeview_internal_padding = 2131165279;
      public static final int com_facebook_likeview_text_size = 2131165280;
      public static final int com_facebook_profilepictureview_preset_size_large = 2131165281;
      public static final int com_facebook_profilepictureview_preset_size_normal = 2131165282;
      public static final int com_facebook_profilepictureview_preset_size_small = 2131165283;
      public static final int com_facebook_share_button_compound_drawable_padding = 2131165284;
      public static final int com_facebook_share_button_padding_bottom = 2131165285;
      public static final int com_facebook_share_button_padding_left = 2131165286;
      public static final int com_facebook_share_button_padding_right = 2131165287;
      public static final int com_facebook_share_button_padding_top = 2131165288;
      public static final int com_facebook_share_button_text_size = 2131165289;
      public static final int com_facebook_tooltip_horizontal_padding = 2131165290;
      public static final int compat_button_inset_horizontal_material = 2131165291;
      public static final int compat_button_inset_vertical_material = 2131165292;
      public static final int compat_button_padding_horizontal_material = 2131165293;
      public static final int compat_button_padding_vertical_material = 2131165294;
      public static final int compat_control_corner_material = 2131165295;
      public static final int content_seekbar_time_current_size = 2131165296;
      public static final int content_seekbar_time_duration_size = 2131165297;
      public static final int control_corner_material = 2131165298;
      public static final int control_padding_material = 2131165299;
      public static final int danmaku_shadow_radius = 2131165300;
      public static final int danmaku_text_size = 2131165301;
      public static final int default_gap = 2131165302;

      public static final int design_appbar_elevation = 2131165303;
      public static final int design_bottom_navigation_active_item_max_width = 2131165304;
      public static final int design_bottom_navigation_active_text_size = 2131165305;
      public static final int design_bottom_navigation_elevation = 2131165306;
      public static final int design_bottom_navigation_height = 2131165307;
      public static final int design_bottom_navigation_item_max_width = 2131165308;
      public static final int design_bottom_navigation_item_min_width = 2131165309;
      public static final int design_bottom_navigation_margin = 2131165310;
      public static final int design_bottom_navigation_shadow_height = 2131165311;
      public static final int design_bottom_navigation_text_size = 2131165312;
      public static final int design_bottom_sheet_modal_elevation = 2131165313;
      public static final int design_bottom_sheet_peek_height_min = 2131165314;
      public static final int design_fab_border_width = 2131165315;
      public static final int design_fab_elevation = 2131165316;
      public static final int design_fab_image_size = 2131165317;
      public static final int design_fab_size_mini = 2131165318;
      public static final int design_fab_size_normal = 2131165319;
      public static final int design_fab_translation_z_pressed = 2131165320;
      public static final int design_navigation_elevation = 2131165321;
      public static final int design_navigation_icon_padding = 2131165322;
      public static final int design_navigation_icon_size = 2131165323;
      public static final int design_navigation_max_width = 2131165324;
      public static final int design_navigation_padding_bottom = 2131165325;
      public static final int design_navigation_separator_vertical_padding = 2131165326;
      public static final int design_snackbar_action_inline_max_width = 2131165327;
      public static final int design_snackbar_background_corner_radius = 2131165328;
      public static final int design_snackbar_elevation = 2131165329;
      public static final int design_snackbar_extra_spacing_horizontal = 2131165330;
      public static final int design_snackbar_max_width = 2131165331;
      public static final int design_snackbar_min_width = 2131165332;
      public static final int design_snackbar_padding_horizontal = 2131165333;
      public static final int design_snackbar_padding_vertical = 2131165334;
      public static final int design_snackbar_padding_vertical_2lines = 2131165335;
      public static final int design_snackbar_text_size = 2131165336;
      public static final int design_tab_max_width = 2131165337;
      public static final int design_tab_scrollable_min_width = 2131165338;
      public static final int design_tab_text_size = 2131165339;
      public static final int design_tab_text_size_2line = 2131165340;
      public static final int disabled_alpha_material_dark = 2131165341;
      public static final int disabled_alpha_material_light = 2131165342;
      public static final int eight_padding = 2131165343;
      public static final int elevation_level_0 = 2131165344;

      public static final int elevation_level_1 = 2131165345;
      public static final int elevation_level_dont_change = 2131165346;
      public static final int error_message_size = 2131165347;
      public static final int fastscroll_default_thickness = 2131165348;
      public static final int fastscroll_margin = 2131165349;
      public static final int fastscroll_minimum_range = 2131165350;
      public static final int header_height = 2131165351;
      public static final int heart_anim_bezier_x_rand = 2131165352;
      public static final int heart_anim_init_x = 2131165353;
      public static final int heart_anim_init_y = 2131165354;
      public static final int heart_anim_length = 2131165355;
      public static final int heart_anim_length_rand = 2131165356;
      public static final int heart_anim_x_point_factor = 2131165357;
      public static final int heart_size_height = 2131165358;
      public static final int heart_size_width = 2131165359;
      public static final int highlight_alpha_material_colored = 2131165360;
      public static final int highlight_alpha_material_dark = 2131165361;
      public static final int highlight_alpha_material_light = 2131165362;
      public static final int hint_alpha_material_dark = 2131165363;
      public static final int hint_alpha_material_light = 2131165364;
      public static final int hint_pressed_alpha_material_dark = 2131165365;
      public static final int hint_pressed_alpha_material_light = 2131165366;

      public static final int hostory_list_tabbar_height = 2131165367;
      public static final int indicatorHeight = 2131165368;
      public static final int indicator_textSize = 2131165369;
      public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165370;
      public static final int item_touch_helper_swipe_escape_max_velocity = 2131165371;
      public static final int item_touch_helper_swipe_escape_velocity = 2131165372;
      public static final int large_margin_right = 2131165373;
      public static final int large_margin_top = 2131165374;
      /**
       * Distinct from Large_Space above despite the matching spelling. Check the case when
       * referencing either one.
       */
      public static final int large_space = 2131165375;
      public static final int list_padding = 2131165376;
      public static final int live_size = 2131165377;
      public static final int loading_text_size = 2131165378;
      public static final int middle_margin_bottom = 2131165379;
      public static final int middle_margin_left = 2131165380;
      public static final int middle_margin_right = 2131165381;
      /**
       * Declared without an initializer, so this is not a compile-time constant. Other classes
       * read the field at run time instead of copying the number in when they are compiled.
       * Because it is not a constant expression, it cannot be used as a switch case label. Its
       * value is set in the static block below and fills the gap between middle_margin_right
       * (2131165381) and middle_margin_top's neighbour middle_space (2131165383).
       */
      public static final int middle_margin_top;
      public static final int middle_space = 2131165383;


      public static final int mmiddle_space = 2131165384;
      public static final int new_msg_btn_height = 2131165385;
      public static final int new_msg_btn_padding = 2131165386;
      public static final int new_msg_btn_radius = 2131165387;
      public static final int new_msg_container_height = 2131165388;
      public static final int new_msg_left_drawable_size = 2131165389;

      public static final int notification_action_icon_size = 2131165390;
      public static final int notification_action_text_size = 2131165391;
      public static final int notification_big_circle_margin = 2131165392;
      public static final int notification_content_margin_start = 2131165393;
      public static final int notification_large_icon_height = 2131165394;
      public static final int notification_large_icon_width = 2131165395;
      public static final int notification_main_column_padding_top = 2131165396;
      public static final int notification_media_narrow_margin = 2131165397;
      public static final int notification_right_icon_size = 2131165398;
      public static final int notification_right_side_padding_top = 2131165399;
      public static final int notification_small_icon_background_padding = 2131165400;
      public static final int notification_small_icon_size_as_large = 2131165401;
      public static final int notification_subtext_size = 2131165402;
      public static final int notification_top_pad = 2131165403;
      public static final int notification_top_pad_large_text = 2131165404;

      public static final int product_info_bottom_button_layout_height = 2131165405;
      public static final int product_page_shoppingcart_badge_margin_left = 2131165406;
      public static final int product_page_shoppingcart_badge_margin_top = 2131165407;
      public static final int product_second_screen_hotsale_bottom_empty_height = 2131165408;

      public static final int salepage_category_tree_bar_height = 2131165409;
      public static final int salepage_list_tabbar_height = 2131165410;
      public static final int settings_item_default_height = 2131165411;
      /**
       * Like middle_margin_top, this is a blank final assigned only in the static block. It is
       * therefore read at run time and cannot appear in a switch case label. It takes 2131165412,
       * between settings_item_default_height (2131165411) and sku_left_padding (2131165413).
       */
      public static final int shop_home_top_margin;
      public static final int sku_left_padding = 2131165413;
      public static final int sku_right_padding = 2131165414;
      public static final int slarge_space = 2131165415;
      public static final int small_margin_bottom = 2131165416;
      public static final int small_margin_left = 2131165417;
      public static final int small_margin_right = 2131165418;
      public static final int small_margin_top = 2131165419;
      public static final int small_space = 2131165420;
      public static final int smiddle_margin_bottom = 2131165421;
      public static final int smiddle_margin_left = 2131165422;
      public static final int smiddle_margin_right = 2131165423;
      public static final int smiddle_margin_top = 2131165424;
      public static final int sticker_history_empty_text_size = 2131165425;
      public static final int sticker_history_tab_size = 2131165426;
      public static final int sticker_icon_padding = 2131165427;
      public static final int sticker_icon_size = 2131165428;
      public static final int sticker_pic_tabpager_grid_item_padding = 2131165429;
      public static final int sticker_pic_tabpager_grid_item_size = 2131165430;
      public static final int sticker_pic_tabpager_grid_item_text_size = 2131165431;
      public static final int sticker_pic_tabpager_grid_item_vertical_padding = 2131165432;
      public static final int sticker_pic_tabpager_grid_view_padding = 2131165433;
      public static final int sticker_pic_tabpager_mask_height = 2131165434;
      public static final int sticker_words_grid_item_padding = 2131165435;
      public static final int stickytab_height = 2131165436;
      public static final int summary_viewer_size = 2131165437;
      public static final int supervisor_icon_padding = 2131165438;
      public static final int toolbar_default_inset = 2131165439;
      public static final int tooltip_corner_radius = 2131165440;
      public static final int tooltip_horizontal_padding = 2131165441;
      public static final int tooltip_margin = 2131165442;
      public static final int tooltip_precise_anchor_extra_offset = 2131165443;
      public static final int tooltip_precise_anchor_threshold = 2131165444;
      public static final int tooltip_vertical_padding = 2131165445;
      public static final int tooltip_y_offset_non_touch = 2131165446;
      public static final int tooltip_y_offset_touch = 2131165447;
      public static final int xlarge_space = 2131165448;
      public static final int xsmall_space = 2131165449;

      static {
         // Java requires each blank static final field to be assigned exactly once before class
         // initialization finishes. Removing either assignment here is a compile error, and adding
         // a second one is too. The value keeps the one-apart sequence: 2131165381 + 1 =
         // 2131165382.
         middle_margin_top = 2131165382;
         // Assigned here for the same reason as middle_margin_top. The value follows the sequence
         // 2131165411 + 1 = 2131165412. Any code that reads this field during static
         // initialization of the enclosing class, before this block has run, would see 0.
         shop_home_top_margin = 2131165412;
      }
   }
}
