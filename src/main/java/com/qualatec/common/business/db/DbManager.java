package com.qualatec.common.business.db;

import dao.UserDao;

import android.content.Context;

import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;

import locator.AppServiceLocator;

public class DbManager {
    
    /**
     * Every call returns the one Holder instance, whatever context is passed.
     */
    public static DbManager getInstance(Context context) {
        return DbManager.Holder.INSTANCE;
    }
    
    /**
     * Each call asks AppServiceLocator again; nothing is cached in this class.
     */
    public AbstractUmbrellaWorkDatabase getDatabase() {
        return AppServiceLocator.getInstance().getDatabase();
    }
    public UserDao getUserDao() {
        return AppServiceLocator.getInstance().getUserDao();
    }
    
    public static class Holder {
        public static final DbManager INSTANCE = new DbManager();

        private Holder() {}
    }
}
