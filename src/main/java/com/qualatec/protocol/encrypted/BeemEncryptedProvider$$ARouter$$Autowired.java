/*
 * ARouter injector for BeemEncryptedProvider: it looks up the service at the path named in that
 * class's Autowired annotation and stores it in mEncryptedService.
 */
package com.qualatec.protocol.encrypted;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.protocol.encrypted.interf.IRCEncryptedProvider;

public class BeemEncryptedProvider$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BeemEncryptedProvider substitute = (BeemEncryptedProvider)target;
        // A target that is not a BeemEncryptedProvider makes this cast throw ClassCastException.
        substitute.mEncryptedService = (IRCEncryptedProvider) ARouter.getInstance().build("/encrypted/encrypted_provider/").navigation();
    }
}
