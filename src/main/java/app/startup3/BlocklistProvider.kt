/*
 * Returns BlockListManager as a ChatManager, running Koin setup once when this object is first
 * accessed.
 */
package app.startup3

import chat.ChatManager
import com.qualatec.multiplatform.blocklist.impl.BlockListManager

object BlocklistProvider {
    init {
        KoinInitializer.initKoin()
    }

    fun blocklist(): ChatManager {
        return BlockListManager
    }
}
