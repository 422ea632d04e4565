/*
 * Presents a call log list that shows either all calls or only missed calls, backed by two data
 * managers of which one at a time is current. Work runs as coroutines on the main thread under a
 * SupervisorJob. init registers sync, sort and connection callbacks on the shared call log model
 * before the first load, and release clears them and cancels the scope. Managers reach the view
 * only through getViewIfCurrent, and tab switches pass through a throttled switchDataManager.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import android.content.Context

import cn.rongcloud.rtc.base.RCRTCMediaType

import com.google.gson.GsonBuilder

import io.rong.imlib.RongIMClient
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogProgressUtil
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfoForUI
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall
import io.rongcloud.beemcall.main.utils.ShenCeManager

import call.card.CallCardInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mvp.CallLogListActions

import mvp.CallLogView
import mvp.PresenterLifecycle

import kotlin.coroutines.CoroutineContext

class CallLogListPresenter2(private var view: CallLogView) : CallLogListActions, CoroutineScope,
    PresenterLifecycle, Taggable {

    override val TAG = "CallLogPresenter"
    /**
     * SupervisorJob keeps one failing child launch from cancelling the other jobs in this scope;
     * after release cancels it, later launch calls never run.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob()

    private var model = CallLogProgressUtil()
    private var allDataManager: SortableCallLogPresenter = SortingCallLogPresenter(this)
    private var missedDataManager: CallLogPresenter = SimpleCallLogPresenter(this)
    /**
     * Starts on the all-calls manager, so isShowingAll is true until a switch to missed calls
     * succeeds.
     */
    private var currentDataManager: CallLogPresenter = allDataManager
    private var loadJob: Job? = null


    /**
     * The load is dispatched to Main rather than run inline, so playEmptyAnimation executes before
     * the load body starts.
     */
    override fun onResume() {
        // 加载数据
        loadInitialData()
        view.playEmptyAnimation()
    }

    override fun updateCallLog(callLogInfo: CallLogInfo, flagDelete: Boolean) {
        launch {

            // The update is forwarded only while isLoading() is true; insertCallLog below uses the
            // opposite condition.
            if (isLoading()) {
                currentDataManager.updateCallLog(callLogInfo, flagDelete)
            }
        }
    }

    override suspend fun loadCurrentData() = currentDataManager.reloadCallLogs(false)

    override fun showItemMenu(context: Context, item: ProgressCall) {
        model.startCallProgress(context,
                this,
                item, {
            view.showSelfDeviceTip()
        }, {
            ShenCeManager.reportGroupConnectionOngoingClick(item.callId, item.mediaType == RCRTCMediaType.AUDIO
            )
            view.showLoadingDialog()
        }, {
            view.hideLoading()
        }, {
            view.showMessage(context.getString(R.string.can_not_find_call_session))
        })
    }

    override fun isShowingAll(): Boolean {
        return currentDataManager == allDataManager
    }

    override fun isLoading(): Boolean {
        return currentDataManager.isAttached()
    }

    override fun insertCallLog(callLogInfo: CallLogInfo) {
        launch {
            if (!isLoading()) {
                currentDataManager.updateCallLog(callLogInfo, true)
                view.scrollToFirstItem()
            }

        }

    }

    /**
     * An empty current call id never matches, even when the given callId is also empty.
     */
    override fun isCallInProgress(callId: String): Boolean {
        val callInfo = CallApi.currentCall
        // 呼出时状态不小于 301，呼入时状态为 402
        return callInfo.callId.isNotEmpty() && callInfo.callId == callId && (callInfo.isOut && callInfo.getCallStatus() >= 301 ||
                !callInfo.isOut && callInfo.getCallStatus() == 402)
    }

    override fun updateCallLogItems(items: List<CallLogInfoForUI>) {
        // Deletion runs on the Default dispatcher, off the main thread.
        launch(Dispatchers.Default) {
            currentDataManager.deleteCallLogs(items)
        }

    }

    override suspend fun buildCallLogJson(callIds: Array<String?>): String {
        // 获取所有的 callId 记录
        val callList = CallApi.getCallLogModel().loadCallLogsByIds(*callIds.filterNotNull().toTypedArray())
        // Returns "" when none of the ids match; the card's day time comes from the first record.
        return if (callList.isNotEmpty()) GsonBuilder().create().toJson(CallCardInfo(callList[0].callLog
            .startTime, callList)) else ""
    }

    override fun dismissLoading() {
        view.hideLoading()

    }

    override fun reloadAll() {
        launch { currentDataManager.loadFirstPage() }
    }

    override fun clearModel() {
        model.cancelProgress()
    }

    override fun refreshCurrent() {
        launch {
            switchDataManager(missedDataManager)
        }


    }

    /**
     * Only the current manager gets the view back; the other gets null and so cannot push updates
     * to the UI.
     */
    fun getViewIfCurrent(callLogManager: CallLogPresenter): CallLogView? {
        return if (callLogManager == currentDataManager) view else null
    }

    private var lastUpdateTime = 0L//避免Flash 导致多次调用

    /**
     * Returns at once if the target is already current. Otherwise switches are throttled: accepted
     * at t=1000, a call at t=1300 is ignored (300 ≤ 500), and one at t=1600 passes. lastUpdateTime
     * changes only when a switch is accepted.
     */
    private suspend fun switchDataManager(callLogDataManager: CallLogPresenter) {
        if (currentDataManager == callLogDataManager) return
        val update = System.currentTimeMillis()
        if (update - lastUpdateTime > 500) {
            lastUpdateTime = update

            // The tab is selected before any data moves, so the UI reflects the choice during the
            // delay below.
            if (callLogDataManager == allDataManager) {
                view.selectAllTab()
            } else {
                view.selectMissedTab()
            }
            // If isLoading() is true, the outgoing manager reloads its first page, and the switch
            // waits 500 ms before taking effect.
            if (isLoading()) {
                currentDataManager.loadFirstPage()
                delay(500)
            }
            currentDataManager = callLogDataManager
            loadCurrentData()
            view.onCallLogsUpdated()
            // After the new manager has loaded, the missed count and progress calls are resynced
            // for the new tab.
            CallApi.getCallLogModel().syncMissedCountAndNotify()
            CallApi.getCallLogModel().updateProgressCall(TAG + "_updateSelect")
        }
    }

    override fun loadAllData() {
        launch {
            switchDataManager(allDataManager)
        }

    }



    override fun init() {
        CallApi.getCallLogModel().apply {
            // Refresh runs on Default; the main-thread view is told only when unreadCountChanged
            // is true.
            setLoadingCallback { unreadCountChanged ->
                withContext(Dispatchers.Default) {
                    this@CallLogListPresenter2.logTextWithTag("onCallLogUpdated")
                    // 有消息变化的话，整理并更新列表
                    currentDataManager.refresh()
                }
                if (unreadCountChanged) {
                    // 通知UI
                    withContext(Dispatchers.Main) {
                        view.onCallLogsUpdated()
                    }
                }
            }
            setCallLogListListener {
                // 整理排序并显示
                this@CallLogListPresenter2.launch { allDataManager.sortCallLogs(it) }
            }
            setCallLogChangeListener(object : RongIMClient.ConnectionStatusListener {
                override fun onChanged(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus) {
                    // CONNECTING and SUSPEND both show the connecting animation; every other
                    // status hides it.
                    if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING || connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND) {
                        view.startConnectingAnimation()
                    } else {
                        view.hideConnecting()
                    }
                }
            })
        }
        // 加载数据
        loadInitialData()
    }

    fun loadInitialData() {
        // Cancelling the previous job also cancels its child launches, so repeated resumes never
        // run two loads at once.
        loadJob?.cancel()

        loadJob = launch {
            this@CallLogListPresenter2.logTextWithTag("initDatas")
            // With no cached logs, the empty state stays up while the sync is awaited. Otherwise
            // the sync runs as a concurrent child so cached data shows first.
            if (allDataManager.isCallLogEmpty()) {
                this@CallLogListPresenter2.logTextWithTag("initDatas allCallLogDataManager isEmpty")
                view.showEmptyState()
                CallApi.getCallLogModel().syncCallLog()
                view.hideEmptyState()
            } else {
                launch { CallApi.getCallLogModel().syncCallLog() }
            }
            // 更新通话进展状态
            launch { CallApi.getCallLogModel().updateProgressCall(TAG + "_onResume") }

            this@CallLogListPresenter2.logTextWithTag("initDatas finish")
            // 加载数据
            currentDataManager.reloadCallLogs(false)
            this@CallLogListPresenter2.logTextWithTag("loadMore finish")


        }

    }

    override fun release() {
        model.cancelProgress()
        allDataManager.release()
        missedDataManager.release()
        // Callbacks are cleared before the scope is cancelled, so model events stop reaching this
        // presenter.
        CallApi.getCallLogModel().clearCallbacks()
        cancel()
    }
}
