/*
 * Receives one page of a team member sync for one organization. On TaskExecutor it writes the
 * page's members into the user and membership tables, stores the page's version and then tells the
 * SyncResultCallback. The repository's database and version provider are the state it shares with
 * SoldeZoRepository. Paging stops on any of these: a page without a next flag, an unsuccessful
 * result, a missing result or a failure. An initial sync also clears the organization's
 * member-list initial marker on its last successful page.
 */
package soldezo;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contacts2b.contactmanager.SyncResultCallback;
import com.qualatec.contacts2b.net.response.TeamMemberResponseEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateUserWithOrgMemberSync;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;

import app.db.dao.OrgInfoDao2;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.UserTransactionDao;

import app.runtime.RuntimeStateProvider;
import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one page of a member sync. When the server reports more data, a new syncTeamMembers call
 * creates a fresh callback with the same orgCode, initial flag and SyncResultCallback, so onSuccess
 * fires once per page.
 */
public class TeamMemberCallback implements Callback<Result<TeamMemberResponseEntity>> {
    /**
     * Kept so the next page can be requested through syncTeamMembers and so the saves reach the
     * repository's database and version provider.
     */
    private final SoldeZoRepository repository;
    private final SyncResultCallback callback;
    private final String orgCode;
    /**
     * Carried unchanged into every follow-up page and checked only on the final page, where it
     * decides whether the initial marker is cleared.
     */
    private final boolean initial;

    public TeamMemberCallback(SoldeZoRepository repository, SyncResultCallback callback, String orgCode, boolean initial){
        this.repository = repository;
        this.callback = callback;
        this.orgCode = orgCode;
        this.initial = initial;
    }

