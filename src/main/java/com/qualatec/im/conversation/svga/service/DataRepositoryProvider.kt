package com.qualatec.im.conversation.svga.service

import com.qualatec.im.conversation.svga.repository.ChatStateRepository
import com.qualatec.im.conversation.svga.repository.ChatStateRepositoryImpl

interface DataRepositoryProvider {
    companion object DataRepositoryFactory {
        /**
         * Always hands back the one shared ChatStateRepositoryImpl.
         */
        fun getDataRepository(): ChatStateRepository {
            return ChatStateRepositoryImpl
        }
    }
}
