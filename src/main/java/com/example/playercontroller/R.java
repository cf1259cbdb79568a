package com.example.playercontroller;

public final class R {
	public static final class style{
		public static final int AppBaseTheme=0x7f0a008f;
		public static final int AppTheme=0x7f0a0090;
	}
	public static final class string{
		public static final int action_live_used_time=0x7f070095;
		public static final int action_settings=0x7f070096;
		public static final int app_name=0x7f070098;	
		public static final int hello_world=0x7f0700a6;	
	}
	public static final class drawable{
		public static final int ic_launcher=0x7f02010c;
	}
	public static final class dimen{
		public static final int activity_horizontal_margin=0x7f090020;
		public static final int activity_vertical_margin=0x7f090057;
	}
}
