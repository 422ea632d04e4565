/*
 * Singleton that reaches the shared work database and its user DAO by delegating each call to
 * WorkDatabaseManager. It holds no state of its own.
 */
package com.qualatec.protocol.db;

import android.content.Context;

import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.UserInfoDao;

public class DbManager {
    public static class Holder{
        final static DbManager INSTANCE=new DbManager();

        private Holder() {}
    }

    /**
     * The context argument is ignored, so any value, including null, returns the same instance.
     */
    public static DbManager getInstance(Context context){
        return Holder.INSTANCE;
    }

    public AbstractUmbrellaWorkDatabase getDatabase(){
        return WorkDatabaseManager.getInstance().getDatabase();
    }

    public UserInfoDao getUserDao(){
        return WorkDatabaseManager.getInstance().getUserDao();

    }
}
