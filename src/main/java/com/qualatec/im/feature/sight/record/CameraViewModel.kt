/*
 * Runs a CameraX session for photo and video capture and reports every outcome through one
 * LiveData of CameraState. bindPreview must be called first: it stores the lifecycle owner, builds
 * the preview, image-capture and video-capture use cases, and binds them, and startRecording,
 * takePicture and startCamera all use those lateinit fields. A photo goes from takePicture to
 * onPictureCaptured, which rotates and, for the front camera, mirrors the bitmap, then to
 * saveCapturedBitmap, which writes a JPEG on a background task and posts CaptureSuccess. A video
 * is written to a timestamped file and reported as RecordSuccess when the recorder finalizes, with
 * the duration last passed to setRecordTime. sensorRotation and cameraSelector are shared state
 * that decide capture rotation and photo mirroring.
 */
package com.qualatec.im.feature.sight.record

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.conversation.R
import com.qualatec.imkit.picture.entity.LocalMedia
import media.MediaType
import app.chat.util2.FileSaver
import app.AppContextHolder
import app.util5.AppContext
import app.util5.AppInfo
import app.util5.BitmapUtils
import app.util5.ClipboardUtil
import app.util5.MediaUtils
import app.util5.TaskExecutor
import util.ToastUtils
import java.io.File

class CameraViewModel : ViewModel() {
    /**
     * The lateinit use cases are created by setupUseCases, so calling startRecording, takePicture
     * or startCamera before bindPreview throws UninitializedPropertyAccessException.
     */
    private lateinit var videoCapture: VideoCapture<Recorder>
    private lateinit var imageCapture: ImageCapture
    /**
     * Holds the active recording or null; stopRecording and a Finalize error both clear it.
     */
    private var recording: Recording? = null
    private lateinit var preview: Preview
    /**
     * Result of the last successful bind; it is null before the first bind and after a failed one,
     * so zoom and focus calls do nothing then.
     */
    private var camera: Camera? = null
    /**
     * Used both to bind the camera and to observe the preview stream state.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * 短视频模式
     */
    private var shorter = false
    /**
     * Rotated photo waiting to be saved; null after a failed transform, which leads to ReRecord
     * instead of a save.
     */
    private var capturedBitmap: Bitmap? = null
    /**
     * Not measured here; it is only copied into the RecordSuccess media as its duration, so it
     * must be set before the recording finalizes.
     */
    private var recordTime: Long = 0 // ms
    private val stateLiveData = MutableLiveData<CameraState>()

    /**
     * 当前屏幕的旋转角度。屏幕的自然方向是竖直方座。
     * 0 表示正常竖直方向; 90 表示水平方向。
     */
    private var sensorRotation = 0
    /**
     * Toggled by switchCamera; when it is the front camera, onPictureCaptured mirrors the photo.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Path of the file most recently started by startRecording; discardVideo deletes that file and
     * empties this.
     */
    private var videoPath = ""
    /**
     * Assigned only when the preview goes IDLE, so HideLastFrame is sent only for a STREAMING
     * state that follows an IDLE one.
     */
    private var streamState: PreviewView.StreamState? = null

    fun setRecordTime(milliSeconds: Long) {
        recordTime = milliSeconds
    }

    fun bindPreview(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        // Must be assigned before setupUseCases, which observes the preview stream with this
        // owner.
        this.lifecycleOwner = lifecycleOwner
        setupUseCases(previewView)
        // isFirst skips the SaveLastFrame and DisplayLastFrame pair, since no earlier frame exists
        // on the first bind.
        startCamera(true)
    }

