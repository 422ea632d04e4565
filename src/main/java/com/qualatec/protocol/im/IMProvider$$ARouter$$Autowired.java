/*
 * Field injector for IMProvider: it fetches the router's SerializationService, then fills the
 * target's mIIMService with whatever the router yields for the path /im/im_provider/.
 */
package com.qualatec.protocol.im;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.qualatec.protocol.im.interf.IIMProvider;

import router.RouteNavigator;

public class IMProvider$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService =  RouteNavigator.getInstance().getService(SerializationService.class);
        IMProvider substitute = (IMProvider) target;
        // The cast throws ClassCastException if the route yields something other than an
        // IIMProvider; a null result leaves mIIMService null.
        substitute.mIIMService = (com.qualatec.protocol.im.interf.IIMProvider) RouteNavigator.getInstance().build("/im/im_provider/").navigation();
    }
}
