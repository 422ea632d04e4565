package app.logging5

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LoggerProvider {
    /**
     * Static so Java callers skip the object instance; lookup is delegated to LoggerFactory.getLogger.
     */
    @JvmStatic
    fun getLogger2(name: String): Logger{
        return LoggerFactory.getLogger(name)
    }
}
