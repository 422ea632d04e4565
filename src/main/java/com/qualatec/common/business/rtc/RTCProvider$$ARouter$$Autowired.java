/*
 * Fills the three provider fields of an RTCProvider by looking each one up by route path through
 * RouteNavigator and casting the result to that field's interface.
 */
package com.qualatec.common.business.rtc;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.rtc.interf.ICallProvider;
import com.qualatec.common.business.rtc.interf.IMeetingProvider;
import com.qualatec.common.business.rtc.interf.IOldCallProvider;

import router.RouteNavigator;

public class RTCProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an RTCProvider, before any of its fields
    // are set.
    RTCProvider substitute = (RTCProvider)target;
    // Each path matches the name in the field's @Autowired annotation; a null lookup result leaves
    // the field null.
    substitute.mCallProvider = (ICallProvider) RouteNavigator.getInstance().build("/call/call_provider").navigation();
    substitute.mMeetingProvider = (IMeetingProvider) RouteNavigator.getInstance().build("/meeting/meeting_provider").navigation();
    substitute.mOldCallProvider = (IOldCallProvider) RouteNavigator.getInstance().build("/old_call/old_call_provider").navigation();
  }
}
