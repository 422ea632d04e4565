/*
 * Suggests group members to mention while the user types. onTextChanged updates the stored mention
 * ranges for the current view tag, waits 100 ms, and, when no text is selected, looks for an
 * '@word' ending at the caret and posts the result to matchLiveData. A caret inside an existing
 * range gives no match, and a bare '@' matches without a key. Otherwise, members whose local name
 * (or group nickname when that is empty) contains the word, ignoring case, are returned.
 */
package com.qualatec.im.conversation.svga.service

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.qualatec.im.conversation.svga.repository.ChatStateRepository
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.kit.model.GroupConversationTextData
import com.qualatec.restructure.mention.service.bean.MentionedMatchData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class MentionSuggestionService : CoroutineScope, DataRepositoryProvider {
    companion object {
        /**
         * Group size above which the search switches from a list filter to a sequence filter; both
         * give the same matches.
         */
        const val MAX_MEMBERS_FOR_MEM_QUERY = 30000
    }

    private val repository: ChatStateRepository = DataRepositoryProvider.getDataRepository()

    var previousText: String = ""
    var job: Job? = null
    private var viewTag: String = ""
    private val matchLiveData: MutableLiveData<MentionedMatchData> = MutableLiveData()

    /**
     * The getter builds a new SupervisorJob on every access, so each launch gets its own parent
     * job and only the Job kept in job can be cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + SupervisorJob()

    fun getMatchLiveData(): MutableLiveData<MentionedMatchData> {
        return matchLiveData
    }

    fun setViewTag(viewTag: String) {
        this.viewTag = viewTag
    }

    /**
     * Ranges are cleared under the current viewTag before the tag is emptied, so this order must
     * stay.
     */
    fun reset() {
        previousText = ""
        job?.cancel()
        repository.getMentionRepository().clearBlocks()
        repository.getMentionRepository().clearRanges(viewTag)
        viewTag = ""
    }

    private fun findLastWordBetweenAt(text: String, index: Int): String {
        val substring = text.substring(0, index)
        val at = substring.lastIndexOf("@", index)
        val spa = substring.lastIndexOf(" ", index)
        "findLastWordBetweenAt:$substring, @:$at, spa:$spa"
        return if (spa + 1 <= at && at < index) substring.substring(at, index) else ""
    }

    fun onTextChanged(groupConversationTextData: GroupConversationTextData) {

        val selStart = groupConversationTextData.selStart
        val selEnd = groupConversationTextData.selEnd

        val text = groupConversationTextData.text
        // Ranges are updated before previousText is replaced, since onRangeChange is given both
        // the old and the new text.
        repository.getMentionRepository()
            .onRangeChange(previousText, groupConversationTextData.text, selStart, selEnd, viewTag)

        previousText = text
        // Cancelling the previous job debounces typing: only the last change within 100 ms reaches
        // the match search.
        job?.cancel()

        job = launch {
            delay(100)

            // 只处理非选择文本的场景
            if (selStart == selEnd) {
                val mentionMatchDataLiveData =
                    findMentionMatch(groupConversationTextData.text, groupConversationTextData.selEnd)
                matchLiveData.postValue(mentionMatchDataLiveData)
            }
        }
    }

    fun findMentionMatch(input: String, index: Int): MentionedMatchData {

        if (input.isEmpty()) {
            return MentionedMatchData(false)
        }

        val findLastWordBetweenAt = findLastWordBetweenAt(input, index)

        "input: $input, index: $index, " +
            "findLastWordBetweenAt: $findLastWordBetweenAt"

        if (findLastWordBetweenAt.isEmpty()) {
            return MentionedMatchData(false)
        }

        val range = repository.getMentionRepository().getRanges(viewTag)?.toString()

        "input: " +
            "range = $range"

        // 输入的@在已经@的文本内，不响应
        repository.getMentionRepository().getRanges(viewTag)?.forEach {
            "range: $it"
            if (it.contains(index)) {
                return MentionedMatchData(false)
            }
        }
        // 只输入@时，直接返回匹配
        if (findLastWordBetweenAt == "@") {
            return MentionedMatchData(true)
        }

        // 过滤掉@符号
        val key = findLastWordBetweenAt.substring(1)
        val result = searchMembers(key)

        return if (result.isNullOrEmpty()) {
            MentionedMatchData(false)
        } else {
            MentionedMatchData(true, key, result)
        }
    }

    /**
     * Fetches the member list only to count it; the chosen search then fetches it again.
     */
    private fun searchMembers(key: String): List<ContactGroupMemberInfo>? {
        if (key.isEmpty()) {
            return null
        }
        val members = repository.getSessionRepository().getGroupMembers(repository.getChatState().getConversationId()).size

        return if (members <= MAX_MEMBERS_FOR_MEM_QUERY) {
            searchMembersInMemory(key)
        } else {
            searchMembersBySequence(key)
        }
    }

    private fun searchMembersInMemory(key: String): List<ContactGroupMemberInfo> {
        val list =
            repository.getSessionRepository().getGroupMembers(repository.getChatState().getConversationId())
        return list.filter {
            // Uppercasing both sides with Locale.ROOT keeps matching independent of the device
            // locale; for example, key "bo" matches "Bob" because "BOB" contains "BO".
            val localName = if (!TextUtils.isEmpty(it.localName)) it.localName else it.groupNickName
            return@filter localName!!.uppercase(Locale.ROOT).contains(key.uppercase(Locale.ROOT))
        }
    }

    /**
     * Uses the same filter as searchMembersInMemory, applied lazily through a sequence and then
     * collected into a list.
     */
    private fun searchMembersBySequence(key: String): List<ContactGroupMemberInfo> {
        return repository.getSessionRepository().getGroupMembers(repository.getChatState().getConversationId())
            .asSequence().filter {
            val localName = if (!TextUtils.isEmpty(it.localName)) it.localName else it.groupNickName
            return@filter localName!!.uppercase(Locale.ROOT).contains(key.uppercase(Locale.ROOT))
        }.toList()
    }
}
