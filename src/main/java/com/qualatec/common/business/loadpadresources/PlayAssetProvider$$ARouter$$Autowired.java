package com.qualatec.common.business.loadpadresources;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.loadpadresources.interf.IPlayAssetProvider;

import i.a;

// Used for autowired by Router, DO NOT EDIT!!!
public class PlayAssetProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.c().g(SerializationService.class);
    PlayAssetProvider substitute = (PlayAssetProvider)target;
    substitute.mProvider = (IPlayAssetProvider)a.c().a("/play_asset/provider/").navigation();
  }
}
