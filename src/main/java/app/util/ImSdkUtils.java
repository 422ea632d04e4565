/*
 * Static helpers for the IM client: argument checks for outgoing messages, conversations, app keys
 * and expansion calls, plus a main process test. The process name is resolved once and cached in
 * the static appKey field. The lookup tries Application.getProcessName first, then ActivityThread
 * by reflection, then a pid scan. The check methods return true when the call should be stopped.
 */
package app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCoreCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;


public class ImSdkUtils {
    public static final String TAG = "ce0.k";
    public static Context appContext;
    /**
     * Holds the process name cached by getCurrentProcessName; while it is null or empty, the next
     * call runs the lookups again.
     */
    public static String appKey = "";
    public static int maxAppKeyLength = 20;

    public ImSdkUtils() {
    }

    /**
     * Returns null when the message passes, else the code for the first failing check, in order:
     * null message, null or SYSTEM type, empty target id, null content, then ExpansionFilter.
     */
    public static IRongCoreEnum.CoreErrorCode filterMessage(Message message) {
        IRongCoreEnum.CoreErrorCode ret = null;
        if (message == null) {
            Logger2.error(TAG, "filterSendMessage : message can't be null!", null);
            ret = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
        } else if (message.getConversationType() == null) {
            Logger2.error(TAG, "filterSendMessage : conversation type can't be null!", null);
            ret = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
        } else if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            Logger2.error(TAG, "filterSendMessage : conversation type can't be system!", null);
            ret = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
        } else if (TextUtils.isEmpty(message.getTargetId())) {
            Logger2.error(TAG, "filterSendMessage : targetId can't be null!", null);
            ret = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
        } else if (message.getContent() == null) {
            Logger2.error(TAG, "filterSendMessage : content can't be null!", null);
            ret = IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
        } else {
            ret = ExpansionFilter.filterSendMessage(message) != null ? ExpansionFilter.filterSendMessage(message) : null;
        }

        return ret;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getCurrentProcessName(Context context) {
        // A null context returns the cached value as it stands, possibly empty or null, without
        // any lookup.
        if (context == null) {
            return appKey;
        } else if (!TextUtils.isEmpty(appKey)) {
            return appKey;
        } else if (!TextUtils.isEmpty(appKey = getProcessNameFromApi())) {
            return appKey;
        } else if (!TextUtils.isEmpty(appKey = getProcessNameReflect())) {
            return appKey;
        } else {
            // The pid scan's result is cached even when null, so a later call repeats every
            // lookup.
            appKey = findProcessNameByPid(context);
            return appKey;
        }
    }

    /**
     * Returns null when the context, the ActivityManager or its process list is null, or when no
     * entry has this process's pid.
     */
    public static String findProcessNameByPid(Context context) {
        if (context == null) return null;
        int pid = Process.myPid();

        //获取ActivityManager
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (mActivityManager != null){
            List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();
            if (processInfoList != null){
                for (ActivityManager.RunningAppProcessInfo appProcess : processInfoList){
                    if (appProcess.pid == pid)
                        return appProcess.processName;
                }
            }
        }
        return null;
    }

    public static String getProcessNameReflect() {
        String processName = null;
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            // currentProcessName is static on the framework's ActivityThread class, so invoke is
            // given null as its receiver.
            Method declaredMethod = activityThread.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            Logger2.error(TAG, e.toString(), null);
        }

        return processName;
    }

    public static String getProcessNameFromApi() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        return processName;
    }

    /**
     * Returns false for a null context; the first non-null context also fills appContext.
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) return false;
        if (appContext == null) appContext = context.getApplicationContext();
        String processName = getCurrentProcessName(context);
        String packageName = context.getPackageName();
        // Only an exact match with the package name counts; e.g. a process named pkg:remote for
        // package pkg returns false.
        return processName != null && processName.equals(packageName);
    }

    /**
     * Valid when type is non-null, targetId is non-empty and at most 64 characters, and channelId
     * is null or at most 20; e.g. a 65-character targetId fails.
     */
    public static boolean isValidConversation(Conversation.ConversationType type, String targetId, String channelId) {
        if (!TextUtils.isEmpty(targetId) && type != null) {
            if(targetId.length() > 64) {
                Logger2.error(TAG, "targetId exceed 64 !", null);
                return false;
            }
            if (channelId != null && channelId.length() > 20) {
                Logger2.error(TAG, "channelId exceed 20 !", null);
                return false;
            }
            return true;
        } else {
            Logger2.error(TAG, "the parameter of targetId or ConversationType is error!", null);
            return false;
        }
    }

    /**
     * The parameter shadows the static appKey field, so the cached process name plays no part
     * here.
     */
    public static boolean isValidAppKey(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            Logger2.error(TAG, "appKey is empty!", null);
            return false;
        }
        String regex = "^[a-z0-9A-Z]+$";
        Pattern pattern = Pattern.compile(regex);
        // The anchors make find cover the whole key, so it must be ASCII letters and digits; e.g.
        // ab_1 fails on the underscore, and a 21-character key fails the length limit.
        boolean match = pattern.matcher(appKey).find();
        return match && appKey.length() <= maxAppKeyLength;
    }

    /**
     * 检查传入的List是否为ArrayList
     *
     * @param keyArray List
     * @return 是否拦截该请求
     */
    public static boolean checkKeyArray(List<String> keyArray, IRongCoreCallback.OperationCallback callback) {
        // A null list is not an ArrayList and is rejected too; the log line is written only when a
        // callback is given.
        if (!(keyArray instanceof ArrayList)) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
                Logger2.error(TAG, "keyArray should be ArrayList!", null);
            }
            return true;
        }
        return false;
    }

    /**
     * 检查传入的Map是否为HashMap
     *
     * @param expansion Map
     * @return 是否拦截该请求
     */
    public static boolean checkExpansion(Map<String, String> expansion, IRongCoreCallback.OperationCallback callback) {
        // Null is rejected, as is a TreeMap, while a LinkedHashMap passes because it extends
        // HashMap.
        if (!(expansion instanceof HashMap)) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
                Logger2.error(TAG, "expansion should be HashMap!", null);
            }
            return true;
        }
        return false;
    }

    /**
     * @param messageUId UId
     * @return 是否拦截
     */
    public static boolean checkMessageUId(String messageUId, IRongCoreCallback.OperationCallback callback) {
        // Unlike the two checks above, this logs even when callback is null.
        if (TextUtils.isEmpty(messageUId)) {
            Logger2.error(TAG, "messageUId is empty!", null);
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为超级群
     * @param conversationType 会话类型
     * @return  是否为超级群
     */
    public static boolean isUltraGroup(Conversation.ConversationType conversationType) {
        // Calling equals on the constant makes a null type return false instead of throwing.
        return Conversation.ConversationType.ULTRA_GROUP.equals(conversationType);
    }
}
