/*
 * Sets the mUserInfoService field of a UserInfoProvider to the object returned by the
 * "/user_info/user_info_provider/" route, cast to IUserInfoProvider, and also stores a
 * SerializationService lookup.
 */
package com.qualatec.common.business.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.user.interf.IUserInfoProvider;

import router.RouteNavigator;

public class UserInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    UserInfoProvider substitute = (UserInfoProvider)target;
    substitute.mUserInfoService = (IUserInfoProvider) RouteNavigator.getInstance().build("/user_info/user_info_provider/").navigation();
  }
}
