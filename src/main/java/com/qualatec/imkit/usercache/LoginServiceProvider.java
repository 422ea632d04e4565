/*
 * Keeps one shared, process-wide list of login status listeners and relays login and logout events
 * to them. isCanLogout lets any listener veto a logout. preLogout waits in the background, for at
 * most five seconds, for every listener to report back, then finishes on the UI thread. postLogout
 * and onLogin notify each listener in turn. clearLocalData starts the logout through
 * LogoutManager, asks each listener to clear its own data, and then wipes key-value stores tied to
 * the user who was signed in.
 */
package com.qualatec.imkit.usercache;

import stack.ActivityStack;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.im2.CrashReporter;
import app.logout.LogoutManager;
import app.util5.KeyValueStore;
import app.util5.TaskExecutor;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LoginServiceProvider {

    /**
     * Copy-on-write, so each loop walks a snapshot: callbacks added or removed during a broadcast
     * do not throw ConcurrentModificationException and are not reached by the loop already
     * running.
     */
    private final List<LoginStatusCallback> mLoginStatusCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way in.
     */
    private static final LoginServiceProvider INSTANCE = new LoginServiceProvider();

    private LoginServiceProvider() {

    }

    public void registerLoginStatusCallback(@NonNull LoginStatusCallback loginStatusCallback) {
        // Equality is by equals, so registering the same callback twice keeps a single entry and
        // it is notified once per event.
        if (!mLoginStatusCallbacks.contains(loginStatusCallback)) {
            mLoginStatusCallbacks.add(loginStatusCallback);
        }
    }

    public void unregisterLoginStatusCallback(LoginStatusCallback loginStatusCallback) {
        mLoginStatusCallbacks.remove(loginStatusCallback);
    }

    public boolean isCanLogout(boolean switchUser) {
        // Stops at the first listener that refuses, so later listeners are not asked; an empty
        // list yields true.
        for (LoginStatusCallback loginStatusCallback : mLoginStatusCallbacks) {
            if (!loginStatusCallback.isCanLogout(switchUser)) {
                return false;
            }
        }
        return true;
    }

    public void preLogout(LoginStatusCallback.LogoutCallback callback) {
        // With no listeners the callback finishes at once on the caller's thread, not posted to
        // the UI thread.
        if (mLoginStatusCallbacks.isEmpty()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        // Copied before going to the background so the latch count matches exactly the callbacks
        // the loop below notifies, even if registrations change meanwhile.
        List<LoginStatusCallback> mLoginStatusCallbacks = new CopyOnWriteArrayList<>(this.mLoginStatusCallbacks);
        TaskExecutor.getInstance().executeInBackground(() -> {
            // With three listeners the latch starts at 3, and each listener's completion lambda
            // counts it down once.
            CountDownLatch countDownLatch = new CountDownLatch(mLoginStatusCallbacks.size());
            for (LoginStatusCallback loginStatusCallback : mLoginStatusCallbacks) {
                loginStatusCallback.preLogout(() -> {
                    try {
                        countDownLatch.countDown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            // wait at most 5 seconds for all callbacks to report back
            try {
                // The boolean result is ignored, so after five seconds the flow goes on even if
                // some listeners never reported back.
                countDownLatch.await(5L, TimeUnit.SECONDS);
            } catch (InterruptedException exception) {
                // Restores the interrupt flag that await cleared, so code later on this pool
                // thread can still see it.
                Thread.currentThread().interrupt();
                exception.printStackTrace();
            }
            // On this path onFinish is always posted to the UI thread, whether every listener
            // reported back or the wait timed out.
            TaskExecutor.getInstance().runOnUiThread(() -> {
                if (callback != null) {
                    callback.onFinish();
                }
            });
        });
    }

    public void postLogout() {
        for (LoginStatusCallback loginStatusCallback : mLoginStatusCallbacks) {
            loginStatusCallback.postLogout();
        }
    }

    public void onLogin(boolean success) {
        for (LoginStatusCallback loginStatusCallback : mLoginStatusCallbacks) {
            loginStatusCallback.onLogin(success);
        }
    }

    public boolean clearLocalData() {

        // Read before the logout call below so the store cleanup uses the id of the user signed in
        // on entry.
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        Class Login_Activity = BeemRouterUtils.getClass("/login/login_activity");
        String simpleClassName = ActivityStack.getInstance().getTopActivityName();
        // If the top activity is the login route's class, false is passed; from any other screen,
        // true.
        LogoutManager.getInstance().logoutAndRelogin(
                !TextUtils.equals(Login_Activity.getName(), simpleClassName)
        );
        boolean allSuccess = true;
        int mLoginStatusCallbacksSize = mLoginStatusCallbacks.size();
        int count = 0;
        // Every listener is asked even after one fails; the method returns true only when each one
        // reports success, and an empty list gives 0 == 0, so true.
        for (LoginStatusCallback loginStatusCallback : mLoginStatusCallbacks) {
            if (loginStatusCallback.clearLocalData()) {
                ++count;
            }
        }
        // Runs whatever the listeners returned.
        clearMMKVCacheAboutDeleteAccountUser(userId);
        if (count != mLoginStatusCallbacksSize) {
            allSuccess = false;
        }
        return allSuccess;
    }

    private void clearMMKVCacheAboutDeleteAccountUser(String userId) {
        // A null or empty id skips every step, including clearing stores whose names do not
        // contain the id.
        if (!TextUtils.isEmpty(userId)) {
            // For user id "u1" this clears the store "sp_user_status_cache_u1", and the
            // default-store removal below drops the key "u1sticker".
            KeyValueStore.getInstance("sp_user_status_cache_" + userId).clear();
            KeyValueStore.getInstance("notification_open_dialog_sp").clear();
            KeyValueStore.getInstance("pc_online_status_sp").clear();
            KeyValueStore.getInstance("user_config_cache").clear();
            KeyValueStore.getInstance("RongExtension").clear();
            KeyValueStore.getInstance("conversation_selected_tab").remove("conversation_selected_orgcode" + userId);
            KeyValueStore.getInstance("resend_first_level_queue").remove(userId);
            KeyValueStore.getInstance("resend_second_level_queue").remove(userId);
            KeyValueStore.getDefault().remove(userId + "sticker");
            KeyValueStore.getDefault().remove("local_starred_version");
            KeyValueStore.getDefault().remove("is_init_sync_status");
            // Only these two steps are guarded: their failure is logged to CrashReporter and
            // EventReporter and swallowed, while a failure in an earlier line propagates out of
            // clearLocalData.
            try {
                String conNaviSp = "conversation_navigation_cache";
                KeyValueStore.getInstance(conNaviSp).remove(userId);
                KeyValueStore.getInstance("USER_CACHE").clear();
            } catch (Exception e) {
                String throwable = Log.getStackTraceString(e);
                CrashReporter.log(throwable);
                stat.EventReporter.write(1, 1, "conversation_navigation_cache", "action|desc", "clearMMKVCacheAboutDeleteAccountUser(nav+user)", throwable);
            }
        }
    }

    public static LoginServiceProvider getInstance() {
        return INSTANCE;
    }
}
