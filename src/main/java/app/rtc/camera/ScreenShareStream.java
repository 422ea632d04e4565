/*
 * Captures the device screen through a MediaProjection into a VirtualDisplay whose surface is the
 * texture helper's SurfaceTexture, and forwards each texture frame as video. Capture begins in
 * onPermissionResult: once permission is granted, work posted through RCRTCEngine's q() starts the
 * frame listener and creates a display sized for the current rotation. The frame listener watches
 * for portrait/landscape switches and rebuilds the display with swapped dimensions. releaseCapture
 * is reached through stopScreenCapture or enable; it tears down the display, projection, service,
 * shared-audio recording and texture listener.
 */
package app.rtc.camera;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.user.ScreenStreamListener;
import cn.rongcloud.rtc.core.SurfaceTextureHelper;
import app.user.VideoFormatInfo;
import app.util3.RtcLogger;
import callback.OperationCallback;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareService;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.core.ThreadUtils;
import cn.rongcloud.rtc.core.audio.ScreenShareAudioRecord;
import cn.rongcloud.rtc.engine.i_2;
import rtc.config.MediaConfig2;
import rtc.engine.api.AudioMixingManager;

/**
 * Desc  屏幕共享输入流\n
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScreenShareStream extends VideoOutStreamImpl implements ScreenStreamListener {
    public final Context context;

    public MediaProjection projection;
    /**
     * Rotation in degrees (0, 90, 180 or 270) that the current virtual display was sized for.
     */
    public int rotation = 0;
    public final MediaConfig2 shareConfig;
    public VirtualDisplay display;
    public OperationCallback callback2;
    public ScreenShareAudioRecord audioRecord;
    /**
     * Set to false on stop and when permission is refused.
     */
    public boolean capturing = false;

    public final SurfaceTextureHelper.TextureListener frameListener = new SurfaceTextureHelper.TextureListener() {
        @Override
        public void onTexture(int oesTextureId, int width, int height, float[] matrix,
                              int stride, long timestampNs) {
            int rotateNow = computeRotation();
            // Only a switch between portrait and landscape needs a new display. For example, 0 to
            // 180 passes because 0%180 and 180%180 are both 0, and the field then stays at 0. A
            // switch from 0 to 90 takes the rebuild branch.
            if (rotation == rotateNow || rotation % 180 == rotateNow % 180) {
                onTextureFrame(oesTextureId, width, height, matrix, stride, timestampNs);
            } else {
                rotation = computeRotation();
                // The frame that revealed the switch is dropped. The rebuild runs at the front of
                // the texture helper's thread, and the call waits for it, so the old display is
                // released before a new one sized for the new orientation takes over the surface.
                ThreadUtils.invokeAtFrontUninterruptibly(getTextureHelper().getHandler(), new Runnable() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        display.release();
                        if (rotation % 180 == 0) {
                            display = createVirtualDisplay(getWidth(), getHeight());
                        } else {
                            // Odd multiples of 90 mean landscape, so the arguments are swapped:
                            // width 720 and height 1280 give a 1280x720 display.
                            display = createVirtualDisplay(getHeight(), getWidth());
                        }
                    }
                });
            }
        }
    };

    public ScreenShareStream(String userId, String mUserId, Context context, MediaConfig2 shareConfig) {
        super("RongCloudScreenShare", mUserId, userId);
        this.context = context;
        VideoFormatInfo.Builder builder = VideoFormatInfo.Builder.create();
        // Default format of 720x1280 at 15 fps until setConfig replaces it.
        builder.setResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280);
        builder.setFps(RCRTCParamsType.RCRTCVideoFps.Fps_15);
        this.shareConfig = shareConfig;
        super.setConfig(builder.build());
    }

    @Override
    public void setConfig(VideoFormatInfo config) {
        super.setConfig(config);
    }

    @Override
    public void enable() {
        super.enable();
        // Enabling the stream also tears down any running capture, as stopScreenCapture does, but
        // without clearing capturing or logging.
        releaseCapture();
    }

    @Override
    public void stopScreenCapture() {
        RtcLogger.logOperation(RtcLogger.RtcLogTag.STOP_SCREEN_CAPTURE, "streamId", getStreamId());
        capturing = false;
        releaseCapture();
    }

    private void updateRotationAndDisplay() {
        rotation = computeRotation();
        if (rotation % 180 == 0) {
            display = createVirtualDisplay(getWidth(), getHeight());
        } else {
            display = createVirtualDisplay(getHeight(), getWidth());
        }
    }

    // ************** VideoSource Capture 相关实现*****************
    private VirtualDisplay createVirtualDisplay(int width, int height) {
        // Sets the SurfaceTexture size to the display size before the display is created;
        // projection must be non-null here, which holds only after a granted permission.
        getTextureHelper().setTextureSize(width, height);
        return projection.createVirtualDisplay("RongCloudScreenShare",
                width, height, 400, 3,
                new Surface(getTextureHelper().getSurfaceTexture()), null, null);
    }

    private void releaseCapture() {
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        this.track = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, RCRTCScreenShareService.class);
            context.stopService(intent);
        }
        stopAudioCapture();

        ((i_2) RCRTCEngine.getInstance()).q().post(new Runnable() {
            @Override
            public void run() {
                SurfaceTextureHelper textureHelper = getTextureHelper();
                if (textureHelper != null) {
                    textureHelper.stopListening();
                }
            }
        });
    }

    private int computeRotation() {
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (service.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public void onPermissionResult(boolean authorized, MediaProjection projection) {
        RtcLogger.RtcLogTag logTag = RtcLogger.RtcLogTag.START_SCREEN_CAPTURE;
        RtcLogger.logLocalSend(logTag, "permission", authorized);
        // A refusal is reported only when callback2 is set; with no callback nothing is logged and
        // capturing keeps its value.
        if (!authorized) {
            if (null != callback2) {
                callback2.onFailed(RTCErrorCode.SCREEN_SHARE_NO_PERMISSION_ERROR);
                RtcLogger.logErrorArgs(logTag, "streamId", streamId);
                capturing = false;
            }
        } else {
            this.projection = projection;
            ((i_2) RCRTCEngine.getInstance()).q().post(new Runnable() {
                @Override
                public void run() {
                    getTextureHelper().startListening(frameListener);
                    updateRotationAndDisplay();
                    RtcLogger.logRoomTrace(RtcLogger.RtcLogTag.START_SCREEN_CAPTURE, "streamId", streamId);
                    if (null != callback2) {
                        callback2.onSuccess();
                    }
                }
            });
        }
    }
    // ************** 共享音频*****************

    public void stopAudioCapture() {
        RtcLogger.logAuthTrace(RtcLogger.RtcLogTag.STOP_AUDIO_CAPTURE, "", "");
        // Shared-audio recording is handled only from Android Q. Below that, or when no recording
        // is active, the call only logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (null != audioRecord) {
                audioRecord.stopRecord();
                audioRecord = null;
                AudioMixingManager.getInstance().stopWrite();
            }
        }
    }


    public volatile float scaleFactor = 0.5f;
    public byte[] cachedBuffer = null;
}
