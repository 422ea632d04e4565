/*
 * Binds one meeting participant onto the views of a video tile: role, speaker and sharing badges,
 * mic icon, name, portrait, raise-hand badge and the video surface. Every method is stateless and
 * reads the current value of the item's user-info and device state flows once per call, so a later
 * change in those flows shows only after the next bind call. The page argument selects
 * layout-specific behaviour: -1 and -2 use the tiny badges, and 0 hides the raise-hand badge.
 * Clicking the raise-hand badge lowers the hand through RaiseHandRule.
 */
package com.qualatec.rtc.meetingkit.pool.video.rule

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.rongcloud.rtc.api.stream.RCRTCVideoView

import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.rule.raisehand.RaiseHandRule
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import animation2.AnimationWrapper
import anim.hideView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.util5.ClickThrottle
import util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * 会议视频 item 渲染工具：把 item 的 UI 绑定逻辑集中起来。
 */
object MeetingVideoItemRenderer {

    /**
     * Shows the host or co-host badge from the role held in the item's user-info flow.
     */
    fun bindRoleIcon(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        userInfoRoleHost: ImageView?,
    ) {
        setRoleIcon(item.userInfoFlow.value.userRole, userInfoRoleHost)
    }

    fun loadUserPortrait(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        userPortrait: ImageView,
    ) {
        // The portrait is always made visible first, so the placeholder shows even before the
        // image arrives.
        userPortrait.visibility = View.VISIBLE
        // The same placeholder is used while loading, when the icon URL is null and when loading
        // fails, and the result is circle-cropped.
        val options = RequestOptions.bitmapTransform(CircleCrop())
            .placeholder(R.mipmap.img_placeholder)
            .fallback(R.mipmap.img_placeholder)
            .error(R.mipmap.img_placeholder)

        Glide.with(userPortrait.context)
            .load(item.remoteUser.getUserInfoFlow().value.userIcon)
            .apply(options)
            .into(userPortrait)
    }

    fun bindMicState(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        userInfoMic: ImageView,
    ) {
        // Permission comes from the local camera controller's device state for the user's own
        // tile, and from the remote microphone state otherwise.
        val micInfo = if (item.isSelf) {
            item.localUser.getCameraController().getDeviceState().value.micInfo
        } else {
            item.remoteUser.getDeviceController().microphone.micAudioInfoState.value
        }
        val allowOpenMic = micInfo.hasMicPermission
        if (item.isSelf) {
            val localMicInfo = item.localUser.getCameraController().getDeviceState().value.micInfo
            // The mic icon is hidden while the mic is on and shown while it is muted.
            userInfoMic.visibility = if (!localMicInfo.isMuted) View.GONE else View.VISIBLE
            setMicIcon(userInfoMic, !localMicInfo.isMuted, allowOpenMic)
        } else {
            val manager = item.remoteUser.getDeviceController().microphone
            userInfoMic.visibility = if (manager.isMicOn) View.GONE else View.VISIBLE
            setMicIcon(userInfoMic, manager.isMicOn, allowOpenMic)
        }
    }

    fun bindUserName(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        userInfoName: TextView,
    ) {
        userInfoName.text = item.remoteUser.getUserName()
        userInfoName.visibility = View.VISIBLE
    }

    fun bindRaiseHandState(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        raiseHandView: View,
        raiseHandAnim: AnimationWrapper,
        isLocalHost: Boolean,
        shouldAnim: Boolean,
    ) {
        val userInfo = item.userInfoFlow.value
        val handUpState = userInfo.handUpState
        val curPage = page
        val url = userInfo
        val currentPage = RaiseHandRule
        val anim = shouldAnim
        // Page 0 always hides the badge and hands the state to RaiseHandRule's page callback,
        // whatever the hand state is.
        if (curPage == 0) {
            raiseHandAnim.release()
            raiseHandView.hideView()
            currentPage.notifyPageCallback(url, curPage, isLocalHost, anim)
            return
        }
        // A lowered hand hides the badge on every other page.
        if (handUpState == HandUpState.HAND_DOWN) {
            raiseHandAnim.release()
            raiseHandView.hideView()
            return
        }
        // On page -2 the badge stays hidden while RaiseHandRule reports screen sharing.
        if (curPage == -2 && currentPage.isScreenSharing()) {
            raiseHandAnim.release()
            raiseHandView.hideView()
            return
        }
        // Styling and the click listener are applied before any visibility change, so a badge that
        // becomes visible already has both.
        bindRaiseHandView(isLocalHost, raiseHandView, item)
        // Without animation, any earlier animation is released and the badge is visible exactly
        // when the state is HAND_UP.
        if (!anim) {
            raiseHandAnim.release()
            raiseHandView.visibility = if (handUpState == HandUpState.HAND_UP) View.VISIBLE else View.GONE
            return
        }
        val urlPerf = raiseHandAnim
        // A running animation is released rather than restarted, and visibility is left unchanged
        // for this call.
        if (urlPerf.isRunning()) {
            urlPerf.release()
            return
        }
        // Visibility is set only inside the callback passed to play.
        urlPerf.play {
            raiseHandView.visibility = if (handUpState == HandUpState.HAND_UP) View.VISIBLE else View.GONE
        }
    }

