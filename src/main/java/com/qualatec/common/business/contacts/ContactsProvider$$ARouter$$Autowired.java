/*
 * Fills ContactsProvider's delegate field. It resolves the route "/contacts/contacts_provider/"
 * through RouteNavigator and casts the result to IContactsProvider. ContactsProvider's constructor
 * triggers it, and the cast throws ClassCastException if the route yields another type.
 */
package com.qualatec.common.business.contacts;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.contacts.interf.IContactsProvider;

import router.RouteNavigator;

public class ContactsProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    ContactsProvider substitute = (ContactsProvider)target;
    substitute.mContactsProvider = (IContactsProvider) RouteNavigator.getInstance().build("/contacts/contacts_provider/").navigation();
  }
}
