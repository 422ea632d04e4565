/*
 * Wraps the system clock, and reads a file as text or null if it is not a file.
 */
package app.analytics2

object SystemUtils {
    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    fun readFileText(filePath:String): String? {
        return FileIo.readFile(filePath, null)?.toString()
    }
}
