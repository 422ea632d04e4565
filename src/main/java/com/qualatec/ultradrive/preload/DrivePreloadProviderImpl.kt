/*
 * Exposes an IDrivePreloadProvider that ARouter resolves through the path in its @Route
 * annotation, and the router calls init when it sets the provider up.
 */
package com.qualatec.ultradrive.preload

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.ultra.drive.IDrivePreloadProvider

@Route(path = "/cal_shimo/key_drive_preload")
class DrivePreloadProviderImpl : IDrivePreloadProvider {
    companion object {
        const val TAG = "DrivePreload"
    }

    /**
     *  由Router初始化方法init调用
     */
    override fun init(context: Context?) {

    }

    fun preloadUrl() {
    }
}
