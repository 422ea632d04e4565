/*
 * Starts a one-to-one video call once every requested permission is granted, with the same
 * arguments as the direct branch of ChatActionsImpl.openContactDetailPage.
 */
package app.zallato;

import android.app.Activity;

import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;

import app.util5.PermissionUtils;

public class VideoCallPermissionCallback extends PermissionUtils.PermissionCallback.AllGrantedCallback {
    private final ChatActionsImpl actions;
    private final Activity activity;
    private final String targetId;
    private final String channelId;

    public VideoCallPermissionCallback(ChatActionsImpl actions, Activity activity,String targetId,String channelId) {
        this.actions = actions;
        this.activity = activity;
        this.targetId = targetId;
        this.channelId = channelId;
    }

    @Override
    public void onAllGranted() {
        // Only the media type differs from AudioCallPermissionCallback. Both pass false,
        // details_click, details_info and true to startSingleCall.
        RTCProvider.INSTANCE.startSingleCall(
                activity,
                targetId,
                channelId,
                CallMediaType.CALL_MEDIA_TYPE_VIDEO, false, "details_click", "details_info", true);
    }
}
