/*
 * Reads local contact and organization tables to describe how a contact relates to another user or
 * group as an external contact. getExternalOriginOrgMarkInfo looks for an external-contact record
 * in both directions between the current user and groupOrUserId, takes the origin organization
 * from it and fills a mark entity, setting localCheckNoData whenever local data cannot complete
 * it. isUnlinkedExternal combines the organization membership row with the same two records to
 * decide whether the link no longer holds.
 */
package app.common;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.model.type.ExternalContactStatusType;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.db.model.type.OrgMemberStatusType;
import com.qualatec.im.db.model.type.OrgStatusType;
import com.qualatec.im.model.external.ExternalOriginOrgMarkInfoEntity;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.userinfo.GetUserStatusUtils;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.OrgInfoDao2;
import app.org.OrgRepository;

public class ExternalOrgMarks {
    public static final String TAG = "i";

    //获取组织之间的外部标记信息
    public static ExternalOriginOrgMarkInfoEntity getExternalOriginOrgMarkInfo(String contactId, String groupOrUserId) {
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
        // Both directions are queried before the membership check, so these lookups run even when
        // the method then returns null.
        ExternalContactInfoEntity externalContactInfoEntity = ContactsProvider.getInstance().getExternalContactNoLimitStatusFromDB(contactId, userId, groupOrUserId);
        ExternalContactInfoEntity reverseExternalContactInfoEntity = ContactsProvider.getInstance().getExternalContactNoLimitStatusFromDB(contactId, groupOrUserId, userId);
        boolean isNotOrgMember = GetUserStatusUtils.isOrgMember(contactId, groupOrUserId);
        // When isOrgMember reports true the result is null rather than an entity, so callers must
        // treat null apart from localCheckNoData.
        if (isNotOrgMember){//是组织成员
            Logger.get().d(TAG, " -- getExternalOriginOrgMarkInfo isNotOrgMember = false  -- ");
            return null;
        }
        ExternalOriginOrgMarkInfoEntity externalOrgMarkInfoEntity = new ExternalOriginOrgMarkInfoEntity();
        // Every early return from here on yields an entity with localCheckNoData set and no other
        // field filled.
        if (externalContactInfoEntity == null && reverseExternalContactInfoEntity == null){
            Logger.get().d(TAG, " -- getExternalOriginOrgMarkInfo external = null && reverseExternal = null  -- ");
            externalOrgMarkInfoEntity.setLocalCheckNoData(true);
            return externalOrgMarkInfoEntity;
        }
        final OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
        if (orgInfoDao == null){
            Logger.get().d(TAG, " -- getExternalOriginOrgMarkInfo  orgInfoDao = null  -- ");
            externalOrgMarkInfoEntity.setLocalCheckNoData(true);
            return externalOrgMarkInfoEntity;
        }
        boolean isExternal = false, isReverseExternal = false;
        int status = 0;
        String originOrgCode = null;
        // When both records exist the forward one wins; the two records keep the origin
        // organization in different fields, getExternalOrgId versus getOrgCode.
        if (externalContactInfoEntity != null){ // 我连接对面
            originOrgCode = externalContactInfoEntity.getExternalOrgId();
            status = externalContactInfoEntity.getStatus();
            isExternal = true;
        } else {  // 对面连接我
            originOrgCode = reverseExternalContactInfoEntity.getOrgCode();
            status = reverseExternalContactInfoEntity.getStatus();
            isReverseExternal = true;
        }
        if (TextUtils.isEmpty(originOrgCode)){
            Logger.get().d(TAG, " -- getExternalOriginOrgMarkInfo  originOrgCode = null  -- ");
            externalOrgMarkInfoEntity.setLocalCheckNoData(true);
            return externalOrgMarkInfoEntity;
        }
        OrgInfoEntity orgInfoEntity = orgInfoDao.getOrgByCode(originOrgCode);
        if (orgInfoEntity == null){
            Logger.get().d(TAG, " -- getExternalOriginOrgMarkInfo  OrgInfoEntity = null  -- ");
            externalOrgMarkInfoEntity.setLocalCheckNoData(true);
            return externalOrgMarkInfoEntity;
        }
        externalOrgMarkInfoEntity.setStatus(status);
        externalOrgMarkInfoEntity.setExternal(isExternal);
        externalOrgMarkInfoEntity.setReverseExternal(isReverseExternal);
        externalOrgMarkInfoEntity.setLocalCheckNoData(false);
        externalOrgMarkInfoEntity.setExternalOrgName(orgInfoEntity.getShortName());
        // Disbanded only when the organization status equals TYPE_DISBANDED; the short name is
        // filled whatever that status is.
        externalOrgMarkInfoEntity.setDisband(orgInfoEntity.getStatus() == OrgStatusType.TYPE_DISBANDED.getValue() ? true : false);
        externalOrgMarkInfoEntity.setOriginOrgCode(originOrgCode);
        return externalOrgMarkInfoEntity;
    }
    /**
     * 是否已经取消联系人关系
     */
    public static boolean isUnlinkedExternal(String contactId, String groupOrUserId) {
        // A membership row with the personal external contact role is treated as no membership, so
        // only organization membership counts below.
        OrgMemberInfoEntity ignoreMember = new OrgRepository().getOrgMember(contactId, groupOrUserId);
        if (ignoreMember != null && ignoreMember.getRole() == OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.value) {
            ignoreMember = null;
        }
        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();

        ExternalContactInfoEntity externalInfo = ContactsProvider.getInstance().getExternalContactNoLimitStatusFromDB(contactId, userId, groupOrUserId);
        ExternalContactInfoEntity reverseExternalInfo = ContactsProvider.getInstance().getExternalContactNoLimitStatusFromDB(contactId, groupOrUserId, userId);

        // && binds tighter than ||, so this is true when any of these holds: no membership and no
        // record either way; membership with removed or quit status; either record with a status
        // above TYPE_UPDATE. For example, no membership, a forward record at or below TYPE_UPDATE
        // and no reverse record gives false.
        return ignoreMember == null && externalInfo == null && reverseExternalInfo == null
                || ignoreMember != null && (
                ignoreMember.getStatus() == OrgMemberStatusType.TYPE_REMOVE.getValue()
                        || ignoreMember.getStatus() == OrgMemberStatusType.TYPE_QUIT.getValue()
        )
                || externalInfo != null && externalInfo.getStatus() > ExternalContactStatusType.TYPE_UPDATE.getValue()
                || reverseExternalInfo != null && reverseExternalInfo.getStatus() > ExternalContactStatusType.TYPE_UPDATE.getValue();
    }
}
