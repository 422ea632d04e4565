package com.qualatec.common.business.loadpadresources;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.loadpadresources.interf.IPlayAssetProvider;

import router.RouteNavigator;

// Used for autowired by Router, DO NOT EDIT!!!
public class PlayAssetProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    PlayAssetProvider substitute = (PlayAssetProvider)target;
    substitute.mProvider = (IPlayAssetProvider)RouteNavigator.getInstance().build("/play_asset/provider/").navigation();
  }
}
