/*
 * Integer IDs of font certificate array resources, read through Android's Resources; the private
 * constructor blocks instances.
 */
package im.shimo.bison;

public final class R$array {
    public static final int ui_com_google_android_gms_fonts_certs = 2130903125;
    public static final int ui_com_google_android_gms_fonts_certs_dev = 2130903126;
    public static final int ui_com_google_android_gms_fonts_certs_prod = 2130903127;

    private R$array() {
    }
}
