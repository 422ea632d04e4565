/*
 * Lets ARouter fill a DestructProvider: inject looks up a SerializationService, then resolves the
 * path /destruct/destruct_service to an IDestructService and stores it in mDestructService.
 */
package com.qualatec.im.core;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DestructProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DestructProvider, or this cast throws ClassCastException.
    DestructProvider substitute = (DestructProvider)target;
    substitute.mDestructService = (IDestructService) ARouter.getInstance().build("/destruct/destruct_service").navigation();
  }
}
