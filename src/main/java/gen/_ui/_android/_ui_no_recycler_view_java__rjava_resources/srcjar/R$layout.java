/*
 * Holds int handles for layout resources as public static mutable fields, read through the class
 * name, such as R$layout.dropdown_item. Four fields start at 0x7f010001, and the rest have no
 * initializer and read as 0. None is final, so each read sees the current value, and code may
 * reassign them.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

public class R$layout {
    /**
     * The abc_ fields through abc_tooltip, and custom_dialog after them, read as 0 until assigned.
     */
    public static int abc_action_bar_title_item;
    public static int abc_action_bar_up_container;
    public static int abc_action_menu_item_layout;
    public static int abc_action_menu_layout;
    public static int abc_action_mode_bar;
    public static int abc_action_mode_close_item_material;
    public static int abc_activity_chooser_view;
    public static int abc_activity_chooser_view_list_item;
    public static int abc_alert_dialog_button_bar_material;
    public static int abc_alert_dialog_material;
    public static int abc_alert_dialog_title_material;
    public static int abc_cascading_menu_item_layout;
    public static int abc_dialog_title_material;
    public static int abc_expanded_menu_layout;
    public static int abc_list_menu_item_checkbox;
    public static int abc_list_menu_item_icon;
    public static int abc_list_menu_item_layout;
    public static int abc_list_menu_item_radio;
    public static int abc_popup_menu_header_item_layout;
    public static int abc_popup_menu_item_layout;
    public static int abc_screen_content_include;
    public static int abc_screen_simple;
    public static int abc_screen_simple_overlay_action_mode;
    public static int abc_screen_toolbar;
    public static int abc_search_dropdown_item_icons_2line;
    public static int abc_search_view;
    public static int abc_select_dialog_material;
    public static int abc_tooltip;
    public static int custom_dialog;
    /**
     * custom_toast_layout and the three dropdown_ layouts share 0x7f010001, so dropdown_item and
     * dropdown_window hold the same int.
     */
    public static int custom_toast_layout = 0x7f010001;
    public static int dropdown_footer_wrapper_jellybean = 0x7f010001;
    public static int dropdown_item = 0x7f010001;
    public static int dropdown_window = 0x7f010001;
    /**
     * The notification_, select_dialog_ and support_ fields that close the class default to 0.
     */
    public static int notification_action;
    public static int notification_action_tombstone;
    public static int notification_template_custom_big;
    public static int notification_template_icon_group;
    public static int notification_template_part_chronometer;
    public static int notification_template_part_time;
    public static int select_dialog_item_material;
    public static int select_dialog_multichoice_material;
    public static int select_dialog_singlechoice_material;
    public static int support_simple_spinner_dropdown_item;
}
