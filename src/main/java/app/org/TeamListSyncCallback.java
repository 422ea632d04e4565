/*
 * Retrofit callback for OrgRepository.syncOrgListWithCallback. A successful body goes to a
 * TeamListSyncRunnable on a background task. That runnable calls saveTeamList to upsert the orgs
 * and the current user's membership, calls getJoinedOrgs to read them back, and posts the copied
 * list to resultCallback. HTTP and network failures go to resultCallback.onError instead. The
 * static helpers exist so the runnable can reach the private save and query methods.
 */
package app.org;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.response.TeamListResponseEntity;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.db.dao.OrgSyncDao;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.OrgInfoDao2;

import app.util5.TaskExecutor;

import org.evsarix.ResultCallback2;

public class TeamListSyncCallback implements Callback<Result<List<TeamListResponseEntity>>> {

    private final OrgRepository orgRepository;
    /**
     * Package-private so TeamListSuccessRunnable can reach it through the runnable. It may be
     * null, in which case every outcome is dropped.
     */
    final ResultCallback2 resultCallback;

    TeamListSyncCallback(OrgRepository orgRepository, ResultCallback2 callback) {
        this.orgRepository = orgRepository;
        this.resultCallback = callback;
    }

    @Override
    public void onResponse(Call<Result<List<TeamListResponseEntity>>> call, Response<Result<List<TeamListResponseEntity>>> response) {
        // Both a null body and an unsuccessful one report the HTTP status and message from the
        // Response, not values from the body.
        if (response.body() != null) {
            if (response.body().isSuccess()) {
                TaskExecutor.getInstance().runInBackground(new TeamListSyncRunnable(this, response));
            } else if (resultCallback != null) {
                resultCallback.onError(response.code(), response.message());
            }
        } else if (resultCallback != null) {
            resultCallback.onError(response.code(), response.message());
        }
    }

    /**
     * Transport failures report the fixed code -3 with the NETWORK_ERROR message.
     */
    @Override
    public void onFailure(Call<Result<List<TeamListResponseEntity>>> call, Throwable t) {
        if (resultCallback != null) {
            resultCallback.onError(-3, ErrorCode.NETWORK_ERROR.getMessage());
        }
    }

