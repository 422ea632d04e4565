package service;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.dbentity.TranslateResult;

/**
 * What the app offers to modules that reach it only through RtcServiceLocator: image upload,
 * stored translation results, a return to the conversation screen, the remote encryption id of a
 * chat, and logout. AppServiceImpl is the app's implementation.
 */
public interface AppService {

    /** Uploads the image at uri; the LiveData carries progress and then the url or an error. */
    LiveData<Resource<String>> uploadImage(Context context, Uri uri);

    LiveData<TranslateResult> getTranslateResult(Context context, int userId);

    void saveTranslateResult(Context context, TranslateResult result);

    void openConversation();

    /** "remoteEncId;;;currentUserId" for an encrypted chat with targetId, "" when there is none. */
    @Nullable
    String getRemoteEncryptedId(Context context, String targetId);

    boolean getIsLogout();

    void logout();
}
