/*
 * Integer view and menu-item IDs shared by the library's layouts and code. Code finds a child with
 * findViewById, or tells which menu item was chosen by comparing MenuItem.getItemId() with these
 * constants, so each value has to stay unique within one layout or menu for those lookups to be
 * unambiguous.
 */
package im.shimo.bison;

public final class R$id {
    public static final int addToDictionaryButton = 2131361944;
    /**
     * ampm, hour, minute, second and milli name the time picker fields, with second_colon and
     * second_dot as separate IDs for the separators before the seconds parts.
     */
    public static final int ampm = 2131361969;
    public static final int chip_cancel_btn = 2131362245;
    public static final int color_button_swatch = 2131362344;
    public static final int color_picker_advanced = 2131362347;
    public static final int color_picker_simple = 2131362348;
    public static final int date_picker = 2131362461;
    public static final int date_time_suggestion = 2131362463;
    public static final int date_time_suggestion_label = 2131362464;
    public static final int date_time_suggestion_value = 2131362465;
    public static final int deleteButton = 2131362501;
    public static final int divider = 2131362548;
    /**
     * The dropdown_* IDs name the parts of a dropdown window, from its body list and footer to
     * each item's icons, label, sublabel and tag.
     */
    public static final int dropdown_body_footer_divider = 2131362575;
    public static final int dropdown_body_list = 2131362576;
    public static final int dropdown_footer = 2131362577;
    public static final int dropdown_icon = 2131362578;
    public static final int dropdown_item_tag = 2131362579;
    public static final int dropdown_label = 2131362580;
    public static final int dropdown_label_wrapper = 2131362581;
    public static final int dropdown_layout = 2131362582;
    public static final int dropdown_popup_window = 2131362584;
    public static final int dropdown_sublabel = 2131362585;
    public static final int end_dropdown_icon = 2131362648;
    public static final int gradient = 2131362866;
    public static final int gradient_border = 2131362867;
    public static final int hour = 2131362930;
    public static final int milli = 2131364037;
    public static final int minute = 2131364040;
    public static final int more_colors_button = 2131364068;
    public static final int pickers = 2131364249;
    public static final int position_in_year = 2131364279;
    public static final int second = 2131364842;
    public static final int second_colon = 2131364843;
    public static final int second_dot = 2131364844;
    public static final int seek_bar = 2131364850;
    /**
     * The select_action_menu_* IDs name the text selection menu's items and groups; a click
     * handler compares the chosen item's ID against these to pick copy, cut, paste, share, web
     * search or another action.
     */
    public static final int select_action_menu_assist_items = 2131364856;
    public static final int select_action_menu_copy = 2131364857;
    public static final int select_action_menu_cut = 2131364858;
    public static final int select_action_menu_default_items = 2131364859;
    public static final int select_action_menu_paste = 2131364860;
    public static final int select_action_menu_paste_as_plain_text = 2131364861;
    public static final int select_action_menu_select_all = 2131364862;
    public static final int select_action_menu_share = 2131364863;
    public static final int select_action_menu_text_processing_menus = 2131364864;
    public static final int select_action_menu_web_search = 2131364865;
    public static final int selected_color_view = 2131364878;
    public static final int selected_color_view_border = 2131364879;
    public static final int start_dropdown_icon = 2131365123;
    public static final int suggestionContainer = 2131365162;
    public static final int surface_view = 2131365167;
    public static final int text = 2131365237;
    public static final int texture_view = 2131365265;
    public static final int time_picker = 2131365271;
    public static final int title = 2131365280;
    public static final int toast_text = 2131365315;
    public static final int view_mcp = 2131366179;
    public static final int view_model = 2131366180;
    public static final int view_type = 2131366199;
    public static final int year = 2131366272;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private R$id() {
    }
}
