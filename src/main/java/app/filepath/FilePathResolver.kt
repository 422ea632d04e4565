package app.filepath

/**
 * Implementations may return null, so callers must check the result before use.
 */
interface FilePathResolver {
    /**
     * resolve file path
     *
     * @param filePath file path
     *
     * @return file path
     */
    fun resolve(filePath: String): String?
}
