/*
 * Declares a final class with no members, so it holds no constants and cannot be subclassed.
 */
package cn.rongcloud.sealmeeting.ui.activity.call.service;

public final class CallServiceConstants {
}
