/*
 * Fills the contactsProvider field of a SearchProvider by building the "/search/search_provider/"
 * route through RouteNavigator and casting the navigated object to IContactsProvider; it also
 * looks up a SerializationService into a field of its own.
 */
package com.qualatec.common.business.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.contacts.interf.IContactsProvider;

import router.RouteNavigator;
import search.SearchProvider;

public class SearchProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    SearchProvider substitute = (SearchProvider)target;
    substitute.contactsProvider = (IContactsProvider) RouteNavigator.getInstance().build("/search/search_provider/").navigation();
  }
}
