/*
 * Coordinates per-frame rendering of SDK effects. initSdk authorises the effect SDK,
 * initializeWithFlags creates the render lists and an EffectRenderer, and each renderEffect call
 * rebuilds the effect list, wraps it with mirror effects for upside-down textures, renders the
 * frame and then frees effects that other managers have discarded. User effects live in
 * addedEffects, which addEffect and removeEffect edit; the particle, video, system and mirror
 * singletons supply the rest. The lists, the destroyed flag and the renderer are shared and
 * changed under one lock. The expected order is initSdk, initialize, renderEffect per frame, then
 * release and destroy.
 */
package app.effect;

import android.content.Context;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.meicam.effect.sdk.NvsEffect;
import com.meicam.effect.sdk.NvsEffectSdkContext;

import app.render.EffectRenderer;
import app.render.RenderConfig;
import app.render.RenderInput;
import app.render.RenderOutput;
import app.render.TextureInfo;
import app.render.common.CoreFlag;
import app.render.common.Orientation;
import app.render2.GlDebug;
import app.render2.Log2;
import app.effect2.MirrorEffects;
import effect2.VideoEffectManager;
import app.particle.ParticleEffectManager;
import app.systemeffect.SystemEffectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The final helper methods take no lock themselves; within this class they are called only from
 * blocks that already hold lock.
 */
public class EffectManager {
    public static final String LOG_TAG = "a";

    /**
     * INSTANCE is created once, when the holder class is first initialized on first use.
     */
    public static class InstanceHolder {
        public static final EffectManager INSTANCE = new EffectManager();

        public static EffectManager get() {
            return INSTANCE;
        }
    }

    public static EffectManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The constructor is public, so new EffectManager() yields a separate manager with its own
     * lists and lock rather than the shared INSTANCE.
     */
    public EffectManager() {
    }

    //是否已经被销毁
    public boolean destroyed;
    //特效SDK上下文
    public NvsEffectSdkContext sdkContext;
    //上下文
    public Context context;
    //渲染特效列表
    public List<NvsEffect> renderEffects;
    //废弃的特效，将要释放
    public List<NvsEffect> discardedEffects;
    //用户添加的特效
    public List<NvsEffect> addedEffects;
    //特效渲染模块
    public EffectRenderer effectRender;
    //锁
    public final Object lock = new Object();

    /**
     * 初始化特效SDK
     *
     * @param context    上下文
     * @param authorization 授权文件路径
     * @return 初始化成功
     */
    public boolean initSdk(Context context, String authorization) {
        // A null or empty path returns before context or sdkContext are assigned, so
        // initializeWithFlags still sees sdkContext as null unless an earlier initSdk stored one.
        if (TextUtils.isEmpty(authorization)) {
            Log2.error(LOG_TAG, "The SDK authorization file is empty");
            return false;
        }
        this.context = context;
        // Reflection lets this run whether or not the streaming SDK class is present; any
        // exception from lookup or invoke is only logged, and setup continues with the effect SDK
        // alone.
        try { //如果是NvsStreamingContext-SDK，先初始化
            Class.forName("com.meicam.sdk.NvsStreamingContext")
                    .getMethod("init", Context.class, String.class, int.class)
                    .invoke(null, context, authorization, 0);
        } catch (Exception e) {
            Log2.error(LOG_TAG, "Not a NvsStreamingContext SDK!");
        }
        // sdkContext keeps the returned object even when it is not authorised, and
        // initializeWithFlags only checks it for null.
        sdkContext = NvsEffectSdkContext.init(context, authorization, 0);
        return sdkContext != null && sdkContext.isSdkAuthorised();
    }

    /**
     * 添加一个渲染特效
     *
     * @param effect 要添加的特效
     */
    public void addEffect(NvsEffect effect) {
        synchronized (lock) {
            // Null effects are ignored, but duplicates are kept, so an effect added twice appears
            // twice in every frame's render list.
            if (effect == null) {
                return;
            }
            // Created lazily here rather than in initializeWithFlags, so effects can be queued
            // before initialization; destroy sets it back to null.
            if (addedEffects == null) {
                addedEffects = new ArrayList<>();
            }
            addedEffects.add(effect);
        }
    }

