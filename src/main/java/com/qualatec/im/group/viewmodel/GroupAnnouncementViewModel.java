/*
 * Passes group announcement reads, saves and status updates straight to GroupRepository, with the
 * caller's arguments and no state of its own.
 */
package com.qualatec.im.group.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;
import com.qualatec.imkit.task.GroupRepository;

public class GroupAnnouncementViewModel extends AndroidViewModel {

    private final GroupRepository groupTask;

    public GroupAnnouncementViewModel(@NonNull Application application) {
        super(application);
        groupTask = new GroupRepository();
    }

    public LiveData<Resource<GroupAnnouncementEntity>> getGroupAnnouncement(String groupId, String orgCode) {
        return groupTask.fetchGroupAnnouncement(groupId,orgCode);
    }

    public LiveData<Resource<Result<Void>>> saveGroupAnnouncement(String groupId, String orgCode, String content) {
        return groupTask.editGroupAnnouncement2(groupId,orgCode, content);
    }
    public void updateGroupAnnouncementStatus(String groupId, int unRead) {
         // Nothing is returned, so callers cannot observe whether the update succeeded.
         groupTask.updateGroupFlag(groupId, unRead);
    }
}
