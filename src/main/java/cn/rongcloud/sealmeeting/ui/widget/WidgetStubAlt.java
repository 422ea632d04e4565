/*
 * Declares an empty final class with no fields or methods of its own.
 */
package cn.rongcloud.sealmeeting.ui.widget;

public final class WidgetStubAlt {
}
