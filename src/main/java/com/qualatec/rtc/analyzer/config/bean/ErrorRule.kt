/*
 * Holds an error level and message that can be copied through a JSON round trip and overlaid by a
 * second rule.
 */
package com.qualatec.rtc.analyzer.config.bean

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class ErrorRule(var errorLevel: String,
                var message: String) {

    fun deepCopy(): ErrorRule {
        return Json.decodeFromString<ErrorRule>(Json.encodeToString(this))
    }

    /**
     * Only non-blank remote fields replace local ones, and they are stored untrimmed; a remote
     * level of spaces with message "x" keeps the level and sets the message.
     */
    fun merge(remote: ErrorRule?) {
        if (remote != null) {
            if (remote.errorLevel.trim().isNotEmpty()) {
                errorLevel = remote.errorLevel
            }

            if (remote.message.trim().isNotEmpty()) {
                message = remote.message
            }
        }
    }

    companion object {
        val error = "ERROR"
        val warn = "WARN"
        val info = "INFO"
    }
}
