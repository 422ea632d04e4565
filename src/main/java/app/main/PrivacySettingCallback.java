/*
 * Retrofit callback for the privacy-settings request DrawerPresenter enqueues. When a response has
 * a body, data and code 0, its five values are written under separate keys in the
 * "privacy_config_cache" store. Any other response, and any failure, leaves the stored values as
 * they were.
 */
package app.main;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.privacy.PrivacySettingResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.KeyValueStore;

/**
 * 隐私设置请求回调
 */
public class PrivacySettingCallback implements Callback<Resource<PrivacySettingResult>> {

    public final DrawerPresenter drawerPresenter;
    public PrivacySettingCallback(DrawerPresenter drawerPresenter){

        this.drawerPresenter = drawerPresenter;
    }

    @Override
    public void onResponse(Call<Resource<PrivacySettingResult>> call, Response<Resource<PrivacySettingResult>> response) {
        // A missing body or missing data ends here, before the code is checked.
        if (response.body() == null || response.body().data == null) {
            return;
        }
        PrivacySettingResult privacySettingResult = response.body().data;
        // A non-zero code discards the data even when it is present.
        if (response.body().code == 0) {
            KeyValueStore.getInstance("privacy_config_cache").putInt("last_seen_status", privacySettingResult.getLastSeen());
            KeyValueStore.getInstance("privacy_config_cache").putLong("last_seen_version", privacySettingResult.getVer());
            KeyValueStore.getInstance("privacy_config_cache").putInt("read_receipt_status", privacySettingResult.getReadReceipt());
            KeyValueStore.getInstance("privacy_config_cache").putInt("waiting_room", privacySettingResult.getWaitingRoom());
            KeyValueStore.getInstance("privacy_config_cache").putInt("meeting_pwd", privacySettingResult.getMeetingPwd());
        }
    }



    /**
     * Failures are ignored; no retry is made and the cache keeps its old values.
     */
    @Override
    public void onFailure(Call<Resource<PrivacySettingResult>> call, Throwable t) {

    }

}
