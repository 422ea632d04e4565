/*
 * Declares an empty final class with no members or behaviour.
 */
package com.qualatec.im.widget;

public final class WidgetPlaceholder {
}
