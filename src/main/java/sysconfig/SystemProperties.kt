/*
 * Reads an integer JVM system property under the io.ktor.utils.io prefix, falling back to the
 * default when it is unset, unreadable or unparsable.
 */
@file:JvmName("SystemProperties")

package sysconfig

fun readIntProperty(name: String, default: Int): Int {
    val keyName = "io.ktor.utils.io.$name"
    var keyValue: String? = null

    try {
        keyValue = System.getProperty(keyName)
    } catch (_: SecurityException) {
        // ignore
    }

    if (keyValue == null) {
        return default
    }

    // For example, "abc" or "1.5" returns default.
    return keyValue.toIntOrNull() ?: default
}
