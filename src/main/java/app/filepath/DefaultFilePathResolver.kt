/*
 * Resolves paths through FilePathHelper, passing null as its second argument.
 */
package app.filepath

import app.file.path.FilePathHelper

class DefaultFilePathResolver : FilePathResolver {
    override fun resolve(filePath: String): String? {
        return FilePathHelper.resolvePath(filePath, null) ?: null
    }
}
