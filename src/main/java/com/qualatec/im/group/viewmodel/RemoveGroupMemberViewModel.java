package com.qualatec.im.group.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.imkit.task.GroupRepository;

import java.util.List;

/**
 * Nothing is cached here. Each removeMembers call returns the repository's LiveData for a separate
 * request.
 */
public class RemoveGroupMemberViewModel extends AndroidViewModel {
    private GroupRepository mGroupTask;

    /**
     * Constructor.
     *
     * @param application The application associated with this ViewModel.
     */
    public RemoveGroupMemberViewModel(@NonNull Application application) {
        super(application);

        mGroupTask = new GroupRepository();
    }

    public LiveData<Resource<Result>> removeMembers(String groupId, List<String> userIdList){
        return mGroupTask.kickGroupMembers(groupId, userIdList);
    }

    /** The group's member count when a removal is asked for, recorded by the settings screen. */
    private int membersCount;

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }
}
