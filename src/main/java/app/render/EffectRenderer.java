/*
 * Runs a list of NvsEffect objects over one frame per call and hands back a reusable RenderOutput.
 * initialize creates the render core and starts an orientation listener that keeps the orientation
 * field current. renderFrame validates the input and returns it unchanged when there is nothing to
 * apply. Otherwise it initializes the core lazily and renders along the input type's path: buffer
 * to buffer, buffer to texture, or texture to texture. Callers hand finished outputs back through
 * recycleOutput so obtainOutput can reuse one, and release frees the core, the pooled textures and
 * the listener.
 */
package app.render;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.view.OrientationEventListener;

import com.meicam.effect.sdk.NvsEffect;
import com.meicam.effect.sdk.NvsEffectRenderCore;
import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsRational;
import com.meicam.effect.sdk.NvsVideoFrameInfo;
import com.meicam.effect.sdk.NvsVideoResolution;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.render.types.CoreFlag;
import app.render.types.ErrorCode;
import app.render.types.Orientation;
import app.render.types.PixelFormat;
import app.render.types.TextureType;
import app.render2.BufferUtil;
import app.render2.GlDebug;
import app.render2.GlFilter;
import app.render2.Log2;
import app.render2.OrientationUtil;

public class EffectRenderer {
    public static final String TAG = "a";

    /**
     * Created by initialize and set to null by release; ensureInitialized dereferences it, so
     * initialize must run before the first renderFrame that has effects to apply.
     */
    public NvsEffectRenderCore renderCore;
    /**
     * Shared by every texture render: renderFrame overwrites its width and height each time, and
     * initialize fixes its pixel aspect ratio at 1:1.
     */
    public NvsVideoResolution resolution;
    public Context context;
    public OrientationEventListener orientationListener;
    /**
     * Last angle written by the orientation listener, 0 until the first report; read on each frame
     * by resolveTextureId.
     */
    public int orientation = 0;
    /**
     * A negative value means unset, and ensureInitialized then substitutes the 4K support flag
     * before calling initialize on the core.
     */
    public int renderFlags = -1;
    /**
     * Wall-clock milliseconds at the successful core initialization, the zero point for frame
     * timestamps.
     */
    public long startTime = 0;
    public boolean initialized = false;
    /**
     * Recycled outputs, newest at index 0; obtainOutput takes from the end.
     */
    public final List<RenderOutput> pool = new ArrayList<>();

    /**
     * Static so the anonymous listener created in initialize can write the field; returns the
     * angle it stored.
     */
    public static int setOrientation(EffectRenderer effectRenderer, int orientation) {
        effectRenderer.orientation = orientation;
        return orientation;
    }

    public void setRenderFlags(int result) {
        renderFlags = result;
    }

