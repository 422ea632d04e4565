/*
 * Declares a final class in the toast package with no declared members.
 */
package cn.rongcloud.sealmeeting.ui.widget.toast;

public final class ToastDefaults {
}
