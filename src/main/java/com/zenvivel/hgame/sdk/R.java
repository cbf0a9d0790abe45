package com.zenvivel.hgame.sdk;

public final class R {
	public static final class drawable {
		public static int btn_close = 0x7f020007;
		public static int btn_left = 0x7f02000c;
		public static int btn_right = 0x7f02000f;
		public static int btn_toolbar_reload = 0x7f020010;
		public static int eb_back_normal = 0x7f02001e;
		public static int ic_launcher = 0x7f02002d;
		public static int load_page = 0x7f02006f;
		public static int menu_bg = 0x7f02007a;
		public static int textbox = 0x7f02009f;
	}

	public static final class layout {
		public static int popup_window_layout = 0x7f030051;
		public static int title_bar_nav = 0x7f030059;
		public static int titlr_bar_main = 0x7f03005a;
	}

	public static final class id {
		public static int back_button = 0x7f0c017d;
		public static int ext_menu_items = 0x7f0c0161;
		public static int forward_button = 0x7f0c0180;
		public static int menu_item_open_browser = 0x7f0c0162;
		public static int menu_item_refresh = 0x7f0c0160;
		public static int menu_item_title_bar = 0x7f0c0163;
		public static int menu_item_title_bar_text = 0x7f0c0164;
		public static int right_button = 0x7f0c017f;
		public static int url = 0x7f0c017e;
	}

	public static final class string {
		public static int app_name = 0x7f060000;
	}

}
