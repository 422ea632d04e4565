package mvp

import android.content.Context
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfoForUI
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall

/**
 * The call-log list presenter as its screen drives it (CallLogListPresenter2): the screen's
 * lifecycle (init/release from CallLogListActions, onResume), the tab switches, the rows' edits
 * and the in-progress call entries.
 */
interface PresenterLifecycle : CallLogListActions {
    fun onResume()

    fun updateCallLog(callLogInfo: CallLogInfo, flagDelete: Boolean)

    suspend fun loadCurrentData()

    fun showItemMenu(context: Context, item: ProgressCall)

    fun isShowingAll(): Boolean

    fun isLoading(): Boolean

    fun insertCallLog(callLogInfo: CallLogInfo)

    fun isCallInProgress(callId: String): Boolean

    fun updateCallLogItems(items: List<CallLogInfoForUI>)

    suspend fun buildCallLogJson(callIds: Array<String?>): String

    fun dismissLoading()

    fun reloadAll()

    fun clearModel()

    fun refreshCurrent()

    fun loadAllData()
}
