/*
 * Registered with ARouter as the contact module provider; it keeps the Context from init and hands
 * per-org table deletion to WorkDatabaseManager.
 */
package app.zallato;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.protocol.userinfo.interf.IContactModuleProvider;

import app.db.converter.WorkDatabaseManager;

@Route(path = "/contact/contacts_module_provider/")
public class ContactModuleProvider implements IContactModuleProvider {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void deleteDbTable(String orgCode) {
        WorkDatabaseManager.getInstance().deleteDbTable(orgCode);
    }
}
