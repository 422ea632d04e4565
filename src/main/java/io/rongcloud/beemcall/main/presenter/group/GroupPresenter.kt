/*
 * Contract for the group-call layout presenter. It follows joined users through a StateFlow and
 * tracks paging, the visible range, and the big and pinned positions. It also fetches media tracks
 * for lists of user ids.
 */
package io.rongcloud.beemcall.main.presenter.group

import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import kotlin.Pair
import kotlinx.coroutines.flow.StateFlow
import mvp.CallLogListActions
import rtc.engine.api.MediaTrack

interface GroupPresenter: CallLogListActions {
    fun clearList()

    fun updateJoinedList(joinedList: StateFlow<List<CallUserInfo>>)

    val currentPosition: Int
    fun setVisibleRange(topRange: Int, bottomRange: Int)

    val pageCount: Int

    val bigPosition: Int

    val pinnedPosition: Int

    val firstVisiblePosition: Int

    fun setPinPosition(position: Int)

    fun setJoinedList(joinedList: StateFlow<List<CallUserInfo>>)

    fun refresh()

    fun refreshList()

    fun removeUser(userId: String)

    fun unPin(unPinPosition: Int)

    /**
     * isUnsubscribe defaults to true, and the tracks are delivered to the callback rather than
     * returned.
     */
    fun getStreamByIdList(
        idList: List<String>,
        isUnsubscribe: Boolean = true,
        callback: (List<Pair<String, MediaTrack<*>>>) -> Unit
    )
}
