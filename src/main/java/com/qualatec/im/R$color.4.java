/*
 * Maps color resource names to fixed int ids, with one public static final int per color and no
 * methods, mutable state or call order to respect. The names are sorted in plain string order, and
 * the ids rise one step per entry from 0x7f0608cb for main_btn_on_click_color to 0x7f060a1f for
 * pickerview_bgColor_default. Every field has a literal initializer, so each is a compile-time
 * constant whose value javac copies into the classes that read it. The entries cover app screens
 * such as meetings, official accounts and online files, plus Material palettes, component colors
 * and color pickers.
 */
package com.qualatec.im;

// Color resource ids.
public final class R$color {

    /**
     * Being a constant variable with a literal value, this id is copied into each class that reads
     * it when that class is compiled. If the value here changes, classes built against the old
     * number keep using the old number until they are recompiled too.
     */
    public static final int main_btn_on_click_color = 0x7f0608cb;

    /**
     * As a compile-time constant, this field and its neighbours can serve as case labels in a
     * switch over an int id. Comparing against them is a plain int equality check with no lookup
     * involved.
     */
    public static final int main_conversation_list_top_tab_layout_bg = 0x7f0608cc;

    public static final int main_left_layout_bg_color = 0x7f0608cd;

    public static final int main_more_panel_item_title = 0x7f0608ce;

    public static final int main_more_panel_top_cell_bg = 0x7f0608cf;

    public static final int main_theme_color = 0x7f0608d0;

    public static final int material_blue_grey_800 = 0x7f0608d1;

    public static final int material_blue_grey_900 = 0x7f0608d2;

    public static final int material_blue_grey_950 = 0x7f0608d3;

    public static final int material_cursor_color = 0x7f0608d4;

    public static final int material_deep_teal_200 = 0x7f0608d5;

    public static final int material_deep_teal_500 = 0x7f0608d6;

    public static final int material_divider_color = 0x7f0608d7;

    /**
     * The tone suffixes sort as text, not as numbers. neutral0 is 0x7f0608d8 and neutral10 is
     * 0x7f0608d9, then neutral100 is 0x7f0608da, placed before neutral20 at 0x7f0608db. A tone's
     * id therefore cannot be found by adding its number to a base id.
     */
    public static final int material_dynamic_neutral0 = 0x7f0608d8;

    public static final int material_dynamic_neutral10 = 0x7f0608d9;

    public static final int material_dynamic_neutral100 = 0x7f0608da;

    public static final int material_dynamic_neutral20 = 0x7f0608db;

    public static final int material_dynamic_neutral30 = 0x7f0608dc;

    public static final int material_dynamic_neutral40 = 0x7f0608dd;

    public static final int material_dynamic_neutral50 = 0x7f0608de;

    public static final int material_dynamic_neutral60 = 0x7f0608df;

    public static final int material_dynamic_neutral70 = 0x7f0608e0;

    public static final int material_dynamic_neutral80 = 0x7f0608e1;

    public static final int material_dynamic_neutral90 = 0x7f0608e2;

    public static final int material_dynamic_neutral95 = 0x7f0608e3;

    public static final int material_dynamic_neutral99 = 0x7f0608e4;

    /**
     * neutral_variant0 at 0x7f0608e5 follows neutral99 at 0x7f0608e4 because the character after
     * "neutral" is '9' (0x39) in one name and '_' (0x5F) in the other, and '9' sorts first.
     */
    public static final int material_dynamic_neutral_variant0 = 0x7f0608e5;

    public static final int material_dynamic_neutral_variant10 = 0x7f0608e6;

    public static final int material_dynamic_neutral_variant100 = 0x7f0608e7;

    public static final int material_dynamic_neutral_variant20 = 0x7f0608e8;

    public static final int material_dynamic_neutral_variant30 = 0x7f0608e9;

    public static final int material_dynamic_neutral_variant40 = 0x7f0608ea;

    public static final int material_dynamic_neutral_variant50 = 0x7f0608eb;

    public static final int material_dynamic_neutral_variant60 = 0x7f0608ec;

    public static final int material_dynamic_neutral_variant70 = 0x7f0608ed;

    public static final int material_dynamic_neutral_variant80 = 0x7f0608ee;

    public static final int material_dynamic_neutral_variant90 = 0x7f0608ef;

