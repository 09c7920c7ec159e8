/*
 * Gives every view id name its own fixed integer, with values ascending in declaration order from
 * back at 2131165269 to webview at 2131165801. Many values between entries are left unused. As
 * compile-time constants, the numbers are copied into calling classes when those compile, so a
 * renumbered entry reaches a caller only after that caller is recompiled.
 */
package app.resource;

public final class IdRes {
    public static final int back = 2131165269;
    public static final int bgImg = 2131165272;
    public static final int bottom_content_layout = 2131165275;
    public static final int cancel = 2131165279;
    public static final int checkbox = 2131165288;
    public static final int close = 2131165293;
    public static final int content = 2131165297;
    public static final int contentWrapper = 2131165299;
    public static final int customLayout = 2131165303;
    /**
     * The six dialog ids btn1, btn2, icon, msg, rootview and title are consecutive, from
     * 2131165309 to 2131165314.
     */
    public static final int dcloud_dialog_btn1 = 2131165309;
    public static final int dcloud_dialog_btn2 = 2131165310;
    public static final int dcloud_dialog_icon = 2131165311;
    public static final int dcloud_dialog_msg = 2131165312;
    public static final int dcloud_dialog_rootview = 2131165313;
    public static final int dcloud_dialog_title = 2131165314;
    /**
     * The guide ids take 2131165315 through 2131165319, and the three loading-related ids continue
     * directly at 2131165320 to 2131165322.
     */
    public static final int dcloud_guide_close = 2131165315;
    public static final int dcloud_guide_gifview = 2131165316;
    public static final int dcloud_guide_play = 2131165317;
    public static final int dcloud_guide_play_layout = 2131165318;
    public static final int dcloud_guide_tip = 2131165319;
    public static final int dcloud_iv_loading = 2131165320;
    public static final int dcloud_pb_loading = 2131165321;
    public static final int dcloud_pd_root = 2131165322;
    /**
     * The record ids from dcloud_record_address_view_1 to dcloud_record_view_2 fill 2131165323
     * through 2131165335 without a gap. Their numbered suffixes _1, _2, _3 follow the same order
     * as their values.
     */
    public static final int dcloud_record_address_view_1 = 2131165323;
    public static final int dcloud_record_address_view_2 = 2131165324;
    public static final int dcloud_record_address_view_3 = 2131165325;
    public static final int dcloud_record_arrow_left = 2131165326;
    public static final int dcloud_record_arrow_left_layout = 2131165327;
    public static final int dcloud_record_arrow_right = 2131165328;
    public static final int dcloud_record_arrow_right_layout = 2131165329;
    public static final int dcloud_record_arrows = 2131165330;
    public static final int dcloud_record_line_1 = 2131165331;
    public static final int dcloud_record_line_2 = 2131165332;
    public static final int dcloud_record_scroll_view = 2131165333;
    public static final int dcloud_record_view_1 = 2131165334;
    public static final int dcloud_record_view_2 = 2131165335;
    public static final int dcloud_tv_loading = 2131165336;
    public static final int dcloud_view_seaparator = 2131165337;
    public static final int debugTV = 2131165338;
    public static final int delete = 2131165341;
    public static final int favoriteIcon = 2131165360;
    public static final int gridGallery = 2131165426;
    public static final int guide_title = 2131165429;
    public static final int image = 2131165435;
    public static final int imgNoMedia = 2131165436;
    public static final int imgQueue = 2131165437;
    public static final int imgQueueMask = 2131165438;
    public static final int itemBadge = 2131165450;
    public static final int itemDot = 2131165451;
    public static final int leftLayout = 2131165465;
    public static final int ll_title_bar = 2131165470;
    public static final int logs = 2131165472;
    public static final int menu = 2131165474;
    public static final int midBTN = 2131165476;
    public static final int pager = 2131165490;
    public static final int progressBar = 2131165495;
    public static final int query_page = 2131165498;
    public static final int refresh = 2131165500;
    public static final int rightLayout = 2131165502;
    public static final int rl_notification = 2131165505;
    public static final int root = 2131165507;
    public static final int set_priority = 2131165525;
    /**
     * The nine side-bar ids take 2131165530 through 2131165538 consecutively, in the same order as
     * their names.
     */
    public static final int sideBarButtonsLayout = 2131165530;
    public static final int sideBarCloseLayout = 2131165531;
    public static final int sideBarFavoriteLayout = 2131165532;
    public static final int sideBarHomeLayout = 2131165533;
    public static final int sideBarOpenOrCloseIV = 2131165534;
    public static final int sideBarOpenOrCloseLayout = 2131165535;
    public static final int sideBarOpenOrCloseTipIV = 2131165536;
    public static final int sideBarReFreshLayout = 2131165537;
    public static final int sideBarShareLayout = 2131165538;
    public static final int start_manage = 2131165549;
    public static final int status_bar_view = 2131165551;
    public static final int sure = 2131165554;
    /**
     * The value of tabN equals 2131165555 + N for N from 0 to 3. tabIV follows at 2131165559, but
     * tabTV sits at 2131165561 and skips 2131165560, so that arithmetic does not extend past tab3.
     */
    public static final int tab0 = 2131165555;
    public static final int tab1 = 2131165556;
    public static final int tab2 = 2131165557;
    public static final int tab3 = 2131165558;
    public static final int tabIV = 2131165559;
    public static final int tabTV = 2131165561;
    public static final int text = 2131165572;
    public static final int text_bar = 2131165577;
    public static final int time = 2131165578;
    public static final int title = 2131165580;
    public static final int titleBtn = 2131165581;
    /**
     * tvTitleText at 2131165771 sits 190 above titleBtn at 2131165581, the widest gap between
     * neighbouring values in this class.
     */
    public static final int tvTitleText = 2131165771;
    public static final int webview = 2131165801;
}
