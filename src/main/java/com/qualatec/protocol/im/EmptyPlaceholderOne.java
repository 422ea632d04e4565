/*
 * Declares a public final class with no fields, constructors or methods.
 */
package com.qualatec.protocol.im;

public final class EmptyPlaceholderOne {
}
