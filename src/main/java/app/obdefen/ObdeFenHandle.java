/*
 * Replaces or blurs the background behind a person in NV21 camera frames using a video-effect
 * engine. The first enableObdeFen call, or the first after release, runs loadModels. That call
 * sets up the SDK, a default fill effect and an effect from an asset package. setImagePath and
 * enableBlur install an EffectProvider and raise needsUpdate, and processFrame renders each frame
 * and then swaps the active effect and syncs texture rotation and mirror. The flags and effects
 * are shared state guarded by the object's monitor, and release tears the engine down so a later
 * enable reloads everything.
 */
package app.obdefen;

import cn.rongcloud.rtc.engine.i_2;

import com.meicam.effect.sdk.NvsEffectSdkContext;
import com.meicam.effect.sdk.NvsRational;
import com.meicam.effect.sdk.NvsVideoEffect;

import render.AnalyseSceneGenerator;
import app.render.RenderConfig;
import app.render.RenderInput;
import app.render.RenderOutput;
import app.render.VideoFrame2;

import rendertype.RenderError;
import rendertype.VideoFramePixelFormat;

import app.effect.EffectManager;

import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;

public class ObdeFenHandle {
    /**
     * Rotation and mirror last written to the active effect's texture; processFrame compares
     * against them to skip redundant writes.
     */
    public int lastRotation = 0;
    public boolean lastMirror = false;
    /**
     * Chooses the effect processFrame installs on the next update; null selects defaultEffect.
     */
    public EffectProvider effectProvider;
    public boolean enabled;
    public EffectManager engine;
    public RenderConfig bufferConfig;
    public ObdeFenResult result;
    public NvsVideoEffect defaultEffect;
    public boolean initialized;
    public NvsVideoEffect activeEffect;
    /**
     * Null until loadModels runs, and again after release.
     */
    public InitState initState = null;
    public RenderInput frameBuilder;
    /**
     * Raised by every provider change and consumed once by the next processFrame that gets engine
     * output.
     */
    public boolean needsUpdate;
    public String resourcePath;
    public NvsVideoEffect assetEffect;

    public interface EffectProvider {
        NvsVideoEffect provideEffect(int rotation, boolean mirror);
    }

    public ObdeFenHandle() {
    }

    /**
     * Loads everything under the lock when not initialized, then stores the flag, which is kept
     * even when the result below reports a load failure.
     */
    public int enableObdeFen(boolean enable) {
        RtcLogger.logAuthTrace(RtcLogTag.ENABLE_VIRTUAL_BG, " enable", enable);
        synchronized (this) {
            if (!this.initialized) {
                loadModels();
            }
            this.enabled = enable;
        }
        // -10: license not loaded, -9: segmentation model not loaded
        if (!this.initState.licenseLoaded) {
            RtcLogger.logRoomTrace(RtcLogTag.ENABLE_VIRTUAL_BG, " result", -10);
            return -10;
        } else if (!this.initState.modelLoaded) {
            RtcLogger.logRoomTrace(RtcLogTag.ENABLE_VIRTUAL_BG, " result", -9);
            return -9;
        } else {
            RtcLogger.logRoomTrace(RtcLogTag.ENABLE_VIRTUAL_BG, " result", 0);
            return 0;
        }
    }

    /**
     * Enabling selects the asset-package effect and disabling falls back to defaultEffect; the
     * swap happens on the next processed frame.
     */
    public int enableBlur(boolean enable) {
        int status = 0;
        RtcLogger.logAuthTrace(RtcLogTag.ENABLE_VIRTUAL_BG_BLUR, " enable", enable);
        synchronized (this) {
            if (enable) {
                this.effectProvider = new EffectProvider() {
                    public NvsVideoEffect provideEffect(int rotation, boolean mirror) {
                        return ObdeFenHandle.this.getAssetEffect(rotation, mirror);
                    }
                };
            } else {
                this.effectProvider = null;
            }
            this.needsUpdate = true;
            if (this.initState != null) {
                // Any install status other than 0 or 2 reports -10; before the first load,
                // initState is null and the result stays 0.
                if (2 != this.initState.assetStatus && this.initState.assetStatus != 0) {
                    status = -10;
                }
            }
        }
        RtcLogger.logRoomTrace(RtcLogTag.ENABLE_VIRTUAL_BG_BLUR, " result", status);
        return status;
    }

    /**
     * Ignores rotation and mirror and returns the single instance made in loadModels, so
     * processFrame's texture updates apply to that shared effect.
     */
    public final NvsVideoEffect getAssetEffect(int rotation, boolean mirror) {
        return this.assetEffect;
    }

