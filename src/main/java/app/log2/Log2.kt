/*
 * Forwards each log call to LogConfig.logger. Calls are dropped when LogConfig.enabled is false or
 * when the logger is null.
 */
package app.log2

object Log2 {
    fun debug(tag: String?, msg: String?) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.debug(tag, msg)
    }

    fun error(tag: String?, msg: String?) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.error(tag, msg, null)
    }

    fun errorWithThrowable(tag: String?, msg: String?, tr: Throwable?) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.error(tag, msg, tr)
    }

    fun errorFromThrowable(tag: String?, tr: Throwable?) {
        if (!LogConfig.enabled) return
        // Uses the throwable's message as the log text; a null throwable passes null for both.
        LogConfig.logger?.error(tag, tr?.message, tr)
    }

    fun info(tag: String?, msg: String?) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.info(tag, msg)
    }

    fun verbose(tag: String?, msg: String?) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.verbose(tag, msg)
    }
}
