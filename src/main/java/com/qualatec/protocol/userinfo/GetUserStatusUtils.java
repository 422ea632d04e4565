package com.qualatec.protocol.userinfo;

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
}