    /**
     * A null or empty result returns at once, so unlike syncMyOrgList an empty team list clears
     * nothing, and the runnable still reads and delivers whatever is stored. Otherwise the orgs
     * and memberships are built per team and written in two DAO calls, each skipped if its DAO is
     * missing.
     */
    private void saveTeamListResult(@NonNull Result<List<TeamListResponseEntity>> item) {
        if (item.getResult() == null || item.getResult().size() == 0) {
            return;
        }

        List<TeamListResponseEntity> teamListResponseEntityList = item.getResult();
        List<UpdateOrgPartInfo> updateOrgPartInfos = new ArrayList<>();
        List<OrgMemberInfoEntity> members = new ArrayList<>();
        List<UpdateOrgMemberJoinTimeRoleEntity> updateJoinTimeRoles = new ArrayList<>();
        List<OrgInfoEntity> orgInfoEntities = new ArrayList<>();

        // Read once before the loop, so every membership row belongs to the cached current user.
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        for (TeamListResponseEntity teamListResponseEntity : teamListResponseEntityList) {

            UpdateOrgPartInfo updateOrgPartInfo = new UpdateOrgPartInfo();
            updateOrgPartInfo.setDescription(teamListResponseEntity.getDescription());
            updateOrgPartInfo.setCreateTime(teamListResponseEntity.getCreateTime());
            updateOrgPartInfo.setStatus(teamListResponseEntity.getStatus());
            updateOrgPartInfo.setOrgCode(teamListResponseEntity.getOrgCode());
            updateOrgPartInfo.setOrgName(teamListResponseEntity.getOrgName());
            updateOrgPartInfo.setLogo(teamListResponseEntity.getLogo());
            updateOrgPartInfo.setOrderNumber(teamListResponseEntity.getOrderNumber());
            updateOrgPartInfo.setShortName(teamListResponseEntity.getShortName());
            updateOrgPartInfo.setVersion(teamListResponseEntity.getVersion());
            updateOrgPartInfo.setOrgApprove(String.valueOf(teamListResponseEntity.getIsNeedApprove()));
            updateOrgPartInfos.add(updateOrgPartInfo);

            OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
            orgInfoEntity.setDescription(teamListResponseEntity.getDescription());
            // createTime is parsed outside any try block. A non-numeric value throws
            // NumberFormatException out of the save before any write.
            orgInfoEntity.setCreateTime(Long.parseLong(teamListResponseEntity.getCreateTime()));
            orgInfoEntity.setStatus(teamListResponseEntity.getStatus());
            orgInfoEntity.setOrgCode(teamListResponseEntity.getOrgCode());
            orgInfoEntity.setOrgName(teamListResponseEntity.getOrgName());
            orgInfoEntity.setLogoUrl(teamListResponseEntity.getLogo());
            orgInfoEntity.setOrderNumber(teamListResponseEntity.getOrderNumber());
            orgInfoEntity.setShortName(teamListResponseEntity.getShortName());
            orgInfoEntity.setVersion(teamListResponseEntity.getVersion());
            orgInfoEntity.setOrgApprove(String.valueOf(teamListResponseEntity.getIsNeedApprove()));
            orgInfoEntities.add(orgInfoEntity);

            OrgMemberInfoEntity members1 = new OrgMemberInfoEntity();
            members1.setOrgCode(teamListResponseEntity.getOrgCode());
            members1.setUserId(currentUserId);
            // Join time is parsed before role, so a bad join time also leaves the role unset,
            // though the row is still added. Example: joinTime "x" with role "3" gives a row with
            // neither value set.
            try {
                members1.setCreateTime(Long.parseLong(teamListResponseEntity.getJoinTime()));
                members1.setRole(Integer.parseInt(teamListResponseEntity.getRole()));
            } catch (Exception e) {
                Logger.get().e(OrgRepository.getTag(),
                        "OrgSyncTask2B saveCallResult exception "
                                + teamListResponseEntity.getJoinTime());
            }
            members.add(members1);

            UpdateOrgMemberJoinTimeRoleEntity updateOrgMemberJoinTimeRoleEntity =
                    new UpdateOrgMemberJoinTimeRoleEntity();
            updateOrgMemberJoinTimeRoleEntity.setUserId(currentUserId);
            updateOrgMemberJoinTimeRoleEntity.setOrgCode(teamListResponseEntity.getOrgCode());
            // Here the order is reversed: role comes first, so a bad role leaves the create time
            // unset, while a bad join time still keeps the role. After a parse error the two
            // member objects for one team can therefore differ.
            try {
                updateOrgMemberJoinTimeRoleEntity.setRole(Integer.parseInt(teamListResponseEntity.getRole()));
                updateOrgMemberJoinTimeRoleEntity.setCreateTime(Long.parseLong(teamListResponseEntity.getJoinTime()));
            } catch (Exception e) {
                Logger.get().e(OrgRepository.getTag(),
                        "OrgSyncTask2B saveCallResult exception "
                                + teamListResponseEntity.getJoinTime());
            }
            updateJoinTimeRoles.add(updateOrgMemberJoinTimeRoleEntity);
        }

        OrgSyncDao orgSyncDao = orgRepository.getDbManager().getOrgTransactionDao();
        if (orgSyncDao != null) {
            orgSyncDao.insertOrUpdateOrgs(orgInfoEntities, updateOrgPartInfos);
        }

        OrgMemberSyncDao orgMemberInfoTransactionDao = orgRepository.getDbManager()
                .getOrgMemberInfoTransactionDao();
        if (orgMemberInfoTransactionDao != null) {
            orgMemberInfoTransactionDao.syncMemberJoinTimeRole(members, updateJoinTimeRoles);
        }
    }

    /**
     * Static access to the private save for TeamListSyncRunnable.
     */
    static void saveTeamList(TeamListSyncCallback callback,
                             Result<List<TeamListResponseEntity>> result) {
        callback.saveTeamListResult(result);
    }

    /**
     * Raw List return. The runnable treats the elements as OrgInfoWithCurrentUserJoinTimeRole.
     */
    static List getJoinedOrgs(TeamListSyncCallback callback) {
        return callback.queryJoinedOrgs();
    }

    /**
     * Reads the visible orgs with the cached current user's join time, or returns an empty list
     * when the DAO is missing.
     */
    private List<OrgInfoWithCurrentUserJoinTimeRole> queryJoinedOrgs() {
        OrgInfoDao2 orgInfoDao = orgRepository.getDbManager()
                .getOrgInfoDao();
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (orgInfoDao != null) {
            return orgInfoDao.getVisibleOrgsWithJoinTime(currentUserId);
        }
        return new ArrayList<>();
    }
}
