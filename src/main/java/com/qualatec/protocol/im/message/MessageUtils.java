/*
 * Declares an empty final class with no fields or methods, so nothing here can be called.
 */
package com.qualatec.protocol.im.message;

public final class MessageUtils {
}
