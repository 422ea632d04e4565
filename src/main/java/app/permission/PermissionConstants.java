/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.permission;

public final class PermissionConstants {
}
