/*
 * Holds int handles for integer resources. Five fields read as 0, while
 * expand_more_horizontal_rotation_degree and min_screen_width_bucket start at 0x7f010001.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

public class R$integer {
    public static int abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur;
    public static int cancel_button_image_alpha;
    public static int config_tooltipAnimTime;
    public static int expand_more_horizontal_rotation_degree = 0x7f010001;
    public static int min_screen_width_bucket = 0x7f010001;
    public static int status_bar_notification_info_maxnum;
}