    public static final int material_dynamic_neutral_variant95 = 0x7f0608f0;

    public static final int material_dynamic_neutral_variant99 = 0x7f0608f1;

    /**
     * Each dynamic palette holds the same thirteen tones (0, 10, 100, 20 through 90, 95, 99). So
     * primary0 at 0x7f0608f2 and primary99 at 0x7f0608fe are twelve apart, the same span as
     * neutral0 to neutral99, 0x7f0608d8 to 0x7f0608e4.
     */
    public static final int material_dynamic_primary0 = 0x7f0608f2;

    public static final int material_dynamic_primary10 = 0x7f0608f3;

    public static final int material_dynamic_primary100 = 0x7f0608f4;

    public static final int material_dynamic_primary20 = 0x7f0608f5;

    public static final int material_dynamic_primary30 = 0x7f0608f6;

    public static final int material_dynamic_primary40 = 0x7f0608f7;

    public static final int material_dynamic_primary50 = 0x7f0608f8;

    public static final int material_dynamic_primary60 = 0x7f0608f9;

    public static final int material_dynamic_primary70 = 0x7f0608fa;

    public static final int material_dynamic_primary80 = 0x7f0608fb;

    public static final int material_dynamic_primary90 = 0x7f0608fc;

    public static final int material_dynamic_primary95 = 0x7f0608fd;

    public static final int material_dynamic_primary99 = 0x7f0608fe;

    public static final int material_dynamic_secondary0 = 0x7f0608ff;

    /**
     * The count carries out of the low byte here: secondary0 is 0x7f0608ff and secondary10 is
     * 0x7f060900. As whole ints they are still exactly one apart, so sorting or comparing by the
     * full value keeps the name order.
     */
    public static final int material_dynamic_secondary10 = 0x7f060900;

    public static final int material_dynamic_secondary100 = 0x7f060901;

    public static final int material_dynamic_secondary20 = 0x7f060902;

    public static final int material_dynamic_secondary30 = 0x7f060903;

    public static final int material_dynamic_secondary40 = 0x7f060904;

    public static final int material_dynamic_secondary50 = 0x7f060905;

    public static final int material_dynamic_secondary60 = 0x7f060906;

    public static final int material_dynamic_secondary70 = 0x7f060907;

    public static final int material_dynamic_secondary80 = 0x7f060908;

    public static final int material_dynamic_secondary90 = 0x7f060909;

    public static final int material_dynamic_secondary95 = 0x7f06090a;

    public static final int material_dynamic_secondary99 = 0x7f06090b;

    /**
     * tertiary0 at 0x7f06090c starts the fourth palette, thirteen ids after secondary0 at
     * 0x7f0608ff (0x90c minus 0x8ff is 0xd, or 13), which matches the thirteen tones per palette.
     */
    public static final int material_dynamic_tertiary0 = 0x7f06090c;

    public static final int material_dynamic_tertiary10 = 0x7f06090d;

    public static final int material_dynamic_tertiary100 = 0x7f06090e;

    public static final int material_dynamic_tertiary20 = 0x7f06090f;

    public static final int material_dynamic_tertiary30 = 0x7f060910;

    public static final int material_dynamic_tertiary40 = 0x7f060911;

    public static final int material_dynamic_tertiary50 = 0x7f060912;

    public static final int material_dynamic_tertiary60 = 0x7f060913;

    public static final int material_dynamic_tertiary70 = 0x7f060914;

    public static final int material_dynamic_tertiary80 = 0x7f060915;

    public static final int material_dynamic_tertiary90 = 0x7f060916;

    public static final int material_dynamic_tertiary95 = 0x7f060917;

    public static final int material_dynamic_tertiary99 = 0x7f060918;

    public static final int material_grey_100 = 0x7f060919;

    public static final int material_grey_300 = 0x7f06091a;

    /**
     * Grey levels also sort as text, so material_grey_50 (0x7f06091b) comes after
     * material_grey_300 (0x7f06091a) and before material_grey_600 (0x7f06091c), not at the head of
     * the grey run.
     */
    public static final int material_grey_50 = 0x7f06091b;

    public static final int material_grey_600 = 0x7f06091c;

    public static final int material_grey_800 = 0x7f06091d;

