/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.qualatec.im.group.ui;

public final class GroupUiHelper {
}
