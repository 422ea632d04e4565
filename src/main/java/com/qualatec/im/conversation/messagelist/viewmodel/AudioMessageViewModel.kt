/*
 * Passes itself into both processors and relays each onUiMessageRefresh and onVoiceMessageListened
 * call it receives to every listener currently registered. Listeners are added and removed on the
 * main thread, and all of them are dropped when the ViewModel is cleared.
 */
package com.qualatec.im.conversation.messagelist.viewmodel

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message

class AudioMessageViewModel(application: Application) : AndroidViewModel(application), RefreshListener {

    private val refreshListeners = ArrayList<RefreshListener>()

    private val voiceMessageProcessor = VoiceMessageViewModel(this)

    /**
     * Built lazily, so AudioFileProcessor and its use of viewModelScope exist only after the first
     * audio file click.
     */
    private val audioFileProcessor by lazy {
        AudioFileProcessor(this, viewModelScope)
    }

    @MainThread
    fun addRefreshListener(listener: RefreshListener) {
        // Duplicates are skipped, so a listener added twice still gets each callback once and one
        // remove call detaches it.
        if (!refreshListeners.contains(listener)) {
            refreshListeners.add(listener)
        }
    }

    fun onAudioClick(uiMessage: UiMessage, continuousPlay: Boolean) {
        voiceMessageProcessor.onVoiceMessageClicked(uiMessage, continuousPlay)
    }

    fun onAudioFileClick(context: Context, uiMessage: UiMessage) {
        audioFileProcessor.onAudioMessageClicked(context, uiMessage)
    }

    /**
     * Unregisters the voice processor's listeners and drops all refresh listeners, so no callback
     * reaches them after the ViewModel ends.
     */
    override fun onCleared() {
        voiceMessageProcessor.unregisterListeners()
        refreshListeners.clear()
    }

    override fun onUiMessageRefresh(uiMessage: UiMessage) {
        refreshListeners.forEach {
            it.onUiMessageRefresh(uiMessage)
        }
    }

    override fun onVoiceMessageListened(message: Message) {
        refreshListeners.forEach {
            it.onVoiceMessageListened(message)
        }
    }

    @MainThread
    fun removeRefreshListener(listener: RefreshListener) {
        refreshListeners.remove(listener)
    }
}
