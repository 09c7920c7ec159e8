/*
 * Provides the integer identifier of each string resource, ascending with declaration order.
 * app_name at 2131558427 stands apart, then the prefixed strings and in_package run without a gap
 * from 2131558479 to 2131558488, and stream_my follows at 2131558500.
 */
package app.resource;

public final class StringRes {
    public static final int app_name = 2131558427;
    public static final int dcloud_choose_an_action = 2131558479;
    public static final int dcloud_gallery_app_name = 2131558480;
    public static final int dcloud_package_name_base_application = 2131558481;
    public static final int dcloud_permission_read_phone_state_message = 2131558482;
    public static final int dcloud_permission_write_external_storage_message = 2131558483;
    public static final int dcloud_privacy_prompt_accept_button_text = 2131558484;
    public static final int dcloud_privacy_prompt_message = 2131558485;
    public static final int dcloud_privacy_prompt_title = 2131558486;
    public static final int dcloud_sync_debug_message = 2131558487;
    public static final int in_package = 2131558488;
    public static final int stream_my = 2131558500;
}
