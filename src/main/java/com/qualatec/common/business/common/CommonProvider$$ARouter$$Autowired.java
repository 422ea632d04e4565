/*
 * Injector for CommonProvider. It looks up the route "/common/common_provider" through
 * RouteNavigator and stores the result in mProvider. The target passed to inject must be a
 * CommonProvider, or the cast throws ClassCastException.
 */
package com.qualatec.common.business.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.common.interf.ICommonProvider;

import router.RouteNavigator;

public class CommonProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    CommonProvider substitute = (CommonProvider)target;
    substitute.mProvider = (ICommonProvider) RouteNavigator.getInstance().build("/common/common_provider").navigation();
  }
}
