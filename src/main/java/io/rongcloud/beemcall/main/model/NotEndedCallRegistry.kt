/*
 * Holds the latest list of not-ended calls and tells per-group listeners which call, if any, the
 * current user could still return to in that group. Listeners register under a group id plus a
 * tag. List updates, pending-call changes and call update or end notices all lead to
 * findActiveCall, which works out the answer from the shared list, the pending set and the
 * service's current call. findActiveCall returns null until updateNotEndedCalls has stored a list.
 */
package io.rongcloud.beemcall.main.model

import io.rong.imlib.RongIMClient
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall

object NotEndedCallRegistry {

    // Listener keys have the form "<groupId><SEPARATOR><tag>"
    private const val SEPARATOR = "_@@@@_"
    private val imClient: RongIMClient = RongIMClient.getInstance()
    private var cachedService: CallBusinessModel? = null
    private val listeners: MutableMap<String, NotEndedCallListener> = mutableMapOf()
    private val pendingCalls = mutableSetOf<ProgressCall>()
    private var notEndedCalls: List<ProgressCall>? = null

    /**
     * Fetches the business model from CallApi on first use and reuses that instance afterwards.
     */
    private fun getService(): CallBusinessModel {
        if (cachedService == null) {
            cachedService = CallApi.getCallBusinessModel()
        }
        return cachedService!!
    }

    private fun extractGroupId(key: String): String {
        val arr = key.split(SEPARATOR)
        return arr.firstOrNull() ?: ""
    }

    private fun extractTag(key: String): String {
        val arr = key.split(SEPARATOR)
        return if (arr.size >= 2) arr[1] else ""
    }

    private fun buildKey(targetId: String, tag: String): String {
        return "${targetId}${SEPARATOR}${tag}"
    }

    private fun isActiveGroupCall(info: ProgressCall?): Boolean {
        if (info == null) return false
        val targetType = info.targetType ?: return false
        return targetType == 1 && !info.targetId.isNullOrEmpty()
    }

    private fun isCurrentCallMatching(callId: String?): Boolean {
        val callInfo = getService().getCurrentCallInfo2()
        // A call counts as the current one only when its id matches and the service reports status
        // 402.
        return callInfo.callId == callId && callInfo.getCallStatus() == 402
    }

    private fun containsPendingCall(callId: String?): Boolean {
        return pendingCalls.any { it.callId == callId }
    }

    fun isGroupRecordOf(call: ProgressCall?, groupId: String): Boolean {
        if (call == null) return false
        val targetType = call.targetType ?: return false
        return targetType == 1 && call.targetId == groupId
    }

    private fun hasCurrentUserMember(call: ProgressCall?): Boolean {
        val currentUserId = imClient.currentUserId
        return call?.users?.any { it.userId == currentUserId } == true
    }

    /**
     * Keeps calls of type 1 for this group that include the current user. It skips the service's
     * current call and any pending call, then returns the last match, or null.
     */
    fun findActiveCall(targetId: String): ProgressCall? {
        val calls = notEndedCalls
        return calls?.filter { call ->
            isGroupRecordOf(call, targetId) &&
                hasCurrentUserMember(call) &&
                !isCurrentCallMatching(call.callId) &&
                !containsPendingCall(call.callId)
        }?.lastOrNull()
    }

    private fun notifyListeners(changedCall: ProgressCall?) {
        if (!isActiveGroupCall(changedCall)) return
        listeners.forEach { (key, listener) ->
            val targetId = extractGroupId(key)
            if (key.isNotEmpty() && targetId == changedCall?.targetId) {
                listener.onNotEndedCallChanged(findActiveCall(targetId))
            }
        }
    }

    fun register(targetId: String, tag: String, listener: NotEndedCallListener) {
        val key = buildKey(targetId, tag)
        // A second register with the same group and tag keeps the first listener.
        if (!listeners.containsKey(key)) {
            listeners[key] = listener
        }
    }

    fun addPendingCall(call: ProgressCall?) {
        if (call == null) return
        pendingCalls.add(call)
        notifyListeners(call)
    }

    fun removePendingCall(callId: String?) {
        val affected = mutableSetOf<ProgressCall>()
        pendingCalls.removeAll { call ->
            if (call.callId == callId) {
                affected.add(call)
                true
            } else {
                false
            }
        }
        // Listeners run only after the removal, so findActiveCall no longer excludes the removed
        // call.
        affected.forEach { notifyListeners(it) }
    }

    fun updateNotEndedCalls(calls: List<ProgressCall>?) {
        notEndedCalls = calls
        // Every listener with a non-empty group id is notified, even when its group's result has
        // not changed.
        listeners.forEach { (key, listener) ->
            val targetId = extractGroupId(key)
            if (key.isNotEmpty() && targetId.isNotEmpty()) {
                listener.onNotEndedCallChanged(findActiveCall(targetId))
            }
        }
    }

    fun notifyCallUpdated(callId: String?) {
        // A callId that is not in the current list notifies nobody.
        notEndedCalls?.forEach { call ->
            if (call.callId == callId) {
                notifyListeners(call)
            }
        }
    }

    fun notifyCallEnded(callId: String?) {
        notEndedCalls?.forEach { call ->
            if (call.callId == callId) {
                notifyListeners(call)
            }
        }
    }

    fun unregister(tag: String) {
        // Removing from the key view also removes the map entries, in every group that uses this
        // tag.
        listeners.keys.removeAll { key ->
            key.isNotEmpty() && extractTag(key) == tag
        }
    }

    interface NotEndedCallListener {
        fun onNotEndedCallChanged(notEndedCall: ProgressCall?)
    }
}