    /**
     * 移除一个渲染特效
     *
     * @param effect 要移除的特效
     * @return 是否成功
     */
    public boolean removeEffect(NvsEffect effect) {
        synchronized (lock) {
            if (effect == null) {
                Log2.error(LOG_TAG, "removeEffect: The effect that needs to be added is Null");
                return false;
            }
            if (addedEffects == null || addedEffects.isEmpty()) {
                Log2.error(LOG_TAG, "removeEffect: Please add effects first");
                return false;
            }
            // Removes only the first equal entry, so an effect added twice must be removed twice;
            // returns false when it is absent.
            return addedEffects.remove(effect);
        }
    }

    /**
     * 将渲染输出交给渲染模块回收
     *
     * @param nvRenderOutput NvRenderOutput
     */
    public void setRenderCallback(RenderOutput nvRenderOutput) {
        // Runs without the lock and does nothing until initializeWithFlags has created
        // effectRender.
        if (effectRender != null) {
            effectRender.recycleOutput(nvRenderOutput);
        }
    }

    /**
     * 初始化
     */
    public void initialize() {
        initializeWithFlags(CoreFlag.NVE_CORE_FLAGS_SUPPORT_8K.getFlags());
    }

    /**
     * 初始化
     *
     * @param renderFlags 渲染器标志位{@link CoreFlag}
     */
    public void initializeWithFlags(int renderFlags) {
        // Checked outside the lock; a prior initSdk must have stored a non-null sdkContext.
        if (sdkContext == null) {
            Log2.error(LOG_TAG, "initialize: Please init the SDK first");
            return;
        }
        synchronized (lock) {
            // Re-initializing after destroy clears the flag and replaces both lists and the
            // renderer, but leaves addedEffects as it is.
            destroyed = false;
            renderEffects = new ArrayList<>();
            discardedEffects = new ArrayList<>();
            effectRender = new EffectRenderer();
            effectRender.setRenderFlags(renderFlags);
            effectRender.initialize(context, sdkContext);
        }
    }

    /**
     * 渲染特效
     *
     * @param renderInput 输入信息
     * @return 渲染输出
     */
    public RenderOutput renderEffect(RenderInput renderInput) {
        synchronized (lock) {
            // Every guard returns null instead of a frame, so callers must handle a null output.
            if (renderInput == null) {
                Log2.error(LOG_TAG, "renderEffect: NvRenderInput is null!");
                return null;
            }
            if (destroyed) {
                Log2.error(LOG_TAG, "renderEffect: Has Destroyed , No Render!");
                return null;
            }
            if (renderEffects == null) {
                Log2.error(LOG_TAG, "renderEffect: RenderEffects is null!");
                return null;
            }
            if (effectRender == null) {
                Log2.error(LOG_TAG, "renderEffect: NvEffectRender is null!");
                return null;
            }
            // Because isSystemEffectsEnabled returns false, the list is addedEffects followed by
            // particle effects: two added effects and one particle effect give three entries, and
            // an upside-down texture makes it five with the mirror head and tail.
            buildRenderEffects(isSystemEffectsEnabled());
            addOrientationEffects(renderInput);
            RenderOutput renderOutput = effectRender.renderFrame(renderInput, renderEffects);
            // Discarded effects are freed only after renderFrame returns, while this thread still
            // holds the lock.
            releaseDiscardedEffects();
            return renderOutput;
        }
    }

