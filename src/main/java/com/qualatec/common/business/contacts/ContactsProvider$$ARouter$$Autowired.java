package com.qualatec.common.business.contacts;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.contacts.interf.IContactsProvider;

public class ContactsProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = i.a.c().g(SerializationService.class);
    ContactsProvider substitute = (ContactsProvider)target;
    // Replaces the field on every inject call.
    substitute.mContactsProvider = (IContactsProvider) i.a.c().a("/contacts/contacts_provider/").navigation();
  }
}