    public static final int material_grey_850 = 0x7f06091e;

    public static final int material_grey_900 = 0x7f06091f;

    public static final int material_harmonized_color_error = 0x7f060920;

    public static final int material_harmonized_color_error_container = 0x7f060921;

    public static final int material_harmonized_color_on_error = 0x7f060922;

    public static final int material_harmonized_color_on_error_container = 0x7f060923;

    public static final int material_on_background_disabled = 0x7f060924;

    public static final int material_on_background_emphasis_high_type = 0x7f060925;

    public static final int material_on_background_emphasis_medium = 0x7f060926;

    public static final int material_on_primary_disabled = 0x7f060927;

    public static final int material_on_primary_emphasis_high_type = 0x7f060928;

    public static final int material_on_primary_emphasis_medium = 0x7f060929;

    public static final int material_on_surface_disabled = 0x7f06092a;

    public static final int material_on_surface_emphasis_high_type = 0x7f06092b;

    public static final int material_on_surface_emphasis_medium = 0x7f06092c;

    public static final int material_on_surface_stroke = 0x7f06092d;

    /**
     * The double underscore in this name sorts ahead of "color", since '_' is 0x5F and 'c' is
     * 0x63. That puts these two entries at 0x7f06092e and 0x7f06092f, just before
     * material_personalized_color_background at 0x7f060930.
     */
    public static final int material_personalized__highlighted_text = 0x7f06092e;

    public static final int material_personalized__highlighted_text_inverse = 0x7f06092f;

    public static final int material_personalized_color_background = 0x7f060930;

    public static final int material_personalized_color_control_activated = 0x7f060931;

    public static final int material_personalized_color_control_highlight = 0x7f060932;

    public static final int material_personalized_color_control_normal = 0x7f060933;

    public static final int material_personalized_color_error = 0x7f060934;

    public static final int material_personalized_color_error_container = 0x7f060935;

    public static final int material_personalized_color_on_background = 0x7f060936;

    public static final int material_personalized_color_on_error = 0x7f060937;

    public static final int material_personalized_color_on_error_container = 0x7f060938;

    public static final int material_personalized_color_on_primary = 0x7f060939;

    public static final int material_personalized_color_on_primary_container = 0x7f06093a;

    public static final int material_personalized_color_on_secondary = 0x7f06093b;

    public static final int material_personalized_color_on_secondary_container = 0x7f06093c;

    public static final int material_personalized_color_on_surface = 0x7f06093d;

    public static final int material_personalized_color_on_surface_inverse = 0x7f06093e;

    public static final int material_personalized_color_on_surface_variant = 0x7f06093f;

    public static final int material_personalized_color_on_tertiary = 0x7f060940;

    public static final int material_personalized_color_on_tertiary_container = 0x7f060941;

    public static final int material_personalized_color_outline = 0x7f060942;

    public static final int material_personalized_color_outline_variant = 0x7f060943;

    public static final int material_personalized_color_primary = 0x7f060944;

    public static final int material_personalized_color_primary_container = 0x7f060945;

    public static final int material_personalized_color_primary_inverse = 0x7f060946;

    public static final int material_personalized_color_primary_text = 0x7f060947;

    public static final int material_personalized_color_primary_text_inverse = 0x7f060948;

    public static final int material_personalized_color_secondary = 0x7f060949;

    public static final int material_personalized_color_secondary_container = 0x7f06094a;

    public static final int material_personalized_color_secondary_text = 0x7f06094b;

    public static final int material_personalized_color_secondary_text_inverse = 0x7f06094c;

    public static final int material_personalized_color_surface = 0x7f06094d;

    public static final int material_personalized_color_surface_bright = 0x7f06094e;

    /**
     * A name that is a prefix of another sorts first. That gives the order surface_container
     * (0x7f06094f), container_high (0x7f060950), container_highest (0x7f060951), container_low
     * (0x7f060952) and container_lowest (0x7f060953), not an order by strength.
     */
    public static final int material_personalized_color_surface_container = 0x7f06094f;

    public static final int material_personalized_color_surface_container_high = 0x7f060950;

    public static final int material_personalized_color_surface_container_highest = 0x7f060951;

    public static final int material_personalized_color_surface_container_low = 0x7f060952;

    public static final int material_personalized_color_surface_container_lowest = 0x7f060953;

