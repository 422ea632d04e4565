/*
 * Holds the switch and sink Log2 reads; starts disabled with a no-op logger.
 */
package app.log2

object LogConfig {
    var enabled = false

    var logger: Logger2? = NoOpLogger()
}
