/*
 * Declares a final class with no members, holding no state or behaviour.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

public final class CallViewUtils {
}
