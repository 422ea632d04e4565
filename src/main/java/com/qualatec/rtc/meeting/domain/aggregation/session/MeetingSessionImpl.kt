package com.qualatec.rtc.meeting.domain.aggregation.session

import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MeetingSessionImpl {

    class SessionInfoFlow(
        private val parent: Flow<MeetingSessionBasicInfo>
    ) : Flow<MicPermission> {
        override suspend fun collect(collector: FlowCollector<MicPermission>) {
            // Cold mapping: each collector starts its own collection of the parent and gets one
            // MicPermission per item.
            parent.collect {
                collector.emit(
                    MicPermission(
                        info = it.meetingDeviceInfo,
                        meetingState = it.meetingState
                    )
                )
            }
        }
    }

    class SessionSummaryFlow(
        private val parent: Flow<MeetingSessionBasicInfo>
    ) : Flow<CameraPermission> {
        override suspend fun collect(collector: FlowCollector<CameraPermission>) {
            parent.collect {
                // Only the camera part of the device info is passed on, unlike the mic flow, which
                // keeps the whole device info.
                collector.emit(
                    CameraPermission(
                        meetingDeviceInfo = it.meetingDeviceInfo.cameraInfo,
                        meetingState = it.meetingState
                    )
                )
            }
        }
    }

    inner class MemberAllowedPredicate {
        suspend operator fun invoke(
            sessionInfo: MeetingSessionBasicInfo,
            userInfo: MeetingUserInfo
        ): Boolean {
            val isAudience = isAudienceUser(userInfo)
            val isMicMute = sessionInfo.meetingDeviceInfo.isMicMute
            // True only when both checks pass; an audience user with the mic on, or a muted
            // non-audience user, gives false.
            return isAudience && isMicMute
        }
    }

    class NonEmptyStateFlow(
        private val parent: Flow<MeetingSessionBasicInfo>
    ) : Flow<MeetingSessionBasicInfo> {
        override suspend fun collect(collector: FlowCollector<MeetingSessionBasicInfo>) {
            parent.collect {
                // Items whose meetingId is empty are dropped, so collectors only ever see info for
                // an identified meeting; an upstream made only of such items emits nothing.
                if (it.meetingId.isNotEmpty()) {
                    collector.emit(it)
                }
            }
        }
    }

    class LocalUserFlagFlow(
        private val parent: Flow<CameraPermissionTip>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            parent.collect {
                // Exactly one value per upstream tip, repeats included: true for NoneTip, false
                // for every other tip.
                collector.emit(it == CameraPermissionTip.NoneTip)
            }
        }
    }

    class ConnectedStateFlow(
        private val parent: Flow<MeetingState>
    ) : Flow<MeetingState> {
        override suspend fun collect(collector: FlowCollector<MeetingState>) {
            parent.collect {
                // A Connected state whose connectedState is anything other than Connected is
                // dropped along with every other MeetingState.
                if (it is MeetingState.Connected && it.connectedState == ConnectedState.Connected) {
                    collector.emit(it)
                }
            }
        }
    }

    class MeetingEventFlow(
        private val parent: Flow<MeetingControlEvent>,
        private val session: MeetingSessionImpl
    ) : Flow<MeetingControlEvent> {
        override suspend fun collect(collector: FlowCollector<MeetingControlEvent>) {
            parent.collect {
                // Only share commands aimed at the local user, sent by someone else, that are not "on"
                if (it is MeetingControlEvent.ResourceControlEvent.ReceiveCommand
                    && it.resourceType == ResourceType.Share
                    && it.resourceUserId == session.localUser.userId
                    && it.fromUserId != session.localUser.userId
                    && !it.isOn
                ) {
                    collector.emit(it)
                }
            }
        }
    }

}
