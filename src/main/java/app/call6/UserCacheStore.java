/*
 * Process-wide holder for two cached user-info records, each exposed as LiveData so observers
 * learn when either one changes. Writers use the set methods, which post values, and clearUserInfo
 * posts null to both.
 */
package app.call6;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualatec.protocol.userinfo.model.UserCacheInfo;

public class UserCacheStore {
    public static UserCacheStore instance;
    public Context appContext;
    public MutableLiveData<UserCacheInfo> userInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<UserCacheInfo> secondaryUserInfoLiveData = new MutableLiveData<>();

    public UserCacheStore(Context context) {
        this.appContext = context;
    }

    /**
     * Keeps the application context rather than the one passed in, so the singleton does not keep
     * an activity alive; later calls ignore their argument.
     */
    public static synchronized UserCacheStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserCacheStore(context.getApplicationContext());
        }
        return instance;
    }

    public MutableLiveData<UserCacheInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public MutableLiveData<UserCacheInfo> getSecondaryUserInfoLiveData() {
        return secondaryUserInfoLiveData;
    }

    public void clearUserInfo() {
        setUserInfo(null);
        setSecondaryUserInfo(null);
    }

    public void setUserInfo(UserCacheInfo userCacheInfo) {
        // postValue may be called from any thread. The value reaches observers later on the main
        // thread, and if several posts happen before then, only the last is delivered.
        userInfoLiveData.postValue(userCacheInfo);
    }

    public void setSecondaryUserInfo(UserCacheInfo userCacheInfo) {
        secondaryUserInfoLiveData.postValue(userCacheInfo);
    }
}
