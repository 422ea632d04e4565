/*
 * Static checks on a SelectStateProvider that never read the provider and return fixed answers.
 * Every query returns false except isDefaultSelected and isReadOnly, which return true, so passing
 * null is accepted.
 */
package app.permission3;

public final class SelectContactPolicy {
    public static boolean canSelectItem(SelectStateProvider stateProvider) {
        return false;
    }

    public static boolean isDefaultSelected(SelectStateProvider stateProvider) {
        return true;
    }

    public static boolean isLimitReached(SelectStateProvider provider) {
        return false;
    }

    public static boolean isSelectAllowed(SelectStateProvider provider) {
        return false;
    }

    public static boolean isMultiSelectAllowed(SelectStateProvider provider) {
        return false;
    }

    public static boolean isReadOnly(SelectStateProvider provider) {
        return true;
    }
}
