/*
 * This Runnable is posted to the activity's handler. It shows the connecting text while the RTC
 * state is CONNECTING and hides it for any other state. The very first run never shows the text,
 * because it reads the listener's first-time flag before clearing it.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import android.view.View;

import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.sealmeeting.R;

class ConnectionStateUpdater implements Runnable {
  public ConnectionStateUpdater(MeetingRoomEventListener meetingRoomEventListener, RCRTCConnectionState state) {
    this.listener = meetingRoomEventListener;
    this.state = state;
  }

  final RCRTCConnectionState state;
  final MeetingRoomEventListener listener;
  @Override public void run() {
    if (state.equals(RCRTCConnectionState.CONNECTING)) {
      if (!MeetingRoomEventListener.isFirstTime(this.listener)) {
        this.listener.activity.findViewById(R.id.meeting_connecting_text).setVisibility(View.VISIBLE);
      }
    } else {
      this.listener.activity.findViewById(R.id.meeting_connecting_text).setVisibility(View.GONE);
    }
    // The flag is cleared on every run, so later CONNECTING states do show the text.
    MeetingRoomEventListener.setFirstTime(this.listener,false);
  }
}
