/*
 * Profile service registered under an ARouter path. init creates the MessageSender, and
 * fetchProfiles then asks it for the given users' profiles, logging only the resulting status
 * code.
 */
package com.qualatec.imkit.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.protocol.profile.IProfileService;

import java.util.List;

@Route(path = "/imkit/task/profile")
public class ProfileServiceImpl implements IProfileService {

    public MessageSender profileRepository;


    @Override
    public void init(Context context) {
        profileRepository = new MessageSender(context);
    }

    /**
     * 拉取指定用户的资料信息
     */
    @Override
    public void fetchProfiles(final List<String> userIds, String orgCode) {

        // A call before init, or one with a null or empty id list, returns without fetching
        // anything.
        if (profileRepository == null) {
            Logger.get().d("ProfileServiceImpl", "please call init first");
            return;
        }
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        Logger.get().d("ProfileServiceImpl", "start fetch all user profile info");
        // Posted to the main looper because LiveData.observeForever must be called on the main
        // thread; this lets fetchProfiles be called from any thread.
        new Handler(Looper.getMainLooper()).post(() -> fetchAllUserProfiles(userIds, orgCode));
    }

    public final void fetchAllUserProfiles(List<String> userIds, String orgCode) {
        profileRepository.getUserProfilesLive(userIds, orgCode).observeForever((Resource profileResource) ->
                Logger.get().d("ProfileServiceImpl", "--fetchAllUserProfile-# result----" + profileResource.code)
        );
    }
}
