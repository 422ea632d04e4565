/*
 * Fills DBProvider's annotated field: inject casts the target to DBProvider and sets mProvider
 * from navigating the route path, cast to IDBProvider.
 */
package com.qualatec.common.business.db;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.db.interf.IDBProvider;

import router.RouteNavigator;

public class DBProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    DBProvider substitute = (DBProvider)target;
    // mProvider gets whatever navigation returns, and DBProvider checks it for null before use.
    substitute.mProvider = (IDBProvider) RouteNavigator.getInstance().build("/db/db_provider").navigation();
  }
}
