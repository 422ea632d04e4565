/*
 * Starts app-wide configuration at startup and reacts to configuration results. init builds the
 * config task, subscribes to guide-config changes, asks for a login or config check, and clears
 * expired global config. It then subscribes to global config, starts IM, and prepares encryption
 * in the background. When a guide config with slide images arrives, GuideImageLoader preloads each
 * image URL with Glide on an IO thread. Each image that loads successfully increments the cached
 * guide config through GuideImageListener.
 */
package app.zallato;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.GuideConfigInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.task.AppConfigTask;
import com.qualatec.protocol.common.CommonProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import app.encryption.EncryptionManager;
import app.util5.AppContext;
import app.util5.PermissionUtils;
import app.util5.TaskExecutor;

/**
 * 配置管理类
 */
public class AppConfigManager {
    /**
     * Set only in init. observeConfigStatus reads it, so it must already be assigned when that
     * method is called.
     */
    public AppConfigTask configStore;

    public AppConfigManager() {
    }

    public static final class SingletonHolder {
        public static final AppConfigManager INSTANCE = new AppConfigManager();

        public static AppConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static AppConfigManager getInstance() {
        return AppConfigManager.SingletonHolder.getInstance();
    }

    public void init(Context context) {
        final Context applicationContext = context.getApplicationContext();
        configStore = new AppConfigTask(applicationContext);
        // Must come after configStore is assigned above, because observeConfigStatus reads
        // configStore.
        observeConfigStatus();
        checkLoginOrRequestConfig2();
        Logger.get().d("Config", "AppConfigManager init");
        configStore.clearExpiredGlobalConfig();

        // The callback captures the context passed in, not applicationContext, and hands it to
        // onConfigResult on every global-config update.
        configStore.getGlobalConfigInfo(true).observeForever(appConfigResource -> onConfigResult(context, appConfigResource));
        PermissionUtils.setDisplayAppName(CommonProvider.getInstance().getDisplayAppName());
        ImManager.getInstance().init(applicationContext);
        // Encryption setup runs on the task executor, so init returns without waiting for it.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                EncryptionManager.getInstance().prepare();
            }
        });
    }

    /**
     * Goes on only when the status is SUCCESS or LOADING and data is present, so LOADING that
     * already carries data also schedules the sniff work. ERROR, or any status with null data,
     * returns early.
     */
    public static void onConfigResult(Context context, Resource res) {
        if (!(res.status == Status.SUCCESS || res.status == Status.LOADING) || res.data == null) {
            return;
        }
        Logger.get().d("Config", "getNewVersion success");
        Logger.get().d("Sniff", "getNewVersion success");
        SniffManager.getInstance().scheduleSniffWork(context);
    }

    /**
     * Each guard returns early: a status other than SUCCESS or LOADING, null data, no slide image,
     * or a null or empty image list. Only a non-empty list reaches the IO task.
     */
    public final void onGuideConfigChanged(Resource<GuideConfigInfo> guideConfigInfoResource) {
        if (!(guideConfigInfoResource.status == Status.SUCCESS || guideConfigInfoResource.status == Status.LOADING)){
            return;
        }
        GuideConfigInfo data = guideConfigInfoResource.data;
        if (data == null){
            return;
        }
        GuideConfigInfo.SlideImageBean guideSlideImage = data.getSlideImage();
        if (guideSlideImage == null){
            return;
        }
        List<GuideConfigInfo.SlideImageBean.ImagesBean> images = guideSlideImage.getImages();
        if (images == null || images.size() == 0){
            return;
        }
        Context context = AppContext.getInstance().getApplication();
        // Image preloading runs on the IO executor with the application context, so the observer
        // callback does not block.
        TaskExecutor.getInstance().executeIo(new GuideImageLoader(this, images, context));
    }

    /**
     * 加载图片的任务类
     */
    public class GuideImageLoader implements Runnable {
        public final AppConfigManager appConfigManager;
        public final List<GuideConfigInfo.SlideImageBean.ImagesBean> images;
        public final Context context;

        public GuideImageLoader(AppConfigManager appConfigManager, List<GuideConfigInfo.SlideImageBean.ImagesBean> images, Context context) {
            this.appConfigManager = appConfigManager;
            this.images = images;
            this.context = context;
        }

        @Override
        public void run() {
            // Each image URL is logged and then preloaded into Glide's cache. Nothing is shown on
            // screen.
            for (GuideConfigInfo.SlideImageBean.ImagesBean imagesBean : images) {
                String url = imagesBean.getImage();
                Logger.get().d("requestGuideConfigInfo", "url " + url);
                Glide.with(context).load(url).listener(new GuideImageListener(this, imagesBean)).preload();
            }
        }

        /**
         * 监听
         */
        public class GuideImageListener implements RequestListener<Drawable> {
            public final GuideImageLoader loader;
            public final GuideConfigInfo.SlideImageBean.ImagesBean bean;

            public GuideImageListener(GuideImageLoader loader, GuideConfigInfo.SlideImageBean.ImagesBean bean) {
                this.loader = loader;
                this.bean = bean;
            }

            /**
             * Each successful load calls increment on the cached guide config, if that config
             * exists. Returning false lets Glide go on with its normal handling.
             */
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Logger.get().d("requestGuideConfigInfo", "onResourceReady url " + bean.getImage());
                GuideConfigInfo guideConfig = GlobalConfigCache.getInstance().getGuideConfigCache();
                if (guideConfig != null) {
                    guideConfig.increment();
                }
                return false;
            }

            /**
             * Failures are only logged. The guide config count is not changed, so its value
             * reflects successful loads only.
             */
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Logger.get().d("requestGuideConfigInfo", "onLoadFailed url " + bean.getImage());
                return false;
            }
        }
    }

    public final void checkLoginOrRequestConfig2() {
        BusinessConfig.getInstance().checkLoginOrRequestConfig();
    }

    public void observeConfigStatus() {
        // The observer is registered with observeForever, so it gets updates with no lifecycle
        // owner involved.
        configStore.getGuideConfigInfo()
                .observeForever(guideConfigInfoResource -> onGuideConfigChanged(guideConfigInfoResource));
    }
}
