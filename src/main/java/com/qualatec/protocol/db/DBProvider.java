/*
 * Process-wide facade over the IDBProvider service. The private constructor asks RouteNavigator to
 * inject the @Autowired field, and each method forwards to it. A missing provider is tolerated:
 * initialization is skipped and isOpen reports false.
 */
package com.qualatec.protocol.db;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.db.interf.IDBProvider;

import router.RouteNavigator;

/**
 * 用户数据库相关
 */
public class DBProvider {
    @Autowired(name = "/db/db_provider")
    IDBProvider mProvider;

    private DBProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    public void initAndUpdateUserDataBase(Context context) {
        if (mProvider == null) {
            return;
        }
        mProvider.initAndUpdateUserDataBase(context);
    }

    public boolean isOpen() {
        return mProvider != null && mProvider.isOpen();
    }

    /**
     * The JVM runs the Holder class initializer once, on the first getInstance call, which makes
     * creation lazy and thread-safe.
     */
    public static class Holder {
        private static final DBProvider INSTANCE = new DBProvider();

        private Holder() {}
    }

    public static DBProvider getInstance() {
        return Holder.INSTANCE;
    }
}
