/*
 * Bundles contact and organisation-member writes so that each bundle commits or rolls back as one
 * Room transaction. The update methods forward their lists, in a fixed order, to methods declared
 * by ExternalContactDao and OrgMemberDao. insertContacts runs before the external-contact update
 * call, and insertMembers runs before updateMembersWithAdd, so each update sees what the earlier
 * call wrote in the same transaction.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Transaction;

import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateExternalWithExternalListResponse;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoWithAdd;
import com.qualatec.im.db.dbentity.ExternalContactEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;

import java.util.List;

@Dao
public abstract class ContactSyncDao implements ExternalContactDao, OrgMemberDao {

    /**
     * Only forwards its arguments to updateStatus and deletes nothing itself; the annotation just
     * wraps that one call in a transaction.
     */
    @Transaction
    public void deleteByConversation(String conversationId, String fromUid, String fromDomain,
            int conversationType) {
        updateStatus(conversationId, fromUid, fromDomain, conversationType);
    }

    @Transaction
    public void updateExternalContactsWithList(List<ExternalContactEntity> contactList,
            List<UpdateExternalWithExternalListResponse> responseList) {
        insertContacts(contactList);
        updateExternalList(responseList);
    }

    @Transaction
    public void updateExternalContactsPartInfo(List<ExternalContactEntity> contactList,
            List<UpdateExternalContactPartInfoEntity> contactPartInfoList) {
        insertContacts(contactList);
        updateContactPartInfo(contactPartInfoList);
    }

    @Transaction
    public void updateExternalContactsWithAdd(List<ExternalContactEntity> contactList,
            List<UpdateExternalContactPartInfoWithAdd> contactPartInfoWithAddList) {
        insertContacts(contactList);
        updatePartInfoWithAdd(contactPartInfoWithAddList);
    }

    /**
     * Runs four writes in order: external contacts, their partial updates, org members, then their
     * updates. An exception in any step rolls back all the earlier ones.
     */
    @Transaction
    public void updateContactsAndMembers(List<ExternalContactEntity> externalContact,
            List<UpdateExternalContactPartInfoWithAdd> externalContactPartInfo,
            List<OrgMemberInfoEntity> orgMemberInfo,
            List<UpdateOrgMemberPartInfoWithAdd> orgMemberPartInfo) {
        insertContacts(externalContact);
        updatePartInfoWithAdd(externalContactPartInfo);
        insertMembers(orgMemberInfo);
        updateMembersWithAdd(orgMemberPartInfo);
    }
}
