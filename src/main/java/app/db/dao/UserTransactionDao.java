/*
 * Groups calls to the user and org DAO interfaces it implements into Room transactions, so the
 * writes in each method land together or, if one throws, none of them do. Most write methods first
 * insert rows and then apply a list of partial updates. resetStrangers and handleUserCancellation
 * chain several user and contact writes. Room generates the abstract query methods, and these
 * concrete methods only call them.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Transaction;

import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoWithContactBook;
import com.qualatec.im.db.action.update.UpdateContactUserStrangerEntity;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.action.update.UpdateUserInfoForOrgMember;
import com.qualatec.im.db.action.update.UpdateUserWithExternalContactListResponse;
import com.qualatec.im.db.action.update.UpdateUserWithExternalSync;
import com.qualatec.im.db.action.update.UpdateUserWithOrgMemberSync;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.im.db.model.type.UserStrangerType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// 用户相关的事务类
@Dao
public abstract class UserTransactionDao implements UserInfoDao, OrgInfoDao2 {
    @Transaction
    public List<DbUser> getDbUsers(List<String> uidList, String orgCode) {
        return getDbUsersByIds(uidList, orgCode);
    }

    @Transaction
    public List<User> getUsers(List<String> uidList) {
        return getUsersByIds(uidList);
    }

    //更新联系人
    @Transaction
    public void updateContactsWithBook(Collection<ContactUserInfoEntity> contactUserInfoEntityList,
                                       ArrayList<UpdateContactUserPartInfoWithContactBook> updateContactUserPartInfoWithContactBooks) {
        // Inserting first means the partial update that follows can reach rows that did not exist
        // before this call.
        insertContactUsers(contactUserInfoEntityList);
        updateContactPartInfo(updateContactUserPartInfoWithContactBooks);
    }


    //外部联系人的同步
    @Transaction
    public void updateUsersWithExternalSync(List<UserInfoEntity> insertList,
                                            List<UpdateUserWithExternalSync> updateList) {
        insertUserInfos(insertList);
        // Calls the one-argument overload from UserInfoDao, not this method.
        updateUsersWithExternalSync(updateList);
    }

    @Transaction
    public void updateUsersForOrgMember(List<UserInfoEntity> userInfoEntityList,
                                        List<UpdateUserInfoForOrgMember> updateUserInfoForOrgMemberList) {
        insertUserInfos(userInfoEntityList);
        updateUsersForOrgMember(updateUserInfoForOrgMemberList);
    }

    //外部联系人列表
    @Transaction
    public void updateUsersWithExternalContactList(List<UserInfoEntity> insertList,
                                                   List<UpdateUserWithExternalContactListResponse> listResponses) {
        insertUserInfos(insertList);
        updateUsersWithExternalContactList(listResponses);
    }

    @Transaction
    public void updateUsersWithOrgMemberSync(List<UserInfoEntity> memberList, List<UpdateUserWithOrgMemberSync> syncList) {
        insertUserInfos(memberList);
        updateUsersWithOrgMemberSync(syncList);
    }

    @Transaction
    public void updateUserInfo(UserInfoEntity insert, UpdateUserInfo update) {
        insertUserInfo(insert);
        // Calls the single-update overload; the entity insert must come first for the same reason
        // as in the list variants.
        updateUserInfo(update);
    }

    @Transaction
    public void updateUsersInfo(List<UserInfoEntity> insert, List<UpdateUserInfo> update) {
        insertUserInfos(insert);
        updateUserInfoList(update);
    }

    @Transaction
    public List<ContactAndOrgUserInfo> getContactAndOrgUsers(String key) {
        return searchContactAndOrgUsers(key);
    }

    //重置联系人的陌生人状态
    @Transaction
    public int resetStrangers() {
        // For each contact user, this builds an update setting stranger to 0 and a user row that
        // holds only the id and stranger 0.
        ArrayList<UpdateContactUserStrangerEntity> strangerList = new ArrayList<>();
        ArrayList<UserInfoEntity> userList = new ArrayList<>();
        for (ContactUserInfoEntity contact : getAllContactUsers()) {
            UpdateContactUserStrangerEntity stranger = new UpdateContactUserStrangerEntity();
            stranger.setStranger(0);
            stranger.setUserId(contact.getUserId());
            strangerList.add(stranger);
            UserInfoEntity user = new UserInfoEntity();
            user.setUserId(contact.getUserId());
            user.setStranger(0);
            userList.add(user);
        }
        // The stub user rows are written before the blanket reset, so the reset also reaches them.
        // The method returns the count of contact rows updated.
        insertUserInfos(userList);
        setAllUsersNotStranger();
        return updateContactUserStrangers(strangerList);
    }


    @Transaction
    public void updateStrangerAndStatus(List<UpdateContactUserStrangerEntity> strangerList,
                                                   List<UpdateContactUserAccountStatusEntity> statusList) {
        updateContactUserStrangers(strangerList);
        updateContactAccountStatuses(statusList);
    }

    @Transaction
    public void updateContactsAndUsers(List<ContactUserInfoEntity> updateContactUserInfoList,
                                       List<UserInfoEntity> updateUserInfoEntities,
                                       List<UpdateUserInfo> update) {
        // updateUsersInfo is this class's own transactional method. Called here, it joins the
        // outer transaction, so all three writes commit together.
        updateContactUsersBatch(updateContactUserInfoList);
        updateUsersInfo(updateUserInfoEntities, update);
    }

    @Transaction
    public void handleUserCancellation(String uid, int userStatus) {
        // Any other status value leaves everything unchanged.
        if(userStatus == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            updateAccountStatus(uid, userStatus);
            updateStranger(uid, UserStrangerType.TYPE_STATUS_STRANGER.getValue());

            UserInfoEntity user = getUserInfo(uid);
            // The name becomes the region followed by the phone number, for example "+1" and
            // "5550100" give "+15550100", or "" when there is no user row. The portrait is set to
            // "".
            updateNameAndPortrait(user != null ? user.getRegion() + user.getPhoneNumber() : "" , "", uid);
            updateVersion(uid, 0L);

            // Runs only when uid has a contact row. That row's region and phone number are passed
            // along with a null user id.
            ContactUserInfoEntity contact = getContactByUserId(uid);
            if(contact != null) {
                updateContactUserId(contact.getRegion(), contact.getPhoneNumber(), null);
            }
        }
    }
}
