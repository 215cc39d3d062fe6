package com.android.databinding.library;

public final class R {
	private R() {}

	public static final class attr {
		public static final int font = 2130903249;
		public static final int fontProviderAuthority = 2130903251;
		public static final int fontProviderCerts = 2130903252;
		public static final int fontProviderFetchStrategy = 2130903253;
		public static final int fontProviderFetchTimeout = 2130903254;
		public static final int fontProviderPackage = 2130903255;
		public static final int fontProviderQuery = 2130903256;
		public static final int fontStyle = 2130903257;
		public static final int fontWeight = 2130903259;
		private attr() {}
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2130968576;
		private bool() {}
	}

	public static final class color {
		public static final int notification_action_color_filter = 2131034222;
		public static final int notification_icon_bg_color = 2131034223;
		public static final int ripple_material_light = 2131034234;
		public static final int secondary_text_default_material_light = 2131034236;
		private color() {}
	}

	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131099726;
		public static final int compat_button_inset_vertical_material = 2131099727;
		public static final int compat_button_padding_horizontal_material = 2131099728;
		public static final int compat_button_padding_vertical_material = 2131099729;
		public static final int compat_control_corner_material = 2131099730;
		public static final int notification_action_icon_size = 2131099846;
		public static final int notification_action_text_size = 2131099847;
		public static final int notification_big_circle_margin = 2131099848;
		public static final int notification_content_margin_start = 2131099849;
		public static final int notification_large_icon_height = 2131099850;
		public static final int notification_large_icon_width = 2131099851;
		public static final int notification_main_column_padding_top = 2131099852;
		public static final int notification_media_narrow_margin = 2131099853;
		public static final int notification_right_icon_size = 2131099854;
		public static final int notification_right_side_padding_top = 2131099855;
		public static final int notification_small_icon_background_padding = 2131099856;
		public static final int notification_small_icon_size_as_large = 2131099857;
		public static final int notification_subtext_size = 2131099858;
		public static final int notification_top_pad = 2131099859;
		public static final int notification_top_pad_large_text = 2131099860;
		private dimen() {}
	}

	public static final class drawable {
		public static final int notification_action_background = 2131165321;
		public static final int notification_bg = 2131165322;
		public static final int notification_bg_low = 2131165323;
		public static final int notification_bg_low_normal = 2131165324;
		public static final int notification_bg_low_pressed = 2131165325;
		public static final int notification_bg_normal = 2131165326;
		public static final int notification_bg_normal_pressed = 2131165327;
		public static final int notification_icon_background = 2131165328;
		public static final int notification_template_icon_bg = 2131165329;
		public static final int notification_template_icon_low_bg = 2131165330;
		public static final int notification_tile_bg = 2131165331;
		public static final int notify_panel_notification_icon_bg = 2131165332;
		private drawable() {}
	}

	public static final class id {
		public static final int action_container = 2131230734;
		public static final int action_divider = 2131230736;
		public static final int action_image = 2131230737;
		public static final int action_text = 2131230743;
		public static final int actions = 2131230744;
		public static final int async = 2131230751;
		public static final int blocking = 2131230756;
		public static final int dataBinding = 2131230784;
		public static final int chronometer = 2131230774;
		public static final int forever = 2131230809;
		public static final int icon = 2131230815;
		public static final int icon_group = 2131230816;
		public static final int info = 2131230819;
		public static final int italic = 2131230821;
		public static final int line1 = 2131230827;
		public static final int line3 = 2131230828;
		public static final int normal = 2131230914;
		public static final int notification_background = 2131230915;
		public static final int notification_main_column = 2131230916;
		public static final int notification_main_column_container = 2131230917;
		public static final int right_icon = 2131230935;
		public static final int right_side = 2131230936;
		public static final int text = 2131230988;
		public static final int text2 = 2131230989;
		public static final int time = 2131230998;
		public static final int title = 2131231000;
		private id() {}
	}

	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 2131296270;
		private integer() {}
	}

	public static final class layout {
		public static final int notification_action = 2131427404;
		public static final int notification_action_tombstone = 2131427405;
		public static final int notification_template_custom_big = 2131427412;
		public static final int notification_template_icon_group = 2131427413;
		public static final int notification_template_part_chronometer = 2131427417;
		public static final int notification_template_part_time = 2131427418;
		private layout() {}
	}

	public static final class string {
		public static final int status_bar_notification_info_overflow = 2131492932;
		private string() {}
	}

	public static final class style {
		public static final int TextAppearance_Compat_Notification = 2131558682;
		public static final int TextAppearance_Compat_Notification_Info = 2131558683;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131558685;
		public static final int TextAppearance_Compat_Notification_Time = 2131558688;
		public static final int TextAppearance_Compat_Notification_Title = 2131558690;
		public static final int Widget_Compat_NotificationActionContainer = 2131558857;
		public static final int Widget_Compat_NotificationActionText = 2131558858;
		private style() {}
	}

	public static final class styleable {
		/** Attributes that can be used with a FontFamily. */
		public static final int[] FontFamily = {
			0x7f0300d3, 0x7f0300d4, 0x7f0300d5, 0x7f0300d6,
			0x7f0300d7, 0x7f0300d8
		};
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		/** Attributes that can be used with a FontFamilyFont. */
		public static final int[] FontFamilyFont = {
			0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
			0x01010570, 0x7f0300d1, 0x7f0300d9, 0x7f0300da,
			0x7f0300db, 0x7f0301fe
		};
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
		private styleable() {}
	}

}
