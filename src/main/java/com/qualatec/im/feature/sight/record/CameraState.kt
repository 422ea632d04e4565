/*
 * Events the camera view model emits: showing or hiding a saved last frame, a finished photo or
 * video as LocalMedia, a capture error with a pause flag, and a request to capture again; each
 * carries a name string.
 */
package com.qualatec.im.feature.sight.record

import com.qualatec.imkit.picture.entity.LocalMedia

sealed class CameraState(val name: String) {

    object SaveLastFrame : CameraState("SaveLastFrame")

    object DisplayLastFrame : CameraState("DisplayLastFrame")

    object HideLastFrame : CameraState("HideLastFrame")

    data class CaptureSuccess(val localMedia: LocalMedia) : CameraState("CaptureSuccess")

    data class CaptureError(val pause: Boolean) : CameraState("CaptureError")

    data class RecordSuccess(val localMedia: LocalMedia) : CameraState("RecordSuccess")

    object ReRecord : CameraState("ReRecord")

    companion object {

    }
}
