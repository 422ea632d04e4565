package com.qualatec.imkit.impl

import android.content.Context
import androidx.annotation.Keep
import app.chat.util2.FileSuffixUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.provider.IGetFileTypeImageResourceProvider

@Keep
@Route(path = "/file/fileTypeRes_provider/")
class FileTypeImageResourceProviderImpl : IGetFileTypeImageResourceProvider {

    /**
     * Empty because the provider keeps no state; each lookup goes straight to FileSuffixUtils.
     */
    override fun init(context: Context?) {

    }

    override fun getFileTypeImageResId(context: Context, fileUrl: String, isCloudFile: Boolean): Int {
        // A cloud file comes named by its title, whose suffix tells its type as a local file's does.
        return FileSuffixUtils.getFileIconRes(context, fileUrl)
    }

}