    /**
     * 释放特效相关的资源
     */
    public void release() {
        synchronized (lock) {
            // releaseRenderEffects builds with system and video effects included and adds the
            // mirror effects, so those are freed too, before the discarded effects and the
            // renderer.
            releaseRenderEffects();
            releaseDiscardedEffects();
            if (effectRender != null) {
                effectRender.release();
            }
            SystemEffectManager.getInstance().release();
            ParticleEffectManager.getInstance().release();
            MirrorEffects.getInstance().release();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        // A second call returns early, so the SDK close calls run once until initializeWithFlags
        // clears the flag.
        synchronized (lock) {
            if (destroyed) {
                return;
            }
            destroyed = true;
            if (renderEffects != null) {
                renderEffects.clear();
                renderEffects = null;
            }
            if (discardedEffects != null) {
                discardedEffects.clear();
                discardedEffects = null;
            }
            if (addedEffects != null) {
                addedEffects.clear();
                addedEffects = null;
            }
        }
        // Runs after the lock is released; destroy only clears the lists, and the effects in them
        // are released only by release().
        onDestroyed();
        // Human detection is closed only when hasARModule reports 1.
        if (NvsEffectSdkContext.hasARModule() == 1) {
            NvsEffectSdkContext.closeHumanDetection();
        }
        NvsEffectSdkContext.close();
    }

    /**
     * Called from destroy outside the lock; being final, it cannot be overridden.
     */
    public final void onDestroyed() {

    }

    /**
     * 添加方向矫正特效，确保第一个和最后一个添加；
     *
     * @param renderInput renderInput
     */
    public final void addOrientationEffects(RenderInput renderInput) {
        // Mirror effects are added only for a non-null config with TEXTURE_TEXTURE input and a
        // non-null texture whose orientation is UP_SIDE_DOWN; every other case leaves the list
        // unchanged.
        RenderConfig config = renderInput.getConfig();
        if (config == null) {
            return;
        }
        if (config.getInputType() != RenderConfig.InputType.TEXTURE_TEXTURE) {
            return;
        }
        TextureInfo inTexture = renderInput.getTexture();
        if (inTexture == null) {
            return;
        }
        if (inTexture.getOrientation() != Orientation.UP_SIDE_DOWN) {
            return;
        }
        // Head at index 0 and tail at the end surround every other effect; this must follow
        // buildRenderEffects, which clears the list.
        renderEffects.add(0, MirrorEffects.getInstance().getHeadEffect());
        renderEffects.add(MirrorEffects.getInstance().getTailEffect());
    }

    /**
     * 刷新废弃的特效
     */
    public final void refreshDiscardedEffects() {
        // Does nothing after destroy; otherwise the list is replaced, not appended to, with the
        // video and particle managers' current discarded effects.
        if (discardedEffects == null) {
            return;
        }
        discardedEffects.clear();
        discardedEffects.addAll(VideoEffectManager.getInstance().getDiscardedEffects());
        discardedEffects.addAll(ParticleEffectManager.getInstance().getDiscardedEffects());
    }

    /**
     * 释放废弃的特效
     */
    public final void releaseDiscardedEffects() {
        refreshDiscardedEffects();
        if (discardedEffects == null || discardedEffects.isEmpty()) {
            return;
        }
        // The current framebuffer binding is saved here and rebound at the end, so the binding
        // active before the release calls is active again afterwards.
        int[] tmpFrameBuffer = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, tmpFrameBuffer, 0);
        GlDebug.checkGlError("releaseDiscardedEffect");
        for (NvsEffect effect : discardedEffects) {
            if (effect == null) {
                continue;
            }
            // effectRender is used without a null check, so a non-empty discarded list needs an
            // initialized renderer.
            effectRender.getRenderCore().clearEffectResources(effect);
            effect.release();
        }
        discardedEffects.clear();
        // Clearing the source managers' lists keeps the next refresh from releasing the same
        // effects again.
        VideoEffectManager.getInstance().clearDiscardedEffects();
        ParticleEffectManager.getInstance().clearDiscardedEffects();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, tmpFrameBuffer[0]);
    }

    /**
     * 构建实际渲染的Render列表
     *
     * @param containSystemEff 是否包括系统特效
     */
    public final void buildRenderEffects(boolean containSystemEff) {
        // List order is added effects, then system and video effects when requested, then particle
        // effects.
        if (renderEffects == null) {
            return;
        }
        renderEffects.clear();
        if (addedEffects != null && !addedEffects.isEmpty()) {
            renderEffects.addAll(addedEffects);
        }
        if (containSystemEff) {
            renderEffects.addAll(SystemEffectManager.getInstance().getRenderEffects());
            renderEffects.addAll(VideoEffectManager.getInstance().getRenderEffects());
        }
        renderEffects.addAll(ParticleEffectManager.getInstance().getRenderEffects());
    }

    /**
     * 释放render特效
     */
    public final void releaseRenderEffects() {
        buildRenderEffects(true);
        if (renderEffects != null) {
            renderEffects.addAll(MirrorEffects.getInstance().getEffects());
        }
        if (renderEffects == null || renderEffects.isEmpty()) {
            return;
        }
        for (NvsEffect effect : renderEffects) {
            if (effect == null) {
                continue;
            }
            effectRender.getRenderCore().clearEffectResources(effect);
            effect.release();
        }
        renderEffects.clear();
        // Only the video manager's render list is cleared here.
        VideoEffectManager.getInstance().clearRenderEffects();
    }

    /**
     * 是否开启了系统特效
     *
     * @return 是否开启了系统特效
     */
    public final boolean isSystemEffectsEnabled() {
        // Always false, so per-frame lists never include system or video effects.
        return false;
    }
}
