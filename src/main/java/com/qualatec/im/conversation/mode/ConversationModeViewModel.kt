/*
 * Tracks the current conversation mode and reports every switch through ModeManager, to which it
 * registers itself as delegate on construction until the conversation is destroyed. enterMode
 * switches at once, while exitMode is queued on the main-thread handler and then returns to
 * NORMAL. An incoming intent can also set the starting mode directly.
 */
package com.qualatec.im.conversation.mode

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import com.qualatec.baselib.common.log.Logger
import app.editmode.ModeManager
import chat.listener.ConversationListener
import mode.ConversationMode
import mode.ModeController

class ConversationModeViewModel(application: Application) :
    AndroidViewModel(application), ModeController, ConversationListener {

    companion object {
        private const val MSG_EXIT_MODE = 1
    }

    init {
        ModeManager.setDelegate(this)
    }

    private val TAG = "CM_Mode"

    private var lastMode: ConversationMode = ConversationMode.NORMAL

    /**
     * Runs on the main looper, so a queued exit is handled on the main thread after the current
     * message finishes.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_EXIT_MODE -> {
                val mode = msg.obj
                if (mode is ConversationMode) {
                    dealExitMode(mode)
                }
            }
        }
        false
    }

    private fun dealExitMode(mode: ConversationMode) {
        // Exiting while already NORMAL does nothing, so repeated exits send no notices.
        if (lastMode == ConversationMode.NORMAL) {
            return
        }
        Logger.get().d(TAG, "dealExitMode: $mode")
        ModeManager.notifyModeChanged(mode, false)
        lastMode = ConversationMode.NORMAL
        ModeManager.notifyModeChanged(lastMode, true)
    }

    override fun enterMode(mode: ConversationMode) {
        if (lastMode == mode) {
            return
        }
        Logger.get().d(TAG, "enterMode: $mode")
        // The old mode is reported as left before the new one is reported as entered.
        ModeManager.notifyModeChanged(lastMode, false)
        lastMode = mode
        ModeManager.notifyModeChanged(lastMode, true)
    }

    override fun exitMode(mode: ConversationMode) {
        handler.sendMessage(handler.obtainMessage(MSG_EXIT_MODE, mode))
    }

    override fun getCurrentMode(): ConversationMode {
        return lastMode
    }

    override fun onNewConversationStart(intent: Intent?) {
        setMode(intent)
    }

    override fun onConversationDestroy() {
        ModeManager.clearListeners()
        ModeManager.setDelegate(null)
    }

    fun setMode(intent: Intent?) {
        if (intent == null) {
            return
        }
        // For example, from=1003 gives SEARCH, and a missing extra defaults to 0, which gives
        // NORMAL.
        val newMode = if (intent.getIntExtra("from", 0) == 1003) {
            ConversationMode.SEARCH
        } else {
            ConversationMode.NORMAL
        }
        // Unlike enterMode, the previous mode gets no exit notice, and the notice is sent even if
        // the mode is unchanged.
        lastMode = newMode
        ModeManager.notifyModeChanged(lastMode, true)
    }
}
