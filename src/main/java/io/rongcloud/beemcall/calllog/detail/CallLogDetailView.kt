/*
 * Callbacks through which the presenter pushes the call header and participant list to the screen.
 */
package io.rongcloud.beemcall.calllog.detail

import io.rongcloud.beemcall.main.model.beans.UserInfo2

interface CallLogDetailView {
    fun showUserInfos(userInfos: List<Pair<UserInfo2,Int>>)
    fun showCallInfo(date: String, time: String, callTypeText: String, callTypeImage: Int)
}
