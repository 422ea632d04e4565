/*
 * Injection helper that ARouter runs for UserInfoProvider. It resolves the service routed at
 * "/user_info/user_info_provider/" and stores it in the target's mUserInfoService field.
 */
package com.qualatec.protocol.userinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.userinfo.interf.IUserInfoProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a UserInfoProvider; any other object makes it throw
    // ClassCastException.
    UserInfoProvider substitute = (UserInfoProvider)target;
    substitute.mUserInfoService = (com.qualatec.protocol.userinfo.interf.IUserInfoProvider) ARouter.getInstance().build("/user_info/user_info_provider/").navigation();
  }
}
