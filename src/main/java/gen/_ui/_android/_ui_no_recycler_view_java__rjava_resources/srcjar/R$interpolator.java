/*
 * Holds seven mutable int handles for interpolator resources, none with an initializer, so all
 * read as 0 and compare equal until code assigns them.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

public class R$interpolator {
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0;
    public static int fast_out_slow_in;
}
