/*
 * A singleton facade that delegates database and user DAO access to WorkDatabaseManager's own
 * singleton and keeps no state of its own.
 */
package com.qualatec.common.business.db;

import app.db.dao.UserInfoDao;

import android.content.Context;

import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;

import app.db.converter.WorkDatabaseManager;

public class DbManager {
    
    /**
     * The context is not read, and all callers share the one instance created when Holder loads.
     */
    public static DbManager getInstance(Context context) {
        return DbManager.Holder.INSTANCE;
    }
    
    public AbstractUmbrellaWorkDatabase getDatabase() {
        return WorkDatabaseManager.getInstance().getDatabase();
    }
    public UserInfoDao getUserDao() {
        return WorkDatabaseManager.getInstance().getUserDao();
    }
    
    public static class Holder {
        public static final DbManager INSTANCE = new DbManager();

        private Holder() {}
    }
}
