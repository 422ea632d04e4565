/*
 * Sets the autowired provider field of a BeemEncryptedProvider by route path through
 * RouteNavigator.
 */
package com.qualatec.common.business.encrypted;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.common.business.encrypted.interf.IRCEncryptedProvider;
import router.RouteNavigator;

public class BeemEncryptedProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouteNavigator.getInstance().getService(SerializationService.class);
    // A target of any other type throws ClassCastException here.
    BeemEncryptedProvider substitute = (BeemEncryptedProvider)target;
    // The path matches the field's @Autowired name, and the navigation result is cast to the
    // provider interface.
    substitute.mEncryptedService = (IRCEncryptedProvider) RouteNavigator.getInstance().build("/encrypted/encrypted_provider/").navigation();
  }
}
