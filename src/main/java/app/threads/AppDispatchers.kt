package app.threads

import app.dispatch.getDispatcher
import kotlinx.coroutines.e1_2
import kotlinx.coroutines.k0_2

object AppDispatchers {

    /**
     * Read once, when AppDispatchers is first initialised.
     */
    val main = getDispatcher()

    /**
     * This getter calls e1_2.a() again on every read.
     */
    val default: k0_2 get() = e1_2.a()
}
