/*
 * Background half of the callback team-list sync. It saves the response through
 * TeamListSyncCallback.saveTeamList, reads the joined orgs back with getJoinedOrgs, and copies
 * each one into a plain OrgInfoEntity. It then posts the resulting list to the callback via
 * TeamListSuccessRunnable and runOnMainThread. The database work stays on this runnable's thread;
 * only the delivery is posted elsewhere.
 */
package app.org;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.response.TeamListResponseEntity;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import app.util5.TaskExecutor;

class TeamListSyncRunnable implements Runnable {

    /**
     * Package-private so TeamListSuccessRunnable can reach the callback's resultCallback.
     */
    final TeamListSyncCallback callback;
    private final Response response;

    TeamListSyncRunnable(TeamListSyncCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Unchecked cast of the raw Response body. TeamListSyncCallback only schedules this
        // runnable after a non-null, successful body. An exception thrown by the save ends run
        // here, and neither a result nor an error is posted.
        TeamListSyncCallback.saveTeamList(callback, (Result<List<TeamListResponseEntity>>) response.body());
        List<OrgInfoWithCurrentUserJoinTimeRole> orgInfoWithUserRoles = TeamListSyncCallback.getJoinedOrgs(callback);
        // The copy keeps only the fields set below. Any other fields of the query row are not
        // carried into OrgInfoEntity, and the list keeps the query's order.
        ArrayList<OrgInfoEntity> orgInfos = new ArrayList<>();
        for (OrgInfoWithCurrentUserJoinTimeRole orgInfoWithUserRole : orgInfoWithUserRoles) {
            OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
            orgInfoEntity.setCreateTime(orgInfoWithUserRole.getCreateTime());
            orgInfoEntity.setCreateUser(orgInfoWithUserRole.getCreateUser());
            orgInfoEntity.setOrgCode(orgInfoWithUserRole.getOrgCode());
            orgInfoEntity.setDescription(orgInfoWithUserRole.getDescription());
            orgInfoEntity.setOrgApprove(orgInfoWithUserRole.getOrgApprove());
            orgInfoEntity.setOrgName(orgInfoWithUserRole.getOrgName());
            orgInfoEntity.setDepartmentListVersion(orgInfoWithUserRole.getDepartmentListVersion());
            orgInfoEntity.setDepartmentMemberListVersion(orgInfoWithUserRole.getDepartmentMemberListVersion());
            orgInfoEntity.setExternalContactListVersion(orgInfoWithUserRole.getExternalContactListVersion());
            orgInfoEntity.setInviteCode(orgInfoWithUserRole.getInviteCode());
            orgInfoEntity.setLogoUrl(orgInfoWithUserRole.getLogoUrl());
            orgInfoEntity.setMemberCount(orgInfoWithUserRole.getMemberCount());
            orgInfoEntity.setOrderNumber(orgInfoWithUserRole.getOrderNumber());
            orgInfoEntity.setVersion(orgInfoWithUserRole.getVersion());
            orgInfoEntity.setStatus(orgInfoWithUserRole.getStatus());
            orgInfoEntity.setQrcodeUri(orgInfoWithUserRole.getQrcodeUri());
            orgInfoEntity.setOrgOwner(orgInfoWithUserRole.getOrgOwner());
            orgInfoEntity.setUpdateTime(orgInfoWithUserRole.getUpdateTime());
            orgInfoEntity.setUpdateUser(orgInfoWithUserRole.getUpdateUser());
            orgInfoEntity.setShortName(orgInfoWithUserRole.getShortName());
            orgInfoEntity.setInviteCodeExpirationTime(orgInfoWithUserRole.getInviteCodeExpirationTime());
            orgInfoEntity.setQrcodeUriExpirationTime(orgInfoWithUserRole.getQrcodeUriExpirationTime());
            orgInfoEntity.setOrgMemberListInitial(orgInfoWithUserRole.isOrgMemberListInitial());
            orgInfoEntity.setOrgDepartmentMemberListInitial(orgInfoWithUserRole.isOrgDepartmentMemberListInitial());
            orgInfoEntity.setMemberListVersion(orgInfoWithUserRole.getMemberListVersion());
            orgInfos.add(orgInfoEntity);
        }
        // Delivery happens even when the save wrote nothing, as for an empty team list, so the
        // callback then receives the stored rows or an empty list.
        TaskExecutor.getInstance().runOnMainThread(new TeamListSuccessRunnable(this, orgInfos));
    }
}
