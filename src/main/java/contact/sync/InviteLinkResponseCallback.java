/*
 * Handles the Retrofit reply to an invite-link request started by UserInfoRepository. When the
 * body carries data, the data is written to SharedPreferences as JSON under uid followed by source
 * and then passed to onSuccess. A missing body or missing data reports error code 0 with an empty
 * message, and a transport failure reports code 0 with the throwable's text. Each callback use
 * checks for null first, so the cache is still written when no callback was given.
 */
package contact.sync;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.qualatec.baselib.model.Resource;
import com.qualatec.protocol.userinfo.interf.IInviteLinkCallback;
import com.qualatec.protocol.userinfo.responose.InviteLinkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteLinkResponseCallback implements Callback<Resource<InviteLinkResponse>> {
    private final SharedPreferences sharedPreferences;
    private final String uid;
    private final String source;
    private final IInviteLinkCallback callBack;
    private final UserInfoRepository repository;

    public InviteLinkResponseCallback(UserInfoRepository repository, SharedPreferences sharedPreferences,
                                      String uid, String source, IInviteLinkCallback callBack) {
        this.repository = repository;
        this.sharedPreferences = sharedPreferences;
        this.uid = uid;
        this.source = source;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(@NonNull Call<Resource<InviteLinkResponse>> call, @NonNull Response<Resource<InviteLinkResponse>> response) {
        if (response.body() != null) {
            InviteLinkResponse data = response.body().data;
            if (data != null) {
                // apply updates the cache entry before onSuccess runs. The key matches the one
                // loadInviteLink reads: uid "a1" and source "qr" give "a1qr".
                sharedPreferences.edit().putString(uid + source, data.toJson()).apply();
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            } else {
                if (callBack != null) {
                    // A body without data is reported the same way as a missing body, with code 0
                    // and an empty message.
                    callBack.onError(0, "");
                }
            }
        } else {
            if (callBack != null) {
                callBack.onError(0, "");
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<Resource<InviteLinkResponse>> call, @NonNull Throwable t) {
        if (callBack != null) {
            // The throwable's toString, which is its class name plus any message, becomes the
            // error text.
            callBack.onError(0, t.toString());
        }
    }
}