    public final ObdeFenErrorCode mapErrorCode(RenderError errcode) {
        if (errcode == RenderError.NO_ERROR) {
            return ObdeFenErrorCode.VIRTUALBGHANDLE_NO_ERROR;
        }
        if (errcode == RenderError.ERROR_UNKNOWN) {
            return ObdeFenErrorCode.VIRTUALBGHANDLE_ERROR_UNKNOWN;
        }
        if (errcode == RenderError.INVALID_TEXTURE) {
            return ObdeFenErrorCode.VIRTUALBGHANDLE_INVALID_TEXTURE;
        }
        // Any unlisted value, including null, maps to ERROR_UNKNOWN.
        return errcode == RenderError.INVALID_INPUT_PARAM ? ObdeFenErrorCode.VIRTUALBGHANDLE_INVALID_INPUT_PARAM : ObdeFenErrorCode.VIRTUALBGHANDLE_ERROR_UNKNOWN;
    }

    /**
     * Builds a new fill effect for the given image and records rotation and mirror, so
     * processFrame does not rewrite the same values right after installing it.
     */
    public final NvsVideoEffect createSegmentEffect(String filename, int rotation, boolean mirrorX) {
        NvsVideoEffect segEffect = NvsEffectSdkContext.getInstance().createVideoEffect("Segmentation Background Fill", new NvsRational(9, 16));
        segEffect.setIntVal("Stretch Mode", 2);
        segEffect.setMenuVal("Segment Type", "Half Body");
        segEffect.setBooleanVal("Tex Mirror X", mirrorX);
        // the background texture is rotated the opposite way for 90 and 270 degrees
        int texRot = rotation;
        // For example, a 90-degree frame gets texture rotation 270, while 0 and 180 pass through
        // unchanged.
        if (270 == rotation) {
            texRot = 90;
        } else if (90 == rotation) {
            texRot = 270;
        }
        this.lastRotation = rotation;
        this.lastMirror = mirrorX;
        segEffect.setIntVal("Tex Rotation", texRot);
        segEffect.setStringVal("Tex File Path", filename);
        return segEffect;
    }

    public class InitState {
        public boolean licenseLoaded = false;
        public boolean modelLoaded = false;
        /**
         * -1 marks that no install has run; loadModels overwrites it with the install result.
         */
        public int assetStatus = -1;
    }

    /**
     * Runs in order: SDK license, human-detection model, default effect, asset package install,
     * asset effect, engine initialize, processor setup. Package paths come from resourcePath or
     * the default asset directory, while the license path is fixed.
     */
    public void loadModels() {
        String resourceDir = this.resourcePath;
        if (resourceDir == null) {
            resourceDir = "assets:/virtual_background_pack";
        }
        String asset_path = resourceDir + "/F31CBEBD-9F86-4AC6-87AB-1A289A62E3AE.1.videofx";
        String lic_path = resourceDir + "/F31CBEBD-9F86-4AC6-87AB-1A289A62E3AE.lic";
        String segModelPath = resourceDir + "/ms_humanseg_v1.0.13.model";
        String licPath = "assets:/ms_for_virtualbackground.lic";
        this.initState = new InitState();
        this.engine = EffectManager.getInstance();
        // Load failures are only logged; setup continues and enableObdeFen reports them.
        this.initState.licenseLoaded = this.engine.initSdk(i_2.S().P(), licPath);
        if (!this.initState.licenseLoaded) {
            RtcLogger.logLocalSend(RtcLogTag.VIRTUAL_BG_LOAD, "licPath", licPath);
        }
        boolean modelLoaded = NvsEffectSdkContext.initHumanDetection(i_2.S().P(), segModelPath, null, 256);
        if (!modelLoaded) {
            RtcLogger.logLocalSend(RtcLogTag.VIRTUAL_BG_LOAD, "segModelPath", segModelPath);
        }
        this.initState.modelLoaded = modelLoaded;
        this.defaultEffect = NvsEffectSdkContext.getInstance().createVideoEffect("Segmentation Background Fill", new NvsRational(9, 16));
        this.defaultEffect.setIntVal("Stretch Mode", 2);
        this.defaultEffect.setMenuVal("Segment Type", "Half Body");
        StringBuilder pkgid = new StringBuilder();
        // The install writes the package id into pkgid, and the next line creates the asset effect
        // from that id.
        this.initState.assetStatus = NvsEffectSdkContext.getInstance().getAssetPackageManager().installAssetPackage(asset_path, lic_path, 0, true, pkgid);
        this.assetEffect = NvsEffectSdkContext.getInstance().createVideoEffect(pkgid.toString(), new NvsRational(9, 16));
        this.engine.initialize();
        initProcessor();
        // enableObdeFen stores its flag after this returns, so the caller's value wins.
        this.enabled = false;
        this.needsUpdate = true;
        this.initialized = true;
    }

