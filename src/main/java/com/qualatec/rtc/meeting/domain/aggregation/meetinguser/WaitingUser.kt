/*
 * Holds one waiting-room user as a single state flow of user info plus join state, which starts as
 * WAITING unless a state is given. setState and the icon callback both change that flow through
 * atomic update copies, so collectors of getStateFlow() see each change. The icon provider reads
 * the current info through getStateFlow() and runs in this object's own scope. release() cancels
 * that scope.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.common.createScope
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WaitingUser(info: MeetingUserInfo, state: JoinState = JoinState.WAITING) :
    WaitingUserHandle, CoroutineScope {
    private val scope: CoroutineScope = createScope()
    private val tag = "WaitingUser"

    private val stateFlow: MutableStateFlow<WaitingUserInfo> =
        MutableStateFlow(WaitingUserInfo(info, state))

    private val flow: StateFlow<WaitingUserInfo> = stateFlow.asStateFlow()

    override fun getUserId(): String = stateFlow.value.userInfo.userId

    override fun getUserName(): String = stateFlow.value.userInfo.userName

    override fun getStateFlow(): StateFlow<WaitingUserInfo> {
        return flow
    }

    /**
     * Declared after stateFlow and flow, so both already exist when the provider reads the current
     * info. It gets this object as its coroutine scope and updateUserIcon as the callback that
     * writes a new icon back into the state.
     */
    private val infoHolder =
        MeetingUserIconProvider(
            { getStateFlow().value.userInfo },
            this,
            ::updateUserIcon,
            getPlatformFactoryInternal<Any>().getRecorder()
        )

    override fun setState(state: JoinState) {
        stateFlow.update {
            it.copy(state = state)
        }
    }

    /**
     * get user icon
     */
    override fun getUserIcon(): String {
        return infoHolder.getIcon()
    }

    /**
     * Replaces only userIcon inside the current info, keeping the join state and other fields as
     * they are.
     */
    private fun updateUserIcon(icon: String) {
        stateFlow.update {
            it.copy(userInfo = it.userInfo.copy(userIcon = icon))
        }
    }

    override fun release() {
        // Cancels this object's scope, which stops coroutines launched in it, including any
        // started by the icon provider.
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
