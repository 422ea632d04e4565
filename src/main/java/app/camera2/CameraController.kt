/*
 * Declares camera control operations: lifecycle, model loading, facing switching and background
 * effects. Load, switch and facing-query results arrive through ResultCallback2 instead of return
 * values.
 */
package app.camera2

import app.camera2.CameraState2.ActiveState.FacingState
import com.qualatec.rtc.common.extension.ResultCallback2

interface CameraController {
    fun start()

    fun stop()

    fun pause()

    fun init()

    fun initModelPath(modelPath: String)

    fun loadModel(resultCallback: ResultCallback2<Unit>)

    /**
     * Facing reuses CameraState2's FacingState objects, so callers pass FrontFacing or BackFacing.
     */
    fun switchFacing(facing: FacingState, resultCallback: ResultCallback2<Unit>)

    fun getFacing(resultCallback: ResultCallback2<FacingState>)

    fun setBlurEnabled(blur: Boolean)

    fun setBackgroundImage(imagePath: String)

    fun clearBackground()

    fun release()
}
