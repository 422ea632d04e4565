package com.qualatec.rtc.meeting.application.pool.rule

import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meeting.domain.common.bean.SharingType

/**
 * Decides what a video-pool cell shows for one [MeetingUserItem]: the item's share content when it
 * carries a share, otherwise the user's camera, otherwise the user's icon. The video loaders
 * (VideoLoaderFactory) pick their loader from the result, and PagerStreamManager subscribes remote
 * streams only for RemoteVideo and RemoteShare.
 */
object PoolRules {

    enum class ResourceType {
        /** No item bound to the cell. */
        IDLE,
        LocalVideo,
        LocalShare,
        LocalDocumentShare,
        RemoteVideo,
        RemoteShare,
        /** A remote screen share whose stream is not (or no longer) published. */
        RemoteSharePause,
        RemoteDocumentShare,
        /** Camera off: only the avatar/name is shown. */
        SimpleIcon,
    }

    /**
     * [bindPage] is the pager page the cell is bound on; the decision depends on the item alone,
     * the page is accepted so callers can pass the cell's binding as it is.
     */
    @Suppress("UNUSED_PARAMETER")
    fun <V : Any> resolveResourceType(bindItem: MeetingUserItem<V>, bindPage: Int): ResourceType {
        if (bindItem.isLocalShare) {
            val type = bindItem.localSharingInfo.sharingType
            return if (type == SharingType.LOCAL_DOCUMENT || bindItem.sharingType == SharingType.LOCAL_DOCUMENT) {
                ResourceType.LocalDocumentShare
            } else {
                ResourceType.LocalShare
            }
        }
        if (bindItem.isRemoteShare) {
            val info = bindItem.remoteShareInfo
            if (info.removeSharingType == SharingType.REMOTE_DOCUMENT || bindItem.sharingType == SharingType.REMOTE_DOCUMENT) {
                return ResourceType.RemoteDocumentShare
            }
            val video = info.screenVideoInfo
            return if (video == null || video.publishState != StreamState.PublishState.Published) {
                ResourceType.RemoteSharePause
            } else {
                ResourceType.RemoteShare
            }
        }
        val cameraOpen = if (bindItem.isSelf) {
            !bindItem.localUser.observeStreamInfo().value.mute
        } else {
            bindItem.remoteUser.getVideoViewFlow().value.deviceInfo.isVideoOpen
        }
        return when {
            !cameraOpen -> ResourceType.SimpleIcon
            bindItem.isSelf -> ResourceType.LocalVideo
            else -> ResourceType.RemoteVideo
        }
    }
}
