/*
 * Builds the display strings for a call log row's title: a first name plus a suffix standing for
 * the remaining participants. getPeerNames puts the calling user first and maps each call user to
 * a name from allUsers. getFirstPeerName takes the head of that list, and formatTitle turns the
 * whole list into a suffix through formatOthersSuffix. Private calls skip the list: the first name
 * is the other party and the suffix is empty.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import calllog.CallLogWithCallUsers
import calllog.CallUser
import call.model.ConversationType
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.view.ellipsize
import io.rongcloud.beemcall.main.model.beans.UserInfo2

/**
 * 通话记录名称格式化工具类
 */
object CallLogNameFormatter {

    /**
     * 格式化用户列表为显示名称字符串
     * @param users 需要显示名称的用户列表
     * @return 格式化后的名称字符串（不包括第一个用户名），如 " & 成员姓名" 或 " & 人数 + text_group_call_log_others"
     */
    fun formatUserNames(users: List<UserInfo2>): String {
        // Null names become empty strings rather than being dropped, so the list size, and with it
        // the count in the suffix, still equals the number of users.
        val userNames = ArrayList<String>(users.size)
        for (user in users) {
            userNames.add(user.userName ?: "")
        }
        return formatOthersSuffix(userNames)
    }

    /**
     * 格式化通话记录标题中其他成员的后缀（单聊返回空字符串）
     * @param callLogEntity 通话记录实体
     * @param allUsers 通话记录中的所有用户列表
     * @return 格式化后的名称字符串（不包括第一个用户名），如 " & 成员姓名" 或 " & 人数 + text_group_call_log_others"
     */
    fun formatTitle(callLogEntity: CallLogWithCallUsers, allUsers: List<UserInfo2>): String {
        if (callLogEntity.callLog.callType == ConversationType.PRIVATE.value) {
            return ""
        }
        return formatOthersSuffix(getPeerNames(callLogEntity, allUsers))
    }

    /**
     * 获取第一个用户的名称
     * @param users 用户列表
     * @return 第一个用户的名称，列表为空时返回空字符串
     */
    fun getFirstUserName(users: List<UserInfo2>): String? {
        return if (users.isNotEmpty()) {
            users[0].userName
        } else {
            ""
        }
    }

    /**
     * 获取对方的第一个名称（单聊返回非当前用户的名称，多人通话返回排序后的第一个成员名称）
     * @param callLogEntity 通话记录实体
     * @param allUsers 通话记录中的所有用户列表
     * @return 对方名称
     */
    fun getFirstPeerName(callLogEntity: CallLogWithCallUsers, allUsers: List<UserInfo2>): String {
        if (callLogEntity.callLog.callType == ConversationType.PRIVATE.value) {
            // 单聊：返回对方名称
            return if (allUsers.isNotEmpty()) {
                // Picks the first user whose id differs from the signed-in user's; if every entry
                // is the current user, or the match has no name, the result is an empty string.
                allUsers.firstOrNull { it?.userId != CurrentUserLoader.getUserSync().userId }?.userName
                    ?: ""
            } else {
                ""
            }
        } else {
            // 多人通话
            val peerNames = getPeerNames(callLogEntity, allUsers)
            return if (peerNames.isNotEmpty()) {
                peerNames[0]
            } else {
                ""
            }
        }
    }

    /**
     * 格式化"其他人"的标签
     * - 1 个人：返回 ""
     * - 2 个人：返回 " & 成员姓名"
     * - 3 个及以上：返回 " & 人数 + text_group_call_log_others"
     */
    fun formatOthersSuffix(userNames: List<String>): String {
        // Sizes include the first name, so the suffix shows only the second entry or counts the
        // others: four names give " & 3 " followed by the others string, and an empty list also
        // gives "".
        return if (userNames.size == 1) {
            ""
        } else if (userNames.size == 2) {
            " & ${userNames[1].ellipsize()}"
        } else if (userNames.size > 2) {
            " & ${userNames.size - 1} ${CallApi.instance.application.resources.getString(R.string.text_group_call_log_others)}"
        } else {
            ""
        }
    }

    /**
     * 获取对方名称列表（拥有者在前，其余保持原顺序）
     * @param callLogEntity 通话记录实体
     * @param allUsers 通话记录中的所有用户列表
     * @return 对方名称列表
     */
    fun getPeerNames(
        callLogEntity: CallLogWithCallUsers,
        allUsers: List<UserInfo2>
    ): List<String> {
        // sortedWith is stable, so only the calling user moves to the front and everyone else
        // keeps the order of callUsers.
        val sortedGroupUsers = callLogEntity.callUsers.sortedWith(
            CallLogSortComparator(
                callLogEntity
            )
        )
        val peerNames = ArrayList<String>(sortedGroupUsers.size)
        for (callUser in sortedGroupUsers) {
            val user = allUsers.find { u -> callUser.userId == u?.userId }
            // A call user with no match in allUsers still adds an empty name, so the count in the
            // suffix stays equal to the number of call users.
            peerNames.add(user?.userName ?: "")
        }
        return peerNames
    }

    /**
     * 排序：拥有者在前，其他按原顺序
     */
    private class CallLogSortComparator(
        private val callLog: CallLogWithCallUsers,
    ) : Comparator<CallUser> {
        override fun compare(
            o: CallUser,
            o1: CallUser
        ): Int {
            // Maps the calling user to -1 and anyone else to 1, so the result is negative only
            // when o alone is the caller, positive when o1 alone is, and 0 when both or neither
            // are.
            val order1 = if (o.userId == callLog.callLog.callingUserId) -1 else 1
            val order2 = if (o1.userId == callLog.callLog.callingUserId) -1 else 1
            return order1.compareTo(order2)
        }
    }
}
