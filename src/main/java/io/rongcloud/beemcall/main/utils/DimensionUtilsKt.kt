/*
 * Extension that converts a dp value to whole pixels using the call API's context.
 */
package io.rongcloud.beemcall.main.utils

import io.rongcloud.beemcall.api.CallApi
import display.DisplayUtils

/** 将 dp 值转换成像素值 */
internal fun Float.toPx(): Int {
    return DisplayUtils.dpToPx(CallApi.holder.context, this)
}
