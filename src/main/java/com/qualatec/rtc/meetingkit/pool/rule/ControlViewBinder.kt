/*
 * Maps device, permission and share state onto control views. Each public function sets
 * visibility, mirroring, selection, label or icon on one view from the flags it is given, and the
 * private helpers choose the drawable id for each combination of those flags. Nothing is stored
 * between calls, so the result depends only on the current arguments.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.CameraInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.ScreenShareInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.SpeakerInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.VideoInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel

object ControlViewBinder {

    fun bindCameraPreview(viewModel: QuataLiaModel, info: CameraInfo, camera: ImageView) {
        // scaleX of -1 mirrors the icon horizontally, so a rear camera (isFacingFront false) shows
        // it flipped.
        camera.scaleX = if (info.isFacingFront) 1f else -1f
        // Visible only while the camera is closed: isClosed true gives VISIBLE, false gives GONE.
        camera.visibility = if (info.isClosed)
            android.view.View.VISIBLE
        else
            android.view.View.GONE
    }

    fun bindCameraButton(viewModel: QuataLiaModel, info: CameraInfo, cameraButton: TextView) {
        // 摄像头按钮
        when (info.videoPermission) {
            is VideoPermission.Denied -> {
                // Under Denied the label follows the camera: closed gives meeting_stop_video, open
                // gives meeting_start_video. Restricted and Allowed each use one fixed label.
                if (info.isClosed) {
                    // 关闭
                    cameraButton.setText(R.string.meeting_stop_video)
                } else {
                    // 开启
                    cameraButton.setText(R.string.meeting_start_video)
                }
            }

            is VideoPermission.Restricted -> {
                cameraButton.setText(R.string.meeting_stop_video)
            }

            is VideoPermission.Allowed -> {
                cameraButton.setText(R.string.meeting_start_video)
            }
        }

        val icon = cameraIconRes(info)
        // The icon is passed in the top slot, and 0 leaves the left, right and bottom slots empty.
        cameraButton.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)

    }


    @DrawableRes
    private fun cameraIconRes(info: CameraInfo): Int {
        // Used as an expression with no else branch, this when must cover every VideoPermission
        // subtype, so a new subtype needs a branch here before the code compiles.
        return when (info.videoPermission) {
            is VideoPermission.Denied -> {
                // Denied with the camera closed gives call_video_open. Open gives
                // call_video_close.
                if (info.isClosed) R.mipmap.call_video_open else R.mipmap.call_video_close
            }

            is VideoPermission.Restricted -> R.drawable.ic_meeting_camera_on_lock
            is VideoPermission.Allowed -> R.drawable.ic_meeting_camera_off_lock
        }
    }

    fun bindNetworkBadge(isNetworkBad: Boolean, network: TextView) {
        if (isNetworkBad) {
            network.visibility = android.view.View.VISIBLE
        } else {
            network.visibility = android.view.View.GONE
        }
    }

    /**
     * Resets the button to its unselected state. It differs from bindShareDefault only in using
     * meeting_video_share_new as the label.
     */
    fun bindLocalShareIdle(localShareInfo: ScreenShareInfo, shareButton: TextView) {
        // 共享：本地未共享
        shareButton.isSelected = false
        shareButton.text = shareButton.context.getString(R.string.meeting_video_share_new)
    }

    fun bindMicImage(isOpen: Boolean, isAllow: Boolean, micControlButton: ImageView) {
        // Uses the larger main-screen icon set; bindMicButton uses the smaller set with a text
        // label.
        micControlButton.setImageResource(micMainIconRes(isOpen, isAllow))
    }

    fun bindMicButton(context: Context, isOpen: Boolean, isAllow: Boolean, micControlButton: TextView) {
        val drawable = ContextCompat.getDrawable(context, micIconRes(isOpen, isAllow))
        // The drawable goes in the top slot above the text, and the label reflects the current
        // open state.
        micControlButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

        if (isOpen) {
            micControlButton.setText(R.string.meeting_mute)
        } else {
            micControlButton.setText(R.string.meeting_unmute)
        }
    }

    @DrawableRes
    private fun micIconRes(isOpen: Boolean, isAllow: Boolean): Int {
        // An open mic wins regardless of isAllow. A closed mic gives mic_close when allowed and
        // the lock icon when not; for example isOpen false and isAllow false gives
        // call_mic_close_lock.
        if (isOpen) {
            return R.mipmap.mic_open
        }

        return if (isAllow) R.mipmap.mic_close else R.mipmap.call_mic_close_lock
    }

    @DrawableRes
    private fun micMainIconRes(isOpen: Boolean, isAllow: Boolean): Int {
        // Same precedence as micIconRes: open first, then isAllow picks between the plain close
        // icon and the lock icon.
        if (isOpen) {
            return R.mipmap.meeting_main_mic_open
        }

        return if (isAllow) R.mipmap.meeting_main_mic_close else R.mipmap.meeting_main_unmute_lock
    }

    fun bindShareDefault(shareButton: TextView) {
        // 共享：本地未共享
        shareButton.isSelected = false
        shareButton.text = shareButton.context.getString(R.string.meeting_video_share)
    }

    fun bindRemoteShareButton(isHost: Boolean, remoteShareInfo: VideoInfo?, shareButton: TextView) {
        // Selected with the stop label only when a remote share exists and the user is the host. A
        // remote share seen by a non-host, or no share at all, shows the plain share label.
        if (remoteShareInfo != null && isHost) {
            shareButton.isSelected = true
            shareButton.text = shareButton.context.getString(R.string.meeting_video_share_stop)
        } else {
            shareButton.isSelected = false
            shareButton.text = shareButton.context.getString(R.string.meeting_video_share)
        }
    }

    /** 绑定扬声器开关按钮：isEnabled 表示是否可点击，isSelected 表示是否选中态 */
    fun bindSpeakerButton(viewModel: QuataLiaModel, info: SpeakerInfo, speaker: ImageView) {
        speaker.isEnabled = info.canSwitch
        speaker.isSelected = info.isDefaultSpeaker
    }

}
