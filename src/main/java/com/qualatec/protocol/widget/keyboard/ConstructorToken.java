/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.qualatec.protocol.widget.keyboard;

public final class ConstructorToken {
}
