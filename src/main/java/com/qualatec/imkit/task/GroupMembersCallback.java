/*
 * Handles the group-member list response for one group. A successful body goes to
 * GroupMembersResultTask on the TaskExecutor, which writes the members to the database, stores the
 * list version, reads the group's members back and reports them. That task reaches the private
 * query and save steps through the static helpers, and all database access goes through the
 * GroupRepository's dbManager. Transport failures and unsuccessful bodies are reported at once
 * through onError.
 */
package com.qualatec.imkit.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.update.UpdateUserWithGroupMemberEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.imkit.model.GroupMemberInfoResult;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.db.dao.GroupDao;
import app.db.dao.GroupMemberDao;
import app.db.dao.UserInfoDao;

import app.util5.PinyinMatcher;
import app.util5.TaskExecutor;

public class GroupMembersCallback implements Callback<Result<GroupMemberInfoResult>> {
    public final GroupRepository mediaSaver;
    public final INetWorkDataCallBack callback;

    /**
     * The group whose members are saved, versioned and queried; it is fixed for the life of this
     * callback.
     */
    public final String groupId;

    public GroupMembersCallback(GroupRepository owner, INetWorkDataCallBack callback, String groupId) {
        this.mediaSaver = owner;
        this.callback = callback;
        this.groupId = groupId;
    }


    /**
     * A transport failure carries no HTTP status, so -1 and the generic API error message are
     * reported.
     */
    @Override
    public void onFailure(Call<Result<GroupMemberInfoResult>> call, Throwable t) {
        callback.onError(-1, ErrorCode.API_ERR_OTHER.getMessage());
    }

    @Override
    public void onResponse(Call<Result<GroupMemberInfoResult>> call, Response<Result<GroupMemberInfoResult>> response) {
        // The response needs both a body and its success flag. Otherwise the HTTP status code and
        // message go to onError; for example, a 200 reply whose body is not successful reports
        // code 200.
        if (response.body() != null && response.body().isSuccess()) {
            TaskExecutor.getInstance().execute(new GroupMembersResultTask(GroupMembersCallback.this, response));
        } else {
            callback.onError(response.code(), response.message());
        }
    }

    @NonNull
    private List<ContactGroupMemberInfo> queryLocalMembers() {
        GroupMemberDao groupMemberInfoDao = mediaSaver.dbManager.getGroupMemberDao();
        // Without a group-member DAO an empty list is returned, so the caller gets an empty list
        // rather than null in that case.
        if (groupMemberInfoDao != null) {
            // 从 DB 中拿
            return groupMemberInfoDao.getGroupMemberList(groupId);
        } else {
            return Collections.emptyList();
        }
    }

    /*
    保存联系人成员信息到DB
    */
    private void saveMembersToDb(@NonNull Result<GroupMemberInfoResult> data) {
        // 保存数据
        if (data.getResult() == null) {
            return;
        }
        GroupMemberDao groupMemberInfoDao = mediaSaver.dbManager.getGroupMemberDao();
        GroupDao groupMessageDao = mediaSaver.dbManager.getGroupMessageDao();
        UserInfoDao userInfoDao = mediaSaver.dbManager.getUserDao();
        GroupMemberInfoResult result = data.getResult();
        List<GroupMemberInfoResult.MembersBean> members = result.getMembers();

        List<GroupMemberInfoEntity> memberInfos = new ArrayList<>();
        List<UpdateUserWithGroupMemberEntity> userInfoList = new ArrayList<>();

        List<UserInfoEntity> infos = new ArrayList<>();

        Logger.get().d("执行处理成员数据的时间  -------  ");
        // An empty or missing member list skips every write, including the group's member-list
        // version below.
        if (members != null && members.size() != 0) {
            for (GroupMemberInfoResult.MembersBean mb : members) {
                String logo = mb.getLogo();
                UserInfoEntity userInfoInstance = new UserInfoEntity();
                // The display name falls back to the alias when the name is empty. This one value
                // becomes the user name, the alias, the group nickname and the source of the
                // pinyin keys; for example, name "" and alias "Ann" store "Ann" in all four.
                String userName = TextUtils.isEmpty(mb.getName()) ? mb.getAlias() : mb.getName();
                userInfoInstance.setName(userName);
                userInfoInstance.setUserId(mb.getUid());
                userInfoInstance.setPortraitUri(logo);
                infos.add(userInfoInstance);

                UpdateUserWithGroupMemberEntity userInfo = new UpdateUserWithGroupMemberEntity();
                userInfo.setUserId(mb.getUid());
                userInfo.setName(userName);
                userInfo.setPortraitUri(logo);
                userInfo.setAlias(userName);
                userInfoList.add(userInfo);

                GroupMemberInfoEntity memberInfo = new GroupMemberInfoEntity();
                memberInfo.setGroupId(groupId);
                memberInfo.setNickName(userName);
                memberInfo.setNickNameSpelling(PinyinMatcher.buildPinyinKeys(userName));
                memberInfo.setUserId(mb.getUid());
                memberInfo.setRole(mb.getRole());
                memberInfo.setStatus(mb.getStatus());
                memberInfo.setCreateTime(mb.getCrtTime());
                memberInfo.setInviterId(mb.getInviter());

                memberInfo.setOriginOrgCode(mb.getOriginOrgCode());
                memberInfos.add(memberInfo);
            }
            // Each DAO is checked on its own, so a missing one only skips its own write while the
            // others still run.
            if (groupMemberInfoDao != null) {
                Logger.get().d("执行插入群组成员数据的时间  -------  ");
                groupMemberInfoDao.insertMembers(memberInfos);
            }
            if (userInfoDao != null) {
                Logger.get().d("执行插入用户成员数据的时间  -------  ");
                // Users are inserted first and then updated from the group-member fields built in
                // the loop.
                userInfoDao.insertUserInfos(infos);
                // 更新群成员信息
                userInfoDao.updateUsersWithGroupMember(userInfoList);
                Logger.get().d("执行更新用户成员数据的时间  -------  ");
            }

            // 更新group表中的成员版本
            long memberVersion = result.getVersion();
            // A return of -1 means no group row took the version, so a group row holding only the
            // id is inserted; the member-list version is not set on that new row.
            int update = groupMessageDao.updateMemberListVersion(groupId, memberVersion);
            if (update == -1) {
                GroupEntity temp = new GroupEntity();
                temp.setId(groupId);
                groupMessageDao.insert(temp);
            }
        }

    }

    /**
     * Stores the response version in the version provider, separately from the group table column
     * written in saveMembersToDb. A body without a result stores nothing.
     */
    public final void saveMembersVersion(final Result<GroupMemberInfoResult> data, NetworkDataVersionProvider owner) {
        if (data.getResult() != null) {
            owner.saveGroupMembersListVersion(groupId, data.getResult().getVersion());
        }
    }



    /**
     * These static bridges let GroupMembersResultTask reach the private query and save steps. They
     * take raw types, so the generic casts happen here unchecked.
     */
    public static List fetchLocalMembers(GroupMembersCallback callback) {
        return callback.queryLocalMembers();
    }

    public static void persistMembers(GroupMembersCallback callback, Result data) {
        callback.saveMembersToDb(data);
    }

    public static void persistMembersVersion(GroupMembersCallback callback, Result data, NetworkDataVersionProvider owner) {
        callback.saveMembersVersion(data, owner);
    }
}
