/*
 * ID of the text selection action menu resource, inflated with a MenuInflater.
 */
package im.shimo.bison;

public final class R$menu {
    public static final int select_action_menu = 2131689473;

    private R$menu() {
    }
}
