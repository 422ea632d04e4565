/*
 * Serves as the app-wide Application that wires up logging, networking, crash reporting,
 * analytics, IM and screen sizing at startup. attachBaseContext runs first and in every process:
 * it installs the log factory and the base network configuration, then loads the route tables.
 * onCreate does a few steps in every process (key-value storage, bundle trimming, autosize, the
 * native view library) and returns early outside the main process. The main process goes on
 * through IM, analytics, module initializers and work handed to TaskExecutor. Package and key
 * verification at construction, a compromised-device check and emulator detection can each end the
 * process with System.exit(0).
 */
package com.qualatec.im;

import nativelib.NativeLibLoader;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;
import androidx.window.embedding.ActivityEmbeddingController;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;
import com.qualatec.baselib.common.log.ILog;
import com.qualatec.baselib.common.log.IRLog;
import com.qualatec.baselib.common.log.LogProvider;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.encryptedsp.EncryptedLocalDataInstance;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.CronetClient;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.cronet.patch.CronetHostEntity;
import com.qualatec.baselib.net.dns.AliyunDoHResolver;
import com.qualatec.baselib.net.dns.DoHConfig;
import com.qualatec.baselib.net.interceptor.AddHeaderInterceptor;
import com.qualatec.baselib.net.interceptor.HttpCodeInterceptor;
import com.qualatec.baselib.net.interceptor.RetryInterceptor;
import com.qualatec.baselib.net.interceptor.SentryInterceptor;
import com.qualatec.baselib.net.interceptor.TokenInvalidCodeInterceptor;
import com.qualatec.baselib.sentry.BeemCrashHandler;
import com.qualatec.baselib.sentry.BeemSentryConfig;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.baselib.sentry.SentryUtils;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.biologicallock.SignatureKeyStore;
import com.qualatec.im.conversation.ConversationActivity;
import com.qualatec.im.conversation.ui.RongWebviewActivity;
import com.qualatec.im.emojiconfig.JoyPixelEmojiConfig;
import com.qualatec.im.group.ui.GroupDetailActivity;
import com.qualatec.im.group.ui.GroupMemberMentionActivity;
import com.qualatec.im.loadpadresources.BeemAssetManager;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.selectmember.ui.SelectMemberActivity;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.ondemand.OnDemandAssetManager;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.widget.keyboard.SoftKeyBoardManager;
import com.qualatec.widget.utils.ScreenLayoutHelper;
import com.tencent.mmkv.MMKV;

import app.attribution.AppEventReporter;
import app.attribution.AttributionManager;

import appstatus.AppStatusManager;

import app.analytics.AnalyticsTracker;

import app.lifecycle.ActivityCallback;
import autosize.AutosizeConfig;
import autosize.AutosizeManager;
import autosize.FontScaleRefresher;

import stack.ActivityStack;
import config.BaseLibConfig;

import bootstrap.AppBootstrap;

import app.call6.KickEventHandler;

import app.login2.AlriTixAppCompat;

import components.ComponentInitializer;

import config.ConfigKeys;

import app.crash2.CrashHandler;

import app.security.DeviceIdProvider;

import display.DisplayMetricsHelper;

import app.encryption.EncryptionManager;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.instrument.InstrumentationHooker;

import im.shimo.bison.BisonSupport;

import integrity.EmulatorCallback;
import integrity.EmulatorDetector;
import integrity.IntegrityChecker;

import io.rong.imlib.NativeClient;
import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.zallato.AppConfigManager;
import app.zallato.AppLifecycleTracker;
import app.zallato.MemoryTrimObserver;
import app.zallato.ModuleRegistry;

import app.hook.ActivityBundleTrimmer;
import lifecycle.AnalyseSceneGenerator;
import lifecycle.LifecycleInitializer;

import locator.RtcServiceLocator;

import app.im2.BeemLogAdapter;
import app.im2.CrashReporter;
import app.im2.ImLogBridge;
import app.im2.ReleaseLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import startup.Module;

import router.RouteNavigator;

import org.chromium.build.BuildConfig;

import startup.PreLoader;

import io.reactivex.rxjava3.core.Observable;

import router.ConversationRouter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.provider.AppServiceImpl;

import startup.StartupSwitch;

import app.chat.util2.AppStartTimeStats;

