/*
 * Callbacks for download progress as a percentage, completion, and failure with an integer code.
 */
package download

interface DownloadListener2 {
    fun onDownloading(percent: Float)
    fun onCompleted()
    fun onError(code: Int)
}
