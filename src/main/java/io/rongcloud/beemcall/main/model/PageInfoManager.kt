/*
 * Keeps the group call's page layout (focus, pin and first-page position) in a shared StateFlow
 * and adjusts it as call events arrive through the AbstractCallListener overrides. Status and
 * session changes reset the layout through refreshGroupInfo. When a member leaves a ringing
 * current call, the pin or first page that member held is released. When another user starts a
 * screen share, the first page moves to the sharer. Coroutines run in CallApi's context: they log
 * every layout change and emit CallStateIdle after a reset caused by a member leaving.
 */
package io.rongcloud.beemcall.main.model

import call.model.CallSession
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.DeviceInfo
import io.rongcloud.beemcall.main.model.beans.StreamInfo
import io.rongcloud.beemcall.main.model.listener.AbstractCallListener
import io.rongcloud.beemcall.main.presenter.group.PageInfo
import io.rongcloud.beemcall.main.utils.CallUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 页面信息的管理类
 * @property infoFlow 页面信息
 */
class PageInfoManager(
    val infoFlow: MutableStateFlow<PageInfo>,
    val getCallInfo: () -> CallInfo,
) : AbstractCallListener(), CoroutineScope, Taggable {

    /**
     * coroutineContext below reads this property, so the init collector and every launch run in
     * CallApi's context. It must stay declared above the init block, which reaches it through
     * launchIn(this).
     */
    val scope: CallApi = CallApi

    private val tag = "PageInfoManager"

    /**
     * 外部监听页面位置等信息的flow
     */
    private val mutableEvents = MutableSharedFlow<CallState>()
    /**
     * Backed by a MutableSharedFlow with no replay and no buffer. A collector that subscribes
     * after an emit never sees that value, and emit suspends until the current collectors take it,
     * which is why the emits below run inside launch.
     */
    val events = mutableEvents.asSharedFlow()

    init {
        // Collects for as long as the scope runs. A new layout value is logged whenever any field
        // changes, even if firstPagePosition is unchanged.
        infoFlow.onEach {
            logTextWithTag("infoFlow:${it.firstPagePosition}")
        }.launchIn(this)
    }


    override val TAG: String
        get() = tag

    override fun onCallStatusChanged(
        currentCallDisconnected: Boolean,
        allCallDisconnected: Boolean,
        callCount: Int,
        typeChange: Boolean,
        callId: String?,
        reason: call.model.CallState?,
    ) {
        refreshGroupInfo()
    }
    /**
     * 用户离开呼叫
     * @param callId 呼叫的id
     * @param userId 用户的id
     */
    override fun onUserLeftCall(callId: String, userId: String) {
        super.onUserLeftCall(callId, userId)

        val currentCallInfo = getCallInfo()

        val currentRoomMembers = currentCallInfo.getMembersWithStatus402()
        // The leaving member's stream and device info is cleared before the callId check, so this
        // also happens when the event names a call other than the current one.
        val currentMember = currentCallInfo.memberList.value.find { it.userId == userId }
        if (currentMember != null){
            currentMember.streamInfoFlow.update { StreamInfo() }
            currentMember.deviceInfoFlow.update { DeviceInfo() }
        }

        // The layout is adjusted only for the current call while it is ringing; any other
        // departure leaves the pin and page as they are.
        if (currentCallInfo.callId == callId && currentCallInfo.isRingingState()) {
            // 更新当前的选择数据
            currentMember?.let { member ->
                val memberIndex = CallUtils.indexOfUser(currentRoomMembers, userId)
                // Example: pinPosition is 3 and the member at index 3 leaves, so the pin is
                // dropped to -1 and the first page goes back to 1. The else branch handles the
                // unpinned case where the departed member was shown on the first page.
                if (memberIndex == infoFlow.value.pinPosition) {
                    infoFlow.update {
                        it.copy(
                            pinPosition = -1,
                            firstPagePosition = 1
                        )
                    }
                    // Launched after the synchronous update, so collectors of events already find
                    // the new layout in infoFlow.
                    launch {
                        mutableEvents.emit(CallState.CallStateIdle)
                    }
                } else if (infoFlow.value.pinPosition == -1 && infoFlow.value.firstPagePosition == memberIndex) {
                    infoFlow.update {
                        it.copy(firstPagePosition = 1)
                    }
                    launch {
                        mutableEvents.emit(CallState.CallStateIdle)
                    }
                }
            }
        }
    }

    /**
     * Default layout: focus 0, unpinned (-1), first page at 1, own user not in the first page's big view. Any status or
     * session change discards the previous pin and position.
     */
    fun refreshGroupInfo() {
        // update reruns its lambda if another writer changes infoFlow at the same time, so fields
        // other than these four keep their latest values.
        infoFlow.update {
            it.copy(
                currentPosition = 0,
                pinPosition = -1,
                firstPagePosition = 1,
                firstPageBigIsMine = false
            )
        }
    }

    /**
     * 通话session发生变化
     * @param callId 发生对应的callId
     * @param callSession 当前的session
     */
    override fun onCallSessionUpdated(callId: String, callSession: CallSession?) {
        super.onCallSessionUpdated(callId, callSession)
        refreshGroupInfo()
    }


    /**
     * 屏幕分享变化
     * @param screenUserId 当前的屏幕分享id
     */
    override fun onScreenShareUserChanged(screenUserId: String) {
        super.onScreenShareUserChanged(screenUserId)
        logTextWithTag("videoScreenUserChange screenUserId:$screenUserId")

        // 当当前处于钉选模式时，不处理屏幕共享事件
        if (infoFlow.value.pinPosition != -1) return

        val currentRoomMembers = getCallInfo().getMembersWithStatus402()
        logTextWithTag(
            "videoScreenUserChange joinedMemebers:${currentRoomMembers.size} selfUser:${CurrentUserLoader.getUserSync().userId}"
        )
        // Example: with three members and another user sharing at index 2, firstPagePosition
        // becomes 2. With two or fewer members, or when the current user is the sharer, the layout
        // is left unchanged.
        if (currentRoomMembers.size > 2 && screenUserId != CurrentUserLoader.getUserSync().userId) {
            val memberIndex = CallUtils.indexOfUser(currentRoomMembers, screenUserId)
            logTextWithTag("videoScreenUserChange firstPagePosition:${memberIndex}")
            infoFlow.update {
                it.copy(firstPagePosition = memberIndex)
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

}
