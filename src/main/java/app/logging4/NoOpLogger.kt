/*
 * Logger that discards every message, with its threshold set to NONE.
 */
package app.logging4

class NoOpLogger : Logger2(LogLevel.NONE) {

    override fun log(level: LogLevel, msg: String) {}
}
