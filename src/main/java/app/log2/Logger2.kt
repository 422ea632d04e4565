/*
 * Sink contract that Log2 forwards to; only error takes a throwable.
 */
package app.log2

interface Logger2 {
    fun debug(tag: String?, msg: String?)
    fun info(tag: String?, msg: String?)
    fun error(tag: String?, msg: String?, tr: Throwable?)
    fun verbose(tag: String?, msg: String?)
}
