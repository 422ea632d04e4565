/*
 * Three severity levels used by ErrorRule, declared INFO, WARN, ERROR.
 */
package app.rule

enum class ErrorLevel {
    INFO,
    WARN,
    ERROR;

}
