package com.qualatec.protocol.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.common.interf.ICommonProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommonProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonProvider substitute = (CommonProvider)target;
    substitute.mProvider = (ICommonProvider) ARouter.getInstance().build("/common/common_provider").navigation();
  }
}
