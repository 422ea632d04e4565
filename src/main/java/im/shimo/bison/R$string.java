/*
 * Integer IDs of string resources for picker accessibility labels, dialog titles and buttons,
 * toasts and error messages. Code turns an ID into text with Context.getString or
 * Resources.getString, which picks the translation for the current locale; printing the int itself
 * gives only a number.
 */
package im.shimo.bison;

public final class R$string {
    /**
     * The accessibility_* strings label picker fields for screen readers, one per field such as
     * year, hour, minute, milli and ampm.
     */
    public static final int accessibility_date_picker_month = 2132017187;
    public static final int accessibility_date_picker_week = 2132017188;
    public static final int accessibility_date_picker_year = 2132017189;
    public static final int accessibility_datetime_picker_date = 2132017190;
    public static final int accessibility_datetime_picker_time = 2132017191;
    public static final int accessibility_time_picker_ampm = 2132017192;
    public static final int accessibility_time_picker_hour = 2132017193;
    public static final int accessibility_time_picker_milli = 2132017194;
    public static final int accessibility_time_picker_minute = 2132017195;
    public static final int accessibility_time_picker_second = 2132017196;
    public static final int actionbar_share = 2132017199;
    public static final int actionbar_textselection_title = 2132017200;
    public static final int actionbar_web_search = 2132017201;
    public static final int add_to_dictionary = 2132017253;
    public static final int autofill_popup_content_description = 2132017488;
    /**
     * Color picker strings: names for eight preset colors plus the more, set and cancel buttons,
     * and labels for hue, saturation and value.
     */
    public static final int color_picker_button_black = 2132018763;
    public static final int color_picker_button_blue = 2132018764;
    public static final int color_picker_button_cancel = 2132018765;
    public static final int color_picker_button_cyan = 2132018766;
    public static final int color_picker_button_green = 2132018767;
    public static final int color_picker_button_magenta = 2132018768;
    public static final int color_picker_button_more = 2132018769;
    public static final int color_picker_button_red = 2132018770;
    public static final int color_picker_button_set = 2132018771;
    public static final int color_picker_button_white = 2132018772;
    public static final int color_picker_button_yellow = 2132018773;
    public static final int color_picker_dialog_title = 2132018774;
    public static final int color_picker_hue = 2132018775;
    public static final int color_picker_saturation = 2132018776;
    public static final int color_picker_value = 2132018777;
    public static final int copy_to_clipboard_failure_message = 2132018894;
    public static final int date_picker_dialog_clear = 2132018944;
    public static final int date_picker_dialog_other_button_label = 2132018945;
    public static final int date_picker_dialog_set = 2132018946;
    public static final int date_picker_dialog_title = 2132018947;
    public static final int date_time_picker_dialog_title = 2132018971;
    public static final int delete_suggestion_text = 2132018982;
    public static final int link_copied = 2132019351;
    public static final int low_memory_error = 2132019367;
    public static final int month_picker_dialog_title = 2132019707;
    public static final int opening_file_error = 2132019829;
    /**
     * Four profiler toasts cover start, stop, an error and missing storage.
     */
    public static final int profiler_error_toast = 2132019931;
    public static final int profiler_no_storage_toast = 2132019932;
    public static final int profiler_started_toast = 2132019933;
    public static final int profiler_stopped_toast = 2132019934;
    public static final int speech_recognition_service_not_found = 2132020714;
    /**
     * Separators between hour and minute, minute and second, and second and subsecond are strings,
     * so each locale can supply its own symbol.
     */
    public static final int time_picker_dialog_am = 2132020766;
    public static final int time_picker_dialog_hour_minute_separator = 2132020767;
    public static final int time_picker_dialog_minute_second_separator = 2132020768;
    public static final int time_picker_dialog_pm = 2132020769;
    public static final int time_picker_dialog_second_subsecond_separator = 2132020770;
    public static final int time_picker_dialog_title = 2132020771;
    public static final int week_picker_dialog_title = 2132020957;

    /**
     * Private constructor: the class only carries constants and is never instantiated.
     */
    private R$string() {
    }
}
