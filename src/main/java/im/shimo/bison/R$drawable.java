/*
 * Integer IDs of drawable resources: icons, backgrounds, borders and handles for the library's
 * popups, toasts, dialogs and color picker. Code passes an ID to Resources or a view's resource
 * setter to get the image; the number is only a lookup key.
 */
package im.shimo.bison;

public final class R$drawable {
    public static final int btn_close = 2131231461;
    public static final int color_button_background = 2131231607;
    public static final int color_picker_advanced_select_handle = 2131231608;
    public static final int color_picker_border = 2131231609;
    public static final int custom_toast_background = 2131231795;
    public static final int dialog_bg_baseline = 2131231807;
    public static final int drag_handlebar = 2131231816;
    public static final int drag_shadow_background = 2131231817;
    public static final int floating_popup_background = 2131231913;
    public static final int ic_apps_blue_24dp = 2131231933;
    public static final int ic_expand_less_black_24dp = 2131232076;
    public static final int ic_expand_more_black_24dp = 2131232077;
    public static final int ic_expand_more_horizontal_black_24dp = 2131232078;
    public static final int ic_globe_24dp = 2131232091;
    public static final int ic_menu_share_holo_light =2131232170;
    public static final int ic_search = 2131232205;
    public static final int menu_bg_baseline = 2131232529;
    public static final int popup_bg = 2131232643;
    /**
     * Two transition IDs name both directions of the expand icon swap, less-to-more and
     * more-to-less, so code toggling the icon picks one per direction.
     */
    public static final int transition_expand_less_expand_more_black_24dp = 2131233048;
    public static final int transition_expand_more_expand_less_black_24dp = 2131233049;

    private R$drawable() {
    }
}
