/*
 * Singleton that gets the contact module provider by router injection and asks it to delete the
 * database table for an organization code.
 */
package app.contact;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.userinfo.interf.IContactModuleProvider;

import router.RouteNavigator;

public class ContactDbManager {
    @Autowired(name = "/contact/contacts_module_provider/")
    public IContactModuleProvider contactProvider;

    /**
     * The holder class creates the instance when first accessed, and class loading makes that
     * happen once.
     */
    public static class InstanceHolder {
        public static final ContactDbManager INSTANCE = new ContactDbManager();
    }

    public static ContactDbManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ContactDbManager() {
        RouteNavigator.getInstance().inject(this);
    }

    public void clearDbTable(String orgCode) {
        IContactModuleProvider iContactModuleProvider = this.contactProvider;
        // If injection left the provider null, clearing does nothing.
        if (iContactModuleProvider != null) {
            iContactModuleProvider.deleteDbTable(orgCode);
        }
    }
}
