package app.serial.json

import kotlinx.serialization.json.Json

/**
 * The shared JSON setup of the status modules: unknown fields in server rows are skipped and
 * default values are written out.
 */
private val sharedJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    isLenient = true
}

object JsonFormat : kotlinx.serialization.StringFormat by sharedJson {
    val builder: Json get() = sharedJson
}
