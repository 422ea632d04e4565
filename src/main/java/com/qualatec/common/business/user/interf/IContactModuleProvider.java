/*
 * ARouter service interface whose one operation deletes a database table identified by its name.
 */
package com.qualatec.common.business.user.interf;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IContactModuleProvider extends IProvider {
    void deleteDbTable(String removedTableName);
}
