/*
 * Holds one mutable int handle for a font resource, starting at 0x7f010001.
 */
package gen._ui._android._ui_no_recycler_view_java__rjava_resources.srcjar;

public class R$font {
    public static int accent_font = 0x7f010001;
}
