/*
 * Startup helpers that warm up subsystems ahead of use: the call API singleton, named
 * SharedPreferences files, the contacts account and the conversation cache. The schedule methods
 * and preloadAll hand work to TaskExecutor.execute, while the preload methods run directly on the
 * calling thread. preloadAll schedules only the call API load and an empty task, so contacts,
 * preferences and sessions each need their own call.
 */
package startup;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.common.OrgCodeTabStore;
import app.hook.ActivityThreadHook;
import app.hook.ToastHook;
import app.util5.TaskExecutor;

import im.conversation.sync.ConversationCacheManager;

import io.rongcloud.beemcall.api.CallApi;
import io.rongcloud.beemcall.main.utils.contacts.SystemContactsManager;

/**
 * 应用启动时的预加载任务
 */
public final class PreLoader {

    /**
     * 预加载联系人相关内容
     *
     * @param appContext 应用程序上下文
     */
    public static void preloadContacts(Context appContext) {
        SystemContactsManager.INSTANCE.addAccount(appContext);
    }

    /**
     * 预加载CallAPI
     */
    public static void preloadCallApi() {
        try {
            // Renames whichever thread runs this, which is a TaskExecutor worker when it comes
            // through schedulePreloadCallApi.
            Thread.currentThread().setName("CallAPIPreLoad");
            // Reading INSTANCE forces the CallApi class to initialize on this thread.
            CallApi callApi = CallApi.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 预加载常用SharedPreferences
     *
     * @param commonPrefs SharedPreferences名称列表
     * @param appContext  应用程序上下文
     */
    public static void preloadPreferences(List<String> commonPrefs, Context appContext) {
        // Both hooks are installed before any preference file is loaded, on the same thread.
        ActivityThreadHook.installCallback();
        ToastHook.installToastHook();
        Thread.currentThread().setName("SPPreLoad");

        for (String prefsName : commonPrefs) {

            // The returned object is discarded; the call is made so the platform opens and caches
            // each named file.
            appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public static void preloadSessions() {
        // The selected org code is loaded first so that getEffectiveOrgCode on the next line reads
        // the loaded value.
        OrgCodeTabStore.getInstance().loadSelectedOrgCode();
        ConversationCacheManager.getInstance().preload(OrgCodeTabStore.getInstance().getEffectiveOrgCode());

    }

    /**
     * 调度联系人预加载任务
     *
     * @param appContext 应用程序上下文
     */
    public static void schedulePreloadContacts(Context appContext) {
        TaskExecutor.getInstance().execute(() -> preloadContacts(appContext));
    }

    /**
     * 调度CallApi预加载任务
     */
    public static void schedulePreloadCallApi() {
        TaskExecutor.getInstance().execute(PreLoader::preloadCallApi);
    }

    /**
     * 在后台线程预加载资源
     */
    public static void preloadAll() {
        schedulePreloadCallApi();
        postEmptyTask();
    }

    /**
     * 发送空任务到后台线程
     */
    public static void postEmptyTask() {
        // Submits a Runnable whose body is empty; it does no work of its own.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 调度SharedPreferences预加载任务
     *
     * @param appContext 应用程序上下文
     */
    public static void schedulePreloadPreferences(Context appContext) {
        // The list is built on the caller's thread and captured by the lambda, and the worker then
        // loads the names in list order.
        List<String> commonPrefs = new ArrayList<>();
        commonPrefs.add("com.google.firebase.crashlytics");
        commonPrefs.add("secure_Statistics");
        commonPrefs.add("sensorsdata");
        commonPrefs.add("rate_cache");
        commonPrefs.add("CallLib2SP");
        commonPrefs.add("secure_power_limit");
        commonPrefs.add("secure_rc_encryption_info");
        commonPrefs.add("secure_RongNavigation_v2");
        TaskExecutor.getInstance().execute(() -> preloadPreferences(commonPrefs, appContext));
    }
}
