/*
 * Maps each animation resource name to a fixed integer, with the eleven values running without a
 * gap from 2130771992 to 2130772002 in declaration order. Being compile-time constants, they are
 * copied into the classes that read them when those classes compile.
 */
package app.resource;

public final class AnimRes {
    public static final int dcloud_page_close_enter = 2130771992;
    public static final int dcloud_page_close_exit = 2130771993;
    public static final int dcloud_page_open_enter = 2130771994;
    public static final int dcloud_page_open_exit = 2130771995;
    public static final int dcloud_slide_in_from_right = 2130771996;
    public static final int dcloud_slide_in_from_top = 2130771997;
    public static final int dcloud_slide_out_to_right = 2130771998;
    public static final int dcloud_slide_out_to_top = 2130771999;
    public static final int dcloud_slide_right_in = 2130772000;
    public static final int dcloud_slide_right_out = 2130772001;
    public static final int dcloud_slide_static = 2130772002;
}
