/*
 * Callbacks for preview start, stop, new frames and errors, carrying no data.
 */
package app.camera2

interface PreviewListener {
    fun onPreviewStarted()

    fun onPreviewStopped()

    fun onFrameAvailable()

    fun onError()
}
