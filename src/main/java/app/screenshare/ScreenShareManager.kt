/*
 * Mirrors the device screen into an RTC video output stream by pointing a MediaProjection virtual
 * display at a Surface built on the stream's SurfaceTextureHelper. start turns a granted
 * permission Intent into a projection, sizes the display for the current orientation, and
 * registers a frame sampler whose lifecycle callbacks supply the observer, set the capturing flag
 * and begin texture listening. Each texture frame goes to that observer unless the display has
 * flipped between portrait and landscape. In that case the frame is dropped and the display is
 * rebuilt with width and height swapped on the helper's handler. release tears down the display,
 * surface and projection, and it can be reached from the projection's stop callback, the sampler's
 * onStop or a direct call.
 */
package app.screenshare

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import android.view.WindowManager

import androidx.annotation.RequiresApi

import cn.rongcloud.rtc.core.ThreadUtils

import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog

import app.video.VideoSourceSink

import cn.rongcloud.rtc.core.SurfaceTextureHelper
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream

import app.hook.SafeInvoker

/**
 * 屏幕共享管理类
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ScreenShareManager {
    /**
     * Holds the same stream as shareStream; its streamId is checked on every texture callback, and
     * frames are ignored while that id is null or empty.
     */
    @Volatile
    private var stream: RCRTCVideoOutputStream? = null

    @Volatile
    private var mediaProjectionData: Intent? = null

    @Volatile
    private var mediaProjection: MediaProjection? = null

    @Volatile
    private var mediaProjectionManager: MediaProjectionManager? = null

    @Volatile
    private var virtualDisplay: VirtualDisplay? = null

    @Volatile
    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    /**
     * Wraps the helper's SurfaceTexture; each new virtual display gets a fresh one and the
     * previous one is released.
     */
    private var surface: Surface? = null

    private var frameListener: VideoSourceSink.Observer? = null

    /**
     * Set by the sampler's onStart and cleared by its onStop; frames reach frameListener only
     * while this is true.
     */
    @Volatile
    private var capturing = false

    /**
     * Never reset, so release does its work at most once per instance.
     */
    private var released = false

    private var appContext: Context? = null

    private var width: Int = 0

    private var height: Int = 0

    /**
     * Last known display rotation in degrees (0, 90, 180 or 270); at 90 or 270 the display is
     * built with width and height swapped.
     */
    private var rotation: Int = 0

    private var windowManager: WindowManager? = null

    var shareStream: RCRTCVideoOutputStream? = null
        private set

    /**
     * Receives the Throwable's text when start or a display rebuild fails.
     */
    private var errorHandler: ((String) -> Unit)? = null

    private val textureListener: ScreenShareCallback = object : ScreenShareCallback {
        override fun onTexture(
            textureWidth: Int,
            textureHeight: Int,
            oexTextureId: Int,
            transformMatrix: FloatArray,
            rotation: Int,
            timestampNs: Long
        ) {
            // 录屏的流为空
            if (TextUtils.isEmpty(stream?.streamId)) {
                return
            }

            // 计算当前的屏幕方向
            val newRotation = computeDisplayRotation(appContext)
            // A frame is dropped unless onInit has supplied an observer and onStart has set
            // capturing.
            if (frameListener == null || !capturing) {
                return
            }

            // 屏幕方向发生改变
            if (this@ScreenShareManager.rotation != newRotation && this@ScreenShareManager.rotation % 180 != newRotation % 180) {
                handleOrientation(newRotation)
            } else {
                // 没有变化
                frameListener!!.onTextureFrame(
                    textureWidth,
                    textureHeight,
                    oexTextureId,
                    transformMatrix,
                    rotation,
                    timestampNs
                )
            }
        }

        // 处理屏幕方向变化的情况
        fun handleOrientation(newRotation: Int) {
            // Stored before the rebuild so recreateVirtualDisplay sizes the display for the new
            // orientation and later frames compare against it.
            this@ScreenShareManager.rotation = newRotation
            // Skipped once release has cleared the helper or projection, so no display is rebuilt
            // for a stopped capture.
            if (surfaceTextureHelper != null && mediaProjection != null) {
                // 重新创建虚拟显示
                ThreadUtils.invokeAtFrontUninterruptibly(
                    surfaceTextureHelper!!.getHandler()
                ) {
                    // Runs on the SurfaceTextureHelper's handler rather than on the caller's
                    // thread.
                    recreateVirtualDisplay()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun recreateVirtualDisplay() {
        // The old display is released first, then createVirtualDisplay2 replaces the surface; any
        // failure, including a null field hit by !!, goes to errorHandler instead of propagating.
        try {
            // 释放原先的虚拟显示屏
            virtualDisplay!!.release()
            // 根据当前的屏幕方向重新创建虚拟显示屏
            virtualDisplay =
                if (rotation % 180 == 0) {
                    createVirtualDisplay2(
                        width,
                        height,
                        surfaceTextureHelper!!,
                        mediaProjection!!
                    )
                } else {
                    // Example: width 1280 and height 720 at rotation 90 produce a 720 by 1280
                    // display.
                    createVirtualDisplay2(
                        height,
                        width,
                        surfaceTextureHelper!!,
                        mediaProjection!!
                    )
                }
        } catch (e: Throwable) {
            e.printStackTrace()
            errorHandler?.invoke(e.toString())
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun createVirtualDisplay2(
        width: Int,
        height: Int,
        mSurfaceTextureHelper: SurfaceTextureHelper,
        mMediaProjection: MediaProjection
    ): VirtualDisplay {
        // 设置mSurfaceTextureHelper的宽度和高度
        mSurfaceTextureHelper.setTextureSize(width, height)
        // The texture size is set first so the Surface and display share its dimensions; the
        // previous Surface is released only after its replacement exists.
        val newSurface = Surface(mSurfaceTextureHelper.getSurfaceTexture())
        surface?.release()
        surface = newSurface

        // 创建VirtualDisplay对象
        return mMediaProjection.createVirtualDisplay(
            "RongRTC_ScreenCapture",
            width,
            height,
            400,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC or DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
            newSurface,
            null,
            null
        )
    }

    /**
     * The WindowManager is fetched once and cached, so context is needed only on the first call,
     * where a null context fails at the !!. Surface.ROTATION_* values map to degrees, and any
     * other value maps to 0.
     */
    fun computeDisplayRotation(context: Context?): Int {
        if (windowManager == null) {
            windowManager = SafeInvoker.safeGetSystemService(
                context!!,
                Context.WINDOW_SERVICE
            ) as WindowManager
        }
        return when (windowManager!!.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            Surface.ROTATION_0 -> 0
            else -> 0
        }
    }

    /**
     * 开启录屏
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Synchronized
    fun start(
        appContext: Context,
        mediaProjectionData: Intent?,
        width: Int,
        height: Int,
        shareStream: RCRTCVideoOutputStream,
        errorHandler: ((String) -> Unit)?
    ) {
        // Stored before the try so the catch below can still report through errorHandler.
        this.shareStream = shareStream
        this.errorHandler = errorHandler
        try {
            this.width = width
            this.height = height
            this.appContext = appContext
            this.stream = shareStream
            this.surfaceTextureHelper = shareStream.getTextureHelper()
            this.mediaProjectionData = mediaProjectionData
            mediaProjectionManager =
                SafeInvoker.safeGetSystemService(appContext, Context.MEDIA_PROJECTION_SERVICE)
                        as MediaProjectionManager
            // Needs a non-null permission Intent; a null one fails here and is logged and reported
            // like any other start error.
            this.mediaProjection =
                mediaProjectionManager!!.getMediaProjection(
                    Activity.RESULT_OK,
                    this.mediaProjectionData!!
                )
            // Android 14 (the target) captures only with a callback registered: a projection stopped by the system releases the capture.
            mediaProjection!!.registerCallback(object : MediaProjection.Callback() {
                override fun onStop() = release()
            }, null)
            // The initial display shape follows the same rotation % 180 rule as
            // recreateVirtualDisplay.
            rotation = computeDisplayRotation(appContext)
            this.virtualDisplay =
                if (rotation % 180 == 0) {
                    createVirtualDisplay2(
                        width,
                        height,
                        surfaceTextureHelper!!,
                        mediaProjection!!
                    )
                } else {
                    createVirtualDisplay2(
                        height,
                        width,
                        surfaceTextureHelper!!,
                        mediaProjection!!
                    )
                }
            // Frames flow only once the stream drives this sampler: onInit supplies the observer,
            // onStart enables capture and starts texture listening, onStop disables capture and
            // tears down, and onDispose drops the observer.
            shareStream.addFrameSampler(object : VideoSourceSink {
                override fun onInit(observer: VideoSourceSink.Observer) {
                    frameListener = observer
                }

                override fun onStart() {
                    capturing = true
                    attachListener()
                }

                override fun onDispose() {
                    frameListener = null
                }

                override fun onStop() {
                    capturing = false
                    release()
                }
            })
        } catch (throwable: Throwable) {
            // 记录日志
            UmbrellaLog.e(
                2, LogTag.MEETING_SCREEN_SHARE, "screenShareError:", throwable.toString()
            )
            errorHandler?.invoke(throwable.toString())
        }
    }

    /**
     * 监听
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Synchronized
    fun attachListener() {
        // Exceptions are printed and swallowed; when the helper has already been cleared by
        // release, listening never starts.
        try {
            // 开始监听
            surfaceTextureHelper?.startListening(textureListener)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Synchronized
    public fun release() {
        // Guards repeat calls, because stopping the projection below fires the registered onStop
        // callback and the sampler's onStop also calls release.
        if (released) {
            return
        }
        released = true
        // The helper came from the stream, so only this reference is cleared; that also stops
        // handleOrientation from rebuilding.
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper = null
        }
        // The display is released before the surface it draws into.
        if (virtualDisplay != null) {
            virtualDisplay!!.release()
            virtualDisplay = null
        }
        surface?.release()
        surface = null
        if (mediaProjection != null) {
            mediaProjection!!.stop()
            mediaProjection = null
        }
    }

    companion object

    /**
     * Internal alias of TextureListener, used as the type of textureListener.
     */
    internal interface ScreenShareCallback : SurfaceTextureHelper.TextureListener
}