    fun bindCustomVideoName(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        userInfoName: TextView,
        userInfoMic: ImageView,
        userInfoRoleHost: ImageView?,
        userInfoRoleSpeaker: ImageView?,
    ) {
        val rawName = item.remoteUser.getUserName()
        // The name is capped at 21 characters. For example, a 25-character name becomes its first
        // 18 characters plus "...", while a 21-character name is kept whole.
        val displayName = if (rawName.length > 21) {
            rawName.substring(0, 18) + "..."
        } else {
            rawName
        }
        userInfoName.text = userInfoName.context?.getString(R.string.meeting_video_custom_video_name, displayName)
        userInfoName.visibility = View.VISIBLE
        // Custom video tiles carry no mic or role badges, so these are hidden even if an earlier
        // bind showed them.
        userInfoMic.visibility = View.GONE
        userInfoRoleHost?.visibility = View.GONE
        userInfoRoleSpeaker?.visibility = View.GONE
    }

    fun bindSpeakerIcon(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        speakerRoleIv: ImageView?,
    ) {
        // A null view makes this a no-op.
        speakerRoleIv ?: return
        var iconVisible = View.GONE
        // Pages -1 and -2 always hide this large badge, the reverse of bindTinyRoleIcons, which
        // shows its small badge only on those pages.
        when (page) {
            -2,
            -1,
            -> speakerRoleIv.visibility = View.GONE

            else -> {
                // Sharing takes priority over speaking when both apply, and neither leaves the
                // badge hidden.
                if (item.isSharing) {
                    speakerRoleIv.setImageResource(R.mipmap.meeting_share_img)
                    iconVisible = View.VISIBLE
                } else if (item.isSpeaker2()) {
                    speakerRoleIv.setImageResource(R.mipmap.call_speaker_img)
                    iconVisible = View.VISIBLE
                }
                speakerRoleIv.visibility = iconVisible
            }
        }
    }

    fun bindTinyRoleIcons(
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        userTinyRoleSpeaker: ImageView,
        userTinyRoleHost: ImageView,
    ) {
        var iconVisible = View.GONE
        // The small speaker badge follows the same sharing-then-speaker priority as
        // bindSpeakerIcon, but only on pages -1 and -2.
        when (page) {
            -2,
            -1,
            -> {
                if (item.isSharing) {
                    userTinyRoleSpeaker.setImageResource(R.mipmap.meeting_share_img)
                    iconVisible = View.VISIBLE
                } else if (item.isSpeaker2()) {
                    userTinyRoleSpeaker.setImageResource(R.mipmap.call_speaker_img)
                    iconVisible = View.VISIBLE
                }
                userTinyRoleSpeaker.visibility = iconVisible
            }

            else -> userTinyRoleSpeaker.visibility = View.GONE
        }
        // The tiny host badge is updated on every page, unlike the speaker badge.
        setRoleIcon(item.userInfoFlow.value.userRole, userTinyRoleHost)
    }

    private fun bindRaiseHandView(
        isLocalHost: Boolean,
        raiseHandView: View,
        item: MeetingUserItem<RCRTCVideoView>,
    ): View {
        val userInfo = item.userInfoFlow.value
        val raiseHandRule = RaiseHandRule
        val isSelf = item.isSelf
        // A host viewer or the user's own tile gets the highlighted background, and every other
        // tile gets a transparent one.
        raiseHandView.setBackgroundResource(
            if (isLocalHost || isSelf) {
                R.drawable.bg_meeting_raise_hand_enabled_tip
            } else {
                R.color.baselib_transparent
            },
        )
        // The listener captures the userInfo snapshot read here, so a click acts on the user id as
        // of this bind.
        raiseHandView.setOnClickListener {
            onRaiseHandClick(isSelf, raiseHandRule, userInfo, raiseHandView, it)
        }
        return raiseHandView
    }

