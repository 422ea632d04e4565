/*
 * Reports whether leaving the room succeeded, or gives its RTCErrorCode on failure.
 */
package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface LeaveRoomCallBack {
  void leaveSuccess();
  void leaveFail(RTCErrorCode rtcErrorCode);
}
