/*
 * Maps each named drawable to an int identifier held in a public static final field, so other code
 * can name a drawable through a compile-time constant rather than a string. The class has no state
 * beyond these constants and no behaviour: a caller reads a field and passes its value to whatever
 * API accepts a drawable resource id. Each field is a constant expression, so the Java compiler
 * copies its value into every class that reads it. Changing a number here therefore does not reach
 * classes compiled earlier until they are recompiled too.
 */
package me.jessyan.autosize;

/**
 * The class is final and its only constructor is private, so it can be neither instantiated nor
 * subclassed; the fields are reached only statically, for example R$drawable.abc_vector_test.
 */
public final class R$drawable {
  /**
   * Fields run in alphabetical order of name, and their values rise strictly from top to bottom,
   * so no two fields share an id. Every value here also shares the same upper 16 bits, 0x7f08.
   * Because these are compile-time constants, they can serve as case labels in a switch over an
   * id.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08004f;
  public static final int abc_action_bar_item_background_material = 0x7f080050;
  public static final int abc_btn_borderless_material = 0x7f080051;
  public static final int abc_btn_check_material = 0x7f080052;
  public static final int abc_btn_check_material_anim = 0x7f080053;
  /**
   * The numeric suffixes _000 and _015 are part of the names and sort as text, as do their ids,
   * 0x7f080054 and 0x7f080055. Don't read the suffix as an offset; look up the field itself.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080054;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080055;
  public static final int abc_btn_colored_material = 0x7f080056;
  public static final int abc_btn_default_mtrl_shape = 0x7f080057;
  public static final int abc_btn_radio_material = 0x7f080058;
  public static final int abc_btn_radio_material_anim = 0x7f080059;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005a;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005b;
  /**
   * Neighbouring names map to neighbouring ids in this stretch, but only by their sorted position.
   * An id cannot be derived from a name: always use the field.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005c;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005d;
  public static final int abc_cab_background_internal_bg = 0x7f08005e;
  public static final int abc_cab_background_top_material = 0x7f08005f;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080060;
  public static final int abc_control_background_material = 0x7f080061;
  public static final int abc_dialog_material_background = 0x7f080062;
  public static final int abc_edit_text_material = 0x7f080063;
  public static final int abc_ic_ab_back_material = 0x7f080064;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080065;
  public static final int abc_ic_clear_material = 0x7f080066;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080067;
  public static final int abc_ic_go_search_api_material = 0x7f080068;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080069;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006a;
  public static final int abc_ic_menu_overflow_material = 0x7f08006b;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006c;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006d;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08006e;
  public static final int abc_ic_search_api_material = 0x7f08006f;
  public static final int abc_ic_voice_search_api_material = 0x7f080070;
  public static final int abc_item_background_holo_dark = 0x7f080071;
  public static final int abc_item_background_holo_light = 0x7f080072;
  public static final int abc_list_divider_material = 0x7f080073;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080074;
  public static final int abc_list_focused_holo = 0x7f080075;
  public static final int abc_list_longpressed_holo = 0x7f080076;
  public static final int abc_list_pressed_holo_dark = 0x7f080077;
  public static final int abc_list_pressed_holo_light = 0x7f080078;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080079;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08007a;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08007b;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08007c;
  public static final int abc_list_selector_holo_dark = 0x7f08007d;
  public static final int abc_list_selector_holo_light = 0x7f08007e;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08007f;
  public static final int abc_popup_background_mtrl_mult = 0x7f080080;
  public static final int abc_ratingbar_indicator_material = 0x7f080081;
  public static final int abc_ratingbar_material = 0x7f080082;
  public static final int abc_ratingbar_small_material = 0x7f080083;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080084;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080085;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080086;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080087;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080088;
  public static final int abc_seekbar_thumb_material = 0x7f080089;
  public static final int abc_seekbar_tick_mark_material = 0x7f08008a;
  public static final int abc_seekbar_track_material = 0x7f08008b;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08008c;
  public static final int abc_spinner_textfield_background_material = 0x7f08008d;
  public static final int abc_star_black_48dp = 0x7f08008e;
  public static final int abc_star_half_black_48dp = 0x7f08008f;
  public static final int abc_switch_thumb_material = 0x7f080090;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080091;
  public static final int abc_tab_indicator_material = 0x7f080092;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080093;
  public static final int abc_text_cursor_material = 0x7f080094;
  public static final int abc_text_select_handle_left_mtrl = 0x7f080095;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080096;
  public static final int abc_text_select_handle_right_mtrl = 0x7f080097;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080098;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080099;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009a;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009b;
  public static final int abc_textfield_search_material = 0x7f08009c;
  /**
   * The ids are not contiguous across the class. abc_vector_test is 0x7f08009d, while the next
   * field, avd_hide_password, is 0x7f0800b2, a jump of 0x15, or 21. Code that walks ids by adding
   * 1 to a known field would land on values that no field here defines.
   */
  public static final int abc_vector_test = 0x7f08009d;
  public static final int avd_hide_password = 0x7f0800b2;
  public static final int avd_show_password = 0x7f0800b3;
  /**
   * Another gap: avd_show_password is 0x7f0800b3 and btn_checkbox_checked_mtrl is 0x7f0802e1.
   * Within the btn_ block, 0x7f0802e5 is skipped between
   * btn_checkbox_unchecked_to_checked_mtrl_animation and btn_radio_off_mtrl.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0802e1;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802e2;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802e3;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802e4;
  public static final int btn_radio_off_mtrl = 0x7f0802e6;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802e7;
  public static final int btn_radio_on_mtrl = 0x7f0802e8;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802e9;
  /**
   * The design_ entries keep the ascending order: 0x7f08043a through 0x7f08043e, five consecutive
   * values for five fields.
   */
  public static final int design_fab_background = 0x7f08043a;
  public static final int design_ic_visibility = 0x7f08043b;
  public static final int design_ic_visibility_off = 0x7f08043c;
  public static final int design_password_eye = 0x7f08043d;
  public static final int design_snackbar_background = 0x7f08043e;
  public static final int ic_clock_black_24dp = 0x7f080520;
  public static final int ic_keyboard_black_24dp = 0x7f080578;
  /**
   * The ic_mtrl_ entries sit at 0x7f0805af to 0x7f0805b2, after ic_keyboard_black_24dp at
   * 0x7f080578. That follows the rule that alphabetical order matches numeric order, since "ic_k"
   * sorts before "ic_m".
   */
  public static final int ic_mtrl_checked_circle = 0x7f0805af;
  public static final int ic_mtrl_chip_checked_black = 0x7f0805b0;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0805b1;
  public static final int ic_mtrl_chip_close_circle = 0x7f0805b2;
  public static final int material_cursor_drawable = 0x7f0806bf;
  public static final int material_ic_calendar_black_24dp = 0x7f0806c0;
  public static final int material_ic_clear_black_24dp = 0x7f0806c1;
  public static final int material_ic_edit_black_24dp = 0x7f0806c2;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806c3;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806c4;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806c5;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806c6;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806c7;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806c8;
  /**
   * Between the material_ and mtrl_ groups the ids jump from 0x7f0806c8 to 0x7f08072a. Inside the
   * mtrl_ group, 0x7f08072f to 0x7f080731 and 0x7f080733 to 0x7f080734 have no field here.
   */
  public static final int mtrl_dialog_background = 0x7f08072a;
  public static final int mtrl_dropdown_arrow = 0x7f08072b;
  public static final int mtrl_ic_arrow_drop_down = 0x7f08072c;
  public static final int mtrl_ic_arrow_drop_up = 0x7f08072d;
  public static final int mtrl_ic_cancel = 0x7f08072e;
  public static final int mtrl_ic_error = 0x7f080732;
  public static final int mtrl_popupmenu_background = 0x7f080735;
  public static final int mtrl_tabs_default_indicator = 0x7f080743;
  public static final int navigation_empty_icon = 0x7f080744;
  /**
   * The notification_ fields run 0x7f08074a to 0x7f080751, then skip to 0x7f080756. Any check that
   * an id belongs to this set must compare against the fields, not against a numeric range.
   */
  public static final int notification_action_background = 0x7f08074a;
  public static final int notification_bg = 0x7f08074b;
  public static final int notification_bg_low = 0x7f08074c;
  public static final int notification_bg_low_normal = 0x7f08074d;
  public static final int notification_bg_low_pressed = 0x7f08074e;
  public static final int notification_bg_normal = 0x7f08074f;
  public static final int notification_bg_normal_pressed = 0x7f080750;
  public static final int notification_icon_background = 0x7f080751;
  public static final int notification_template_icon_bg = 0x7f080756;
  public static final int notification_template_icon_low_bg = 0x7f080757;
  public static final int notification_tile_bg = 0x7f080758;
  public static final int notify_panel_notification_icon_bg = 0x7f080759;
  /**
   * Ordinary drawable constant like the rest. The jump from 0x7f080759 to 0x7f0808c6 is again just
   * a gap in the ascending sequence.
   */
  public static final int test_level_drawable = 0x7f0808c6;
  /**
   * Largest values in the class. tooltip_frame_light, 0x7f080917, is the maximum any field here
   * holds.
   */
  public static final int tooltip_frame_dark = 0x7f080916;
  public static final int tooltip_frame_light = 0x7f080917;

  /**
   * Blocks instantiation; with the class final and holding only static constants, an instance
   * would have nothing to carry.
   */
  private R$drawable() {}
}
