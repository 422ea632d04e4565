/*
 * Base logger with a mutable threshold level; subclasses implement log.
 */
package app.logging4

abstract class Logger2(var level: LogLevel) {

    /**
     * With level INFO, WARNING passes and DEBUG fails.
     */
    fun isLoggable(lvl: LogLevel): Boolean = level <= lvl

    abstract fun log(level: LogLevel, msg: String)
}
