/*
 * Holds int handles for view ids and related values as public static mutable fields, read through
 * the class name, such as R$id.toast_text. Most fields have no initializer and read as 0; the few
 * that have one start at 0x7f010001. None is final, so each read sees the current value. Code may
 * reassign them, and they cannot serve as switch case labels.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

/**
 * Many fields here share a value, so code that keys on one of these ints gets the same key for
 * every field holding that value. For example, action_bar and title both read as 0 unless
 * assigned.
 */
public class R$id {
    /**
     * The accessibility_custom_action_ fields are declared in text order, so _10 through _19 come
     * before _2, and declaration order carries no numeric meaning. All 32 of them read as 0 until
     * assigned.
     */
    public static int accessibility_action_clickable_span;
    public static int accessibility_custom_action_0;
    public static int accessibility_custom_action_1;
    public static int accessibility_custom_action_10;
    public static int accessibility_custom_action_11;
    public static int accessibility_custom_action_12;
    public static int accessibility_custom_action_13;
    public static int accessibility_custom_action_14;
    public static int accessibility_custom_action_15;
    public static int accessibility_custom_action_16;
    public static int accessibility_custom_action_17;
    public static int accessibility_custom_action_18;
    public static int accessibility_custom_action_19;
    public static int accessibility_custom_action_2;
    public static int accessibility_custom_action_20;
    public static int accessibility_custom_action_21;
    public static int accessibility_custom_action_22;
    public static int accessibility_custom_action_23;
    public static int accessibility_custom_action_24;
    public static int accessibility_custom_action_25;
    public static int accessibility_custom_action_26;
    public static int accessibility_custom_action_27;
    public static int accessibility_custom_action_28;
    public static int accessibility_custom_action_29;
    public static int accessibility_custom_action_3;
    public static int accessibility_custom_action_30;
    public static int accessibility_custom_action_31;
    public static int accessibility_custom_action_4;
    public static int accessibility_custom_action_5;
    public static int accessibility_custom_action_6;
    public static int accessibility_custom_action_7;
    public static int accessibility_custom_action_8;
    public static int accessibility_custom_action_9;
    /**
     * From action_bar down to checked, every field defaults to 0.
     */
    public static int action_bar;
    public static int action_bar_activity_content;
    public static int action_bar_container;
    public static int action_bar_root;
    public static int action_bar_spinner;
    public static int action_bar_subtitle;
    public static int action_bar_title;
    public static int action_container;
    public static int action_context_bar;
    public static int action_divider;
    public static int action_image;
    public static int action_menu_divider;
    public static int action_menu_presenter;
    public static int action_mode_bar;
    public static int action_mode_bar_stub;
    public static int action_mode_close_button;
    public static int action_text;
    public static int actions;
    public static int activity_chooser_view_content;
    public static int add;
    public static int alertTitle;
    public static int async;
    public static int blocking;
    public static int buttonPanel;
    public static int checkbox;
    public static int checked;
    /**
     * chip_cancel_btn is the first field set to 0x7f010001, a value shared by every initialized
     * field in this class.
     */
    public static int chip_cancel_btn = 0x7f010001;
    /**
     * chronometer through dialog_button read as 0.
     */
    public static int chronometer;
    public static int content;
    public static int contentPanel;
    public static int custom;
    public static int customPanel;
    public static int decor_content_parent;
    public static int default_activity_button;
    public static int dialog_button;
    /**
     * The dropdown_ fields start at 0x7f010001, so dropdown_label and dropdown_sublabel, for
     * instance, hold the same int.
     */
    public static int dropdown_body_footer_divider = 0x7f010001;
    public static int dropdown_body_list = 0x7f010001;
    public static int dropdown_footer = 0x7f010001;
    public static int dropdown_label = 0x7f010001;
    public static int dropdown_label_wrapper = 0x7f010001;
    public static int dropdown_layout = 0x7f010001;
    public static int dropdown_popup_window = 0x7f010001;
    public static int dropdown_sublabel = 0x7f010001;
    public static int edit_query;
    /**
     * end_dropdown_icon and start_dropdown_icon, further down, both start at 0x7f010001 and so
     * hold equal ints.
     */
    public static int end_dropdown_icon = 0x7f010001;
    /**
     * From expand_activities_button down to title_template, every field except start_dropdown_icon
     * reads as 0 until assigned.
     */
    public static int expand_activities_button;
    public static int expanded_menu;
    public static int forever;
    public static int group_divider;
    public static int home;
    public static int icon;
    public static int icon_group;
    public static int image;
    public static int info;
    public static int italic;
    public static int line1;
    public static int line3;
    public static int listMode;
    public static int list_item;
    public static int message;
    public static int multiply;
    public static int none;
    public static int normal;
    public static int notification_background;
    public static int notification_main_column;
    public static int notification_main_column_container;
    public static int off;
    public static int on;
    public static int parentPanel;
    public static int progress_circular;
    public static int progress_horizontal;
    public static int radio;
    public static int right_icon;
    public static int right_side;
    public static int screen;
    public static int scrollIndicatorDown;
    public static int scrollIndicatorUp;
    public static int scrollView;
    public static int search_badge;
    public static int search_bar;
    public static int search_button;
    public static int search_close_btn;
    public static int search_edit_frame;
    public static int search_go_btn;
    public static int search_mag_icon;
    public static int search_plate;
    public static int search_src_text;
    public static int search_voice_btn;
    public static int select_dialog_listview;
    public static int shortcut;
    public static int spacer;
    public static int split_action_bar;
    public static int src_atop;
    public static int src_in;
    public static int src_over;
    public static int start_dropdown_icon = 0x7f010001;
    public static int submenuarrow;
    public static int submit_area;
    public static int tabMode;
    /**
     * The thirteen tag_ fields all read as 0, so they share one value until code assigns others.
     */
    public static int tag_accessibility_actions;
    public static int tag_accessibility_clickable_spans;
    public static int tag_accessibility_heading;
    public static int tag_accessibility_pane_title;
    public static int tag_on_apply_window_listener;
    public static int tag_on_receive_content_listener;
    public static int tag_on_receive_content_mime_types;
    public static int tag_screen_reader_focusable;
    public static int tag_state_description;
    public static int tag_transition_group;
    public static int tag_unhandled_key_event_manager;
    public static int tag_unhandled_key_listeners;
    public static int tag_window_insets_animation_callback;
    public static int text;
    public static int text2;
    public static int textSpacerNoButtons;
    public static int textSpacerNoTitle;
    public static int time;
    public static int title;
    public static int titleDividerNoCustom;
    public static int title_template;
    /**
     * toast_text starts at 0x7f010001, while topPanel through up default to 0.
     */
    public static int toast_text = 0x7f010001;
    public static int topPanel;
    public static int unchecked;
    public static int uniform;
    public static int up;
    /**
     * The three view_ fields start at 0x7f010001, so view_mcp, view_model and view_type compare
     * equal.
     */
    public static int view_mcp = 0x7f010001;
    public static int view_model = 0x7f010001;
    public static int view_type = 0x7f010001;
    /**
     * wrap_content, the last field, has no initializer and reads as 0.
     */
    public static int wrap_content;
}
