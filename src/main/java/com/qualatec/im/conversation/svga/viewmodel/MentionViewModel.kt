/*
 * A thin view model over MentionSuggestionService: it forwards text input to the service and
 * exposes the service's match results as LiveData. It resets the service both when the view is
 * destroyed and when the view model is cleared.
 */
package com.qualatec.im.conversation.svga.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.qualatec.im.conversation.svga.repository.ChatStateRepository
import com.qualatec.im.conversation.svga.service.DataRepositoryProvider
import com.qualatec.im.conversation.svga.service.MentionSuggestionService
import com.qualatec.kit.model.GroupConversationTextData
import com.qualatec.restructure.mention.service.bean.MentionedMatchData

class MentionViewModel(application: Application) : AndroidViewModel(application) {
    private val service = MentionSuggestionService()

    fun getMatchResultLiveData(): MutableLiveData<MentionedMatchData> = service.getMatchLiveData()

    override fun onCleared() {
        service.reset()
        super.onCleared()
    }

    /**
     * Passes the view tag to the service before input is forwarded.
     */
    fun onCreate(viewTag: String) {
        service.setViewTag(viewTag)
    }

    /**
     * Resets the service without clearing this view model; onCleared resets it again.
     */
    fun onDestroy() {
        service.reset()
    }

    fun onInputChanged(groupConversationTextData: GroupConversationTextData) {
        service.onTextChanged(groupConversationTextData)
    }

    companion object {
        /**
         * Looked up from the provider on every access.
         */
        val mentionRepository: ChatStateRepository
            get() = DataRepositoryProvider.getDataRepository()
    }
}
