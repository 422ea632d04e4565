package com.qualatec.im.profile.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.task.MessageSender;

/**
 * The signed-in user's profile for ProfileActivity: reads it from the server (kept in the user cache) and edits its
 * name or portrait.
 */
public class UserProfileViewModel extends AndroidViewModel {
    private final MessageSender userTask;

    public UserProfileViewModel(@NonNull Application application) {
        super(application);
        userTask = new MessageSender(application);
    }

    public LiveData<Resource<ProfileInfo>> getProfile() {
        return userTask.getCurrentUserProfile();
    }

    public LiveData<Resource<ProfileInfo>> editProfile(String orgCode, String name, String portraitUri) {
        return userTask.editProfile(orgCode, name, portraitUri);
    }
}
