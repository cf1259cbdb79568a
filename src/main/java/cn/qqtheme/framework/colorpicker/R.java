package cn.qqtheme.framework.colorpicker;

public final class R {
    public static final class style {
        public static final int Animation_Popup=0x7f0a008e;
    }
    public static final class drawable {
        public static final int color_picker_cursor_bottom=0x7f0200b5;
        public static final int color_picker_cursor_top=0x7f0200b6;
    }
}
