/*
 * An empty final class with no members, and it cannot be subclassed.
 */
package io.rong.imlib;

public final class ConstantsHolder {
}
