/*
 * Detects when the user is typing an @-mention in a group chat input and reports matching group
 * members to a bound MentionHandler. Each onTextChanged call first lets MentionManager update its
 * stored mention ranges from the old and new text, then schedules a debounced check on the main
 * thread. The check takes the @-word ending at the caret and skips it when the caret is inside an
 * existing mention range. Otherwise it filters the current group's members by name. Results go
 * into one shared MentionedInputData instance. Until bindView runs, viewTag is empty and no
 * handler receives results.
 */
package com.qualatec.im.conversation.mention

import android.text.TextUtils
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.kit.member.dialog.MentionHandler
import com.qualatec.kit.model.GroupConversationTextData
import com.qualatec.kit.model.MentionedInputData
import com.qualatec.kit.model.update
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupMentionController : CoroutineScope {
    var viewTag: String = ""
    /**
     * Previous input text, kept so MentionManager.onRangeChange can compare the old text with the
     * new one.
     */
    var lastText: String = ""
    /**
     * Reused for every result, so each caller gets this same instance, overwritten by the next
     * computation.
     */
    val mentionedInputData = MentionedInputData()
    private var mentionCallback: MentionHandler? = null

    companion object


    private val scopeJob: Job = SupervisorJob()
    /**
     * Work runs on the main dispatcher under a SupervisorJob; once release cancels scopeJob, later
     * launches never run.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scopeJob
    private var updateJob: Job? = null


    /**
     * Drops this view's mention ranges and the manager's mentions, and cancels any pending
     * debounced lookup.
     */
    fun clearMentionState() {
        MentionManager.rangesByViewTag[viewTag]?.clear()
        MentionManager.clearMentions()
        updateJob?.cancel()
    }

    private fun findMentionKeyword(input: String, sel: Int): String {
        val text = input.substring(0, sel)
        val index = text.lastIndexOf("@", sel)
        val spaIndex = text.lastIndexOf(" ", sel)

        return if (spaIndex + 1 <= index && index < sel) {
            text.substring(index, sel)
        } else {
            ""
        }
    }

    fun bindView(
        viewTag: String,
        viewController: MentionHandler,
    ) {
        this.viewTag = viewTag
        this.mentionCallback = viewController
    }

    fun computeMentionData(text: String, index: Int): MentionedInputData {
        if (text.isEmpty()) {
            return updateMentionedInputData()
        }

        val findLastWordBetweenAt = findMentionKeyword(text, index)
        if (findLastWordBetweenAt.isEmpty()) {
            return updateMentionedInputData()
        }


        // Suggestions are suppressed while the caret sits inside a mention range already recorded
        // for this view tag.
        var isInRange = false
        MentionManager.rangesByViewTag[viewTag]?.forEach {
            if (it.contains(index)) {
                isInRange = true
                return@forEach
            }
        }

        if (isInRange) {
            return updateMentionedInputData()
        }

        // A bare '@' marks suggestions available with an empty key and no member list.
        if (findLastWordBetweenAt == "@") {
            return updateMentionedInputData(true)
        } else {
            val key = findLastWordBetweenAt.substring(1)
            val list = searchMembers(key)
            // When no member matches the key, suggestions are reported as unavailable.
            if (list.isNullOrEmpty()) {
                return updateMentionedInputData()
            }
            return updateMentionedInputData(true, key, list)
        }


    }


    private fun updateMentionedInputData(
        available: Boolean = false,
        key: String = "",
        memberList: List<ContactGroupMemberInfo>? = null,
    ): MentionedInputData {


        mentionedInputData.update(available, key, memberList)

        return mentionedInputData
    }


    /**
     * Both ids are stored on MentionManager, so every controller shares them.
     */
    fun setConversationIds(groupId: String, channelId: String) {
        MentionManager.currentTargetId = groupId
        MentionManager.currentDraft = channelId
    }


    fun resetMentionStore() {
        // Read first, because the id is blanked on the following lines.
        val conversationId = MentionManager.currentTargetId
        MentionManager.clearGroupMembers(conversationId)
        MentionManager.currentTargetId = ""
        MentionManager.currentDraft = ""
        MentionManager.mentionEnabled = false

        clearMentionState()
    }

    fun onTextChanged(groupConversationTextData: GroupConversationTextData) {


        val start = groupConversationTextData.selStart
        val stop = groupConversationTextData.selEnd
        val text = groupConversationTextData.text
        val lastText = lastText

        // Runs before lastText is overwritten, so range tracking sees the previous text.
        MentionManager.onRangeChange(
            lastText,
            groupConversationTextData.text,
            start,
            stop,

            viewTag
        )

        this.lastText = text

        // Cancelling the prior job debounces input: only a change followed by 100 ms without
        // another change triggers a lookup.
        updateJob?.cancel()
        updateJob = launch {
            delay(100)
            // Lookup happens only for a collapsed selection, using the start and end captured when
            // this change arrived.
            if (start == stop) {
                val updateMentionInfo =
                    computeMentionData(groupConversationTextData.text, groupConversationTextData.selEnd)
                mentionCallback?.onMentionInput(updateMentionInfo)
            }


        }

    }


    private fun searchMembers(key: String): List<ContactGroupMemberInfo>? {
        val conversationId = MentionManager.currentTargetId
        // computeMentionData never passes an empty key here, since a bare '@' is handled before
        // the search.
        if (key.isEmpty()) {
            return null
        }
        val list = MentionManager.getGroupMembers(conversationId)
        // Both branches return the same matches; the size only switches between a plain loop and a
        // sequence.
        if (list.size <= 30000) {
            return filterMembersByName(key);
        } else {
            // 如果成员数量较大，则进行懒加载过滤
            return filterMembersLazily(key);
        }
    }

    private fun filterMembersByName(key: String): List<ContactGroupMemberInfo> {
        val filteredList = ArrayList<ContactGroupMemberInfo>()
        for (member in MentionManager.getGroupMembers(MentionManager.currentTargetId)) {
            // Case-insensitive substring match on localName, falling back to groupNickName when
            // localName is null or empty.
            val memberName =
                if (!TextUtils.isEmpty(member.localName)) member.localName else member.groupNickName
            if (memberName!!.uppercase(Locale.ROOT)
                    .contains(key.uppercase(Locale.ROOT))
            ) {
                filteredList.add(member)
            }
        }
        return filteredList
    }

    private fun filterMembersLazily(key: String): List<ContactGroupMemberInfo> {
        return MentionManager.getGroupMembers(MentionManager.currentTargetId)
            .asSequence()
            .filter { member ->
                val memberName =
                    if (!TextUtils.isEmpty(member.localName)) member.localName else member.groupNickName
                memberName!!.uppercase(Locale.ROOT)
                    .contains(key.uppercase(Locale.ROOT))
            }
            .toList()
    }

    /** Stops pending mention updates for good; the controller is not used afterwards. */
    fun release() {
        updateJob?.cancel()
        scopeJob.cancel()
    }
}
