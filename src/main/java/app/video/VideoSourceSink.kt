package app.video

/**
 * A source of frames that a video output stream samples (the screen share draws the screen into
 * it): the stream hands it the observer its frames go to, then starts, stops and disposes it.
 */
interface VideoSourceSink {
    /** Where the source's texture frames go. */
    interface Observer {
        fun onTextureFrame(width: Int, height: Int, textureId: Int, transformMatrix: FloatArray, rotation: Int, timestampNs: Long)
    }

    fun onInit(observer: Observer)

    fun onStart()

    fun onStop()

    fun onDispose()
}
