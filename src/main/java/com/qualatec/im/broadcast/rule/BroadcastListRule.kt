/*
 * Stateless helpers that keep a MemberBroadcastListAdapter in step with broadcast data. Broadcasts
 * from the conversation manager are wrapped into BroadcastInfo rows and then added, removed or
 * swapped in place on the adapter, filtered by organization code. The add and remove helpers
 * return whether they touched any row, so callers can decide whether to refresh.
 * fetchConversations separately asks the channel client for broadcast-list conversations.
 */
package com.qualatec.im.broadcast.rule

import com.qualatec.im.broadcast.adapter.MemberBroadcastListAdapter
import com.qualatec.im.broadcast.bean.BroadcastInfo
import com.qualatec.im.util.BusinessErrorToaster
import com.qualatec.im.util.State2
import broadcast2.Broadcast
import broadcast2.BroadcastService
import app.broadcast.GetBroadcastListReq
import app.broadcast.BroadcastItemReq
import imservice.ImManagerProvider
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Conversation

object BroadcastListRule {

	/**
	 * A null input gives null rather than an empty list; each new row starts outside edit mode and
	 * unselected.
	 */
	fun toBroadcastInfos(result: List<Broadcast>?): List<BroadcastInfo>? {
		val data = result?.map { broadcast ->
			BroadcastInfo().apply { this.broadcast = broadcast }
		}
		return data
	}

	fun updateEditModeByOrg(orgCode: String, broadcast: List<Broadcast>, broadcastAdapter: MemberBroadcastListAdapter): Boolean {
		var changed = false
		// New rows take the edit mode of the adapter's first row, so added items match what is on
		// screen; an empty adapter means no edit mode.
		val isEditMode = if (broadcastAdapter.data.isNullOrEmpty()) {
			false
		} else {
			broadcastAdapter.data[0].isEditMode
		}
		val changedBroadcast = toBroadcastInfos(broadcast)
		changedBroadcast?.forEach {
			// Broadcasts whose org id differs from orgCode are skipped, and a broadcast without
			// info never matches.
			if (orgCode == it.broadcast?.getInfo()?.orgId) {
				it.isEditMode = isEditMode
				broadcastAdapter.addItem(it)
				changed = true
			}
		}
		return changed
	}

	fun fetchConversations(channelId: String, callback: IRongCoreCallback.ResultCallback<List<Conversation>>) {
		ChannelClient.getInstance().getConversationList(
			channelId, callback,
			Conversation.ConversationType.BROADCAST_LIST
		)
	}

	fun loadBroadcasts(
		orgCode: String,
		adapter: MemberBroadcastListAdapter,
		collection: BroadcastService?,
	) {
		val manager = ImManagerProvider.getConversationManager()
		manager.listBroadcasts(GetBroadcastListReq(orgCode))
			.addCallback { result ->
				// Hand each broadcast's detail request to the collection, keyed by broadcast id
				result.getValue()?.forEach {
					collection?.fetchBroadcast(
						it.getId(),
						manager.getBroadcast(
							BroadcastItemReq(
								orgId = it.getInfo().orgId,
								id = it.getId()
							)
						)
					)
				}
				// The list is replaced even when the request failed; a null value sets null data.
				adapter.setData(toBroadcastInfos(result.getValue())?.toMutableList())
				// The error helper is called on every result, whether it succeeded or not.
				BusinessErrorToaster.showBusinessTypeError(State2.Broadcast(result.getErrorCode()))
			}
	}

	fun removeBroadcastsByOrg(
		orgCode: String,
		broadcast: List<Broadcast>,
		broadcastAdapter: MemberBroadcastListAdapter,
	): Boolean {
		var changed = false
		val changedBroadcasts = toBroadcastInfos(broadcast)
		// Iterates a copy so the adapter's own list is not modified while it is being walked.
		val currentBroadcasts = mutableListOf<BroadcastInfo>().apply { addAll(broadcastAdapter.data) }
		changedBroadcasts?.forEach {
			if (orgCode == it.broadcast?.getInfo()?.orgId) {
				// Rows are matched by broadcast id, and every row sharing that id is removed.
				currentBroadcasts.forEach { data ->
					if (data.broadcast?.getId() == it.broadcast?.getId()) {
						broadcastAdapter.remove(data)
						changed = true
					}
				}
			}
		}
		return changed
	}

	fun replaceBroadcast(broadcast: Broadcast, broadcastAdapter: MemberBroadcastListAdapter) {
		broadcastAdapter.data?.forEach { data ->
			if (broadcast.getId() == data.broadcast?.getId()) {
				// Only the row's broadcast reference changes; no adapter notify call is made here.
				data.broadcast = broadcast
			}
		}
	}
}
