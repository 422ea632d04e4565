/*
 * Resolves which organization code applies to users by reading group member, org member and
 * external contact tables. Each public method hands its work to TaskExecutor.INSTANCE and returns
 * at once. The result arrives through the callback on the executor's thread, never as a return
 * value. A null callback ends the task before any lookup. When WorkDatabaseManager returns no DAO,
 * each method answers with the default codes the caller supplied.
 */
package com.qualatec.protocol.org;

import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

import callback.AbstractBiHandler;
import callback.BiHandler;
import app.db.dao.ExternalContactDao;
import app.db.dao.GroupMemberDao;
import app.db.dao.OrgMemberDao;
import app.db.converter.WorkDatabaseManager;
import app.util5.TaskExecutor;

public class OrgMemberResolver {

    /**
     * Looks up both users in the group members of userOrgId and reports (otherCode, userCode) in
     * that order; a missing entity swaps in only that party's default. Example: if userId has
     * origin code "A" and otherId is not found, handle receives (defaultOtherOrgCode, "A").
     */
    public static void resolveOriginOrgCodes(final String otherId, final String userId, final String defaultOtherOrgCode,
                                             final String userOrgId, final String defaultUserOrgCode, final BiHandler<String, String> callback) {
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                GroupMemberDao transactionDao = WorkDatabaseManager.getInstance().getGroupMemberDao();
                if (transactionDao == null) {
                    // Without the DAO, each value falls back to its own default.
                    callback.handle(defaultOtherOrgCode, defaultUserOrgCode);
                    // AbstractBiHandler callbacks also get handleMember with the user's entity,
                    // which is null on this path.
                    if (callback instanceof AbstractBiHandler) {
                        ((AbstractBiHandler) callback).handleMember(defaultOtherOrgCode, defaultUserOrgCode, null);
                    }
                    return;
                }

                GroupMemberInfoEntity userInfo = transactionDao.getGroupMember(userOrgId, userId);
                // Both lookups use userOrgId, so the other party is searched in the user's
                // organization.
                GroupMemberInfoEntity otherInfo = transactionDao.getGroupMember(userOrgId, otherId);

                String otherCode = null;
                String userCode = null;
                if (userInfo == null) {
                    userCode = defaultUserOrgCode;
                } else {
                    userCode = userInfo.getOriginOrgCode();
                }

                if (otherInfo == null) {
                    otherCode = defaultOtherOrgCode;
                } else {
                    otherCode = otherInfo.getOriginOrgCode();
                }
                callback.handle(otherCode, userCode);
                // userInfo may be null here when the user was not found.
                if (callback instanceof AbstractBiHandler) {
                    ((AbstractBiHandler) callback).handleMember(otherCode, userCode, userInfo);
                }
            }
        });
    }

    /**
     * 获取当前者的原属组织
     *
     * @param defaultCode 默认的组织
     * @param userOrgId   所在组织
     * @param callBack    回调
     */
    public static void getOriginOrgCode(final String userId, final String defaultCode, final String userOrgId, final IProviderCallBack<String> callBack) {
        // A found member's origin code is reported as is, even if null; defaultCode is used only
        // when the DAO or the member is missing.
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                GroupMemberDao transactionDao = WorkDatabaseManager.getInstance().getGroupMemberDao();
                if (transactionDao == null) {
                    callBack.callBack(defaultCode);
                    return;
                }
                GroupMemberInfoEntity memberInfoEntity = transactionDao.getGroupMember(userOrgId, userId);
                if (memberInfoEntity == null) {
                    callBack.callBack(defaultCode);
                    return;
                }
                String originOrgCode = memberInfoEntity.getOriginOrgCode();
                callBack.callBack(originOrgCode);
            }
        });
    }

    /**
     * Reports the org to use for userA: oriOrgCodeA if userA is an org member there, else the
     * external org of a contact record keyed by (oriOrgCodeA, userB, userA), else oriOrgCodeA.
     */
    public static void getContactOrgId(final String userA, final String oriOrgCodeA, final String userB, final IProviderCallBack<String> providerCallBack) {
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                ExternalContactDao externalContactDao = WorkDatabaseManager.getInstance().getExternalContactDao();
                OrgMemberDao orgMemberDao = WorkDatabaseManager.getInstance().getOrgMemberInfoTransactionDao();
                if (providerCallBack == null) {
                    return;
                }
                if (orgMemberDao == null || externalContactDao == null) {
                    providerCallBack.callBack(oriOrgCodeA);
                    return;
                }

                OrgMemberInfoEntity orgMemberUserA = orgMemberDao.getOrgMemberByUser(oriOrgCodeA, userA);
                if (orgMemberUserA != null) {
                    //内部用户， 直接返回
                    providerCallBack.callBack(oriOrgCodeA);
                    return;
                }
                // Arguments are passed as userB then userA, the reverse of the method's parameter
                // order.
                ExternalContactInfoEntity externalContactInfo = externalContactDao.findContactInfo(oriOrgCodeA, userB, userA);
                if (externalContactInfo != null) {
                    //外部用户, 找到外部用户组织关系,返回外部组织
                    providerCallBack.callBack(externalContactInfo.getExternalOrgId());
                    return;
                }
                providerCallBack.callBack(oriOrgCodeA);
            }
        });
    }

    /**
     * 获取外部联系人原属组织 ID。
     *
     * @param userIdA  用户ID
     * @param orgIdA   用户A组织ID。
     * @param userIdB  用户ID
     * @param callback 回调
     */
    public static void resolveExternalContactOrg(final String userIdA, final String orgIdA, final String userIdB, final BiHandler<String, String> callback) {
        // Reports a pair of org ids; it is orgIdA twice unless a contact record between the two
        // users supplies an external org. Once the callback is non-null, each branch ends in
        // exactly one handle call.
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                ExternalContactDao externalContactDao = WorkDatabaseManager.getInstance().getExternalContactDao();
                OrgMemberDao orgMemberDao = WorkDatabaseManager.getInstance().getOrgMemberInfoTransactionDao();
                if (orgMemberDao == null || externalContactDao == null) {
                    callback.handle(orgIdA, orgIdA);
                    return;
                }
                OrgMemberInfoEntity orgMemberUserA = orgMemberDao.getOrgMemberByUser(orgIdA, userIdA);
                OrgMemberInfoEntity orgMemberUserB = orgMemberDao.getOrgMemberByUser(orgIdA, userIdB);

                // Early exit only when B is a member whose role is not personal external contact
                // and A is also a member; any other mix of memberships goes on to the contact
                // lookup, unless neither user is a member.
                if (orgMemberUserB != null) {
                    if (orgMemberUserB.getRole() != OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.value) {
                        if (orgMemberUserA != null) {
                            callback.handle(orgIdA, orgIdA);
                            return;
                        }
                    }
                }
                if (orgMemberUserA == null && orgMemberUserB == null) {
                    callback.handle(orgIdA, orgIdA);
                    return;
                }
                // Both directions are looked up, and the A-to-B record wins. Example: if only a
                // record keyed (orgIdA, userIdA, userIdB) exists with external org E, handle gets
                // (orgIdA, E); if only the reverse exists, handle gets (E, orgIdA).
                ExternalContactInfoEntity contactInfoAB = externalContactDao.findContactInfo(orgIdA, userIdA, userIdB);
                ExternalContactInfoEntity contactInfoBA = externalContactDao.findContactInfo(orgIdA, userIdB, userIdA);
                if (contactInfoAB != null) {
                    callback.handle(orgIdA, contactInfoAB.getExternalOrgId());
                    return;
                } else if (contactInfoBA != null) {
                    callback.handle(contactInfoBA.getExternalOrgId(), orgIdA);
                    return;
                }
                if (contactInfoAB == null && contactInfoBA == null) {
                    callback.handle(orgIdA, orgIdA);
                    return;
                }
            }
        });
    }

}
