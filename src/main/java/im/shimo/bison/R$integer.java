/*
 * Integer IDs of integer resources, read with Resources.getInteger; the values themselves live in
 * resource files.
 */
package im.shimo.bison;

public final class R$integer {
    public static final int expand_more_horizontal_rotation_degree = 2131427341;
    public static final int min_screen_width_bucket = 2131427380;

    private R$integer() {
    }
}
