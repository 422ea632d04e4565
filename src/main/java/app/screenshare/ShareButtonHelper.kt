/*
 * Switches a share TextView between a selected stop-sharing state and an unselected default state,
 * always setting isSelected and the matching string resource together.
 */
package app.screenshare

import android.widget.TextView

import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.VideoInfo
import com.qualatec.rtc.meetingkit.R

object ShareButtonHelper {

    /**
     * Shows the stop state only when the user is host and remote share info exists; a null share
     * or a non-host gets the default state.
     */
    fun updateShareButton(isHost: Boolean, remoteShareInfo: VideoInfo?, shareButton: TextView) {
        if (remoteShareInfo != null && isHost) {
            shareButton.isSelected = true
            shareButton.text = shareButton.context.getString(R.string.meeting_video_share_stop)
        } else {
            shareButton.isSelected = false
            shareButton.text = shareButton.context.getString(R.string.meeting_video_share)
        }
    }

    fun setShareActive(localShareInfo: ScreenShareInfo, shareButton: TextView) {
        shareButton.isSelected = true
        shareButton.text = shareButton.context.getString(R.string.meeting_video_share_stop)
    }

    fun setShareInactive(shareButton: TextView) {
        shareButton.isSelected = false
        shareButton.text = shareButton.context.getString(R.string.meeting_video_share)
    }
}
