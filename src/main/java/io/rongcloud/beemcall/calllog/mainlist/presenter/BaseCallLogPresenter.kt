/*
 * Loads the current user's call-log rows, turns them into list items and pushes them to the
 * call-log view. reloadCallLogs checks the remaining count and fetches rows through the abstract
 * getCallLog. If the rows match the cache, it only reformats call times. Otherwise it rebuilds the
 * items through toCallLogInfos, which fetches user info in batches and merges one-to-one calls.
 * updateDatas always runs on Main: it toggles the empty view, then either patches one item or
 * clears edit flags and redraws. The items list and the loading flag are shared state, written
 * from both IO and Main contexts.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import call.model.CallUserStatus
import call.model.ConversationType
import calllog.CallLogWithCallUsers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogNameFormatter
import io.rongcloud.beemcall.calllog.mainlist.view.CallInfo
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfo
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfoForUI
import io.rongcloud.beemcall.calllog.mainlist.view.awaitResult
import io.rongcloud.beemcall.calllog.mainlist.view.isListChanged
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.main.model.beans.CallStatusCodes
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.measureSuspendTime
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvp.CallLogView
import app.util5.DateUtils2

/**
 * Subclasses supply the row source, the remaining count and the two view hooks. The owning
 * presenter decides whether this instance's view is the current one.
 */