    /**
     * Creates the result object and NV21 buffer-input descriptor that every processFrame call
     * reuses.
     */
    public void initProcessor() {
        this.result = new ObdeFenResult();
        this.frameBuilder = new RenderInput();
        this.frameBuilder.setPixelFormat(VideoFramePixelFormat.VIDEO_FRAME_PIXEL_FROMAT_NV21.getType());
        this.bufferConfig = new RenderConfig().setInputType(RenderConfig.InputType.BUFFER_BUFFER).build();
        this.frameBuilder.setConfig(this.bufferConfig);
    }

    /**
     * Returns null when disabled, uninitialized, or when the engine gives no output. Otherwise it
     * returns the same ObdeFenResult instance on every call, so its contents are overwritten by
     * the next frame.
     */
    public ObdeFenResult processFrame(byte[] buffer, int rotation, int width, int height, boolean mirror) {
        synchronized (this) {
            // The lock is dropped before rendering, so the slow render does not block the setters.
            if (!this.enabled || !this.initialized) {
                return null;
            }
        }
        // Frame rotation is passed to the engine through setSourceId on the shared config.
        this.bufferConfig.setSourceId(rotation);
        VideoFrame2 frame = new VideoFrame2();
        frame.setSize(new AnalyseSceneGenerator(width, height));
        this.frameBuilder.setFrame(frame);
        this.frameBuilder.setReady(mirror);
        frame.setData(buffer);
        // Rendering runs before any effect swap, so a change takes effect from the following
        // frame.
        RenderOutput out = this.engine.renderEffect(this.frameBuilder);
        if (out == null) {
            return null;
        }
        synchronized (this) {
            if (this.needsUpdate) {
                // On the first update activeEffect is still null.
                this.engine.removeEffect(this.activeEffect);
                if (this.effectProvider != null) {
                    this.activeEffect = this.effectProvider.provideEffect(rotation, mirror);
                    this.engine.addEffect(this.activeEffect);
                } else {
                    this.activeEffect = this.defaultEffect;
                    this.engine.addEffect(this.activeEffect);
                }
                this.needsUpdate = false;
            }
            // Texture parameters are rewritten only when rotation or mirror changed; for example,
            // going from 0 to 90 writes Tex Rotation 270.
            if (!(this.activeEffect == null || (this.lastRotation == rotation && this.lastMirror == mirror))) {
                this.lastRotation = rotation;
                this.lastMirror = mirror;
                this.activeEffect.setBooleanVal("Tex Mirror X", mirror);
                int texRot = rotation;
                if (270 == rotation) {
                    texRot = 90;
                } else if (90 == rotation) {
                    texRot = 270;
                }
                this.activeEffect.setIntVal("Tex Rotation", texRot);
            }
        }
        this.result.errorCode = mapErrorCode(out.getResult());
        this.result.engineResult = out;
        // With no output frame, data keeps the previous frame's bytes.
        if (out.getFrame() != null) {
            this.result.data = out.getFrame().getData();
        }
        return this.result;
    }

    /**
     * Hands a result's engine output back through setRenderCallback; skipped after release or when
     * no output is attached.
     */
    public void releaseResult(ObdeFenResult frameResult) {
        if (this.engine != null && frameResult.engineResult != null) {
            this.engine.setRenderCallback(frameResult.engineResult);
        }
    }

    public boolean isEnabled() {
        boolean value;
        synchronized (this) {
            value = this.enabled;
        }
        return value;
    }

    /**
     * Acts only while an engine exists and clears initialized and initState so the next
     * enableObdeFen reloads; resourcePath is kept.
     */
    public void release() {
        synchronized (this) {
            if (this.engine != null) {
                this.engine.release();
                this.engine.destroy();
                this.engine = null;
                this.activeEffect = null;
                this.assetEffect = null;
                this.defaultEffect = null;
                this.effectProvider = null;
                this.initialized = false;
                this.enabled = false;
                this.initState = null;
            }
        }
    }

    /**
     * The provider captures the path, and each update builds a fresh segmentation effect from it,
     * replacing any blur provider.
     */
    public void setImagePath(final String path) {
        RtcLogger.logOperation(RtcLogTag.SET_VIRTUAL_BG_IMAGEPATH, "path", path);
        synchronized (this) {
            this.effectProvider = new EffectProvider() {
                public NvsVideoEffect provideEffect(int rotation, boolean mirror) {
                    return ObdeFenHandle.this.createSegmentEffect(path, rotation, mirror);
                }
            };
            this.needsUpdate = true;
        }
    }

    /**
     * Read only by loadModels, so it applies at the next load: the first enable, or the first
     * after release.
     */
    public void setResourcePath(String path) {
        RtcLogger.logOperation(RtcLogTag.SET_VIRTUAL_BG_RESOURCEPATH, "path", path);
        synchronized (this) {
            this.resourcePath = path;
        }
    }
}
