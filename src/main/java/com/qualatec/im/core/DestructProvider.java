/*
 * Gives the app a single DestructProvider, whose constructor asks ARouter to inject the destruct
 * service, and forwards isActive to that service.
 */
package com.qualatec.im.core;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 对外使用的唯一入口
 */
@Keep
public class DestructProvider {

    @Autowired(name = "/destruct/destruct_service")
    IDestructService mDestructService;

    /**
     * Holder is initialized on the first getInstance call, so the instance and its injection are
     * created once, lazily, and thread-safely by class loading.
     */
    public static class Holder {
        public static final DestructProvider instance = new DestructProvider();
    }

    public static DestructProvider getInstance() {
        return DestructProvider.Holder.instance;
    }

    public boolean isActive() {
        return mDestructService.isActive();
    }



    private DestructProvider() {
        ARouter.getInstance().inject(this);
    }
}
