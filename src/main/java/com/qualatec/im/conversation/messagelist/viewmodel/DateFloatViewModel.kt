/*
 * Drives the floating date label of the message list. Dragging enables the label and idle hides
 * it. While it is enabled, each new first visible position looks up that message and publishes its
 * relative sent date in floatDataFlow. setScrollState must report DRAGGING before showFloatView
 * has any effect.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.imkit.model.UiMessage
import chat.state2.FloatDateState
import app.util5.DateUtils2
import io.rong.message.HistoryDividerMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import chat.state.MessageModuleRegistry

/**
 * MessageList's float view ViewModel
 */
class DateFloatViewModel(application: Application): AndroidViewModel(application) {

    private val _floatDataFlow = MutableStateFlow(FloatDateState())

    val floatDataFlow: StateFlow<FloatDateState>
        get() = _floatDataFlow.asStateFlow()

    private var canShow = false

    /**
     * -1 matches no real position, so the first position seen after a reset always triggers a
     * lookup.
     */
    private var lastFirstVisiblePosition = -1

    /**
     * 当消息列表滚动时调用
     */
    fun setScrollState(newState: Int) {
        // SETTLING leaves canShow as it was, so a fling that follows a drag keeps the label
        // showing.
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> canShow = true
            RecyclerView.SCROLL_STATE_IDLE -> canShow = false
        }
        // Also runs for SETTLING when canShow is already false, republishing the hidden state with
        // empty text each time.
        if (!canShow) {
            // 重置
            lastFirstVisiblePosition = -1
            viewModelScope.launch {
                _floatDataFlow.update {
                    FloatDateState(canShow, "")
                }
            }
        }
    }

    /**
     * 当显示列表顶部首条消息发生变化
     */
    fun showFloatView(firstVisiblePosition: Int, context: AppCompatActivity) {

        // Repeated calls for the same position are ignored until the position changes or a reset
        // sets it back to -1.
        if (canShow && firstVisiblePosition != lastFirstVisiblePosition) {
            lastFirstVisiblePosition = firstVisiblePosition

            val uiMessage: UiMessage? = MessageModuleRegistry.queryMessageImpl?.getMessageAt(firstVisiblePosition)

            uiMessage?.let {

                // Divider rows publish nothing and the previous date stays shown;
                // lastFirstVisiblePosition is already updated, so that position is not looked up
                // again.
                if (it.message.content is HistoryDividerMessage) {
                    return
                }

                val date = DateUtils2.formatRelativeDate(it.message.sentTime, context)

                _floatDataFlow.update {
                    // date!! throws if formatRelativeDate returns null; the current time is stored
                    // with each shown date.
                    FloatDateState(canShow, date!!, System.currentTimeMillis())
                }
            }
        }
    }
}
