/*
 * Implements ARouter's ISyringe to fill ShimoWebViewActivity's @Autowired fields from the extras
 * of its launching intent. Each field keeps its current value when its extra is absent. String
 * fields are read only when the extras bundle exists. The three boolean fields use
 * getBooleanExtra, which returns the given default when there are no extras.
 */
package com.qualatec.ultradrive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShimoWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShimoWebViewActivity substitute = (ShimoWebViewActivity)target;
    // Each key must equal the @Autowired name on the activity field. For example, with no
    // "targetUrl" extra, getString returns substitute.targetUrl, so the field keeps its value.
    substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString("targetUrl", substitute.targetUrl);
    substitute.oid = substitute.getIntent().getExtras() == null ? substitute.oid : substitute.getIntent().getExtras().getString("oid", substitute.oid);
    substitute.uuid = substitute.getIntent().getExtras() == null ? substitute.uuid : substitute.getIntent().getExtras().getString("uuid", substitute.uuid);
    substitute.downloadUrl = substitute.getIntent().getExtras() == null ? substitute.downloadUrl : substitute.getIntent().getExtras().getString("downloadUrl", substitute.downloadUrl);
    substitute.ext = substitute.getIntent().getExtras() == null ? substitute.ext : substitute.getIntent().getExtras().getString("ext", substitute.ext);
    substitute.fileName = substitute.getIntent().getExtras() == null ? substitute.fileName : substitute.getIntent().getExtras().getString("fileName", substitute.fileName);
    substitute.msgUid = substitute.getIntent().getExtras() == null ? substitute.msgUid : substitute.getIntent().getExtras().getString("msgUid", substitute.msgUid);
    // Keyed by the snake_case @Autowired name "need_save_drive", not by the field name.
    substitute.needSaveDrive = substitute.getIntent().getBooleanExtra("need_save_drive", substitute.needSaveDrive);
    substitute.saveOrOpenUrl = substitute.getIntent().getExtras() == null ? substitute.saveOrOpenUrl : substitute.getIntent().getExtras().getString("save_or_open_url", substitute.saveOrOpenUrl);
    substitute.fromPreview = substitute.getIntent().getBooleanExtra("from_preview", substitute.fromPreview);
    substitute.fromConversation = substitute.getIntent().getBooleanExtra("from_conversation", substitute.fromConversation);
  }
}
