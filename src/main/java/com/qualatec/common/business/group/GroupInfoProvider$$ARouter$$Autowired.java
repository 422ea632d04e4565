/*
 * Fills the mProvider field of a GroupInfoProvider passed to inject by asking RouteNavigator to
 * build and navigate the path "/group_info/group_info_provider", then casting the result to
 * IGroupInfoProvider.
 */
package com.qualatec.common.business.group;

import router.RouteNavigator;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.group.interf.IGroupInfoProvider;

public class GroupInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives anything other than a
    // GroupInfoProvider.
    GroupInfoProvider substitute = (GroupInfoProvider)target;
    substitute.mProvider = (IGroupInfoProvider) RouteNavigator.getInstance().build("/group_info/group_info_provider").navigation();
  }
}