    public static final int material_personalized_color_surface_dim = 0x7f060954;

    public static final int material_personalized_color_surface_inverse = 0x7f060955;

    public static final int material_personalized_color_surface_variant = 0x7f060956;

    public static final int material_personalized_color_tertiary = 0x7f060957;

    public static final int material_personalized_color_tertiary_container = 0x7f060958;

    public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060959;

    public static final int material_personalized_color_text_primary_inverse = 0x7f06095a;

    /**
     * By the same prefix rule, text_primary_inverse at 0x7f06095a sits directly before
     * text_primary_inverse_disable_only at 0x7f06095b. The two are separate ids, and neither is
     * derived from the other.
     */
    public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f06095b;

    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f06095c;

    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f06095d;

    /**
     * The personalized names without the "color_" infix resume here. They sort after the
     * material_personalized_color_ run because 'h' follows 'c', so hint_foreground gets
     * 0x7f06095e.
     */
    public static final int material_personalized_hint_foreground = 0x7f06095e;

    public static final int material_personalized_hint_foreground_inverse = 0x7f06095f;

    public static final int material_personalized_primary_inverse_text_disable_only = 0x7f060960;

    public static final int material_personalized_primary_text_disable_only = 0x7f060961;

    public static final int material_slider_active_tick_marks_color = 0x7f060962;

    public static final int material_slider_active_track_color = 0x7f060963;

    public static final int material_slider_halo_color = 0x7f060964;

    public static final int material_slider_inactive_tick_marks_color = 0x7f060965;

    public static final int material_slider_inactive_track_color = 0x7f060966;

    public static final int material_slider_thumb_color = 0x7f060967;

    public static final int material_timepicker_button_background = 0x7f060968;

    public static final int material_timepicker_button_stroke = 0x7f060969;

    public static final int material_timepicker_clock_text_color = 0x7f06096a;

    public static final int material_timepicker_clockface = 0x7f06096b;

    public static final int material_timepicker_modebutton_tint = 0x7f06096c;

    /**
     * materialcolorpicker__black (0x7f06096d) sorts after the material_ names above. At the ninth
     * character, 'c' (0x63) follows '_' (0x5F), so this run begins right after
     * material_timepicker_modebutton_tint at 0x7f06096c.
     */
    public static final int materialcolorpicker__black = 0x7f06096d;

    public static final int materialcolorpicker__blue = 0x7f06096e;

    public static final int materialcolorpicker__dialogcolor = 0x7f06096f;

    public static final int materialcolorpicker__dribble = 0x7f060970;

    public static final int materialcolorpicker__dribbledark = 0x7f060971;

    public static final int materialcolorpicker__green = 0x7f060972;

    public static final int materialcolorpicker__grey = 0x7f060973;

    public static final int materialcolorpicker__lightgrey = 0x7f060974;

    public static final int materialcolorpicker__red = 0x7f060975;

    public static final int materialcolorpicker__white = 0x7f060976;

    public static final int media_preview_file_size_text_color = 0x7f060977;

    /**
     * The meeting colors run from 0x7f060978 to 0x7f06098d. Being plain ints, they carry no type
     * of their own, so the compiler cannot tell one of these apart from any other int passed in
     * its place.
     */
    public static final int meeting_activity_bg_color = 0x7f060978;

    public static final int meeting_activity_title_bg_color = 0x7f060979;

    public static final int meeting_activity_title_status_bar_bg_color = 0x7f06097a;

    public static final int meeting_background_color = 0x7f06097b;

    public static final int meeting_bg_progress_meeting_notice = 0x7f06097c;

    public static final int meeting_chat_room_activity_bg_color = 0x7f06097d;

    public static final int meeting_chat_room_text_color = 0x7f06097e;

    public static final int meeting_conversation_status_bar_color = 0x7f06097f;

    public static final int meeting_dialog_host_quit_line_color = 0x7f060980;

    public static final int meeting_extension_input_bg_color = 0x7f060981;

    public static final int meeting_fragment_chat_text_color = 0x7f060982;

    public static final int meeting_input_edit_hint = 0x7f060983;

    public static final int meeting_input_edit_text = 0x7f060984;

    public static final int meeting_member_manager_activity_bg_color = 0x7f060985;

