/*
 * Adds the given users who are not yet call members, giving each new member call state 202. It
 * then fetches their profiles through the call manager and copies each returned name and profile
 * URL into the matching member.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import kotlinx.coroutines.flow.update
import call.model.UserData2

class AddCallUsersLambda(
    private val userList: List<UserData2>,
    private val callInfo: CallInfo
) {
    suspend fun run() {
        // Checks against the member list as it is now, so users already in the call are skipped
        // and their profiles are not fetched again.
        val filteredUsers = userList.filter { user ->
            callInfo.memberList.value.none { it.userId == user.userId }
        }
        // Produces the IDs of the newly added users only; these are passed to fetchUsers.
        filteredUsers.map { user ->
            CallUserInfo(user.userId).apply {
                baseInfoFlow.update { old -> old.copy(callState = 202) }
                // The member is appended before the fetch so that the later find by userId can
                // locate it.
                callInfo.memberList.update { old -> old + this }
            }
            user.userId
        }.let { userIds ->
            CallApi.callManager.fetchUsers(userIds)
        }.forEach { userInfo ->
            callInfo.memberList.value.find { it.userId == userInfo.userId }?.let { member ->
                member.baseInfoFlow.update { old ->
                    old.copy(userName = userInfo.userName, profileUrl = userInfo.profileUrl)
                }
            }
        }
    }
}
