package com.qualatec.common.business.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.group.interf.IGroupInfoProvider;

public class GroupInfoProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = i.a.c().g(SerializationService.class);
    GroupInfoProvider substitute = (GroupInfoProvider)target;
    substitute.mProvider = (IGroupInfoProvider) i.a.c().a("/group_info/group_info_provider").navigation();
  }
}
