/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.qualatec.protocol.utils;

public final class EmptyUtilsA {
}
