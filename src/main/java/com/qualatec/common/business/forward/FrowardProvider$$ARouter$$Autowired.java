/*
 * Fills the injected field of a FrowardProvider. inject casts the target and sets mForwardService
 * to the provider that ARouter returns for the route "/forward/forward_provider/", which is the
 * same path as in the field's @Autowired annotation.
 */
package com.qualatec.common.business.forward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.common.business.forward.interf.IForwardProvider;

public class FrowardProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =  ARouter.getInstance().navigation(SerializationService.class);
    FrowardProvider t = (FrowardProvider) target;
    t.mForwardService = (IForwardProvider)ARouter.getInstance().build("/forward/forward_provider/").navigation();
  }
}
