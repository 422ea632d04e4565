/*
 * Injection helper that ARouter runs for OrgInfoProvider: it resolves the route
 * "/Oorg_info/org_info_provider/" and stores the result, cast to IOrgInfoProvider, in the target's
 * mOrgInfoProvider field; the path matches the field's @Autowired name.
 */
package com.qualatec.protocol.org;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.org.interf.IOrgInfoProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgInfoProvider substitute = (OrgInfoProvider)target;
    substitute.mOrgInfoProvider = (IOrgInfoProvider) ARouter.getInstance().build("/Oorg_info/org_info_provider/").navigation();
  }
}
