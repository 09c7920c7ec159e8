/*
 * Gives each style and theme name an integer identifier, ascending in declaration order in groups:
 * 2131623939–2131623940, 2131624105–2131624107, 2131624110–2131624114, 2131624229, 2131624239 and
 * 2131624322–2131624326. Names beginning with a capital letter hold the lower values and the five
 * lowercase names hold the highest, so value order follows a case-sensitive alphabetical order of
 * names.
 */
package app.resource;

public final class StyleRes {
    public static final int ActionSheetStyleIOS6 = 2131623939;
    public static final int ActionSheetStyleIOS7 = 2131623940;
    public static final int DCloudTheme = 2131624105;
    public static final int DeviceDefault = 2131624106;
    public static final int DeviceDefault_Light = 2131624107;
    public static final int NotificationText = 2131624110;
    public static final int NotificationText_Dark = 2131624111;
    public static final int NotificationTitle = 2131624112;
    public static final int NotificationTitle_Dark = 2131624113;
    public static final int OpenStreamAppTransferActivityTheme = 2131624114;
    public static final int ThemeNoTitleBar = 2131624229;
    public static final int TranslucentTheme = 2131624239;
    public static final int dcloud_anim_dialog_window_in_out = 2131624322;
    public static final int dcloud_defalut_dialog = 2131624323;
    public static final int featureLossDialog = 2131624324;
    public static final int streamDelete19Dialog = 2131624325;
    public static final int textAppearance = 2131624326;
}
