package com.qualatec.protocol.userinfo;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;

import app.db.converter.WorkDatabaseManager;

/**
 * A user's standing toward an org, read from the local org member table.
 */
public class GetUserStatusUtils {

    /**
     * True when the user is a member of the org with an active status. False when the database is
     * not open yet or no such member is stored. Reads the database on the calling thread.
     */
    public static boolean isOrgMember(String orgCode, String userId) {
        AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
        if (database == null || database.getOrgMemberDao() == null) {
            return false;
        }
        return database.getOrgMemberDao().getOrgMember(orgCode, userId) != null;
    }

    /**
     * True when the user is a member of the org, or an active external contact between the user
     * and the current user is stored for that org (in either direction). Reads the database on the
     * calling thread.
     */
    public static boolean isOrgOrExternalRelation(String orgCode, String userId) {
        if (isOrgMember(orgCode, userId)) {
            return true;
        }
        AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
        if (database == null || database.getExternalContactDao() == null) {
            return false;
        }
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        return database.getExternalContactDao().countActiveContacts(orgCode, userId, currentUserId) > 0
                || database.getExternalContactDao().countActiveContacts(orgCode, currentUserId, userId) > 0;
    }
}
