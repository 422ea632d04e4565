package app.logging5

import app.tree.b_2
import app.tree.c

object LoggerProvider {
    /**
     * Static so Java callers skip the object instance; lookup is delegated to c.j.
     */
    @JvmStatic
    fun getLogger2(name: String): b_2{
        return c.j(name)
    }
}
