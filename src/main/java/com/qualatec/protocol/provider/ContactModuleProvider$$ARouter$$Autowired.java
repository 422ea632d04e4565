/*
 * ARouter injector that resolves the "/contact/contacts_module_provider/" route and stores the
 * result in the target's contactProvider field.
 */
package com.qualatec.protocol.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.protocol.userinfo.interf.IContactModuleProvider;

import app.contact.ContactDbManager;

public class ContactModuleProvider$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // inject accepts only a ContactDbManager; any other target throws ClassCastException here,
        // before the route lookup.
        ContactDbManager substitute = (ContactDbManager) target;
        substitute.contactProvider = (IContactModuleProvider) ARouter.getInstance().build("/contact/contacts_module_provider/").navigation();
    }
}
