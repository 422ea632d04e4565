package editor.data

import com.alvelix.imageeditlibrary.editimage2.view.IMGView

/**
 * The size of a video being edited and the edit view laid over it; watermarks drawn on the view
 * are scaled from the view's image frame to this size.
 */
class VideoEditViewData(var videoWidth: Int, var videoHeight: Int, var editView: IMGView?) {

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }
}
