/*
 * Stateless helpers that copy the current values of group and member items into list-row views:
 * visibility, clickability, alpha, icons, text and backgrounds. Each method reads a snapshot
 * (`.value`) of a flow or state at call time and observes nothing, so it must be called again when
 * that state changes. Rows for the local user read device state from the local user's camera
 * controller, and other rows read it from the remote user's device controller. Group rows take a
 * MeetingGroupItem and member rows take a MemberItem.
 */
package com.qualatec.rtc.meetingkit.member.adapter.rule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.JoinState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.bumptech.glide.Glide
import meeting.group.MeetingGroupItem
import app.meeting.members.MemberItem
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop

object MeetingMemberViewBinder {

    /**
     * Visibility and enabled state are separate. With one child or none the button is GONE. With
     * two or more it is shown, and it is clickable at full alpha only if some child is still
     * WAITING; otherwise it is dimmed to 0.3.
     */
    fun bindAllowAll(context: Context?, allowAllIv: TextView, item: MeetingGroupItem<RCRTCVideoView>) {
        // 成员个数大于1个时，才显示全体允许
        allowAllIv.visibility = if (item.children.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A child whose waitingUser is null counts as not waiting, and an empty children list
        // gives false.
        val needAllow = item.children.any {
            it.waitingUser?.getStateFlow()?.value?.state == JoinState.WAITING
        }
        allowAllIv.isClickable = needAllow
        allowAllIv.alpha = if (needAllow) {
            1.0f
        } else {
            0.3f
        }
    }

    fun bindGroupIndicator(context: Context?, indicatorIv: ImageView, isExpand: Boolean) {
        if (isExpand) {
            indicatorIv.setImageResource(R.mipmap.meeting_member_group_indicator_down)
        } else {
            indicatorIv.setImageResource(R.mipmap.meeting_member_group_indicator_right)
        }
    }

    /**
     * Follows the same rules as bindAllowAll: shown only for two or more children, and enabled
     * only while some child is WAITING.
     */
    fun bindMoveIcon(context: Context?, moveIv: ImageView, item: MeetingGroupItem<RCRTCVideoView>) {
        moveIv.visibility = if (item.children.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val needMove = item.children.any {
            it.waitingUser?.getStateFlow()?.value?.state == JoinState.WAITING
        }
        moveIv.isClickable = needMove
        moveIv.alpha = if (needMove) {
            1.0f
        } else {
            0.3f
        }
    }

    fun bindGroupName(context: Context, nameTxt: TextView, item: MeetingGroupItem<RCRTCVideoView>) {
        nameTxt.text = item.name
    }

    fun bindHandUp(context: Context, memberHandImg: ImageView, item: MemberItem<RCRTCVideoView>) {
        // 是否显示举手
        val value = item.remoteUser.getUserInfoFlow().value
        // Only HAND_UP shows the icon, and every other hand state hides it.
        memberHandImg.visibility = if (value.handUpState == HandUpState.HAND_UP) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bindHeadImage(context: Context, memberHeadImg: ImageView, item: MemberItem<RCRTCVideoView>) {
        // Crops the avatar to a circle, and shows the same placeholder while loading, when the
        // icon is null (fallback) and when loading fails (error).
        val options = RequestOptions.bitmapTransform(CircleCrop())
            .placeholder(R.mipmap.img_placeholder)
            .fallback(R.mipmap.img_placeholder)
            .error(R.mipmap.img_placeholder)
        Glide.with(context).load(item.remoteUser.getUserInfoFlow().value.userIcon).apply(options).into(memberHeadImg)
    }

    fun bindMicIcon(context: Context, memberMicImg: ImageView, item: MemberItem<RCRTCVideoView>) {
        // The local user's mic state comes from the local camera controller's device state, not
        // from the remote controller.
        if (item.isSelf) {
            val value = item.localUser.getCameraController().getDeviceState().value
            val micInfo = value.micInfo
            val isOpen = !micInfo.isMuted
            val isAllow = micInfo.hasMicPermission
            setMicIcon(memberMicImg, isOpen, isAllow)
            return
        }
        // For other members, the remote device flow's micState gives both mute and permission.
        val value = item.remoteUser.getDeviceController().remoteDeviceFlow.value.micState
        val isOpen = !value.isMuted
        val isAllow = value.hasMicPermission
        setMicIcon(memberMicImg, isOpen, isAllow)
    }

    /**
     * An open mic always shows the open icon, whatever the permission. A closed mic shows close
     * when permitted and the ban icon when not; for example, isOpen=false with isAllow=false gives
     * close_ban.
     */
    fun setMicIcon(micImg: ImageView, isOpen: Boolean, isAllow: Boolean) {
        val librariesR = R.mipmap.ic_item_member_speak_open
        if (isOpen) {
            micImg.setImageResource(librariesR)
        } else {
            if (isAllow) {
                micImg.setImageResource(R.mipmap.ic_item_member_speak_close)
            } else {
                micImg.setImageResource(R.mipmap.ic_item_member_speak_close_ban)
            }
        }
    }

    fun bindMoreIcon(context: Context, viewModel: MeetingMemberModel, memberMoreImg: ImageView, item: MemberItem<RCRTCVideoView>) {
        val localUserRole = viewModel.memberListState.value.localUserRole
        val host = viewModel.memberListState.value.isHost
        val coHost = localUserRole == UserRole.CoHost
        // More actions appear only to a host (by flag) or co-host (by role), and never on the
        // local user's own row.
        memberMoreImg.visibility = if (!host && !coHost) {
            View.GONE
        } else if (item.isSelf) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun bindUserName(context: Context, memberNameTxt: TextView, item: MemberItem<RCRTCVideoView>) {
        val userName = item.remoteUser.getUserInfoFlow().value.userName
        memberNameTxt.text = userName
    }

    /**
     * Labels are added in a fixed order: speaker, host, co-host, me. For example, a speaker who is
     * host and is the local user gives the three localized labels joined by ", ". Host and co-host
     * cannot both appear because they test one userRole. The result is an empty string when
     * nothing applies.
     */
    fun buildRoleText(context: Context, item: MemberItem<RCRTCVideoView>): String {
        val result = mutableListOf<String>()
        if (item.isSpeaker) {
            val hostText = context.resources.getString(R.string.meeting_member_role_speaker)
            result.add(hostText)
        }
        if (item.userRole == UserRole.Host) {
            val hostText = context.resources.getString(R.string.meeting_member_role_host)
            result.add(hostText)
        }
        if (item.userRole == UserRole.CoHost) {
            val hostText = context.resources.getString(R.string.meeting_co_host)
            result.add(hostText)
        }
        if (item.isSelf) {
            val meText = context.resources.getString(R.string.meeting_member_role_me)
            result.add(meText)
        }
        return result.joinToString(", ")
    }

    // 角色： 支持 演讲者，主持人，联席主持人，我
    fun bindRoleText(context: Context, memberTypeTxt: TextView, item: MemberItem<RCRTCVideoView>) {
        val roleText = buildRoleText(context, item)
        memberTypeTxt.text = roleText
        // An empty label string hides the view, so no blank role line is left.
        memberTypeTxt.visibility = if (roleText.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun bindWaitingBackground(context: Context?, rootView: ViewGroup, item: MemberItem<RCRTCVideoView>) {
        // The last waiting row uses the bottom background and every earlier row uses the center
        // one.
        rootView.setBackgroundResource(if (item.isLastPosition) {
            R.drawable.meeting_member_waiting_bg_bottom
        } else {
            R.drawable.meeting_member_waiting_bg_center
        })
    }

    fun bindJoiningState(context: Context?, allowTxt: TextView, joiningTxt: TextView, item: MemberItem<RCRTCVideoView>) {
        // JOINING shows the joining text in place of the allow button, and any other state shows
        // the allow button.
        if (item.waitingUserInfo == JoinState.JOINING) {
            joiningTxt.visibility = View.VISIBLE
            allowTxt.visibility = View.GONE
        } else {
            joiningTxt.visibility = View.GONE
            allowTxt.visibility = View.VISIBLE
        }
    }

    fun bindGroupBackground(context: Context?, rootView: ViewGroup, item: MeetingGroupItem<RCRTCVideoView>) {
        // 是否为展开状态
        rootView.setBackgroundResource(if (item.isExpand) {
            R.drawable.meeting_member_waiting_bg_top
        } else {
            R.drawable.meeting_member_waiting_bg_full
        })
    }

    fun bindCameraIcon(context: Context, memberCameraImg: ImageView, item: MemberItem<RCRTCVideoView>) {
        if (item.isSelf) {
            val flow = item.localUser.getCameraController().getDeviceState()
            val cameraInfo = (flow.value).cameraInfo
            val isClosed = cameraInfo.isClosed
            val permission = cameraInfo.videoPermission
            setCameraIcon(memberCameraImg, isClosed, permission)
        } else {
            val remoteDeviceInfo = item.remoteUser.getDeviceController().remoteDeviceFlow.value
            val cameraState = remoteDeviceInfo.cameraState
            val isOpen = cameraState.isOpened
            val permission = cameraState.videoPermission
            setCameraIcon(memberCameraImg, isOpen, permission)
        }
    }

    /**
     * Only Denied looks at isOpen and picks open or close. Restricted always shows force_on and
     * Allowed always shows force_off. Any other permission value leaves the previous image in
     * place.
     */
    fun setCameraIcon(cameraIc: ImageView, isOpen: Boolean, remoteCameraPermission: VideoPermission) {
        if (remoteCameraPermission is VideoPermission.Denied) {
            cameraIc.setImageResource(if (isOpen) {
                R.drawable.ic_item_member_camera_open
            } else {
                R.drawable.ic_item_member_camera_close
            })
            return
        }
        if (remoteCameraPermission is VideoPermission.Restricted) {
            cameraIc.setImageResource(R.drawable.ic_item_member_camera_force_on)
            return
        }
        if (remoteCameraPermission is VideoPermission.Allowed) {
            cameraIc.setImageResource(R.drawable.ic_item_member_camera_force_off)
            return
        }
    }

    fun bindDivider(context: Context?, viewModel: MeetingMemberModel, dividerIv: View, item: MemberItem<RCRTCVideoView>) {
        // The last row hides its divider, so no line appears below the final member.
        dividerIv.visibility = if (item.isLastPosition) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun bindGroupTitle(context: Context, memberNameTxt: TextView, item: MemberItem<RCRTCVideoView>) {
        memberNameTxt.text = item.userName
    }

    fun bindGroupHeadImage(context: Context, memberHeadImg: ImageView, item: MemberItem<RCRTCVideoView>) {
        val options = RequestOptions.bitmapTransform(CircleCrop())
            .placeholder(R.mipmap.img_placeholder)
            .fallback(R.mipmap.img_placeholder)
            .error(R.mipmap.img_placeholder)
        Glide.with(context).load(item.displayName).apply(options).into(memberHeadImg)
    }

    fun bindBottomDivider(context: Context?, bottomDivider: View, item: MemberItem<RCRTCVideoView>) {
        // Works like bindDivider: the bottom divider is hidden on the last row and shown on every
        // other row.
        bottomDivider.visibility = if (item.isLastPosition) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
