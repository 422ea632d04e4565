/*
 * Starts another audio/video publish for its room each time publishing fails, and passes itself to
 * ClientUtils.ignorePublishListener once a publish succeeds.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.sealmeetinglib.client.ClientUtils;
import cn.rongcloud.sealmeetinglib.client.RtcClient;

import rtc.engine.api.LocalRoom;

public class MeetingPublishFailListener implements RtcClient.PublishStreamListener {

    private LocalRoom rcrtcRoom;

    public MeetingPublishFailListener(LocalRoom rcrtcRoom) {
        this.rcrtcRoom = rcrtcRoom;
    }

    @Override
    public void publishStreamFailListener(RTCErrorCode errorCode) {
        // No limit or delay applies here, so each failure starts a new attempt at once, with a
        // null second argument.
        RtcClient.getInstance().publishAvStream(rcrtcRoom, null);
    }

    @Override
    public void publishStreamSuccessListener() {
        ClientUtils.ignorePublishListener(this);
    }
}