import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.AudioModeManager;
import app.util5.FontScaleUtil;
import app.util5.KeyValueStore;
import app.util5.LanguageUtils;
import util.NotificationPermissionUtils;
import app.util5.PermissionUtils;
import app.util5.PinyinMatcher;
import app.util5.ProcessNameUtils;
import util.SecurityChecker;
import app.util5.SoundPlayer;
import app.util5.TaskExecutor;

import app.login.LoginViewModel;

import xcrash.XCrash;

public class BeemApp extends Application {

    /**
     * Tag for this class's own log lines, including the slow-module messages in runInitializers;
     * it is also passed to the package verification at construction.
     */
    public final String logTag = BeemApp.class.getSimpleName();
    /**
     * Screen size in pixels, measured by the autosize callback on the first activity it sees; -1
     * means not measured yet. Once set, the values are never refreshed, so later rotations or
     * display changes keep the first measurement.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;

    /**
     * Returns the Application assigned in onCreate; it is null during construction and
     * attachBaseContext, so code running that early must not rely on it.
     */
    public static BeemApp getInstance() {
        return instance;
    }

    /**
     * Assigned in onCreate before the main-process check, so it is set in secondary processes as
     * well.
     */
    public static BeemApp instance;

    // Exit unless the package, the signing key and the environment pass verification.
    {
        // Runs during construction, before attachBaseContext. The three tests are joined by ||, so
        // the key check runs only if the package check passed, and the debugger check only if both
        // passed.
        if (!IntegrityChecker.verifyPackage(BeemApp.this, logTag) || !IntegrityChecker.verifyKey("C17A1C95C2CA16F741C3C5BB936221B0") || IntegrityChecker.isDebuggerAttached()) {
            System.exit(0);
        }
    }

