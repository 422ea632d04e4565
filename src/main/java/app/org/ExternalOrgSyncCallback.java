/*
 * Handles the response to the external-contact org list request that
 * OrgRepository.loadOrgMemberRoles starts. A successful body goes to an ExternalOrgSyncRunnable on
 * TaskExecutor's background path. That runnable calls saveResult to turn every returned org into
 * org rows and current-user member rows, then reads the local org-role list back and reports it to
 * the observer. Any other outcome goes to observer.onFailure with a numeric code. The runnable
 * reads the repository, user id and observer given to the constructor later, so they must stay
 * usable until the request finishes.
 */
package app.org;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.response.ExternalContactOrgListResponseEntity;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoRoleEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;

import java.util.ArrayList;
import java.util.List;

import org.evsarix.DataObserver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.db.dao.OrgSyncDao;
import app.db.dao.OrgMemberSyncDao;

import app.util5.TaskExecutor;

class ExternalOrgSyncCallback implements Callback<Result<List<ExternalContactOrgListResponseEntity>>> {

    /**
     * ExternalOrgSyncRunnable reads these package-private fields directly after the response
     * arrives.
     */
    final OrgRepository orgRepository;
    /**
     * Passed to replaceOrgs and to the local query after saving. It is never compared with the
     * cached current user id that the member rows use.
     */
    final String userId;
    /**
     * May be null. Every use below checks it, so a null observer only means that no one hears the
     * outcome.
     */
    final DataObserver observer;

    ExternalOrgSyncCallback(OrgRepository orgRepository, String userId,
                            DataObserver observer) {
        this.orgRepository = orgRepository;
        this.userId = userId;
        this.observer = observer;
    }

    /**
     * Static entry point so ExternalOrgSyncRunnable can reach the private saveExternalOrgs. It
     * runs on whatever thread calls it, which here is the runnable's background thread.
     */
    static void saveResult(ExternalOrgSyncCallback callback,
                           Result<List<ExternalContactOrgListResponseEntity>> result) {
        callback.saveExternalOrgs(result);
    }

    @Override
    public void onResponse(
            Call<Result<List<ExternalContactOrgListResponseEntity>>> call,
            Response<Result<List<ExternalContactOrgListResponseEntity>>> response) {
        // A null body (Retrofit gives one for non-2xx responses) and a body whose isSuccess is
        // false both end in onFailure with response.code(). That is the HTTP status, not a code
        // taken from the body.
        if (response.body() != null) {
            if (response.body().isSuccess()) {
                // The database writes happen off the callback thread. The runnable keeps the whole
                // Response and unwraps the body itself.
                TaskExecutor.getInstance().runInBackground(new ExternalOrgSyncRunnable(this, response));
            } else {
                if (observer != null) {
                    observer.onFailure(response.code());
                }
            }
        } else {
            if (observer != null) {
                observer.onFailure(response.code());
            }
        }
    }

    /**
     * Transport and processing failures that Retrofit routes here all report the fixed
     * NETWORK_ERROR code.
     */
    @Override
    public void onFailure(Call<Result<List<ExternalContactOrgListResponseEntity>>> call, Throwable t) {
        if (observer != null) {
            observer.onFailure(ErrorCode.NETWORK_ERROR.getCode());
        }
    }

    /**
     * Builds four parallel lists with one entry per returned org, in response order, and writes
     * them in two DAO calls. A null result writes nothing. An empty result still calls replaceOrgs
     * and syncMemberPartInfoRole, both with empty lists.
     */
    private void saveExternalOrgs(@NonNull Result<List<ExternalContactOrgListResponseEntity>> item) {
        if (item.getResult() != null) {
            List<ExternalContactOrgListResponseEntity> externalContactOrgListResponseEntities =
                    item.getResult();
            List<OrgUpdatePartInfoWithExternalOrg> orgUpdatePartInfoWithExternalOrgs =
                    new ArrayList<>();
            List<OrgMemberInfoEntity> orgMemberInfoEntities = new ArrayList<>();
            List<UpdateOrgMemberPartInfoRoleEntity> updateMemberPartInfo = new ArrayList<>();

            List<OrgInfoEntity> orgInfoEntities = new ArrayList<>();
            for (ExternalContactOrgListResponseEntity externalOrg : externalContactOrgListResponseEntities) {
                OrgUpdatePartInfoWithExternalOrg orgUpdatePartInfoWithExternalOrg =
                        new OrgUpdatePartInfoWithExternalOrg();
                orgUpdatePartInfoWithExternalOrg.setOrgCode(externalOrg.getOrgCode());
                orgUpdatePartInfoWithExternalOrg.setTeamName(externalOrg.getTeamName());
                orgUpdatePartInfoWithExternalOrg.setTeamLogo(externalOrg.getTeamLogo());
                orgUpdatePartInfoWithExternalOrg.setShortName(externalOrg.getShortName());
                orgUpdatePartInfoWithExternalOrg.setStatus(externalOrg.getOrgStatus());
                // External orgs get orgOwner 1 in both the partial update and the full row.
                // syncMyOrgList writes 0 for the user's own team list.
                orgUpdatePartInfoWithExternalOrg.setOrgOwner(1);
                orgUpdatePartInfoWithExternalOrgs.add(orgUpdatePartInfoWithExternalOrg);

                OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
                orgInfoEntity.setOrgCode(externalOrg.getOrgCode());
                orgInfoEntity.setOrgName(externalOrg.getTeamName());
                orgInfoEntity.setLogoUrl(externalOrg.getTeamLogo());
                orgInfoEntity.setShortName(externalOrg.getShortName());
                orgInfoEntity.setStatus(externalOrg.getOrgStatus());
                orgInfoEntity.setOrgOwner(1);
                orgInfoEntities.add(orgInfoEntity);

                OrgMemberInfoEntity orgMemberInfoEntity = new OrgMemberInfoEntity();
                // Member rows take the cached current user id, not the userId field. Both member
                // objects carry the personal external-contact role.
                String myId = UserCacheInfoManager.getInstance().getCurrentUserId();
                orgMemberInfoEntity.setUserId(myId);
                orgMemberInfoEntity.setOrgCode(externalOrg.getOrgCode());
                orgMemberInfoEntity.setRole(OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue());
                orgMemberInfoEntities.add(orgMemberInfoEntity);

                UpdateOrgMemberPartInfoRoleEntity memberPartInfoRoleEntity =
                        new UpdateOrgMemberPartInfoRoleEntity();
                memberPartInfoRoleEntity.setUserId(myId);
                memberPartInfoRoleEntity.setOrgCode(externalOrg.getOrgCode());
                memberPartInfoRoleEntity.setRole(OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue());
                updateMemberPartInfo.add(memberPartInfoRoleEntity);
            }

            // Org rows are written first, then member rows. Each DAO is skipped if the database
            // manager returns null for it, so a missing org DAO does not stop the member write.
            OrgSyncDao orgSyncDao = orgRepository.getDbManager()
                    .getOrgTransactionDao();
            if (orgSyncDao != null) {
                orgSyncDao.replaceOrgs(userId, orgInfoEntities,
                        orgUpdatePartInfoWithExternalOrgs);
            }

            OrgMemberSyncDao orgMemberSyncDao = orgRepository.getDbManager()
                    .getOrgMemberInfoTransactionDao();
            if (orgMemberSyncDao != null) {
                orgMemberSyncDao.syncMemberPartInfoRole(orgMemberInfoEntities, updateMemberPartInfo);
            }
        }
    }
}
