/*
 * Injection helper that ARouter runs for OrgMemberInfoProvider: it resolves the route
 * "/org_member_info/org_member_info_provider/" and assigns the result, cast to
 * IOrgMemberInfoProvider, to mOrgMemberInfoProvider; the path matches the field's @Autowired name.
 */
package com.qualatec.protocol.org;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.org.interf.IOrgMemberInfoProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgMemberInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgMemberInfoProvider substitute = (OrgMemberInfoProvider)target;
    substitute.mOrgMemberInfoProvider = (IOrgMemberInfoProvider) ARouter.getInstance().build("/org_member_info/org_member_info_provider/").navigation();
  }
}