    /**
     * Picks the native view library matching the process bitness from the asset bundle and hands
     * its parent directory to NativeLibLoader.loadLibraryDir with this class loader. An empty path
     * means the bundle has no such library: it is logged and nothing is loaded. Any failure while
     * loading, Errors included, is printed and swallowed, so startup continues without the
     * library.
     */
    public final void loadBisonSo() {
        String bisonSoAbsoluteAssetPath;
        // Only two ABIs are handled: 64-bit processes get arm64-v8a and every other process gets
        // armeabi-v7a.
        if (NativeLibLoader.is64Bit()) {
            bisonSoAbsoluteAssetPath = BeemAssetManager.getInstance().getBisonSoAbsoluteAssetPath("bundle/jni/arm64-v8a/libbison_view.so");
        } else {
            bisonSoAbsoluteAssetPath = BeemAssetManager.getInstance().getBisonSoAbsoluteAssetPath("bundle/jni/armeabi-v7a/libbison_view.so");
        }

        if (TextUtils.isEmpty(bisonSoAbsoluteAssetPath)) {
            Logger.get().e("DynamicSo", "APK mode bisonSo is null");
            return;
        }

        File bisonSoFile = new File(bisonSoAbsoluteAssetPath);
        try {
            Logger.get().i("DynamicSo", "BeemApp onCreate process: " + ProcessNameUtils.getProcessName(BeemApp.this));
            // The directory rather than the .so file is passed, so anything else in that directory
            // is offered to the loader as well.
            NativeLibLoader.loadLibraryDir(getClassLoader(), bisonSoFile.getParentFile());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    /**
     * Copies each server host from the cached global config into a host hint for the Cronet
     * client. If nothing is cached yet, or the cache has no config entity, no hint is registered
     * in this run. It is called from the background task in onCreate, after the DNS resolver is
     * set up and the emulator check has been started.
     */
    public final void registerCronetHosts() {
        VersionConfigInfo globalConfigCache = GlobalConfigCache.getInstance().getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.ConfigEntity config = globalConfigCache.getConfig();
            if (config != null) {
                CronetHostEntity cronetHostEntity = new CronetHostEntity();
                cronetHostEntity.setAppServer(config.getAppServer());
                cronetHostEntity.setAppBackupServer(config.getAppBackupServer());
                cronetHostEntity.setQrServer(config.getQrServer());
                cronetHostEntity.setQrBackupServer(config.getQrBackupServer());
                cronetHostEntity.setImFileServer(config.getImFileServer());
                cronetHostEntity.setAppFileServer(config.getAppFileServer());
                cronetHostEntity.setNavServer(config.getNavServer());
                cronetHostEntity.setStatUrls(config.getStatUrls());
                CronetClient.getInstance().registerCronetHostHint(cronetHostEntity);
                Logger.get().d("CronetClient", "registerCronetHostHint");
            }
        }
    }

    /**
     * Installs the IM message handler interceptor on the native client, with start and end timing
     * events around it. It runs only in the main process, so the isMainProcess field of both
     * events is expected to be true.
     */
    public final void initIpc() {
        Logger.get().d("BeemStart", "ipcInit :" + ProcessNameUtils.getProcessName(BeemApp.this));
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid|isMainProcess", AppInfo.getAppVersionName(), BeemApp.class.getSimpleName(), "ipcInit start", System.currentTimeMillis(), android.os.Process.myPid(), ProcessNameUtils.getProcessName(BeemApp.this).equals(getApplicationInfo().packageName));
        NativeClient.getInstance().setMessageHandlerInterceptor(ImManager.getInstance().createMessageHandlerInterceptor(BeemApp.this));
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid|isMainProcess", AppInfo.getAppVersionName(), BeemApp.class.getSimpleName(), "ipcInit end", System.currentTimeMillis(), android.os.Process.myPid(), ProcessNameUtils.getProcessName(BeemApp.this).equals(getApplicationInfo().packageName));
    }

    /**
     * Maps route names to activity classes in ConversationRouter. The string keys are what callers
     * navigate by, so a key cannot be renamed here on its own. The key RongWebViewActivity differs
     * in case from its class name RongWebviewActivity.
     */
    public final void registerActivities() {
        ConversationRouter.register("MainActivity", MainActivity.class);
        ConversationRouter.register("ConversationActivity", ConversationActivity.class);
        ConversationRouter.register("RongWebViewActivity", RongWebviewActivity.class);
        ConversationRouter.register("LoginActivity", LoginActivity.class);
        ConversationRouter.register("SelectMemberActivity", SelectMemberActivity.class);
        ConversationRouter.register("MentionActivity", GroupMemberMentionActivity.class);
        ConversationRouter.register("MediaPreviewActivity", MediaPreviewActivity.class);
        ConversationRouter.register("GroupDetailActivity", GroupDetailActivity.class);
    }

    /**
     * Hands two independent tasks to TaskExecutor.execute: one sets up attribution, Sentry,
     * xCrash, the network listener, status tracking and two one-time reports, the other warms up
     * Glide. onCreate does not wait for either of them.
     */
    public final void initBackgroundComponents(final Application app) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                initAppsFlyer(app);
                // Sentry is initialised only when the config object is non-null. Its DSN comes
                // from resolveSentryDsn, which prefers the cached value.
                Sentry.OptionsConfiguration<SentryAndroidOptions> sentryConfig = BeemSentryConfig.getInstance().getSentryConfig(resolveSentryDsn());
                if (sentryConfig != null) {
                    SentryUtils.init(BeemApp.this, BeemSentryConfig.getInstance().getILoger(), sentryConfig);
                }
                XCrash.init(app, new CrashHandler().buildConfig());
                NetworkConnectStatusManager.getInstance().registerNetworkListener(BeemApp.this);
                AppBootstrap.getInstance().init(app);
                AppEventReporter.getInstance().reportAppStart();
                AppStatusManager.getInstance().init(app, 1);
                PinyinMatcher.init(app);
                AudioModeManager.setContext(BeemApp.this.getApplicationContext());
                // Both reports send at most once per stored flag in the BeemSP store, so they
                // normally run on the first launch only.
                reportGoogleServiceAvailability();
                reportProcessType();
            }
        });
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Glide.get builds the Glide singleton on its first call, so this call moves that
                // setup cost into a background task.
                com.bumptech.glide.Glide.get(BeemApp.this);
            }
        });
    }

    public final void initSecondaryComponents(final Application app) {
        // Uses post rather than execute. The five steps run in order within one task, so if
        // System.loadLibrary throws, BaseLibConfigProvider.initialize is skipped for this launch.
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ErrorCode.init(app);
                KickEventHandler.getInstance().registerObservers();
                SoundPlayer.getInstance().refreshDisabledState();
                System.loadLibrary("custom_frame_crypto");
                BaseLibConfigProvider.getInstance().initialize();
            }
        });
    }

    /**
     * Tags crash reports with the cached user's id. A null cache, which observeUserLogin passes
     * when no user is stored, leaves the user id unset.
     */
    public final void bindUserId(UserCacheInfo cacheInfo) {
        if (cacheInfo == null) {
            return;
        }
        CrashReporter.setUserId(cacheInfo.getUserId());
    }

    /**
     * Runs before onCreate and in every process. Library preloading starts before
     * super.attachBaseContext. Preference preloading is scheduled only after it, once a base
     * context is attached. initNetwork comes before the route tables, so the network config exists
     * before any later code builds clients from it.
     */
    @Override
    public void attachBaseContext(Context base) {
        PreLoader.preloadAll();
        super.attachBaseContext(base);
        PreLoader.schedulePreloadPreferences(BeemApp.this);
        StartupSwitch.getInstance().setEnabled(false);
        // IS_BUNDLE is a static flag, so setting it here affects all code in this process that
        // reads it.
        BuildConfig.IS_BUNDLE = true;

        initNetwork(base);

        // The route tables are loaded in every case: activities and services are found through them.
        RouteNavigator.init(this);
        // AppContext is set here and again in onCreate, so code running between attachBaseContext
        // and onCreate can already reach the Application through it.
        AppContext.getInstance().setApplication(BeemApp.this);

    }


    /**
     * Chooses the analytics endpoint: the built-in ConfigKeys.SENSORS_DATA_URL, replaced by the
     * cached config's sensors URL when that is present and non-empty. For example, with no cached
     * config the built-in URL is used. The tracker is initialised before anything goes through
     * getSdk(). The activation event is tracked on every main-process start, not once per install.
     */
    public final void initAnalytics(){
        String sensorsDataUrl = ConfigKeys.SENSORS_DATA_URL;


        if (GlobalConfigCache.getInstance().getGlobalConfigCache() != null) {
            VersionConfigInfo globalConfig =GlobalConfigCache.getInstance().getGlobalConfigCache();
            if (globalConfig != null) {
                VersionConfigInfo.SensorsDataEntity sensors = globalConfig.getSensors();
                if (sensors != null && !TextUtils.isEmpty(sensors.getUrl())) {
                    sensorsDataUrl = sensors.getUrl();
                    Logger.get().d("Analysis", " SensorsData url: " + sensorsDataUrl);
                }
            }
        }


        AnalyticsTracker.getInstance().init(BeemApp.this, 1, sensorsDataUrl);

        // Platform type and system language are registered as super properties, and the language
        // is read once per start.
        ArrayMap<String, Object> platformTypeMap = new ArrayMap<>();
        platformTypeMap.put("platform_type", "Android");
        platformTypeMap.put("system_language", LanguageUtils.getLanguageName());
        AnalyticsTracker.getInstance().getSdk().registerSuperProperties(platformTypeMap);



        ArrayMap<String, Object> activationMap = new ArrayMap<>();
        activationMap.put("app_type", 1);
        AnalyticsTracker.getInstance().getSdk().track("appStartActivation", activationMap);
        reportPermissionStatus();

    }
    /**
     * Records two user properties. Contacts counts as authorised only when both read and write
     * contact permissions are held; holding read alone gives false. Notifications follow the
     * system's enabled state. This runs on every main-process start through initAnalytics, so both
     * values follow permission changes between launches.
     */
    public final void reportPermissionStatus(){
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (PermissionUtils.hasPermissions(this, new String[]{
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS})) {
            arrayMap.put("is_contact_auth", true);
        }else {
            arrayMap.put("is_contact_auth", false);
        }
        AnalyticsTracker.getInstance().getSdk().registerUserProperties(arrayMap);
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (NotificationPermissionUtils.areNotificationsEnabled(BeemApp.this)){
            map.put("is_notification_auth", true);
        }else {
            map.put("is_notification_auth", false);
        }
        AnalyticsTracker.getInstance().getSdk().registerUserProperties(map);
    }

    /**
     * Sends the Google services availability event once. The reported flag is written only after
     * the track call, so if the process dies in between, the event is sent again on the next
     * launch.
     */
    public final void reportGoogleServiceAvailability() {
        KeyValueStore sharedPreferences = KeyValueStore.getInstance("BeemSP");
        boolean isReported = sharedPreferences.getBooleanOrDefault("is_reported_google_service_available", false);

        if (!isReported) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (DeviceIdProvider.isGoogleServiceAvailable(BeemApp.this)){
            arrayMap.put("is_available", true);
        }else {
            arrayMap.put("is_available", false);
        }
        AnalyticsTracker.getInstance().getSdk().track("registInstallGoogleService", arrayMap);
            sharedPreferences.putBoolean("is_reported_google_service_available", true);

        }
    }
    /**
     * Only a change in font scale triggers a refresh; every other configuration change is left to
     * super.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (FontScaleUtil.INSTANCE.isFontScaleChanged()) {
            FontScaleRefresher.refresh();
        }
    }

    /**
     * The steps before the process check run in every process of the app. MMKV is initialised
     * first, so later steps in this method can use it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(BeemApp.this);
        registerActivityLifecycleCallbacks(new ActivityBundleTrimmer());

        AppContext.getInstance().setApplication(BeemApp.this);
        initAutosize();
        loadBisonSo();

        // Everything below runs in the main process only.
        if (!getApplicationInfo().packageName.equals(ProcessNameUtils.getProcessName(getApplicationContext()))) {
            return;
        }

        // From here on the main process alone hooks the activity thread instrumentation.
        InstrumentationHooker.hookActivityThreadInstrumentation();
        prepareStartup();

        String appServerUrl = ConfigKeys.APP_SERVER_URL;
        Logger.get().d("BeemStart", "AppServerUrl:" + appServerUrl);
        Logger.get().i("BeemStart", "启动 bemApp onCreate()  开始  ---  ");
        // startTime feeds the duration log near the end, so the measured time covers only the
        // main-process part of onCreate from here on.
        long startTime = System.currentTimeMillis();
        OnDemandAssetManager.INSTANCE.setAab(true);
        AppStartTimeStats.enabled = true;
        BaseIM.getInstance().init(BeemApp.this);
        AppLifecycleTracker.getInstance().init(BeemApp.this);
        SignatureKeyStore.INSTANCE.init(BeemApp.this);
        EncryptedLocalDataInstance.getInstance().init(BeemApp.this);
        initAnalytics();
        ImLogBridge.INSTANCE.registerListener();
        // Runs before the IM server and push setup below, so the old navigation preferences are
        // gone before they could be read.
        clearNavigationCache();
        RtcServiceLocator.getInstance().register(new AppServiceImpl());

        // Module initializers run one after another on this thread in registry order, and each
        // completes before ComponentInitializer starts.
        runInitializers();
        ComponentInitializer.init(BeemApp.this);




        // Inside this task the DNS resolver is set up first. If the device is judged compromised,
        // the process exits before the emulator check and the host hints are registered.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AliyunDoHResolver.initDNSResolver(BeemApp.this, DoHConfig.getAliyunAccount(), DoHConfig.getPreloadDomains());
                if (SecurityChecker.getInstance().isCompromised(BeemApp.this)) {
                    Logger.get().d(logTag, "Security exception!");
                    System.exit(0);
                }

                checkEmulator();
                registerCronetHosts();
            }
        });

        ImManager.getInstance().initPush();
        SoftKeyBoardManager.getInstance().registerActivityLifecycleCallback(BeemApp.this);
        ImManager.getInstance().initMessageTypes();
        ImManager.getInstance().initServer(BeemApp.this);

        // The onCreate timing events share one field layout: version, class, step, time, pid and
        // the main-process flag.
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid|isMainProcess", AppInfo.getAppVersionName(), BeemApp.class.getSimpleName(), "onCreate start", System.currentTimeMillis(), android.os.Process.myPid(), ProcessNameUtils.getProcessName(BeemApp.this).equals(getApplicationInfo().packageName));
        initIpc();
        EncryptionManager.getInstance().init(BeemApp.this);
        Logger.get().d("BeemStart", "BeemApp process:" + android.os.Process.myPid());
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid|isMainProcess", AppInfo.getAppVersionName(), BeemApp.class.getSimpleName(), "onCreate ipc end", System.currentTimeMillis(), android.os.Process.myPid(), ProcessNameUtils.getProcessName(BeemApp.this).equals(getApplicationInfo().packageName));

        new BeemCrashHandler().init();
        LifecycleInitializer.init();
        registerActivities();

        // The theme is applied from the cached dark-mode setting, so it takes effect without
        // waiting for a fresh config.
        AppThemeDarkManager.applyTheme(GlobalConfigCache.getInstance().getDarkModeCache());
        AppConfigManager.getInstance().init(BeemApp.this);
        // Reconnects with the cached user after the IM server, message types and interceptor have
        // been set up above.
        ImManager.getInstance().reconnectCachedUser();
        ActivityStack.getInstance().init(BeemApp.this);
        initBackgroundComponents(BeemApp.this);
        initSecondaryComponents(BeemApp.this);
        // Called after the background tasks are handed off, so the login check does not wait for
        // them.
        observeUserLogin();
        AlriTixAppCompat.INSTANCE.init(BeemApp.this);
        Logger.get().d("BeemStart", "BeemApp onCreate duration:" + (System.currentTimeMillis() - startTime));
        UmbrellaLog.d(4, LogTag.BEEM_START_D, "ver|className|methodName|time|pid|isMainProcess", AppInfo.getAppVersionName(), BeemApp.class.getSimpleName(), "onCreate end", System.currentTimeMillis(), android.os.Process.myPid(), ProcessNameUtils.getProcessName(BeemApp.this).equals(getApplicationInfo().packageName));
        // RTC receives the built-in app server URL read at the start of the main-process part, not
        // a value from the cached config.
        RTCProvider.INSTANCE.setBeemServer(appServerUrl);
        // Registered last among the callbacks so memory-trim events reach an app that is already
        // set up.
        registerComponentCallbacks(new MemoryTrimObserver(BeemApp.this));

        AnalyseSceneGenerator.generate();
        // EmojiCompat is initialised last, with the app's emoji config.
        EmojiCompat.init(new JoyPixelEmojiConfig(BeemApp.this));

    }

    // Exits the app when the device is detected to be an emulator.
    public final void checkEmulator() {
        // Detection runs on the io scheduler and its result is delivered on the main thread. Only
        // a non-null true result exits, so a null result counts as no emulator.
        Observable.just(BeemApp.this).map(new Function<Context, Boolean>() {
            @Override
            public Boolean apply(Context context) throws Throwable {
                Boolean emulator = EmulatorDetector.getInstance().detect(context, new EmulatorCallback() {
                    @Override
                    public void onResult(String message) {
                        Logger.get().d(logTag, "EmulatorCheckUtil " + message);
                    }
                });
                return emulator;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean emulator) throws Throwable {
                if (emulator != null && emulator) {
                    UmbrellaLog.e(1, LogTag.BEEM_START_D, "ver|function|des", AppInfo.getAppVersionName(), "BeemApp onCreate", "find emulator!");
                    System.exit(0);

                }

            }
        });
    }

    /**
     * Stores whether the process is 64-bit as a user property, once per stored flag. The same
     * write-after-send order as reportGoogleServiceAvailability applies: the flag is set only
     * after the property is registered.
     */
    public final void reportProcessType() {
        KeyValueStore sharedPreferences = KeyValueStore.getInstance("BeemSP");
        boolean isReported = sharedPreferences.getBooleanOrDefault("is_reported_process_type", false);

        if (!isReported) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            if (NativeLibLoader.is64Bit()){
                arrayMap.put("phone_processor_is64Bit", true);
            }else {
                arrayMap.put("phone_processor_is64Bit", false);
            }
        AnalyticsTracker.getInstance().getSdk().registerUserProperties(arrayMap);
            sharedPreferences.putBoolean("is_reported_process_type", true);
        }
    }

    public final void prepareStartup() {
    }

    /**
     * Deletes the RongNavigation preferences file once, in the main process only. The done flag is
     * set when the file is deleted or was already absent; a failed delete leaves it unset, so the
     * next start tries again. Once the flag is set, the early return also skips the in-memory
     * clear below.
     */
    public final void clearNavigationCache() {
        if (getApplicationInfo().packageName.equals(ProcessNameUtils.getProcessName(getApplicationContext()))) {
            if (GlobalConfigCache.getInstance().getSpFirstClearNavigationCache()) {
                return;
            }

            // The path is built by hand from the package name under the app's shared_prefs
            // directory.
            File dir = new File("/data/data/" + getPackageName() + "/" + "shared_prefs", "RongNavigation" + ".xml");
            if (dir.exists()) {
                Logger.get().i("BeemStart", "启动 删除缓存sp数据   ---  " + dir.getName());
                boolean b = dir.delete();
                if (b) {
                    GlobalConfigCache.getInstance().setSpFirstClearNavigationCache(true);
                    Logger.get().i("BeemStart", "启动 删除缓存sp数据   --- 成功 " + dir.getName());
                }
            } else {
                Logger.get().i("BeemStart", "启动 不存在缓存sp导航数据，不进行删除，是最新的   ---  ");
                GlobalConfigCache.getInstance().setSpFirstClearNavigationCache(true);
            }


            // Also empties the same preferences through the editor, so any copy already loaded in
            // memory is cleared. apply writes asynchronously.
            SharedPreferences sharedPreferences = getSharedPreferences("RongNavigation", MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                Logger.get().i("BeemStart", "启动 删除缓存sp缓存数据   ---  ");
                edit.clear();
                edit.apply();
            }

        }
    }

    /**
     * Only a cached user with a non-empty login token gets a LoginViewModel whose app-version data
     * is observed. observeForever is not tied to a lifecycle, so that observer and its view model
     * stay referenced for the life of the process. bindUserId is called either way, with null when
     * nothing is cached.
     */
    public final void observeUserLogin() {
        UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (cacheInfo != null) {
            String loginToken = cacheInfo.getLoginToken();
            if (!TextUtils.isEmpty(loginToken)) {
                LoginViewModel loginViewModel = new LoginViewModel(BeemApp.this);
                loginViewModel.getAppVersionLiveData().observeForever(resource -> handleResource(resource));
            }
        }
        bindUserId(cacheInfo);
    }

    public static void handleResource(Resource resource) {
    }

    /**
     * Swallows only the IllegalArgumentException whose message contains "Receiver not registered",
     * so unregistering a receiver twice does not crash. Every other IllegalArgumentException is
     * rethrown.
     */
    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        try {
            super.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            if (!e.getMessage().contains("Receiver not registered")) {
                throw e;
            }
        }
    }


    /**
     * The cached DSN wins. A null or empty cached value falls back to the built-in
     * ConfigKeys.SENTRY_DSN.
     */
    public final String resolveSentryDsn() {
        String dsn = null;
        if (GlobalConfigCache.getInstance() != null) {
            dsn = GlobalConfigCache.getInstance().getSentryDSN();
        }

        if (TextUtils.isEmpty(dsn)) {
            dsn = ConfigKeys.SENTRY_DSN;

        }

        return dsn;

    }

    // Initializes every registered module and warns about slow ones.
    public final void runInitializers() {
        // Each module is timed on its own. 100 ms or more logs an error, 51 to 99 ms a warning,
        // and 50 ms or less nothing; for example 75 ms gives a warning and 100 ms an error. An
        // exception from module.init stops the loop and propagates out of onCreate.
        List<Module> modules = ModuleRegistry.getModules();

        long startTime;
        for (Module module : modules) {
            startTime = System.currentTimeMillis();
            module.init(this);
            long cost = System.currentTimeMillis() - startTime;
            if (cost >= 100) {
                Logger.get().e(logTag, "Serious warning! " + module + " doing too much work, it spend " + cost + "ms");
            } else if (cost > 50) {
                Logger.get().w(logTag, "Warning! " + module + " may be doing too much work, it spend " + cost + "ms");
            }
        }
    }
    /**
     * Attribution reads its key and invite URL from the global config cache at call time, inside
     * the first background task.
     */
    public final void initAppsFlyer(final Application app) {
        AttributionManager.getInstance().init2(app, 1, GlobalConfigCache.getInstance().getAppsFlyerKey(),GlobalConfigCache.getInstance().getBeemInviteUrl());

    }

    /**
     * Autosize is set up on phones only. Before each activity, the callback picks the design size
     * from the first measured screen. For 1080x1920 the ratio is about 1.78, above 1.6, so the
     * design size is the screen itself. For 1200x1800 the ratio is 1.5, so the fixed 1080x1920 is
     * used.
     */
    public final void initAutosize() {
        if (ScreenLayoutHelper.INSTANCE.isPhone()) {
            AutosizeConfig.init(BeemApp.this);
            AutosizeManager.getInstance().setEnabled(true);
            AutosizeManager.getInstance().register(new ActivityCallback() {
                @Override
                public void onBefore(Object target, Activity activity) {
                    // Each dimension is measured only while it is still -1, so the first
                    // activity's display fixes both values for the process.
                    if (screenWidth == -1) {
                        screenWidth = DisplayMetricsHelper.getScreenSize(activity)[0];
                    }

                    if (screenHeight == -1) {
                        screenHeight = DisplayMetricsHelper.getScreenSize(activity)[1];
                    }

                    // Fall back to the 1080x1920 design size on screens with an aspect ratio of at most 1.6.
                    if ((float) screenHeight / screenWidth <= 1.6) {
                        AutosizeManager.getInstance().setDesignWidth(1080);
                        AutosizeManager.getInstance().setDesignHeight(1920);
                    } else {
                        AutosizeManager.getInstance().setDesignWidth(screenWidth);
                        AutosizeManager.getInstance().setDesignHeight(screenHeight);
                    }

                    // The embedding state is queried only for this log line and does not affect
                    // the chosen design size.
                    Logger.get().d("Autosize", "width:" + screenWidth + " height:" + screenHeight + " isEmbedded:" + ActivityEmbeddingController.getInstance(BeemApp.this).isActivityEmbedded(activity));
                }

                @Override
                public void onAfter(Object target, Activity activity) {
                }
            });
        }
    }

    /**
     * Installs the log factory first, so anything built afterwards logs through BeemLogAdapter and
     * ReleaseLogger. It then builds the base network config and hands it to BaseLibConfigProvider.
     * Feature switches and pinning values are read from SwitchManager's app config at this moment,
     * during attachBaseContext.
     */
    public final void initNetwork(Context base) {
        LogProvider.getInstance().setFactory(new LogProvider.LogFactory() {
            @Override
            public ILog create() {
                return new BeemLogAdapter();
            }

            @Override
            public IRLog createLog() {
                return ReleaseLogger.getInstance();
            }
        });
        TokenInvalidCodeInterceptor.getInstance().addTokenInvalidCodeInterceptor();

        // Debug, secure and track modes are fixed off and logging fixed on, regardless of the
        // build.
        BaseLibConfig.Builder configBuilder = new BaseLibConfig.Builder().setAppKey(ConfigKeys.APP_KEY).setDebugMode(false).setSecureMode(false).setLogEnabled(true).setTrackMode(false).addInterceptor(new AddHeaderInterceptor(base)).addInterceptor(new SentryInterceptor()).addInterceptor(new HttpCodeInterceptor()).addInterceptor(new RetryInterceptor(2));

        configBuilder.setAnalysisEnabled(SwitchManager.getInstance().getAppConfig().isOpenAnalysis());
        configBuilder.setAttributionEnabled(SwitchManager.getInstance().getAppConfig().isOpenAttribution());
        configBuilder.setFacebookEnabled(SwitchManager.getInstance().getAppConfig().isOpenFaceBook());

        configBuilder.setSslPinningEnabled(true);

        // Pinning uses one domain from the app config as the only key. The pin list is copied into
        // a new ArrayList, so later changes to the config's list do not reach this map.
        HashMap<String, ArrayList<String>> sslPinningMap = new HashMap<>(8);
        ArrayList<String> sslPinningSHA256 = new ArrayList<>(SwitchManager.getInstance().getAppConfig().getSSLPinningSHA256());
        sslPinningMap.put(SwitchManager.getInstance().getAppConfig().getSSLPinningDomain(), sslPinningSHA256);

        configBuilder.setSslPinning(sslPinningMap);

        // A second map under the same domain key holds the DER-form SHA-256 pins, which are passed
        // separately from the first set.
        HashMap<String, ArrayList<String>> sslPinningDerMap = new HashMap<>(8);
        ArrayList<String> sslPinningDerSHA256 = new ArrayList<>(SwitchManager.getInstance().getAppConfig().getSSLPinningSHA256Der());
        sslPinningDerMap.put(SwitchManager.getInstance().getAppConfig().getSSLPinningDomain(), sslPinningDerSHA256);
        configBuilder.setSslPinningDer(sslPinningDerMap);

        BaseLibConfigProvider.getInstance().setConfig(configBuilder.build());
    }
}
