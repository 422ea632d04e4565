/*
 * Holds int handles for dimension resources as public static fields in one flat class, read by
 * other code through the class name, such as R$dimen.toast_elevation. The class declares no
 * methods and no constructor, so Java supplies a public no-argument one, but no instance is needed
 * because every field is static. Each field is a mutable int rather than a constant. Fields with
 * no initializer start at 0, and every field with an initializer starts at 0x7f010001. Because
 * none is final, each use reads the current value, and any code may assign a new value before that
 * read.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

/**
 * The dollar sign is a legal Java identifier character, so this top-level class is named in source
 * exactly as written, for example R$dimen.abc_switch_padding. Since the fields are not final they
 * are not constant expressions, so they cannot appear as case labels in a switch, and comparisons
 * against them need if/else chains instead.
 */
public class R$dimen {
    /**
     * The abc_ fields from here through abc_text_size_title_material_toolbar have no initializer,
     * so each reads as 0 until some code assigns it. A caller that passes one of them on unchanged
     * therefore passes 0, and any two of them compare equal.
     */
    public static int abc_action_bar_content_inset_material;
    public static int abc_action_bar_content_inset_with_nav;
    public static int abc_action_bar_default_height_material;
    public static int abc_action_bar_default_padding_end_material;
    public static int abc_action_bar_default_padding_start_material;
    public static int abc_action_bar_elevation_material;
    public static int abc_action_bar_icon_vertical_padding_material;
    public static int abc_action_bar_overflow_padding_end_material;
    public static int abc_action_bar_overflow_padding_start_material;
    public static int abc_action_bar_stacked_max_height;
    public static int abc_action_bar_stacked_tab_max_width;
    public static int abc_action_bar_subtitle_bottom_margin_material;
    public static int abc_action_bar_subtitle_top_margin_material;
    public static int abc_action_button_min_height_material;
    public static int abc_action_button_min_width_material;
    public static int abc_action_button_min_width_overflow_material;
    public static int abc_alert_dialog_button_bar_height;
    public static int abc_alert_dialog_button_dimen;
    public static int abc_button_inset_horizontal_material;
    public static int abc_button_inset_vertical_material;
    public static int abc_button_padding_horizontal_material;
    public static int abc_button_padding_vertical_material;
    public static int abc_cascading_menus_min_smallest_width;
    public static int abc_config_prefDialogWidth;
    public static int abc_control_corner_material;
    public static int abc_control_inset_material;
    public static int abc_control_padding_material;
    public static int abc_dialog_corner_radius_material;
    public static int abc_dialog_fixed_height_major;
    public static int abc_dialog_fixed_height_minor;
    public static int abc_dialog_fixed_width_major;
    public static int abc_dialog_fixed_width_minor;
    public static int abc_dialog_list_padding_bottom_no_buttons;
    public static int abc_dialog_list_padding_top_no_title;
    public static int abc_dialog_min_width_major;
    public static int abc_dialog_min_width_minor;
    public static int abc_dialog_padding_material;
    public static int abc_dialog_padding_top_material;
    public static int abc_dialog_title_divider_material;
    public static int abc_disabled_alpha_material_dark;
    public static int abc_disabled_alpha_material_light;
    public static int abc_dropdownitem_icon_width;
    public static int abc_dropdownitem_text_padding_left;
    public static int abc_dropdownitem_text_padding_right;
    public static int abc_edit_text_inset_bottom_material;
    public static int abc_edit_text_inset_horizontal_material;
    public static int abc_edit_text_inset_top_material;
    public static int abc_floating_window_z;
    public static int abc_list_item_height_large_material;
    public static int abc_list_item_height_material;
    public static int abc_list_item_height_small_material;
    public static int abc_list_item_padding_horizontal_material;
    public static int abc_panel_menu_list_width;
    public static int abc_progress_bar_height_material;
    public static int abc_search_view_preferred_height;
    public static int abc_search_view_preferred_width;
    public static int abc_seekbar_track_background_height_material;
    public static int abc_seekbar_track_progress_height_material;
    public static int abc_select_dialog_padding_start_material;
    public static int abc_star_big;
    public static int abc_star_medium;
    public static int abc_star_small;
    public static int abc_switch_padding;
    public static int abc_text_size_body_1_material;
    public static int abc_text_size_body_2_material;
    public static int abc_text_size_button_material;
    public static int abc_text_size_caption_material;
    public static int abc_text_size_display_1_material;
    public static int abc_text_size_display_2_material;
    public static int abc_text_size_display_3_material;
    public static int abc_text_size_display_4_material;
    public static int abc_text_size_headline_material;
    public static int abc_text_size_large_material;
    public static int abc_text_size_medium_material;
    public static int abc_text_size_menu_header_material;
    public static int abc_text_size_menu_material;
    public static int abc_text_size_small_material;
    public static int abc_text_size_subhead_material;
    public static int abc_text_size_subtitle_material_toolbar;
    public static int abc_text_size_title_material;
    public static int abc_text_size_title_material_toolbar;
    /**
     * From here, button_bg_vertical_inset through chrome_bullet_leading_offset all start at
     * 0x7f010001. Since several fields share this one value, code that maps a value back to a
     * field, or keeps a map keyed by these ints, cannot tell them apart; for example,
     * button_min_width and card_elevation compare equal.
     */
    public static int button_bg_vertical_inset = 0x7f010001;
    public static int button_compat_corner_radius = 0x7f010001;
    public static int button_min_width = 0x7f010001;
    public static int button_outlined_border_width = 0x7f010001;
    public static int card_elevation = 0x7f010001;
    public static int chrome_bullet_gap = 0x7f010001;
    public static int chrome_bullet_leading_offset = 0x7f010001;
    /**
     * The compat_ fields, like the abc_ ones, have no initializer and hold 0 until assigned, so
     * they also compare equal to each other.
     */
    public static int compat_button_inset_horizontal_material;
    public static int compat_button_inset_vertical_material;
    public static int compat_button_padding_horizontal_material;
    public static int compat_button_padding_vertical_material;
    public static int compat_control_corner_material;
    public static int compat_notification_large_icon_max_height;
    public static int compat_notification_large_icon_max_width;
    /**
     * config_min_scaling_span and the default_ fields that follow all start at 0x7f010001 too. As
     * a result, default_elevation_0 through default_elevation_6 do not differ in value, and the
     * digit in each name does not order them numerically.
     */
    public static int config_min_scaling_span = 0x7f010001;
    public static int default_disabled_alpha = 0x7f010001;
    public static int default_elevation_0 = 0x7f010001;
    public static int default_elevation_1 = 0x7f010001;
    public static int default_elevation_2 = 0x7f010001;
    public static int default_elevation_3 = 0x7f010001;
    public static int default_elevation_4 = 0x7f010001;
    public static int default_elevation_5 = 0x7f010001;
    public static int default_elevation_6 = 0x7f010001;
    public static int default_focused_alpha = 0x7f010001;
    public static int default_focused_hovered_alpha = 0x7f010001;
    public static int default_hovered_alpha = 0x7f010001;
    public static int default_icon_pressed_alpha = 0x7f010001;
    public static int default_pressed_alpha = 0x7f010001;
    public static int default_ripple_background_border_size = 0x7f010001;
    public static int default_shadow_length_elev_2 = 0x7f010001;
    /**
     * These two disabled_alpha_ fields have no initializer and read as 0.
     */
    public static int disabled_alpha_material_dark;
    public static int disabled_alpha_material_light;
    /**
     * divider_height through headline_size_leading start at 0x7f010001, the same value as the
     * earlier initialized fields.
     */
    public static int divider_height = 0x7f010001;
    public static int drag_shadow_border_corner_radius = 0x7f010001;
    public static int drag_shadow_border_size = 0x7f010001;
    public static int drag_shadow_max_size_to_window_ratio = 0x7f010001;
    public static int drag_shadow_min_size = 0x7f010001;
    public static int drag_shadow_resize_ratio = 0x7f010001;
    public static int dropdown_elevation = 0x7f010001;
    public static int dropdown_icon_margin = 0x7f010001;
    public static int dropdown_item_divider_height = 0x7f010001;
    public static int dropdown_item_height = 0x7f010001;
    public static int dropdown_item_label_margin = 0x7f010001;
    public static int dropdown_vertical_margin = 0x7f010001;
    public static int headline_size = 0x7f010001;
    public static int headline_size_leading = 0x7f010001;
    /**
     * The highlight_ and hint_ fields default to 0.
     */
    public static int highlight_alpha_material_colored;
    public static int highlight_alpha_material_dark;
    public static int highlight_alpha_material_light;
    public static int hint_alpha_material_dark;
    public static int hint_alpha_material_light;
    public static int hint_pressed_alpha_material_dark;
    public static int hint_pressed_alpha_material_light;
    /**
     * The menu_footer_ fields and min_touch_target_size start at 0x7f010001.
     */
    public static int menu_footer_chip_end_padding = 0x7f010001;
    public static int menu_footer_chip_icon_size = 0x7f010001;
    public static int menu_footer_chip_vertical_inset = 0x7f010001;
    public static int min_touch_target_size = 0x7f010001;
    /**
     * The notification_ fields through notification_top_pad_large_text have no initializer and
     * read as 0.
     */
    public static int notification_action_icon_size;
    public static int notification_action_text_size;
    public static int notification_big_circle_margin;
    public static int notification_content_margin_start;
    public static int notification_large_icon_height;
    public static int notification_large_icon_width;
    public static int notification_main_column_padding_top;
    public static int notification_media_narrow_margin;
    public static int notification_right_icon_size;
    public static int notification_right_side_padding_top;
    public static int notification_small_icon_background_padding;
    public static int notification_small_icon_size_as_large;
    public static int notification_subtext_size;
    public static int notification_top_pad;
    public static int notification_top_pad_large_text;
    /**
     * popup_bg_corner_radius, the text_size_ pairs and toast_elevation start at 0x7f010001, so
     * each size and its _leading partner hold the same int.
     */
    public static int popup_bg_corner_radius = 0x7f010001;
    public static int text_size_large = 0x7f010001;
    public static int text_size_large_leading = 0x7f010001;
    public static int text_size_medium = 0x7f010001;
    public static int text_size_medium_leading = 0x7f010001;
    public static int text_size_small = 0x7f010001;
    public static int text_size_small_leading = 0x7f010001;
    public static int toast_elevation = 0x7f010001;
    /**
     * The tooltip_ fields that close the class default to 0. Unless code reassigns them, every
     * field in this class therefore reads as either 0 or 0x7f010001.
     */
    public static int tooltip_corner_radius;
    public static int tooltip_horizontal_padding;
    public static int tooltip_margin;
    public static int tooltip_precise_anchor_extra_offset;
    public static int tooltip_precise_anchor_threshold;
    public static int tooltip_vertical_padding;
    public static int tooltip_y_offset_non_touch;
    public static int tooltip_y_offset_touch;
}