    private fun setMicIcon(micImg: ImageView, isOpen: Boolean, canOpen: Boolean) {
        // Icon priority is open, then closed if hasMicPermission allows opening, otherwise locked.
        when {
            isOpen -> micImg.setImageResource(R.mipmap.call_user_mic_open)
            canOpen -> micImg.setImageResource(R.mipmap.call_user_mic_close)
            else -> micImg.setImageResource(R.mipmap.call_user_mic_close_lock)
        }
    }

    /**
     * A null role or any role other than Host and CoHost hides the badge, and a null view makes
     * every branch a no-op.
     */
    private fun setRoleIcon(role: UserRole?, userInfoRoleHost: ImageView?) {
        if (role == UserRole.Host) {
            userInfoRoleHost?.visibility = View.VISIBLE
            userInfoRoleHost?.setImageResource(R.mipmap.meeting_host_img)
        } else if (role == UserRole.CoHost) {
            userInfoRoleHost?.visibility = View.VISIBLE
            userInfoRoleHost?.setImageResource(R.drawable.ic_meeting_co_host_flag)
        } else {
            userInfoRoleHost?.visibility = View.GONE
        }
    }

    fun buildSharingText(item: MeetingUserItem<RCRTCVideoView>, fileName: String?): String {
        // A null file name is formatted as an empty string.
        val safeName = fileName.orEmpty()
        // The own tile uses the you-are-sharing text, and other tiles use the other-is-sharing
        // text with the sharer's name followed by the file name. The !! throws if ResourceUtils
        // returns null.
        return if (item.isSelf) {
            ResourceUtils.getFormattedString(R.string.meeting_share_you_are_sharing, safeName)!!
        } else {
            ResourceUtils.getFormattedString(
                R.string.meeting_share_other_is_sharing,
                item.userInfoFlow.value.userName,
                safeName,
            )!!
        }
    }

    fun attachVideoView(videoContainer: FrameLayout, videoView: RCRTCVideoView) {
        // The view is added at index 0, filling the container, only when the container is empty,
        // so repeated binds don't stack views. A container already holding any child, even a
        // different view, is left untouched.
        if (videoContainer.childCount <= 0) {
            videoContainer.addView(videoView, 0, createFullSizeLayoutParams())
        }
    }

    fun clearVideoContainer(videoContainer: FrameLayout) {
        // Clearing an empty container is skipped.
        if (videoContainer.childCount > 0) {
            videoContainer.removeAllViews()
        }
    }

    fun getOrCreateVideoView(
        context: Context,
        videoContainer: FrameLayout,
        lastVideoView: ScaleVideoView?,
        initBlock: (ScaleVideoView) -> Unit,
    ): ScaleVideoView {
        // lastVideoView is reused when given, and initBlock runs only on a newly created view, so
        // its setup happens once per view.
        val videoView = lastVideoView ?: ScaleVideoView(context).also(initBlock)
        return videoView
    }

    /**
     * 使用 MATCH_PARENT 且居中的 FrameLayout.LayoutParams
     *
     * @return FrameLayout.LayoutParams
     */
    fun createFullSizeLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    @SensorsDataInstrumented
    fun onRaiseHandClick(
        isSelf: Boolean,
        raiseHandRule: RaiseHandRule,
        userInfo: MeetingUserInfo,
        raiseHandView: View,
        view: View,
    ) {
        // When ClickThrottle reports a fast click within 300 ms, the click is only tracked and
        // nothing is lowered.
        if (ClickThrottle.isFastClickWithin(300L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // The user's own hand, or the remote user's hand by id, is lowered, and the badge is
        // hidden in the callback passed to RaiseHandRule. Analytics tracking runs on both the
        // throttled and the normal path.
        if (isSelf) {
            raiseHandRule.handDownSelf {
                raiseHandView.visibility = View.GONE
            }
        } else {
            raiseHandRule.handDownRemote(userInfo.userId) {
                raiseHandView.visibility = View.GONE
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
