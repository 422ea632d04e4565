/*
 * Holds the current AuthInfo and drives the SDK database for it. start stores the auth and
 * initializes SdkFacade on the disk-IO executor, with a DatabaseOpenCallback that posts the open
 * event. A value on "ultra_common/logout" equal to the current user id closes the database, posts
 * false on "ultra_common/database_opened" and clears authInfo. The constructor queues the logout
 * subscription on the main-thread executor.
 */
package app.account2;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ultralib.model.AuthInfo;

import app.sdk.SdkFacade;
import app.util5.AppContext;

import bus.LiveDataBus;

import chat.media.AppUtils;

import concurrent.ExecutorProvider;

import java.io.File;

public class UltraSessionManager {

    /**
     * Set by start, compared in onLogout and reset to null by closeDatabase.
     */
    public AuthInfo authInfo;

    public static UltraSessionManager getInstance() {
        return UltraSessionManager.SingletonHolder.instance;
    }

    public final Observer<? super Object> logoutObserver = logout -> onLogout(logout);

    public UltraSessionManager() {
        ExecutorProvider.getInstance().mainThread().execute(() -> {
            observeLogout();
        });
    }

    public Context getContext() {
        return AppContext.getInstance().getApplication();
    }

    public static class SingletonHolder {
        public static UltraSessionManager instance = new UltraSessionManager();
    }

    public void start(AuthInfo authInfo) {
        this.authInfo = authInfo;
        // authInfo is stored before the IO task runs, so a logout that arrives before
        // initialization finishes still matches this user.
        ExecutorProvider.getInstance().diskIO().execute(() -> initDatabase(authInfo));
    }

    public final void initDatabase(AuthInfo authInfo) {
        if (AppUtils.isPackageNameMismatch()) {
            return;
        }
        SdkFacade.INSTANCE.initialize(
                authInfo,
                new DatabaseOpenCallback(this)
        );
    }


    /**
     * If authInfo holds user "u1", a logout value "u1" closes the database. "u2", a non-String
     * value or a call with no session is ignored.
     */
    public final void onLogout(Object logout) {
        String currentUserId = "";
        if (authInfo != null) {
            currentUserId = authInfo.getUserId();
        }
        if (logout instanceof String && ((String) logout).equals(currentUserId)) {
            closeDatabase();
        }
    }

    public void clearLocalData() {
        deleteSharedPrefs();
        // The prefs file is deleted first. Then the SDK is told the current user id through
        // onUserChanged.
        SdkFacade.INSTANCE.onUserChanged(getContext(), UserInfoProvider.getInstance().getCurrentUserId());
    }

    public final void observeLogout() {
        LiveDataBus.getInstance().getChannel("ultra_common/logout").observeForever(logoutObserver);
    }

    public void closeDatabase() {
        if (AppUtils.isPackageNameMismatch()) {
            return;
        }

        SdkFacade.INSTANCE.logout();

        // Observers of the channel see the database as closed. Clearing authInfo stops a repeated
        // logout for the same id from closing it again.
        LiveDataBus.getInstance().getChannel("ultra_common/database_opened").postValue(false);
        authInfo = null;
    }


    public final Boolean deleteSharedPrefs() {
        Context context = AppContext.getInstance().getApplication();
        // The path is dataDir/shared_prefs/BUSP_<userId>.xml, for example BUSP_42.xml for user 42.
        // The method returns TRUE whether or not the file existed or was deleted.
        File sharedPrefsDir = new File(context.getApplicationInfo().dataDir + "/shared_prefs/" + "BUSP_" + UserInfoProvider.getInstance().getCurrentUserId() + ".xml");
        if (sharedPrefsDir.exists()) {
            sharedPrefsDir.delete();
        }
        return Boolean.TRUE;
    }
}
