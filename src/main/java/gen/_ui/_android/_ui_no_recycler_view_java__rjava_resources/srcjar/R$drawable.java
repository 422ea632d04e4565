/*
 * Holds int handles for drawable resources as public static mutable fields, read through the class
 * name, such as R$drawable.popup_bg. Fields without an initializer read as 0, and those with one
 * start at 0x7f010001. None is final, so each use reads the current value, and any code can assign
 * a new one first. The class declares nothing else and follows the same pattern as R$dimen in this
 * package.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

/**
 * This top-level class has a dollar sign in its name and is referred to as R$drawable directly.
 * Its non-final fields cannot serve as switch case labels.
 */
public class R$drawable {
    /**
     * The abc_ fields down to abc_vector_test have no initializer and read as 0, so any two of
     * them compare equal until code assigns distinct values.
     */
    public static int abc_ab_share_pack_mtrl_alpha;
    public static int abc_action_bar_item_background_material;
    public static int abc_btn_borderless_material;
    public static int abc_btn_check_material;
    public static int abc_btn_check_material_anim;
    public static int abc_btn_check_to_on_mtrl_000;
    public static int abc_btn_check_to_on_mtrl_015;
    public static int abc_btn_colored_material;
    public static int abc_btn_default_mtrl_shape;
    public static int abc_btn_radio_material;
    public static int abc_btn_radio_material_anim;
    public static int abc_btn_radio_to_on_mtrl_000;
    public static int abc_btn_radio_to_on_mtrl_015;
    public static int abc_btn_switch_to_on_mtrl_00001;
    public static int abc_btn_switch_to_on_mtrl_00012;
    public static int abc_cab_background_internal_bg;
    public static int abc_cab_background_top_material;
    public static int abc_cab_background_top_mtrl_alpha;
    public static int abc_control_background_material;
    public static int abc_dialog_material_background;
    public static int abc_edit_text_material;
    public static int abc_ic_ab_back_material;
    public static int abc_ic_arrow_drop_right_black_24dp;
    public static int abc_ic_clear_material;
    public static int abc_ic_commit_search_api_mtrl_alpha;
    public static int abc_ic_go_search_api_material;
    public static int abc_ic_menu_copy_mtrl_am_alpha;
    public static int abc_ic_menu_cut_mtrl_alpha;
    public static int abc_ic_menu_overflow_material;
    public static int abc_ic_menu_paste_mtrl_am_alpha;
    public static int abc_ic_menu_selectall_mtrl_alpha;
    public static int abc_ic_menu_share_mtrl_alpha;
    public static int abc_ic_search_api_material;
    public static int abc_ic_voice_search_api_material;
    public static int abc_item_background_holo_dark;
    public static int abc_item_background_holo_light;
    public static int abc_list_divider_material;
    public static int abc_list_divider_mtrl_alpha;
    public static int abc_list_focused_holo;
    public static int abc_list_longpressed_holo;
    public static int abc_list_pressed_holo_dark;
    public static int abc_list_pressed_holo_light;
    public static int abc_list_selector_background_transition_holo_dark;
    public static int abc_list_selector_background_transition_holo_light;
    public static int abc_list_selector_disabled_holo_dark;
    public static int abc_list_selector_disabled_holo_light;
    public static int abc_list_selector_holo_dark;
    public static int abc_list_selector_holo_light;
    public static int abc_menu_hardkey_panel_mtrl_mult;
    public static int abc_popup_background_mtrl_mult;
    public static int abc_ratingbar_indicator_material;
    public static int abc_ratingbar_material;
    public static int abc_ratingbar_small_material;
    public static int abc_scrubber_control_off_mtrl_alpha;
    public static int abc_scrubber_control_to_pressed_mtrl_000;
    public static int abc_scrubber_control_to_pressed_mtrl_005;
    public static int abc_scrubber_primary_mtrl_alpha;
    public static int abc_scrubber_track_mtrl_alpha;
    public static int abc_seekbar_thumb_material;
    public static int abc_seekbar_tick_mark_material;
    public static int abc_seekbar_track_material;
    public static int abc_spinner_mtrl_am_alpha;
    public static int abc_spinner_textfield_background_material;
    public static int abc_star_black_48dp;
    public static int abc_star_half_black_48dp;
    public static int abc_switch_thumb_material;
    public static int abc_switch_track_mtrl_alpha;
    public static int abc_tab_indicator_material;
    public static int abc_tab_indicator_mtrl_alpha;
    public static int abc_text_cursor_material;
    public static int abc_text_select_handle_left_mtrl;
    public static int abc_text_select_handle_middle_mtrl;
    public static int abc_text_select_handle_right_mtrl;
    public static int abc_textfield_activated_mtrl_alpha;
    public static int abc_textfield_default_mtrl_alpha;
    public static int abc_textfield_search_activated_mtrl_alpha;
    public static int abc_textfield_search_default_mtrl_alpha;
    public static int abc_textfield_search_material;
    public static int abc_vector_test;
    /**
     * The btn_checkbox_ fields also default to 0.
     */
    public static int btn_checkbox_checked_mtrl;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static int btn_checkbox_unchecked_mtrl;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation;
    /**
     * btn_close is the first field in this class set to 0x7f010001, and it shares that value with
     * every other initialized field here.
     */
    public static int btn_close = 0x7f010001;
    /**
     * Unlike btn_close just above, the btn_radio_ fields have no initializer and read as 0.
     */
    public static int btn_radio_off_mtrl;
    public static int btn_radio_off_to_on_mtrl_animation;
    public static int btn_radio_on_mtrl;
    public static int btn_radio_on_to_off_mtrl_animation;
    /**
     * custom_toast_background through menu_bg_baseline start at 0x7f010001. For example,
     * ic_expand_less_black_24dp and ic_expand_more_black_24dp hold the same int and cannot be told
     * apart by value.
     */
    public static int custom_toast_background = 0x7f010001;
    public static int dialog_bg_baseline = 0x7f010001;
    public static int drag_handlebar = 0x7f010001;
    public static int drag_shadow_background = 0x7f010001;
    public static int ic_apps_blue_24dp = 0x7f010001;
    public static int ic_expand_less_black_24dp = 0x7f010001;
    public static int ic_expand_more_black_24dp = 0x7f010001;
    public static int ic_expand_more_horizontal_black_24dp = 0x7f010001;
    public static int ic_globe_24dp = 0x7f010001;
    public static int menu_bg_baseline = 0x7f010001;
    /**
     * The notification_ and notify_panel_ fields default to 0.
     */
    public static int notification_action_background;
    public static int notification_bg;
    public static int notification_bg_low;
    public static int notification_bg_low_normal;
    public static int notification_bg_low_pressed;
    public static int notification_bg_normal;
    public static int notification_bg_normal_pressed;
    public static int notification_icon_background;
    public static int notification_template_icon_bg;
    public static int notification_template_icon_low_bg;
    public static int notification_tile_bg;
    public static int notify_panel_notification_icon_bg;
    /**
     * popup_bg starts at 0x7f010001, like the other initialized fields.
     */
    public static int popup_bg = 0x7f010001;
    /**
     * test_level_drawable and the two tooltip_frame_ fields read as 0 until assigned.
     */
    public static int test_level_drawable;
    public static int tooltip_frame_dark;
    public static int tooltip_frame_light;
    /**
     * Both transition_ fields start at 0x7f010001, so
     * transition_expand_less_expand_more_black_24dp and
     * transition_expand_more_expand_less_black_24dp compare equal.
     */
    public static int transition_expand_less_expand_more_black_24dp = 0x7f010001;
    public static int transition_expand_more_expand_less_black_24dp = 0x7f010001;
}
