package cn.rongcloud.sealmeetinglib.common;

import cn.rongcloud.rtc.base.d0_2;

/**
 * Result of leaving the room; a failure passes the same error type as the subscribe callbacks.
 */
public interface LeaveRoomCallBack {
  void leaveSuccess();
  void leaveFail(d0_2 rtcErrorCode);
}
