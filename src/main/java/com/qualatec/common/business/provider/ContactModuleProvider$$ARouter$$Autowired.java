/*
 * Injector for provider.ContactModuleProvider, a class imported from outside this package: it
 * looks up the contacts module service by route and stores it, cast to IContactModuleProvider, in
 * that class's mContactModuleProvider field. The cast throws ClassCastException if the route
 * resolves to another type.
 */
package com.qualatec.common.business.provider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.user.interf.IContactModuleProvider;

import provider.ContactModuleProvider;
import router.RouteNavigator;

public class ContactModuleProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    ContactModuleProvider substitute = (ContactModuleProvider)target;
    substitute.mContactModuleProvider = (IContactModuleProvider) RouteNavigator.getInstance().build("/contact/contacts_module_provider/").navigation();
  }
}
