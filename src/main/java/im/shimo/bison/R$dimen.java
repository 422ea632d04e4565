/*
 * Integer IDs of dimension resources: the sizes, margins, paddings, elevations and text sizes used
 * by the library's dropdowns, buttons, editor dialogs, popups and pickers. Code passes an ID to
 * Android's Resources, for example getDimensionPixelSize, to get a value for the current display;
 * the int itself is never a size. Each constant is a public static final int, so Java copies the
 * number into any class that uses it, and a changed value only reaches classes built again against
 * it.
 */
package im.shimo.bison;

public final class R$dimen {
    /**
     * The autofill_dropdown_* group sizes the autofill suggestion rows, their icons, tags,
     * dividers and refresh rows; the plain dropdown_* entries further down are separate IDs, so
     * changing one set leaves the other untouched.
     */
    public static final int autofill_dropdown_icon_height = 2131165319;
    public static final int autofill_dropdown_icon_margin = 2131165320;
    public static final int autofill_dropdown_icon_width = 2131165321;
    public static final int autofill_dropdown_item_divider_height = 2131165322;
    public static final int autofill_dropdown_item_height = 2131165323;
    public static final int autofill_dropdown_item_label_margin = 2131165324;
    public static final int autofill_dropdown_item_tag_height = 2131165325;
    public static final int autofill_dropdown_refresh_footer_icon_height = 2131165326;
    public static final int autofill_dropdown_refresh_footer_item_height = 2131165327;
    public static final int autofill_dropdown_refresh_horizontal_padding = 2131165328;
    public static final int autofill_dropdown_refresh_icon_height = 2131165329;
    public static final int autofill_dropdown_refresh_icon_margin = 2131165330;
    public static final int autofill_dropdown_refresh_icon_width = 2131165331;
    public static final int autofill_dropdown_refresh_item_height = 2131165332;
    public static final int autofill_dropdown_refresh_vertical_padding = 2131165333;
    /**
     * Button metrics are resource IDs rather than fixed numbers, so the inset, corner radius,
     * minimum width and outline width can differ per configuration without code changes.
     */
    public static final int button_bg_vertical_inset = 2131165481;
    public static final int button_compat_corner_radius = 2131165482;
    public static final int button_min_width = 2131165483;
    public static final int button_outlined_border_width = 2131165484;
    public static final int card_elevation = 2131165493;
    public static final int chrome_bullet_gap = 2131165497;
    public static final int chrome_bullet_leading_offset = 2131165498;
    public static final int color_button_height = 2131165500;
    public static final int color_picker_gradient_margin = 2131165501;
    public static final int config_min_scaling_span = 2131165536;
    public static final int default_disabled_alpha = 2131165548;
    /**
     * Elevation levels 0 to 6 are seven separate IDs; code choosing a level by number has to map
     * it to a name, for example level 3 to default_elevation_3.
     */
    public static final int default_elevation_0 = 2131165549;
    public static final int default_elevation_1 = 2131165550;
    public static final int default_elevation_2 = 2131165551;
    public static final int default_elevation_3 = 2131165552;
    public static final int default_elevation_4 = 2131165553;
    public static final int default_elevation_5 = 2131165554;
    public static final int default_elevation_6 = 2131165555;
    public static final int default_focused_alpha = 2131165556;
    public static final int default_focused_hovered_alpha = 2131165557;
    public static final int default_hovered_alpha = 2131165558;
    public static final int default_icon_pressed_alpha = 2131165559;
    public static final int default_pressed_alpha = 2131165568;
    public static final int default_ripple_background_border_size = 2131165569;
    public static final int default_shadow_length_elev_2 = 2131165570;
    public static final int divider_height = 2131165628;
    /**
     * Drag-shadow sizing is split into a minimum size, a maximum as a ratio of the window, a
     * resize ratio, and the border size and corner radius.
     */
    public static final int drag_shadow_border_corner_radius = 2131165632;
    public static final int drag_shadow_border_size = 2131165633;
    public static final int drag_shadow_max_size_to_window_ratio = 2131165634;
    public static final int drag_shadow_min_size = 2131165635;
    public static final int drag_shadow_resize_ratio = 2131165636;
    public static final int dropdown_elevation = 2131165637;
    public static final int dropdown_icon_margin = 2131165638;
    public static final int dropdown_item_divider_height = 2131165639;
    public static final int dropdown_item_height = 2131165640;
    public static final int dropdown_item_label_margin = 2131165641;
    public static final int dropdown_vertical_margin = 2131165642;
    public static final int editable_option_section_logo_horizontal_padding = 2131165643;
    public static final int editable_option_section_logo_vertical_padding = 2131165644;
    public static final int editable_option_section_logo_width = 2131165645;
    public static final int editor_dialog_checkbox_min_height = 2131165646;
    public static final int editor_dialog_section_buttons_vertical_padding = 2131165647;
    public static final int editor_dialog_section_large_spacing = 2131165648;
    public static final int editor_dialog_section_small_spacing = 2131165649;
    public static final int editor_dialog_textview_margin_bottom = 2131165650;
    public static final int editor_dialog_textview_min_height = 2131165651;
    /**
     * Text sizes come in pairs with a *_leading partner, for example text_size_medium with
     * text_size_medium_leading, so line spacing can be looked up alongside each size.
     */
    public static final int headline_size = 2131165692;
    public static final int headline_size_leading = 2131165693;
    public static final int menu_footer_chip_end_padding = 2131166140;
    public static final int menu_footer_chip_icon_size = 2131166141;
    public static final int menu_footer_chip_vertical_inset = 2131166142;
    /**
     * min_touch_target_size is kept apart from the item heights, so the touch area can be set
     * independently of how tall a row looks.
     */
    public static final int min_touch_target_size = 2131166143;
    public static final int popup_bg_corner_radius = 2131166361;
    public static final int pref_autofill_content_spacing = 2131166363;
    public static final int pref_autofill_dropdown_bottom_margin = 2131166364;
    public static final int pref_autofill_dropdown_vertical_padding = 2131166365;
    public static final int pref_autofill_field_bottom_margin = 2131166366;
    public static final int pref_autofill_field_extra_large_top_margin = 2131166367;
    public static final int pref_autofill_field_horizontal_padding = 2131166368;
    public static final int pref_autofill_field_large_top_margin = 2131166369;
    public static final int pref_autofill_field_top_margin = 2131166370;
    public static final int pref_autofill_touch_target_padding = 2131166371;
    public static final int text_edit_suggestion_item_layout_height = 2131166509;
    public static final int text_size_large = 2131166511;
    public static final int text_size_large_leading = 2131166512;
    public static final int text_size_medium = 2131166513;
    public static final int text_size_medium_leading = 2131166514;
    public static final int text_size_small = 2131166515;
    public static final int text_size_small_leading = 2131166516;
    public static final int text_suggestion_popup_elevation = 2131166517;
    public static final int text_suggestion_popup_vertical_margin = 2131166518;
    public static final int toast_elevation = 2131166520;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private R$dimen() {
    }
}
