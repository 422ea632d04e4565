package com.qualatec.im.privacy.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.task.MessageSender;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IBlockListCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The block list screen's data: the blocked user ids from the server, then their profiles from
 * the database.
 */
public class BlockListViewModel extends AndroidViewModel {

    private final MutableLiveData<List<String>> blockUserIds = new MutableLiveData<>();
    private final MessageSender userTask;

    public BlockListViewModel(@NonNull Application application) {
        super(application);
        userTask = new MessageSender(application);
    }

    public LiveData<List<String>> getBlockUserIds() {
        return blockUserIds;
    }

    /**
     * Fetches the blocked ids and posts them (an empty list when there are none). On an error
     * nothing is posted.
     */
    public void requestBlockList() {
        UserInfoProvider.getInstance().getBlockList(new IBlockListCallback() {
            @Override
            public void onSuccess(String[] userIdsArr) {
                blockUserIds.postValue(userIdsArr == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(userIdsArr)));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    public LiveData<List<ProfileInfo>> requestBlockUserListFromDb(List<String> userIds) {
        LiveData<List<ProfileInfo>> profiles = userTask.getUsersLive(userIds);
        return profiles != null ? profiles : new MutableLiveData<>();
    }
}
