package repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.im.model.ModifyPasswordResult;

import api.LoginApi;
import config.ApiConstants;

/**
 * Sets or changes the signed-in user's password on the server. The caller hands over the old
 * password's digest and the new one twice, encrypted with the user's key.
 */
public class PasswordRepository {

    private LoginApi loginApi;

    private LoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = HttpClientManager.getInstance().getClient().createService(LoginApi.class);
        }
        return loginApi;
    }

    /**
     * Loading first; then success with the result (its new app token), or an error with the
     * server's code (15042 the two new passwords differ, 15043 wrong old password ...).
     */
    public LiveData<Resource<ModifyPasswordResult>> resetPassword(final String oldPwd, final String newPwd, final String confirmPwd) {
        final MediatorLiveData<Resource<ModifyPasswordResult>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading(null));
        final LiveData<Resource<Resource<ModifyPasswordResult>>> source = new NetworkOnlyResource<Resource<ModifyPasswordResult>, Resource<ModifyPasswordResult>>() {

            @NonNull
            @Override
            public LiveData<Resource<ModifyPasswordResult>> createCall() {
                return getLoginApi().resetPassword(ApiConstants.COMMON_PARAM, oldPwd, newPwd, confirmPwd);
            }

            @Override
            public Resource<ModifyPasswordResult> transformRequestType(Resource<ModifyPasswordResult> response) {
                return response;
            }
        }.asLiveData();
        result.addSource(source, (Resource<Resource<ModifyPasswordResult>> resource) -> {
            switch (resource.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    result.removeSource(source);
                    if (resource.data == null) {
                        result.setValue(Resource.success(null));
                    } else if (resource.data.code == 0) {
                        result.setValue(Resource.success(resource.data.data));
                    } else {
                        result.setValue(Resource.error(resource.data.code, resource.data.message, null));
                    }
                    break;
                default:
                    result.removeSource(source);
                    result.setValue(Resource.error(resource.code, resource.message, null));
                    break;
            }
        });
        return result;
    }
}
