/*
 * Exposes the destruct feature as an ARouter service at the route path, reporting isActive from
 * DestructManager and doing nothing on init.
 */
package com.qualatec.im.destruct;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.core.IDestructService;

@Route(path = "/destruct/destruct_service")
public class DestructServiceImpl implements IDestructService {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isActive() {
        return DestructManager.getInstance().isEnabled();
    }



}
