/*
 * Injector for OrgMemberInfoProvider: during that class's construction it resolves the org member
 * info route and stores the result, cast to IOrgMemberInfoProvider, in mOrgMemberInfoProvider,
 * where the wrapper checks it for null before each use.
 */
package com.qualatec.common.business.org;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.org.interf.IOrgMemberInfoProvider;

import router.RouteNavigator;

public class OrgMemberInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    OrgMemberInfoProvider substitute = (OrgMemberInfoProvider)target;
    substitute.mOrgMemberInfoProvider = (IOrgMemberInfoProvider) RouteNavigator.getInstance().build("/org_member_info/org_member_info_provider/").navigation();
  }
}
