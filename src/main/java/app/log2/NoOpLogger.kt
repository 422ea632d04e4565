/*
 * Logger2 that ignores every call. It is LogConfig's default, so enabling logging alone writes
 * nothing.
 */
package app.log2

class NoOpLogger : Logger2 {
    override fun debug(tag: String?, msg: String?) = Unit
    override fun info(tag: String?, msg: String?) = Unit
    override fun error(tag: String?, msg: String?, tr: Throwable?) = Unit
    override fun verbose(tag: String?, msg: String?) = Unit
}
