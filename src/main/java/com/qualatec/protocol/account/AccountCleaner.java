package com.qualatec.protocol.account;

import android.content.Context;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;

import app.contact.ContactDbManager;
import app.util5.AppContext;
import app.util5.MediaUtils;
import app.util5.TaskExecutor;

import app.analytics.AnalyticsTracker;

import io.rong.imlib.RongCoreClient;

import java.io.File;

/**
 * Clear user info.
 *
 */
public class AccountCleaner {

    public static class AccountCleanerHolder {
        public static final AccountCleaner instance = new AccountCleaner();
    }

    public static AccountCleaner getInstance() {
        return AccountCleanerHolder.instance;
    }

    private AccountCleaner() {
    }

    /**
     * Delete account: clean up the user info
     *
     * @return whether the user info in UserInfoProvider was cleared
     */
    public boolean clearAccountData() {
        // The deletions below touch disk and the database. Calling this on the UI thread throws
        // IllegalArgumentException.
        if (TaskExecutor.getInstance().isMainThread()) {
            throw new IllegalArgumentException("You can't call this method on ui thread.");
        }

        Context context = AppContext.getInstance().getApplication();

        // The id is read before clearLocalData so that the directory and table cleanup below still
        // have it. The deleted directory is filesDir/appKey/userId.
        String userId = UserInfoProvider.getInstance().getCurrentUserId();

        // clean up the user info in UserInfoProvider
        boolean result = UserInfoProvider.getInstance().clearLocalData();
        // disconnect rongcloud
        RongCoreClient.getInstance().disconnect(false);

        // delete the user's local file directory
        MediaUtils.deleteDirectory(context.getFilesDir() + File.separator
                + BaseLibConfigProvider.getInstance().getAppKey() +
                File.separator + userId, true);

        ContactDbManager.getInstance().clearDbTable(userId);
        AnalyticsTracker.getInstance().getTracker().track("settingDeleteAccountComplete");
        // Only the outcome of clearLocalData is returned. Failures in disconnecting, deleting the
        // directory or clearing the table are not reported.
        return result;
    }
}
