/*
 * Assigns each layout resource name a fixed integer, ascending in declaration order. The prefixed
 * layouts are consecutive from 2131361827 to 2131361848, while side_bar_layout and webview_layout
 * jump to 2131361888 and 2131361956.
 */
package app.resource;

public final class LayoutRes {
    public static final int dcloud_activity_main_market = 2131361827;
    public static final int dcloud_custom_alert_dialog_layout = 2131361828;
    public static final int dcloud_custom_notification = 2131361829;
    public static final int dcloud_custom_notification_dark = 2131361830;
    public static final int dcloud_custom_notification_mi = 2131361831;
    public static final int dcloud_custom_notification_transparent = 2131361832;
    public static final int dcloud_custom_notification_white = 2131361833;
    public static final int dcloud_dialog = 2131361834;
    public static final int dcloud_image_pick_gallery = 2131361835;
    public static final int dcloud_image_pick_gallery_item = 2131361836;
    public static final int dcloud_loadingview = 2131361837;
    public static final int dcloud_main_test_activity = 2131361838;
    public static final int dcloud_market_fragment_base = 2131361839;
    public static final int dcloud_record_address = 2131361840;
    public static final int dcloud_record_default = 2131361841;
    public static final int dcloud_shortcut_permission_guide_layout = 2131361842;
    /**
     * These two snow progress constants share their names with DrawableRes fields but hold
     * 2131361843 and 2131361844 instead of the drawable values. Static-importing the same simple
     * name from both classes makes any unqualified use a compile-time ambiguity.
     */
    public static final int dcloud_snow_black_progress = 2131361843;
    public static final int dcloud_snow_white_progress = 2131361844;
    public static final int dcloud_streamapp_custom_dialog_layout = 2131361845;
    public static final int dcloud_tabbar_item = 2131361846;
    public static final int dcloud_tabbar_mid = 2131361847;
    public static final int dcloud_weex_debug_progress = 2131361848;
    public static final int side_bar_layout = 2131361888;
    public static final int webview_layout = 2131361956;
}
