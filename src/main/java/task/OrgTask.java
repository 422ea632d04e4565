package task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.imkit.api.UserService;

import config.ApiConstants;

/**
 * The organisation call of the team view models: joining a team by the code of its QR invitation.
 */
public class OrgTask {

    private final UserService service;

    public OrgTask(Context context) {
        service = HttpClientManager.getInstance().getClient().createService(UserService.class);
    }

    /**
     * Joins the team orgCode, invited by inviter, with the invitation's time stamp (UserService.joinOrgByQrCode); the
     * server's answer as it comes.
     */
    public LiveData<Resource<Result>> joinOrg(String orgCode, String inviter, long time) {
        return new NetworkOnlyResource<Result, Result>() {
            @NonNull
            @Override
            public LiveData<Result> createCall() {
                return service.joinOrgByQrCode(ApiConstants.APP_KEY, orgCode, inviter, time, orgCode);
            }

            @Override
            public Result transformRequestType(Result response) {
                return response;
            }
        }.asLiveData();
    }
}
