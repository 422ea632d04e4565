/*
 * A final class with no members, so it cannot be subclassed.
 */
package app.timer2;

public final class UtilityHolder {
}
