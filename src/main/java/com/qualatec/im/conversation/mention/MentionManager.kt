/*
 * Holds process-wide @-mention state for the message composer: cached group member lists with
 * their request flags and LiveData, per-view text ranges covered by mention blocks, and the blocks
 * themselves, which become a MentionedInfo when the message is built. On each edit, onRangeChange
 * drops the ranges the edit touched together with their blocks and shifts later ranges by the
 * length change. A stored range starts one past its block: addRange keeps start + 1..end, and
 * removeMentionBlocks matches blocks at range.start - 1..endInclusive. Only the member cache is
 * guarded by a lock.
 */
package com.qualatec.im.conversation.mention

import android.util.ArrayMap
import androidx.lifecycle.MediatorLiveData
import app.mention.EditorManager
import app.mention.MentionHolder
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.feature.mention.MentionBlock
import io.rong.imlib.model.MentionedInfo
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object MentionManager : CoroutineScope {
    /**
     * Each group maps to one list object that setGroupMembers refills in place; readers get copies
     * from getGroupMembers.
     */
    private val groupMemberCache: ConcurrentHashMap<String, MutableList<ContactGroupMemberInfo>> =
        ConcurrentHashMap()
    private val groupLiveDataMap: ArrayMap<String, MediatorLiveData<List<ContactGroupMemberInfo>>> =
        ArrayMap()
    /**
     * Per-group flag; isRequesting fills in false for a group that was never set.
     */
    private val requestingMap: ArrayMap<String, Boolean?> = ArrayMap()
    internal var mentionEnabled = false
    private var suppressMention = false
    private var mentionActive = false
    internal var currentTargetId = ""
    internal var currentDraft = ""

    private var listener: SelectionChangeListener? = null
    /**
     * Lists are rewritten in place by onRangeChange, so a caller holding one from
     * getRangesByViewTag sees each update.
     */
    internal val rangesByViewTag = ArrayMap<String?, MutableList<ClosedRange<Int>>>()
    /**
     * Scratch list for the shift step of onRangeChange, emptied before it returns.
     */
    private val shiftedRanges = ArrayList<ClosedRange<Int>>()
    /**
     * One block list shared across all view tags, read by applyMentions and buildMentionedMessage.
     */
    private val mentionState = MentionHolder().apply {
        mentions = arrayListOf()
    }

    /**
     * With no Job in this context, coroutines launched on the object run on the main thread and
     * cannot be cancelled through the scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * The range just added by addRange; onRangeChange never removes a range equal to it and resets
     * it to 0..0 after an edit that changes length.
     */
    private var currentRange = IntRange(0, 0)

    /**
     * Length of the selection made by onBlockRemoved; the next onRangeChange subtracts it from the
     * length change, then zeroes it.
     */
    private var removedLength = 0
    fun setRequesting(groupId: String, isRequesting: Boolean) {
        requestingMap[groupId] = isRequesting
    }

    fun setGroupMembers(groupId: String, memberList: List<ContactGroupMemberInfo>) {
        synchronized(MentionManager::class) {
            // Keeps the existing list object for the group, so it is refilled rather than
            // replaced.
            if (!groupMemberCache.containsKey(groupId)) {
                groupMemberCache[groupId] = ArrayList()
            }
            groupMemberCache[groupId]?.clear()
            groupMemberCache[groupId]?.addAll(memberList)
        }
    }

    /* 添加 @ 对象 */
    fun addMention(block: MentionBlock) {
        Logger.get().d("MentionManager", "addMention: $block")
        mentionState.mentions?.add(block)
    }

    fun addRange(start: Int, end: Int, viewTag: String) {
        if (rangesByViewTag[viewTag] == null) {
            rangesByViewTag[viewTag] = ArrayList()
        }
        // Example: a block at 5..10 is stored as 6..10 and also becomes currentRange, which
        // protects it from the next edit.
        currentRange = IntRange(start + 1, end)
        rangesByViewTag[viewTag]?.add(currentRange)
        Logger.get().d("MentionManager", "addRange: ${rangesByViewTag[viewTag]}")
    }

    fun clearGroupMembers(groupId: String) {
        synchronized(MentionManager::class) {
            // The key stays with an empty list; an unknown group stays absent.
            groupMemberCache[groupId]?.clear()
        }
    }

    fun clearMentions() {
        mentionState.mentions?.clear()
    }

    /** 应用所有 @ 信息到输入文本。*/
    fun applyMentions(comment: String?): String? {
        // Null text, empty text or no held mentions return the input untouched.
        if (comment.isNullOrEmpty()) return comment
        val output = mentionState.let { holder ->
            if (holder.mentions.isNullOrEmpty()) {
                comment
            } else {
                EditorManager.getInstance().replaceMentions(holder.mentions, comment)
            }
        }
        return output
    }

    fun getCurrentDraft() = currentDraft

    fun getCurrentTargetId() = currentTargetId

    fun isRequesting(groupId: String): Boolean {
        // The first query for a group records false, so the !! below cannot fail.
        if (!requestingMap.contains(groupId)) {
            requestingMap[groupId] = false
        }
        return requestingMap[groupId]!!
    }

    fun getGroupMembers(groupId: String): List<ContactGroupMemberInfo> = synchronized(MentionManager::class) {
        if (!groupMemberCache.containsKey(groupId)) {
            groupMemberCache[groupId] = ArrayList()
        }
        // Returns a copy taken under the lock, so callers can iterate while setGroupMembers
        // refills the cached list.
        ArrayList(groupMemberCache[groupId]!!)
    }

    fun getGroupMembersLiveData(groupId: String): MediatorLiveData<List<ContactGroupMemberInfo>> {
        // Created once per group and kept, so every caller observes the same instance.
        if (!groupLiveDataMap.contains(groupId)) {
            groupLiveDataMap.put(groupId, MediatorLiveData())
        }
        return groupLiveDataMap[groupId]!!
    }

    fun getRangesByViewTag(): ArrayMap<String?, MutableList<ClosedRange<Int>>> {
        return rangesByViewTag
    }

    fun buildMentionedMessage(comment: String?): MessageMentionData? {
        // Returns null for empty text and also when no mention blocks are held.
        if (comment.isNullOrEmpty()) return null
        var data: MessageMentionData? = null
        mentionState.let { holder ->
            if (!holder.mentions.isNullOrEmpty()) {
                val output = EditorManager.getInstance().encodeMentions(holder, comment)
                val userIdList = ArrayList<String>()
                val remoteNameList = LinkedHashMap<String, String>()      // @的userId与对应的remoteName
                var type = MentionedInfo.MentionedType.NONE
                /* 单条 @ 信息映射成融云MentionedInfo */
                holder.mentions?.let { mentions ->
                    if (mentions.isNotEmpty()) {
                        // The outer check already requires blocks, so type ends as PART or ALL,
                        // never NONE.
                        type = MentionedInfo.MentionedType.PART
                    }
                    for (mention in mentions) {
                        userIdList.add(mention.userId)
                        // A repeated userId stays repeated in userIdList, while the map keeps one
                        // name for it, the last one, at its first insertion position.
                        remoteNameList[mention.userId] = mention.remoteName
                        if (mention.userId == "-1") {    // -1 代表 @所有人
                            type = MentionedInfo.MentionedType.ALL
                        }
                    }
                }
                val info = MentionedInfo(type, userIdList, null)
                // encodeMentions must return non-null text here, otherwise the !! throws.
                data = MessageMentionData(output!!, info, remoteNameList)
            }
        }
        return data
    }

    fun isMentionEnabled() = mentionEnabled

    fun isSuppressMention() = suppressMention

    fun onBlockRemoved(currentIndex: Int, viewTag: String?) {
        rangesByViewTag[viewTag]?.forEach { range ->
            val start = range.start
            val end = range.endInclusive
            Logger.get().d("MentionManager", "onBlockRemoved: currentIndex: $currentIndex, range:[$start, $end]")
            // Triggers when the caret is one past the range end. Example: range 6..10 with
            // currentIndex 11 asks the listener to select 5..10 and records removedLength 10 - 5 =
            // 5.
            if (currentIndex == range.endInclusive + 1) {  // 移除 @ block 需要点击两次，第一次先选中
                removedLength = range.endInclusive - (range.start - 1)
                listener?.onSelectionChanged2(
                    range.start - 1, range.endInclusive
                )
            }
        }
    }

    /*  监听输入内容变化，更新 rangesByViewTag 中的区间数据 */
    fun onRangeChange(
        last: String,
        current: String,
        indexStart: Int,
        indexEnd: Int,
        viewTag: String
    ) {
        if (rangesByViewTag[viewTag] == null) {
            rangesByViewTag[viewTag] = ArrayList()
        }

        // 实际改变的内容长度，需减去 onBlockRemoved 中记录的 removedLength
        val textChangeSize = last.length - current.length - removedLength
        removedLength = 0

        // Example: deleting one character with indexStart 10 gives textChangeSize 1 and
        // currentIndex 11.
        val currentIndex = indexStart + textChangeSize
        Logger.get().d("MentionManager", "onRangeChange: textChangeSize = $textChangeSize, index = $indexStart,$indexEnd,($currentIndex) | ${rangesByViewTag[viewTag]}")
        // Returns before currentRange is reset, so a just-added range stays protected.
        if (textChangeSize == 0) return // 文本长度未变化，无需更新区间
        // Insertion: each range containing currentIndex loses its block too, except currentRange.
        if (textChangeSize < 0) {
            // 移除包含 currentIndex 的区间
            val list = rangesByViewTag[viewTag]
            list?.let {
                val tmpList = ArrayList<ClosedRange<Int>>()
                list.forEach { range ->
                    if (range.contains(currentIndex) &&
                        range != currentRange
                    ) {
                        tmpList.add(range)
                    }
                }
                removeMentionBlocks(tmpList)
                list.removeAll(tmpList)
            }
        } else if (textChangeSize == 1) {
            val list = rangesByViewTag[viewTag]
            list?.let {
                val tmpList = ArrayList<ClosedRange<Int>>()
                list.forEach { range ->
                    if (range.contains(currentIndex) &&
                        range != currentRange
                    ) {
                        tmpList.add(range)
                    }
                }
                removeMentionBlocks(tmpList)
                list.removeAll(tmpList)
            }
            // Runs on the ranges before they are shifted, so positions are still those of the old
            // text.
            onBlockRemoved(currentIndex, viewTag)
        } else {
            val list = rangesByViewTag[viewTag]
            list?.let {
                val tmpList = ArrayList<ClosedRange<Int>>()
                // The deleted text ran from indexStart (the caret after the edit) to currentIndex
                // in the old text; only ranges overlapping it are dropped.
                list.forEach { range ->
                    if ((range.start <= currentIndex && range.endInclusive > indexStart) &&
                        range != currentRange
                    ) {
                        tmpList.add(range)
                    }
                }
                removeMentionBlocks(tmpList)
                list.removeAll(tmpList)
            }
        }

        // 更新当前区间后面所有区间
        Logger.get().d("MentionManager", "onRangeChange: before result -> ${rangesByViewTag[viewTag]}")
        val list = rangesByViewTag[viewTag]
        list?.let {
            list.forEach { range ->
                if (currentIndex < range.start) {
                    shiftedRanges.add(
                        IntRange(
                            range.start - textChangeSize,
                            range.endInclusive - textChangeSize
                        )
                    )
                } else {
                    shiftedRanges.add(IntRange(range.start, range.endInclusive))
                }
            }
            list.clear()
            list.addAll(shiftedRanges)
            shiftedRanges.clear()
        }
        Logger.get().d("MentionManager", "nRangeChange: result -> ${rangesByViewTag[viewTag]}")
        // Clears the exemption, so only a range added just before the next edit is protected.
        currentRange = IntRange(0, 0)
    }

    fun removeMentionBlocks(rangeList: List<ClosedRange<Int>>) {
        // Blocks are matched by exact position, with start one below range.start and end equal to
        // endInclusive.
        rangeList.forEach { range ->
            mentionState.mentions?.removeAll { mentionBlock ->
                mentionBlock.start == range.start - 1 &&
                        mentionBlock.end == range.endInclusive
            }
        }
        Logger.get().d("MentionManager", "removeMention block size: ${mentionState.mentions.size}")
    }

    fun setMentionActive(active: Boolean) {
        mentionActive = active
    }

    fun setListener(listener: SelectionChangeListener?) {
        this.listener = listener
    }

    fun setCurrentDraft(draft: String) {
        currentDraft = draft
    }

    fun setCurrentTargetId(targetId: String) {
        currentTargetId = targetId
    }

    fun setMentionEnabled(enabled: Boolean) {
        mentionEnabled = enabled
    }

    fun setSuppressMention(suppress: Boolean) {
        suppressMention = suppress
    }
}
