/*
 * Finishes a group-info response on the TaskExecutor. When there is a callback and a non-null
 * result, it asks the callback to save the data, reports success, and then saves the version using
 * the GroupRepository's versionProvider.
 */
package com.qualatec.imkit.task;

import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.Response;

public class SaveResultTask implements Runnable {

    public final GroupInfoCallback owner;

    public final Response response;

    public SaveResultTask(GroupInfoCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (owner.callback == null) {
            return;
        }
        Result resultBean = (Result) response.body();
        if (resultBean == null) {
            return;
        }
        // A body without a result returns silently, so the callback then gets neither success nor
        // error.
        if (resultBean.getResult() == null) {
            return;
        }
        owner.callback.onSaveData(resultBean);
        owner.callback.onSuccess(resultBean);
        GroupInfoCallback callback = owner;
        callback.callback.onSaveVersion(resultBean, callback.mediaSaver.versionProvider);
    }
}
