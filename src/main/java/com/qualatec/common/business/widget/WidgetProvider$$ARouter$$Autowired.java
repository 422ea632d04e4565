/*
 * Fills WidgetProvider.mWidgetService through ARouter: inject fetches the serialization service,
 * then casts the target and stores the provider found at the route path that matches the field's
 * @Autowired name.
 */
package com.qualatec.common.business.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.common.business.widget.interf.IWidgetProvider;

public class WidgetProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WidgetProvider substitute = (WidgetProvider)target;
    substitute.mWidgetService = (IWidgetProvider) ARouter.getInstance().build("/widget/widget_provider/").navigation();
  }
}
