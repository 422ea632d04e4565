/*
 * Exposes a single lookup of a file-type icon resource id and passes it to a provider that is
 * injected by route path when the object is first initialized.
 */
package com.qualatec.protocol.provider

import android.content.Context
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import kotlin.jvm.JvmField
import router.RouteNavigator

@Keep
object GetFileTypeImageResourceManager {

    init {
        RouteNavigator.getInstance().inject(this)
    }

    @Autowired(name = "/file/fileTypeRes_provider/")
    @JvmField
    var mIGetFileTypeImageResourceProvider: IGetFileTypeImageResourceProvider? = null

    /**
     * Returns null, not a default id, when no provider was resolved.
     */
    fun getFileTypeImageResId(context: Context, fileUrl: String, isCloudFile: Boolean): Int? {
        return mIGetFileTypeImageResourceProvider?.getFileTypeImageResId(context, fileUrl, isCloudFile)
    }
}
