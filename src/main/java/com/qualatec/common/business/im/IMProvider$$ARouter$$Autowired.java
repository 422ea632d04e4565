/*
 * Fills IMProvider's route-injected field: inject casts the target to IMProvider and sets
 * mIIMService to whatever RouteNavigator resolves for /im/im_provider/, the path named in the
 * field's @Autowired.
 */
package com.qualatec.common.business.im;

import router.RouteNavigator;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.im.interf.IIMProvider;

public class IMProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    IMProvider substitute = (IMProvider) target;
    substitute.mIIMService = (IIMProvider) RouteNavigator.getInstance().build("/im/im_provider/").navigation();
  }
}
