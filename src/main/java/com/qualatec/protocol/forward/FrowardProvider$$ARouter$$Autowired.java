/*
 * Fills a FrowardProvider's mForwardService field with the object RouteNavigator returns for the
 * path /forward/forward_provider/, cast to IForwardProvider.
 */
package com.qualatec.protocol.forward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.forward.interf.IForwardProvider;

import router.RouteNavigator;

public class FrowardProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // The target must be a FrowardProvider; any other object throws ClassCastException here.
    FrowardProvider substitute = (FrowardProvider)target;
    substitute.mForwardService = (IForwardProvider) RouteNavigator.getInstance().build("/forward/forward_provider/").navigation();
  }
}
