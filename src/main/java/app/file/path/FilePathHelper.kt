/*
 * Returns the text that SystemUtils.readFileText gives for filePath, or null when filePath is
 * null.
 */
package app.file.path

import app.analytics2.SystemUtils

/**
 * 解析文件路径
 */
class FilePathHelper {
    companion object {
        fun resolvePath(filePath: String?, charsetName: String?): String? {
            filePath?.apply {
                return SystemUtils.readFileText(filePath)
            }
            return null
        }

    }
}
