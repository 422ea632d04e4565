/*
 * Shows a small horizontal popup of quick emoji reactions below an anchor view for one message.
 * The emoji list is built from the registry's quick emojis, plus one last slot that is either the
 * current user's own reaction, when it is not a quick emoji, or the add-more sentinel. Building
 * the list also sets the highlighted index, so the list must be built before the adapter is made.
 * Picking an emoji stores it on the message through IMCenter, closes the popup and runs the emoji
 * callback; picking add-more runs the other callback.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.detail

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.emoji.EmojiAnimationRegistry
import app.util5.DensityUtils
import com.qualatec.baselib.common.model.MessageExpansionValue
import com.qualatec.im.conversation.R
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.model.UiMessage
import com.qualatec.kit.widget.adapter.QuickEmojiListAdapter
import com.qualatec.widget.layout.LinearLayoutManagerWrapper

class QuickEmojiPopup(
    private val context: Context,
    private val anchor: ViewGroup,
    private val uiMessage: UiMessage,
    private val xOffset: Int,
    private val yOffset: Int,
    private val onQuickEmojiClick: ((UiMessage) -> Unit),
    private val onAddMoreClick: ((UiMessage) -> Unit)
) {

    /**
     * Null until show() runs; dismiss() does nothing before that.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Highlighted position passed to the adapter; -1 means nothing is highlighted. Only
     * buildEmojiList() sets it.
     */
    private var selectedIndex = -1

    private val popupWidth = DensityUtils.dpToPx(294f) // 弹窗宽度

    private val popupHeight = DensityUtils.dpToPx(50f) // 弹窗高度

    private fun buildEmojiList(): List<String> {

        val emojis = mutableListOf<String>()

        emojis.addAll(EmojiAnimationRegistry.getQuickEmojis())

        val expansions = uiMessage.message.expansion

        // The current user's reaction is read from the message expansion map, keyed by the current
        // user id.
        if (expansions != null && expansions.isNotEmpty() && expansions.containsKey(IMCenter.getInstance().currentUserId)) {
            val value = MessageExpansionValue.fromJson(expansions[IMCenter.getInstance().currentUserId])
            var add = ""
            if (value != null && !TextUtils.isEmpty(value.beltaTiaEmoji)) {
                // Looks up the stored reaction among the quick emojis; a match at position i
                // highlights that position.
                for (i in EmojiAnimationRegistry.getQuickEmojis().indices) {
                    if (TextUtils.equals(EmojiAnimationRegistry.getQuickEmojis()[i], value.beltaTiaEmoji)) {
                        selectedIndex = i
                        break
                    }
                }
                // No quick emoji matched, so index 6 is highlighted and the stored reaction itself
                // fills the last slot in place of add-more.
                if (selectedIndex == -1) {
                    selectedIndex = 6
                    add = value.beltaTiaEmoji
                }
            }
            // The last slot holds add-more when no stored reaction needs a slot of its own, or
            // when the stored value is empty or cannot be parsed.
            if (TextUtils.isEmpty(add)) {
                emojis.add("add_more_tag")
            } else {
                emojis.add(add)
            }

        } else {
            emojis.add("add_more_tag")
        }

        return emojis
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun show() {
        // 加载弹窗布局
        val popupView = LayoutInflater.from(context).inflate(
            R.layout.layout_cluster_emoji_pop,
            anchor,
            false
        )
        popupWindow = PopupWindow(
            popupView, popupWidth, popupHeight
        )
        // 点击外部关闭弹窗
        popupWindow?.isOutsideTouchable = true

        // The popup is shown before its list is filled; the RecyclerView set up below is inside
        // the shown view.
        popupWindow?.showAsDropDown(anchor, xOffset, yOffset)
        // 初始化RecyclerView（弹窗专属列表）
        val rvEmoji = popupView.findViewById<RecyclerView>(R.id.rv_emoji)
        rvEmoji.layoutManager = LinearLayoutManagerWrapper(
            rvEmoji.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Must run before the adapter is made, because it sets selectedIndex.
        val emojis = buildEmojiList()
        val menuAdapter = QuickEmojiListAdapter(rvEmoji.context, emojis, selectedIndex)
        menuAdapter.setOnEmojiClickListener {
            // The same sentinel string added in buildEmojiList marks the add-more item.
            if (TextUtils.equals(it, "add_more_tag")) {
                onAddMoreClick.invoke(uiMessage)
            } else {
                // The reaction is saved first, then the popup closes, then the caller is told.
                IMCenter.getInstance().updateMessageBeltaTia(uiMessage.message, it)
                dismiss()
                onQuickEmojiClick.invoke(uiMessage)
            }
        }
        rvEmoji.adapter = menuAdapter
    }

    companion object
}
