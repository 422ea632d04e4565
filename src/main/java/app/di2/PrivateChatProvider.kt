/*
 * Exposes the private chat facade as a manager; the object initializer configures Koin once, on
 * first access.
 */
package app.di2

import app.privatechat.PrivateChatManager
import com.qualatec.multiplatform.privatechat.impl.PrivateChatFacade

object PrivateChatProvider {
    init {
        setupKoin()
    }

    fun getPrivateChat(): PrivateChatManager = PrivateChatFacade
}
