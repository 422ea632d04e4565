/*
 * Routable provider contract that maps a file URL, cloud or local, to an icon resource id.
 */
package com.qualatec.protocol.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IGetFileTypeImageResourceProvider: IProvider {

    fun getFileTypeImageResId(context: Context, fileUrl: String, isCloudFile: Boolean): Int
}