    @Override
    public void onResponse(Call<Result<TeamMemberResponseEntity>> call, Response<Result<TeamMemberResponseEntity>> response) {
        // Retrofit leaves body null for non-2xx responses. Those pages are reported through
        // onFailure without a version change.
        if (response.body() != null) {
            Logger.get().d("当前网络回调 "+RuntimeStateProvider.getInstance().getCurrentState());
            // Saving, the version step and onSuccess share one Runnable on TaskExecutor, so an
            // exception in saveMembers skips both the version write and the next page request.
            TaskExecutor.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    saveMembers(response.body());
                    saveVersionAndContinue(response.body());
                    if (callback != null) {
                        callback.onSuccess(response.body());
                    }
                }
            });
        } else {
            // A bodyless page becomes an Exception carrying its HTTP status, for example HTTP 401,
            // and is reported through onFailure, so paging stops there.
            onFailure(call, new Exception("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<Result<TeamMemberResponseEntity>> call, Throwable t) {
        // Errors are delivered on TaskExecutor like successes, and no further page is requested
        // after a failure.
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(t);
                }
            }
        });
    }

    /**
     * An absent result or an empty member list writes nothing. saveVersionAndContinue still runs
     * afterwards and can store a version, request a next page or clear the initial marker.
     */
    private void saveMembers(@NonNull Result<TeamMemberResponseEntity> item) {
        TeamMemberResponseEntity result = item.getResult();
        if (result == null || result.getMemberResponseEntities() == null || result.getMemberResponseEntities().size() == 0) {
            return;
        }
        List<TeamMemberResponseEntity.MemberResponseEntity> memberResponseEntities = result.getMemberResponseEntities();


        ArrayList<UpdateOrgMemberPartInfoEntity> updateOrgMemberPartInfoEntities = new ArrayList<>();
        ArrayList<OrgMemberInfoEntity> orgMemberInfoEntityArrayList = new ArrayList<>();
        ArrayList<UpdateUserWithOrgMemberSync> updateUserWithOrgMemberSyncs = new ArrayList<>();
        ArrayList<UserInfoEntity> infoEntityArrayList = new ArrayList<>();
        // Each member yields four rows: a full membership row with its partial update, and a full
        // user row with its partial user update. Here the role comes from the response.
        for (TeamMemberResponseEntity.MemberResponseEntity memberResponseEntity : memberResponseEntities) {

            OrgMemberInfoEntity orgMemberInfoEntity = new OrgMemberInfoEntity();
            UpdateOrgMemberPartInfoEntity updateOrgMemberPartInfoEntity = new UpdateOrgMemberPartInfoEntity();
            orgMemberInfoEntity.setCreateTime(memberResponseEntity.getJoinTime());
            orgMemberInfoEntity.setUserId(memberResponseEntity.getUserId());
            orgMemberInfoEntity.setOrgCode(memberResponseEntity.getOrgCode());
            orgMemberInfoEntity.setStatus(memberResponseEntity.getStatus());
            orgMemberInfoEntity.setJoinType(memberResponseEntity.getJoinType());
            orgMemberInfoEntity.setRole(memberResponseEntity.getRole());
            // Only the full membership row records the member's version, as its update time; the
            // partial update below leaves that field out.
            orgMemberInfoEntity.setUpdateTime(memberResponseEntity.getVersion());
            orgMemberInfoEntityArrayList.add(orgMemberInfoEntity);
            updateOrgMemberPartInfoEntity.setCreateTime(memberResponseEntity.getJoinTime());
            updateOrgMemberPartInfoEntity.setUserId(memberResponseEntity.getUserId());
            updateOrgMemberPartInfoEntity.setOrgCode(memberResponseEntity.getOrgCode());
            updateOrgMemberPartInfoEntity.setStatus(memberResponseEntity.getStatus());
            updateOrgMemberPartInfoEntity.setJoinType(memberResponseEntity.getJoinType());
            updateOrgMemberPartInfoEntity.setRole(memberResponseEntity.getRole());


            updateOrgMemberPartInfoEntities.add(updateOrgMemberPartInfoEntity);
            UpdateUserWithOrgMemberSync updateUserWithOrgMemberSync = new UpdateUserWithOrgMemberSync();
            updateUserWithOrgMemberSync.setUserLogo(memberResponseEntity.getLogo());
            updateUserWithOrgMemberSync.setUserName(memberResponseEntity.getName());
            updateUserWithOrgMemberSync.setUserId(memberResponseEntity.getUserId());
            // User rows take their status from the active status, while the membership rows above
            // use the member status.
            updateUserWithOrgMemberSync.setStatus(memberResponseEntity.getActiveStatus());
            updateUserWithOrgMemberSync.setCreateTime(memberResponseEntity.getRegisterTime());
            updateUserWithOrgMemberSync.setRegion(memberResponseEntity.getRegion());
            updateUserWithOrgMemberSync.setPhoneNumber(memberResponseEntity.getMobile());
            updateUserWithOrgMemberSyncs.add(updateUserWithOrgMemberSync);
            //团队成员的基本信息需要存放入 用户信息 表格中去
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            userInfoEntity.setPortraitUri(memberResponseEntity.getLogo());
            userInfoEntity.setName(memberResponseEntity.getName());
            userInfoEntity.setUserId(memberResponseEntity.getUserId());
            userInfoEntity.setStatus(memberResponseEntity.getActiveStatus());
            userInfoEntity.setCreateTime(memberResponseEntity.getRegisterTime());
            userInfoEntity.setRegion(memberResponseEntity.getRegion());
            userInfoEntity.setPhoneNumber(memberResponseEntity.getMobile());
            infoEntityArrayList.add(userInfoEntity);
        }
        //更新数据时，将用户存入数据库
        UserTransactionDao userTransactionDao = repository.mDatabase.getUserTransactionDao();
        if (userTransactionDao != null){
            userTransactionDao.updateUsersWithOrgMemberSync(infoEntityArrayList,updateUserWithOrgMemberSyncs);
        }


        OrgMemberSyncDao orgMemberTransactionDao = repository.mDatabase.getOrgMemberInfoTransactionDao();
        if (orgMemberTransactionDao != null){
            orgMemberTransactionDao.syncMemberPartInfo(orgMemberInfoEntityArrayList,updateOrgMemberPartInfoEntities);
        }
    }

    /**
     * Stores the page's version before isSuccess is checked, so even an unsuccessful result that
     * has a body advances it. A missing result returns before anything is stored.
     */
    private void saveVersionAndContinue(Result<TeamMemberResponseEntity> item) {
        if (item.getResult() == null){
            return;
        }
        long versionAndContinue = item.getResult().getVersion();
        repository.mVersionProvider.saveOrganizationMemberListVersion(orgCode, String.valueOf(versionAndContinue));
        if (item.isSuccess()) {
            // With more data, the next request is scheduled on TaskExecutor. For example, a page
            // with version 120 is stored as "120" before syncTeamMembers is called again with the
            // same orgCode and initial flag.
            if (item.getResult().isHasNext()) {
                //还有更多数据时继续拉取下一批
                TaskExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        repository.syncTeamMembers(orgCode, initial, callback);
                    }
                });
            }else if (!item.getResult().isHasNext() && initial){
                //没有更多数据时关闭组织成员列表的初始化标记
                OrgInfoDao2 orgInfoDao = repository.mDatabase.getOrgInfoDao();
                if (orgInfoDao != null){
                    orgInfoDao.setOrgMemberListInitial(orgCode,false);
                }
            }
        }
    }
}
