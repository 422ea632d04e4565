/*
 * Singleton that builds Sentry client settings for the Android SDK. getSentryConfig returns a
 * configuration callback that sets the DSN, turns off the SDK's own crash, ANR and NDK capture
 * along with auto breadcrumbs and tracing, registers ANR, app-lifecycle and fragment-lifecycle
 * integrations, and through applyAppTag stamps the package name as environment and cached user
 * fields as tags. getILoger supplies a logcat-backed ILogger. Each event then gets a platform tag
 * before sending.
 */
package com.qualatec.baselib.sentry;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.sentry.Hint;
import io.sentry.ILogger;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.fragment.FragmentLifecycleIntegration;

import app.util5.AppContext;

import app.hook.ProviderInitializer;

public class BeemSentryConfig {
    private  static final String TAG = BeemSentryConfig.class.getSimpleName();

    /**
     * Private so the only instance is the one Holder creates in its static initializer.
     */
    private BeemSentryConfig(){}
    public static BeemSentryConfig getInstance(){
        return Holder.get();
    }

    public ILogger getILoger(){
        return new ILogger() {
            // FATAL maps to ASSERT and WARNING and INFO to their logcat levels; every other level,
            // ERROR included, falls to DEBUG.
            private int toLogcatLevel(SentryLevel level) {
                switch (level) {
                    case FATAL: return Log.ASSERT;
                    case WARNING: return Log.WARN;
                    case INFO: return Log.INFO;
                    default: return Log.DEBUG;
                }
            }

            private static final String tag = "Sentry";

            @Override
            public void log(SentryLevel level, String message, @Nullable Object... args) {
                // The message is treated as a format pattern and filled from args.
                Log.println(toLogcatLevel(level), tag, String.format(message,args));
            }

            @Override
            public void log(SentryLevel level, String message, Throwable throwable) {
                // Only FATAL reaches logcat here, through Log.wtf; every other level is dropped.
                switch (level) {
                    case FATAL:
                        Log.wtf(tag, message, throwable);
                        break;
                }
            }

            @Override
            public void log(SentryLevel level, Throwable throwable, String message, @Nullable Object... args) {
                // Formats first, then reuses the throwable overload, so it too writes only FATAL.
                log(level,String.format(message,args),  throwable);
            }

            @Override
            public boolean isEnabled(SentryLevel level) {
                return false;
            }
        };
    }

    /**
     * Returns null for a null or empty DSN, so callers must check before handing the result to
     * Sentry initialisation; otherwise the callback captures dsn and applies it each time
     * configure runs.
     */
    public Sentry.OptionsConfiguration<SentryAndroidOptions> getSentryConfig(final String dsn){
        if(TextUtils.isEmpty(dsn)) {
            return null;
        }
        return new Sentry.OptionsConfiguration<SentryAndroidOptions>() {
            @Override
            public void configure(SentryAndroidOptions options) {
                options.setDsn(dsn);
                options.setAnrEnabled(false);
                options.setEnableNdk(false);
                // The SDK installs no uncaught exception handler of its own; BeemCrashHandler
                // reports crashes through SentryUtils instead.
                options.setEnableUncaughtExceptionHandler(false);
                options.enableAllAutoBreadcrumbs(false);
                // Every error event is kept (rate 1.0), while no performance transactions are
                // sampled (rate 0.0).
                options.setSampleRate(1.0);
                options.setTraceSampling(false);
                options.setTracesSampleRate(0.0);
                // Flushing waits up to five seconds for queued events.
                options.setFlushTimeoutMillis(5000);
                options.addIntegration(new AnrIntegration(AppContext.getInstance().getApplication()));
                options.addIntegration(new AppLifecycleIntegration());
                options.addIntegration(new FragmentLifecycleIntegration(AppContext.getInstance().getApplication(),true,true));
                // Reads the package info and the user cache when configure runs, so the tags
                // reflect the user cached at that moment.
                BeemSentryConfig.applyAppTag(BeemSentryConfig.this, options);
                //设置platform信息
                options.setBeforeSend(new SentryOptions.BeforeSendCallback() {
                    @Override
                    public SentryEvent execute(SentryEvent event, Hint hint) {
                        // Runs before each event is sent, and returns the event with the platform
                        // tag set, so none are dropped.
                        event.setTag("platform","Android");
                        return event;
                    }
                });
            }
        };
    }

    private void setAppTag(SentryAndroidOptions option){
        if(option == null) return;
        try {
            // The class-name string is passed to the package-info lookup helper; a
            // NameNotFoundException leaves the environment unset.
            PackageInfo packageInfo = ProviderInitializer.getCachedPackageInfo(AppContext.getInstance().getApplication().getApplicationContext().getPackageManager(), AppContext.getInstance().getApplication().getPackageName(), 0, "com.qualatec.baselib.sentry.BeemSentryConfig");
            if (packageInfo != null) {
                Logger.get().d(TAG, "setEnvironment = " + packageInfo.packageName);
                option.setEnvironment(packageInfo.packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Each user field becomes a tag only when it is non-empty, so a missing phone, id or name
        // adds no tag rather than an empty one.
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if(userCacheInfo !=null ) {
            if (!TextUtils.isEmpty(userCacheInfo.getPhoneNumber())) {
                option.setTag("user_phone", userCacheInfo.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(userCacheInfo.getUserId())) {
                option.setTag("user_Id", userCacheInfo.getUserId());
            }
            if (!TextUtils.isEmpty(userCacheInfo.getName())) {
                option.setTag("user_Name", userCacheInfo.getName());
            }
        }
    }

    /**
     * Static entry used by the configure callback to reach the private setAppTag on the given
     * instance.
     */
    public static void applyAppTag(BeemSentryConfig config, SentryAndroidOptions option) {
        config.setAppTag(option);
    }

    /**
     * The static initializer creates the instance when Holder is first loaded, on the first
     * getInstance call; the JVM runs it once even with concurrent callers.
     */
    public static class Holder{
        private static BeemSentryConfig instance ;
        static {
            instance = new BeemSentryConfig();
        }
        public static BeemSentryConfig get(){
            return instance;
        }

        private Holder(){}
    }
}