    public static final int meeting_member_manager_invite_text_color = 0x7f060986;

    public static final int meeting_member_manager_text_color = 0x7f060987;

    public static final int meeting_read_receipt_status = 0x7f060988;

    public static final int meeting_secondary_color = 0x7f060989;

    public static final int meeting_setting_item_bg_color = 0x7f06098a;

    public static final int meeting_text_color = 0x7f06098b;

    public static final int meeting_text_color_return_to_meeting = 0x7f06098c;

    public static final int meeting_video_setting_text_color = 0x7f06098d;

    public static final int member_choose_list_divider_color = 0x7f06098e;

    public static final int member_choose_list_item_bc_color = 0x7f06098f;

    public static final int member_choose_list_match_key_color = 0x7f060990;

    public static final int member_choose_list_tag_bc_color = 0x7f060991;

    public static final int member_choose_list_tag_color = 0x7f060992;

    public static final int member_choose_list_tran_color = 0x7f060993;

    public static final int mention_bg = 0x7f060994;

    public static final int menu_action_bar_bg_color_baseline = 0x7f060995;

    public static final int menu_action_bar_bg_color_dark_baseline = 0x7f060996;

    public static final int menu_action_bar_bg_color_light_baseline = 0x7f060997;

    public static final int menu_item_bg_color = 0x7f060998;

    public static final int menu_item_bg_color_baseline = 0x7f060999;

    public static final int menu_item_bg_color_dark_baseline = 0x7f06099a;

    public static final int menu_item_bg_color_light_baseline = 0x7f06099b;

    public static final int message_content_height_light_color = 0x7f06099c;

    public static final int message_no_disturb_unread_bg = 0x7f06099d;

    public static final int message_reedit_text_color = 0x7f06099e;

    public static final int modern_blue_300 = 0x7f06099f;

    public static final int modern_blue_300_alpha_10 = 0x7f0609a0;

    public static final int modern_blue_300_alpha_50 = 0x7f0609a1;

    public static final int modern_blue_600 = 0x7f0609a2;

    /**
     * The alpha suffixes order as text, not by size: alpha_10 (0x7f0609a3), alpha_12 (0x7f0609a4),
     * alpha_6 (0x7f0609a5), alpha_65 (0x7f0609a6). The ids follow that text order.
     */
    public static final int modern_blue_600_alpha_10 = 0x7f0609a3;

    public static final int modern_blue_600_alpha_12 = 0x7f0609a4;

    public static final int modern_blue_600_alpha_6 = 0x7f0609a5;

    public static final int modern_blue_600_alpha_65 = 0x7f0609a6;

    public static final int modern_blue_700 = 0x7f0609a7;

    public static final int modern_blue_800 = 0x7f0609a8;

    public static final int modern_grey_100 = 0x7f0609a9;

    public static final int modern_grey_100_alpha_38 = 0x7f0609aa;

    public static final int modern_grey_200 = 0x7f0609ab;

    public static final int modern_grey_300 = 0x7f0609ac;

    public static final int modern_grey_300_alpha_38 = 0x7f0609ad;

    public static final int modern_grey_400 = 0x7f0609ae;

    /**
     * modern_grey_50 at 0x7f0609af lands after modern_grey_400 at 0x7f0609ae and before
     * modern_grey_500 at 0x7f0609b0, for the same text-sorting reason as the other grey runs.
     */
    public static final int modern_grey_50 = 0x7f0609af;

    public static final int modern_grey_500 = 0x7f0609b0;

    public static final int modern_grey_600 = 0x7f0609b1;

    public static final int modern_grey_700 = 0x7f0609b2;

    public static final int modern_grey_800 = 0x7f0609b3;

    public static final int modern_grey_800_alpha_38 = 0x7f0609b4;

    public static final int modern_grey_900 = 0x7f0609b5;

    public static final int modern_grey_900_alpha_38 = 0x7f0609b6;

    /**
     * This name follows modern_grey_900_alpha_38 (0x7f0609b6) because "w" sorts after "a" once the
     * shared "modern_grey_900_" prefix is passed, giving it 0x7f0609b7.
     */
    public static final int modern_grey_900_with_grey_200_alpha_11 = 0x7f0609b7;

    public static final int modern_white = 0x7f0609b8;

