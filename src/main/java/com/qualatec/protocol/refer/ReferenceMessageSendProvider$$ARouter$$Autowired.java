/*
 * ARouter injector that ARouter.inject finds from ReferenceMessageSendProvider's class name. It
 * resolves the "/refer/reference_provider/" route and assigns the result to
 * mReferenceMessageProvider. That route is the same string the field's @Autowired name gives.
 */
package com.qualatec.protocol.refer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReferenceMessageSendProvider$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        com.qualatec.protocol.refer.ReferenceMessageSendProvider substitute = (com.qualatec.protocol.refer.ReferenceMessageSendProvider)target;
        substitute.mReferenceMessageProvider = (com.qualatec.protocol.refer.IReferenceMessageSendProvider) ARouter.getInstance().build("/refer/reference_provider/").navigation();
      }
}
