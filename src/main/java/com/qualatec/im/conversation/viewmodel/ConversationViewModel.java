/*
 * Keeps the conversation screen's group-membership state. getGroupInfo observes a group record
 * from GroupRepository and turns each non-null update into an IsInGroupEntity posted on inGroup,
 * which getInGroup exposes. getUserInfo reads a contact profile synchronously through
 * UserRepository2.
 */
package com.qualatec.im.conversation.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.model.IsInGroupEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.UserRepository2;

public class ConversationViewModel extends AndroidViewModel {

    private LiveData<GroupEntity> groupInfo;

    private final UserRepository2 userTask;
    private final GroupRepository groupTask;

    /**
     * 是否在群聊标志
     */
    private final MediatorLiveData<IsInGroupEntity> inGroup = new MediatorLiveData<>();


    public ConversationViewModel(Application application) {
        super(application);

        Logger.get().d("ConversationViewModel 初始化 ");

        userTask = new UserRepository2(application);
        groupTask = new GroupRepository();
    }

    /**
     * 获取群组信息
     */
    public void getGroupInfo(String groupId, String ownerId) {
        // Each call replaces groupInfo, but earlier sources stay attached to inGroup, so a second
        // call for another group leaves both feeding the same LiveData.
        groupInfo = groupTask.getGroupLiveData(groupId);

        // The mediator only receives group updates while inGroup itself has an active observer.
        inGroup.addSource(groupInfo, groupEntity -> {

            // A null entity posts nothing, so observers keep the last membership state.
            if (groupEntity != null) {

                int status = groupEntity.getStatus();
                // Statuses below 3 count as still in the group: a status of 2 gives true, and 3 or
                // more gives false.
                boolean isInGroup = status < 3;

                // postValue hands the value to the main thread, so of two posts made before
                // delivery, only the later one reaches observers.
                inGroup.postValue(new IsInGroupEntity(groupId, ownerId, io.rong.imlib.model.Conversation.ConversationType.GROUP, isInGroup));
            }
        });
    }

    /**
     * @param ownerId  当前登录的用户id
     * @param targetId 单聊
     * @return 头像信息
     */
    public ProfileInfo getUserInfo(String ownerId, String targetId) {
        return userTask.getContactProfile(ownerId, targetId);
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }

    //================================================liveData=================================================================
    public MediatorLiveData<IsInGroupEntity> getInGroup() {
        return inGroup;
    }
}
