/*
 * ARouter injector for DBProvider. inject casts the target to DBProvider and fills its mProvider
 * field by navigating to the "/db/db_provider" route, which matches the @Autowired name there. It
 * also looks up the SerializationService and keeps it in a field.
 */
package com.qualatec.protocol.db;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.db.interf.IDBProvider;

import router.RouteNavigator;

public class DBProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // A target of any other type throws ClassCastException here.
    DBProvider substitute = (DBProvider)target;
    substitute.mProvider = (IDBProvider) RouteNavigator.getInstance().build("/db/db_provider").navigation();
  }
}
