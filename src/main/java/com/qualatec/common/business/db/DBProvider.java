/*
 * A process-wide singleton that forwards database setup and open-state queries to an IDBProvider,
 * which the router injects during construction. Each forwarding method tolerates a null provider:
 * setup does nothing and isOpen reports false.
 */
package com.qualatec.common.business.db;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.db.interf.IDBProvider;

import router.RouteNavigator;

public class DBProvider {

    @Autowired(name = "/db/db_provider")
    public IDBProvider mProvider;


    /**
     * Injection runs once, when Holder first loads, so mProvider is already set by the time
     * getInstance returns.
     */
    private DBProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    public static DBProvider getInstance() {
        return Holder.getInstance();
    }

    public void initAndUpdateUserDataBase(Context context) {
        if(mProvider == null){
            return;
        }
        mProvider.initAndUpdateUserDataBase(context);
    }

    public static class Holder {
        private static final DBProvider INSTANCE = new DBProvider();

        private Holder() {}

        public static DBProvider getInstance() {
            return INSTANCE;
        }
    }

    public boolean isOpen() {
        return mProvider != null && mProvider.isOpen();
    }
}
