package com.qualatec.protocol.db.interf;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The user database service behind the "/db/db_provider" route, reached through DBProvider.
 */
public interface IDBProvider extends IProvider {

    /**
     * Opens the signed-in user's database, migrating it to the current version.
     */
    void initAndUpdateUserDataBase(Context context);

    boolean isOpen();
}
