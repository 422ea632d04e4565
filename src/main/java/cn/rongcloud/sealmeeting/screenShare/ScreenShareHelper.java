/*
 * Declares an empty final class that has no members or behavior.
 */
package cn.rongcloud.sealmeeting.screenShare;

public final class ScreenShareHelper {
}
