/*
 * This Runnable is posted when the RTC engine reports a kick. It marks on the activity whether the
 * kick came from an IM disconnect or from the room being joined elsewhere, then asks
 * MeetingController to leave the meeting. Any other reason sets neither flag but still leaves.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

class KickedReasonHandler implements Runnable {
  public KickedReasonHandler(MeetingRoomEventListener meetingRoomEventListener, RCRTCParamsType.RCRTCKickedReason reason) {
    this.listener = meetingRoomEventListener;
    this.kickedReason = reason;
  }

  final RCRTCParamsType.RCRTCKickedReason kickedReason;
  final MeetingRoomEventListener listener;
  @Override public void run() {
    if (kickedReason.equals(RCRTCParamsType.RCRTCKickedReason.IM_DISCONNECTED)) {
      BeemMeetingActivity.setKickFromMeetingByNetworkError(listener.activity, true);
    } else if (kickedReason.equals(RCRTCParamsType.RCRTCKickedReason.OTHER_JOINED_ROOM)) {
      BeemMeetingActivity.setKickFromMeetingBySelf(listener.activity, true);
    }
    MeetingController.getInstance().kickFromMeeting();
  }
}
