package com.qualatec.protocol.userinfo.interf;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service whose single call deletes the database table for the given dbName.
 */
public interface IContactModuleProvider extends IProvider {

    void deleteDbTable(String dbName);

}
