package app.threads

import app.dispatch.getDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

object AppDispatchers {

    /**
     * Read once, when AppDispatchers is first initialised.
     */
    val main = getDispatcher()

    /**
     * This getter calls Dispatchers.Default again on every read.
     */
    val default: CoroutineDispatcher get() = Dispatchers.Default
}