    fun startRecording() {
        // Rotation is read at each start, so the file follows the device orientation at the moment
        // recording begins.
        videoCapture.setTargetRotation(targetRotation())
        videoPath = createVideoPath()
        if (!TextUtils.isEmpty(videoPath)) {
            // Stops any earlier recording first, so at most one recording is active.
            stopRecording()
            val fileOutputOptions = FileOutputOptions.Builder(File(videoPath)).build()
            val videoRecorder = videoCapture.output
            recording = videoRecorder.prepareRecording(AppContextHolder.getContext(), fileOutputOptions)
                .apply {
                    // Audio is enabled only when RECORD_AUDIO is granted; otherwise the video is
                    // recorded without sound rather than not at all.
                    if (PermissionChecker.checkSelfPermission(
                            AppContextHolder.getContext(),
                            Manifest.permission.RECORD_AUDIO
                        ) == PermissionChecker.PERMISSION_GRANTED
                    ) {
                        withAudioEnabled()
                    }
                }
                .start(
                    ContextCompat.getMainExecutor(AppContextHolder.getContext())
                ) { recordEvent ->
                    when (recordEvent) {
                        is VideoRecordEvent.Start -> {
                        }
                        is VideoRecordEvent.Finalize -> {
                            // The listener runs on the main executor, so LiveData value can be set
                            // directly here.
                            if (recordEvent.hasError()) {
                                stateLiveData.value =
                                    CameraState.CaptureError(pause = false)
                                // Closing releases the failed recording, and the null makes a
                                // later stopRecording do nothing.
                                recording?.close()
                                recording = null
                                "Video capture ends with error: ${recordEvent.error}"
                            } else {
                                // In shorter mode a successful finish emits no state at all.
                                if (!shorter) {
                                    stateLiveData.value = CameraState.RecordSuccess(
                                        buildVideoMedia(
                                            videoPath, recordTime
                                        )
                                    )
                                    "Video capture succeeded: ${recordEvent.outputResults.outputUri}"
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
        }
    }

    /**
     * Stopping is asynchronous; the outcome arrives later as the Finalize event in the
     * startRecording listener.
     */
    fun stopRecording() {
        recording?.stop()
        recording = null
    }

    fun takePicture() {
        // Like video, rotation is taken from the sensor value at the moment of capture.
        imageCapture.targetRotation = targetRotation()
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(AppContextHolder.getContext()),
            object : ImageCapture.OnImageCapturedCallback() {

                override fun onCaptureSuccess(image: ImageProxy) {
                    val format = image.format
                    "picture format: $format"
                    // rotationDegrees is the clockwise turn that makes the image upright, and
                    // onPictureCaptured applies it to the bitmap.
                    onPictureCaptured(image.imageInfo.rotationDegrees, image.toBitmap())
                    // Closed after the bitmap copy is made, which returns the image buffer to
                    // CameraX.
                    image.close()
                }

                override fun onError(exception: ImageCaptureException) {
                    getStateLiveData().value = CameraState.CaptureError(pause = false)
                    "error: $exception"
                }
            })
    }

    /**
     * Zooming in stops once the ratio reaches 5, while pinching in (span shrinking) is still
     * allowed; for example, ratio 2 with scale factor 1.1 requests 2.2, but at ratio 5 spreading
     * fingers requests nothing.
     */
    fun handleZoom(detector: ScaleGestureDetector) {
        camera?.apply {
            try {
                val zoomState = this.cameraInfo.zoomState
                val zoomRatio = zoomState.value?.zoomRatio ?: 1f
                if (zoomRatio < 5f || detector.currentSpan < detector.previousSpan) {
                    this.cameraControl.setZoomRatio(detector.scaleFactor * zoomRatio)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Any selector other than the default front one, including the default back one, switches to
     * front.
     */
    fun switchCamera() {
        cameraSelector =
            if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA)
                CameraSelector.DEFAULT_BACK_CAMERA
            else
                CameraSelector.DEFAULT_FRONT_CAMERA
        // Called without isFirst, so the last-frame states cover the gap while the camera rebinds.
        startCamera()
    }

    /**
     * The preview's factory maps the tap's view coordinates to a sensor metering point; nothing
     * happens when no camera is bound.
     */
    fun startFocus(previewView: PreviewView, e: MotionEvent) {
        val meteringPoint = previewView.meteringPointFactory.createPoint(e.x, e.y)
        val action = FocusMeteringAction.Builder(meteringPoint).build()
        camera?.cameraControl?.startFocusAndMetering(action)
    }

    fun startCamera(isFirst: Boolean = false) {
        if (!isFirst) {
            // Both values are set in order, so an active observer first saves and then shows the
            // last frame before the rebind blanks the preview.
            stateLiveData.value = CameraState.SaveLastFrame
            stateLiveData.value = CameraState.DisplayLastFrame
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(AppContextHolder.getContext())
        // The listener runs on the main executor, where bindToLifecycle must be called.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val useCaseGroup = UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(imageCapture)
                .addUseCase(videoCapture)
                .build()
            try {
                // Unbinding first keeps the use cases from staying bound to the previous camera
                // when switching.
                cameraProvider.unbindAll()
                camera =
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner, cameraSelector, useCaseGroup
                    )
            } catch (e: Exception) {
                // CaptureError is not used here: the UI answers it with a new bind, which would
                // fail again in a loop.
                camera = null
                Logger.get().e("CameraHelper_TAG", "bind camera error:$e")
                ToastUtils.showToast(R.string.operation_failed_please_try_again)
                // Hides the last frame because no new stream will follow a failed bind.
                stateLiveData.value = CameraState.HideLastFrame
            }
        }, ContextCompat.getMainExecutor(AppContextHolder.getContext()))
    }

    private fun saveCapturedBitmap() {
        // Does nothing when no bitmap is held.
        capturedBitmap?.apply {
            val bitmap = this
            // Saving runs on a background task, so the result is delivered with postValue rather
            // than by setting value.
            TaskExecutor.getTask().execute {
                val file = BitmapUtils.saveAsJpeg(
                    AppContextHolder.getContext(), bitmap, "PlayCamera", ""
                )
                val size = MediaUtils.getFileLength(
                    AppContextHolder.getContext(), Uri.parse(file)
                )
                // Width and height come from the rotated bitmap, so a 90 degree turn gives
                // portrait dimensions.
                val picture = buildPictureMedia(
                    file!!, this.width, this.height, size
                )
                stateLiveData.postValue(CameraState.CaptureSuccess(picture))
            }
        }
    }

    fun discardVideo() {
        val file = File(videoPath)
        if (file.exists()) {
            file.delete()
        }
        videoPath = ""
    }

    // Sensor rotation in degrees mapped to the inverse display rotation
    private fun targetRotation(): Int {
        return when (sensorRotation) {
            0 -> Surface.ROTATION_0
            90 -> Surface.ROTATION_270
            180 -> Surface.ROTATION_180
            270 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
    }

    private fun buildVideoMedia(blobUrl: String, duration: Long): LocalMedia {
        val media = LocalMedia().apply {
            // The id is the negated current time in milliseconds while modifyTime is in seconds;
            // at 5,000 ms the id is -5000 and modifyTime is 5.
            id = -System.currentTimeMillis()
            path = blobUrl
            mimeType = MediaType.MP4.toString()
            this.duration = duration
            isChecked = true
            isTemporary = true
            position = -1
            modifyTime = System.currentTimeMillis() / 1000
        }
        return media
    }

    private fun buildPictureMedia(url: String, width: Int, height: Int, size: Long): LocalMedia {
        // Unlike the video media, this sets width, height and size but no duration.
        val media = LocalMedia().apply {
            path = url
            mimeType = MediaType.JPEG.toString()
            this.width = width
            this.height = height
            isTemporary = true
            isChecked = true
            position = -1
            this.size = size
            id = -System.currentTimeMillis()
            modifyTime = System.currentTimeMillis() / 1000
        }
        return media
    }

    private fun setupUseCases(previewView: PreviewView) {
        // One selector is shared by preview and still capture, so both prefer 16:9 and fall back
        // automatically if that is not available.
        val selector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(
                AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
            ).build()
        preview = Preview.Builder()
            .setResolutionSelector(selector)
            .build()
        previewView.surfaceProvider.apply {
            preview.setSurfaceProvider(this)
        }
        // Requires lifecycleOwner to be set already, which bindPreview does before calling this.
        previewView.previewStreamState.observe(lifecycleOwner) {
            if (it == PreviewView.StreamState.IDLE) {
                streamState = it
                getStateLiveData().value = CameraState.DisplayLastFrame
            }
            if (it == PreviewView.StreamState.STREAMING && streamState == PreviewView.StreamState.IDLE) {
                getStateLiveData().value = CameraState.HideLastFrame
            }
        }

        imageCapture = ImageCapture.Builder()
            .setJpegQuality(100)
            .setResolutionSelector(selector)
            .build()

        // Video uses HD quality at 16:9, matching the preview's preferred ratio.
        val recorder = Recorder.Builder()
            .setQualitySelector(QualitySelector.from(Quality.HD))
            .setAspectRatio(AspectRatio.RATIO_16_9)
            .build()
        videoCapture = VideoCapture.withOutput(recorder)
    }

    private fun onPictureCaptured(rotation: Int, original: Bitmap) {
        try {
            val matrix = Matrix()
            // Rotation happens before mirroring; for example, a 4000x3000 image with rotation 90
            // becomes 3000x4000.
            matrix.setRotate(rotation.toFloat())
            if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                // Front camera photos are flipped horizontally after the rotation.
                matrix.postScale(-1f, 1f)
            }
            // Passing true filters the pixels while the matrix transform is applied.
            val bmp = Bitmap.createBitmap(
                original, 0, 0, original.width, original.height, matrix, true
            )
            capturedBitmap = bmp
        } catch (e: ArrayIndexOutOfBoundsException) {
            ToastUtils.showToast(R.string.operation_failed_please_try_again)
            capturedBitmap = null
            if (AppInfo.isDebuggable(AppContext.getInstance().application)) {
                Logger.get().e(
                    "CameraHelper_TAG", "onPictureTakenSuccess decode bitmap error:$e"
                )
            } else {
                UmbrellaLog.e(
                    1,
                    "CameraHelper_TAG",
                    "ver|phoneInfo|desc",
                    AppInfo.getAppVersionName(),
                    ClipboardUtil.getPhoneInfo(AppContextHolder.getContext()),
                    "decode bitmap error:" + e.message
                )
            }
        } catch (e: IllegalArgumentException) {
            ToastUtils.showToast(R.string.operation_failed_please_try_again)
            capturedBitmap = null
            if (AppInfo.isDebuggable(AppContext.getInstance().application)) {
                Logger.get().e(
                    "CameraHelper_TAG", "onPictureTakenSuccess decode bitmap error:$e"
                )
            } else {
                UmbrellaLog.e(
                    1,
                    "CameraHelper_TAG",
                    "ver|phoneInfo|desc",
                    AppInfo.getAppVersionName(),
                    ClipboardUtil.getPhoneInfo(AppContextHolder.getContext()),
                    "decode bitmap error:" + e.message
                )
            }
        } catch (e: NullPointerException) {
            ToastUtils.showToast(R.string.operation_failed_please_try_again)
            capturedBitmap = null
            if (AppInfo.isDebuggable(AppContext.getInstance().application)) {
                Logger.get().e(
                    "CameraHelper_TAG", "onPictureTakenSuccess decode bitmap error:$e"
                )
            } else {
                UmbrellaLog.e(
                    1,
                    "CameraHelper_TAG",
                    "ver|phoneInfo|desc",
                    AppInfo.getAppVersionName(),
                    ClipboardUtil.getPhoneInfo(AppContextHolder.getContext()),
                    "decode bitmap error:" + e.message
                )
            }
        }
        // A failed transform emits ReRecord so capture can be tried again; otherwise the bitmap is
        // saved.
        if (capturedBitmap == null) {
            stateLiveData.value = CameraState.ReRecord
        } else {
            saveCapturedBitmap()
        }
    }

    /**
     * Only 0, 90, 180 and 270 map to distinct rotations; any other value is treated as 0 by
     * targetRotation.
     */
    fun setSensorRotation(rotation: Int) {
        sensorRotation = rotation
    }

    /**
     * Read only when a recording finalizes, so changing it during a recording affects that
     * recording's result.
     */
    fun setShorter(isShorter: Boolean) {
        shorter = isShorter
    }

    /**
     * Returns the mutable instance, so callers can observe it and also set values, as the image
     * capture callback does.
     */
    fun getStateLiveData(): MutableLiveData<CameraState> {
        return stateLiveData
    }

    private fun createVideoPath(): String {
        // The name is based on the current time in milliseconds, so two calls within the same
        // millisecond give the same path.
        val fileName = "video_${System.currentTimeMillis()}.mp4"
        val path = FileSaver.getVideoDir(AppContextHolder.getContext()) + "/$fileName"
        return path
    }

    companion object {
    }
}
