/*
 * Fills WidgetProvider's service field by building its route path through RouteNavigator and
 * casting whatever navigation returns to IWidgetProvider.
 */
package com.qualatec.protocol.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.widget.interf.IWidgetProvider;

import router.RouteNavigator;

public class WidgetProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    WidgetProvider substitute = (WidgetProvider)target;
    // The cast throws ClassCastException if the route yields an object that is not an
    // IWidgetProvider.
    substitute.mWidgetService = (IWidgetProvider) RouteNavigator.getInstance().build("/widget/widget_provider/").navigation();
  }
}
