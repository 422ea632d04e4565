/*
 * Looks up one org member's row in the work database on the TaskExecutor and hands the caller an
 * OrgMemberInfo copy of it. init only stores the context, and tag holds the simple class name. The
 * callback is invoked from the executor task, with null when the DAO or the row is missing.
 */
package org.evsarix;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.protocol.model.OrgMemberInfo;
import com.qualatec.protocol.org.interf.IOrgMemberInfoProvider;

import callback.OrgDataCallBack;
import app.db.dao.OrgMemberDao;
import app.db.converter.WorkDatabaseManager;
import app.util5.TaskExecutor;

@Route(path = "/org_member_info/org_member_info_provider/")
public class OrgMemberInfoProvider2 implements IOrgMemberInfoProvider {

    public Context context;
    public String tag = OrgMemberInfoProvider2.class.getSimpleName();

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void getOrgMemberInfo(final String orgCode, final String userId, final OrgDataCallBack<OrgMemberInfo> callback) {
        // All the work, including the null-callback check, runs inside the task, so this method
        // returns before any lookup is done.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                OrgMemberDao orgMemberDao = WorkDatabaseManager.getInstance().getOrgMemberInfoTransactionDao();
                if (orgMemberDao == null) {
                    // Null is delivered both for a missing DAO and for a missing member, so
                    // callers cannot tell the two apart.
                    callback.onCallBack(null);
                    return;
                }
                OrgMemberInfoEntity orgMemberInfoEntity = orgMemberDao.getOrgMemberByUser(orgCode, userId);
                if (orgMemberInfoEntity == null) {
                    callback.onCallBack(null);
                    return;
                }
                // Fields are copied one by one so the database entity itself is never passed to
                // the caller.
                OrgMemberInfo orgMemberInfo = new OrgMemberInfo();
                orgMemberInfo.setMemberId(orgMemberInfoEntity.getMemberId());
                orgMemberInfo.setOrgCode(orgMemberInfoEntity.getOrgCode());
                orgMemberInfo.setActivationStatus(orgMemberInfoEntity.getActivationStatus());
                orgMemberInfo.setActivationTime(orgMemberInfoEntity.getActivationTime());
                orgMemberInfo.setCreateTime(orgMemberInfoEntity.getCreateTime());
                orgMemberInfo.setInviteUser(orgMemberInfoEntity.getInviteUser());
                orgMemberInfo.setCreateUser(orgMemberInfoEntity.getCreateUser());
                orgMemberInfo.setRole(orgMemberInfoEntity.getRole());
                orgMemberInfo.setStatus(orgMemberInfoEntity.getStatus());
                orgMemberInfo.setJoinType(orgMemberInfoEntity.getJoinType());
                orgMemberInfo.setSyncTime(orgMemberInfoEntity.getSyncTime());
                orgMemberInfo.setUpdateTime(orgMemberInfoEntity.getUpdateTime());
                orgMemberInfo.setUserId(orgMemberInfoEntity.getUserId());
                orgMemberInfo.setUpdateUser(orgMemberInfoEntity.getUpdateUser());
                callback.onCallBack(orgMemberInfo);
            }
        });
    }
}
