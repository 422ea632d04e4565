/*
 * Declares a final class whose body is empty, with no members.
 */
package com.qualatec.im.conversation.extension.ui;

public final class ExtensionUiHelper {
}
