/*
 * Declares a final class whose body has no fields or methods.
 */
package com.qualatec.imkit.manager;

public final class UnusedHelper {
}
