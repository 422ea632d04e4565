/*
 * Injector that fills OrgInfoProvider's mOrgInfoProvider field by looking up the org info service
 * at its route path; the cast assumes that whatever is registered there implements
 * IOrgInfoProvider. It runs from OrgInfoProvider's constructor.
 */
package com.qualatec.common.business.org;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.org.interf.IOrgInfoProvider;

import router.RouteNavigator;

public class OrgInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    OrgInfoProvider substitute = (OrgInfoProvider)target;
    substitute.mOrgInfoProvider = (IOrgInfoProvider) RouteNavigator.getInstance().build("/Oorg_info/org_info_provider/").navigation();
  }
}
