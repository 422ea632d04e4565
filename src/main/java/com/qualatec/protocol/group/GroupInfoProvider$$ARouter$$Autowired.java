/*
 * Fills a GroupInfoProvider's mProvider field. It asks the RouteNavigator singleton for the object
 * at the group info provider route and casts that object to IGroupInfoProvider.
 */
package com.qualatec.protocol.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.group.interf.IGroupInfoProvider;
import router.RouteNavigator;

public class GroupInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // If the target is not a GroupInfoProvider, or the route resolves to another type, a
    // ClassCastException is thrown here.
    GroupInfoProvider substitute = (GroupInfoProvider)target;
    substitute.mProvider = (IGroupInfoProvider) RouteNavigator.getInstance().build("/group_info/group_info_provider").navigation();
  }
}
