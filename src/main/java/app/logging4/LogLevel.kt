/*
 * Severities in ascending order; Logger2.isLoggable compares them by declaration order.
 */
package app.logging4

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE,
}
