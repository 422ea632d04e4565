/*
 * Receives the group-info HTTP result. Any response with a body goes to a SaveResultTask on the
 * shared TaskExecutor, which does the saving and success reporting. Transport failures and
 * responses without a body go straight to the callback's onError.
 */
package com.qualatec.imkit.task;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.GroupNetworkEntity;
import com.qualatec.protocol.userinfo.interf.INetCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.TaskExecutor;

public class GroupInfoCallback implements Callback<Result<GroupNetworkEntity>> {

    /**
     * Read later by SaveResultTask for its versionProvider when the group version is saved.
     */
    public final GroupRepository mediaSaver;

    public final INetCallBack callback;

    public GroupInfoCallback(GroupRepository owner, INetCallBack callback) {
        this.mediaSaver = owner;
        this.callback = callback;
    }

    /**
     * On a transport failure, a null callback means nobody is notified.
     */
    @Override
    public void onFailure(Call<Result<GroupNetworkEntity>> call, Throwable t) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onResponse(Call<Result<GroupNetworkEntity>> call, Response<Result<GroupNetworkEntity>> response) {
        // A null body, for example from a non-2xx response, is reported to the caller through
        // onError.
        if (response.body() != null) {
            TaskExecutor.getInstance().execute(new SaveResultTask(GroupInfoCallback.this, response));
        } else if (callback != null) {
            callback.onError();
        }
    }
}
