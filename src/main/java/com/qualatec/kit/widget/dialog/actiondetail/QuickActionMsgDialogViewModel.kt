/*
 * Builds ReactionGroup lists for a reaction detail dialog from the reaction maps that
 * ReactionParser returns. buildReplyGroups makes one group per map key that has reactions, titled
 * by that key. buildAllReplyGroup then inserts a combined group at index 0. In every group the own
 * user's reactions come first, and each part is ordered newest first. loadRepliedMessages fetches
 * messages by id, merges their maps and posts the groups to LiveData; collectReplyGroups does the
 * same for one message and returns the list directly.
 */
package com.qualatec.kit.widget.dialog.actiondetail

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.qualatec.im.conversation.R
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import app.reaction.Reaction
import app.reaction.ReactionGroup
import app.reaction.ReactionParser
import com.qualatec.baselib.common.log.Logger

class QuickActionMsgDialogViewModel : ViewModel() {

    /**
     * Holds the latest group list; it is set directly for empty input and posted from the fetch
     * callback.
     */
    private val replyGroupsLiveData = MediatorLiveData<List<ReactionGroup>>()

    fun getReplyGroupsLiveData(): MediatorLiveData<List<ReactionGroup>> = replyGroupsLiveData

    private fun buildAllReplyGroup(
        context: Context,
        repliedInfoMap: Map<String, List<Reaction>>,
        channelId: String,
        ownId: String,
        resultContainer: MutableList<ReactionGroup>
    ) {
        // Gathers reactions across every key, so the combined group holds all non-empty lists
        // flattened.
        val myList: MutableList<Reaction> = arrayListOf()
        val otherList: MutableList<Reaction> = arrayListOf()
        repliedInfoMap.keys.forEach {
            val list = repliedInfoMap[it]
            if (list.isNullOrEmpty()) {
                return@forEach
            }
            list.forEach { r ->
                if (r.userId == ownId) {
                    myList.add(r)
                } else {
                    otherList.add(r)
                }
            }
        }
        if (myList.size > 1) {
            // compareValues(o2, o1) reverses natural order, so timestamps 5 and 9 end up as 9 then
            // 5.
            myList.sortWith { o1, o2 -> compareValues(o2.timeStamp, o1.timeStamp) }
        }
        if (otherList.size > 1) {
            otherList.sortWith { o1, o2 -> compareValues(o2.timeStamp, o1.timeStamp) }
        }
        // Index 0 puts the combined group ahead of the per-key groups; it is added even when both
        // lists are empty.
        resultContainer.add(
            0, ReactionGroup(
                context.getString(R.string.beem_kit_quick_action_all),
                channelId,
                myList + otherList
            )
        )
    }

    /**
     * Appends each non-empty sub list to the list under the same key. For example, result a=[r1]
     * merged with sub a=[r2], b=[] becomes a=[r1, r2] with no b entry. Duplicates are kept.
     */
    private fun mergeRepliedInfo(
        resultMap: MutableMap<String, List<Reaction>>,
        subMap: Map<String, List<Reaction>>
    ) {
        subMap.keys.forEach {
            val list = subMap[it]
            if (list.isNullOrEmpty()) {
                return@forEach
            }
            val originList = resultMap[it]
            if (originList.isNullOrEmpty()) {
                resultMap[it] = list
            } else {
                resultMap[it] = originList + list
            }
        }
    }

    fun loadRepliedMessages(
        context: Context,
        firstMessage: Message,
        messageIds: List<Int>,
        ownId: String
    ) {
        // With no ids, no query is made and an empty list is published on the calling thread,
        // which setValue requires to be the main thread.
        if (messageIds.isEmpty()) {
            replyGroupsLiveData.value = arrayListOf()
            return
        }
        RongCoreClient.getInstance().getMessagesByIds(messageIds, object :
            IRongCoreCallback.ResultCallback<List<Message>>() {
            // The groups are built here, from whatever messages the lookup returns.
            override fun onCallback(messages: List<Message>) {
                val list: MutableList<ReactionGroup> = arrayListOf()

                val repliedInfoHolder: MutableMap<String, List<Reaction>> =
                    mutableMapOf()

                val parser = ReactionParser()
                messages.forEach {
                    // Null or empty parse results are skipped, so they add no keys.
                    parser.parseReactions(it, ownId)?.let { repliedInfos ->
                        if (repliedInfos.isNotEmpty()) {
                            mergeRepliedInfo(repliedInfoHolder, repliedInfos)
                        }
                    }
                }

                buildReplyGroups(
                    repliedInfoHolder,
                    firstMessage.channelId,
                    ownId,
                    list
                )
                buildAllReplyGroup(context, repliedInfoHolder, firstMessage.channelId, ownId, list)
                // postValue is used because this callback may run off the main thread.
                getReplyGroupsLiveData().postValue(list)
            }

            override fun onSuccess(messages: List<Message>) {
            }

            // Errors are only logged, and observers keep the previous value.
            override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                Logger.get().d("cluster", "error:${e?.msg}")
            }
        })
    }

    fun collectReplyGroups(
        context: Context,
        message: Message,
        ownId: String
    ): List<ReactionGroup> {
        // The parse result must be non-null; the !! below throws NullPointerException otherwise.
        val repliedInfoHolder =
            ReactionParser().parseReactions(message, ownId)

        val repliedGroupList: MutableList<ReactionGroup> = arrayListOf()

        buildReplyGroups(
            repliedInfoHolder!!,
            message.channelId,
            ownId,
            repliedGroupList
        )

        buildAllReplyGroup(context, repliedInfoHolder, message.channelId, ownId, repliedGroupList)

        return repliedGroupList
    }

    /**
     * Groups are appended in the map's key iteration order, and keys with null or empty lists
     * produce no group.
     */
    private fun buildReplyGroups(
        repliedInfoMap: Map<String, List<Reaction>>,
        channelId: String,
        ownId: String,
        resultContainer: MutableList<ReactionGroup>
    ) {
        repliedInfoMap.keys.forEach {
            val repliedList = repliedInfoMap[it]
            if (repliedList.isNullOrEmpty()) {
                return@forEach
            }

            val myList: MutableList<Reaction> = arrayListOf()
            val otherList: MutableList<Reaction> = arrayListOf()

            repliedList.forEach { r ->
                if (r.userId == ownId) {
                    myList.add(r)
                } else {
                    otherList.add(r)
                }
            }

            // Same newest-first ordering as the combined group, applied within this key only.
            if (myList.size > 1) {
                myList.sortWith { o1, o2 -> compareValues(o2.timeStamp, o1.timeStamp) }
            }
            if (otherList.size > 1) {
                otherList.sortWith { o1, o2 -> compareValues(o2.timeStamp, o1.timeStamp) }
            }

            resultContainer.add(
                ReactionGroup(
                    it,
                    channelId, myList + otherList
                )
            )
        }
    }

    companion object

}
