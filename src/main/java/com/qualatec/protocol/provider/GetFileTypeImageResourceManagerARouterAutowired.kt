/*
 * Fills GetFileTypeImageResourceManager's provider field by building the
 * "/file/fileTypeRes_provider/" route and casting what it returns. A route that yields nothing
 * leaves the field null, while a result of another type makes the cast throw.
 */
package com.qualatec.protocol.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouteNavigator

class `GetFileTypeImageResourceManager$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouteNavigator.getInstance().navigation(SerializationService::class.java)
        val target = `object` as GetFileTypeImageResourceManager?
        GetFileTypeImageResourceManager.mIGetFileTypeImageResourceProvider = RouteNavigator.getInstance()
                .build("/file/fileTypeRes_provider/")
                .navigation() as IGetFileTypeImageResourceProvider?
    }
}
