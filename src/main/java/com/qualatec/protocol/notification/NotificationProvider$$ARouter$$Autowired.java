/*
 * Injection helper that ARouter runs for NotificationProvider: it resolves the route
 * "/notification/notification_provider" to a provider instance and stores it, cast to
 * INotificationProvider, in the target's mProvider field.
 */
package com.qualatec.protocol.notification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.notification.interf.INotificationProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public class NotificationProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NotificationProvider substitute = (NotificationProvider)target;
    // The path must equal the one in the field's @Autowired annotation, or the field is filled
    // from a different route.
    substitute.mProvider = (INotificationProvider) ARouter.getInstance().build("/notification/notification_provider").navigation();
  }
}
