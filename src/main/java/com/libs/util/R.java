package com.libs.util;

public final class R{ 

	    public static final class color{
		        public static final int pressed=0x7f050001;
		        public static final int unpressed=0x7f050000;
		        public static final int transparent=0x7f050002;
		        public static final int white=0x7f050003;
	}
   
	public static final class menu {
		public static final int main = 0x7f0d0003;
	}
	
	public static final class id{
		public static final int dialog_cancel=0x7f0901ff;
		public static final int list=0x7f090091;
		public static final int mes=0x7f0902df;
		public static final int line=0x7f090200;
		public static final int progress=0x7f0902de;
		public static final int action_settings = 0x7f090319;
		public static final int dialog_title=0x7f0901fd;
		public static final int dialog_content=0x7f0901fe;
		public static final int dialog_commit=0x7f090201;
		public static final int pull_to_refresh_text=0x7f0902e0;
		public static final int pull_to_refresh_progress=0x7f0902e1;
	}

	public static final class drawable {
		public static final int black=0x7f020030;
		public static final int progress=0x7f020186;
		public static final int _0 = 0x7f020000;
		public static final int _1 = 0x7f020001;
		public static final int _2 = 0x7f020002;
		public static final int _3 = 0x7f020003;
		public static final int _4 = 0x7f020004;
		public static final int _5 = 0x7f020005;
		public static final int _6 = 0x7f020006;
		public static final int _7 = 0x7f020007;
		public static final int black_0 = 0x7f020031;
		public static final int black_1 = 0x7f020032;
		public static final int black_2 = 0x7f020033;
		public static final int black_3 = 0x7f020034;
		public static final int black_4 = 0x7f020035;
		public static final int black_5 = 0x7f020036;
		public static final int black_6 = 0x7f020037;
		public static final int black_7 = 0x7f020038;
		public static final int error = 0x7f02008d;
		public static final int ic_launcher = 0x7f020091;
		public static final int loadinfo = 0x7f02016b;
		public static final int loadinfo2 = 0x7f02016c;
		public static final int mm_trans = 0x7f020174;
		public static final int progress_black = 0x7f020187;
		public static final int selector_list = 0x7f02019e;
		public static final int selector_list_bottom = 0x7f02019f;
		public static final int selector_list_circle = 0x7f0201a0;
		public static final int selector_list_top = 0x7f0201a1;
		public static final int shape_black = 0x7f0201b1;
		public static final int shape_black_bottom = 0x7f0201b2;
		public static final int shape_black_circle = 0x7f0201b3;
		public static final int shape_black_dialog = 0x7f0201b4;
		public static final int shape_black_top = 0x7f0201b5;
		public static final int shape_circle_dialog_bottom = 0x7f0201bd;
		public static final int shape_circle_dialog_bottomleft = 0x7f0201be;
		public static final int shape_circle_dialog_bottomright = 0x7f0201bf;
		public static final int shape_circle_dialog_top = 0x7f0201c0;
		public static final int shape_white = 0x7f0201d4;
		public static final int shape_white_bottom = 0x7f0201d5;
		public static final int shape_white_circle = 0x7f0201d6;
		public static final int shape_white_top = 0x7f0201d7;
		public static final int success = 0x7f0201dc;
		public static final int transparent = 0x7f0201df;
		public static final int wheel_bg = 0x7f0201eb;
		public static final int wheel_buttom = 0x7f0201ec;
		public static final int wheel_top = 0x7f0201ed;
		public static final int wheel_val = 0x7f0201ee;
	}

	public static final class layout {
		public static final int dialog_text = 0x7f030080;
		public static final int progressdialog = 0x7f0300c5;
		public static final int dialog_textcommit = 0x7f030081;
		public static final int mmthemedialog = 0x7f0300bb;
		public static final int pull_to_refresh_headercopy = 0x7f0300c6;
	}
	public static final class dimen {
		public static final int hdpi_10dip=0x7f060006;
		public static final int hdpi_11dip=0x7f060007;
		public static final int hdpi_12dip=0x7f060008;
		public static final int hdpi_13dip=0x7f060009;
		public static final int hdpi_14dip=0x7f06000a;
		public static final int hdpi_15dip=0x7f06000b;
		public static final int hdpi_16dip=0x7f06000c;
		public static final int hdpi_17dip=0x7f06000d;
		public static final int hdpi_18dip=0x7f06000e;
		public static final int hdpi_19dip=0x7f06000f;
		public static final int hdpi_20dip=0x7f060010;
		public static final int hdpi_21dip=0x7f060011;
		public static final int hdpi_22dip=0x7f060012;
		public static final int hdpi_8dip=0x7f060004;
		public static final int hdpi_4dip=0x7f060003;
		public static final int hdpi_9dip=0x7f060005;
		public static final int activity_vertical_margin = 0x7f060001;
		public static final int progress_size=0x7f060002;
		public static final int activity_horizontal_margin = 0x7f060000;
	}
	public static final class style {
		public static final int MMTheme_DataSheet = 0x7f080003;
		public static final int MMTheme_DataSheet_Progress = 0x7f080002;
		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;
	}
	public final static class string {
		public static final int app_name = 0x7f070000;
		public static final int action_settings=0x7f070001;
		public static final int hello_world = 0x7f070002;
		public static final int app_cancel = 0x7f070003;
		public static final int pull_to_refresh_pull_label = 0x7f070004;
		public static final int pull_to_refresh_release_label = 0x7f070005;
		public static final int pull_to_refresh_refreshing_label = 0x7f070006;
		public static final int pull_to_refresh_tap_label = 0x7f070007;

	}
}
