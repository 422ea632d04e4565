/*
 * Prints debug messages to standard output and splits long ones into fixed-size pieces between
 * start and end marker lines. Every caller shares the companion's mutable settings. enabled gates
 * debug, maxLength sets the piece size, and defaultTag replaces a null or empty tag.
 */
package log3

class FlutterLogger private constructor() {
    companion object {
        val instance: FlutterLogger = FlutterLogger()
        var enabled: Boolean = true
        var maxLength: Int = 128
        var defaultTag: String = "FlutterLogUtils"
    }

    fun printChunked(
        rawTag: String?,
        stag: String?,
        obj: Any,
    ) {
        val message = obj.toString()
        val safeTag = if (rawTag.isNullOrEmpty()) defaultTag else rawTag

        // A message of exactly maxLength characters still prints on one line without markers.
        if (message.length <= maxLength) {
            println("${safeTag}$stag $message")
            return
        }

        println("${safeTag}$stag — — — — — — — — — — st — — — — — — — — — — — — —")

        var rest = message
        // With maxLength 128, a 300-character message prints as pieces of 128, 128 and 44
        // characters, each after a '|' prefix.
        while (rest.isNotEmpty()) {
            if (rest.length > maxLength) {
                val head = rest.substring(0, maxLength)
                println("${safeTag}$stag| $head")
                rest = rest.substring(maxLength)
            } else {
                println("${safeTag}$stag| $rest")
                rest = ""
            }
        }

        println("${safeTag}$stag — — — — — — — — — — ed — — — — — — — — — ---— —")
    }

    fun debug(
        obj: Any,
        tag: String?,
    ) {
        if (enabled) {
            printChunked(tag, " d ", obj)
        }
    }
}
