/*
 * Fills a ScheduleDetailActivity's eventId field from the launching intent's "eventId" string
 * extra when inject is called, and keeps the field's current value if the intent has no extras or
 * no such key.
 */
package com.qualatec.ultracalendar.schedule.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class ScheduleDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    ScheduleDetailActivity substitute = (ScheduleDetailActivity)target;
    substitute.eventId = substitute.getIntent().getExtras() == null ? substitute.eventId : substitute.getIntent().getExtras().getString("eventId", substitute.eventId);
  }
}
