/*
 * Loads group details and joins a group from a QR code through GroupRepository. getGroupInfo
 * returns the repository's LiveData directly. joinGroupByQrCode routes each attempt into
 * joinGroupByQrCodeResult, so the screen observes one fixed object across repeated join attempts.
 */
package com.qualatec.im.group.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.task.GroupRepository;

public class GroupDetailViewModel extends AndroidViewModel {

    private final GroupRepository groupTask;

    public GroupDetailViewModel(@NonNull Application application) {
        super(application);
        groupTask = new GroupRepository();
    }

    public LiveData<Resource<GroupEntity>> getGroupInfo(String groupId) {
        return groupTask.refreshGroupInfo(groupId);
    }

    /**
     * Package-private; getJoinGroupByQrCodeResult returns this same object.
     */
    SingleSourceLiveData<Resource<Result<Long>>> joinGroupByQrCodeResult = new SingleSourceLiveData<>();

    public void joinGroupByQrCode(String orgCode, String groupId, long expirationTime, int reason) {
        // Arguments are passed in the repository's order: orgCode, groupId, expirationTime,
        // reason.
        joinGroupByQrCodeResult.setSource(groupTask.joinGroupByQr(orgCode,groupId, expirationTime,reason));
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public SingleSourceLiveData<Resource<Result<Long>>> getJoinGroupByQrCodeResult() {
        return joinGroupByQrCodeResult;
    }
}