    /**
     * Each pooled output is forced to ready first because RenderOutput.release returns early
     * otherwise, and only a ready output deletes its texture. Resetting initialized makes a later
     * initialize followed by renderFrame initialize the new core.
     */
    public void release() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        GlFilter.getInstance().release();
        if (renderCore != null) {
            renderCore.clearCacheResources();
            renderCore.cleanUp();
            renderCore = null;
        }
        for (RenderOutput value : pool) {
            if (value == null) {
                continue;
            }
            value.setReady(true);
            value.release();
        }
        pool.clear();
        initialized = false;
    }

    /**
     * The result becomes the frame's horizontal-flip flag: for TEXTURE_TEXTURE it is the input
     * texture's flipped flag, for the buffer types the frame's valid flag, and a null texture or
     * frame gives false.
     */
    public final boolean isInputReady(RenderConfig.InputType type, RenderInput input) {
        boolean inputReady = false;
        if (type == RenderConfig.InputType.TEXTURE_TEXTURE) {
            if (input.getTexture() != null && input.getTexture().isFlipped()) {
                inputReady = true;
            }
        } else {
            if (input.getFrame() != null && input.getFrame().isValid()) {
                inputReady = true;
            }
        }
        return inputReady;
    }

    /**
     * Translates a render core return value: 0 is success, -2 an invalid texture, and anything
     * else, for example 5 or -1, ERROR_UNKNOWN.
     */
    public final ErrorCode mapResultCode(int result) {
        ErrorCode errorCode;
        switch (result) {
            case 0:
                errorCode = ErrorCode.NO_ERROR;
                break;
            case -2:
                errorCode = ErrorCode.INVALID_TEXTURE;
                break;
            default:
                errorCode = ErrorCode.ERROR_UNKNOWN;
                break;
        }
        return errorCode;
    }

    /**
     * Returns a rotation, not a texture id. A texture-only input without frame bytes gets the
     * display rotation for the device angle; every other input combines its ready flag with the
     * angle through OrientationUtil.computeRotation. The value is passed as the rotation argument
     * of renderEffects.
     */
    public final int resolveTextureId(RenderInput input, int orientation, boolean isInputReady) {
        if (input.getConfig().getInputType() == RenderConfig.InputType.TEXTURE_TEXTURE
                && (input.getFrame() == null || input.getFrame().getData() == null)) {
            return OrientationUtil.getDisplayRotation(context, orientation);
        }

        return OrientationUtil.computeRotation(input.isReady(), orientation);
    }

    public NvsEffectRenderCore getRenderCore() {
        return renderCore;
    }

    /**
     * Runs the core's initialize once. On failure it logs and leaves initialized false, so the
     * next frame tries again; startTime is set only on success.
     */
    public final void ensureInitialized() {
        if (!initialized) {
            if (renderFlags < 0) {
                renderFlags = CoreFlag.NVE_CORE_FLAGS_SUPPORT_4K.getFlags();
            }
            boolean result = renderCore.initialize(renderFlags);
            if (!result) {
                Log2.log(TAG, "initRenderCore: initialize is failed!");
                return;
            }
            initialized = true;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Reuses the last pool entry, which is the earliest recycled output, then releases all others
     * and leaves the pool empty. Example: recycling A then B gives [B, A], so this returns A and
     * releases B. A null entry is replaced by a fresh output.
     */
    public final RenderOutput obtainOutput() {
        RenderOutput o;
        if (pool.isEmpty()) {
            o = new RenderOutput();
        } else {
            int last = pool.size() - 1;
            o = pool.get(last);
            pool.remove(last);
            for (RenderOutput v : pool) {
                if (v == null) {
                    continue;
                }
                v.release();
            }
            pool.clear();
            if (o == null) {
                o = new RenderOutput();
            }
        }
        return o;
    }

    /**
     * Must precede renderFrame. With a null context no listener is created and orientation stays
     * 0; when the device cannot detect orientation, the listener exists but is never enabled.
     */
    public void initialize(Context context, NvsEffectSdkContext effectSdkContext) {
        this.context = context;
        this.renderCore = effectSdkContext.createEffectRenderCore();

        resolution = new NvsVideoResolution();
        resolution.imagePAR = new NvsRational(1, 1);
        if (context != null) {
            // OrientationEventListener reports ORIENTATION_UNKNOWN (-1) when the device lies flat,
            // and that value is stored as is.
            orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    setOrientation(EffectRenderer.this, orientation);
                }
            };
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            }
        }
    }

    /**
     * A null output is ignored. Others are inserted at the front, so obtainOutput, which reads
     * from the end, hands out the earliest recycled output.
     */
    public void recycleOutput(RenderOutput output) {
        if (output == null) {
            return;
        }
        pool.add(0, output);
    }

    /**
     * Inputs are checked in order: input, config, a texture id of at least 0 for TEXTURE_TEXTURE,
     * and frame bytes for the two buffer types. Each rejection returns the output with
     * INVALID_INPUT_PARAM.
     */
    public RenderOutput renderFrame(RenderInput input, List<NvsEffect> list) {
        RenderOutput output = obtainOutput();
        if (input == null) {
            Log2.log(TAG, "renderEffects: NvRenderInput is null!");
            output.setResult(ErrorCode.INVALID_INPUT_PARAM);
            return output;
        }
        RenderConfig config = input.getConfig();
        if (config == null) {
            Log2.log(TAG, "renderEffects: NvRenderConfig is null!");
            output.setResult(ErrorCode.INVALID_INPUT_PARAM);
            return output;
        }
        RenderConfig.InputType inputType = config.getInputType();
        if (inputType == RenderConfig.InputType.TEXTURE_TEXTURE
                && (input.getTexture() == null || input.getTexture().getTextureId() < 0)) {
            Log2.log(TAG, "renderEffects: input texture error");
            output.setResult(ErrorCode.INVALID_INPUT_PARAM);
            return output;
        }
        if ((
                inputType == RenderConfig.InputType.BUFFER_TEXTURE
                        || inputType == RenderConfig.InputType.BUFFER_BUFFER
        )
                && (input.getFrame() == null || input.getFrame().getData() == null)) {
            Log2.log(TAG, "renderEffects: input image buffer is null!");
            output.setResult(ErrorCode.INVALID_INPUT_PARAM);
            return output;
        }

        // Without effects the input is passed through unchanged
        if ((inputType == RenderConfig.InputType.TEXTURE_TEXTURE
                || inputType == RenderConfig.InputType.BUFFER_BUFFER)
                && (list == null || list.isEmpty())) {
            // BUFFER_TEXTURE is not passed through even without effects, because its bytes still
            // have to be uploaded into a texture. Any texture the reused output owned is freed
            // before the input's texture fields are copied in.
            output.release();
            TextureInfo t = output.getTexture();
            if (input.getTexture() != null) {
                t.setFlipped(input.getTexture().isFlipped());
                t.setTextureId(input.getTexture().getTextureId());
                t.setType(input.getTexture().getType());
                t.setOrientation(input.getTexture().getOrientation());
                t.setSize(input.getTexture().getSize());
            }

            output.setFrame(input.getFrame());
            // Ready false marks the texture as borrowed from the input, so a later release()
            // returns early instead of deleting the caller's texture.
            output.setReady(false);
            output.setResult(ErrorCode.NO_ERROR);
            return output;
        }
        // Deferred until a frame actually needs the core; renderFrame continues whether or not
        // initialization succeeds.
        ensureInitialized();
        boolean flipped = isInputReady(inputType, input);
        int displayRotation = input.getFrame() == null ? 0 : input.getFrame().getRotation();
        // Two rotations are used: the frame's own rotation goes into the frame info, and the
        // device-derived one is the separate renderEffects argument.
        int displayRotation2 = resolveTextureId(input, orientation, flipped);

        // Timestamp in microseconds since the render core was initialized
        long timestamp = (System.currentTimeMillis() - startTime) * 1000;

        // Describes the input bytes to the core as BT.601 full-range YUV, with the frame's
        // rotation and the flip flag from isInputReady.
        NvsVideoFrameInfo info = new NvsVideoFrameInfo();
        info.displayRotation = displayRotation;
        info.flipHorizontally = flipped;
        info.isRec601 = true;
        info.isFullRangeYuv = true;
        info.pixelFormat = input.getPixelFormat();

        VideoFrame2 frame = input.getFrame();
        if (frame != null) {
            info.frameWidth = frame.getSize().getWidth();
            info.frameHeight = frame.getSize().getHeight();
            int pixelFormat = input.getPixelFormat();
            // Row pitches are filled in only for the three YUV layouts; VideoFrame2 derives them
            // from the width when none were set.
            if (pixelFormat == PixelFormat.VIDEO_FRAME_PIXEL_FROMAT_NV21.getType()
                    || pixelFormat == PixelFormat.VIDEO_FRAME_PIXEL_FROMAT_YUV420.getType()
                    || pixelFormat == PixelFormat.VIDEO_FRAME_PIXEL_FROMAT_NV12.getType()) {
                info.rowPitchY = frame.getRowPitchY();
                info.rowPitchUV = frame.getRowPitchUV();
            }
        } else {
            // A texture-only input may carry no frame; the empty frame keeps the later getData()
            // calls working and passes null bytes on.
            frame = new VideoFrame2();
        }

        // Holds the currently bound framebuffer so it can be restored after rendering
        final int[] framebuffer = new int[1];
        switch (config.getInputType()) {
            case BUFFER_BUFFER:
                // The result comes back as bytes, so any texture this output owned is freed first.
                output.release();
                if (frame.getData() == null) {
                    Log2.log(TAG, "renderEffects: input buffer is null!");
                    return null;
                }
                queryFramebuffer(framebuffer);
                // The buffer form of renderEffects returns a new buffer, which is copied into a
                // fresh frame below; that frame carries only the bytes, and its size stays 0x0.
                ByteBuffer data = renderCore.renderEffects(list.toArray(new NvsEffect[0]), frame.getData(), info, displayRotation2, input.getPixelFormat(), true, timestamp, 0);

                if (data == null) {
                    Log2.log(TAG, "renderEffects: renderEffects out buffer is null!");
                    output.setResult(ErrorCode.ERROR_UNKNOWN);
                    output.setReady(true);
                    return output;
                }
                output.setResult(ErrorCode.NO_ERROR);
                VideoFrame2 data2 = new VideoFrame2();
                data2.setData(BufferUtil.toByteArray(data));
                output.setFrame(data2);
                break;
            case BUFFER_TEXTURE:
                AnalyseSceneGenerator size = input.getFrame().getSize();
                // Swaps the caller's size object in place so the texture matches the upright
                // image: a 1280x720 frame at 90 degrees becomes 720x1280. info.frameWidth and
                // info.frameHeight were copied earlier and stay 1280x720.
                if (displayRotation == 90 || displayRotation == 270) {
                    int width = size.getWidth();
                    size.setWidth(size.getHeight());
                    size.setHeight(width);
                }
                resolution.imageWidth = size.getWidth();
                resolution.imageHeight = size.getHeight();
                // A missing output texture is created at the possibly swapped size, and ready is
                // set because the output now owns it and release() must delete it.
                if (output.getTexture().getTextureId() <= 0) {
                    int buildTexture = GlFilter.getInstance().createTexture(size.getWidth(), size.getHeight());
                    output.getTexture().setTextureId(buildTexture);
                    output.setReady(true);
                }
                queryFramebuffer(framebuffer);
                // The bytes are first uploaded into the output texture; an upload error is only
                // logged.
                int ret = renderCore.uploadVideoFrameToTexture(frame.getData(), info, output.getTexture().getTextureId());
                if (ret != 0) {
                    Log2.log(TAG, "renderEffects: uploadVideoFrameToTexture texture error:" + ret);
                }
                // With effects, rendering goes from the uploaded texture into a second new
                // texture; the first is then deleted and the second becomes the output, and ret
                // holds the render result instead of the upload result. Without effects, the
                // uploaded texture is the output.
                if (list != null && !list.isEmpty()) {
                    int buildTexture = GlFilter.getInstance().createTexture(size.getWidth(), size.getHeight());
                    ret = renderCore.renderEffects(list.toArray(new NvsEffect[0]), output.getTexture().getTextureId(), BufferUtil.toByteBuffer(frame.getData()), info, displayRotation2, resolution, buildTexture, timestamp, 0);
                    GlFilter.getInstance().deleteTexture(output.getTexture().getTextureId());
                    output.getTexture().setTextureId(buildTexture);
                }
                if (ret != 0) {
                    Log2.log(TAG, "renderEffects: renderEffects texture error:" + ret);
                }
                output.setResult(mapResultCode(ret));
                break;
            case TEXTURE_TEXTURE:
                TextureInfo texture = input.getTexture();
                AnalyseSceneGenerator size2 = texture.getSize();

                resolution.imageWidth = texture.getSize().getWidth();
                resolution.imageHeight = texture.getSize().getHeight();

                // A new target texture is made when the output has none or when its id equals the
                // input's, so the core does not render into its own source.
                if (output.getTexture().getTextureId() <= 0 || texture.getTextureId() == output.getTexture().getTextureId()) {
                    output.getTexture().setTextureId(GlFilter.getInstance().createTexture(size2.getWidth(), size2.getHeight()));
                    output.setReady(true);
                }

                // OES textures are first drawn through GlFilter into a regular texture, and the
                // input's texture id is replaced in place, so the caller's TextureInfo changes.
                if (texture.getType() == TextureType.NV_OES_TEXTURE) {
                    int id = texture.getTextureId();
                    texture.setTextureId(GlFilter.getInstance().applyFilter(id, size2.getWidth(), size2.getHeight(), config.getSourceId(), flipped));
                }

                queryFramebuffer(framebuffer);

                // The last renderEffects argument is 0 for a DOWN_SIDE_UP texture and 1 for any
                // other orientation.
                int validCore = texture.getOrientation() == Orientation.DOWN_SIDE_UP ? 0 : 1;
                int result2 = renderCore.renderEffects(list.toArray(new NvsEffect[0]), texture.getTextureId(), BufferUtil.toByteBuffer(frame.getData()), info, displayRotation2, resolution, output.getTexture().getTextureId(), timestamp, validCore);
                if (result2 != 0) {
                    Log2.log(TAG, "renderEffects: renderEffects texture error:" + result2);
                }
                output.setResult(mapResultCode(result2));
                // The output shares the input's size object instead of a copy.
                output.getTexture().setSize(texture.getSize());
                output.getTexture().setOrientation(texture.getOrientation());
                break;
            default:
                output.setResult(ErrorCode.INVALID_INPUT_PARAM);
                output.setReady(true);
                break;
        }
        // Rebinds the framebuffer that was bound before the render call, returning the caller's GL
        // binding to how it was.
        restoreFramebuffer(framebuffer);
        return output;
    }

    /**
     * Writes the name of the currently bound framebuffer into slot 0 of the array, then checks for
     * a GL error.
     */
    public final void queryFramebuffer(int[] framebuffer) {
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, framebuffer, 0);
        GlDebug.checkError("glGetIntegerv");
    }

    public final void restoreFramebuffer(int[] framebuffer) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
    }
}
