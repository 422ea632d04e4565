/*
 * Holds small building blocks for a local user. Flow wrappers filter or reshape values on their
 * way to a downstream collector. Function objects return an updated copy of a MeetingUserInfo.
 * Callable objects hand a view to a LocalDeviceVideoController or unlock its camera. Each flow
 * wrapper makes a new collector on every collect call, so separate collections share nothing but
 * the wrapped source.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser

import app.rtc.events.RtcEvent
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction

class PersonBuilders
{
    class ProcessedStringFlow(
        private val source: Flow<String>,
        private val personBuilders: PersonBuilders
    ) : Flow<String>
    {
        override suspend fun collect(collector: FlowCollector<String>)
        {
            // Every string from source goes through a UserDisplayNameCollector that is given both
            // the downstream collector and personBuilders.
            source.collect(UserDisplayNameCollector(collector, personBuilders))
        }
    }

    class UserIconUpdater(private val userIcon: String) : (MeetingUserInfo) -> MeetingUserInfo
    {
        // Only userIcon changes in the returned copy, and the input object is left as it is.
        override fun invoke(it: MeetingUserInfo): MeetingUserInfo = it.copy(userIcon = this.userIcon)
    }

    class FirstOfPairFlow(private val source: Flow<Pair<Boolean, *>>) : Flow<Boolean>
    {
        override suspend fun collect(collector: FlowCollector<Boolean>)
        {
            source.collect(PairFirstCollector(collector))
        }

        private class PairFirstCollector(
            private val target: FlowCollector<Boolean>
        ) : FlowCollector<Pair<Boolean, *>>
        {
            /**
             * The second element of each pair is dropped, so a pair of true and 5 reaches target
             * as true.
             */
            override suspend fun emit(value: Pair<Boolean, *>) = target.emit(value.first)
        }
    }

    class InvokeOnTrueAction(
        private val action: KFunction<*>,
        private val view: Any?
    )
    {
        /**
         * The unchecked cast succeeds whatever the real arity of action is. The call then fails at
         * run time unless action accepts exactly one argument, which is view.
         */
        suspend operator fun invoke(value: Boolean)
        {
            (action as Function1<Any?, *>).invoke(view)
        }
    }

    class FalseOnlyFlow(private val source: Flow<Boolean>) : Flow<Boolean>
    {
        override suspend fun collect(collector: FlowCollector<Boolean>)
        {
            source.collect(FalseOnlyCollector(collector))
        }

        private class FalseOnlyCollector(
            private val target: FlowCollector<Boolean>
        ) : FlowCollector<Boolean>
        {
            override suspend fun emit(value: Boolean)
            {
                // True values are dropped here, so a source emitting true, false, true passes on
                // only one false.
                if (! value)
                {
                    target.emit(value)
                }
            }
        }
    }

    class CameraBindRef(private val receiver: LocalDeviceVideoController) : Function1<Any?, Unit>
    {
        override fun invoke(p1: Any?)
        {
            // The argument is passed through untyped, so bindCameraView decides which view types
            // it accepts.
            receiver.bindCameraView(p1)
        }
    }

    class CameraUnbindRef(private val receiver: LocalDeviceVideoController) : Function1<Any?, Unit>
    {
        override fun invoke(p1: Any?)
        {
            receiver.unBindCameraView(p1)
        }
    }

    class TypeFilteredFlow(private val source: Flow<Any?>) : Flow<Any?>
    {
        override suspend fun collect(collector: FlowCollector<Any?>)
        {
            source.collect(TypeFilterCollector(collector))
        }

        private class TypeFilterCollector(
            private val target: FlowCollector<Any?>
        ) : FlowCollector<Any?>
        {
            override suspend fun emit(value: Any?)
            {
                // Only RtcEvent.Terminal.Rejected values pass, and everything else, null included,
                // is dropped.
                if (value is RtcEvent.Terminal.Rejected)
                {
                    target.emit(value)
                }
            }
        }
    }

    class CameraUnlockAction(
        private val scene: LockScene,
        private val personBuilders: PersonBuilders
    )
    {
        suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope)
        {
            // This scene waits one second before the camera is unlocked
            if (this.scene == LockScene.ScreenShareLock)
            {
                // The delay suspends rather than blocks, so cancelling the calling coroutine
                // during this wait also skips the unlock.
                delay(1000L)
            }

            personBuilders.getCameraController().unlockCamera(this.scene)
        }
    }

    class JoinTimeUpdater(private val joinTime: Long) : (MeetingUserInfo) -> MeetingUserInfo
    {
        override fun invoke(it: MeetingUserInfo): MeetingUserInfo
        {
            // Only joinTime changes in the returned copy.
            return it.copy(joinTime = this.joinTime)
        }
    }
}