    public static final int modern_yellow_300 = 0x7f0609b9;

    public static final int modern_yellow_500 = 0x7f0609ba;

    /**
     * The mtrl_ names come after every modern_ name because 'o' sorts before 't' as the second
     * letter. Their block starts here at 0x7f0609bb.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0609bb;

    public static final int mtrl_btn_ripple_color = 0x7f0609bc;

    public static final int mtrl_btn_stroke_color_selector = 0x7f0609bd;

    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0609be;

    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0609bf;

    public static final int mtrl_btn_text_color_disabled = 0x7f0609c0;

    public static final int mtrl_btn_text_color_selector = 0x7f0609c1;

    public static final int mtrl_btn_transparent_bg_color = 0x7f0609c2;

    public static final int mtrl_calendar_item_stroke_color = 0x7f0609c3;

    public static final int mtrl_calendar_selected_range = 0x7f0609c4;

    public static final int mtrl_card_view_foreground = 0x7f0609c5;

    public static final int mtrl_card_view_ripple = 0x7f0609c6;

    public static final int mtrl_chip_background_color = 0x7f0609c7;

    public static final int mtrl_chip_close_icon_tint = 0x7f0609c8;

    public static final int mtrl_chip_surface_color = 0x7f0609c9;

    public static final int mtrl_chip_text_color = 0x7f0609ca;

    public static final int mtrl_choice_chip_background_color = 0x7f0609cb;

    public static final int mtrl_choice_chip_ripple_color = 0x7f0609cc;

    public static final int mtrl_choice_chip_text_color = 0x7f0609cd;

    public static final int mtrl_error = 0x7f0609ce;

    public static final int mtrl_fab_bg_color_selector = 0x7f0609cf;

    public static final int mtrl_fab_icon_text_color_selector = 0x7f0609d0;

    public static final int mtrl_fab_ripple_color = 0x7f0609d1;

    public static final int mtrl_filled_background_color = 0x7f0609d2;

    public static final int mtrl_filled_icon_tint = 0x7f0609d3;

    public static final int mtrl_filled_stroke_color = 0x7f0609d4;

    public static final int mtrl_indicator_text_color = 0x7f0609d5;

    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0609d6;

    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0609d7;

    public static final int mtrl_navigation_bar_item_tint = 0x7f0609d8;

    public static final int mtrl_navigation_bar_ripple_color = 0x7f0609d9;

    public static final int mtrl_navigation_item_background_color = 0x7f0609da;

    public static final int mtrl_navigation_item_icon_tint = 0x7f0609db;

    public static final int mtrl_navigation_item_text_color = 0x7f0609dc;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0609dd;

    public static final int mtrl_on_surface_ripple_color = 0x7f0609de;

    public static final int mtrl_outlined_icon_tint = 0x7f0609df;

    public static final int mtrl_outlined_stroke_color = 0x7f0609e0;

    public static final int mtrl_popupmenu_overlay_color = 0x7f0609e1;

    public static final int mtrl_scrim_color = 0x7f0609e2;

    public static final int mtrl_switch_thumb_icon_tint = 0x7f0609e3;

    public static final int mtrl_switch_thumb_tint = 0x7f0609e4;

    public static final int mtrl_switch_track_decoration_tint = 0x7f0609e5;

    public static final int mtrl_switch_track_tint = 0x7f0609e6;

    public static final int mtrl_tabs_colored_ripple_color = 0x7f0609e7;

    public static final int mtrl_tabs_icon_color_selector = 0x7f0609e8;

    /**
     * The prefix rule again decides order: mtrl_tabs_icon_color_selector at 0x7f0609e8 precedes
     * mtrl_tabs_icon_color_selector_colored at 0x7f0609e9.
     */
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0609e9;

    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0609ea;

    public static final int mtrl_tabs_ripple_color = 0x7f0609eb;

    public static final int mtrl_text_btn_text_color_selector = 0x7f0609ec;

    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0609ed;

    public static final int mtrl_textinput_disabled_color = 0x7f0609ee;

    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0609ef;

    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0609f0;

    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0609f1;

    public static final int network_disabled_bg = 0x7f0609f2;

    public static final int new_user_profile_text_color = 0x7f0609f3;

    public static final int new_user_profile_theme_color = 0x7f0609f4;

