/*
 * Hosts either the plugin pager or the emoji board inside parentView and sizes that container from
 * an ExtensionUiState. updateBoardView picks one board, giving the plugin board priority over the
 * emoji board, and routes emoji input to the listeners stored by setEmojiListener and
 * setTextListener. When neither board is requested, both are hidden but the container stays. The
 * height is then applied according to the state's mode. The emoji board is released when the
 * lifecycle is destroyed.
 */
package com.qualatec.im.conversation.extension.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.choice.Mode
import chat.input.EmojiListener
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.extension.uistate.ExtensionUiState
import com.qualatec.im.conversation.extension.viewmodel.ExtensionViewModel
import com.qualatec.im.conversation.plugin.PluginPagerManager
import com.qualatec.widget.emoji.EmojiBoard
import com.qualatec.widget.emoji.EmojiInputMode
import emojiboard.EmojiBoardView

class BoardViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    private val parentView: ViewGroup

) : BaseViewWrapper(context, lifecycle) {

    private var textListener: EmojiListener? = null

    private var emojiListener: EmojiBoard.OnEmojiListener? = null

    private var pluginBoard: PluginPagerManager? = PluginPagerManager(context, parentView)

    private var emojiBoard: EmojiBoardView? = EmojiBoardView(context, parentView)

    /**
     * Fetched through ViewModelProvider on mContext, so any other component asking that same owner
     * receives this instance and its boardHeight.
     */
    val viewModel: ExtensionViewModel by lazy {
        ViewModelProvider(mContext).get(ExtensionViewModel::class.java)
    }

    fun isVisible() = parentView.visibility == View.VISIBLE
    fun setVisible(visible: Boolean) {
        parentView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEmojiListener(listener: EmojiBoard.OnEmojiListener) {
        emojiListener = listener
    }

    fun setTextListener(listener: EmojiListener) {
        textListener = listener
    }

    /**
     * A height of -1 leaves the container untouched, and a matching height only makes it visible.
     * Otherwise new LinearLayout params are set, and the container is shown for positive heights
     * and hidden for 0 or less; for example, a height of 0 gives GONE.
     */
    private fun setBoardHeight(height: Int) {
        if (height == -1) {
            return
        }
        parentView.layoutParams?.let {
            if (it.height == height) {
                if (parentView.visibility != View.VISIBLE) {
                    parentView.visibility = View.VISIBLE
                }
                return
            }
        }

        parentView.visibility = if (height > 0) View.VISIBLE else View.GONE
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        parentView.layoutParams = layoutParams
        parentView.postInvalidate()
    }

    /**
     * Type 1 selects the plugin view and type 2 the emoji root view; any other type returns
     * without touching the container.
     */
    private fun showBoard(type: Int) {
        val board = when (type) {
            1 -> pluginBoard?.getPluginView()
            2 -> emojiBoard?.getRootView()
            else -> {
                return
            }
        }

        parentView.visibility = View.VISIBLE
        // The view is not re-added when it is already a child, which avoids detaching and
        // reattaching the board that is on screen.
        if (parentView.indexOfChild(board) != -1) {
            return
        }

        // Clearing the container first keeps only one board attached at a time.
        parentView.removeAllViews()
        parentView.addView(board)
    }

    fun updateBoardView(state: ExtensionUiState) {
        Logger.get().d("BoardViewWrapper", "updateBoardView: $state")
        if (state.isShowMoreBoard) {
            showBoard(1)
            val board = pluginBoard?.getPluginView()
            board?.visibility = View.VISIBLE
        } else if (state.isShowEmojiBoard) {
            showBoard(2)
            val board = emojiBoard?.getRootView()
            board?.visibility = View.VISIBLE


            // In quick mode, selections go to textListener as strings. In edit-text mode, the
            // quick listener is cleared and clicks and deletes go to emojiListener.
            if (state.isListenEmojiSelected) {
                emojiBoard?.resetQuickMode()
                emojiBoard?.inputMode = EmojiInputMode.EMOJI_INPUT_MODE_QUICK_EMOJI
                // The listener fields are read when an emoji is picked, so a listener set after
                // this update still receives the selection.
                emojiBoard?.setQuickEmojiListener { string ->
                    textListener?.onEmojiSelected(string)
                }
            } else {
                emojiBoard?.inputMode = EmojiInputMode.EMOJI_INPUT_MODE_EDIT_TEXT

                emojiBoard?.setQuickEmojiListener(null)

                emojiBoard?.setEmojiListener(object : EmojiBoard.OnEmojiListener {
                    override fun onEmojiClick(emojiChar: String) {
                        emojiListener?.onEmojiClick(emojiChar)
                    }

                    override fun onEmojiDelete() {
                        emojiListener?.onEmojiDelete()
                    }

                })
            }
        } else {
            // The container's visibility is left to the height step below.
            pluginBoard?.getPluginView()?.visibility = View.GONE
            emojiBoard?.getRootView()?.visibility = View.GONE
        }


        // Slow mode takes the keyboard height, Fast and Normal take the view model's board height,
        // and other modes keep the current height.
        when (state.boardHeightType) {
            is Mode.Slow -> {
                setBoardHeight(state.softKeyBoardHeight)
            }

            is Mode.Fast -> {
                // Unlike setBoardHeight, this path ignores -1 and does not change visibility. It
                // edits the existing params in place.
                val layoutParams = parentView.layoutParams
                layoutParams.height = viewModel.boardHeight
                parentView.layoutParams = layoutParams
            }

            is Mode.Normal -> {
                setBoardHeight(viewModel.boardHeight)
            }

            else -> {

            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the emoji board's resources after the base class's teardown.
        emojiBoard?.release()
    }

    companion object
}
