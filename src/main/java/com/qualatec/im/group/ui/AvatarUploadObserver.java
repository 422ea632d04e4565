/*
 * Carries a group avatar update result into GroupSettingActivity, reading and writing its public
 * fields. On SUCCESS it sends an analytics event, shows a toast, stores and displays the new URL,
 * and asks the user-info manager to refresh the cached group through a GroupDataRefresher. LOADING
 * opens a progress dialog. Every outcome other than SUCCESS and LOADING closes that dialog and
 * hands a ShowUploadMessageRunnable to dismissLoadingDialog to show the result message.
 */
package com.qualatec.im.group.ui;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.GroupResult;

import clientholder.ServiceRegistry;

/**
 * Handles the group avatar update. Success tracks the event and updates the screen and local
 * cache, LOADING shows progress, and errors close the progress and show the message.
 */
public class AvatarUploadObserver implements Observer<Resource<GroupResult>> {
    // 用户点击了新头像上传后 成功获取新头像地址后 再手动刷新本地缓存
    public final String avatarUrl;

    public final GroupSettingActivity activity;

    public AvatarUploadObserver(GroupSettingActivity groupSettingActivity, String avatarUrl) {
        activity = groupSettingActivity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onChanged(Resource<GroupResult> resource) {
        if (resource.status == Status.SUCCESS) {
            // Capacity 3 matches the three keys. When channelId equals Consts.DefaultOrgCode,
            // is_BU is false and team_id is ""; for any other channelId, is_BU is true and team_id
            // is that id.
            ArrayMap<String, Object> temp = new ArrayMap<>(3);
            // 群组id
            temp.put("group_id", activity.groupId);
            // 是否为BU下的群组
            temp.put("is_BU", TextUtils.equals(Consts.DefaultOrgCode, activity.channelId) ? false : true);
            // 团队id
            temp.put("team_id", TextUtils.equals(Consts.DefaultOrgCode, activity.channelId) ? "" : activity.channelId);
            AnalyticsTracker.getInstance().getTracker().track("groupUpdateGroupAvatarSuccessful", temp);
            activity.showToast(R.string.toast_upload_successful_txt);

            // Keeps the activity's own copy of the URL in step with the upload, since later screen
            // logic reads activity.avatarUrl and not this observer.
            activity.avatarUrl = avatarUrl;

            activity.loadGroupAvatar(avatarUrl);

            // The refresher writes this observer's avatarUrl, plus the activity's current name,
            // type and member count, into the cached group.
            ServiceRegistry.INSTANCE.getUserInfoManager().refreshGroupCache(new GroupDataRefresher(this, activity.groupId));

            // 退出进度条 再次提示
            activity.dismissLoadingDialog(new ShowUploadMessageRunnable(this, resource));

        } else if (resource.status == Status.LOADING) {
            activity.showLoadingDialog("loading...");
        } else {
            // This branch covers ERROR and any other status that is neither SUCCESS nor LOADING.
            activity.dismissLoadingDialog(new ShowUploadMessageRunnable(this, resource));
        }

    }
}