    public static final int new_user_profile_title_color = 0x7f0609f5;

    public static final int notification_action_color_filter = 0x7f0609f6;

    public static final int notification_icon_bg_color = 0x7f0609f7;

    public static final int notification_material_background_media_default_color = 0x7f0609f8;

    public static final int ntp_incognito_icon_color = 0x7f0609f9;

    public static final int off_ver_code_btn_bc = 0x7f0609fa;

    public static final int off_ver_code_btn_clicked_bc = 0x7f0609fb;

    public static final int official_account_action_send_button_bg_color = 0x7f0609fc;

    public static final int official_account_bottom_button_bg_color = 0x7f0609fd;

    public static final int official_account_bottom_button_dis_text_color = 0x7f0609fe;

    public static final int official_account_bottom_button_on_click_bg_color = 0x7f0609ff;

    /**
     * The count carries a second time, from 0x7f0609ff for
     * official_account_bottom_button_on_click_bg_color to 0x7f060a00 here. The step is still one,
     * as at the earlier carry between material_dynamic_secondary0 and secondary10.
     */
    public static final int official_account_bottom_button_text_color = 0x7f060a00;

    public static final int official_account_bottom_list_bg_color = 0x7f060a01;

    public static final int official_account_deactivated_tag_bc_color = 0x7f060a02;

    public static final int official_account_document_bg_color = 0x7f060a03;

    public static final int official_account_footer_text_color = 0x7f060a04;

    public static final int official_account_header_text_color = 0x7f060a05;

    public static final int official_account_reference_bg_color = 0x7f060a06;

    public static final int official_account_section_text_color = 0x7f060a07;

    public static final int official_account_skeleton_line_color = 0x7f060a08;

    public static final int official_card_deactivated_bg_color = 0x7f060a09;

    public static final int official_reply_list_dialog_bg = 0x7f060a0a;

    /**
     * omnibox_bg_color and its dark, incognito and light forms are four independent ids,
     * 0x7f060a0b through 0x7f060a0e. Nothing here links them or picks one, so any choice among
     * them is made by whoever reads the constants.
     */
    public static final int omnibox_bg_color = 0x7f060a0b;

    public static final int omnibox_bg_color_dark = 0x7f060a0c;

    public static final int omnibox_bg_color_incognito = 0x7f060a0d;

    public static final int omnibox_bg_color_light = 0x7f060a0e;

    /**
     * Receive entries sort ahead of send entries ('r' before 's'). The online_file_receive ids run
     * 0x7f060a0f to 0x7f060a11 and the send ids 0x7f060a12 to 0x7f060a16.
     */
    public static final int online_file_receive_message_item_bc_color = 0x7f060a0f;

    public static final int online_file_receive_message_item_top_bc_color = 0x7f060a10;

    public static final int online_file_receive_skeleton_item_bc_color = 0x7f060a11;

    public static final int online_file_send_message_item_bc_color = 0x7f060a12;

    public static final int online_file_send_message_item_drive_color = 0x7f060a13;

    public static final int online_file_send_message_item_time_color = 0x7f060a14;

    public static final int online_file_send_message_item_top_bc_color = 0x7f060a15;

    public static final int online_file_send_skeleton_item_bc_color = 0x7f060a16;

    public static final int out_share_download_dialog_progress_bg_color = 0x7f060a17;

    public static final int out_share_download_dialog_progress_color = 0x7f060a18;

    public static final int out_share_download_dialog_progress_error_color = 0x7f060a19;

    /**
     * Callers refer to these constants by their exact identifiers. Renaming one makes every class
     * that names it fail to compile until that reference is updated too.
     */
    public static final int out_share_download_dialog_retry_enabke_clor = 0x7f060a1a;

    public static final int out_share_download_dialog_retry_unenabke_clor = 0x7f060a1b;

    public static final int password_cancel_color = 0x7f060a1c;

    public static final int password_join_color = 0x7f060a1d;

    public static final int photo_progress_layout_bg_color = 0x7f060a1e;

    /**
     * This last entry closes the range at 0x7f060a1f. That is 0x154 (340) above
     * main_btn_on_click_color at 0x7f0608cb, which fits the one-per-entry step traced through the
     * worked values above.
     */
    public static final int pickerview_bgColor_default = 0x7f060a1f;
}
