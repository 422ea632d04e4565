/*
 * ARouter injector that fills ContactsProvider.mContactsProvider. It builds the path named in that
 * field's @Autowired annotation and navigates to it.
 */
package com.qualatec.protocol.contacts;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.contacts.interf.IContactsProvider;

import router.RouteNavigator;

public class ContactsProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a ContactsProvider.
    ContactsProvider substitute = (ContactsProvider)target;
    substitute.mContactsProvider = (IContactsProvider) RouteNavigator.getInstance().build("/contacts/contacts_provider/").navigation();
  }
}
