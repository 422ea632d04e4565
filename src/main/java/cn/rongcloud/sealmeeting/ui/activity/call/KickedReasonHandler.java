package cn.rongcloud.sealmeeting.ui.activity.call;

import cn.rongcloud.rtc.base.q_2;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;

/**
 * Records why the user was kicked so the activity can tell IM_DISCONNECTED from OTHER_JOINED_ROOM.
 * Any other reason sets neither flag.
 */
class KickedReasonHandler implements Runnable {
  public KickedReasonHandler(MeetingRoomEventListener meetingRoomEventListener, q_2 reason) {
    this.listener = meetingRoomEventListener;
    this.kickedReason = reason;
  }

  final q_2 kickedReason;
  final MeetingRoomEventListener listener;
  @Override public void run() {
    if (kickedReason.equals(q_2.IM_DISCONNECTED)) {
      BeemMeetingActivity.setKickFromMeetingByNetworkError(listener.activity, true);
    } else if (kickedReason.equals(q_2.OTHER_JOINED_ROOM)) {
      BeemMeetingActivity.setKickFromMeetingBySelf(listener.activity, true);
    }
    // The flags are set before this call, so they are in place when the meeting is left.
    MeetingController.getInstance().kickFromMeeting();
  }
}
