/*
 * Defines what the call log screen drives on a presenter: loading, refreshing, reloading, updating
 * and deleting entries, checking emptiness and attachment, and releasing it.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfoForUI

interface CallLogPresenter {
    suspend fun updateCallLog(callLogInfo: CallLogInfo, flagDelete: Boolean)
    suspend fun refresh()
    suspend fun deleteCallLogs(item: List<CallLogInfoForUI>)
    suspend fun loadFirstPage()
    fun release()
    suspend fun isCallLogEmpty(): Boolean
    suspend fun reloadCallLogs(needReset: Boolean)
    fun isAttached(): Boolean
}
