/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com.qualatec.ultralib.model;

public final class CallManager {
}
