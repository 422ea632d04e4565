/*
 * A Loggable whose isLoggable is always true and whose describe is the string "null".
 */
package log2

import log.Loggable

class AlwaysLoggable : Loggable {
    override val isLoggable: Boolean
        get() = true
    override val describe: String
        get() = "null"
}
