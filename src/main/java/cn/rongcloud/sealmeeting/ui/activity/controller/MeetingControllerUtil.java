/*
 * Declares an empty final utility class that has no members or behavior.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller;

public final class MeetingControllerUtil {

}
