/*
 * Starts a one-to-one audio call once every requested permission is granted, so a call that first
 * had to ask for permissions ends with the same call as one started directly from
 * ChatActionsImpl.openContactPage.
 */
package app.zallato;

import android.app.Activity;

import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;

import app.util5.PermissionUtils;

public class AudioCallPermissionCallback extends PermissionUtils.PermissionCallback.AllGrantedCallback {

    private final ChatActionsImpl actions;
    private final Activity activity;
    private final String targetId;
    private final String channelId;

    public AudioCallPermissionCallback(ChatActionsImpl actions, Activity activity,String targetId,String channelId) {
        this.actions = actions;
        this.activity = activity;
        this.targetId = targetId;
        this.channelId = channelId;
    }
    @Override
    public void onAllGranted() {
        // These are the same audio-call arguments as the direct branch of
        // ChatActionsImpl.openContactPage, so a change to one needs the same change in the other.
        RTCProvider.INSTANCE.startSingleCall(activity, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_AUDIO, false, "details_click", "details_info", true);
    }
}
