/*
 * Implements AppService by forwarding each call to an app-wide helper: media upload, translate
 * results in the work database, activity navigation, encrypted-session lookup and logout. It keeps
 * no state of its own.
 */
package app.provider;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.dbentity.TranslateResult;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.stream.UploadMediaType;

import stack.ActivityStack;
import app.db.converter.WorkDatabaseManager;
import app.encryption.EncryptionManager;
import app.logout.LogoutManager;
import upload.MediaUploader;
import service.AppService;

public class AppServiceImpl implements AppService {

    @Override
    public LiveData<Resource<String>> uploadImage(Context context, Uri uri) {
        // A fresh uploader is made for each call, and context is not used.
        MediaUploader mediaUploader = new MediaUploader();
        return mediaUploader.upload(uri, UploadMediaType.IMAGE);
    }

    @Override
    public LiveData<TranslateResult> getTranslateResult(Context context, int userId) {
        // The userId argument is passed as the key to observeByMessageId.
        return WorkDatabaseManager.getInstance().getTranslateSettingDao().observeByMessageId(userId);
    }

    @Override
    public void saveTranslateResult(Context context, TranslateResult result) {
        WorkDatabaseManager.getInstance().getTranslateSettingDao().insert(result);
    }

    @Override
    public void openConversation() {
        // Resolves the activity class registered under this route path, then returns the activity
        // stack to that class.
        Class clazz = BeemRouterUtils.getClassByPath("/restructure/conversation/conversation_activity");
        ActivityStack.getInstance().returnToActivity(clazz);
    }

    @Override
    @Nullable
    public String getRemoteEncryptedId(Context context, String targetId) {
        RCEncryptedSession rcEncryptedSession = EncryptionManager.getInstance().getEncryptedSession(targetId);
        // When targetId has no encrypted session, the result is an empty string rather than null.
        if (rcEncryptedSession == null) return "";

        String remoteEncryptedId = rcEncryptedSession.getRemoteEncId();
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        // Joins both ids with ";;;", so "abc" and "42" give "abc;;;42".
        return remoteEncryptedId + ";;;" + currentUserId;
    }

    @Override
    public boolean getIsLogout() {
        return LogoutManager.getInstance().isLoggingOut();
    }

    @Override
    public void logout() {
        Logger.get().d("登出 + IMService logout() ");
        // LogoutManager runs first, and only then is TRUE posted on "app_logout", so observers get
        // the event after logout has begun.
        LogoutManager.getInstance().logout();
        bus.LiveDataBus.get().with("app_logout").post(Boolean.TRUE);
    }
}
