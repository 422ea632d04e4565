/*
 * Runs the post-response work for a group-member request on the TaskExecutor. The body is saved,
 * its version stored, and the group's members are then read back from the database and delivered
 * to the callback.
 */
package com.qualatec.imkit.task;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;

import java.util.List;

import retrofit2.Response;

import app.util5.AppInfo;

public class GroupMembersResultTask implements Runnable {

    public final GroupMembersCallback owner;

    public final Response response;

    public GroupMembersResultTask(GroupMembersCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // 保存数据
        GroupMembersCallback.persistMembers(owner, (Result) response.body());
        // Saving must come before the local query below, so the list handed to onSuccess is what
        // the database holds after this response was written.
        GroupMembersCallback.persistMembersVersion(owner, (Result) response.body(), owner.mediaSaver.versionProvider);
        List<ContactGroupMemberInfo> memberInfoList = GroupMembersCallback.fetchLocalMembers(owner);

        StringBuilder sb = new StringBuilder();
        // Each member adds its user id, group nickname and logo to one log string, with no
        // separator between members.
        if (memberInfoList.size() > 0) {
            for (ContactGroupMemberInfo contactGroupMemberInfo : memberInfoList) {
                sb.append(contactGroupMemberInfo.getUserId());
                sb.append(contactGroupMemberInfo.getGroupNickName());
                sb.append(" logo:");
                sb.append(contactGroupMemberInfo.getPortraitUri());
            }
        }
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|method|params|result", AppInfo.getAppVersionName(), "getGroupMemberInfoListCallBack", memberInfoList.size(), "result = " + sb);
        // Called from the task run by the TaskExecutor, even when the list is empty.
        owner.callback.onSuccess(memberInfoList);
    }
}
