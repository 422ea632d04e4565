/*
 * Copies navigation arguments from a ShimoWebViewFragment's argument bundle into its fields when
 * inject is given that fragment. Each read passes the field's current value as the fallback, so a
 * key that is absent leaves the fragment's own default in place. It reads eight string keys and
 * one boolean key.
 */
package com.qualatec.ultradrive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouteNavigator;

public class ShimoWebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches the serialization service from RouteNavigator before any field is filled.
    serializationService = RouteNavigator.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a ShimoWebViewFragment, and a null
    // arguments bundle makes the first read below throw NullPointerException.
    ShimoWebViewFragment substitute = (ShimoWebViewFragment)target;
    substitute.oid = substitute.getArguments().getString("oid", substitute.oid);
    substitute.uuid = substitute.getArguments().getString("uuid", substitute.uuid);
    substitute.targetUrl = substitute.getArguments().getString("targetUrl", substitute.targetUrl);
    substitute.downloadUrl = substitute.getArguments().getString("downloadUrl", substitute.downloadUrl);
    substitute.ext = substitute.getArguments().getString("ext", substitute.ext);
    substitute.fileName = substitute.getArguments().getString("fileName", substitute.fileName);
    substitute.msgUid = substitute.getArguments().getString("msgUid", substitute.msgUid);
    // This is the only boolean read, and its key is snake_case rather than matching the field
    // name, as save_or_open_url is below.
    substitute.needSaveDrive = substitute.getArguments().getBoolean("need_save_drive", substitute.needSaveDrive);
    substitute.saveOrOpenUrl = substitute.getArguments().getString("save_or_open_url", substitute.saveOrOpenUrl);
  }
}
