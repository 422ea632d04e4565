package log2

import log.EventSource
import log.LogWriter

class ConsoleLogger : LogWriter {
    /**
     * Batch entries are dropped; only single log calls reach standard output.
     */
    override fun logBatch(logLevel: EventSource, tag: String, keys: MutableList<String>, values: MutableList<String>) {

    }

    // Required method to log messages with a specific log level
    override fun log(logLevel: EventSource, tag: String, msg: String) {
        val content = "logLevel: $logLevel, tag: $tag, msg: $msg"
        println(content)
    }
}
