/*
 * Keeps recently used emoji in the HISTORY tab of EmojiAnimationRegistry and saves them through
 * EmojiHistory. addToHistory moves the given emoji to the front without keeping older copies and
 * caps the list at 28. getTabCount returns a tab's size, or 0 when the tab is absent.
 */
package app.emoji

import app.util5.EmojiHistory

/**
 * Emoji 历史记录管理器
 * 
 * 提供历史记录的业务逻辑
 */
object EmojiHistoryManager {
    
    /**
     * 添加 emoji 到历史记录
     */
    fun addToHistory(emojiList: List<String>) {
        val history = (EmojiAnimationRegistry.getTabs()[EmojiTab.HISTORY] ?: mutableListOf()).toMutableList()
        // Remove existing duplicates
        history.removeAll { it in emojiList }
        // Add to front
        history.addAll(0, emojiList)
        // Limit to max size
        val maxSize = 28
        // For example, 20 stored entries plus 10 new, unstored emoji make 30, so the first 28 are
        // kept and the two oldest are dropped. Repeats within emojiList itself are not removed.
        val finalHistory = if (history.size > maxSize) {
            history.subList(0, maxSize)
        } else {
            history
        }
        EmojiAnimationRegistry.getTabs()[EmojiTab.HISTORY] = finalHistory
        EmojiHistory.getInstance().saveEmojiHistory(finalHistory)
    }

    /**
     * 获取tab数量
     */
    fun getTabCount(tabType: EmojiTab): Int {

        return EmojiAnimationRegistry.getTabs()[tabType]?.size ?: 0
    }

}
