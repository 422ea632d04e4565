/*
 * Groups organization writes into Room transactions so that each sync step commits as a whole.
 * Methods combine inserts or replaces with partial updates, and two of them set the owner of
 * existing organizations to the OTHER type before writing them back. That write changes the passed
 * or loaded entities in place.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Transaction;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;
import com.qualatec.im.db.model.type.OrgOwnerType;

import java.util.List;

@Dao
public abstract class OrgSyncDao implements OrgInfoDao2 {

    @Transaction
    public void clearOrgs() {
        // The transaction here wraps only this one call.
        markNonOwnedOrgsDeleted();
    }

    @Transaction
    public void updateOrgNames(List<OrgInfoEntity> orgInfoEntityList, List<UpdateOrgPartInfoNameEntity> partInfoNameEntityList) {
        insertOrgs(orgInfoEntityList);
        updateOrgNames(partInfoNameEntityList);
    }

    @Transaction
    public void insertOrUpdateDeleteOrgs(List<OrgInfoEntity> orgInfoEntityList,
                                         List<OrgDetailUpdateOrgPartInfo> updateOrgPartInfoList,
                                         List<OrgInfoEntity> localOwnerList) {
        // Detail updates run before the replace, so any row that replaceOrgs rewrites ends up with
        // the values from orgInfoEntityList.
        updateOrgDetails(updateOrgPartInfoList);
        replaceOrgs(orgInfoEntityList);
        List<OrgInfoEntity> updateOtherOwnerList = localOwnerList;
        // Changes the caller's own entities in place, because updateOtherOwnerList is the same
        // list as localOwnerList.
        for (OrgInfoEntity entity : updateOtherOwnerList) {
            entity.setOrgOwner(OrgOwnerType.ORG_OWNER_TYPE_OTHER.getValue());
        }
        Logger.get().d("ORG_SYNC", " --- insertOrUpdateDeleteOrgList --");
        updateOrgList(updateOtherOwnerList);
    }

    @Transaction
    public void replaceOrgs(String myUid, List<OrgInfoEntity> infos, List<OrgUpdatePartInfoWithExternalOrg> partInfoList) {
        // Orgs are marked deleted for this user before the insert, so an org also present in infos
        // is written again after it was marked.
        markOrgsDeletedForUser(myUid);
        insertOrgs(infos);
        updateOrgsWithExternal(partInfoList);
    }

    @Transaction
    public void insertOrUpdateOrgs(List<OrgInfoEntity> orgInfoEntityList, List<UpdateOrgPartInfo> updateOrgPartInfoList) {
        // updateOtherOwnerList is the same list, so the owner change below also applies to the
        // entities later passed to updateOrgEntities.
        List<OrgInfoEntity> localOwnerList = getVisibleOrgList();
        List<OrgInfoEntity> updateOtherOwnerList = localOwnerList;
        for (OrgInfoEntity entity : updateOtherOwnerList) {
            entity.setOrgOwner(OrgOwnerType.ORG_OWNER_TYPE_OTHER.getValue());
        }
        Logger.get().d("ORG_SYNC", " --- insertOrUpdateOrgList --");
        updateOrgList(updateOtherOwnerList);
        // Calls the one-list replaceOrgs, not the three-argument method of the same name above.
        replaceOrgs(orgInfoEntityList);
        updateOrgEntities(localOwnerList);
        updateOrgPartInfo(updateOrgPartInfoList);
    }
}
