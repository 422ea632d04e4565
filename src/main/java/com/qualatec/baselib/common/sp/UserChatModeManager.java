/*
 * Tracks whether the user is in chat or work mode. The mode is stored per user id in a
 * KeyValueStore named "sp_user_status_cache_" plus the id, under "status_chat_mode", and defaults
 * to chat. getUserChatMode re-reads the store for the current user on every call, while
 * isPrivateOrg, isUserChatMode and isUserWorkMode test the mode last held in memory.
 * setUserChatMode stores a changed mode and notifies registered listeners on the main thread.
 */
package com.qualatec.baselib.common.sp;

import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.common.model.UserChatMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util5.KeyValueStore;
import app.util5.TaskExecutor;

/**
 * 记录切换模式
 */
public class UserChatModeManager {

    private static final String TAG = "UserChatModeManager";
    private UserChatMode mMode;
    /**
     * Created on first registration. A CopyOnWriteArrayList lets dispatch iterate while listeners
     * are added or removed.
     */
    private List<UserChatModeChangedListener> mUserChatModeChangedListeners;
    private String currentUserid;

    public static UserChatModeManager getInstance() {
        return SInstanceHolder.getInstance();
    }

    private UserChatModeManager() {
        // Loads the mode of whoever is signed in when the singleton is first used. With no user
        // the id is "", so the store name has no suffix.
        currentUserid = UserCacheInfoManager.getInstance().getCurrentUserId();
        mMode = UserChatMode.fromType(KeyValueStore.getInstance("sp_user_status_cache_" + currentUserid)
                .getIntOrDefault("status_chat_mode", UserChatMode.USER_CHAT_MODE_CHAT.getType()));
    }

    /**
     * Refreshes mMode as a side effect, so later is* checks reflect the current user's stored
     * mode.
     */
    public UserChatMode getUserChatMode() {
        currentUserid = UserCacheInfoManager.getInstance().getCurrentUserId();
        mMode = UserChatMode.fromType(KeyValueStore.getInstance("sp_user_status_cache_" + currentUserid)
                .getIntOrDefault("status_chat_mode", UserChatMode.USER_CHAT_MODE_CHAT.getType()));
        Logger.get().d(TAG, "getUserChatMode" + " mMode=" + mMode);
        return mMode;
    }

    public boolean isPrivateOrg(String orgCode) {
        // In chat mode every org code gives true. In work mode only Consts.DefaultOrgCode gives
        // true, and any other code gives false.
        return mMode != UserChatMode.USER_CHAT_MODE_WORK || TextUtils.equals(Consts.DefaultOrgCode, orgCode);
    }

    public boolean isUserChatMode() {
        return mMode == UserChatMode.USER_CHAT_MODE_CHAT;
    }

    public boolean isUserWorkMode() {
        return mMode == UserChatMode.USER_CHAT_MODE_WORK;
    }

    public void registerUserChatModeChangedListener(UserChatModeChangedListener listener) {
        if (mUserChatModeChangedListeners == null) {
            mUserChatModeChangedListeners = new CopyOnWriteArrayList<>();
        }
        // Registering the same listener twice leaves a single entry.
        if (!mUserChatModeChangedListeners.contains(listener)) {
            mUserChatModeChangedListeners.add(listener);
        }
    }

    public void setUserChatMode(final UserChatMode mode) {
        Logger.get().d(TAG, "setUserChatMode" + " mode=" + mode);
        // An unchanged mode is neither stored again nor sent to listeners.
        // The mode kept is the signed-in user's (a user signed in after another keeps none of the other's).
        if (mode == getUserChatMode()) {
            Logger.get().i(TAG, "The current mode[" + mMode + "] is same as the target mode[" + mode + "]");
            return;
        }

        // mMode was just refreshed by getUserChatMode, so oldMode is the current user's stored
        // mode.
        final UserChatMode oldMode = mMode;
        mMode = mode;
        currentUserid = UserCacheInfoManager.getInstance().getCurrentUserId();
        // The value is stored before listeners run, so a listener calling getUserChatMode sees the
        // new mode.
        KeyValueStore.getInstance("sp_user_status_cache_" + currentUserid)
                .putInt("status_chat_mode", mMode.getType());
        if (mUserChatModeChangedListeners != null) {
            // listeners are @MainThread, so dispatch there when called from elsewhere
            if (!TaskExecutor.getInstance().isMainThread()) {
                // The posted task reads the list when it runs, so it reaches listeners registered
                // or removed after this call. oldMode and mode are captured as final values.
                TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (UserChatModeChangedListener listener : mUserChatModeChangedListeners) {
                            listener.onUserChatModeChanged(oldMode, mode);
                        }
                    }
                });
            } else {
                // On the main thread the listeners run synchronously, before setUserChatMode
                // returns.
                for (UserChatModeChangedListener listener : mUserChatModeChangedListeners) {
                    listener.onUserChatModeChanged(oldMode, mode);
                }
            }
        }
    }

    public void unregisterUserChatModeChangedListener(UserChatModeChangedListener listener) {
        if (mUserChatModeChangedListeners == null) {
            return;
        }

        // Removing a listener that was never registered changes nothing.
        mUserChatModeChangedListeners.remove(listener);
    }


    public interface UserChatModeChangedListener {
        @MainThread
        void onUserChatModeChanged(UserChatMode oldMode, UserChatMode targetMode);
    }

    public static final class SInstanceHolder {
        /**
         * Built on the first getInstance call. It needs UserCacheInfoManager to be usable at that
         * point.
         */
        private static final UserChatModeManager sInstance = new UserChatModeManager();

        public static UserChatModeManager getInstance() {
            return sInstance;
        }

        private SInstanceHolder() {}
    }
}
