package io.privobex.android.sdk.messaging;

public final class R {
	public static final class attr {
		public static final int font = 2130968803;
		public static final int fontProviderAuthority = 2130968805;
		public static final int fontProviderCerts = 2130968806;
		public static final int fontProviderFetchStrategy = 2130968807;
		public static final int fontProviderFetchTimeout = 2130968808;
		public static final int fontProviderPackage = 2130968809;
		public static final int fontProviderQuery = 2130968810;
		public static final int fontStyle = 2130968811;
		public static final int fontWeight = 2130968812;
	}
	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2131034112;
	}
	public static final class color {
		public static final int notification_action_color_filter = 2131099970;
		public static final int notification_icon_bg_color = 2131099971;
		public static final int ripple_material_light = 2131099994;
		public static final int secondary_text_default_material_light = 2131099997;
	}
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131165291;
		public static final int compat_button_inset_vertical_material = 2131165292;
		public static final int compat_button_padding_horizontal_material = 2131165293;
		public static final int compat_button_padding_vertical_material = 2131165294;
		public static final int compat_control_corner_material = 2131165295;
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
	}
	public static final class drawable {
		public static final int notification_action_background = 2131231391;
		public static final int notification_bg = 2131231392;
		public static final int notification_bg_low = 2131231393;
		public static final int notification_bg_low_normal = 2131231394;
		public static final int notification_bg_low_pressed = 2131231395;
		public static final int notification_bg_normal = 2131231396;
		public static final int notification_bg_normal_pressed = 2131231397;
		public static final int notification_icon_background = 2131231398;
		public static final int notification_template_icon_bg = 2131231399;
		public static final int notification_template_icon_low_bg = 2131231400;
		public static final int notification_tile_bg = 2131231401;
		public static final int notify_panel_notification_icon_bg = 2131231402;
	}
	public static final class id {
		public static final int action_container = 2131296274;
		public static final int action_divider = 2131296276;
		public static final int action_image = 2131296278;
		public static final int action_text = 2131296290;
		public static final int actions = 2131296297;
		public static final int async = 2131296328;
		public static final int blocking = 2131296372;
		public static final int chronometer = 2131296437;
		public static final int forever = 2131296713;
		public static final int icon = 2131296755;
		public static final int icon_group = 2131296756;
		public static final int info = 2131296850;
		public static final int italic = 2131296893;
		public static final int line1 = 2131296970;
		public static final int line3 = 2131296971;
		public static final int normal = 2131297165;
		public static final int notification_background = 2131297167;
		public static final int notification_main_column = 2131297168;
		public static final int notification_main_column_container = 2131297169;
		public static final int right_icon = 2131297436;
		public static final int right_side = 2131297437;
		public static final int text = 2131297756;
		public static final int text2 = 2131297757;
		public static final int time = 2131297766;
		public static final int title = 2131297769;
	}
	public static final class integer {
		public static final int google_play_services_version = 2131361800;
		public static final int status_bar_notification_info_maxnum = 2131361804;
	}
	public static final class layout {
		public static final int notification_action = 2131427600;
		public static final int notification_action_tombstone = 2131427601;
		public static final int notification_template_custom_big = 2131427608;
		public static final int notification_template_icon_group = 2131427609;
		public static final int notification_template_part_chronometer = 2131427613;
		public static final int notification_template_part_time = 2131427614;
	}
	public static final class string {
		public static final int app_name = 2131689553;
		public static final int common_google_play_services_unknown_issue = 2131689662;
		public static final int status_bar_notification_info_overflow = 2131691170;
		public static final int tray__authority = 2131691212;
	}
	public static final class style {
		public static final int TextAppearance_Compat_Notification = 2131755307;
		public static final int TextAppearance_Compat_Notification_Info = 2131755308;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131755310;
		public static final int TextAppearance_Compat_Notification_Time = 2131755313;
		public static final int TextAppearance_Compat_Notification_Title = 2131755315;
		public static final int Widget_Compat_NotificationActionContainer = 2131755436;
		public static final int Widget_Compat_NotificationActionText = 2131755437;
	}
	public static final class styleable {
		public static final int[] FontFamily = { 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810 };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968803, 2130968811, 2130968812 };
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_font = 3;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
	}
}
