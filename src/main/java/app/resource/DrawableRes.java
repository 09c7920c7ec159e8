/*
 * Lists the integer identifier of each drawable resource, one public constant per drawable name,
 * with values rising by one per entry in declaration order. The prefixed entries fill 2131099780
 * through 2131099835 without a gap. The unprefixed entries resume at 2131099900 and end at
 * 2131099917, leaving an unused span between the two blocks. Every field is a static final int set
 * from a literal, so callers compiled against it embed the number itself. An altered value
 * therefore reaches a caller only after that caller is recompiled.
 */
package app.resource;

public final class DrawableRes {
    public static final int dcloud_about_buttons_bg = 2131099780;
    public static final int dcloud_about_buttons_button_bg = 2131099781;
    /**
     * The actionsheet drawables come in normal and pressed pairs for the bottom, middle, single
     * and top positions. Each pressed value is exactly one above its normal partner, for example
     * 2131099782 and 2131099783 for the bottom pair.
     */
    public static final int dcloud_actionsheet_bottom_normal = 2131099782;
    public static final int dcloud_actionsheet_bottom_pressed = 2131099783;
    public static final int dcloud_actionsheet_middle_normal = 2131099784;
    public static final int dcloud_actionsheet_middle_pressed = 2131099785;
    public static final int dcloud_actionsheet_single_normal = 2131099786;
    public static final int dcloud_actionsheet_single_pressed = 2131099787;
    public static final int dcloud_actionsheet_top_normal = 2131099788;
    public static final int dcloud_actionsheet_top_pressed = 2131099789;
    public static final int dcloud_as_bg_ios6 = 2131099790;
    public static final int dcloud_as_cancel_bt_bg = 2131099791;
    public static final int dcloud_as_other_bt_bg = 2131099792;
    public static final int dcloud_assistan_loc = 2131099793;
    public static final int dcloud_circle_black_progress = 2131099794;
    public static final int dcloud_circle_white_progress = 2131099795;
    public static final int dcloud_debug_shape = 2131099796;
    public static final int dcloud_dialog_shape = 2131099797;
    public static final int dcloud_dialog_shape_bg = 2131099798;
    /**
     * The three image-pick entries take consecutive values 2131099799 to 2131099801, in the order
     * mask, no_media, title_sel.
     */
    public static final int dcloud_image_pick_mask = 2131099799;
    public static final int dcloud_image_pick_no_media = 2131099800;
    public static final int dcloud_image_pick_title_sel = 2131099801;
    public static final int dcloud_left_arrow = 2131099802;
    public static final int dcloud_longding_bg = 2131099803;
    public static final int dcloud_point_dd524d = 2131099804;
    public static final int dcloud_point_f32720 = 2131099805;
    public static final int dcloud_recent = 2131099806;
    public static final int dcloud_record_border = 2131099807;
    public static final int dcloud_record_view_line = 2131099808;
    public static final int dcloud_right_arrow = 2131099809;
    public static final int dcloud_shadow_left = 2131099810;
    public static final int dcloud_shortcut_guide_huawei = 2131099811;
    public static final int dcloud_shortcut_guide_meizu = 2131099812;
    public static final int dcloud_shortcut_guide_xiaomi = 2131099813;
    public static final int dcloud_slt_as_ios7_cancel_bt = 2131099814;
    public static final int dcloud_slt_as_ios7_other_bt_bottom = 2131099815;
    public static final int dcloud_slt_as_ios7_other_bt_middle = 2131099816;
    public static final int dcloud_slt_as_ios7_other_bt_single = 2131099817;
    public static final int dcloud_slt_as_ios7_other_bt_title = 2131099818;
    public static final int dcloud_slt_as_ios7_other_bt_top = 2131099819;
    /**
     * dcloud_snow_black_progress and dcloud_snow_white_progress share their names with two
     * LayoutRes constants that hold different values. For the black one, the values are 2131099821
     * here against 2131361843 there. A reference must therefore be qualified by class to select
     * the drawable rather than the layout.
     */
    public static final int dcloud_snow_black = 2131099820;
    public static final int dcloud_snow_black_progress = 2131099821;
    public static final int dcloud_snow_white = 2131099822;
    public static final int dcloud_snow_white_progress = 2131099823;
    public static final int dcloud_streamapp_about_feedback = 2131099824;
    public static final int dcloud_streamapp_about_first_start_short_cut_checkbox = 2131099825;
    public static final int dcloud_streamapp_about_first_start_short_cut_cheked = 2131099826;
    public static final int dcloud_streamapp_about_first_start_short_cut_normal = 2131099827;
    public static final int dcloud_streamapp_about_right_arrow = 2131099828;
    public static final int dcloud_streamapp_about_share = 2131099829;
    public static final int dcloud_streamapp_about_update = 2131099830;
    public static final int dcloud_streamapp_icon = 2131099831;
    public static final int dcloud_streamapp_icon_appdefault = 2131099832;
    public static final int dcloud_tabbar_badge = 2131099833;
    public static final int dcloud_tabbar_dot = 2131099834;
    public static final int dcloud_webview_activity_title_bg = 2131099835;
    /**
     * offline_pin opens the second block at 2131099900, which is 65 above
     * dcloud_webview_activity_title_bg at 2131099835. No identifier in this class falls between
     * those two values.
     */
    public static final int offline_pin = 2131099900;
    public static final int offline_pin_round = 2131099901;
    public static final int shortcut_permission_guide_bg = 2131099902;
    public static final int shortcut_permission_guide_close = 2131099903;
    public static final int shortcut_permission_guide_play = 2131099904;
    /**
     * The side-bar drawables run from side_bar_bg at 2131099905 to sidebar_shortcut at 2131099916.
     * sidebar_shortcut lacks the underscore after sidebar yet continues the same sequence.
     */
    public static final int side_bar_bg = 2131099905;
    public static final int side_bar_close = 2131099906;
    public static final int side_bar_closebar = 2131099907;
    public static final int side_bar_custom_menu_item_bg = 2131099908;
    public static final int side_bar_custom_menu_item_line = 2131099909;
    public static final int side_bar_custom_menu_item_selected = 2131099910;
    public static final int side_bar_favorite = 2131099911;
    public static final int side_bar_home = 2131099912;
    public static final int side_bar_openbar = 2131099913;
    public static final int side_bar_refresh = 2131099914;
    public static final int side_bar_share = 2131099915;
    public static final int sidebar_shortcut = 2131099916;
    public static final int toast_bg = 2131099917;

}
