/*
 * Holds the mutable state of one call, with participants kept in a MutableStateFlow. Status reads
 * and updates touch only the first member's baseInfo, so an empty list turns updates into no-ops
 * and makes reads return 0. addMembers appends placeholder members at once, then fills names and
 * avatars asynchronously and recomputes the title before calling back on the main dispatcher.
 */
package io.rongcloud.beemcall.main.model.beans

import call.model.SecretChatInfo
import io.rongcloud.beemcall.logBeanEvent
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.utils.CallUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class CallInfo(
    /** 当前用户发起或者接听的call info */
    var callId: String = "",
    var title: String = "",
    val memberList: MutableStateFlow<List<CallUserInfo>> = MutableStateFlow(emptyList()),
    var isOut: Boolean = false,
    var isSingle: Boolean = true,
    var isAudio: Boolean = true,
    var secretChat: SecretChatInfo = SecretChatInfo(false, ""),
    var callingUserId: String = "",
    var groupId: String = "",
    var initiatingEntry: String = "",
    var fromPage: String = "",
    var clientSessionId: String = "",
    var duration: Long = 0,
    var isFromPush: Boolean = false,
    var recordId: String = "",
    var clientCallId: String = "",
) {
    /**
     * Writes preCallState of the first member only, and does nothing when the list is empty;
     * getFirstMemberExtra reads this value back.
     */
    fun setMemberStatus(state: Int) {
        if (memberList.value.isNotEmpty()) {
            memberList.value[0].baseInfoFlow.update {
                it.copy(preCallState = state)
            }
        }
    }

    /**
     * Changes only the first member's callState and logs it with callId; an empty list and the
     * blocked case below return without logging.
     */
    fun updateCallState(state: Int) {
        if (memberList.value.isNotEmpty()) {
            val info = memberList.value[0].baseInfo
            // a call in state -101 only accepts a reset to 0
            if (info.callState == -101 && state != 0) {
                return
            }
            memberList.value[0].baseInfoFlow.update {
                it.copy(callState = state)
            }
            logBeanEvent(
                CallTraceTags.myStateChange(), "callId" to callId, "state" to state.toString()
            )
        }
    }

    /**
     * Appends one CallUserInfo per id without removing duplicates, so an id already present
     * appears twice and the later profile fill updates only the first match found by firstOrNull.
     */
    fun addMembers(userIdList: List<String>, callback: () -> Unit) {
        val list = memberList.value.map { it.userId }
        logWithTag("addMemberList0", "userIdList0 = $list")
        memberList.update { current ->
            current + userIdList.map { CallUserInfo(userId = it) }
        }
        val list1 = memberList.value.map { it.userId }
        logWithTag("addMemberList1", "userIdList1 = $list1")
        // The list update above is applied before this launch, so members appear before their
        // names are known.
        CallApi.launch {
            val userInfoList = CallApi.callManager.fetchUsers(userIdList)
            logWithTag("addMemberList2", "userInfoList = $userInfoList")
            userInfoList.forEach { userInfo ->
                memberList.value.firstOrNull { it.userId == userInfo.userId }?.let {
                    it.baseInfoFlow.update { oldInfo->
                        oldInfo.copy(
                            userName = userInfo.userName,
                            profileUrl = userInfo.profileUrl,
                        )
                    }
                }
            }
            // The title is recomputed only after the profile updates are applied.
            title = CallUtils.getCallTitle(this@CallInfo)
            // callback runs on Dispatchers.Main, after the title has been set.
            CallApi.launch(
                Dispatchers.Main
            ) {
                callback()
            }
        }
    }

    /**
     * Returns a CallUserInfo with an empty id instead of null when callingUserId matches no
     * member.
     */
    fun getCallingMember(): CallUserInfo {
        return memberList.value.find { it.userId == callingUserId } ?: CallUserInfo("")
    }

    /**
     * Checks every member's callState, unlike the status reads that look only at the first member.
     */
    fun getMembersWithStatus402(): List<CallUserInfo> {
        return memberList.value.filter {
            it.baseInfo.callState == 402
        }
    }

    fun getCallStatus(): Int {
        return if (memberList.value.isNotEmpty()) {
            memberList.value[0].baseInfo.callState
        } else 0
    }

    /**
     * Returns the id at index 1 when there are at least two members, otherwise an empty string.
     */
    fun getSecondMemberId(): String {
        return memberList.value.map { it.userId }.let {
            if (it.size >= 2) it[1] else ""
        }
    }

    fun getFirstMemberExtra(): Int {
        return if (memberList.value.isNotEmpty()) {
            memberList.value[0].baseInfo.preCallState
        } else 0
    }

    /**
     * Any status of 102 or more counts, so a status of 402 makes both this and isRingingState
     * return true.
     */
    fun isEstablished(): Boolean {
        return getCallStatus() >= 102
    }

    fun isRingingState(): Boolean {
        return getCallStatus() == 402
    }

}