abstract class BaseCallLogPresenter(private val presenter: CallLogListPresenter2) :
  CallLogPresenter, Taggable {
  /**
   * isAttached returns this flag. updateCallLog sets it to true, while deleteCallLogs and
   * loadFirstPage set it to false.
   */
  var loading = false
  override val TAG: String = "AbsCallLogDataManager"
  var items = emptyList<CallLogInfoForUI>()
  /**
   * Read once at construction and read again at the start of every reload, so a new account's rows
   * are fetched.
   */
  var currentUserId = CurrentUserLoader.getUserSync().userId
  /**
   * Raw rows from the last rebuild. They are kept only so the next reload can tell whether
   * anything changed.
   */
  private val callLogEntities = CopyOnWriteArrayList<CallLogWithCallUsers>()
  override fun isAttached(): Boolean {
    return loading
  }

  private val groupType = ConversationType.GROUP.value

  /** 刷新界面，重新加载通话记录 */
  override suspend fun reloadCallLogs(needReset: Boolean) {
    currentUserId = CurrentUserLoader.getUserSync().userId
    withContext(Dispatchers.IO) {
      // A zero remaining count clears both the items and the cache without calling getCallLog.
      if (!hasRemainingCallLogs()) {
        items = emptyList()
        callLogEntities.clear()
      } else {
        val callLogs =
          measureSuspendTime("getCallLog") {
            getCallLog(currentUserId)
          }
        // A change check needs both caches to be filled. After a clear or on first load, the list
        // is always rebuilt.
        if (
          callLogEntities.isNotEmpty() &&
            items.isNotEmpty() &&
            !callLogEntities.isListChanged(callLogs)
        ) {
          // 加载的数据和当前一致，只刷新通话时间的显示
          withContext(Dispatchers.Main) { refreshCallTimes() }
        } else {
          // 数据有变更，需要更新当前界面
          callLogEntities.clear()
          callLogEntities.addAll(callLogs)
          logTextWithTag("loadMore: ${callLogs.size}")
          // A null result from the conversion becomes an empty list, so the empty view is shown.
          val callLogInfos =
            measureSuspendTime("getCallLogInfo") { callLogs.toCallLogInfos() }
              ?.map { CallLogInfoForUI(callLogInfo = it) }
              ?: emptyList()
          items = callLogInfos
        }
      }
      // Runs in every branch, including the cleared one, so the view always redraws after a
      // reload.
      updateAllDatas()
    }
  }

  override suspend fun updateCallLog(
    callLogInfo: CallLogInfo,
    flagDelete: Boolean,
  ) {
    loading = true
    // loading has just been set to true, so isAttached() always passes true as the edit mode here.
    updateDatas(callLogInfo, isAttached(), flagDelete, false)
  }

  override suspend fun refresh() {
    reloadCallLogs(true)
  }

  override suspend fun deleteCallLogs(deleteItems: List<CallLogInfoForUI>) {
    loading = false
    val callIds = arrayListOf<String>()
    deleteItems.forEach { callIds.addAll(it.callLogInfo.callInfo.callIds) }

    // A merged row carries every callId it stands for. Deleting it removes all of the underlying
    // records.
    CallApi.getCallLogModel()
      .deleteCallLog(currentUserId, false, callIds.toTypedArray())
    withContext(Dispatchers.Main) {
      val deleteInfos = deleteItems.map { it.callLogInfo }
      // Rows are dropped by equality of their CallLogInfo, not by index.
      items =
        items.filter {
          deleteInfos.contains(it.callLogInfo).not()
        }
      updateAllDatas()
    }
  }

  override suspend fun loadFirstPage() {
    loading = false
    // Resets the per-row delete and edit flags on every item. The view is told to leave edit mode.
    items = items.map { it.copy(flagDelete = false, editMode = false) }
    currentView()?.clearEditState()
  }

  protected abstract suspend fun getCallLog(userId: String): List<CallLogWithCallUsers>

  protected abstract suspend fun getRemainingCount(userId: String): Long

  open suspend fun hasRemainingCallLogs(): Boolean {
    return withContext(Dispatchers.IO) {
      val remaining: Long = getRemainingCount(currentUserId)
      logTextWithTag("remaining: $remaining")
      remaining > 0L
    }
  }

  /** 刷新全部数据的视图 */
  suspend fun updateAllDatas() {
    // Passing updateAll = true means updateDatas never reads the null callLogInfo.
    updateDatas(null, false, false, true)
  }

  protected abstract fun refreshList()

  protected abstract fun showEmptyView()

  private suspend fun updateDatas(
    callLogInfo: CallLogInfo?,
    editModel: Boolean,
    flagDelete: Boolean,
    updateAll: Boolean,
  ) {
    measureSuspendTime("updateDatas") {
      withContext(Dispatchers.Main) {
        logTextWithTag("updateDatas: ${items.size}")
        if (items.isEmpty()) {
          logTextWithTag("updateDatas showEmptyView")
          showEmptyView()
        } else {
          logTextWithTag("updateDatas hideEmptyView")
          currentView()?.hideEmptyState()
        }
        // A partial update requires a non-null callLogInfo. Only updateCallLog takes this branch.
        if (!updateAll) updateItem(callLogInfo!!, editModel, flagDelete)
        else {
          // A full redraw first drops any edit state, then lets the subclass refresh the list.
          loadFirstPage()
          refreshList()
        }
      }
    }
  }

  fun updateItem(
    callLogInfo: CallLogInfo,
    itemEditModel: Boolean,
    flagDelete: Boolean,
  ) {

    // When no row matches, items stay as they are, but the list is still refreshed.
    if (items.filter { it.callLogInfo == callLogInfo }.isNotEmpty()) {
      items = items.map {
        if (it.callLogInfo == callLogInfo) CallLogInfoForUI(
          flagDelete,
          itemEditModel,
          callLogInfo
        ) else it
      }
    }
    refreshList()
  }

  private fun toCallLogInfo(
    users: List<UserInfo2>,
    callLogEntity: CallLogWithCallUsers,
  ): CallLogInfo {
    val filterUsers = filterCallUsers(callLogEntity, users)//过滤无用的信息
    // Group calls keep the current user in the list. One-to-one calls drop them, so only the peer
    // is left.
    val callUsers = mutableListOf<UserInfo2>()//非群组通话时不包含自己
    filterUsers.forEach { user ->
      if (callLogEntity.callLog.callType == groupType ||
        user.userId != CurrentUserLoader.getUserSync().userId
      ) {
        callUsers.add(user)
      }
    }
    // The first listed user who is not the current user, or "" when there is none.
    val otherUserId =
      callUsers
        .firstOrNull { it.userId != currentUserId }
        ?.userId
        ?: ""

    // 群组通话只区分未接和已结束 (the row tells the user's own outcome: userSessionStatus, a CallUserStatus)
    val callStatus =
      if (callLogEntity.callLog.callType == groupType) {
        // Any group status other than MISSED, such as rejected, is shown as ENDED.
        if (callLogEntity.callLog.userSessionStatus == CallUserStatus.MISSED.value) {
          CallUserStatus.MISSED.value
        } else {
          CallUserStatus.ENDED.value
        }
      } else {
        callLogEntity.callLog.userSessionStatus
      }

    // isOutCall is true when the current user placed the call. It is part of the merge key below.
    return CallLogInfo(
      otherUserId = otherUserId,
      duration = callLogEntity.callLog.duration.toLong(),
      callTime = formatStartTime(callLogEntity.callLog.startTime),
      callType = callLogEntity.callLog.callType,
      callStatus = callStatus,
      mediaType = callLogEntity.callLog.mediaType,
      isOutCall = callLogEntity.callLog.callingUserId == currentUserId,
      startTime = callLogEntity.callLog.startTime,
      callInfo = CallInfo(listOf(callLogEntity.callLog.callId), callUsers),
      secretType = callLogEntity.callLog.secretType,
      firstPartName = CallLogNameFormatter.getFirstPeerName(callLogEntity,callUsers),
      secondPartName =  CallLogNameFormatter.formatTitle(callLogEntity, callUsers)
    )
  }

  /** 只保留本次通话中的人员信息 */
  private fun filterCallUsers(
    callLogEntity: CallLogWithCallUsers,
    users: List<UserInfo2>
  ): List<UserInfo2> {
    // The result follows the order of the fetched user list, not the call's order. Call
    // participants whose info was not fetched are left out.
    val filters = mutableListOf<UserInfo2>()
    users.forEach { user ->
      if (callLogEntity.callUsers.firstOrNull { user.userId == it.userId } != null) {
        filters.add(user)
      }
    }

    return filters
  }


  /*
   * 转换成应用层所需要的数据格式
   * 单聊：同一天内对方、呼叫方向、媒体类型和是否未接都相同的通话进行聚合，合并其callId
   * */
  private suspend fun List<CallLogWithCallUsers>.toCallLogInfos():List<CallLogInfo>?{

    logTextWithTag("getCallLogInfo: ${this.size}")
    val startTime = System.currentTimeMillis()
    // Collects the distinct user IDs across all rows and fetches them ten per request. All users
    // are then gathered before each row is mapped against the full user list.
    return Observable.fromIterable(this)
      .flatMap { callLog ->
        Observable.fromIterable(callLog.callUsers).map { it.userId }
      }
      .distinct()
      .buffer(10)
      .flatMap { userIds ->

        return@flatMap Observable.create<UserInfo2> { emitter ->
          GlobalScope.launch {
            measureSuspendTime("getUserInfoByUserIds") {
              var list =
                CallApi.callManager.fetchUsers(userIds)
              // An empty answer is retried once. A second empty answer emits nothing for that
              // batch.
              if (list.isEmpty()) {
                list =
                  CallApi.callManager.fetchUsers(userIds)
              }
              if (list.isNotEmpty()) {
                list.forEach { emitter.onNext(it) }
              }
              list
            }
            // The batch completes even when nothing was fetched, so toList can finish. Those users
            // then get no names.
            emitter.onComplete()
          }
        }.subscribeOn(Schedulers.single())
      }
      .toList()
      .flatMap { names ->
        logTextWithTag("names: ${names.size}")
        // Sorting newest first before grouping puts the latest call first in each merge group.
        // toSortedList sorts again because flatMap can interleave the groups.
        val result = Observable.fromIterable(this)
          .map { return@map toCallLogInfo(names, it) }
          .sorted { o1, o2 -> if (o2.startTime < o1.startTime) -1 else if (o2.startTime > o1.startTime) 1 else 0 }
          .groupByConversation()
          .toSortedList { m, m1 ->
            if (m1.startTime < m.startTime) -1 else if (m1.startTime > m.startTime) 1 else 0
          }

        return@flatMap result
      }.doOnSuccess {
        logTextWithTag("calllog result time:${System.currentTimeMillis() - startTime}")
      }.toObservable()
      .awaitResult()

  }


  private fun Observable<CallLogInfo>.groupByConversation(): Observable<CallLogInfo> {

    // The key is GROUP for group calls and E2EE for private calls whose secretType is E2EE. Every
    // other call gets PRIVATE, so group calls are never merged.
    val group = this.groupBy {

      return@groupBy if (it.callType == groupType) {

        ConversationType.GROUP.value
      } else if (it.callType == ConversationType.PRIVATE.value) {
        if (it.secretType == ConversationType.E2EE.value) {
          ConversationType.E2EE.value
        } else {
          ConversationType.PRIVATE.value
        }
      } else {
        ConversationType.PRIVATE.value
      }
    }

    return group.flatMap { groupList ->
      when (groupList.key) {
        ConversationType.GROUP.value -> {
          groupList
        }

        ConversationType.PRIVATE.value,
        ConversationType.E2EE.value -> {
          // Private and encrypted calls merge when they share a day bucket, peer, direction, media
          // type and missed flag. The bucket is startTime shifted by the device timezone offset
          // and divided by 86,400,000 ms, so it is the local day.
          groupList.groupBy {
            "${(it.startTime + TimeZone.getDefault().getOffset(it.startTime)) / (24 * 60 * 60 * 1000)}" +
                "${it.otherUserId}${it.isOutCall}${it.mediaType}${it.callStatus == CallStatusCodes.missed}"
          }.flatMap { oneToGroup ->
            oneToGroup.toList().map { list ->
              if (list.size > 1) {
                // The newest call supplies the row's fields. For example, three missed video calls
                // from one peer on the same local day become one row with logCount 3 and all three
                // callIds.
                val first = list.first()
                // distinct() stops an id from appearing twice if a row already held several.
                val ids = list.flatMap { it.callInfo.callIds }.distinct()
                return@map first.copy(
                  callInfo = CallInfo(ids, first.callInfo.users),
                  logCount = list.size
                )
              }
              return@map list.first()
            }.toObservable()
          }
        }

        else -> {
          groupList
        }
      }
    }
  }

  fun currentView(): CallLogView? {
    // Returns null when this presenter is not the current one, so view calls are skipped.
    return presenter.getViewIfCurrent(this)
  }

  /** 刷新当前通话列表中通话时间的显示 */
  private fun refreshCallTimes() {
    // Keeps every row and recomputes only callTime from the stored startTime.
    val callLogInfoForUIS = items
    if (callLogInfoForUIS.isEmpty()) {
      return
    }
    items =
      callLogInfoForUIS.map {
        it.copy(
          callLogInfo =
            it.callLogInfo.copy(callTime = formatStartTime(it.callLogInfo.startTime))
        )
      }
  }

  fun formatStartTime(startTime: Long): String {
    // A null from the formatter becomes an empty string.
    return DateUtils2.formatDateTime(
        startTime, CallApi.application.applicationContext
      ) ?: ""
  }

  override fun release() {}
}
