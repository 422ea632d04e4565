/*
 * Integer IDs of layout resources that code inflates with LayoutInflater to build dropdowns,
 * autofill rows, color and date-time pickers, toasts and text suggestion popups.
 */
package im.shimo.bison;

public final class R$layout {
    /**
     * The three autofill layouts cover a plain suggestion row, a refresh row and a refresh footer
     * row, so each row kind has its own layout.
     */
    public static final int autofill_dropdown_footer_item_refresh = 2131558550;
    public static final int autofill_dropdown_item = 2131558551;
    public static final int autofill_dropdown_item_refresh = 2131558552;
    public static final int color_picker_advanced_component = 2131558797;
    public static final int color_picker_dialog_content = 2131558798;
    public static final int color_picker_dialog_title = 2131558799;
    public static final int custom_toast_layout = 2131558837;
    public static final int date_time_picker_dialog = 2131558838;
    public static final int date_time_suggestion = 2131558839;
    public static final int dropdown_footer_wrapper_jellybean = 2131558918;
    public static final int dropdown_item = 2131558919;
    public static final int dropdown_window = 2131558920;
    public static final int multi_field_time_picker_dialog = 2131559322;
    public static final int text_edit_suggestion_container = 2131559485;
    public static final int text_edit_suggestion_item = 2131559486;
    public static final int text_edit_suggestion_list_footer = 2131559487;
    public static final int two_field_date_picker = 2131559555;

    private R$layout() {
    }
}
