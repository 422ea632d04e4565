/*
 * Closes batches of Closeables while printing and skipping any IOException, and reads a text file
 * into a StringBuilder with lines joined by CRLF. readFile closes its reader through closeAll in
 * finally, on success or failure.
 */
package app.analytics2

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class FileIo {
    companion object FileHelper {
        /**
         * 关闭对象
         *
         * @param closeables Object
         * @see Closeable
         */
        fun closeAll(vararg closeables: Closeable?) {
            if (closeables.isEmpty()) {
                return
            }
            for (cb in closeables) {
                // Null entries are skipped, so a reader that was never opened can be passed.
                if (cb != null) {
                    try {
                        cb.close()
                    } catch (e: IOException) {
                        // Printing instead of rethrowing lets the loop keep closing the rest.
                        e.printStackTrace()
                    }
                }
            }
        }

        /**
         * 简单读取文件
         *
         * @param filePath    String
         * @param charsetName String
         * @return StringBuilder
         */
        fun readFile(filePath:String?, charsetName:String?): StringBuilder? {
            val file = File(filePath)
            val fileContent = StringBuilder("")
            // Missing paths and directories give null, not an empty builder.
            if (!file.isFile) {
                return null
            }
            var reader: BufferedReader? = null
            try {
                val isr = if (charsetName == null) {
                    InputStreamReader(FileInputStream(file))
                } else {
                    InputStreamReader(FileInputStream(file),
                        charsetName)
                }
                reader = BufferedReader(isr)
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // No separator goes in before the first non-empty content: lines a and b give
                    // a, CRLF, b.
                    if (fileContent.toString() != "") {
                        fileContent.append("\r\n")
                    }
                    fileContent.append(line)
                }
            } catch (e: IOException) {
                // Read errors surface unchecked; null is returned only for non-files.
                throw RuntimeException("IOException occurred. ", e)
            } finally {
                closeAll(reader)
            }
            return fileContent
        }
    }
}
