package logging

import android.util.Log

/**
 * Logging mixin: a class that implements it writes tagged, structured lines ("key: value") to
 * the Android log.
 */
interface Logger2 {

    fun info(tag: String, vararg entries: Pair<String, Any?>) {
        Log.i(tag, format(entries))
    }

    fun log(tag: String, vararg entries: Pair<String, Any?>) {
        Log.i(tag, format(entries))
    }

    fun logEvent(tag: String, vararg entries: Pair<String, Any?>) {
        Log.i(tag, format(entries))
    }

    fun logError(tag: String, vararg entries: Pair<String, Any?>) {
        Log.e(tag, format(entries))
    }

    fun logDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /** Marks the start of a public call: "call: key". */
    fun logCall(tag: String, key: String) {
        Log.d(tag, "call: $key")
    }

    /** A line tagged with the implementing class's name. */
    fun logUser(msg: String) {
        Log.i(javaClass.simpleName, msg)
    }

    companion object {
        private fun format(entries: Array<out Pair<String, Any?>>): String =
            entries.joinToString(", ") { "${it.first}: ${it.second}" }

        @JvmStatic
        fun info(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        @JvmStatic
        fun debug(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        @JvmStatic
        fun log(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        @JvmStatic
        fun error(tag: String, msg: String, tr: Throwable?) {
            Log.e(tag, msg, tr)
        }
    }
}
