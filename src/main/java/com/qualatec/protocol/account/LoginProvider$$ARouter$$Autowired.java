/*
 * Fills LoginProvider's package-private mILoginProvider field by asking ARouter to build the
 * /login/provider/ route and casting the navigation result. The target passed in must be a
 * LoginProvider, or the cast fails.
 */
package com.qualatec.protocol.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.protocol.account.intef.ILoginProvider;

public class LoginProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginProvider substitute = (LoginProvider) target;
    substitute.mILoginProvider = (ILoginProvider) ARouter.getInstance().build("/login/provider/").navigation();
  }
}
