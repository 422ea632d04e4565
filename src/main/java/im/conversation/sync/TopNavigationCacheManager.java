/*
 * Saves and restores the pinned navigation list for the signed-in user as JSON, stored under the
 * user id in the key-value store conversation_navigation_cache. Writing happens on TaskExecutor
 * and reading happens on the calling thread. Storage or parse failures are sent to the crash and
 * event reporters instead of being thrown.
 */
package im.conversation.sync;

import android.text.TextUtils;
import android.util.Log;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.cache.TopNavigationBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.im2.CrashReporter;

import app.util.GsonUtils;
import app.util5.KeyValueStore;
import app.util5.TaskExecutor;
import stat.EventReporter;

/**
 * 置顶导航数据缓存管理器
 */
public class TopNavigationCacheManager {


    public static class SingletonHolder {
        public static final TopNavigationCacheManager instance = new TopNavigationCacheManager();
    }

    public static TopNavigationCacheManager getInstance() {
        return SingletonHolder.instance;
    }

    public TopNavigationCacheManager() {
    }

    /**
     * 异步缓存置顶导航列表
     */
    public void cacheTopNavigationList(List<TopNavigationBean> navigationList) {
        // The user id is read when the task runs, not when this method is called. A null or empty
        // list writes nothing, so the previous cache stays.
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                if (!TextUtils.isEmpty(userId) && navigationList != null && navigationList.size() > 0) {
                    String cacheInfo = GsonUtils.toJson(navigationList);
                    try {
                        KeyValueStore.getInstance("conversation_navigation_cache").putString(userId, cacheInfo);
                    } catch (Exception e) {
                        String stackTrace = Log.getStackTraceString(e);
                        CrashReporter.log(stackTrace);
                        EventReporter.write(1, 1, "conversation_navigation_cache", "action|desc", "asyncCacheTopNavigationList", stackTrace);
                    }
                }
            }

        });
    }

    /**
     * 读取缓存的置顶导航列表
     */
    public List<TopNavigationBean> restoreTopNavigationList() {
        // Returns null when no user is signed in, nothing is cached, or reading or parsing fails,
        // so callers must handle null.
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(userId)) return null;
        List<TopNavigationBean> conversationBeans = null;
        try {
            String cacheInfo = KeyValueStore.getInstance("conversation_navigation_cache").getString(userId);
            if (!TextUtils.isEmpty(cacheInfo)) {
                // The TypeToken keeps the list's element type so Gson builds TopNavigationBean
                // items.
                Type type = new TypeToken<List<TopNavigationBean>>() {
                }.getType();
                conversationBeans = (List<TopNavigationBean>) GsonUtils.fromJsonType(cacheInfo, type);
            }
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            CrashReporter.log(stackTrace);
            EventReporter.write(1, 1, "conversation_navigation_cache", "action|desc", "restoreTopNavigationList", stackTrace);
        }
        return conversationBeans;
    }
}
