package com.qualatec.rtc.meeting.application.pool

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.CameraInfo
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.DeviceInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MicAudioInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import app.state2.NotifyState
import app.state2.PendingInfo
import app.state2.WaitingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import meeting.event.MeetingEvent

/**
 * 会议成员状态池服务
 */
internal class MeetingMemberPoolService(
	override val coroutineContext: CoroutineContext
) : CoroutineScope {
	// ===================================================================================
	// 会议事件
	// ===================================================================================
	private class MeetingEventFlow(
		private val flow: Flow<MeetingEvent>
	) : Flow<MeetingEvent> {
		/**
		 * Nothing is buffered here. Each collect collects the upstream again, and the filter
		 * suspends while downstream handles each event.
		 */
		override suspend fun collect(collector: FlowCollector<MeetingEvent>) {
			flow.collect(MeetingEventFilter(collector))
		}

		private class MeetingEventFilter(
			private val collector: FlowCollector<MeetingEvent>
		) : FlowCollector<MeetingEvent> {
			override suspend fun emit(value: MeetingEvent) {
				// Only meeting life events pass. All other meeting events are dropped without
				// notice.
				if (value is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.MeetingLifeEvent) {
					collector.emit(value)
				}
			}
		}
	}

	private class LeaveEventFlow(
		private val flow: Flow<Any>
	) : Flow<Any> {
		override suspend fun collect(collector: FlowCollector<Any>) {
			flow.collect(LeaveEventFilter(collector))
		}

		private class LeaveEventFilter(
			private val collector: FlowCollector<Any>
		) : FlowCollector<Any> {
			override suspend fun emit(value: Any) {
				// Only the waiting user's notify-host start event passes. Any other value, of any
				// type, is dropped.
				if (value is MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.WaitUserNotifyHostStart) {
					collector.emit(value)
				}
			}
		}
	}

	private class StateChangeFlow(
		private val flow: Flow<Any>
	) : Flow<Any> {
		override suspend fun collect(collector: FlowCollector<Any>) {
			flow.collect(StateChangeFilter(collector))
		}

		private class StateChangeFilter(
			private val collector: FlowCollector<Any>
		) : FlowCollector<Any> {
			override suspend fun emit(value: Any) {
				// Only the Connected state passes, so downstream never sees any other meeting
				// state.
				if (value is MeetingState.Connected) {
					collector.emit(value)
				}
			}
		}
	}
	// ===================================================================================
	// 状态映射器
	// ===================================================================================
	// 基础状态
	private class MeetingMemberCombiner {
		/**
		 * The first part of memberAvatar becomes memberName and the second becomes isSign.
		 */
		suspend operator fun invoke(
			meetingInfo: MeetingUserInfo,
			memberAvatar: Pair<String, Boolean>,
			audioInfo: MicAudioInfo,
			cameraInfo: CameraInfo,
			meetingNotify: NotifyState
		) = WaitingState(
			meetingInfo = meetingInfo,
			memberName = memberAvatar.first,
			audioInfo = audioInfo,
			cameraInfo = cameraInfo,
			meetingNotify = meetingNotify,
			isSign = memberAvatar.second
		)
	}

	// 更新 pendingInfo
	private class MeetingMemberUpdater {
		/**
		 * Only pendingInfo is replaced. Every other field is kept, and the given state is not
		 * changed.
		 */
		suspend operator fun invoke(
			state: WaitingState,
			update : PendingInfo
		) = state.copy(pendingInfo = update)
	}
	// ===================================================================================
	// 音视频状态
	// ===================================================================================
	// 音频状态
	private class MicAudioInfoFlow(
		private val flow: Flow<DeviceInfo>,
	) : Flow<MicAudioInfo> {
		override suspend fun collect(collector: FlowCollector<MicAudioInfo>) {
			flow.collect(MicAudioInfoMapper(collector))
		}

		private class MicAudioInfoMapper(
			private val downstreamCollector: FlowCollector<MicAudioInfo>
		) : FlowCollector<DeviceInfo> {
			override suspend fun emit(value: DeviceInfo) {
				// Every device update emits its micInfo, even when only the camera changed, so the
				// same value can repeat.
				downstreamCollector.emit(value.micInfo)
			}
		}
	}

	// 视频状态
	private class LocalDeviceFlow(
		private val flow: Flow<DeviceInfo>,
	) : Flow<CameraInfo> {
		override suspend fun collect(collector: FlowCollector<CameraInfo>) {
			flow.collect(LocalDeviceMapper(collector))
		}

		private class LocalDeviceMapper(
			private val downstreamCollector: FlowCollector<CameraInfo>
		) : FlowCollector<DeviceInfo> {
			/**
			 * Every device update emits its cameraInfo, even when only the mic changed.
			 */
			override suspend fun emit(value: DeviceInfo) {
				downstreamCollector.emit(value.cameraInfo)
			}
		}
	}
	// ===================================================================================
	// 倒计时
	// ===================================================================================
	private suspend fun runCountDownLoopStatic() {
	}

	// 录制提醒日志
	private object RecordTipLogger {
		operator fun invoke() {
			LogHelper.logMainInfo(
				"MeetingMemberPoolService",
				"onRecordTipCheck" to "shown"
			)
		}
	}
	// 等候用户通知主持人时，取消上一次倒计时并重新启动
	private class NotifyCountDownLauncher(
		private val notifyCountDownJob: Ref.ObjectRef<Job?>,
		private val pool: MeetingMemberPoolService
	) {
		suspend operator fun invoke(
			event: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.WaitUserNotifyHostStart
		) {
			// Cancel the previous countdown before replacing it, so that at most one countdown
			// launched here runs at a time and a repeated notify restarts it rather than adding a
			// second one.
			notifyCountDownJob.element?.cancel()
			// The job runs in the pool's own coroutine context, so cancelling that context also
			// stops the countdown. The shared Ref lets the next call see and cancel this job.
			notifyCountDownJob.element = pool.launch {
				MeetingStateCollector(pool)(scope = this)
			}
		}

		private class MeetingStateCollector(
			private val pool: MeetingMemberPoolService,
		) {
			// 执行倒计时
			suspend operator fun invoke(scope: CoroutineScope) {
				pool.runCountDownLoopStatic()
			}
		}
	}
}
